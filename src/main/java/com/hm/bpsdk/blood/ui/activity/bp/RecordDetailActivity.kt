/*
 * Shows one blood-pressure record for creating or editing, with pickers for systolic, diastolic
 * and pulse, date and time fields, and a category badge with a summary line. The record comes from
 * the intent or from defaults and is kept in recordWithNotes; every picker and dialog callback
 * changes that one object in place. Save and delete go through RecordDetailVM, and its LiveData
 * results are handled in observeData. On a "1" result the activity leaves through the back
 * dispatcher, whose callback calls finish().
 */
package com.hm.bpsdk.blood.ui.activity.bp

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Build
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.activity.OnBackPressedCallback
import com.hm.bpsdk.blood.R
import com.hm.bpsdk.blood.base.BaseActivity
import com.hm.bpsdk.blood.databinding.BpActivityRecordDetailBinding
import com.hm.bpsdk.blood.repository.data.BPType
import com.hm.bpsdk.blood.repository.entity.Note
import com.hm.bpsdk.blood.repository.entity.Record
import com.hm.bpsdk.blood.repository.entity.RecordWithNotes
import com.hm.bpsdk.blood.ui.dialog.BPTypesDialog
import com.hm.bpsdk.blood.ui.dialog.NoteSelectDialog
import com.hm.bpsdk.blood.ui.dialog.RecordDeleteDialog
import com.hm.bpsdk.blood.utils.isClickAllowed
import com.hm.bpsdk.blood.vm.RecordDetailVM
import cui.MessageUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RecordDetailActivity : BaseActivity<RecordDetailVM, BpActivityRecordDetailBinding>(),
    DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener {

    /**
     * The record being edited. It is set once in initIntentData, and every later `!!` assumes that
     * call has already run.
     */
    private var recordWithNotes: RecordWithNotes? = null
    /**
     * The last category shown, so onRecordChanged can skip redrawing when the category has not
     * changed.
     */
    private var bpType: BPType? = null

    override fun initIntentData() {
        var isEdit = false


        intent.apply {
            // From Android 13 (TIRAMISU) on, the typed getParcelableExtra overload is used; older
            // versions use the reified generic form.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra("data", RecordWithNotes::class.java)
            } else {
                getParcelableExtra<RecordWithNotes>("data")
            }
            // An extra in the intent means edit mode, and the view model loads that record id.
            // With no extra, a new record is built with defaults of 100/75, pulse 70, stamped with
            // the current time and with null notes.
            if (data != null) {
                viewModel.loadRecordId(data.record.id)
                isEdit = true
                recordWithNotes = data
            } else {
                recordWithNotes = RecordWithNotes(
                    Record(systolic = 100, diastolic = 75, pulse = 70, date = Date()), null
                )
            }
        }
        // Only edit mode changes the toolbar title and wires the right action to a confirm dialog,
        // which calls viewModel.delete().
        if (isEdit) {
            binding.toolbar.setTitle(getString(R.string.bp_edit))
            binding.toolbar.setRightCLick {
                val dialog = RecordDeleteDialog()
                dialog.setOnDelete {
                    viewModel.delete()
                }
                dialog.show(supportFragmentManager, "dialog_delete")
            }
        }
        postRecordBinding()
        initClickListeners()

        // 处理返回键
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /**
     * All three observers are tied to this activity's lifecycle. The save and delete results
     * decide whether the screen closes, and the notes result marks the user's notes that belong to
     * this record.
     */
    override fun observeData() {
        viewModel.saveResult.observe(this) {
            onSaveMessage(it)
        }
        viewModel.deleteResult.observe(this) {
            onDeleteMessage(it)
        }
        viewModel.notesResult.observe(this) {
            markNotesChecked(it)
        }
    }


    /**
     * View.post runs bindRecordViews later on the UI thread, after initIntentData returns, instead
     * of during it.
     */
    private fun postRecordBinding() {
        binding.root.post {
            bindRecordViews()
        }
    }


    private fun initClickListeners() {
        // 防止重复点击的间隔
        val typeView = binding.typeView
        // Each clickable view stores 500L under bp_view_click_interval, and its listener checks
        // isClickAllowed on that same view before acting.
        typeView.setTag(R.id.bp_view_click_interval, 500L)
        typeView.setOnClickListener {
            if (isClickAllowed(typeView)) {
                val dialog = BPTypesDialog()
                dialog.show(supportFragmentManager, "type_dialog")
            }
        }

        val notesView = binding.notesView
        notesView.setTag(R.id.bp_view_click_interval, 500L)
        notesView.setOnClickListener {
            if (isClickAllowed(notesView)) {
                val dialog = NoteSelectDialog()
                dialog.show(supportFragmentManager, "notes_dialog")
            }
        }

        val dateView = binding.dateView
        dateView.setTag(R.id.bp_view_click_interval, 500L)
        dateView.setOnClickListener {
            if (isClickAllowed(dateView)) {
                val calendar = Calendar.getInstance()
                // The picker opens on the record's current date. Calendar.MONTH is zero-based,
                // which matches DatePickerDialog's month argument.
                calendar.time = recordWithNotes!!.record.date
                val datePickerDialog = DatePickerDialog(
                    this,
                    R.style.bp_dialog_date,
                    this, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE)
                )
                datePickerDialog.show()
            }
        }
        val timeView = binding.timeView
        timeView.setTag(R.id.bp_view_click_interval, 500L)
        timeView.setOnClickListener {
            if (isClickAllowed(timeView)) {
                val calendar = Calendar.getInstance()
                calendar.time = recordWithNotes!!.record.date
                // The last argument is false, so the picker uses a 12-hour layout, but onTimeSet
                // still receives the hour as 0 to 23.
                val dialog = TimePickerDialog(
                    this,
                    R.style.bp_dialog_date,
                    this,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    false
                )
                dialog.show()
            }
        }
        // Systolic and diastolic changes call onRecordChanged because the category depends on
        // both. A pulse change does not call it.
        binding.systolicPicker.setOnSelectedListener {
            recordWithNotes!!.record.systolic = it
            onRecordChanged()
        }
        binding.diastolicPicker.setOnSelectedListener {
            recordWithNotes!!.record.diastolic = it
            onRecordChanged()
        }
        binding.pulsePicker.setOnSelectedListener {
            recordWithNotes!!.record.pulse = it
        }
        val saveButton = binding.saveButton
        saveButton.setTag(R.id.bp_view_click_interval, 500L)
        saveButton.setOnClickListener {
            if (!isClickAllowed(saveButton)) {
                return@setOnClickListener
            }
            // Saving needs systolic strictly above diastolic. For example, 120/80 is saved, while
            // 80/80 or 70/90 shows an error and leaves the record unchanged.
            if (recordWithNotes!!.record.systolic <= recordWithNotes!!.record.diastolic) {
                MessageUtil.show(this, getString(R.string.bp_systolic_must_exceed_diastolic))
                return@setOnClickListener
            }
            // The whole record and its notes are passed on, and the outcome comes back through
            // saveResult.
            viewModel.save(recordWithNotes!!)
        }
        binding.toolbar.setLeftCLick {
            // Going through the dispatcher instead of calling finish() directly sends this click
            // to the same callback as the system back key.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Copies the record into every view. A null date leaves the date and time texts null, and a
     * formatting exception is printed and also gives null.
     */
    private fun bindRecordViews() {
        val record = recordWithNotes!!.record

        // 处理日期
        binding.dateView.text = if (record.date != null) {
            try {
                val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                dateFormat.format(record.date)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        // 处理时间
        binding.timeView.text = if (record.date != null) {
            try {
                val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                timeFormat.format(record.date)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        binding.systolicPicker.setSelection(record.systolic)

        binding.diastolicPicker.setSelection(record.diastolic)

        binding.pulsePicker.setSelection(record.pulse)

        // The pickers' setSelection calls do not update the badge, so it is refreshed explicitly
        // here.
        onRecordChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun onRecordChanged() {
        // The block runs through runWhenStarted. Inside it, the category comes from
        // BPType.fromValues on the current systolic and diastolic values.
        runWhenStarted {
            val bpType = BPType.fromValues(
                recordWithNotes!!.record.systolic,
                recordWithNotes!!.record.diastolic
            )
            // If the values change but stay in the same category, the views are not touched.
            if (this@RecordDetailActivity.bpType == bpType) {
                return@runWhenStarted
            }
            this@RecordDetailActivity.bpType = bpType
            binding.typeView.apply {
                setBackgroundResource(bpType.bgRes)
                setText(bpType.textRes)
            }
            binding.typeIcon.setImageResource(bpType.iconRes)
            // The summary is the systolic part, then the category label, then the diastolic part,
            // joined with single spaces.
            binding.summaryText.text = bpType.matcher.systolic()
                .text(getString(R.string.bp_systolic)) + " " +
                    bpType.matcher.label(this@RecordDetailActivity) +
                    " " + bpType.matcher.diastolic().text(getString(R.string.bp_diastolic))
        }
    }


    /**
     * The old hour and minute are kept, and only year, month and day are replaced. For example,
     * month 2 from the picker means March, because both sides count from zero.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, date: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = recordWithNotes!!.record.date
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DATE] = date
        recordWithNotes!!.record.date = calendar.time
        binding.dateView.text = if (recordWithNotes!!.record.date != null) {
            try {
                val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                dateFormat.format(recordWithNotes!!.record.date)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    /**
     * The old year, month and day are kept, and only the hour and minute are replaced. The seconds
     * stay as they were.
     */
    override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = recordWithNotes!!.record.date
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        recordWithNotes!!.record.date = calendar.time

        binding.timeView.text = if (recordWithNotes!!.record.date != null) {
            try {
                val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                timeFormat.format(recordWithNotes!!.record.date)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    /**
     * The exact string "1" closes the screen through the back dispatcher. Any other value,
     * including null, is shown with MessageUtil, and null becomes an empty string.
     */
    private fun onSaveMessage(message: String?) {
        if (message != "1") {
            MessageUtil.show(this, message ?: "")
            return
        }
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Uses the same rule as onSaveMessage, applied to deleteResult.
     */
    private fun onDeleteMessage(message: String?) {
        if (message != "1") {
            MessageUtil.show(this, message ?: "")
            return
        }
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Each note from the user's list that is contained in this record's notes gets checked set to
     * true. Notes are never unchecked here.
     */
    private fun markNotesChecked(userNotes: List<Note>) {
        MainScope().launch {
            val notes =
                recordWithNotes!!.notes ?: return@launch
            userNotes.forEach { note ->
                if (notes.contains(note)) {
                    note.checked = true
                }
            }
        }
    }
}
