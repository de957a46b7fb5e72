/*
 * Hosts the app's three pages in a swipeable pager that stays in step with a bottom navigation
 * bar, applies the stored light or dark theme, and shows a banner ad. On creation it seeds six
 * default series through BaureihenViewModel when a first start finds the DatabaseHelper table
 * empty. On any start it also moves rows still left in that table into BaureihenViewModel and then
 * clears the table. The pager and bottom bar drive each other: taps set the pager page, and page
 * changes set which item is checked. The options menu opens series management, switches the theme
 * by restarting the activity, and shows two information dialogs.
 */
package com.vellarix.bremszettel.activities

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.vellarix.bremszettel.Baureihe
import com.vellarix.bremszettel.BaureihenViewModel
import com.vellarix.bremszettel.DatabaseHelper
import com.vellarix.bremszettel.MainViewModel
import com.vellarix.bremszettel.R
import com.vellarix.bremszettel.SharedPreference
import com.vellarix.bremszettel.databinding.ActivityMainBinding
import com.vellarix.bremszettel.fragments.ErgebnisseFragment
import com.vellarix.bremszettel.fragments.LokFragment
import com.vellarix.bremszettel.fragments.WagenzugFragment

/**
 * Deprecation warnings are suppressed for the whole activity, which uses
 * FragmentStatePagerAdapter, ViewPager and setOnNavigationItemSelectedListener.
 */
@Suppress("DEPRECATION")
class MainActivity : AppCompatActivity() {

    /**
     * Generated from activity_main and set only in onCreate, so no method that uses it may run
     * before that.
     */
    private lateinit var binding: ActivityMainBinding

    private lateinit var mainViewModel: MainViewModel
    private lateinit var baureihenViewModel: BaureihenViewModel

    /**
     * Created first in onCreate because the theme has to be chosen from it; the options menu and
     * the dark mode toggle also read it.
     */
    private lateinit var sharedPreference: SharedPreference

    /**
     * Older storage of series rows; onCreate reads it once, copies its rows into
     * baureihenViewModel and then empties it.
     */
    private lateinit var meineDatenbank: DatabaseHelper

    /**
     * Bottom bar item checked for the current page; it is null until the first page change, and
     * while it is null onPageSelected unchecks item 0 instead.
     */
    private var prevMenuItem: MenuItem? = null

    /**
     * Created once per onCreate and handed to the pager adapter in this order, which must match
     * bottom bar items 0 to 2.
     */
    private lateinit var wagenzugFragment: WagenzugFragment
    private lateinit var lokFragment: LokFragment
    private lateinit var ergebnisseFragment: ErgebnisseFragment

    override fun onCreate(savedInstanceState: Bundle?) {

        // The theme must be set before super.onCreate and before the layout is inflated, so the
        // preference object is created first.
        sharedPreference = SharedPreference(this)
        if (sharedPreference.getNightModeState()) {
            setTheme(R.style.DarkTheme)
        } else {
            setTheme(R.style.AppTheme)
        }

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this,R.layout.activity_main)

