/*
 * Holds a wait-time row's name text, failing at creation if tvName is absent.
 */
package app.nvr.settings

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R

class WaitTimeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val nameText: TextView = v.findViewById<TextView>(R.id.tvName)!!
}
