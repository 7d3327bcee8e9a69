/*
 * Holds a family row's name view and divider view; each lookup throws if its id is missing from
 * the layout.
 */
package app.ui.adapter2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class FamilyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val familyNameView: TextView = view.findViewById<TextView>(R.id.tvFamilyName)!!
    val lineView: TextView = view.findViewById<TextView>(R.id.tv_line)!!
}
