/*
 * Builds a train's brake sheet from a locomotive and a wagon consist. The setters copy the entered
 * weights, lengths, G and P braked weights and a custom deduction percentage into private
 * LiveData, turning null or empty text into "0". The calculation methods read these values back,
 * reduce the braked weights by percentages that depend on train length and whether P braked weight
 * is present, and pick G or P for the locomotive by wagon weight. They then produce totals, the
 * brake percentage (BRH) and display texts for deductions, brake position and warnings. Every
 * input must be set before any calculation, because the values are read with `!!`, and
 * berechneLokBremsgewicht must run before erstelleAbzuege reads the locomotive mode it stores.
 */
package com.vellarix.bremszettel

import android.app.Application
import androidx.lifecycle.MutableLiveData

class MainRepository(application: Application) {
    /**
     * Only used to hand the last calculation's inputs to setLetzteBerechnung.
     */
    private val sharedPreference = SharedPreference(application)
    /**
     * Each input stays null until its setter has run; every calculation reads it with `!!` and
     * would then throw a NullPointerException.
     */
    private val wagenzugGewicht = MutableLiveData<String>()
    private val wagenzugLaenge = MutableLiveData<String>()

    private val wagenzugBremsgewichtG = MutableLiveData<String>()
    private val wagenzugBremsgewichtP = MutableLiveData<String>()
    private val wagenzugBremsgewicht =  MutableLiveData<String>()
    private val lokGewicht = MutableLiveData<String>()
    private val lokLaenge = MutableLiveData<String>()
    private val lokBremsgewichtG = MutableLiveData<String>()
    private val lokBremsgewichtP = MutableLiveData<String>()
    private val lokBremsgewicht = MutableLiveData<String>()
    private val gesamtGewicht = MutableLiveData<String>()
    private val gesamtLaenge = MutableLiveData<String>()
    private val gesamtBremsgewicht = MutableLiveData<String>()
    private val bremshundertstel = MutableLiveData<String>()
    private val abzuege = MutableLiveData<String>()
    private val bremsstellung = MutableLiveData<String>()
    private val warnung = MutableLiveData<String>()
    /**
     * Custom deduction in percent; when non-zero it replaces the length-based P reduction in
     * berechneP and prozenteP.
     */
    val eigeneAbzuege = MutableLiveData<String>()

    /**
     * Set to "G" or "P" by berechneLokBremsgewicht; erstelleAbzuege treats anything other than
     * "G", including the initial "", as P.
     */
    private var welchesLokbremsgewicht = ""
    /**
     * Stored unchanged by setLetzteBerechnung, without the null or empty check the other values
     * get.
     */
    private var positionBaureihe = "0"

    /**** Wagenzug ****/

    fun setWagenzugBremsgewichtG(wagenzugBremsgewichtG: MutableLiveData<String>) {
        // Copies only the current value, so later changes to the caller's LiveData are not seen
        // until the setter is called again.
        this.wagenzugBremsgewichtG.value = makeStringConvertable(wagenzugBremsgewichtG.value)
    }

    fun setWagenzugBremsgewichtP(wagenzugBremsgewichtP: MutableLiveData<String>) {
        this.wagenzugBremsgewichtP.value = makeStringConvertable(wagenzugBremsgewichtP.value)
    }

    /**** Lok ****/

    fun setLokBremsgewichtG(lokBremsgewichtG: MutableLiveData<String>) {
        this.lokBremsgewichtG.value = makeStringConvertable(lokBremsgewichtG.value)
    }

    fun setLokBremsgewichtP(lokBremsgewichtP: MutableLiveData<String>) {
        this.lokBremsgewichtP.value = makeStringConvertable(lokBremsgewichtP.value)
    }

    fun setWagenzugLaenge(wagenzugLaenge: MutableLiveData<String>) {
        this.wagenzugLaenge.value = makeStringConvertable(wagenzugLaenge.value)
    }

