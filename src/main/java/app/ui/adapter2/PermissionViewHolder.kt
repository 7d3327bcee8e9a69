/*
 * Caches one permission row's icon, device name, permission label and divider views.
 */
package app.ui.adapter2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class PermissionViewHolder (view: View):RecyclerView.ViewHolder(view) {
    val deviceIconView:ImageView = view.findViewById<ImageView>(R.id.ivDeviceIcon)!!
    val deviceNameView:TextView = view.findViewById<TextView>(R.id.tvDeviceName)!!
    val permissionView:TextView = view.findViewById<TextView>(R.id.tvPermission)!!
    /**
     * The divider is a TextView, and the lookup throws if tv_line is missing from the layout.
     */
    val lineView:TextView = view.findViewById<TextView>(R.id.tv_line)!!
}
