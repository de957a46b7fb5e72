/*
 * Shows the Wagenzug input page. It takes the MainViewModel kept by the hosting MainActivity and
 * hands it to the data binding, so the five inputs read and write it. Its button moves the user on
 * to the next page.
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
import com.vellarix.bremszettel.databinding.FragmentWagenzugBinding

class WagenzugFragment : Fragment() {

    private lateinit var mainViewModel: MainViewModel
    private lateinit var binding: FragmentWagenzugBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model is scoped to the activity, so each fragment asking the same activity gets this
        // instance and sees the values typed here. A host other than MainActivity fails the cast.
        mainViewModel = ViewModelProvider(activity as MainActivity).get(MainViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wagenzug, container, false)
        binding.viewModel = mainViewModel
        // viewLifecycleOwner ties the LiveData observers to the view's life, so they end when the
        // view is destroyed even while the fragment itself remains.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is assigned in onCreateView, which runs before this method, so the lateinit is
        // ready when the listener is set.
        super.onViewCreated(view, savedInstanceState)

        // Weiter zur Lok
        binding.btnWeiter.setOnClickListener {
            (activity as MainActivity).setItem(1)
        }
    }

}
