/*
 * Shows a form for adding or editing a Baureihe with a name and four whole-number values: weight,
 * length, and the G and P brake weights. When the starting intent carries EXTRA_ID, the form is
 * prefilled from the same extras. A shared TextWatcher enables the save button only while all five
 * fields hold non-blank text. The button opens a confirmation dialog. On "Ja", the values are
 * returned to the caller through an OK result intent that uses the same extra keys.
 */
package com.vellarix.bremszettel.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.vellarix.bremszettel.R
import com.vellarix.bremszettel.SharedPreference
import com.vellarix.bremszettel.databinding.ActivityBaureiheHinzufuegenAendernBinding

class BaureiheHinzufuegenAendern : AppCompatActivity() {

    private lateinit var binding: ActivityBaureiheHinzufuegenAendernBinding
    private lateinit var sharedPreference: SharedPreference

    companion object {
        /**
         * These keys are used both for reading the incoming intent and for writing the result
         * intent, so the caller must use the same constants on both sides.
         */
        const val EXTRA_ID = "com.vellarix.bremszettel.activities.EXTRA_ID"
        const val EXTRA_NAME = "com.vellarix.bremszettel.activities.EXTRA_NAME"
        const val EXTRA_GEWICHT = "com.vellarix.bremszettel.activities.EXTRA_GEWICHT"
        const val EXTRA_LAENGE = "com.vellarix.bremszettel.activities.EXTRA_LAENGE"
        const val EXTRA_BREMSGEWICHT_G = "com.vellarix.bremszettel.activities.EXTRA_BREMSGEWICHT_G"
        const val EXTRA_BREMSGEWICHT_P = "com.vellarix.bremszettel.activities.EXTRA_BREMSGEWICHT_P"
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Shared Preferences für Nachtmodus
        sharedPreference = SharedPreference(this)
        // The theme is applied before super.onCreate and setContentView, because views inflated
        // afterwards would not pick it up.
        if (sharedPreference.getNightModeState()) {
            setTheme(R.style.DarkTheme)
        } else {
            setTheme(R.style.AppTheme)
        }

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_baureihe_hinzufuegen_aendern)


        // Zeige die Werbe-Banner an
        MobileAds.initialize(this)

        val adRequest = AdRequest.Builder().build()
        binding.adViewHinzufuegenAendern.loadAd(adRequest)

        // Befülle Views beim Aufruf zur Baureihe ändern
        // If-Abfrage, um zu prüfen, welche Ansicht benötigt wird
        val message: String
        // The presence of EXTRA_ID alone selects edit mode. An intent carrying only a name and
        // values still opens the add view.
        if (intent.hasExtra(EXTRA_ID)) {
            val name = intent.getStringExtra(EXTRA_NAME)
            setTitle("Baureihe $name ändern")
            binding.nameInput.setText(name)
            // A missing numeric extra falls back to 0, so the field shows "0" rather than staying
            // empty.
            binding.gewichtInput.setText(intent.getIntExtra(EXTRA_GEWICHT, 0).toString())
            binding.laengeInput.setText(intent.getIntExtra(EXTRA_LAENGE, 0).toString())
            binding.bremsgewichtGInput.setText(intent.getIntExtra(EXTRA_BREMSGEWICHT_G, 0).toString())
            binding.bremsgewichtPInput.setText(intent.getIntExtra(EXTRA_BREMSGEWICHT_P, 0).toString())
            binding.btnHinzufuegen.text = "Speichern"
            // The fields are filled before the watchers are attached, so no watcher runs for the
            // prefill. The button is enabled here directly instead.
            binding.btnHinzufuegen.isEnabled = true
            message = "Änderungen speichern?"
        } else {
            setTitle("Baureihe hinzufügen")
            message = "Baureihe hinzufügen?"
        }

        // Attaching the listeners after the prefill keeps setText from triggering the enable check
        // during setup.
        binding.nameInput.addTextChangedListener(textWatcher)
        binding.gewichtInput.addTextChangedListener(textWatcher)
        binding.laengeInput.addTextChangedListener(textWatcher)
        binding.bremsgewichtGInput.addTextChangedListener(textWatcher)
        binding.bremsgewichtPInput.addTextChangedListener(textWatcher)

        // The lambda captures message, which was chosen once in onCreate, so the dialog text
        // matches the mode.
        binding.btnHinzufuegen.setOnClickListener{
            val builder = AlertDialog.Builder(this)
            // Display a message on alert dialog
            builder.setMessage(message)
            // The dialog can't be dismissed by tapping outside or pressing Back. "Nein" finishes
            // without calling setResult, so the caller receives the activity's default canceled
            // result.
            builder.setCancelable(false)
            // Set a positive button and its click listener on alert dialog
            builder.setPositiveButton("Ja"){dialog, which ->
                baureiheSpeichern()
            }
            // Display a negative button on alert dialog
            builder.setNegativeButton("Nein"){dialog,which ->
                finish()
            }
            val dialog: AlertDialog = builder.create()
            // Display the alert dialog on app interface
            dialog.show()
        }
    }

    // Wird aufgerufen, wenn der Benutzer den Speichervorgang bestätigt hat
    internal fun baureiheSpeichern() {
        val name = binding.nameInput.text.toString()
        // The values are parsed to Int so that they match the getIntExtra reads on the receiving
        // side.
        val gewicht = binding.gewichtInput.text.toString().toInt()
        val laenge = binding.laengeInput.text.toString().toInt()
        val bremsgewichtG = binding.bremsgewichtGInput.text.toString().toInt()
        val bremsgewichtP = binding.bremsgewichtPInput.text.toString().toInt()

        val data = Intent()
        data.putExtra(EXTRA_NAME, name)
        data.putExtra(EXTRA_GEWICHT, gewicht)
        data.putExtra(EXTRA_LAENGE, laenge)
        data.putExtra(EXTRA_BREMSGEWICHT_G, bremsgewichtG)
        data.putExtra(EXTRA_BREMSGEWICHT_P, bremsgewichtP)

        // Prüfe, ob Ansicht zur Änderung vorliegt, um Daten optional anzuhängen
        val id = intent.getIntExtra(EXTRA_ID, -1)

        // A value of -1 means no ID came in, which is add mode. The result then omits EXTRA_ID,
        // and the caller can tell a new entry from an edit by its absence.
        if (id != -1) {
            data.putExtra(EXTRA_ID, id)
        }

        setResult(Activity.RESULT_OK, data)
        this.finish()
    }

    // Überprüfe ständig die Länge des Inputs mittels Textwatcher
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        // Every field is rechecked on each change, not just the edited one. Trimming makes
        // whitespace-only input count as empty. For example, a name of "  " with all four numbers
        // filled leaves the button disabled.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val nameInput = binding.nameInput.text.toString().trim()
            val gewichtInput = binding.gewichtInput.text.toString().trim()
            val laengeInput = binding.laengeInput.text.toString().trim()
            val bremsgewichtGInput = binding.bremsgewichtGInput.text.toString().trim()
            val bremsgewichtPInput = binding.bremsgewichtPInput.text.toString().trim()

            binding.btnHinzufuegen.isEnabled = !(nameInput.isEmpty() || gewichtInput.isEmpty() || laengeInput.isEmpty()
                    || bremsgewichtGInput.isEmpty() || bremsgewichtPInput.isEmpty())
        }

        override fun afterTextChanged(s: Editable) {}
    }

    // Verbirgt die Tastatur
    fun hideKeyboard(view: View) {
        // The keyboard is hidden for the window that owns the given view, with no extra flags.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
