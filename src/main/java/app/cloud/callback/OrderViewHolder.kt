/*
 * Holds references to the views of one row: icon, name, check mark, fog overlay, title and divider
 * views, and the cloud, AI and data time sections. They are looked up once when the holder is
 * created, so binding code can set them without repeated lookups.
 */
package app.cloud.callback

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each lookup ends in !!, so a layout missing any of these ids throws NullPointerException
     * while the holder is being constructed rather than later during binding.
     */
    val iconView: ImageView = view.findViewById<ImageView>(R.id.iv_icon)!!
    val deviceNameView: TextView = view.findViewById<TextView>(R.id.tv_device_name)!!
    val checkView: ImageView = view.findViewById<ImageView>(R.id.iv_check)!!
    val fogView: View = view.findViewById<View>(R.id.bg_fog)!!
    val titleTimeView: View = view.findViewById<View>(R.id.tv_title_time)!!
    val titleDividerView: View = view.findViewById<View>(R.id.tv_divider_title)!!
    val aiDividerView: View = view.findViewById<View>(R.id.tv_divider_ai)!!
    val cloudDividerView: View = view.findViewById<View>(R.id.tv_divider_cloud)!!
    val cloudTimeLayout: View = view.findViewById<View>(R.id.layout_cloud_time)!!
    val cloudNameView: TextView = view.findViewById<TextView>(R.id.tv_cloud_name)!!
    val cloudTimeView: TextView = view.findViewById<TextView>(R.id.tv_cloud_time)!!
    val aiTimeLayout: View = view.findViewById<View>(R.id.layout_ai_time)!!
    val aiTimeView: TextView = view.findViewById<TextView>(R.id.tv_ai_time)!!
    val dataTimeLayout: View = view.findViewById<View>(R.id.layout_data_time)!!
    val dataTimeView: TextView = view.findViewById<TextView>(R.id.tv_data_time)!!
    val aiNameView: TextView = view.findViewById<TextView>(R.id.tv_ai_name)!!
    val aiIconView: ImageView = view.findViewById<ImageView>(R.id.iv_ai_icon)!!
    val changeTipsView: TextView = view.findViewById<TextView>(R.id.tv_change_tips)!!
}