    fun setWagenzugGewicht(wagenzugGewicht: MutableLiveData<String>) {
        this.wagenzugGewicht.value = makeStringConvertable(wagenzugGewicht.value)
    }

    fun setLokGewicht(lokGewicht: MutableLiveData<String>) {
        this.lokGewicht.value = makeStringConvertable(lokGewicht.value)
    }

    fun setLokLaenge(lokLaenge:MutableLiveData<String>) {
        this.lokLaenge.value = makeStringConvertable(lokLaenge.value)
    }

    fun setEigeneAbzuege(eigeneAbzuege: MutableLiveData<String>) {
        this.eigeneAbzuege.value = makeStringConvertable(eigeneAbzuege.value)
    }

    // sorgt dafür, dass die Werte leicht in Integer umgewandelt werden können.
    private fun makeStringConvertable(string: String?): String {
        // Only null and "" become "0"; other non-numeric text such as " " or "1,5" passes through,
        // and the later toInt() throws NumberFormatException.
        var stringConvertable = string ?: "0"
        // Verhindert die Umwandlung von leeren Strings in Int.
        if (stringConvertable == "") {
            stringConvertable = "0"
        }
        return stringConvertable
    }

    /**** Gesamtsumme ****/

    fun berechneGesamtGewicht(): MutableLiveData<String> {
        // Adds wagon and locomotive weight, for example 600 + 120 gives "720".
        gesamtGewicht.value = (wagenzugGewicht.value!!.toInt() + lokGewicht.value!!.toInt()).toString()
        return gesamtGewicht
    }

    fun berechneGesamtLaenge(): MutableLiveData<String> {
        gesamtLaenge.value = (wagenzugLaenge.value!!.toInt() + lokLaenge.value!!.toInt()).toString()
        return gesamtLaenge
    }

    /**** Bremsausführung und Bremsgewicht ****/

    fun berechneWagenzugBremsgewicht(): MutableLiveData<String> {
        // Example with G 400, P 300 and a length of 650 m: G becomes floor(400 * 0.75) = 300, P
        // becomes floor(300 * 0.9) = 270, so the result is "570".
        wagenzugBremsgewicht.value = (berechneG(wagenzugBremsgewichtG) + berechneP(wagenzugBremsgewichtP)).toString()
        return wagenzugBremsgewicht
    }

    /**
     * The G path still goes through berechneG, which cuts 25 % whenever the wagons have P braked
     * weight. Example: wagons of 900 t with P 300, locomotive G 100, length 500 gives 75.
     */
    fun berechneLokBremsgewicht(): MutableLiveData<String> {
        // Bis 800 t Wagenzuggewicht wird die Lok in P gerechnet, sofern der Wagenzug P-Bremsgewicht hat,
        // sonst in G
        lokBremsgewicht.value = if (wagenzugGewicht.value!!.toInt() <= 800) {
            if (wagenzugBremsgewichtP.value!!.toInt() != 0) {
                welchesLokbremsgewicht = "P"
                berechneP(lokBremsgewichtP).toString()
            } else {
                welchesLokbremsgewicht = "G"
                berechneG(lokBremsgewichtG).toString()
            }
        } else {
            welchesLokbremsgewicht = "G"
            berechneG(lokBremsgewichtG).toString()
        }
        return lokBremsgewicht
    }

    fun berechneGesamtBremsgewicht(): MutableLiveData<String> {
        // die Bremsgewichte der Lok und des Wagenzugs müssen aktualisiert werden
        berechneLokBremsgewicht()
        berechneWagenzugBremsgewicht()
        wagenzugBremsgewicht.value = makeStringConvertable(wagenzugBremsgewicht.value)
        lokBremsgewicht.value = makeStringConvertable(lokBremsgewicht.value)
        // Both parts were just recalculated by the two calls above, so the total always matches
        // the current inputs.
        gesamtBremsgewicht.value = (wagenzugBremsgewicht.value!!.toInt() + lokBremsgewicht.value!!.toInt()).toString()
        return gesamtBremsgewicht
    }

