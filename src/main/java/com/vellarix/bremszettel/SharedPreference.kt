/*
 * Persists the dark-mode flag, a first-start flag and the last brake calculation in one private
 * preferences file. The calculation is stored under ten string keys and exchanged as an ordered
 * list, so the index order in getter and setter must match each other and every caller that
 * indexes the list.
 */
package com.vellarix.bremszettel

import android.content.Context
import android.content.SharedPreferences

//App Daten werden lokal gespeichert
class SharedPreference (context: Context) {

    /**
     * Every instance opens the same file by name, so all of them share one set of values.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("filename", Context.MODE_PRIVATE)

    //Speichert (true = Dark Mode, false = Light Mode )
    fun getNightModeState(): Boolean {
        return sharedPreferences.getBoolean("DarkMode", false)
    }

    fun setNightModeState(state: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean("DarkMode", state)
        // apply updates memory at once and writes to disk in the background, reporting no success.
        editor.apply()
    }


    //getLetzteBerechnung liest die gespeicherten Berechnungsdaten aus und gibt sie als Liste zurück
    fun getLetzteBerechnung(): ArrayList<String>{
        // Indexes 0 to 7 hold wagenzug then lok weight, length, brake weight G and P; 8 is the
        // Baureihe position, 9 own deductions.
        val letzteBerechnung: ArrayList<String> = ArrayList()

        letzteBerechnung.add(sharedPreferences.getString("wagenzugGewicht", "")!!)
        letzteBerechnung.add(sharedPreferences.getString("wagenzugLaenge", "")!!)

        letzteBerechnung.add(sharedPreferences.getString("wagenzugBremsgewichtG", "")!!)
        letzteBerechnung.add(sharedPreferences.getString("wagenzugBremsgewichtP", "")!!)

        letzteBerechnung.add(sharedPreferences.getString("lokGewicht", "")!!)
        letzteBerechnung.add(sharedPreferences.getString("lokLaenge", "")!!)

        letzteBerechnung.add(sharedPreferences.getString("lokBremsgewichtG", "")!!)
        letzteBerechnung.add(sharedPreferences.getString("lokBremsgewichtP", "")!!)

        // Defaults to "0", so a first run reads position zero.
        letzteBerechnung.add(sharedPreferences.getString("positionBaureihe", "0")!!)

        letzteBerechnung.add(sharedPreferences.getString("eigeneAbzuege", "")!!)
        return letzteBerechnung
    }

    fun setLetzteBerechnung(letzteBerechnung: ArrayList<String>){
        // A list shorter than ten throws IndexOutOfBoundsException before apply, so nothing from
        // that call is written.
        val editor = sharedPreferences.edit()

        editor.putString("wagenzugGewicht", letzteBerechnung[0])
        editor.putString("wagenzugLaenge", letzteBerechnung[1])

        editor.putString("wagenzugBremsgewichtG", letzteBerechnung[2])
        editor.putString("wagenzugBremsgewichtP", letzteBerechnung[3])

        editor.putString("lokGewicht", letzteBerechnung[4])
        editor.putString("lokLaenge", letzteBerechnung[5])

        editor.putString("lokBremsgewichtG", letzteBerechnung[6])
        editor.putString("lokBremsgewichtP", letzteBerechnung[7])

        editor.putString("positionBaureihe", letzteBerechnung[8])

        editor.putString("eigeneAbzuege", letzteBerechnung[9])

        editor.apply()
    }

    //Speichert, ob die App zum ersten Mal gestartet wird
    fun getFirstAppStart(): Boolean {
        // Defaults to true until false is saved.
        return sharedPreferences.getBoolean("firstAppStart", true)
    }

    fun setFirstAppStart(state: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean("firstAppStart", state)
        editor.apply()
    }
}
