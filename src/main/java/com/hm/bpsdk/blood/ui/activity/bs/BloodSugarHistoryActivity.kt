/*
 * Shows the blood sugar history as a list. The view model's records are copied into a lazily
 * created list, and the list is handed to the adapter together with the current unit. Unit changes
 * from BloodManager go through an observable property, so the list is redrawn only when the unit
 * actually differs. Tapping a row opens the details screen for that record, with clicks throttled
 * by ClickGuard.
 */
package com.hm.bpsdk.blood.ui.activity.bs

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.hm.bpsdk.blood.BloodManager
import com.hm.bpsdk.blood.R
import com.hm.bpsdk.blood.base.BaseActivity
import com.hm.bpsdk.blood.databinding.BpActivityBloodSugarHistoryBinding
import com.hm.bpsdk.blood.repository.data.BSUnit
import com.hm.bpsdk.blood.repository.entity.BSRecordWithNotes
import com.hm.bpsdk.blood.ui.adapter.BloodSugarHistoryAdapter
import com.hm.bpsdk.blood.utils.ClickGuard
import com.hm.bpsdk.blood.vm.BloodSugarVM
import kotlin.properties.Delegates

class BloodSugarHistoryActivity : BaseActivity<BloodSugarVM, BpActivityBloodSugarHistoryBinding>() {

    private val historyListLazy = lazy { mutableListOf<BSRecordWithNotes>() }
    /**
     * Starts from BloodManager.bsUnit. Assigning the unit it already holds does nothing, while a
     * different unit calls refresh so the rows are redrawn in that unit.
     */
    private var bsUnit: BSUnit by Delegates.observable(BloodManager.bsUnit) { _, oldValue, newValue ->
        if (oldValue != newValue) refresh()
    }

    private val historyAdapterLazy = lazy {
        BloodSugarHistoryAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val recyclerView = binding.rvHistory
                // Ignore clicks that follow the previous one within 500 ms
                recyclerView.setTag(R.id.bp_view_click_interval, 500L)
                if (ClickGuard.isClickAllowed(recyclerView)) {
                    val item = getItem(position)
                    val intent = Intent(this@BloodSugarHistoryActivity, BloodSugarDetailsActivity::class.java)
                    // The details screen receives the record's id under the "id" extra.
                    intent.putExtra("id", item.record.id)
                    startActivity(intent)
                }
            }
        }
    }

    override fun initView() {
        binding.titleBar.setLeftCLick { onBackPressedDispatcher.onBackPressed() }
        val recyclerView = binding.rvHistory
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Reading `adapter` here is what first creates the adapter and its click listener.
        recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.bp_empty_history)
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun observeData() {
        // Records and unit arrive independently, and each path ends in refresh, so the adapter
        // gets the latest of both.
        viewModel.getRecords().observe(this, this::onRecordsChanged)
        BloodManager.observeBsUnit(this, this::onUnitChanged)
    }

    private fun onRecordsChanged(records: List<BSRecordWithNotes>?) {
        // Null or empty records leave the list cleared, so the adapter shows the empty layout set
        // in initView.
        list.clear()
        if (!records.isNullOrEmpty()) {
            list.addAll(records)
        }
        refresh()
    }

    private fun onUnitChanged(unit: BSUnit) {
        this.bsUnit = unit
    }

    private fun refresh() {
        // The unit is passed before the list is handed over.
        adapter.setUnit(bsUnit)
        adapter.setList(list)
    }

    private val adapter: BloodSugarHistoryAdapter
        get() = historyAdapterLazy.value

    private val list: MutableList<BSRecordWithNotes>
        get() = historyListLazy.value
}