    /**** Bremshundertstel BRH ****/

    fun berechneBremshundertstel(): MutableLiveData<String> {
        // die Gewichte müssen aktualisiert werden
        berechneGesamtBremsgewicht()
        berechneGesamtGewicht()
        val gesamtGewicht = gesamtGewicht.value!!.toInt()
        val gesamtBremsgewicht = gesamtBremsgewicht.value!!.toInt()
        if (gesamtGewicht != 0) {
            // Multiplies before dividing so integer division loses only the remainder. Example:
            // 645 braked over 1000 t gives 64500 / 1000 = 64.
            bremshundertstel.value = "BRH: " + (gesamtBremsgewicht * 100 / gesamtGewicht).toString()
        } else {
            // Prevents division by zero when both weights are 0, for example when all inputs were
            // left empty.
            bremshundertstel.value = "BRH: 0"
        }
        return bremshundertstel
    }

    /**** Gewichtsabzüge ****/

    fun erstelleAbzuege(): MutableLiveData<String> {
        // Cleared first so each call rebuilds the text instead of appending to the previous
        // result.
        abzuege.value = ""
        val wagenzugG = wagenzugBremsgewichtG.value!!.toInt()
        val wagenzugP = wagenzugBremsgewichtP.value!!.toInt()
        val lokG = lokBremsgewichtG.value!!.toInt()
        val lokP = lokBremsgewichtP.value!!.toInt()
        val wagenzugGBerechnet = berechneG(wagenzugBremsgewichtG)
        val wagenzugPBerechnet = berechneP(wagenzugBremsgewichtP)
        // Refreshes welchesLokbremsgewicht and lokBremsgewicht so the branch below matches the
        // current inputs.
        berechneLokBremsgewicht()
        val lokBremsgewicht = lokBremsgewicht.value!!.toInt()

        // Wagon lines appear only for non-zero values, while the locomotive line is always added.
        if (wagenzugG != 0) {
            abzuege.value =
                abzuege.value.toString() + "Wagenzugbremsgew. G: " + wagenzugG + prozenteG() + " = " +
                        wagenzugGBerechnet + "\n"
        }

        if (wagenzugP != 0) {
            abzuege.value =
                abzuege.value.toString() + "Wagenzugbremsgew. P: " + wagenzugP + prozenteP() + " = " +
                        wagenzugPBerechnet + "\n"
        }

        // Produces lines like "Lokbremsgew.: 100 - 25% = 75", raw value, percentage text from
        // prozenteG or prozenteP, then the reduced value.
        if(welchesLokbremsgewicht == "G") {
            abzuege.value =
                abzuege.value.toString() + "Lokbremsgew.: " + lokG + prozenteG() + " = " +
                        lokBremsgewicht + "\n            "
        } else {
            abzuege.value =
                abzuege.value.toString() + "Lokbremsgew.: " + lokP + prozenteP() + " = " +
                        lokBremsgewicht + "\n            "
        }

        return abzuege
    }

    /**** Bremsstellung ****/

    fun erstelleBremsstellung(): MutableLiveData<String> {
        // Siehe Kommentar bei berechneLokBremsgewicht()
        bremsstellung.value =  "Einzustellende Bremsstellung:"
        val wagenzugBremsgewichtG = wagenzugBremsgewichtG.value!!.toInt()
        val wagenzugBremsgewichtP = wagenzugBremsgewichtP.value!!.toInt()
        val wagenzugGewicht = wagenzugGewicht.value!!.toInt()

        // Decision order: no P gives G/G; P with at most 800 t gives P/P; P with 801 to 1200 t
        // gives locomotive G and wagons P; above 1200 t with both G and P present gives the mixed
        // setting.
        bremsstellung.value = if (wagenzugBremsgewichtP == 0) {
            """
                ${bremsstellung.value}
                Lok in G,
                Wagenzug in G
                """.trimIndent()
        } else {
            if (wagenzugBremsgewichtP != 0 && wagenzugGewicht <= 800) {
                """
                ${bremsstellung.value}
                Lok in P,
                Wagenzug in P
                """.trimIndent()
            } else {
                if (wagenzugBremsgewichtP != 0 && wagenzugGewicht in 801..1200) {
                    """
                ${bremsstellung.value}
                Lok in G,
                Wagenzug in P
                """.trimIndent()
                } else {
                    if (wagenzugBremsgewichtG != 0 && wagenzugBremsgewichtP != 0) {
                        """
                ${bremsstellung.value}
                Lok in G,
                je nach Wagentyp die
                ersten 5 bzw. 6 Bremsen in G,
                Rest in P
                """.trimIndent()
                    }
                    else {
                        // With P but no G above 1200 t, only the heading line remains.
                        bremsstellung.value
                    }
                }
            }
        }
        return bremsstellung
    }

