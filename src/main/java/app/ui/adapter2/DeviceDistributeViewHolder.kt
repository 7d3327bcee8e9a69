/*
 * Holds one row's distribute icon, device icon, device-name and room-name views, each looked up
 * once when the holder is built.
 */
package app.ui.adapter2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class DeviceDistributeViewHolder(view: View):RecyclerView.ViewHolder(view) {
    /**
     * Each lookup throws at construction if its id is missing from the layout.
     */
    val distributeView:ImageView = view.findViewById<ImageView>(R.id.ivDistribute)!!
    val deviceIconView:ImageView = view.findViewById<ImageView>(R.id.ivDeviceIcon)!!
    val deviceNameView:TextView = view.findViewById<TextView>(R.id.tvDeviceName)!!
    val roomNameView:TextView = view.findViewById<TextView>(R.id.tvRoomName)!!
}
