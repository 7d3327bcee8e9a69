/*
 * Holds a row view and looks up its tvName text view once, when the holder is created.
 */
package com.dormelin.weeye.view.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.velrizo.smarteye.R

class NameViewHolder(view: View) : ViewHolder(view) {
    val nameView: TextView = view.findViewById(R.id.tvName)!!
}
