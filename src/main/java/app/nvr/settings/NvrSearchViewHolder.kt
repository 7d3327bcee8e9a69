/*
 * Keeps references to the five views of a channel row, each looked up once when the holder is
 * created. Every lookup is asserted non-null, so a layout missing any of these ids throws
 * NullPointerException when the holder is constructed.
 */
package app.nvr.settings

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class NvrSearchViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    /**
     * 通道名称
     */
    val channelName = itemView.findViewById<TextView>(R.id.tvChannelName)!!

    /**
     * 通道操作view
     */
    val cameraControlLayout = itemView.findViewById<RelativeLayout>(R.id.layoutCameraControl)!!

    /**
     * 截图
     */
    val screenShot = itemView.findViewById<ImageView>(R.id.ivScreenShot)!!

    /**
     * 通道状态
     */
    val statusOnline = itemView.findViewById<ImageView>(R.id.ivStatusOnline)!!

    /**
     * 设备离线
     */
    val offlineText = itemView.findViewById<TextView>(R.id.tvOffline)!!
}
