/*
 * Hands out heart-rate records as LiveData from the database's heart-rate DAO.
 */
package com.hm.bpsdk.blood.vm

import androidx.lifecycle.LiveData
import com.hm.bpsdk.blood.BloodManager
import com.hm.bpsdk.blood.base.BaseViewModel
import com.hm.bpsdk.blood.repository.db.BloodDatabase
import com.hm.bpsdk.blood.repository.entity.HeartRateRecord

class MainHeartRateVM : BaseViewModel() {

    /**
     * Fetched with the BloodManager context on first use, not when the view-model is created.
     */
    private val db by lazy { BloodDatabase.getInstance(BloodManager.instance.getContext()) }

    /** The heart-rate records, newest first. */
    fun getHeartRateRecords(): LiveData<List<HeartRateRecord>> = db.heartRateDao().queryRecords()
}
