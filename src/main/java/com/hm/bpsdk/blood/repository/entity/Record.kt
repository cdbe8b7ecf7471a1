package com.hm.bpsdk.blood.repository.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Date

/** A blood-pressure reading; id 0 until it is stored. */
@Entity
class Record(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var systolic: Int,
    var diastolic: Int,
    var pulse: Int,
    var date: Date
) : Serializable
