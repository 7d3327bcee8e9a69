/*
 * Caches a data-point row's description and value text views, and fails with NullPointerException
 * if either id is missing.
 */
package com.dormelin.weeye.view.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class DpInfoViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val describe: TextView = itemView.findViewById(R.id.tvInfoDescribe)!!
    val value: TextView = itemView.findViewById(R.id.tvInfoValue)!!
}
