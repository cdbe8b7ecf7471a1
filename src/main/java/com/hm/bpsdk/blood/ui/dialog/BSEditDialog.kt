/*
 * Reuses the weight-edit layout for a blood-sugar value: the unit label comes from BsUnitProvider,
 * the input takes decimals, and the save button gets a click interval and a SaveClickListener
 * holding this dialog. handleButtonSave parses the text, passes the number to onSave and closes.
 */
package com.hm.bpsdk.blood.ui.dialog

import android.view.View
import com.hm.bpsdk.blood.R
import com.hm.bpsdk.blood.base.BaseDialogFragment
import com.hm.bpsdk.blood.databinding.BpDialogWeightEditBinding
import com.hm.bpsdk.blood.utils.ClickGuard

/** Edits a blood-sugar value in the SDK's unit (the weight dialog's views); save hands it to [onSave] and closes. */
class BSEditDialog : BaseDialogFragment() {

    var onSave: ((Float) -> Unit)? = null
    private lateinit var binding: BpDialogWeightEditBinding

    override fun getLayoutResId(): Int = R.layout.bp_dialog_weight_edit

    override fun initView(view: View) {
        binding = BpDialogWeightEditBinding.bind(view)
        binding.unitText.text = BsUnitProvider().text
        ClickGuard.setNumericInput(binding.valueInput)
        // The interval ClickGuard.isClickAllowed reads, in milliseconds; it has to be a Long,
        // since the guard casts the tag to Long.
        binding.saveButton.setTag(R.id.bp_view_click_interval, 500L)
        binding.saveButton.setOnClickListener(SaveClickListener(binding.saveButton, this))
    }

    fun handleButtonSave() {
        // Empty or non-numeric text returns here, leaving the dialog open with nothing saved;
        // "5.6" gives 5.6f.
        val value = binding.valueInput.text.toString().toFloatOrNull() ?: return
        onSave?.invoke(value)
        dismiss()
    }
}
