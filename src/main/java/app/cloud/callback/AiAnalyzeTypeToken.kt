/*
 * Caches the views of one device row so that binding a reused row reads fields instead of
 * searching the layout again. Each property is filled in declaration order while the holder is
 * built, and each lookup ends in !!, so a layout missing any of these ids throws
 * NullPointerException when the holder is created rather than later during binding.
 */
package app.cloud.callback

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

/**
 * Holds one row of DeviceSelectAdapter (item_cloud_bind_device); every view is looked up once
 * here. The device icon and name are the row's iv_icon and tv_device_name, as in
 * CloudBindDeviceAdapter's holder for the same layout.
 */
class AiAnalyzeTypeToken(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The service containers are typed only as View, so callers can change their visibility
     * without depending on the layout's concrete classes.
     */
    val llCloudService: View = view.findViewById<View>(R.id.ll_cloud_service)!!
    val llAIService: View = view.findViewById<View>(R.id.ll_ai_service)!!
    val llCloudServiceTime: View = view.findViewById<View>(R.id.ll_cloud_service_time)!!
    val llCloudServiceDate: View = view.findViewById<View>(R.id.ll_cloud_service_date)!!
    val ll4gServiceDate: View = view.findViewById<View>(R.id.ll_4g_service_date)!!
    val vValidLine: View = view.findViewById<View>(R.id.v_valid_line)!!
    val vAIValidLine: View = view.findViewById<View>(R.id.v_ai_valid_line)!!
    val ivDeviceIcon: ImageView = view.findViewById<ImageView>(R.id.iv_icon)!!
    val tvDeviceName: TextView = view.findViewById<TextView>(R.id.tv_device_name)!!
    val tvAIServiceName: TextView = view.findViewById<TextView>(R.id.tv_ai_service_name)!!
    val ivAIServiceIcon: ImageView = view.findViewById<ImageView>(R.id.iv_ai_service_icon)!!
    val tvBindDeviceModeSelect: TextView = view.findViewById<TextView>(R.id.tv_bind_device_mode_select)!!
    val ivModeSelect: ImageView = view.findViewById<ImageView>(R.id.iv_mode_select)!!
    val tvStorageType: TextView = view.findViewById<TextView>(R.id.tv_storage_type)!!
    val tvCloudServiceDate: TextView = view.findViewById<TextView>(R.id.tv_cloud_service_date)!!
    val tv4gServiceDate: TextView = view.findViewById<TextView>(R.id.tv_4g_service_date)!!
    val tvAIServiceDate: TextView = view.findViewById<TextView>(R.id.tv_ai_service_date)!!
    /**
     * Nothing in the holder sets this view's state; the adapter decides whether it shows.
     */
    val vwDisable: View = view.findViewById<View>(R.id.vw_disable)!!
}
