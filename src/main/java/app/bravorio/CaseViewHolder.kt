/*
 * Caches the five text views of one case row, found once when the holder is created. The !! makes
 * a layout that lacks any of these ids fail at once instead of at bind time.
 */
package app.bravorio

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class CaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val createText: TextView = view.findViewById<TextView>(R.id.tvCaseCreate)!!
    val nameText: TextView = view.findViewById<TextView>(R.id.tvCaseName)!!
    val resultText: TextView = view.findViewById<TextView>(R.id.tvCaseResult)!!
    val deleteText: TextView = view.findViewById<TextView>(R.id.tvCaseDelete)!!
    val detailsText: TextView = view.findViewById<TextView>(R.id.tvCaseDetails)!!
}
