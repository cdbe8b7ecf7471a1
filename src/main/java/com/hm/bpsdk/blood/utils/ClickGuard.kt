/*
 * Throttles clicks per view: the time of the last allowed click and the allowed interval both live
 * in the view's own tags, so each view keeps its own window. ClickGuard forwards to that rule and
 * adds helpers that make an EditText take decimals and cap its digits after the point.
 */
package com.hm.bpsdk.blood.utils

import android.os.SystemClock
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.EditText
import com.hm.bpsdk.blood.R

/**
 * Lets a click on [view] through unless it comes within the interval (ms, the view's
 * `bp_view_click_interval` tag) after the last click let through.
 */
fun isClickAllowed(view: View): Boolean {
    // Monotonic time since boot, so changes to the wall clock don't move the window.
    val now = SystemClock.elapsedRealtime()
    val last = view.getTag(R.id.bp_view_click_time) as Long?
    if (last != null && now - last < (view.getTag(R.id.bp_view_click_interval) as Long? ?: 0L)) return false
    // Only allowed clicks move the window; refused ones don't extend it.
    view.setTag(R.id.bp_view_click_time, now)
    return true
}

object ClickGuard {

    /** The click rule above, under the name the screens call. */
    fun isClickAllowed(view: View): Boolean = com.hm.bpsdk.blood.utils.isClickAllowed(view)

    /** Takes decimal numbers. */
    fun setNumericInput(editText: EditText) {
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    /** Refuses an edit that would leave more than [places] digits after the point. */
    fun setDecimalPlaces(editText: EditText, places: Int) {
        // Appended to the existing filters rather than replacing them.
        editText.filters += InputFilter { source, start, end, dest, dstart, dend ->
            val text = dest.replaceRange(dstart, dend, source.subSequence(start, end))
            val point = text.indexOf('.')
            // Returning "" drops the edit and null keeps it. With 1 place, typing 5 after "3.4"
            // gives "3.45": 4 - 1 - 1 = 2 digits, more than 1, so the edit is refused.
            if (point >= 0 && text.length - point - 1 > places) "" else null
        }
    }
}
