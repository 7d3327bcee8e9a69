/*
 * Moves a camera between the activity's adapterAdded and adapterOthers lists on click, and keeps
 * pendingDevices and selectedDevices consistent with operatingRoom's roomDeviceList. Mode 0 takes
 * the device out of the added list. Any other mode puts it in. Either way, both adapters are
 * refreshed, and the empty layout shows when adapterAdded has no devices.
 */
package app.ui.adapter2

import android.view.View
import com.fenrofen.sdk.bean.CameraInfo

class RoomDeviceClickListener(
    val adapter: RoomDeviceAdapter,
    val device: CameraInfo,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> { // 移除设备到其他设备列表
                adapter.currentActivity?.let { activity ->
                    val selectedDevices = activity.selectedDevices
                    val pendingDevices = activity.pendingDevices
                    
                    // Only devices already in the room are queued in pendingDevices. A device
                    // picked during this session and then removed again only leaves
                    // selectedDevices, so it ends up in neither set.
                    if (activity.operatingRoom.roomDeviceList.contains(device)) {
                        // 如果房间中的设备不在待删除列表中，则添加
                        if (!pendingDevices.contains(device)) {
                            pendingDevices.add(device)
                        }
                    }
                    // 如果之前选择列表中有设备，需要从选择列表中移除
                    if (selectedDevices.contains(device)) {
                        selectedDevices.remove(device)
                    }
                    val adapterAdded = activity.adapterAdded
                    adapterAdded.devices.remove(device)
                    val adapterOthers = activity.adapterOthers
                    adapterOthers.devices.add(device)
                    adapterAdded.notifyDataSetChanged()
                    adapterOthers.notifyDataSetChanged()
                    if (adapterAdded.devices.size <= 0) {
                        activity.layoutEmptyDevice.visibility = View.VISIBLE
                    } else {
                        activity.layoutEmptyDevice.visibility = View.GONE
                    }
                }
            }
            else -> { // 添加设备到已添加设备列表
                adapter.currentActivity?.let { activity ->
                    val pendingDevices = activity.pendingDevices
                    val selectedDevices = activity.selectedDevices
                    
                    // 如果房间中没有这个设备，且不在选择列表中，则添加到选择列表
                    if (!activity.operatingRoom.roomDeviceList.contains(device) && 
                        !selectedDevices.contains(device)) {
                        selectedDevices.add(device)
                    }
                    // 如果这个设备在待删除列表中，从待删除列表中移除
                    if (pendingDevices.contains(device)) {
                        pendingDevices.remove(device)
                    }
                    val adapterAdded = activity.adapterAdded
                    adapterAdded.devices.add(device)
                    val adapterOthers = activity.adapterOthers
                    adapterOthers.devices.remove(device)
                    adapterAdded.notifyDataSetChanged()
                    adapterOthers.notifyDataSetChanged()
                    if (adapterAdded.devices.size <= 0) {
                        activity.layoutEmptyDevice.visibility = View.VISIBLE
                    } else {
                        activity.layoutEmptyDevice.visibility = View.GONE
                    }
                }
            }
        }
    }
}
