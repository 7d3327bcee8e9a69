/*
 * Holds one service row's views, found once when the holder is built so each bind reuses them;
 * every lookup uses !!, so a layout missing any of these ids throws NullPointerException at
 * construction.
 */
package app.cloud.callback

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class ServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: ImageView = view.findViewById<ImageView>(R.id.iv_service_icon)!!
    val superIcon: ImageView = view.findViewById<ImageView>(R.id.iv_service_super)!!
    val nameText: TextView = view.findViewById<TextView>(R.id.tv_service_name)!!
    val timeText: TextView = view.findViewById<TextView>(R.id.tv_service_time)!!
    val disabledText: TextView = view.findViewById<TextView>(R.id.tv_service_disabled)!!
    val deviceText: TextView = view.findViewById<TextView>(R.id.tv_service_device)!!
    val layout: View = view.findViewById<View>(R.id.layout)!!
}
