/*
 * Saves and deletes one record. loadRecordId sets the id that delete uses; save writes the given
 * record together with the notes checked in notesResult. Both run inside launchSafely and report
 * through their LiveData: "1" on success, the error's message on failure.
 */
package com.hm.bpsdk.blood.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hm.bpsdk.blood.BloodManager
import com.hm.bpsdk.blood.base.BaseViewModel
import com.hm.bpsdk.blood.repository.db.BloodDatabase
import com.hm.bpsdk.blood.repository.entity.Note
import com.hm.bpsdk.blood.repository.entity.RecordWithNotes

class RecordDetailVM : BaseViewModel() {

    private val db by lazy { BloodDatabase.getInstance(BloodManager.instance.getContext()) }
    /**
     * Stays 0 until loadRecordId, so that call must come before delete.
     */
    private var recordId = 0L

    /** "1" after a save, otherwise the failure message. */
    val saveResult = MutableLiveData<String>()

    /** "1" after a delete, otherwise the failure message. */
    val deleteResult = MutableLiveData<String>()

    /** User 0's notes (no caller hands a user id); those checked are the record's. */
    val notesResult: LiveData<List<Note>> by lazy { db.noteDao().queryNotes(0) }

    fun loadRecordId(id: Long) {
        recordId = id
    }

    fun save(recordWithNotes: RecordWithNotes) {
        // Loaded notes win: with three notes and one checked, only that one is saved, even if the
        // record carried others. While the notes are not loaded, the record's own notes, or none,
        // are kept.
        val notes = notesResult.value?.filter { it.checked } ?: recordWithNotes.notes.orEmpty()
        launchSafely({
            db.recordDao().save(recordWithNotes.record, notes)
            // postValue lets this run off the main thread.
            saveResult.postValue("1")
        }, {
            saveResult.postValue(it.message)
        })
    }

    fun delete() {
        launchSafely({
            db.recordDao().delete(recordId)
            deleteResult.postValue("1")
        }, {
            deleteResult.postValue(it.message)
        })
    }
}
