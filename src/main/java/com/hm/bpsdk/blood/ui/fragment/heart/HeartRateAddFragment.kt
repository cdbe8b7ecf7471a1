/*
 * Its whole view is one button labelled with the measure string; a click asks the host
 * HeartRateActivity to start a measurement.
 */
package com.hm.bpsdk.blood.ui.fragment.heart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.hm.bpsdk.blood.R
import com.hm.bpsdk.blood.ui.activity.hr.HeartRateActivity

/** Shown while there are no heart-rate records: its button starts a measurement. */
class HeartRateAddFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            setText(R.string.bp_measure)
            // The cast requires the host to be HeartRateActivity; any other activity throws
            // ClassCastException on the click.
            setOnClickListener { (requireActivity() as HeartRateActivity).startMeasure() }
        }
}
