/*
 * Save click for WeightEditDialog: ClickGuard throttles it by the save view's tags, then the input
 * is parsed, passed to the dialog's onSave, and the dialog is dismissed.
 */
package com.hm.bpsdk.blood.ui.dialog

import android.view.View
import com.hm.bpsdk.blood.databinding.BpDialogWeightEditBinding
import com.hm.bpsdk.blood.utils.ClickGuard

/** The weight dialog's save: a click the guard lets through hands the entered weight to onSave and closes. */
class WeightSaveClickListener(private val saveView: View, private val dialog: WeightEditDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!ClickGuard.isClickAllowed(saveView)) return
        // Empty or non-numeric text returns here and keeps the dialog open.
        val weight = BpDialogWeightEditBinding.bind(dialog.requireView()).valueInput.text.toString().toFloatOrNull() ?: return
        dialog.onSave?.invoke(weight)
        dialog.dismiss()
    }
}
