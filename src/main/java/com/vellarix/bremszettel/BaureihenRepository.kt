/*
 * Gives the ViewModel a single access point to the Baureihe table. Reads are LiveData passed
 * straight through from the DAO, and Room fills them off the main thread. Each write runs the
 * matching DAO call inside its own AsyncTask, so the calling thread is not blocked. allBaureihen
 * is fetched once at construction and shared, while every getAlle call builds a new LiveData.
 */
package com.vellarix.bremszettel

import android.app.Application
import android.os.AsyncTask
import androidx.lifecycle.LiveData

class BaureihenRepository (application: Application){
    private val baureihenDao : BaureihenDao
    val allBaureihen : LiveData<List<Baureihe>>

    init {
        // The database singleton is built on first use, and the non-null assertion relies on
        // getInstance returning the instance it has just set.
        val database : BremszettelDatabase = BremszettelDatabase.getInstance(application)!!
        baureihenDao = database.baureihenDao()
        allBaureihen = baureihenDao.getAllBaureihen()
    }

    fun insert(baureihe: Baureihe?) {
        InsertBaureiheAsyncTask(baureihenDao).execute(baureihe)
    }

    fun update(baureihe: Baureihe?) {
        UpdateBaureiheAsyncTask(baureihenDao).execute(baureihe)
    }

    fun delete(baureihe: Baureihe?) {
        DeleteBaureiheAsyncTask(baureihenDao).execute(baureihe)
    }

    fun getAlleNamen() : LiveData<List<String>> {
        return baureihenDao.getAlleNamen()
    }

    fun getAlleGewichte() : LiveData<List<Int>> {
        return baureihenDao.getAlleGewichte()
    }

    fun getAlleLaengen() : LiveData<List<Int>> {
        return baureihenDao.getAlleLaengen()
    }

    fun getAlleBremsgewichteG() : LiveData<List<Int>> {
        return baureihenDao.getAlleBremsgewichteG()
    }

    fun getAlleBremsgewichteP() : LiveData<List<Int>> {
        return baureihenDao.getAlleBremsgewichteP()
    }

    private class InsertBaureiheAsyncTask (private val baureihenDao: BaureihenDao) : AsyncTask<Baureihe, Void?, Void>() {
        override fun doInBackground(vararg baureihen : Baureihe): Void? {
            // Only the first vararg is read, and each execute call in this class passes exactly
            // one Baureihe.
            baureihenDao.insert(baureihen[0])
            return null
        }
    }

    private class UpdateBaureiheAsyncTask (private val baureihenDao: BaureihenDao) : AsyncTask<Baureihe, Void?, Void>() {
        override fun doInBackground(vararg baureihen : Baureihe): Void? {
            baureihenDao.update(baureihen[0])
            return null
        }
    }

    private class DeleteBaureiheAsyncTask (private val baureihenDao: BaureihenDao) : AsyncTask<Baureihe, Void?, Void>() {
        override fun doInBackground(vararg baureihen : Baureihe): Void? {
            baureihenDao.delete(baureihen[0])
            return null
        }
    }

}
