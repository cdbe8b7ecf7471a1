/*
 * Drives the heart-rate screen under Robolectric. It seeds the HeartRateRecord table before the
 * activity is set up, then checks which fragment fills the container, how the two switches persist
 * through Prefs, and the camera-permission path that leads to the measure screen. With records the
 * container holds a ListView of them, and without records it holds HeartRateAddFragment. The shown
 * extension reads whatever fragment sits in flContainer at that moment, so checks on it must wait
 * for pending work.
 */
package com.hm.bpsdk.blood.ui.activity.hr

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.hm.bpsdk.blood.R
import com.hm.bpsdk.blood.repository.db.BloodDatabase
import com.hm.bpsdk.blood.ui.activity.bp.waitUntil
import com.hm.bpsdk.blood.ui.dialog.HRHelpDialog
import com.hm.bpsdk.blood.ui.fragment.heart.HeartRateAddFragment
import com.hm.bpsdk.blood.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HeartRateActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * The controller is built first and the table is filled before setup(), so the activity's
     * first query already sees exactly these rows, each stored with date 0.
     */
    private fun open(vararg bpm: Int) = Robolectric.buildActivity(HeartRateActivity::class.java).also {
        val db = BloodDatabase.getInstance(app).openHelper.writableDatabase
        db.execSQL("DELETE FROM HeartRateRecord")
        bpm.forEach { db.execSQL("INSERT INTO HeartRateRecord (bpm, date) VALUES (?, 0)", arrayOf(it)) }
    }.setup()

    private val HeartRateActivity.shown get() = supportFragmentManager.findFragmentById(binding.flContainer.id)

    @Test
    fun recordsShowTheListElseTheAddFragment() {
        val activity = open(72).get()
        // The list adapter turns a 72 record into an item whose text starts with "72 bpm".
        waitUntil { (activity.shown?.view as? ListView)?.adapter?.getItem(0)?.toString()?.startsWith("72 bpm") == true }
        activity.binding.tvHelp.performClick()
        // The help dialog is added through a fragment transaction, so that transaction has to run
        // before the "help" tag can be found.
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("help") is HRHelpDialog)
    }

    @Test
    fun switchesStoreTheirStateAndShowItOnResume() {
        val controller = open()
        val b = controller.get().binding
        // With nothing stored, both switches start checked.
        assertTrue(b.swVoice.isChecked && b.swFlash.isChecked)
        b.swVoice.performClick()
        // The default passed here is true, so reading false proves the click stored a value.
        assertFalse(Prefs.getBoolean("KEY_HEART_RATE_MEASURE_VOICE_CHECKED", true))
        Prefs.putBoolean("KEY_HEART_RATE_MEASURE_LIGHT_CHECKED", false)
        // The flash preference was changed behind the activity's back. After pause and resume both
        // switches show the stored values, so they are read from Prefs again on resume.
        controller.pause().resume()
        assertFalse(b.swVoice.isChecked || b.swFlash.isChecked)
    }

    @Test
    fun measuringAsksForTheCameraUnlessGranted() {
        val activity = open().get()
        val shadow = shadowOf(activity)
        activity.startMeasure()
        val request = shadow.lastRequestedPermission
        // A denied result shows the permission-denied toast and does not start a measurement.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(activity.getString(R.string.bp_permission_denied), ShadowToast.getTextOfLatestToast())
        // The permission request is also recorded as a started activity, so it is taken off the
        // queue here before the final check.
        shadow.nextStartedActivity // the permission request
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        waitUntil { activity.shown is HeartRateAddFragment }
        // With the camera granted, clicking the add fragment's view starts
        // HeartRateMeasureActivity.
        activity.shown!!.requireView().performClick()
        assertEquals(HeartRateMeasureActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
    }
}