        // Scoped to this activity, so the same instance survives configuration changes; its stored
        // values are adjusted at the end of onCreate.
        mainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)

        // Initializes the ads library before the banner from the layout loads its first request.
        MobileAds.initialize(this)


        val adRequest = AdRequest.Builder().build()
        binding.adViewMain.loadAd(adRequest)

        baureihenViewModel = ViewModelProvider(this).get(BaureihenViewModel::class.java)
        meineDatenbank = DatabaseHelper(this)
        // Cursor over every row of the older table; it stays open through the seeding and copy
        // steps and is closed after them.
        val alleDaten = meineDatenbank.getAllData()

        // Defaults are seeded only on a first start whose older table is empty; a first start that
        // finds rows gets those rows from the copy below instead.
        if (sharedPreference.getFirstAppStart()) {
            if (alleDaten.count == 0) {

                baureihenViewModel.insert(
                    Baureihe(
                        "BR 182",
                        86,
                        20,
                        67,
                        67
                    )
                )

                baureihenViewModel.insert(
                    Baureihe(
                        "BR 185",
                        84,
                        19,
                        77,
                        90
                    )
                )

                baureihenViewModel.insert(
                    Baureihe(
                        "BR 186",
                        84,
                        19,
                        73,
                        89
                    )
                )

                baureihenViewModel.insert(
                    Baureihe(
                        "BR 189",
                        87,
                        20,
                        79,
                        93
                    )
                )

                baureihenViewModel.insert(
                    Baureihe(
                        "BR 192",
                        83,
                        19,
                        70,
                        92
                    )
                )

                baureihenViewModel.insert(
                    Baureihe(
                        "BR 193",
                        89,
                        19,
                        72,
                        95
                    )
                )
            }
        }
            // Cleared on every start, not only after seeding, so the defaults are inserted at most
            // once.
            sharedPreference.setFirstAppStart(false)

            // Runs on any start, first or not, while the older table still holds rows.
            if (alleDaten.count != 0) {

                val id = ArrayList<String>()
                val name = ArrayList<String>()
                val gewicht = ArrayList<String>()
                val laenge = ArrayList<String>()
                val bremsgewichtG = ArrayList<String>()
                val bremsgewichtP = ArrayList<String>()

                // Columns are read by position: 0 id, 1 name, 2 weight, 3 length, 4 and 5 the two
                // brake weights. The id list only sets how many rows the loop below copies.
                while (alleDaten.moveToNext()) {
                    id.add(alleDaten.getString(0))
                    name.add(alleDaten.getString(1))
                    gewicht.add(alleDaten.getString(2))
                    laenge.add(alleDaten.getString(3))
                    bremsgewichtG.add(alleDaten.getString(4))
                    bremsgewichtP.add(alleDaten.getString(5))
                }

                // Each row becomes one Baureihe with its numbers parsed from text, so a stored
                // weight of "86" becomes the Int 86.
                var i = 0
                while (i < id.size) {
                    baureihenViewModel.insert(
                        Baureihe(
                            name[i],
                            gewicht[i].toInt(),
                            laenge[i].toInt(),
                            bremsgewichtG[i].toInt(),
                            bremsgewichtP[i].toInt()))
                    i++
                }
                // Emptying the older table after the copy keeps the next start from copying the
                // same rows again.
                meineDatenbank.deleteAllData()

        }
        alleDaten.close()

        wagenzugFragment = WagenzugFragment()
        lokFragment = LokFragment()
        ergebnisseFragment = ErgebnisseFragment()

        // A tap only moves the pager; returning false leaves the checked state to onPageSelected,
        // which also handles swipes.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.wagenzugFragment -> binding.viewPager.currentItem = 0
                R.id.lokFragment -> binding.viewPager.currentItem = 1
                R.id.ergebnisseFragment -> binding.viewPager.currentItem = 2
            }
            false
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Unchecks the last checked item, or item 0 on the first change when none is recorded
            // yet, then checks the item at the page position; swiping to page 2 checks menu item
            // 2.
            override fun onPageSelected(position: Int) {
                if (prevMenuItem != null) {
                    prevMenuItem!!.isChecked = false
                } else {
                    binding.bottomNavigationView.menu.getItem(0).isChecked = false
                }
                binding.bottomNavigationView.menu.getItem(position).isChecked = true
                prevMenuItem = binding.bottomNavigationView.menu.getItem(position)
            }
        })

        // Fragments are added in page order 0, 1, 2 before the adapter is attached to the pager.
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(wagenzugFragment)
        adapter.addFragment(lokFragment)
        adapter.addFragment(ergebnisseFragment)
        binding.viewPager.adapter = adapter
        // Opens on page 0 unless the check below moves it to page 2.
        setItem(0)

        val letzteBerechnung = sharedPreference.getLetzteBerechnung()
        // The app opens on the results page only when the saved calculation has values 0 and 1
        // neither "0" nor empty, and value 2 or 3 set, that is neither "0" nor empty.
        if (letzteBerechnung[0] != "0"
            && letzteBerechnung[1] != "0"
            &&
            (letzteBerechnung[2] != "0" && letzteBerechnung[2] != ""
                    || letzteBerechnung[3] != "0" && letzteBerechnung[3] != "")
            && letzteBerechnung[0] != ""
            && letzteBerechnung[1] != ""
        ) {
            setItem(2)
        }

        // Each of the nine view model values that holds "0" is replaced by an empty string; any
        // other value, including null, is left unchanged.
        if (mainViewModel.wagenzugGewicht.value == "0") {
            mainViewModel.wagenzugGewicht.value = ""
        }

        if (mainViewModel.wagenzugLaenge.value == "0") {
            mainViewModel.wagenzugLaenge.value = ""
        }

        if (mainViewModel.wagenzugBremsgewichtG.value == "0") {
            mainViewModel.wagenzugBremsgewichtG.value = ""
        }

        if (mainViewModel.wagenzugBremsgewichtP.value == "0") {
            mainViewModel.wagenzugBremsgewichtP.value = ""
        }

        if (mainViewModel.eigeneAbzuege.value == "0") {
            mainViewModel.eigeneAbzuege.value = ""
        }

        if (mainViewModel.lokGewicht.value == "0") {
            mainViewModel.lokGewicht.value = ""
        }

        if (mainViewModel.lokLaenge.value == "0") {
            mainViewModel.lokLaenge.value = ""
        }

        if (mainViewModel.lokBremsgewichtG.value == "0") {
            mainViewModel.lokBremsgewichtG.value = ""
        }

        if (mainViewModel.lokBremsgewichtP.value == "0") {
            mainViewModel.lokBremsgewichtP.value = ""
        }


    }

    /**
     * Public so it can be called from outside the activity; binding must already be set by
     * onCreate.
     */
    fun setItem(currentItem: Int) {
        binding.viewPager.currentItem = currentItem
    }

    /**
     * Serves the fragments in the order they were added; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
     * keeps only the visible page in the resumed state.
     */
    private inner class ViewPagerAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val fragmentList: MutableList<Fragment> = ArrayList()

        /**
         * Returns the same instance that was passed to addFragment, not a new one; position must
         * be below getCount.
         */
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        fun addFragment(fragment: Fragment) {
            fragmentList.add(fragment)
        }
    }

    /**
     * Hides the soft keyboard for the window the given view is attached to, passing no flags.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager: InputMethodManager =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Starting a fresh instance and finishing this one reruns onCreate, the only place the theme
     * is set.
     */
    fun restartApp(){
        val intent = Intent(applicationContext, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Only ever checks the dark mode item, never unchecks it; the menu is built anew after each
     * restart, so the stored flag alone decides its state.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val nightMode: MenuItem = menu.findItem(R.id.menu_dark_mode)

        if (sharedPreference.getNightModeState()) {
            nightMode.isChecked = true
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_baureihen_verwalten -> {
                val intent = Intent(this, BaureihenVerwalten::class.java)
                this.startActivity(intent)
                return true
            }
            // The stored night mode flag is flipped based on the item's checked state, and the
            // restart applies it; the new activity's menu then takes its checked state from that
            // flag.
            R.id.menu_dark_mode -> {
                // Toggle dark mode

                if (!item.isChecked) {
                    sharedPreference.setNightModeState(true)
                    item.isChecked = false
                    restartApp()
                } else {
                    sharedPreference.setNightModeState(false)
                    item.isChecked = true
                    restartApp()
                }

            }
            // Not cancelable, so only the OK button closes it; the message is rendered from HTML,
            // with a bold title and line breaks.
            R.id.menu_haftung -> {
                val alertDialogBuilder = AlertDialog.Builder(this)

                val alertMessage =
                    "<b>Haftungsausschluss<br><br></b>Dieses Tool berechnet die Bremshundertstel nach den Regeln der Ril 915.<br>Ich übernehme keinerlei Haftung für falsche Eingaben bzw. falsche Nutzung des Tools."
                alertDialogBuilder.setMessage(HtmlCompat.fromHtml(alertMessage, HtmlCompat.FROM_HTML_MODE_LEGACY))
                alertDialogBuilder.setCancelable(false)

                alertDialogBuilder.setNeutralButton("OK") { _, _ ->
                }
                val alertDialog = alertDialogBuilder.create()
                alertDialog.show()

                return true
            }
            R.id.menu_impressum -> {
                val alertDialogBuilder = AlertDialog.Builder(this)

                val link = "<a href=\"https://icons8.com\">https://icons8.com</a>"
                val alertMessage = "<b>Impressum<br><br></b>Genutzte Icons in der Navigationsleiste:<br>" + link
                alertDialogBuilder.setMessage(HtmlCompat.fromHtml(alertMessage, HtmlCompat.FROM_HTML_MODE_LEGACY))

                alertDialogBuilder.setCancelable(false)
                alertDialogBuilder.setNeutralButton("OK") { _, _ -> }
                val alertDialog = alertDialogBuilder.create()
                alertDialog.show()

                // Looked up after show(); without this movement method the link is displayed but
                // does not respond to taps.
                alertDialog.findViewById<TextView>(android.R.id.message).movementMethod =
                    LinkMovementMethod.getInstance()


                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()

        // Saving the calculation here is what onCreate reads on the next start to choose the
        // opening page.
        mainViewModel.setLetzteBerechnung()
    }

}
