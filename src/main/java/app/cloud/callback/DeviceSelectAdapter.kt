/*
 * Binds a list of service devices into rows showing each device's icon, name, storage mode, AI
 * service kind, check state and service validity dates. It also lets callers count or collect the
 * checked rows. The list is the same ArrayList given to the constructor, so changes the caller
 * makes to it, such as toggling isCheck, are seen by the next bind and by both helpers. The
 * serviceType and storageMode values apply to every row and are read only at bind time, so rows
 * need a rebind after either changes.
 */
package app.cloud.callback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.provider.OooO0o_2
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import app.util.CommonUtils3
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.scene.view.activity.ActionClickListener as IndexedClickListener
import com.fenrofen.sdk.bean.ServiceDevice
import com.tencent.mm.opensdk.channel.OooO00o_2

class DeviceSelectAdapter(
    val activity: BaseActivity,
    itemList: ArrayList<ServiceDevice>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectionListener: ServiceDeviceCallback? = null
    val list: List<ServiceDevice>
    var limit = 5
    /**
     * Only "ai_vision" selects the vision name and icon. The empty default and any other value
     * show basic AI.
     */
    var serviceType = ""
    /**
     * A value of 1 shows continuous storage for every row, while 0 and any other value show event
     * storage.
     */
    var storageMode = 0

    init {
        list = itemList
    }

    /**
     * Counts rows with isCheck set in one pass, so an empty list gives 0.
     */
    fun countChecked() : Int {
        var count = 0
        for (o in list) {
            if (o.isCheck) {
                count++
            }
        }
        return count
    }

    /**
     * Collects the ids of checked rows as strings in list order. An empty list, or one with
     * nothing checked, gives an empty result.
     */
    fun getCheckedDeviceIds(): ArrayList<String> {
        val deviceIds = arrayListOf<String>()
        for (o in list) {
            if (o.isCheck) {
                deviceIds.add(o.deviceId.toString())
            }
        }
        return deviceIds
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.item_cloud_bind_device, viewGroup, false)
        // Every row uses the same layout, so the view type argument is not consulted.
        return AiAnalyzeTypeToken(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val hold = viewHolder as AiAnalyzeTypeToken
        val llCloudService: View = hold.llCloudService
        val llAIService: View = hold.llAIService
        val llCloudServiceTime: View = hold.llCloudServiceTime
        val llCloudServiceDate: View = hold.llCloudServiceDate
        val ll4gServiceDate: View = hold.ll4gServiceDate
        val vValidLine: View = hold.vValidLine
        val vAIValidLine: View = hold.vAIValidLine
        val ivDeviceIcon: ImageView = hold.ivDeviceIcon
        val tvDeviceName: TextView = hold.tvDeviceName
        val tvAIServiceName: TextView = hold.tvAIServiceName
        val ivAIServiceIcon: ImageView = hold.ivAIServiceIcon
        val tvBindDeviceModeSelect: TextView = hold.tvBindDeviceModeSelect
        val ivModeSelect: ImageView = hold.ivModeSelect
        val tvStorageType: TextView = hold.tvStorageType
        val tvCloudServiceDate: TextView = hold.tvCloudServiceDate
        val tv4gServiceDate: TextView = hold.tv4gServiceDate
        val tvAIServiceDate: TextView = hold.tvAIServiceDate
        val vwDisable: View = hold.vwDisable
        val ser = list[i]
        CommonUtils3.loadImageWithDefault(ivDeviceIcon, ser.deviceIcon)
        tvDeviceName.text = ser.deviceName

        if (storageMode == 1) {
            tvStorageType.text = activity.getString(R.string.cloud_storage_continuous)
        } else {
            tvStorageType.text = activity.getString(R.string.cloud_storage_event)
        }

        tvAIServiceName.text = if (serviceType == "ai_vision") {
            activity.getString(R.string.com_ai_vision)
        } else {
            activity.getString(R.string.com_basic_ai)
        }

        ivAIServiceIcon.setImageResource(if (serviceType == "ai_vision") R.drawable.service_icon_ai_vision else R.drawable.service_icon_ai)

        if (storageMode == 1) {
            tvStorageType.text = activity.getString(R.string.cloud_storage_continuous)
        } else {
            tvStorageType.text = activity.getString(R.string.cloud_storage_event)
        }

        // A list of one device always shows ic_mode_select_d, whatever its check state. With
        // several devices, a checked row shows that same icon only when it is bound and not
        // unbindable, otherwise ic_mode_selected, and an unchecked row shows ic_mode_select.
        if (list.size == 1) {
            ivModeSelect.setImageResource(R.drawable.ic_mode_select_d)
        } else {
            if (ser.isCheck) {
                if (ser.isBinded && !ser.isUnbindable) {
                    ivModeSelect.setImageResource(R.drawable.ic_mode_select_d)
                } else {
                    ivModeSelect.setImageResource(R.drawable.ic_mode_selected)
                }
            } else {
                ivModeSelect.setImageResource(R.drawable.ic_mode_select)
            }
        }

        // The transfer tip appears only for a bound, unbindable device in a list of more than one.
        // The other branch hides it so that a reused holder does not keep the tip from an earlier
        // row.
        if (list.size > 1 && ser.isBinded && ser.isUnbindable) {
            tvBindDeviceModeSelect.visibility = View.VISIBLE
            OooO00o_2.OooOo0(
                "*",
                activity.getString(R.string.device_package_transfer_tip),
                tvBindDeviceModeSelect
            )
        } else {
            tvBindDeviceModeSelect.visibility = View.GONE
        }

        // Holders are reused, so each visibility here and below is set in both branches rather
        // than only when it changes.
        if (ser.isEnable) {
            vwDisable.visibility = View.GONE
        } else {
            vwDisable.visibility = View.VISIBLE
        }

        hold.itemView.setOnClickListener(IndexedClickListener(ser, this, i, 13))

        // A service counts as present when its start or end time is above zero, so zero or
        // negative times mean no period. If none of cloud, AI and 4G has a period, the else branch
        // hides every service section and both lines.
        if (ser.cloudServerStartTime > 0L || ser.cloudServerEndTime > 0L || ser.aiServerStartTime > 0L || ser.aiServerEndTime > 0L || ser.flow4gServerStartTime > 0L || ser.flow4gServerEndTime > 0L) {
            llCloudService.visibility = View.VISIBLE
            // This date area shows whenever any service has a period, while each inner section
            // below is toggled by its own service only.
            llCloudServiceDate.visibility = View.VISIBLE
            if (ser.cloudServerStartTime > 0L || ser.cloudServerEndTime > 0L) {
                llCloudServiceTime.visibility = View.VISIBLE
                // Each date line is built by OooO0o_2.OooOOO0 from the effective-time label, ":",
                // the start date, "-" and the end date. Both dates are epoch milliseconds
                // formatted as yyyy.MM.dd.
                tvCloudServiceDate.text = OooO0o_2.OooOOO0(
                    activity.getString(R.string.com_effective_time),
                    ":",
                    CommonUtils.formatEpochMillisWithPattern(ser.cloudServerStartTime, "yyyy.MM.dd"),
                    "-",
                    CommonUtils.formatEpochMillisWithPattern(ser.cloudServerEndTime, "yyyy.MM.dd")
                )
            } else {
                llCloudServiceTime.visibility = View.GONE
            }
            if (ser.aiServerStartTime > 0L || ser.aiServerEndTime > 0L) {
                llAIService.visibility = View.VISIBLE
                tvAIServiceDate.text = OooO0o_2.OooOOO0(
                    activity.getString(R.string.com_effective_time),
                    ":",
                    CommonUtils.formatEpochMillisWithPattern(ser.aiServerStartTime, "yyyy.MM.dd"),
                    "-",
                    CommonUtils.formatEpochMillisWithPattern(ser.aiServerEndTime, "yyyy.MM.dd")
                )
            } else {
                llAIService.visibility = View.GONE
            }
            if (ser.flow4gServerStartTime > 0L || ser.flow4gServerEndTime > 0L) {
                ll4gServiceDate.visibility = View.VISIBLE
                tv4gServiceDate.text = OooO0o_2.OooOOO0(
                    activity.getString(R.string.com_effective_time),
                    ":",
                    CommonUtils.formatEpochMillisWithPattern(ser.flow4gServerStartTime, "yyyy.MM.dd"),
                    "-",
                    CommonUtils.formatEpochMillisWithPattern(ser.flow4gServerEndTime, "yyyy.MM.dd")
                )
            } else {
                ll4gServiceDate.visibility = View.GONE
            }
            // vValidLine shows only when both cloud and 4G have a period.
            if ((ser.cloudServerStartTime > 0L || ser.cloudServerEndTime > 0L) && (ser.flow4gServerStartTime > 0L || ser.flow4gServerEndTime > 0L)) {
                vValidLine.visibility = View.VISIBLE
            } else {
                vValidLine.visibility = View.GONE
            }
            // vAIValidLine shows only when AI has a period and so does cloud or 4G. For example,
            // cloud and AI periods with no 4G period show the cloud section, the AI section and
            // vAIValidLine, and hide the 4G section and vValidLine.
            if ((ser.cloudServerStartTime <= 0L && ser.cloudServerEndTime <= 0L && ser.flow4gServerStartTime <= 0L && ser.flow4gServerEndTime <= 0L) || (ser.aiServerStartTime <= 0L && ser.aiServerEndTime <= 0L)) {
                vAIValidLine.visibility = View.GONE
            } else {
                vAIValidLine.visibility = View.VISIBLE
            }
        } else {
            llCloudServiceDate.visibility = View.GONE
            llCloudService.visibility = View.GONE
            vAIValidLine.visibility = View.GONE
            vValidLine.visibility = View.GONE
            llCloudServiceTime.visibility = View.GONE
            llAIService.visibility = View.GONE
            ll4gServiceDate.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
