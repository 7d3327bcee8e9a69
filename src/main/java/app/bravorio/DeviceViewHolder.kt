/*
 * Caches the icon, name and check views of one device row; a layout missing any of these ids fails
 * when the holder is built.
 */
package app.bravorio

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: ImageView = view.findViewById<ImageView>(R.id.ivDeviceIcon)!!
    val nameText: TextView = view.findViewById<TextView>(R.id.tvDeviceName)!!
    val checkIcon: ImageView = view.findViewById<ImageView>(R.id.ivCheck)!!
}
