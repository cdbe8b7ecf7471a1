/*
 * Stores each record-note pair once through the composite key. noteId needs its own index because
 * the key's index starts with recordId, so lookups and cascades from the note side would otherwise
 * scan the table.
 */
package com.hm.bpsdk.blood.repository.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/** Links a blood-sugar record to one of its notes; goes with either of them. */
@Entity(
    primaryKeys = ["recordId", "noteId"],
    indices = [Index("noteId")],
    foreignKeys = [
        ForeignKey(entity = BSRecord::class, parentColumns = ["id"], childColumns = ["recordId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Note::class, parentColumns = ["id"], childColumns = ["noteId"], onDelete = ForeignKey.CASCADE)
    ]
)
class BSRecordNoteRef(val recordId: Long, val noteId: Long)
