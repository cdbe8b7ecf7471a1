/*
 * Writes blood-pressure records and their note links; save runs every step in one transaction, so
 * a failure rolls back the whole save.
 */
package com.hm.bpsdk.blood.repository.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.hm.bpsdk.blood.repository.entity.Note
import com.hm.bpsdk.blood.repository.entity.Record
import com.hm.bpsdk.blood.repository.entity.RecordNoteRef

@Dao
abstract class RecordDao {

    @Insert
    abstract fun insert(record: Record): Long

    @Update
    abstract fun update(record: Record)

    @Insert
    abstract fun insertNotes(refs: List<RecordNoteRef>)

    @Query("DELETE FROM RecordNoteRef WHERE recordId = :recordId")
    abstract fun deleteNotes(recordId: Long)

    @Query("DELETE FROM Record WHERE id = :id")
    abstract fun delete(id: Long)

    /** Stores the record (a new one takes its id) with exactly [notes] as its notes. */
    @Transaction
    open fun save(record: Record, notes: List<Note>) {
        // insert returns the new row id, which is written back into the caller's record: id 0
        // becomes, say, 12, and the links become (12, note id).
        if (record.id == 0L) record.id = insert(record) else update(record)
        deleteNotes(record.id)
        // Each note must already be stored, since its id goes into the link; a note listed twice
        // breaks the link key and the whole save rolls back.
        insertNotes(notes.map { RecordNoteRef(record.id, it.id) })
    }
}
