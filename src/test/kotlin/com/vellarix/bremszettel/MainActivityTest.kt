/*
 * Drives MainActivity under Robolectric, started through the package's launcher intent. The tests
 * cover the three-page pager and its bottom navigation, the brake sheet computed from a typed
 * train and locomotive, and the last calculation surviving a relaunch until Neue Berechnung clears
 * it. They also cover hiding the keyboard, the stored dark mode and the two info dialogs. After a
 * click or a page change the main looper is idled, so that posted work has run before anything is
 * asserted.
 */
package com.vellarix.bremszettel

import android.os.Looper
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vellarix.bremszettel.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Runs after every test, failed ones too, and closes and forgets the database singleton and
     * the view-model factory, so the next test starts as a new process would.
     */
    @After
    fun tearDown() = endProcess()

    /**
     * setText fires the EditText's text watchers just as typing does, which is how a typed value
     * reaches whatever listens to the field.
     */
    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun launcherStartsOnThreePagesWithBottomNavigation() {
        val activity = launch().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        val navigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertEquals(3, pager.adapter!!.count)
        // Selecting the results item must move the pager to its last page, index 2; the idle lets
        // work posted by the selection run first.
        navigation.selectedItemId = R.id.ergebnisseFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        assertTrue(navigation.menu.findItem(R.id.ergebnisseFragment).isChecked)
        // The link also runs the other way: turning the pager to page 1 checks the locomotive
        // item.
        pager.currentItem = 1
        assertTrue(navigation.menu.findItem(R.id.lokFragment).isChecked)
    }

    private fun MainActivity.page() = findViewById<ViewPager>(R.id.viewPager).currentItem

    /** The example: Wagenzug 1000 t, 650 m, P 1000; Lok 84 t, 19 m, G 73, P 89. */
    private fun MainActivity.typeExample() {
        type(R.id.wagenzugGewichtInput, "1000")
        type(R.id.wagenzugLaengeInput, "650")
        type(R.id.wagenzugBremsgewichtPInput, "1000")
        // Weiter turns to the locomotive page, index 1; the wagon G field is left blank on
        // purpose.
        findViewById<TextView>(R.id.btnWeiter).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, page())
        type(R.id.lokGewichtInput, "84")
        type(R.id.lokLaengeInput, "19")
        type(R.id.lokBremsgewichtGInput, "73")
        type(R.id.lokBremsgewichtPInput, "89")
    }

    @Test
    fun typedTrainAndLocomotiveGiveTheBrakeSheet() {
        val activity = launch().get()
        activity.typeExample()
        activity.findViewById<TextView>(R.id.btnBerechne).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, activity.page())
        // Worked example: weight 1000 + 84 = 1084 and length 650 + 19 = 669. Wagon P at 650 m
        // loses 10%, giving 900. With 1000 t of wagons the loco is in G, and 73 - 25% = 54.75
        // truncates to 54. Braking is 954, and 95400 / 1084 = 88.0 gives BRH 88.
        assertTrue(activity.text(R.id.gesamtGewichtView).contains("1084"))
        assertTrue(activity.text(R.id.gesamtLaengeView).contains("669"))
        assertTrue(activity.text(R.id.wagenzugBremsgewichtView).contains("900"))
        assertTrue(activity.text(R.id.lokBremsgewichtView).contains("54"))
        assertTrue(activity.text(R.id.gesamtBremsgewichtView).contains("954"))
        assertEquals("BRH: 88", activity.text(R.id.bremshundertstelView))
        assertTrue(activity.text(R.id.abzuegeView).contains("Wagenzugbremsgew. P: 1000 - 10% = 900"))
        assertTrue(activity.text(R.id.abzuegeView).contains("Lokbremsgew.: 73 - 25% = 54"))
        assertEquals("Einzustellende Bremsstellung:\nLok in G,\nWagenzug in P", activity.text(R.id.bremsstellungView))
        // 1000 t stays below the 1601 t from which MainRepositoryTest expects a warning, so the
        // warning text is empty.
        assertEquals("", activity.text(R.id.warnungView))
    }

    @Test
    fun lastCalculationIsKeptAndNeueBerechnungClearsIt() {
        // The example is typed but Berechne is never pressed; the first activity is only paused
        // and stopped before the second launch.
        val first = launch()
        first.get().typeExample()
        first.pause().stop()

        val second = launch()
        val activity = second.get()
        // The relaunch still opens on the results page with BRH 88, so the typed values outlived
        // the first activity.
        assertEquals(2, activity.page())
        assertEquals("BRH: 88", activity.text(R.id.bremshundertstelView))
        activity.setItem(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1000", activity.text(R.id.wagenzugGewichtInput))
        // The wagon G field was never typed, so it comes back empty rather than as "0".
        assertEquals("", activity.text(R.id.wagenzugBremsgewichtGInput))
        activity.setItem(2)
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TextView>(R.id.btnNeueBerechnung).performClick()
        // Neue Berechnung finishes this activity and starts another one; that started intent is
        // picked up and set up by hand below.
        assertTrue(activity.isFinishing)
        val restart = shadowOf(activity).nextStartedActivity
        val fresh = Robolectric.buildActivity(MainActivity::class.java, restart).setup()
        second.pause().stop()
        assertEquals(0, fresh.get().page())
        assertEquals("", fresh.get().text(R.id.wagenzugGewichtInput))
        fresh.pause().stop()
        // Even after the fresh activity is stopped, a plain launch opens on page 0, so the cleared
        // state is the one that was kept.
        assertEquals(0, launch().get().page())
    }

    @Test
    fun tapBesideTheFieldsHidesTheKeyboard() {
        val activity = launch().get()
        val field = activity.findViewById<EditText>(R.id.wagenzugGewichtInput)
        val keyboard = shadowOf(activity.getSystemService(InputMethodManager::class.java))
        activity.getSystemService(InputMethodManager::class.java).showSoftInput(field, 0)
        assertTrue(keyboard.isSoftInputVisible)
        (field.parent as View).performClick()
        assertFalse(keyboard.isSoftInputVisible)
    }

    private fun MainActivity.choose(itemId: Int) {
        // The PopupMenu only supplies an empty Menu. The activity's own create and prepare
        // callbacks fill it and set its checked states before the item is selected, as they would
        // be before a real selection.
        val menu = PopupMenu(this, null).menu
        onCreateOptionsMenu(menu)
        onPrepareOptionsMenu(menu)
        onOptionsItemSelected(menu.findItem(itemId))
    }

    @Test
    fun darkModeIsStoredAndRestartsInDarkTheme() {
        val activity = launch().get()
        // Toggling dark mode stores the night flag and finishes the activity; the restart intent
        // is then built into the dark activity.
        activity.choose(R.id.menu_dark_mode)
        assertTrue(SharedPreference(activity).getNightModeState())
        assertTrue(activity.isFinishing)
        val dark = Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals(R.style.DarkTheme, dark.themeResId)
        val menu = PopupMenu(dark, null).menu
        dark.onCreateOptionsMenu(menu)
        dark.onPrepareOptionsMenu(menu)
        // The prepared menu must show the stored state as a checked item.
        assertTrue(menu.findItem(R.id.menu_dark_mode).isChecked)

        // Toggling again stores false, and the restart comes back with the light AppTheme.
        dark.choose(R.id.menu_dark_mode)
        assertFalse(SharedPreference(dark).getNightModeState())
        val light = Robolectric.buildActivity(MainActivity::class.java, shadowOf(dark).nextStartedActivity).setup().get()
        assertEquals(R.style.AppTheme, light.themeResId)
    }

    @Test
    fun haftungsausschlussAndImpressumShowTheirTexts() {
        val activity = launch().get()
        activity.choose(R.id.menu_haftung)
        val haftung = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(haftung.findViewById<TextView>(android.R.id.message).text.contains("keinerlei Haftung"))
        haftung.dismiss()

        activity.choose(R.id.menu_impressum)
        val message = ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(android.R.id.message)
        // The Impressum message needs a LinkMovementMethod, or its single URL span could not be
        // tapped.
        assertTrue(message.movementMethod is LinkMovementMethod)
        val link = (message.text as Spanned).getSpans(0, message.text.length, URLSpan::class.java).single()
        assertEquals("https://icons8.com", link.url)
    }
}
