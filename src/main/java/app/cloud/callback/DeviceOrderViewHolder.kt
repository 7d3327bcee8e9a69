/*
 * Caches the views of one device order row, found once when the holder is built, so an adapter can
 * fill in order, device, package, payment time and price fields. Each lookup uses !!, so a layout
 * missing any of these ids fails when the holder is constructed rather than later during binding.
 */
package app.cloud.callback

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class DeviceOrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val deviceNumLayout: View = view.findViewById<View>(R.id.layout_device_num)!!
    val orderNameText: TextView = view.findViewById<TextView>(R.id.tv_order_name)!!
    val orderNumberText: TextView = view.findViewById<TextView>(R.id.tv_order_number)!!
    val deviceNumberText: TextView = view.findViewById<TextView>(R.id.tv_device_number)!!
    val packageTypeText: TextView = view.findViewById<TextView>(R.id.tv_package_type)!!
    val payTimeText: TextView = view.findViewById<TextView>(R.id.tv_pay_time)!!
    val checkoutText: TextView = view.findViewById<TextView>(R.id.tv_checkout)!!
    val priceText: TextView = view.findViewById<TextView>(R.id.tv_price)!!
}
