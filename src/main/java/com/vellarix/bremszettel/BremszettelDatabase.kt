/*
 * Room database that holds only the Baureihe table, opened once per process through the
 * synchronized getInstance.
 */
package com.vellarix.bremszettel

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Baureihe::class], version = 1, exportSchema = false)
abstract class BremszettelDatabase : RoomDatabase() {

    abstract fun baureihenDao(): BaureihenDao

    companion object {
        private var instance: BremszettelDatabase? = null

        @Synchronized
        fun getInstance(context : Context): BremszettelDatabase? {
            if (instance == null) {
                // The application context keeps the singleton from holding an Activity. When the
                // version changes, the tables are dropped and recreated and all rows are lost.
                instance = Room.databaseBuilder(context.applicationContext,
                    BremszettelDatabase::class.java, "bremszettel_database").fallbackToDestructiveMigration().build()
            }
            return instance
        }
    }
}
