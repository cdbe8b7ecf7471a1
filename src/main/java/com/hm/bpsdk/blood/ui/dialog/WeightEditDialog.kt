/*
 * Shows a dialog for entering a weight in the unit chosen in BloodManager, optionally prefilled
 * with a preset passed through newInstance. The preset is read lazily from the "default" argument.
 * Any value at or below zero leaves the field empty and makes the dialog impossible to dismiss by
 * back key or outside touch. initView binds the layout, limits the field to numbers with two
 * decimal places, fills in the preset, attaches the save listener and then focuses the field.
 */
package com.hm.bpsdk.blood.ui.dialog

import android.os.Bundle
import android.view.View
import com.hm.bpsdk.blood.BloodManager
import com.hm.bpsdk.blood.R
import com.hm.bpsdk.blood.base.BaseDialogFragment
import com.hm.bpsdk.blood.databinding.BpDialogWeightEditBinding
import com.hm.bpsdk.blood.repository.data.WeightUnit
import com.hm.bpsdk.blood.utils.ClickGuard

class WeightEditDialog : BaseDialogFragment() {

    private val unit: WeightUnit by lazy { BloodManager.instance.getWeightUnit() }
    /**
     * If arguments is absent, as when the dialog is built without newInstance, -1 is used, which
     * counts as no preset.
     */
    private val default: Float by lazy { arguments?.getFloat("default") ?: -1f }

    var onSave: ((Float) -> Unit)? = null
    private lateinit var binding: BpDialogWeightEditBinding

    companion object {

        fun newInstance(default: Float): WeightEditDialog {
            val df = WeightEditDialog()
            val bundle = Bundle()
            bundle.putFloat("default", default)
            df.arguments = bundle
            return df
        }

    }

    override fun getLayoutResId(): Int = R.layout.bp_dialog_weight_edit

    // Without a preset weight the dialog must not be dismissed without saving
    override fun canCanceledOnTouchOutside(): Boolean = default > 0

    override fun canCanceledOnBackKey(): Boolean = default > 0

    override fun initData() {
    }

    override fun initView(view: View) {
        binding = BpDialogWeightEditBinding.bind(view)
        binding.unitText.setText(unit.text)
        binding.valueInput.apply {
            ClickGuard.setNumericInput(this)
            ClickGuard.setDecimalPlaces(this, 2)
        }
        default.takeIf { it > 0 }?.let {
            // The cursor is placed at the end of the text: for example, 72.5 becomes "72.5" and
            // the selection moves to index 4.
            val ts = it.toString()
            binding.valueInput.setText(ts)
            binding.valueInput.setSelection(ts.length)
        }

        initClick()

        binding.valueInput.requestFocus()

    }

    private fun initClick() {
        binding.saveButton.apply {
            setTag(R.id.bp_view_click_interval, 500L)
            // Inside apply, this is the button, so the dialog has to be passed through the labeled
            // this.
            setOnClickListener(WeightSaveClickListener(this, dialog = this@WeightEditDialog))
        }
    }
}
