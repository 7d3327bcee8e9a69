/*
 * Caches a data-usage row's three text views, found once at creation, so binding code can fill in
 * total, residual and used amounts without repeated lookups.
 */
package app.cloud.callback

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class DataUsageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val totalDataText: TextView = view.findViewById<TextView>(R.id.tvTotalData)!!
    val residualDataText: TextView = view.findViewById<TextView>(R.id.tvResidualData)!!
    val usedDataText: TextView = view.findViewById<TextView>(R.id.tvUsedData)!!
}