    /**** Warnungen ****/

    fun erstelleWarnung(): MutableLiveData<String> {
        val wagenzugGewicht = wagenzugGewicht.value!!.toInt()
        val wagenzugBremsgewichtP = wagenzugBremsgewichtP.value!!.toInt()

        // Warnings appear only when the wagons have P braked weight; up to 1600 t, or without P,
        // the text is empty.
        warnung.value =
            if(wagenzugGewicht in 1601..2400 && wagenzugBremsgewichtP != 0) {
                "Kein Wagen leichter als 32t!"
            } else {
                if (wagenzugGewicht > 2400 && wagenzugBremsgewichtP != 0) {
                    "Kein Wagen leichter als 40t!"
                } else {
                    ""
                }
            }
        return warnung
    }

    /**** Daten zur späteren Verwendung speichern oder Speicher freigeben ****/

    fun setLetzteBerechnung(letzteBerechnung: ArrayList<String>) {
        // Passes the given list straight to SharedPreference without checking its size or values.
        sharedPreference.setLetzteBerechnung(letzteBerechnung)
    }

    fun setLetzteBerechnung() {
        // Fixed order: wagon weight, wagon length, wagon G, wagon P, locomotive weight, locomotive
        // length, locomotive G, locomotive P, position, custom deduction.
        val letzteBerechnung = arrayListOf(
            makeStringConvertable(wagenzugGewicht.value),
            makeStringConvertable(wagenzugLaenge.value),
            makeStringConvertable(wagenzugBremsgewichtG.value),
            makeStringConvertable(wagenzugBremsgewichtP.value),
            makeStringConvertable(lokGewicht.value),
            makeStringConvertable(lokLaenge.value),
            makeStringConvertable(lokBremsgewichtG.value),
            makeStringConvertable(lokBremsgewichtP.value),
            positionBaureihe,   // Die Position wird hier ohne makeStringConvertable() verwendet
            makeStringConvertable(eigeneAbzuege.value)
        )
        sharedPreference.setLetzteBerechnung(letzteBerechnung)
    }

    /**** Prozentstaffelung Bremsgewicht ****/

    // G-Bremsgewicht: hat der Wagenzug P-Bremsgewicht, wird es nur zu 75 % angerechnet;
    // ist der Wagenzug länger als 700 m, zusätzlich nur zu 95 %.
    private fun berechneG(bremsgewichtG: MutableLiveData<String>): Int {
        // Used for both wagon and locomotive G; the reduction always depends on the wagon P value
        // and length, never on the passed value itself.
        val bremsgewicht = bremsgewichtG.value!!.toInt()
        val wagenzugBremsgewichtP = this.wagenzugBremsgewichtP.value!!.toInt()
        val wagenzugLaenge = this.wagenzugLaenge.value!!.toInt()
        return if (wagenzugBremsgewichtP == 0 && wagenzugLaenge <= 700) {
            bremsgewicht
        } else {
            if (wagenzugBremsgewichtP == 0 && wagenzugLaenge > 700) {
                Math.floor(bremsgewicht * 0.95).toInt()
            } else {
                if (wagenzugBremsgewichtP != 0 && wagenzugLaenge <= 700) {
                    Math.floor(bremsgewicht * 0.75).toInt()
                } else {
                    if (wagenzugBremsgewichtP != 0 && wagenzugLaenge > 700) {
                        // Floors after each step. Example 400 at 750 m with P: floor(400 * 0.75) =
                        // 300, floor(300 * 0.95) = 285.
                        Math.floor(Math.floor(bremsgewicht * 0.75) * 0.95).toInt()
                    } else {
                        0
                    }
                }
            }
        }
    }

