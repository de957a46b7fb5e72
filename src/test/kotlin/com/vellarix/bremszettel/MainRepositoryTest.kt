/*
 * Checks the brake-sheet rules by filling a MainViewModel's input LiveData directly and reading
 * its derived values, with no activity shown. sheet() keeps the locomotive at 84 t, 19 m, G 73, P
 * 89 unless told otherwise, so each case varies the wagon train. The last test shows the ten
 * stored values of a calculation, their order, and a new view model reading them back.
 */
package com.vellarix.bremszettel

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules of MainRepository, as MainViewModel hands the inputs on. */
@RunWith(RobolectricTestRunner::class)
class MainRepositoryTest {

    @After
    fun tearDown() = endProcess()

    /**
     * Inputs are strings, as typed; an empty string is a field left blank.
     */
    private fun sheet(gewicht: Int, laenge: Int, g: Int, p: Int, abzuege: String = "",
                      lokGewicht: String = "84", lokG: String = "73", lokP: String = "89") =
        MainViewModel(RuntimeEnvironment.getApplication()).apply {
            wagenzugGewicht.value = gewicht.toString()
            wagenzugLaenge.value = laenge.toString()
            wagenzugBremsgewichtG.value = g.toString()
            wagenzugBremsgewichtP.value = p.toString()
            eigeneAbzuege.value = abzuege
            this.lokGewicht.value = lokGewicht
            lokLaenge.value = "19"
            lokBremsgewichtG.value = lokG
            lokBremsgewichtP.value = lokP
        }

    /**
     * Fixes the wagon weight at 1000 t, so the loco's brake setting stays the same and only the
     * wagon braking varies.
     */
    private fun wagenzug(laenge: Int, g: Int, p: Int, abzuege: String = "") =
        sheet(1000, laenge, g, p, abzuege).getWagenzugBremsgewicht().value

    @Test
    fun pIsDeductedByTrainLengthUnlessOwnDeductionsReplaceTheTable() {
        // Table for P: up to 500 m nothing is taken, 501 m takes 5%, 700 m 10% and 701 m 19%
        // (810). An own deduction of 15 replaces the table, so 800 m gives 850 rather than 810.
        assertEquals("1000", wagenzug(500, 0, 1000))
        assertEquals("950", wagenzug(501, 0, 1000))
        assertEquals("900", wagenzug(700, 0, 1000))
        assertEquals("810", wagenzug(701, 0, 1000))
        assertEquals("850", wagenzug(800, 0, 1000, "15"))
        val abzuege = sheet(1000, 800, 0, 1000, "15").getAbzuege().value!!
        assertEquals("Wagenzugbremsgew. P: 1000 - 15% = 850", abzuege.lines()[0])
    }

    @Test
    fun gCountsThreeQuartersBesidePAndNinetyFivePercentOver700Metres() {
        // G alone loses 5% only above 700 m. G beside P counts three quarters: 1000 + 750 = 1750.
        // At 701 m, P gives 1000 - 19% = 810 and G gives 1000 - 25% - 5% = 712.5, truncated to
        // 712, for 1522 in all.
        assertEquals("1000", wagenzug(700, 1000, 0))
        assertEquals("950", wagenzug(701, 1000, 0))
        assertEquals("1750", wagenzug(500, 1000, 1000))
        assertEquals("1522", wagenzug(701, 1000, 1000))
        val abzuege = sheet(1000, 701, 1000, 1000).getAbzuege().value!!
        assertEquals("Wagenzugbremsgew. G: 1000 - 25% - 5% = 712", abzuege.lines()[0])
    }

    @Test
    fun locomotiveRunsInPUpTo800tWithPAndInGOtherwise() {
        // With P wagons, 800 t keeps the loco's P of 89 and 801 t takes its G 73 less 25%, giving
        // 54. With G wagons only, the loco's G 73 is used undeducted.
        assertEquals("89", sheet(800, 400, 0, 1000).getLokBremsgewicht().value)
        assertEquals("54", sheet(801, 400, 0, 1000).getLokBremsgewicht().value)
        assertEquals("73", sheet(800, 400, 1000, 0).getLokBremsgewicht().value)
        assertEquals("Lokbremsgew.: 89 - 0% = 89", sheet(800, 400, 0, 1000).getAbzuege().value!!.lines()[1])
    }

    @Test
    fun bremshundertstelTruncateAndGuardAgainstZeroWeight() {
        // The 1916 t of wagons puts the loco in G, 54. Braking is 1445 + 54 = 1499 and the weight
        // 1916 + 84 = 2000; 149900 / 2000 = 74.95 truncates to 74. All-blank inputs give weight 0,
        // and BRH 0 comes out instead of a division by zero.
        assertEquals("BRH: 74", sheet(1916, 400, 0, 1445).getBremshundertstel().value)
        assertEquals("BRH: 0", sheet(0, 0, 0, 0, lokGewicht = "", lokG = "", lokP = "").getBremshundertstel().value)
    }

    @Test
    fun brakeSettingAndWarningFollowTrainWeight() {
        val heading = "Einzustellende Bremsstellung:"
        // Settings by wagon weight: G only gives both in G; up to 800 t both go in P; up to 1200 t
        // the loco is in G. Above that, the first 5 or 6 brakes go in G only when the wagons have
        // a G weight, and otherwise only the heading is left.
        assertEquals("$heading\nLok in G,\nWagenzug in G", sheet(3000, 400, 1000, 0).getBremsstellung().value)
        assertEquals("$heading\nLok in P,\nWagenzug in P", sheet(800, 400, 0, 1000).getBremsstellung().value)
        assertEquals("$heading\nLok in G,\nWagenzug in P", sheet(1200, 400, 0, 1000).getBremsstellung().value)
        assertEquals("$heading\nLok in G,\nje nach Wagentyp die\nersten 5 bzw. 6 Bremsen in G,\nRest in P",
            sheet(1201, 400, 100, 1000).getBremsstellung().value)
        assertEquals(heading, sheet(1201, 400, 0, 1000).getBremsstellung().value)

        // Warnings for P trains: none up to 1600 t, 32 t from 1601 to 2400 t and 40 t above. A
        // G-only train gets none.
        assertEquals("", sheet(1600, 400, 0, 1000).getWarnung().value)
        assertEquals("Kein Wagen leichter als 32t!", sheet(1601, 400, 0, 1000).getWarnung().value)
        assertEquals("Kein Wagen leichter als 32t!", sheet(2400, 400, 0, 1000).getWarnung().value)
        assertEquals("Kein Wagen leichter als 40t!", sheet(2401, 400, 0, 1000).getWarnung().value)
        assertEquals("", sheet(2401, 400, 1000, 0).getWarnung().value)
    }

    @Test
    fun tenStoredValuesKeepTheirOrder() {
        // The values 1 to 10 are all distinct, so the stored list shows each field's position.
        val viewModel = sheet(1, 2, 3, 4, "10", lokGewicht = "5", lokG = "7", lokP = "8")
        viewModel.lokLaenge.value = "6"
        viewModel.getGesamtGewicht()
        viewModel.setPositionBaureihe("9")
        viewModel.setLetzteBerechnung()
        val application = RuntimeEnvironment.getApplication()
        assertEquals(listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"),
            SharedPreference(application).getLetzteBerechnung())
        // A new view model on the same Application reads the stored list back into its inputs.
        val restored = MainViewModel(application)
        assertEquals("8", restored.lokBremsgewichtP.value)
        assertEquals("10", restored.eigeneAbzuege.value)
    }
}
