/*
 * Lists cameras together with the permission that the account in userAccount holds on each. On
 * bind it reads the camera's permissionMap and shareCustomerAccessMap by that account and maps the
 * permission code to a label. It then hides the divider on the last row and attaches a click
 * listener that carries the camera and its share-access value. Set userAccount before binding,
 * since every row looks it up.
 */
package app.ui.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.fenrofen.family.activity.PermissionSettingsActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.adapter.CameraActionListener as ActionClickListener
import app.device.FileLogger

class PermissionAdapter(val activity:PermissionSettingsActivity):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var settingsActivity: PermissionSettingsActivity? = null

    /**
     * Entries must be CameraInfo, because onBindViewHolder casts each one.
     */
    var cameras:MutableList<Any?> = ArrayList()
    var userAccount:String = ""
    /**
     * Replaced on every bind by the bound camera's map, so it holds the map of the last bound row.
     */
    private var permissionMap:MutableMap<String?,Int?> = HashMap()

    override fun getItemCount(): Int {
        return cameras.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_permission_settings,parent,false)
        return PermissionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as PermissionViewHolder
        val lineView = viewHolder.lineView
        val cameraInfo = cameras[position] as CameraInfo
        Glide.with(activity as Context).load(cameraInfo.deviceIcon).error(R.mipmap.ic_default_ipc).into(viewHolder.deviceIconView)
        viewHolder.deviceNameView.text = cameraInfo.deviceName

        permissionMap = cameraInfo.permissionMap
        val shareCustomerAccessMap = cameraInfo.shareCustomerAccessMap
        val permission = permissionMap[userAccount]
        val shareCustomerAccess = shareCustomerAccessMap[userAccount]
        FileLogger.logError("PermAdapter","position = $position, shareCustomerAccess = $shareCustomerAccess")
        // Codes 1, 2 and 3 get their own labels. A null from an absent account, or any other value
        // such as 0, falls to the view-only label.
        viewHolder.permissionView.text = when(permission){
            1-> activity.getString(R.string.set_share_view_and_control)
            2-> activity.getString(R.string.com_unavailable)
            3-> activity.getString(R.string.device_permissions_setting)
            else -> activity.getString(R.string.set_share_view_only)
        }
        // With 4 cameras, only position 3 hides its divider. The else branch restores the divider
        // because recycled holders keep their old visibility.
        if (position+1 == cameras.size){
            lineView.visibility = View.GONE
        }else{
            lineView.visibility = View.VISIBLE
        }
        viewHolder.itemView.setOnClickListener(ActionClickListener(this,cameraInfo,shareCustomerAccess,25))
    }
}
