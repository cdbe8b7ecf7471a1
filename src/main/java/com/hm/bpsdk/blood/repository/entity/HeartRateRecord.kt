package com.hm.bpsdk.blood.repository.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/** A heart-rate reading, in beats a minute. */
@Entity
class HeartRateRecord(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var bpm: Int,
    var date: Date
)
