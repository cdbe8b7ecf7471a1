/*
 * Connects the note screens to the note DAO. getNotes returns the database's LiveData for one
 * user. saveNotes hands the kept and deleted lists to a single replaceNotes call inside
 * launchSafely and reports the outcome through saveStateLiveData.
 */
package com.hm.bpsdk.blood.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hm.bpsdk.blood.BloodManager
import com.hm.bpsdk.blood.base.BaseViewModel
import com.hm.bpsdk.blood.repository.db.BloodDatabase
import com.hm.bpsdk.blood.repository.entity.Note

class NoteManagerVM : BaseViewModel() {

    private val db by lazy { BloodDatabase.getInstance(BloodManager.instance.getContext()) }

    val saveStateLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val addNoteTextLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val deleteNoteLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    fun getNotes(userId: Int): LiveData<List<Note>> = db.noteDao().queryNotes(userId)

    fun setAddNoteText(text: String) {
        // Setting value directly requires the main thread, unlike postValue.
        addNoteTextLiveData.value = text
    }

    fun saveNotes(list: List<Note>, deleteNotes: List<Note>) {
        launchSafely({
            db.noteDao().replaceNotes(list, deleteNotes)
            // On success "1" is posted, and on failure the exception message is posted, which can
            // be null.
            saveStateLiveData.postValue("1")
        }, {
            it.printStackTrace()
            saveStateLiveData.postValue(it.message)
        })
    }

}
