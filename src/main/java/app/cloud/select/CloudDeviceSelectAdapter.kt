/*
 * Shows a list of camera devices as selectable rows and tracks which ones the user has checked.
 * Selection state lives on each CameraInfo itself (isCheck, isEnable), so countChecked,
 * getCheckedDevices and resetSelection read or write the same objects the rows are bound from.
 * Each row's click is handed to an ActionClickListener together with this adapter, the device and
 * its position. None of these helpers notify the RecyclerView, so callers must refresh the list
 * after changing state.
 */
package app.cloud.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils3
import com.velrizo.smarteye.R
import android.content.Context
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.scene.view.activity.ActionClickListener
import com.fenrofen.sdk.bean.BaseDeviceInfo
import com.fenrofen.sdk.bean.CameraInfo

class CloudDeviceSelectAdapter(private val activity: BaseActivity?, itemList: ArrayList<*>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The device rows; every item is read as a CameraInfo. */
    @Suppress("UNCHECKED_CAST")
    val itemList: ArrayList<CameraInfo> = itemList as ArrayList<CameraInfo>
    /**
     * Same list object as itemList, held untyped; the helpers below cast its elements back.
     */
    private val items: List<*> = itemList
    /** The screen the rows are shown on (ActionClickListener reads it as the adapter's context). */
    val context: Context
        get() = activity!!
    var listener: CameraSelectListener? = null
    var mode: Int = 0
    var maxCount: Int = 5

    /**
     * Counts rows whose isCheck is set by scanning the whole list; a null element throws.
     */
    fun countChecked(): Int {
        var count = 0
        for (cameraInfo in items as List<CameraInfo?>) {
            if (cameraInfo!!.isCheck) {
                count++
            }
        }
        return count
    }


    /**
     * Makes every device enabled and unchecked again; the rows only change on screen after the
     * adapter is notified.
     */
    fun resetSelection() {
        for (cameraInfo in items as List<CameraInfo>) {
            cameraInfo.isEnable = true
            cameraInfo.isCheck = false
        }
    }

    /**
     * Returns a new list of the checked devices in list order, empty when none are checked.
     */
    fun getCheckedDevices(): List<CameraInfo> {
        val result: MutableList<CameraInfo> =
            ArrayList<CameraInfo>()
        for (cameraInfo in items) {
            cameraInfo as CameraInfo
            if (cameraInfo.isCheck) {
                result.add(cameraInfo)
            }
        }
        return result
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CloudDeviceHolder
        val fog = viewHolder.fog
        val checkIcon: ImageView = viewHolder.checkIcon
        val description = viewHolder.description
        val deviceIcon = viewHolder.icon
        val type = viewHolder.type
        val cameraInfo = items[position] as CameraInfo
        CommonUtils3.loadImageWithDefault(deviceIcon, cameraInfo.deviceIcon)
        viewHolder.name.text = cameraInfo.deviceName

        // Becomes true once any device's evt differs from the first device's, so lists of zero or
        // one device never count as mixed. For example, evts [0, 1, 1] are found mixed at the
        // second item. The whole list is rescanned on every bind.
        var is_device_list_has_different_evt = false
        if (items.size > 1) {
            val firstElement = items.get(0)
            val evt = (firstElement as CameraInfo).evt
            for (i in items) {
                i as CameraInfo
                if (i.evt != evt) {
                    is_device_list_has_different_evt = true
                    break
                }
            }
        }
        type.visibility = View.GONE
        // In a mixed list the label text follows this device's evt: evt 3 gives "2.0", and evt 0
        // gives "1.0".
        if (is_device_list_has_different_evt) {
            if (cameraInfo.evt > 0) {
                type.text = "2.0"
            } else {
                type.text = "1.0"
            }
        }


        // A valid filterCode marks the device as unavailable; each known code picks one message,
        // codes "2" and "4023" share one, and an unknown code leaves the description visible but
        // empty.
        if (CommonUtils3.isInvalidString(cameraInfo.filterCode)) {
            description.visibility = View.GONE
        } else {
            description.visibility = View.VISIBLE
            var des = ""
            if (cameraInfo.filterCode == "1") {
                des =
                    activity!!.getString(R.string.service_device_unavailable_unsupport_continous)
            } else if (cameraInfo.filterCode == "2" || cameraInfo.filterCode == "4023") {
                des = activity!!.getString(R.string.service_device_unavailable_setting_purchase)
            } else if (cameraInfo.filterCode == "3") {
                des = activity!!.getString(R.string.device_not_support_ai_smart_package)
            } else if (cameraInfo.filterCode == "4014") {
                des =
                    activity!!.getString(R.string.service_device_unavailable_subscribed)
            } else if (cameraInfo.filterCode == "4015") {
                des =
                    activity!!.getString(R.string.service_device_unavailable_unsupport_cloud)
            } else if (cameraInfo.filterCode == "4016") {
                des =
                    activity!!.getString(R.string.service_device_unavailable_unsupport_card)
            } else if (cameraInfo.filterCode == "4017") {
                des = activity!!.getString(R.string.service_device_unavailable_unsupport_ai)
            } else if (cameraInfo.filterCode == "4018") {
                des =
                    activity!!.getString(R.string.service_device_unavailable_4g_purchase)
            } else if (cameraInfo.filterCode == "4019") {
                des =
                    activity!!.getString(R.string.service_device_unavailable_not_match)
            } else if (cameraInfo.filterCode == "4020") {
                des =
                    activity!!.getString(R.string.service_device_unavailable_purchased)
            } else if (cameraInfo.filterCode == "4021") {
                des =
                    activity!!.getString(R.string.service_device_unavailable_free_life_time)
            } else {
                des = ""
            }

            description.text = des
        }

        // The check mark and the fog overlay mirror isCheck and isEnable; a disabled device is
        // covered by the fog.
        if (cameraInfo.isCheck) {
            checkIcon.setImageResource(R.drawable.ic_mode_selected)
        } else {
            checkIcon.setImageResource(R.drawable.ic_mode_select)
        }
        if (cameraInfo.isEnable) {
            fog.visibility = View.GONE
        } else {
            fog.visibility = View.VISIBLE
        }

        // The listener keeps the position from this bind and the fixed action code 16, so rows
        // must be rebound after they move.
        viewHolder.itemView.setOnClickListener(ActionClickListener(cameraInfo, this, position, 16))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the view itself.
        val view = LayoutInflater.from(activity).inflate(R.layout.item_cloud_select_device, parent, false)
        return CloudDeviceHolder(view)
    }

}
