/*
 * Binds one row of the add-item RecyclerView list to its name text, status text and add icon.
 */
package app.nvr.settings

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R

/**
 * The three views are looked up once, and the !! makes construction fail if the layout lacks any
 * of them.
 */
class NvrAddItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameView: TextView = itemView.findViewById<TextView>(R.id.tvName)!!
    val statusView: TextView = itemView.findViewById<TextView>(R.id.tvStatus)!!
    val addIcon: ImageView = itemView.findViewById<ImageView>(R.id.ivAdd)!!
}
