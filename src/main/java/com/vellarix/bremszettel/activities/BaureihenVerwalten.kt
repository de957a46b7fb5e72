/*
 * Shows the stored Baureihen as a list from the view model's live data and lets the user add, edit
 * and delete them. Adding and editing both open BaureiheHinzufuegenAendern for a result.
 * onActivityResult tells the two apart by request code, rebuilds a Baureihe from the returned
 * extras and passes it to the view model's insert or update. A swipe deletes an entry directly
 * through the view model. A local list mirrors each observed list so that item taps can read
 * fields by position. The theme comes from the saved night-mode flag, and a banner ad is loaded
 * into the layout.
 */
package com.vellarix.bremszettel.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.material.snackbar.Snackbar
import com.vellarix.bremszettel.Baureihe
import com.vellarix.bremszettel.BaureihenAdapter
import com.vellarix.bremszettel.BaureihenViewModel
import com.vellarix.bremszettel.R
import com.vellarix.bremszettel.SharedPreference
import com.vellarix.bremszettel.databinding.ActivityBaureihenVerwaltenBinding

class BaureihenVerwalten : AppCompatActivity(), BaureihenAdapter.OnItemClickListener {

    companion object {
        /**
         * The two request codes are the only way onActivityResult can tell an add result from an
         * edit result, so they must stay distinct.
         */
        const val BAUREIHE_HINZUFUEGEN_REQUEST = 1
        const val BAUREIHE_AENDERN_REQUEST = 2
    }

    lateinit var binding: ActivityBaureihenVerwaltenBinding
    lateinit var baureihenViewModel: BaureihenViewModel

