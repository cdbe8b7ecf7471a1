/*
 * Drives RecordDetailActivity under Robolectric against the real BloodDatabase, which does its
 * work on background threads. open() starts the activity and idles the main looper; when editing,
 * it passes a RecordWithNotes under the extra "data". A save or delete ends with the activity
 * finishing, so the tests wait for that before querying the database. insert() writes raw rows and
 * returns their ids, which then go into the objects handed to the activity. select() calls the
 * picker's change listener directly, as a user scroll would, because setting a NumberPicker's
 * value alone does not fire it.
 */
package com.hm.bpsdk.blood.ui.activity.bp

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.content.contentValuesOf
import androidx.test.core.app.ApplicationProvider
import com.hm.bpsdk.blood.R
import com.hm.bpsdk.blood.repository.db.BloodDatabase
import com.hm.bpsdk.blood.repository.entity.Note
import com.hm.bpsdk.blood.repository.entity.Record
import com.hm.bpsdk.blood.repository.entity.RecordWithNotes
import com.hm.bpsdk.blood.ui.dialog.BPTypesDialog
import com.hm.bpsdk.blood.ui.dialog.NoteSelectDialog
import com.hm.bpsdk.blood.ui.dialog.RecordDeleteDialog
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** Idles the main looper until [done] holds (the database works on background threads). */
fun waitUntil(done: () -> Boolean) {
    // Loops until done holds or ten seconds pass. The final assertion turns a timeout into a test
    // failure instead of a silent return.
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
    assertTrue(done())
}

