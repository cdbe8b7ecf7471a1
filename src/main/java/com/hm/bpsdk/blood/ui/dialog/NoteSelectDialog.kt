/*
 * Lists the notes from the activity's RecordDetailVM as checkboxes; toggling one writes checked
 * straight into that Note object, which RecordDetailVM.save later filters on.
 */
package com.hm.bpsdk.blood.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.activityViewModels
import com.hm.bpsdk.blood.R
import com.hm.bpsdk.blood.base.BaseDialogFragment
import com.hm.bpsdk.blood.vm.RecordDetailVM

/** The user's notes, to check those the record carries; a checked note is saved with the record. */
class NoteSelectDialog : BaseDialogFragment() {

    /**
     * Activity scope makes this the same view-model instance the record screen saves through.
     */
    private val viewModel: RecordDetailVM by activityViewModels()

    override fun getLayoutResId(): Int = R.layout.bp_dialog_list

    override fun initView(view: View) {
        // Read once, when the view is built; notes not loaded by then leave the dialog empty.
        viewModel.notesResult.value?.forEach { note ->
            val box = CheckBox(view.context)
            box.text = note.text
            box.isChecked = note.checked
            box.setOnCheckedChangeListener { _, checked -> note.checked = checked }
            (view as ViewGroup).addView(box)
        }
    }
}
