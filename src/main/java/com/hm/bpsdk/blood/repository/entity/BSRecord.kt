package com.hm.bpsdk.blood.repository.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/** A blood-sugar reading, its value in mmol/L. */
@Entity
class BSRecord(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var value: Float,
    var date: Date
)
