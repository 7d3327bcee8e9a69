/*
 * Caches the views of one service item row for a RecyclerView; all five ids are resolved at
 * construction, and a missing one throws there because of !!.
 */
package app.cloud.select

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class ServiceItemViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    val layoutView: View = view.findViewById<View>(R.id.layout)!!
    val iconView: ImageView = view.findViewById<ImageView>(R.id.ivIcon)!!
    val nameView: TextView = view.findViewById<TextView>(R.id.tvName)!!
    val helpView: ImageView = view.findViewById<ImageView>(R.id.ivHelp)!!
    val viewLink: TextView = view.findViewById<TextView>(R.id.tvView)!!
}
