/*
 * Holds a name row's text and check icon; the !! makes a layout lacking tvName or ivCheck fail at
 * creation.
 */
package app.nvr.settings

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R

class NameViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val nameText: TextView = v.findViewById<TextView>(R.id.tvName)!!
    val checkIcon: ImageView = v.findViewById<ImageView>(R.id.ivCheck)!!
}
