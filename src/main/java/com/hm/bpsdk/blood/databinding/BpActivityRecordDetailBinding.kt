/*
 * Inflates bp_activity_record_detail and looks up its toolbar, type, summary, notes, date and time
 * views, three value pickers and the save button once. Every lookup uses !!, so the layout must
 * hold all eleven ids or construction throws before any field can be read.
 */
package com.hm.bpsdk.blood.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.hm.bpsdk.blood.R
import com.hm.bpsdk.blood.widget.TitleBar
import com.hm.bpsdk.blood.widget.ValuePicker

/** The views of `bp_activity_record_detail`. */
class BpActivityRecordDetailBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TitleBar = rootView.findViewById(R.id.toolbar)!!
    val typeView: TextView = rootView.findViewById(R.id.type_view)!!
    val typeIcon: ImageView = rootView.findViewById(R.id.type_icon)!!
    val summaryText: TextView = rootView.findViewById(R.id.summary_text)!!
    val notesView: View = rootView.findViewById(R.id.notes_view)!!
    val dateView: TextView = rootView.findViewById(R.id.date_view)!!
    val timeView: TextView = rootView.findViewById(R.id.time_view)!!
    val systolicPicker: ValuePicker = rootView.findViewById(R.id.systolic_picker)!!
    val diastolicPicker: ValuePicker = rootView.findViewById(R.id.diastolic_picker)!!
    val pulsePicker: ValuePicker = rootView.findViewById(R.id.pulse_picker)!!
    val saveButton: View = rootView.findViewById(R.id.save_button)!!

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The root comes back unattached because the parent is null; BaseActivity finds this
         * method by reflection and makes the root the content view.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BpActivityRecordDetailBinding =
            BpActivityRecordDetailBinding(inflater.inflate(R.layout.bp_activity_record_detail, null))
    }
}