    /**
     * This copy holds the same entries in the same order as the adapter's last submitted list, so
     * onItemClick can index it with an adapter position.
     */
    private lateinit var baureihenList: ArrayList<Baureihe>
    private lateinit var sharedPreference: SharedPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        sharedPreference = SharedPreference(this)
        // The theme must be set before super.onCreate and before the layout is inflated, otherwise
        // the views are built with the default theme.
        if (sharedPreference.getNightModeState()) setTheme(R.style.DarkTheme)
        else setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_baureihen_verwalten)
        title = "Baureihen verwalten"

        MobileAds.initialize(this)
        val adRequest = AdRequest.Builder().build()
        binding.adViewVerwalten.loadAd(adRequest)

        binding.btnBaureiheHinzufuegen.setOnClickListener {
            val intent = Intent(this@BaureihenVerwalten, BaureiheHinzufuegenAendern::class.java)
            startActivityForResult(intent, BAUREIHE_HINZUFUEGEN_REQUEST)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@BaureihenVerwalten)
            setHasFixedSize(false)
            val adapter = BaureihenAdapter(this@BaureihenVerwalten)
            binding.recyclerView.adapter = adapter

            // The provider ties the view model to this activity, so the observer below receives
            // its data as long as the activity lives.
            baureihenViewModel = ViewModelProvider(this@BaureihenVerwalten).get(BaureihenViewModel::class.java)
            baureihenList = ArrayList()
            baureihenViewModel.alleBaureihen.observe(this@BaureihenVerwalten, Observer { baureihen ->
                adapter.submitList(baureihen)
                // The mirror list is cleared and refilled on every emission, so it never holds
                // entries deleted since the previous update.
                baureihenList.clear()
                for (baureihe in baureihen) {
                    baureihenList.add(baureihe)
                }
            })

            // Swiping an entry left or right deletes it, with an undo action in the snackbar
            ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

                // Returning false disables reordering; the callback's drag directions are 0
                // anyway.
                override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                    return false
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // The entry is read from the adapter before deleting, so the undo listener
                    // still holds the full object after the row disappears.
                    val geloeschteBaureihe = adapter.getBaureiheAt(viewHolder.adapterPosition)
                    baureihenViewModel.delete(geloeschteBaureihe)
                    val name = geloeschteBaureihe.name
                    Snackbar.make(binding.recyclerView, "Baureihe \"$name\" gelöscht.", Snackbar.LENGTH_LONG)
                        .setAction("Rückgängig", object : View.OnClickListener {
                            override fun onClick(it: View?) {
                                // Undo re-inserts the captured object through the same view model;
                                // the observer then refreshes both the adapter and the mirror
                                // list.
                                baureihenViewModel.insert(geloeschteBaureihe)
                                Snackbar.make(binding.recyclerView, "Löschen rückgängig gemacht.", Snackbar.LENGTH_SHORT).show()
                            }
                        }).show()
                }
            }).attachToRecyclerView(binding.recyclerView)
        }
    }

    override fun onItemClick(position: Int) {
        val intent = Intent(this, BaureiheHinzufuegenAendern::class.java).apply {
            // All six fields come from the mirror list at the tapped position. The id is what lets
            // the result be written back as an update rather than a new row.
            putExtra(BaureiheHinzufuegenAendern.EXTRA_ID, baureihenList[position].id)
            putExtra(BaureiheHinzufuegenAendern.EXTRA_NAME, baureihenList[position].name)
            putExtra(BaureiheHinzufuegenAendern.EXTRA_GEWICHT, baureihenList[position].gewicht)
            putExtra(BaureiheHinzufuegenAendern.EXTRA_LAENGE, baureihenList[position].laenge)
            putExtra(BaureiheHinzufuegenAendern.EXTRA_BREMSGEWICHT_G, baureihenList[position].bremsgewicht_g)
            putExtra(BaureiheHinzufuegenAendern.EXTRA_BREMSGEWICHT_P, baureihenList[position].bremsgewicht_p)
        }
        startActivityForResult(intent, BAUREIHE_AENDERN_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == BAUREIHE_HINZUFUEGEN_REQUEST && resultCode == RESULT_OK -> {
                // A RESULT_OK from the add screen must carry a name, or the double-bang throws.
                // Missing numbers fall back to 0.
                val name = data!!.getStringExtra(BaureiheHinzufuegenAendern.EXTRA_NAME)!!
                val gewicht = data.getIntExtra(BaureiheHinzufuegenAendern.EXTRA_GEWICHT, 0)
                val laenge = data.getIntExtra(BaureiheHinzufuegenAendern.EXTRA_LAENGE, 0)
                val bremsgewichtG = data.getIntExtra(BaureiheHinzufuegenAendern.EXTRA_BREMSGEWICHT_G, 0)
                val bremsgewichtP = data.getIntExtra(BaureiheHinzufuegenAendern.EXTRA_BREMSGEWICHT_P, 0)

                val neueBaureihe = Baureihe(name, gewicht, laenge, bremsgewichtG, bremsgewichtP)
                baureihenViewModel.insert(neueBaureihe)

                showToast("Baureihe \"$name\" hinzugefügt")
            }
            requestCode == BAUREIHE_AENDERN_REQUEST && resultCode == RESULT_OK -> {
                // -1 marks a result without an id; without an id the update could not target a
                // stored row, so the method stops here.
                val id = data!!.getIntExtra(BaureiheHinzufuegenAendern.EXTRA_ID, -1)
                if (id == -1) {
                    showToast("Baureihe konnte nicht geändert werden.")
                    return
                }

                val name = data.getStringExtra(BaureiheHinzufuegenAendern.EXTRA_NAME)!!
                val gewicht = data.getIntExtra(BaureiheHinzufuegenAendern.EXTRA_GEWICHT, 0)
                val laenge = data.getIntExtra(BaureiheHinzufuegenAendern.EXTRA_LAENGE, 0)
                val bremsgewichtG = data.getIntExtra(BaureiheHinzufuegenAendern.EXTRA_BREMSGEWICHT_G, 0)
                val bremsgewichtP = data.getIntExtra(BaureiheHinzufuegenAendern.EXTRA_BREMSGEWICHT_P, 0)

                val geaenderteBaureihe = Baureihe(name, gewicht, laenge, bremsgewichtG, bremsgewichtP)
                // The id is assigned after construction so that update addresses the existing row,
                // for example id 7 replaces row 7.
                geaenderteBaureihe.id = id
                baureihenViewModel.update(geaenderteBaureihe)

                showToast("Baureihe \"$name\" geändert")

            }
            else -> {
                // Every other case reaches this branch, including any result that is not RESULT_OK
                // from either screen.
                showToast("Speichern fehlgeschlagen")
            }
        }
    }

    private fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    // Recreate the screen when returning to it
    override fun onRestart() {
        super.onRestart()
        finish()
        // The activity's own launching intent starts a fresh copy, and its onCreate reads the
        // night-mode flag again.
        startActivity(intent)
    }

}
