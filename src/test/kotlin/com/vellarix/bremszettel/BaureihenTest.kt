/*
 * Robolectric checks of the Baureihen data and screens. They cover the six entries written on
 * first start, the Lok page's spinner filling the locomotive inputs, and the move of rows from the
 * old SQLite helper into Room. They also cover adding, changing, swiping away and restoring rows
 * in BaureihenVerwalten through the BaureiheHinzufuegenAendern form. Asynchronous results are
 * awaited with waitFor on a condition. store, list and fillForm set up rows and drive the list and
 * the form the way a user would.
 */
package com.vellarix.bremszettel

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.vellarix.bremszettel.activities.BaureiheHinzufuegenAendern
import com.vellarix.bremszettel.activities.BaureihenVerwalten
import com.vellarix.bremszettel.fragments.LokFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class BaureihenTest {

    @After
    fun tearDown() = endProcess()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun firstStartWritesSixBaureihenOnceAndPickingOneFillsTheLocomotive() {
        val first = launch()
        val activity = first.get()
        activity.setItem(1)
        val spinner = activity.findViewById<Spinner>(R.id.baureihenSpinner)
        // Seven entries: the six written rows plus one more at position 0, which is why BR 189
        // sits at position 4. With a single migrated row the count is 2.
        waitFor { spinner.adapter?.count == 7 }
        assertEquals("BR 189", spinner.adapter.getItem(4))
        spinner.setSelection(4)
        waitFor { activity.text(R.id.lokGewichtInput) == "87" }
        assertEquals("20", activity.text(R.id.lokLaengeInput))
        assertEquals("79", activity.text(R.id.lokBremsgewichtGInput))
        assertEquals("93", activity.text(R.id.lokBremsgewichtPInput))
        first.pause().stop()

        // A second launch must still count 7, not 13, which shows the six rows were not written
        // again. It must also come back with position 4 selected.
        val again = launch().get()
        again.setItem(1)
        val restored = again.findViewById<Spinner>(R.id.baureihenSpinner)
        waitFor { restored.adapter?.count == 7 }
        assertEquals(4, restored.selectedItemPosition)
    }

    @Test
    fun lokPageObservesTheListOnlyWhileItsViewLivesAndTakesARowWithoutAView() {
        val activity = launch().get()
        val pages = activity.supportFragmentManager
        val lok = pages.fragments.first { it is LokFragment }
        val alleBaureihen = ViewModelProvider(activity).get(BaureihenViewModel::class.java).alleBaureihen
        // The spinner's list observer follows the view's life. Detaching the fragment destroys its
        // view and must leave alleBaureihen without observers, and attaching rebuilds the view and
        // observes again.
        assertTrue(alleBaureihen.hasObservers())
        pages.beginTransaction().detach(lok).commitNow()
        assertFalse(alleBaureihen.hasObservers())
        pages.beginTransaction().attach(lok).commitNow()

        val spinner = activity.findViewById<Spinner>(R.id.baureihenSpinner)
        waitFor { spinner.adapter?.count == 7 }
        // Calling the listener directly with a null view checks that a selection needs only the
        // position, here 5, which must fill in a weight of 83.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, 5, 5L)
        waitFor { activity.text(R.id.lokGewichtInput) == "83" }
    }

    @Test
    fun rowsOfTheOldDatabaseAreCopiedIntoRoomAndRemoved() {
        val context = RuntimeEnvironment.getApplication()
        val old = DatabaseHelper(context)
        // A row in the old table's column layout. After launch the spinner shows only this row, at
        // position 1, and the old table must be left empty.
        old.writableDatabase.insert(DatabaseHelper.TABLE_NAME, null, ContentValues().apply {
            put("NAME", "BR 101"); put("GEWICHT", 87); put("LAENGE", 19)
            put("BREMSGEWICHT_G", 70); put("BREMSGEWICHT_P", 90)
        })
        val activity = launch().get()
        activity.setItem(1)
        val spinner = activity.findViewById<Spinner>(R.id.baureihenSpinner)
        waitFor { spinner.adapter?.count == 2 }
        assertEquals("BR 101", spinner.adapter.getItem(1))
        old.getAllData().use { assertEquals(0, it.count) }
    }

    /** Room refuses the main thread. */
    private fun store(baureihe: Baureihe) = thread {
        // join waits for the insert, so the row exists before any list is opened.
        BremszettelDatabase.getInstance(RuntimeEnvironment.getApplication())!!.baureihenDao().insert(baureihe)
    }.join()

    private fun list(): BaureihenVerwalten =
        Robolectric.buildActivity(BaureihenVerwalten::class.java).setup().get()

    private fun BaureihenVerwalten.rows() = findViewById<RecyclerView>(R.id.recyclerView)

    private fun BaureihenVerwalten.shown(position: Int) =
        (rows().findViewHolderForAdapterPosition(position)?.itemView as TextView?)?.text?.toString() ?: ""

    /** Fills the form the list started, confirms with "Ja" and hands its result back to the list. */
    private fun BaureihenVerwalten.fillForm(vararg values: String) {
        // Takes the intent the list started, so the form is built with the same extras, such as
        // the name of a tapped row.
        val request = shadowOf(this).nextStartedActivityForResult
        val form = Robolectric.buildActivity(BaureiheHinzufuegenAendern::class.java, request.intent).setup().get()
        // zip stops at the shorter list: fillForm("BR 182", "88") sets only the name and the
        // weight and leaves the other three fields with whatever text the form already had.
        listOf(R.id.nameInput, R.id.gewichtInput, R.id.laengeInput, R.id.bremsgewichtGInput, R.id.bremsgewichtPInput)
            .zip(values).forEach { (id, value) -> form.findViewById<EditText>(id).setText(value) }
        form.findViewById<View>(R.id.btnHinzufuegen).performClick()
        // The add button first asks for confirmation, and Ja is the positive button. Idling the
        // main looper runs the work posted by that click before the form is checked for finishing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(form.isFinishing)
        // Delivers the form's result code and intent to the list as the reply to the original
        // request.
        shadowOf(this).receiveResult(request.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
    }

    @Test
    fun addingThroughTheFormPutsANewRowInTheList() {
        val activity = list()
        activity.findViewById<View>(R.id.btnBaureiheHinzufuegen).performClick()
        activity.fillForm("BR 101", "87", "19", "70", "90")
        assertEquals("Baureihe \"BR 101\" hinzugefügt", ShadowToast.getTextOfLatestToast())
        waitFor { activity.shown(0).contains("BR 101") }
        assertTrue(activity.shown(0).contains("Bremsgewicht in P: 90"))
    }

    @Test
    fun tappingARowOpensItFilledInAndSavesTheChange() {
        store(Baureihe("BR 182", 86, 20, 67, 67))
        val activity = list()
        waitFor { activity.shown(0).contains("BR 182") }
        activity.rows().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val request = shadowOf(activity).peekNextStartedActivityForResult().intent
        // The tapped row's name travels in EXTRA_NAME.
        assertEquals("BR 182", request.getStringExtra(BaureiheHinzufuegenAendern.EXTRA_NAME))
        activity.fillForm("BR 182", "88")
        assertEquals("Baureihe \"BR 182\" geändert", ShadowToast.getTextOfLatestToast())
        waitFor { activity.shown(0).contains("Gewicht: 88") }
        // Still one row: the change must update BR 182 in place, not add a second row.
        assertEquals(1, activity.rows().adapter!!.itemCount)
    }

    @Test
    fun swipeDeletesARowAndRueckgaengigPutsItBack() {
        store(Baureihe("BR 185", 84, 19, 77, 90))
        val activity = list()
        waitFor { activity.shown(0).contains("BR 185") }
        // ItemTouchHelper adds itself as the RecyclerView's first item decoration. Its callback is
        // private, so it is read by reflection and onSwiped is called directly instead of
        // simulating a drag.
        val touchHelper = activity.rows().getItemDecorationAt(0) as ItemTouchHelper
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback")
            .apply { isAccessible = true }.get(touchHelper) as ItemTouchHelper.Callback
        callback.onSwiped(activity.rows().findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        // The row must leave the list before the snackbar's action, the undo, is tapped.
        waitFor { activity.rows().adapter!!.itemCount == 0 }
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        waitFor { activity.shown(0).contains("BR 185") }
    }

    @Test
    fun formButtonWaitsForAllFiveFieldsAndTapBesideHidesTheKeyboard() {
        val form = Robolectric.buildActivity(BaureiheHinzufuegenAendern::class.java).setup().get()
        val button = form.findViewById<View>(R.id.btnHinzufuegen)
        val fields = listOf(R.id.nameInput, R.id.gewichtInput, R.id.laengeInput, R.id.bremsgewichtGInput, R.id.bremsgewichtPInput)
            .map { form.findViewById<EditText>(it) }
        // The button stays disabled until all five fields have text, and a name of only spaces
        // counts as empty again.
        assertFalse(button.isEnabled)
        fields.take(4).forEach { it.setText("1") }
        assertFalse(button.isEnabled)
        fields[4].setText("1")
        assertTrue(button.isEnabled)
        fields[0].setText("  ")
        assertFalse(button.isEnabled)

        val keyboard = form.getSystemService(InputMethodManager::class.java)
        keyboard.showSoftInput(fields[0], 0)
        (fields[0].parent as View).performClick()
        assertFalse(shadowOf(keyboard).isSoftInputVisible)

        fields[0].setText("BR 101")
        button.performClick()
        // Answering the confirmation with the negative button must still finish the form, but with
        // no result intent set.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(form.isFinishing)
        assertNull(shadowOf(form).resultIntent)
    }
}
