/*
 * Holds one disk list row and caches its name TextView, throwing at construction if the row has no
 * tvName view.
 */
package app.nvr.settings

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R

class DiskViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
	val nameText: TextView = itemView.findViewById<TextView>(R.id.tvName)!!
}
