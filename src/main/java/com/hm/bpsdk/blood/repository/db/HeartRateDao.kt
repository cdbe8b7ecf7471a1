/*
 * Streams all heart-rate readings, newest first, as LiveData that Room refreshes whenever the
 * table changes.
 */
package com.hm.bpsdk.blood.repository.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.hm.bpsdk.blood.repository.entity.HeartRateRecord

@Dao
abstract class HeartRateDao {

    @Query("SELECT * FROM HeartRateRecord ORDER BY date DESC")
    abstract fun queryRecords(): LiveData<List<HeartRateRecord>>
}
