package com.vellarix.bremszettel

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "baureihen_table")
class Baureihe (val name : String,
                val gewicht  : Int,
                val laenge  : Int,
                val bremsgewicht_g : Int,
                val bremsgewicht_p : Int ) {

    /**
     * Left at 0 so Room generates the key when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0

}
