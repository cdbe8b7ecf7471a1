/*
 * Checks the blood-sugar history screen under Robolectric by writing rows straight into the
 * BSRecord table, launching the activity and polling its list until the expected text shows. Each
 * test goes through open, which empties the table first, so records from one test never reach the
 * next. Rows are compared only by their text before the first double space, which is the value and
 * its unit. One test changes the global BloodManager.bsUnit, and it puts mmol/L back in a finally
 * block because the other tests expect that unit.
 */
package com.hm.bpsdk.blood.ui.activity.bs

import android.content.Context
import android.database.sqlite.SQLiteDatabase.CONFLICT_NONE
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.contentValuesOf
import androidx.test.core.app.ApplicationProvider
import com.hm.bpsdk.blood.BloodManager
import com.hm.bpsdk.blood.R
import com.hm.bpsdk.blood.repository.data.BSUnit
import com.hm.bpsdk.blood.repository.db.BloodDatabase
import com.hm.bpsdk.blood.ui.activity.bp.waitUntil
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BloodSugarHistoryActivityTest {
    /**
     * The getter runs again each time db is read, so every use asks getInstance for the database
     * of the application context.
     */
    private val db get() = BloodDatabase.getInstance(ApplicationProvider.getApplicationContext<Context>()).openHelper.writableDatabase

    private fun open(vararg mmol: Float): BloodSugarHistoryActivity {
        db.execSQL("DELETE FROM BSRecord")
        // The index in the argument list becomes the date, so later values get later dates. For
        // example, open(5.5f, 7f) stores 5.5 at date 0 and 7.0 at date 1, and the list then shows
        // 7.0 first.
        mmol.forEachIndexed { i, v -> db.insert("BSRecord", CONFLICT_NONE, contentValuesOf("value" to v, "date" to i)) }
        return Robolectric.buildActivity(BloodSugarHistoryActivity::class.java).setup().get()
    }

    /**
     * Every child must be a TextView. A row such as "7.0 mmol/L  …" reduces to "7.0 mmol/L".
     */
    private fun rows(view: ViewGroup) = (0 until view.childCount).map { (view.getChildAt(it) as TextView).text.split("  ")[0] }

    @Test
    fun listsRecordsAndOpensDetailsWithTheId() {
        val activity = open(5.5f, 7f)
        val rv = activity.binding.rvHistory
        waitUntil { rows(rv) == listOf("7.0 mmol/L", "5.5 mmol/L") }
        // The row at index 1 holds the 5.5 record. The assertNull below shows that only this first
        // click starts an activity, so the intent carries the id of 5.5.
        rv.getChildAt(1).performClick()
        rv.getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertNull(shadowOf(activity).nextStartedActivity)
        // The details screen shows the record of the id it was handed.
        val details = Robolectric.buildActivity(BloodSugarDetailsActivity::class.java, intent).setup().get()
        waitUntil { rows(details.findViewById(android.R.id.content)!!) == listOf("5.5 mmol/L") }
    }

    @Test
    fun showsTheEmptyViewWithoutRecords() {
        val activity = open()
        waitUntil { rows(activity.binding.rvHistory) == listOf(activity.getString(R.string.bp_no_records)) }
        // The first child of the title bar works as a back button and finishes the screen, even
        // when the list is empty.
        activity.binding.titleBar.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unitChangeRedrawsTheRows() {
        val rv = open(5.5f).binding.rvHistory
        waitUntil { rows(rv) == listOf("5.5 mmol/L") }
        // Changing the unit is enough to redraw rows that are already shown. 5.5 mmol/L becomes
        // 99.0 mg/dL (5.5 × 18).
        BloodManager.bsUnit = BSUnit.MG_DL
        try {
            waitUntil { rows(rv) == listOf("99.0 mg/dL") }
        } finally {
            BloodManager.bsUnit = BSUnit.MMOL_L
        }
    }
}
