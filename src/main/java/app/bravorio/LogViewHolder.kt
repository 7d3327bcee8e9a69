/*
 * Caches the time, name and result views of one log row; a layout lacking any of these ids fails
 * at construction.
 */
package app.bravorio

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class LogViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val timeText: TextView = view.findViewById<TextView>(R.id.tvLogTime)!!
    val nameText: TextView = view.findViewById<TextView>(R.id.tvLogName)!!
    val resultText: TextView = view.findViewById<TextView>(R.id.tvLogResult)!!
}
