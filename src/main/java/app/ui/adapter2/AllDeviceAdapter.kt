/*
 * Shows a list of cameras through AllDeviceViewHolder. Each row gets the device icon loaded
 * through Glide, plus the device name and room name.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.fenrofen.family.activity.AllDeviceActivity
import com.fenrofen.sdk.bean.CameraInfo

class AllDeviceAdapter(val activity: AllDeviceActivity ,itemList:ArrayList<Any?>)  : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Holds the very list passed in rather than a copy, so the caller's later edits show once the
     * adapter is notified.
     */
    val deviceList:ArrayList<Any?> = itemList

    override fun getItemCount(): Int {
        return deviceList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_all_device,parent,false)
        return AllDeviceViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AllDeviceViewHolder
        // Every entry must be a CameraInfo, so a null or any other type throws here.
        val cameraInfo = deviceList[position] as CameraInfo
        Glide.with(activity).load(cameraInfo.deviceIcon).into(viewHolder.deviceIconView)
        viewHolder.deviceNameView.text = cameraInfo.deviceName
        viewHolder.roomNameView.text = cameraInfo.roomName
    }
}
