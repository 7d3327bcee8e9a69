/*
 * Holds the views of one package row in a RecyclerView, looked up once when the holder is built;
 * each lookup ends in !!, so a layout lacking any of these ids throws at construction.
 */
package app.cloud.select

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class PackageViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    val packageLayout: View = view.findViewById<View>(R.id.layout_package)!!
    val nameView: TextView = view.findViewById<TextView>(R.id.tvName)!!
    val pricePayView: TextView = view.findViewById<TextView>(R.id.tvPricePay)!!
    val priceCompareView: TextView = view.findViewById<TextView>(R.id.tvPriceCompare)!!
    val discountsView: TextView = view.findViewById<TextView>(R.id.tvDiscounts)!!
    val checkView: ImageView = view.findViewById<ImageView>(R.id.ivCheck)!!
}
