/*
 * Shows Baureihe rows in a RecyclerView. A list submitted to this ListAdapter is diffed on a
 * background thread with DIFF_CALLBACK. Each row is inflated from baureihe_item and filled with
 * one multi-line text block. A tap is turned into an adapter position and passed to the listener,
 * and callers map that position back to its Baureihe through getBaureiheAt.
 */
package com.vellarix.bremszettel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class BaureihenAdapter (private val listener: OnItemClickListener
) : ListAdapter<Baureihe, BaureihenAdapter.BaureihenHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK : DiffUtil.ItemCallback<Baureihe> = object : DiffUtil.ItemCallback<Baureihe>() {
            override fun areItemsTheSame(oldItem: Baureihe, newItem: Baureihe): Boolean {
                // Identity is the database id, so an edited row counts as the same item and is
                // animated as a change rather than as a removal and an insert.
                return oldItem.id == newItem.id
            }

            // Compares every column except id, and any difference makes DiffUtil rebind that row.
            override fun areContentsTheSame(oldItem: Baureihe, newItem: Baureihe): Boolean {
                return oldItem.name == newItem.name
                        && oldItem.gewicht == newItem.gewicht
                        && oldItem.laenge == newItem.laenge
                        && oldItem.bremsgewicht_g == newItem.bremsgewicht_g
                        && oldItem.bremsgewicht_p == newItem.bremsgewicht_p
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaureihenHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.baureihe_item, parent, false)
        return BaureihenHolder(itemView)
    }

    override fun onBindViewHolder(holder: BaureihenHolder, position: Int) {
        val currentBaureihe : Baureihe = getItem(position)
        // trimIndent strips the shared leading whitespace and the blank first and last lines,
        // which leaves five lines such as "Gewicht: 80".
        holder.viewBaureihenDaten.text = """
            Baureihe: ${currentBaureihe.name}
            Gewicht: ${currentBaureihe.gewicht}
            Länge: ${currentBaureihe.laenge}
            Bremsgewicht in G: ${currentBaureihe.bremsgewicht_g}
            Bremsgewicht in P: ${currentBaureihe.bremsgewicht_p}
            """.trimIndent()}

    fun getBaureiheAt(position: Int): Baureihe {
        return getItem(position)
    }

    inner class BaureihenHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val viewBaureihenDaten: TextView = itemView.findViewById(R.id.viewBaureihenDaten)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // adapterPosition is NO_POSITION while the holder is not bound to an item, for example
            // during a removal animation, so such taps are dropped.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

}
