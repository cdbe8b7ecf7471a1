/*
 * Joins a blood-sugar record to its notes through BSRecordNoteRef and renders them as one line.
 */
package com.hm.bpsdk.blood.repository.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.hm.bpsdk.blood.repository.data.BSUnit
import java.text.SimpleDateFormat
import java.util.Locale

class BSRecordWithNotes(
    @Embedded val record: BSRecord,
    @Relation(parentColumn = "id", entityColumn = "id", associateBy = Junction(BSRecordNoteRef::class, parentColumn = "recordId", entityColumn = "noteId"))
    val notes: List<Note>
) {
    /** The value in [unit], the date and the notes, as a row shows them. */
    fun text(unit: BSUnit): String =
        unit.format(record.value) + "  " + SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(record.date) +
            notes.joinToString("") { "  " + it.text }
}
