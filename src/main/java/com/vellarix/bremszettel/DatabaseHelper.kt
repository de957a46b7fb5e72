/*
 * Opens a plain SQLiteOpenHelper database in the file bremszettel.db, separate from the file Room
 * builds, and creates a table there with the same name and columns. getAllData returns a cursor
 * over every row sorted by NAME, and the caller must close that cursor.
 */
package com.vellarix.bremszettel

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseHelper(context: Context?) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        const val DATABASE_NAME = "bremszettel.db"
        const val TABLE_NAME = "baureihen_table"
        const val COL_2 = "NAME"
        const val DATABASE_VERSION = 1

    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("create table " + TABLE_NAME +" (ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "NAME TEXT," +
                " GEWICHT INTEGER," +
                " LAENGE INTEGER, " +
                "BREMSGEWICHT_G INTEGER, " +
                "BREMSGEWICHT_P INTEGER)"
                )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // An upgrade discards every row, because the table is dropped and then rebuilt by
        // onCreate.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        onCreate(db)
    }

    fun getAllData() : Cursor {
        val db = this.writableDatabase
        // Passing null for the columns selects all of them.
        return db.query(TABLE_NAME, null, null, null, null, null, "$COL_2 ASC", null)
    }

    fun deleteAllData() : Int {
        val db = this.writableDatabase
        return db.delete(TABLE_NAME, "", null)
    }

}
