/*
 * Parcels a record and its optional notes through Java serialization.
 */
package com.hm.bpsdk.blood.repository.entity

import android.os.Parcel
import android.os.Parcelable

class RecordWithNotes(val record: Record, val notes: List<Note>?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(record)
        // The list is copied into an ArrayList, which is Serializable, and null stays null; each
        // Note's checked flag travels too, since @Ignore applies only to Room.
        dest.writeSerializable(notes?.let { ArrayList(it) })
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecordWithNotes> {
        /**
         * Reads in write order: the record first, then the notes.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): RecordWithNotes =
            RecordWithNotes(source.readSerializable() as Record, source.readSerializable() as List<Note>?)

        override fun newArray(size: Int): Array<RecordWithNotes?> = arrayOfNulls(size)
    }
}
