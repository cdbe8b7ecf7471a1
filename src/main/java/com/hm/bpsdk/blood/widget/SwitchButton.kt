/*
 * Routes the framework's checked-change callback to one Kotlin listener. When notify is false, the
 * two-argument setChecked detaches that listener while it changes the state and puts it back
 * afterwards, so code can sync the switch without running the listener.
 */
package com.hm.bpsdk.blood.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** A switch whose listener hears the new state, and which can be set without telling it. */
class SwitchButton(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {

    private var onChanged: ((Boolean) -> Unit)? = null

    init {
        setOnCheckedChangeListener { _, checked -> onChanged?.invoke(checked) }
    }

    fun setOnCheckedChanged(listener: (Boolean) -> Unit) {
        onChanged = listener
    }

    /** Sets the state; the listener hears a change only when [notify]. */
    fun setChecked(checked: Boolean, notify: Boolean) {
        val listener = onChanged
        // The framework callback still fires but finds no listener to call.
        if (!notify) onChanged = null
        isChecked = checked
        onChanged = listener
    }
}
