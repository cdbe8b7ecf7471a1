/*
 * Wraps an already inflated view and looks up the unit label, value input and save button. With
 * only bind and no inflate, it suits a view made elsewhere, such as BaseDialogFragment's, but not
 * BaseActivity's reflective inflate.
 */
package com.hm.bpsdk.blood.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.hm.bpsdk.blood.R

/** The views of `bp_dialog_weight_edit`. */
class BpDialogWeightEditBinding private constructor(private val rootView: View) : ViewBinding {
    val unitText: TextView = rootView.findViewById(R.id.unit_text)!!
    val valueInput: EditText = rootView.findViewById(R.id.value_input)!!
    val saveButton: View = rootView.findViewById(R.id.save_button)!!

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): BpDialogWeightEditBinding = BpDialogWeightEditBinding(view)
    }
}
