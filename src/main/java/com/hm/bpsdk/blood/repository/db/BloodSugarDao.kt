/*
 * Reads blood-sugar records with their notes as LiveData that re-emits when the tables change.
 * @Transaction keeps the record query and Room's separate notes query consistent, and queryRecord
 * emits null for an unknown id.
 */
package com.hm.bpsdk.blood.repository.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.hm.bpsdk.blood.repository.entity.BSRecordWithNotes

@Dao
abstract class BloodSugarDao {

    @Transaction
    @Query("SELECT * FROM BSRecord ORDER BY date DESC")
    abstract fun queryRecords(): LiveData<List<BSRecordWithNotes>>

    @Transaction
    @Query("SELECT * FROM BSRecord WHERE id = :id")
    abstract fun queryRecord(id: Long): LiveData<BSRecordWithNotes?>
}
