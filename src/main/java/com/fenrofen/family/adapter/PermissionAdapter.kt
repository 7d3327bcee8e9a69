/*
 * Lists camera devices with each one's icon, name and the share permission that a given user holds
 * on it. The permission comes from looking up userId in the device's permissionMap. Because of
 * this, userId has to be set before binding, or every row falls back to the default label. A tap
 * hands the row's CameraInfo to itemListener, and the adapter does not act on it itself.
 */
package com.fenrofen.family.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenrofen.family.R
import com.fenrofen.sdk.bean.CameraInfo

class PermissionAdapter(val context: Context) : RecyclerView.Adapter<PermissionAdapter.PermissionHolder>() {

    var itemList: List<CameraInfo> = ArrayList()
    /**
     * This is the key used in each CameraInfo.permissionMap to find this user's permission.
     */
    var userId = ""
    /**
     * If this is null, taps are ignored.
     */
    var itemListener: ItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_permission_settings, parent, false)
        return PermissionHolder(itemView)
    }

    override fun onBindViewHolder(holder: PermissionHolder, position: Int) {
        val info = itemList[position]
        Glide.with(context)
            .load(info.deviceIcon)
            .error(R.mipmap.ic_default_ipc)
            .into(holder.ivDeviceIcon)
        holder.tvDeviceName.text = info.deviceName
        val map = info.permissionMap
        // Value 1 shows view-and-control and value 2 shows unavailable. Any other value shows
        // view-only, and that includes a userId missing from the map, since the lookup then gives
        // null.
        when (map[userId]) {
            1 -> holder.tvPermission.text = context.getString(R.string.set_share_view_and_control)
            2 -> holder.tvPermission.text = context.getString(R.string.com_unavailable)
            else -> holder.tvPermission.text = context.getString(R.string.set_share_view_only)
        }

        // The divider is hidden only on the final row. With one item, position 0 gives 0 + 1 == 1,
        // so it is hidden there too.
        if (position + 1 == itemList.size) {
            holder.tvLine.visibility = View.GONE
        } else {
            holder.tvLine.visibility = View.VISIBLE
        }

        holder.itemView.setOnClickListener { itemListener?.itemClick(info) }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    class PermissionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivDeviceIcon: ImageView = itemView.findViewById(R.id.ivDeviceIcon)!!
        val tvDeviceName: TextView = itemView.findViewById(R.id.tvDeviceName)!! // 昵称
        val tvPermission: TextView = itemView.findViewById(R.id.tvPermission)!! // 权限
        val tvLine: TextView = itemView.findViewById(R.id.tv_line)!! // 线
    }

    interface ItemListener {
        fun itemClick(cameraInfo: CameraInfo)
    }
}
