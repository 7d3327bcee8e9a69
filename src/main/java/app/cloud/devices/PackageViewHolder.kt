/*
 * RecyclerView holder for one package row. It looks up the row, name, price, discount and check
 * views once at construction, so binding code can set them directly. Each lookup expects the
 * inflated item layout to contain that id.
 */
package app.cloud.devices

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class PackageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val layoutPackage: View
    val nameText: TextView
    val pricePayText: TextView
    val priceCompareText: TextView
    val priceDesText: TextView
    val discountsText: TextView
    val checkIcon: ImageView

    init {
        layoutPackage = itemView.findViewById(R.id.layout_package)
        nameText = itemView.findViewById(R.id.tvName)
        pricePayText = itemView.findViewById(R.id.tvPricePay)
        priceCompareText = itemView.findViewById(R.id.tvPriceCompare)
        priceDesText = itemView.findViewById(R.id.tvPriceDes)
        discountsText = itemView.findViewById(R.id.tvDiscounts)
        checkIcon = itemView.findViewById(R.id.ivCheck)
    }
}
