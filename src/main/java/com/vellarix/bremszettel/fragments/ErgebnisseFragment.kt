/*
 * Shows the results screen bound to the activity-scoped MainViewModel and offers a button that
 * starts a new calculation. When the button is pressed, the stored last calculation is overwritten
 * with a blank ten-entry list and the activity is asked to restart the app.
 */
package com.vellarix.bremszettel.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.vellarix.bremszettel.MainViewModel
import com.vellarix.bremszettel.R
import com.vellarix.bremszettel.activities.MainActivity
import com.vellarix.bremszettel.databinding.FragmentErgebnisseBinding

class ErgebnisseFragment : Fragment() {

    private lateinit var mainViewModel: MainViewModel
    private lateinit var binding: FragmentErgebnisseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is keyed to the activity, so this fragment gets the same MainViewModel
        // instance as every other fragment that asks MainActivity for it.
        mainViewModel = ViewModelProvider(activity as MainActivity).get(MainViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ergebnisse, container, false)
        binding.viewModel = mainViewModel
        // Binding to the view's lifecycle stops LiveData in the layout from updating a destroyed
        // view when the fragment outlives its view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // btn zum Reset
        binding.btnNeueBerechnung.setOnClickListener {
            // The list has ten entries. All are empty strings except index 8, which is "0";
            // LokFragment reads that same index of the stored last calculation as its spinner
            // position.
            mainViewModel.setLetzteBerechnung(arrayListOf("", "", "", "", "", "", "", "", "0", ""))
            (activity as MainActivity).restartApp()
        }
    }

}
