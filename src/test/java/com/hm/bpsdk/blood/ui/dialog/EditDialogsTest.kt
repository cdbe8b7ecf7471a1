/*
 * Covers the numeric edit dialogs by showing each one in a fresh AppCompatActivity, typing into
 * value_input and pressing save_button. Each dialog hands the parsed number to its onSave callback
 * and then dismisses itself. The weight dialog's cancelability depends on whether a preset value
 * was given.
 */
package com.hm.bpsdk.blood.ui.dialog

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.hm.bpsdk.blood.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditDialogsTest {
    /**
     * This is the value the onSave callbacks write into, so a test can read what was saved.
     */
    private var saved = 0f

    private fun <T : DialogFragment> show(dialog: T): T {
        dialog.show(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager, null)
        // The show transaction only runs once the main looper is idle, and requireView needs the
        // view that transaction creates.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun DialogFragment.view(id: Int): TextView = requireView().findViewById(id)!!

    private fun DialogFragment.input() = view(R.id.value_input) as EditText

    private fun DialogFragment.save(value: String) {
        input().setText(value)
        view(R.id.save_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Saving must also dismiss the dialog.
        assertFalse(isAdded)
    }

    @Test
    fun weightDialogSavesAndCancelsOnlyWithAPreset() {
        val dialog = show(WeightEditDialog.newInstance(72.5f))
        assertEquals("kg", dialog.view(R.id.unit_text).text.toString())
        assertEquals("72.5", dialog.input().text.toString())
        // The cursor starts at the end of "72.5", which has a length of 4.
        assertEquals(4, dialog.input().selectionStart)
        assertTrue(dialog.isCancelable && shadowOf(dialog.dialog).isCancelableOnTouchOutside)
        // A zero preset makes the dialog neither cancelable nor closable by touching outside, so
        // the user has to save.
        assertFalse(show(WeightEditDialog.newInstance(0f)).let { it.isCancelable || shadowOf(it.dialog).isCancelableOnTouchOutside })
        dialog.onSave = { saved = it }
        dialog.save("80.25")
        assertEquals(80.25f, saved)
    }

    @Test
    fun weightInputTakesTwoDecimals() {
        val input = show(WeightEditDialog.newInstance(0f)).input()
        // A zero preset leaves the field empty.
        assertEquals("", input.text.toString())
        input.setText("72")
        input.text.append(".55")
        // The input keeps at most two decimals, so appending a third digit to "72.55" is dropped.
        input.text.append("1")
        assertEquals("72.55", input.text.toString())
    }

    @Test
    fun bloodSugarDialogSavesInTheSdkUnit() {
        val dialog = show(BSEditDialog())
        assertEquals("mmol/L", dialog.view(R.id.unit_text).text.toString())
        dialog.onSave = { saved = it }
        // The value is saved in the SDK unit, mmol/L, as typed, with no conversion.
        dialog.save("5.6")
        assertEquals(5.6f, saved)
    }
}
