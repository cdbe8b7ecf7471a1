/*
 * Hands out blood-sugar records as LiveData straight from the database's blood-sugar DAO.
 */
package com.hm.bpsdk.blood.vm

import androidx.lifecycle.LiveData
import com.hm.bpsdk.blood.BloodManager
import com.hm.bpsdk.blood.base.BaseViewModel
import com.hm.bpsdk.blood.repository.db.BloodDatabase
import com.hm.bpsdk.blood.repository.entity.BSRecordWithNotes

class BloodSugarVM : BaseViewModel() {

    /**
     * Lazy, so the database is fetched with the BloodManager context on the first query.
     */
    private val db by lazy { BloodDatabase.getInstance(BloodManager.instance.getContext()) }

    /** The blood-sugar records, newest first. */
    fun getRecords(): LiveData<List<BSRecordWithNotes>> = db.bloodSugarDao().queryRecords()

    /**
     * The record with this id and its notes; the type is nullable for an id with no record.
     */
    fun getRecord(id: Long): LiveData<BSRecordWithNotes?> = db.bloodSugarDao().queryRecord(id)
}
