/*
 * Room DAO for baureihen_table. The three write methods take a whole Baureihe, and update and
 * delete match it by primary key. Each query returns LiveData that Room runs again and re-emits
 * whenever the table changes.
 */
package com.vellarix.bremszettel

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface BaureihenDao {

    @Insert
    fun insert(baureihe: Baureihe)

    @Update
    fun update(baureihe: Baureihe)

    @Delete
    fun delete(baureihe: Baureihe)

    @Query("SELECT DISTINCT * from baureihen_table ORDER BY name ASC")
    fun getAllBaureihen() : LiveData<List<Baureihe>>

    /**
     * Each column query returns that column's distinct values in ascending order, so a value
     * shared by several rows appears only once.
     */
    @Query("SELECT DISTINCT name from baureihen_table ORDER BY name ASC")
    fun getAlleNamen() : LiveData<List<String>>

    @Query("SELECT DISTINCT gewicht from baureihen_table ORDER BY gewicht ASC")
    fun getAlleGewichte() : LiveData<List<Int>>

    @Query("SELECT DISTINCT laenge from baureihen_table ORDER BY laenge ASC")
    fun getAlleLaengen() : LiveData<List<Int>>

    @Query("SELECT DISTINCT bremsgewicht_g from baureihen_table ORDER BY bremsgewicht_g ASC")
    fun getAlleBremsgewichteG() : LiveData<List<Int>>

    @Query("SELECT DISTINCT bremsgewicht_p from baureihen_table ORDER BY bremsgewicht_p ASC")
    fun getAlleBremsgewichteP() : LiveData<List<Int>>

}