@RunWith(RobolectricTestRunner::class)
class RecordDetailActivityTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    /**
     * This is a getter, so each use goes through BloodDatabase.getInstance again for the test's
     * application context.
     */
    private val db get() = BloodDatabase.getInstance(app).openHelper.writableDatabase

    private fun open(data: RecordWithNotes? = null): RecordDetailActivity {
        val intent = Intent(app, RecordDetailActivity::class.java)
        if (data != null) intent.putExtra("data", data)
        val activity = Robolectric.buildActivity(RecordDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun select(picker: NumberPicker, value: Int) =
        shadowOf(picker).onValueChangeListener.onValueChange(picker, picker.value, value)

    /**
     * CONFLICT_NONE makes this a plain insert, and the result is the new row's id.
     */
    private fun insert(table: String, vararg values: Pair<String, Any>): Long =
        db.insert(table, SQLiteDatabase.CONFLICT_NONE, contentValuesOf(*values))

    @Test
    fun newRecordIsSavedToTheDatabase() {
        val activity = open()
        val b = activity.binding
        assertEquals(listOf(100, 75, 70), listOf(b.systolicPicker.value, b.diastolicPicker.value, b.pulsePicker.value))
        assertEquals(SimpleDateFormat("dd/MM/yyyy").format(Date()), b.dateView.text.toString())
        // Saving the defaults must insert them as the newest Record row.
        b.saveButton.performClick()
        waitUntil { activity.isFinishing }
        db.query("SELECT systolic, diastolic, pulse FROM Record ORDER BY id DESC LIMIT 1").use {
            assertTrue(it.moveToFirst())
            assertEquals(listOf(100, 75, 70), listOf(it.getInt(0), it.getInt(1), it.getInt(2)))
        }
    }

    @Test
    fun editedRecordIsDeletedAfterAsking() {
        // The row has to exist before the delete so there is something to remove, and its id goes
        // into the Record passed to the activity.
        val id = insert("Record", "systolic" to 150, "diastolic" to 95, "pulse" to 80, "date" to 0)
        val activity = open(RecordWithNotes(Record(id, 150, 95, 80, Date(0)), null))
        val toolbar = activity.binding.toolbar
        // With data passed in, the toolbar title at child 1 reads as editing. Clicking child 2
        // brings up the dialog tagged dialog_delete.
        assertEquals(activity.getString(R.string.bp_edit), (toolbar.getChildAt(1) as TextView).text.toString())
        toolbar.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog_delete") as RecordDeleteDialog
        dialog.requireView().findViewById<TextView>(R.id.delete_button)!!.performClick()
        waitUntil { activity.isFinishing }
        db.query("SELECT COUNT(*) FROM Record WHERE id = ?", arrayOf(id)).use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
    }

    @Test
    fun systolicNotAboveDiastolicIsRefused() {
        val activity = open()
        // 75 equals the default diastolic, so systolic is not above it. Save then shows a toast
        // and the activity stays open.
        select(activity.binding.systolicPicker, 75)
        activity.binding.saveButton.performClick()
        assertEquals(activity.getString(R.string.bp_systolic_must_exceed_diastolic), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun typeChangeRedrawsTypeAndSummary() {
        val activity = open()
        val b = activity.binding
        // The defaults, 100/75, are normal. Raising systolic to 135 moves the type to stage 1, and
        // the summary text follows the type.
        assertEquals(activity.getString(R.string.bp_type_normal), b.typeView.text.toString())
        assertEquals("Systolic 90-119 and Diastolic 60-79", b.summaryText.text.toString())
        select(b.systolicPicker, 135)
        assertEquals(activity.getString(R.string.bp_type_stage_1), b.typeView.text.toString())
        assertEquals("Systolic 130-139 or Diastolic 80-89", b.summaryText.text.toString())
        b.typeView.performClick()
        // Running the pending transactions makes the dialog's fragment present before the check.
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.fragments.any { it is BPTypesDialog })
    }

    @Test
    fun dateAndTimePickersChangeOnlyTheirPart() {
        val format = SimpleDateFormat("dd/MM/yyyy HH:mm")
        val activity = open(RecordWithNotes(Record(systolic = 120, diastolic = 80, pulse = 60, date = format.parse("02/03/2024 10:20")!!), null))
        // Reads the date from the activity's private recordWithNotes field, which shows what would
        // be saved and not just the label.
        val recordDate = { format.format(ReflectionHelpers.getField<RecordWithNotes>(activity, "recordWithNotes").record.date) }
        activity.binding.dateView.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2025, 0, 5) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("05/01/2025 10:20", "05/01/2025"), listOf(recordDate(), activity.binding.dateView.text.toString()))
        activity.binding.timeView.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(7, 45) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("05/01/2025 07:45", "07:45"), listOf(recordDate(), activity.binding.timeView.text.toString()))
    }

    @Test
    fun recordNotesAreCheckedAndSavedWithIt() {
        // Both notes belong to user 0, and the record starts with only "left arm". That note's id
        // comes from the insert, so it equals the note loaded from the database.
        val arm = Note(insert("Note", "userId" to 0, "text" to "left arm"), 0, "left arm")
        insert("Note", "userId" to 0, "text" to "after meal")
        val activity = open(RecordWithNotes(Record(systolic = 120, diastolic = 80, pulse = 60, date = Date()), listOf(arm)))
        // The notes load in the background, so the test waits until the loaded list marks "left
        // arm" as checked.
        waitUntil { activity.viewModel.notesResult.value?.find { it == arm }?.checked == true }
        activity.binding.notesView.performClick()
        // A second click while the dialog is showing must not open another dialog.
        activity.binding.notesView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is NoteSelectDialog })
        // The dialog's root holds one CheckBox per note, and each box is looked up by its text.
        val boxes = (activity.supportFragmentManager.findFragmentByTag("notes_dialog")!!.requireView() as ViewGroup)
        val checked = (0 until boxes.childCount).map { boxes.getChildAt(it) as CheckBox }.associate { it.text.toString() to it }
        assertTrue(checked.getValue("left arm").isChecked)
        assertFalse(checked.getValue("after meal").isChecked)
        checked.getValue("after meal").performClick()
        activity.binding.saveButton.performClick()
        waitUntil { activity.isFinishing }
        // Selects the notes saved with the newest record, sorted by text: the one it kept and the
        // one just checked.
        db.query("SELECT text FROM RecordNoteRef JOIN Note ON noteId = Note.id WHERE recordId = (SELECT MAX(id) FROM Record) ORDER BY text").use {
            val texts = generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
            assertEquals(listOf("after meal", "left arm"), texts)
        }
    }
}
