/*
 * Forwards save clicks to BSEditDialog.handleButtonSave, but only when ClickGuard.isClickAllowed
 * accepts saveView; rejected clicks are dropped.
 */
package com.hm.bpsdk.blood.ui.dialog

import android.view.View
import com.hm.bpsdk.blood.utils.ClickGuard

class SaveClickListener(private val saveView: View, private val dialog: BSEditDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!ClickGuard.isClickAllowed(saveView)) return
        dialog.handleButtonSave()
    }
}