    // Bremsgewichte der leichten Wagen dürfen nur zu einem Teil, [...] entsprechend der Wagenlänge, angerechnet werden.
    private fun berechneP(bremsgewichtP: MutableLiveData<String>): Int {
        val bremsgewicht = bremsgewichtP.value!!.toInt()
        val wagenzugLaenge = this.wagenzugLaenge.value!!.toInt()
        val eigeneAbzuegeValue = this.eigeneAbzuege.value!!.toInt()
        // Any non-zero custom percentage overrides the length bands. Example 300 at 15 %:
        // floor(300 * 0.85) = 255.
        if (eigeneAbzuegeValue != 0) {
            return Math.floor(bremsgewicht * ((100 - eigeneAbzuegeValue).toDouble() / 100)).toInt()
        }
        // Bands by wagon length: up to 500 m full value, 501 to 600 m 95 %, 601 to 700 m 90 %,
        // above 700 m 81 %. Example 300 at 650 m gives 270.
        return when (wagenzugLaenge) {
            in Int.MIN_VALUE..500 -> {
                bremsgewicht
            }
            in 501..600 -> {
                Math.floor(bremsgewicht * 0.95).toInt()
            }
            in 601..700 -> {
                Math.floor(bremsgewicht * 0.9).toInt()
            }
            else -> {
                if(wagenzugLaenge > 700) {
                    Math.floor(bremsgewicht * 0.81).toInt()
                } else {
                    0
                }

            }
        }
    }

    /**
     * Returns the text for the factors berechneG applies (25 % for P present, 5 % above 700 m);
     * both must change together or the deduction lines show wrong percentages.
     */
    private fun prozenteG(): String {
        val wagenzugBremsgewichtP = this.wagenzugBremsgewichtP.value!!.toInt()
        val wagenzugLaenge = this.wagenzugLaenge.value!!.toInt()
        return if (wagenzugBremsgewichtP == 0 && wagenzugLaenge <= 700) {
            " - 0%"
        } else {
            if (wagenzugBremsgewichtP != 0 && wagenzugLaenge <= 700) {
                " - 25%"
            } else {
                if (wagenzugBremsgewichtP == 0 && wagenzugLaenge > 700) {
                    " - 5%"
                } else {
                    if (wagenzugBremsgewichtP != 0 && wagenzugLaenge > 700) {
                        " - 25% - 5%"
                    } else {
                        ""
                    }
                }
            }
        }
    }

    /**
     * Mirrors berechneP, including the custom percentage taking priority; " - 19%" stands for the
     * 0.81 factor above 700 m.
     */
    private fun prozenteP(): String {
        val eigeneAbzuegeValue = this.eigeneAbzuege.value!!.toInt()
        if (eigeneAbzuegeValue != 0) {
            return " - $eigeneAbzuegeValue%"
        }
        val wagenzugLaenge = this.wagenzugLaenge.value!!.toInt()
        return when (wagenzugLaenge) {
            in Int.MIN_VALUE..500 -> {
                " - 0%"
            }
            in 501..600 -> {
                " - 5%"
            }
            in 601..700 -> {
                " - 10%"
            }
            else -> {
                " - 19%"
            }
        }
    }

    /**
     * Kept only for setLetzteBerechnung; no calculation here reads it.
     */
    fun setPositionBaureihe(position: String) {
        positionBaureihe = position
    }

}
