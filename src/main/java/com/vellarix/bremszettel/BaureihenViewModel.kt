/*
 * Holds the repository for UI code and outlives configuration changes, so alleBaureihen keeps its
 * latest list across a rotation. Writes and the per-column queries are forwarded to the repository
 * unchanged.
 */
package com.vellarix.bremszettel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

class BaureihenViewModel (application: Application) : AndroidViewModel(application) {
    private val repository : BaureihenRepository = BaureihenRepository(application)
    /**
     * Taken once from the repository, so every observer of this ViewModel shares the same
     * LiveData.
     */
    val alleBaureihen : LiveData<List<Baureihe>> = repository.allBaureihen

    fun insert(baureihe: Baureihe) {
        repository.insert(baureihe)
    }

    fun update(baureihe: Baureihe) {
        repository.update(baureihe)
    }

    fun delete(baureihe: Baureihe) {
        repository.delete(baureihe)
    }

    fun getAlleNamen() : LiveData<List<String>> {
        return repository.getAlleNamen()
    }

    fun getAlleGewichte() : LiveData<List<Int>> {
        return repository.getAlleGewichte()
    }

    fun getAlleLaengen() : LiveData<List<Int>> {
        return repository.getAlleLaengen()
    }

    fun getAlleBremsgewichteG() : LiveData<List<Int>> {
        return repository.getAlleBremsgewichteG()
    }

    fun getAlleBremsgewichteP() : LiveData<List<Int>> {
        return repository.getAlleBremsgewichteP()
    }
}
