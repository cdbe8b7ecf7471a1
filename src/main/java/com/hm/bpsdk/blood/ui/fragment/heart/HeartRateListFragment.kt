/*
 * Builds a plain ListView and observes the activity-scoped MainHeartRateVM records, replacing the
 * adapter on each emission with one line per record in the order the records arrive.
 */
package com.hm.bpsdk.blood.ui.fragment.heart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.hm.bpsdk.blood.vm.MainHeartRateVM
import java.text.SimpleDateFormat
import java.util.Locale

/** The heart-rate records, newest first. */
class HeartRateListFragment : Fragment() {

    private val viewModel: MainHeartRateVM by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = ListView(requireContext())
        // Day/month/year with 24-hour time in the device locale; one instance serves every
        // emission.
        val format = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
        // Tied to the view's lifecycle, so updates stop when the view is destroyed. A 72 bpm
        // record reads "72 bpm", two spaces, then its formatted date.
        viewModel.getHeartRateRecords().observe(viewLifecycleOwner) { records ->
            list.adapter = ArrayAdapter(list.context, android.R.layout.simple_list_item_1,
                records.map { "${it.bpm} bpm  ${format.format(it.date)}" })
        }
        return list
    }
}
