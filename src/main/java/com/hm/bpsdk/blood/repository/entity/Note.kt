package com.hm.bpsdk.blood.repository.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/** A note of a user's that records can carry; equal notes are the same stored note. */
@Entity
data class Note(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var userId: Int,
    var text: String
) : Serializable {

    /** Whether the note is chosen for the record on screen; not stored. */
    @Ignore
    var checked: Boolean = false
}
