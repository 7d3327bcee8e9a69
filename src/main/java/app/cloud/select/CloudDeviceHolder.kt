/*
 * Caches the six child views of one device-selection row, looked up by id once when the holder is
 * built, so binding code can set them without repeated lookups; a layout missing any of these ids
 * fails at once with a NullPointerException.
 */
package app.cloud.select

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class CloudDeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById<ImageView>(R.id.iv_icon)!!
    val name: TextView = itemView.findViewById<TextView>(R.id.tv_device_name)!!
    val description: TextView = itemView.findViewById<TextView>(R.id.tv_device_des)!!
    val type: TextView = itemView.findViewById<TextView>(R.id.tv_type)!!
    val checkIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_check)!!
    val fog: View = itemView.findViewById<View>(R.id.bg_fog)!!

}
