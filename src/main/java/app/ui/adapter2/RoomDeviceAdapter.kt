/*
 * Lists cameras for the room device screen. The viewType fixed at construction picks both the row
 * layout and the click mode. Each row shows the device name, an icon loaded by Glide and the room
 * name. Its distribute view passes the camera to a RoomDeviceClickListener.
 */
package app.ui.adapter2

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.fenrofen.family.activity.RoomAddDeviceActivity
import com.fenrofen.sdk.bean.CameraInfo

class RoomDeviceAdapter(
    val activity: RoomAddDeviceActivity,
    val viewType: Int,
) : RecyclerView.Adapter<DeviceDistributeViewHolder>() {
    var devices: MutableList<CameraInfo> = ArrayList()

    var keyword: String = ""

    /**
     * RoomDeviceClickListener reads the activity from here, not from activity, so clicks do
     * nothing while this is null.
     */
    var currentActivity: RoomAddDeviceActivity? = null

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onBindViewHolder(holder: DeviceDistributeViewHolder, position: Int) {
        val fenrofenCamera = devices[position]
        holder.deviceNameView.text = fenrofenCamera.deviceName
        Glide.with(activity as Context)
            .load(fenrofenCamera.deviceIcon)
            .error(R.mipmap.ic_default_ipc)
            .into(holder.deviceIconView)
        // The adapter's viewType decides the mode, not the row position, so every row in one
        // adapter moves devices in the same direction.
        if (viewType == 0) {
            holder.distributeView.setOnClickListener(
                RoomDeviceClickListener(this, fenrofenCamera, 0)
            )
        } else {
            holder.distributeView.setOnClickListener(
                RoomDeviceClickListener(this, fenrofenCamera, 1)
            )
        }
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the no-location text.
        if (!TextUtils.isEmpty(fenrofenCamera.roomName)) {
            val text = fenrofenCamera.roomName
            holder.roomNameView.text = text
        } else {
            holder.roomNameView.text = activity.getString(R.string.com_device_no_location)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceDistributeViewHolder {
        // This uses the adapter's own viewType rather than the parameter, so one adapter always
        // inflates one layout.
        if (this.viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_device_distributed, parent, false)
            return DeviceDistributeViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_device_undistribute, parent, false)
            return DeviceDistributeViewHolder(view)
        }
    }
}
