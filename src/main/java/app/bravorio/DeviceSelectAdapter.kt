/*
 * Lists the cameras a test can run on, showing each one's icon, its name and a checked or
 * unchecked circle taken from its isCheck flag. A row click goes to a ClickDispatcher built with
 * code 18, this adapter and that row's camera. CaseSelectClickListener calls getItems and
 * getSelectedDevice to decide whether a test can start and which camera it uses.
 */
package app.bravorio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.nvr.settings.ClickDispatcher
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.test.CaseSelectDeviceActivity
import com.dormelin.weeye.view.adapter.DeviceActionClickListener

class DeviceSelectAdapter(
    private val activity: CaseSelectDeviceActivity,
    private val itemList: ArrayList<CameraInfo>,

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var selectedDevice: CameraInfo? = null
    val checkedItems = ArrayList<CameraInfo>()

    fun getItems(): List<CameraInfo> {
        return itemList
    }

    var multiSelect = false

    /**
     * The isCheck flags are scanned only while no device is cached, and the scan keeps the last
     * checked camera. Once found, the device stays cached, so later flag changes are ignored until
     * selectedDevice is set back to null.
     */
    fun getSelectedDevice(): CameraInfo? {
        if (selectedDevice == null) {
            for (cameraInfo in itemList) {
                if (cameraInfo.isCheck) {
                    selectedDevice = cameraInfo
                }
            }
        }
        return selectedDevice
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val deviceViewHolder = holder as DeviceViewHolder
        val checkView = deviceViewHolder.checkIcon
        val item = itemList[position]
        val icon = deviceViewHolder.icon
        // Glide loads deviceIcon asynchronously, bound to the activity's lifecycle, and a recycled
        // row's pending load is replaced by the new one.
        Glide.with(activity).load(item.deviceIcon).into(icon)
        val name = deviceViewHolder.nameText
        name.text = item.deviceName
        // replaced by the listener set at the end of this method
        deviceViewHolder.itemView.setOnClickListener(DeviceActionClickListener(6, item))
        if (item.isCheck) {
            checkView.setImageResource(R.drawable.ic_checkbox_circle_small_p)
        } else {
            checkView.setImageResource(R.drawable.ic_checkbox_circle_small_n)
        }
        deviceViewHolder.itemView.setOnClickListener(ClickDispatcher(18, this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_device_test, parent, false)
        return DeviceViewHolder(view)
    }
}
