/*
 * Declares the SDK's Room database over its six entity tables and hands out one instance per
 * process; Room generates the DAOs. Dates are stored as epoch milliseconds through DateConverter.
 */
package com.hm.bpsdk.blood.repository.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.hm.bpsdk.blood.repository.entity.BSRecord
import com.hm.bpsdk.blood.repository.entity.BSRecordNoteRef
import com.hm.bpsdk.blood.repository.entity.HeartRateRecord
import com.hm.bpsdk.blood.repository.entity.Note
import com.hm.bpsdk.blood.repository.entity.Record
import com.hm.bpsdk.blood.repository.entity.RecordNoteRef
import java.util.Date

/**
 * Schema version 1 with no migrations: changing an entity's columns needs a higher version and a
 * migration on the builder, or Room fails when it opens the database.
 */
@Database(
    entities = [Record::class, Note::class, RecordNoteRef::class, BSRecord::class, BSRecordNoteRef::class, HeartRateRecord::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(DateConverter::class)
abstract class BloodDatabase : RoomDatabase() {

    abstract fun noteDao(): NoteDao

    abstract fun recordDao(): RecordDao

    abstract fun bloodSugarDao(): BloodSugarDao

    abstract fun heartRateDao(): HeartRateDao

    companion object {
        @Volatile
        private var instance: BloodDatabase? = null

        /**
         * The second null check inside synchronized stops two threads from building two databases;
         * the application context keeps no activity alive.
         */
        fun getInstance(context: Context): BloodDatabase = instance ?: synchronized(this) {
            // The builder does not allow main-thread queries, so direct DAO calls such as
            // RecordDao.save must run off the main thread; LiveData queries already do.
            instance ?: Room.databaseBuilder(context.applicationContext, BloodDatabase::class.java, "blood.db")
                .build().also { instance = it }
        }
    }
}

class DateConverter {
    @TypeConverter
    fun toDate(time: Long): Date = Date(time)

    @TypeConverter
    fun toTime(date: Date): Long = date.time
}
