/*
 * Inflates bp_activity_blood_sugar_history and looks up its title bar and history list once. Each
 * lookup ends in !!, so a layout missing either id throws a NullPointerException during inflate.
 */
package com.hm.bpsdk.blood.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hm.bpsdk.blood.R
import com.hm.bpsdk.blood.widget.TitleBar

/** The views of `bp_activity_blood_sugar_history`. */
class BpActivityBloodSugarHistoryBinding private constructor(private val rootView: View) : ViewBinding {
    val titleBar: TitleBar = rootView.findViewById(R.id.title_bar)!!
    val rvHistory: RecyclerView = rootView.findViewById(R.id.rv_history)!!

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BpActivityBloodSugarHistoryBinding =
            BpActivityBloodSugarHistoryBinding(inflater.inflate(R.layout.bp_activity_blood_sugar_history, null))
    }
}
