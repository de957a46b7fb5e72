/*
 * Lets the user pick a locomotive series from a spinner and copies that series' weight, length and
 * both brake weights into the shared MainViewModel. Every field of the series comes from the same
 * BaureihenViewModel.alleBaureihen LiveData, through five separate mapped observers. Each observer
 * rebuilds a list of strings whose index 0 is a placeholder, so a spinner position can index all
 * five lists directly. The name observer also rebuilds the spinner adapter and restores the
 * position that was saved from the last calculation.
 */
package com.vellarix.bremszettel.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import com.vellarix.bremszettel.BaureihenViewModel
import com.vellarix.bremszettel.MainViewModel
import com.vellarix.bremszettel.R
import com.vellarix.bremszettel.SharedPreference
import com.vellarix.bremszettel.activities.MainActivity
import com.vellarix.bremszettel.databinding.FragmentLokBinding

class LokFragment : Fragment() {
    lateinit var binding: FragmentLokBinding
    lateinit var mainViewModel: MainViewModel
    private lateinit var baureihenViewModel: BaureihenViewModel
    private lateinit var sharedPreference: SharedPreference

    /**
     * These five lists run in parallel. Entry p of each one belongs to spinner position p, which
     * is entry p-1 of alleBaureihen, because each list is refilled with a placeholder at index 0.
     */
    lateinit var namen: ArrayList<String>
    lateinit var gewichte: ArrayList<String>
    lateinit var laengen: ArrayList<String>
    lateinit var bremsgewichteG: ArrayList<String>
    lateinit var bremsgewichteP: ArrayList<String>
    /**
     * This is the spinner row selected on the first fill, where 0 is the "wählen" placeholder.
     */
    var positionBaureihe = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        baureihenViewModel = ViewModelProvider(activity as MainActivity).get(BaureihenViewModel::class.java)
        mainViewModel = ViewModelProvider(activity as MainActivity).get(MainViewModel::class.java)
        sharedPreference = SharedPreference(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lok, container, false)
        binding.viewModel = mainViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Index 8 of the stored last calculation holds the saved spinner position. An empty string
        // falls back to the placeholder row, and any other value is parsed as an integer, so "3"
        // selects the third series.
        positionBaureihe = if (sharedPreference.getLetzteBerechnung()[8] == "") 0
        else Integer.valueOf(sharedPreference.getLetzteBerechnung()[8])

        namen = arrayListOf()
        gewichte = arrayListOf()
        laengen = arrayListOf()
        bremsgewichteG = arrayListOf()
        bremsgewichteP = arrayListOf()

        // Every mapping copies a single field out of each entity in the same source list. The
        // value lists therefore have the same length and order as the name list.
        val gewichteLiveData: LiveData<List<Int>> = Transformations.map(baureihenViewModel.alleBaureihen) { it.map { b -> b.gewicht } }
        // The view is the lifecycle owner, so these observers are removed with this fragment's view.
        gewichteLiveData.observe(viewLifecycleOwner, object : Observer<List<Int>> {
            override fun onChanged(integers: List<Int>?) {
                gewichte.clear()
                // The empty first entry lines the values up with the "wählen" row. For example,
                // two series A and B give ["", weightA, weightB].
                gewichte.add("")
                for (i in integers!!.indices) gewichte.add(integers[i].toString())
            }
        })

        val laengenLiveData: LiveData<List<Int>> = Transformations.map(baureihenViewModel.alleBaureihen) { it.map { b -> b.laenge } }
        laengenLiveData.observe(viewLifecycleOwner, object : Observer<List<Int>> {
            override fun onChanged(integers: List<Int>?) {
                laengen.clear()
                laengen.add("")
                for (i in integers!!.indices) laengen.add(integers[i].toString())
            }
        })

        val bremsgewichteGLiveData: LiveData<List<Int>> = Transformations.map(baureihenViewModel.alleBaureihen) { it.map { b -> b.bremsgewicht_g } }
        bremsgewichteGLiveData.observe(viewLifecycleOwner, object : Observer<List<Int>> {
            override fun onChanged(integers: List<Int>?) {
                bremsgewichteG.clear()
                bremsgewichteG.add("")
                for (i in integers!!.indices) bremsgewichteG.add(integers[i].toString())
            }
        })

        val bremsgewichtePLiveData: LiveData<List<Int>> = Transformations.map(baureihenViewModel.alleBaureihen) { it.map { b -> b.bremsgewicht_p } }
        bremsgewichtePLiveData.observe(viewLifecycleOwner, object : Observer<List<Int>> {
            override fun onChanged(integers: List<Int>?) {
                bremsgewichteP.clear()
                bremsgewichteP.add("")
                for (i in integers!!.indices) bremsgewichteP.add(integers[i].toString())
            }
        })

        // Namen und Daten in den Spinner
        val namenLiveData: LiveData<List<String>> = Transformations.map(baureihenViewModel.alleBaureihen) { it.map { b -> b.name } }
        namenLiveData.observe(viewLifecycleOwner, object : Observer<List<String>> {
            override fun onChanged(strings: List<String>?) {
                namen.clear()
                // The placeholder occupies position 0, so the first real series appears at
                // position 1 and lines up with index 1 of each value list.
                namen.add("wählen")
                for (string in strings!!) namen.add(string)

                // A new adapter is built over the namen list on each change, so the spinner always
                // shows the freshly rebuilt names.
                val stringArrayAdapter = ArrayAdapter<String>(
                    activity as MainActivity,
                    R.layout.spinner_item,
                    namen
                )
                stringArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
                val spinner = binding.baureihenSpinner
                spinner.adapter = stringArrayAdapter
                // The selection is set before the listener is attached. This restores the saved
                // row each time the name list arrives.
                spinner.setSelection(positionBaureihe)

                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        adapterView: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Position 0 is the placeholder, and its value entries are empty strings,
                        // so it is skipped. This leaves the view model's locomotive values
                        // unchanged. With series A and B, position 2 sends the weight, length and
                        // brake weights of B.
                        if (position != 0) {
                            mainViewModel.setLokGewicht(gewichte[position])
                            mainViewModel.setLokLaenge(laengen[position])
                            mainViewModel.setLokBremsgewichtG(bremsgewichteG[position])
                            mainViewModel.setLokBremsgewichtP(bremsgewichteP[position])
                        }
                        // The position is recorded even for the placeholder, so 0 is stored when
                        // nothing has been chosen.
                        mainViewModel.setPositionBaureihe(position.toString())
                    }

                    // When nothing is selected, every view model value keeps its previous state.
                    override fun onNothingSelected(adapterView: AdapterView<*>?) {
                    }
                }
            }
        })
        // Spinner endet

        binding.btnBerechne.setOnClickListener {
            (activity as MainActivity).setItem(2)
        }
    }

}
