/*
 * Confirmation dialog: cancel only closes it, while delete runs the onDelete callback and then
 * closes it.
 */
package com.hm.bpsdk.blood.ui.dialog

import android.view.View
import com.hm.bpsdk.blood.R
import com.hm.bpsdk.blood.base.BaseDialogFragment

/** Asks before a record is deleted. */
class RecordDeleteDialog : BaseDialogFragment() {

    /**
     * Left null, the delete button just closes the dialog.
     */
    private var onDelete: (() -> Unit)? = null

    fun setOnDelete(onDelete: () -> Unit) {
        this.onDelete = onDelete
    }

    override fun getLayoutResId(): Int = R.layout.bp_dialog_record_delete

    override fun initView(view: View) {
        // A layout without one of these buttons skips it rather than failing.
        view.findViewById<View>(R.id.cancel_button)?.setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.delete_button)?.setOnClickListener {
            onDelete?.invoke()
            dismiss()
        }
    }
}
