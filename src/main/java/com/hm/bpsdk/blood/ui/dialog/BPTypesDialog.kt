/*
 * Fills the list dialog with one padded row per BPType, in enum order, coloured by the type's
 * background and reading as the type's name, its systolic range, the joining label and its
 * diastolic range.
 */
package com.hm.bpsdk.blood.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hm.bpsdk.blood.R
import com.hm.bpsdk.blood.base.BaseDialogFragment
import com.hm.bpsdk.blood.repository.data.BPType

/** The blood-pressure categories and their ranges. */
class BPTypesDialog : BaseDialogFragment() {

    override fun getLayoutResId(): Int = R.layout.bp_dialog_list

    override fun initView(view: View) {
        for (type in BPType.values()) {
            // Rows go into the layout's root view, which has to be a ViewGroup for the cast below.
            val row = TextView(view.context)
            row.setPadding(24, 24, 24, 24)
            row.setBackgroundResource(type.bgRes)
            row.text = getString(type.textRes) + ": " + type.matcher.systolic().text(getString(R.string.bp_systolic)) +
                " " + type.matcher.label(view.context) + " " + type.matcher.diastolic().text(getString(R.string.bp_diastolic))
            (view as ViewGroup).addView(row)
        }
    }
}
