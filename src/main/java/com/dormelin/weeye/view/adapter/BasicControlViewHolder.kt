/*
 * Holds a row view and looks up its tv_control text view once at creation; a layout without that
 * view throws.
 */
package com.dormelin.weeye.view.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class BasicControlViewHolder(view:View):RecyclerView.ViewHolder(view) {
    val controlText:TextView

    init {
        controlText = view.findViewById<TextView>(R.id.tv_control)!!
    }

}
