/*
 * Inflates bp_activity_heart_rate and looks up two switches, a help view and a container once;
 * because of !!, a missing id throws during inflate.
 */
package com.hm.bpsdk.blood.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.hm.bpsdk.blood.R
import com.hm.bpsdk.blood.widget.SwitchButton

/** The views of `bp_activity_heart_rate`. */
class BpActivityHeartRateBinding private constructor(private val rootView: View) : ViewBinding {
    val swVoice: SwitchButton = rootView.findViewById(R.id.sw_voice)!!
    val swFlash: SwitchButton = rootView.findViewById(R.id.sw_flash)!!
    val tvHelp: View = rootView.findViewById(R.id.tv_help)!!
    val flContainer: View = rootView.findViewById(R.id.fl_container)!!

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Static for Java callers and for BaseActivity's reflective getMethod("inflate",
         * LayoutInflater).
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BpActivityHeartRateBinding =
            BpActivityHeartRateBinding(inflater.inflate(R.layout.bp_activity_heart_rate, null))
    }
}
