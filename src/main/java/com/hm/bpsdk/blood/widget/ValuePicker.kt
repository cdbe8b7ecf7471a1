/*
 * A NumberPicker limited to 20 through 300, with a listener that gets just the new value.
 */
package com.hm.bpsdk.blood.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/** A wheel of readings (20-300); the listener hears the user's choices, not [setSelection]. */
class ValuePicker(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs) {

    init {
        minValue = 20
        maxValue = 300
    }

    fun setOnSelectedListener(listener: (Int) -> Unit) {
        // NumberPicker calls this only for changes the user makes, so setSelection stays silent.
        setOnValueChangedListener { _, _, value -> listener(value) }
    }

    fun setSelection(value: Int) {
        this.value = value
    }
}
