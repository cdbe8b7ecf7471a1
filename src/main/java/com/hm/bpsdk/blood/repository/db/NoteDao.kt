/*
 * Reads one user's notes as LiveData and writes notes in batches.
 */
package com.hm.bpsdk.blood.repository.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.hm.bpsdk.blood.repository.entity.Note

@Dao
abstract class NoteDao {

    @Query("SELECT * FROM Note WHERE userId = :userId")
    abstract fun queryNotes(userId: Int): LiveData<List<Note>>

    // Upsert, not replace: a replaced note would lose its records' links.
    @Upsert
    abstract fun upsert(notes: List<Note>)

    @Delete
    abstract fun delete(notes: List<Note>)

    /** Stores [list] and removes [deleteNotes] in one transaction. */
    @Transaction
    open fun replaceNotes(list: List<Note>, deleteNotes: List<Note>) {
        // Deletes before upserting, so a note in both lists ends up stored but without its old
        // record links, which the cascade removed.
        delete(deleteNotes)
        upsert(list)
    }
}
