/*
 * Holds the icon and name views of one row, found by id once at creation; a layout missing either
 * id throws.
 */
package app.cloud.select

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class IconNameHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById<ImageView>(R.id.ivIcon)!!
    val name: TextView = itemView.findViewById<TextView>(R.id.tvName)!!
}
