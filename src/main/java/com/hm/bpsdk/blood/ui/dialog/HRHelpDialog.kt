/*
 * Adds one text view holding the heart-rate help string to the list layout's root, which has to be
 * a ViewGroup.
 */
package com.hm.bpsdk.blood.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hm.bpsdk.blood.R
import com.hm.bpsdk.blood.base.BaseDialogFragment

/** How to measure the heart rate. */
class HRHelpDialog : BaseDialogFragment() {

    override fun getLayoutResId(): Int = R.layout.bp_dialog_list

    override fun initView(view: View) {
        (view as ViewGroup).addView(TextView(view.context).apply { setText(R.string.bp_hr_help) })
    }
}
