/*
 * Shows each NVR channel as a 16:9 tile with its name, a status label and, for online channels, a
 * locally cached snapshot. onBindViewHolder sizes the tile, resets the views to an offline look,
 * then adjusts them by nvrChannelStatus. Only status 1 goes on to showPreviewImg, which loads the
 * image through Glide. The image view's tag holds the bound CameraInfo, so a late Glide result is
 * dropped once the holder shows another channel. Taps reach channelListener.onSelect when
 * canOperate allows it.
 */
package com.fenrofen.device.nvr

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fenrofen.base.common.Constant
import com.fenrofen.base.util.DisplayUtil
import com.fenrofen.base.util.FileUtil
import com.fenrofen.device.R
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.utils.Logger

class NvrMainAdapter(val context: Context) :
    RecyclerView.Adapter<NvrMainAdapter.NvrChannelHolder>() {

    /**
     * Of the listener's methods only onSelect is called here; while it is null, taps do nothing.
     */
    var channelListener: NvrChannelAdapterListener? = null
    /**
     * Read directly on every bind and count, so callers must notify the adapter after changing it.
     */
    var itemList: MutableList<CameraInfo> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NvrChannelHolder {
        return NvrChannelHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_nvr_channel_2, parent, false)
        )
    }

    override fun onBindViewHolder(holder: NvrChannelHolder, position: Int) {
        val params: ViewGroup.LayoutParams = holder.layoutCameraControl.layoutParams
        // Two tiles per row with three 16dp gaps; e.g. if Constant.width is 1080 and 16dp is 48px,
        // w = (1080 - 144) / 2 = 468 and h = 468 * 9 / 16 = 263 by integer division.
        val w = (Constant.width - DisplayUtil.dip2px(context, 16f) * 3) / 2
        val h = w * 9 / 16
        params.height = h
        params.width = w
        Logger.i("tag", "layoutParams--h: $h; w: $w")
        holder.layoutCameraControl.layoutParams = params

        val cameraInfo = itemList[position]
        holder.tvChannelName.text = cameraInfo.deviceName + "-CH" + cameraInfo.nvrChannelId
        holder.itemView.setOnClickListener {
            if (canOperate(cameraInfo))
                channelListener?.onSelect(cameraInfo)
        }
        // Reset to the offline look first, because holders are reused and an earlier online bind
        // may have hidden tvOffline or set a snapshot.
        holder.ivStatusOnline.visibility = View.GONE
        holder.tvOffline.visibility = View.VISIBLE
        holder.ivScreenShot.setImageResource(R.drawable.ic_bg_camera_preview)
        // Marks which item this holder now shows; showPreviewImg compares against it by identity
        // before setting an image.
        holder.ivScreenShot.tag = cameraInfo

        // Status 1 hides the label and loads the snapshot; 0, 2 and 3 keep the label visible with
        // their own text.
        when (cameraInfo.nvrChannelStatus) {
            0 -> {
                // 无设备
                holder.tvOffline.text = context.getString(R.string.device_null)
            }
            1 -> {
                // 在线
                holder.tvOffline.visibility = View.GONE
                showPreviewImg(cameraInfo, holder)
            }
            2 -> {
                // 离线
                holder.tvOffline.text = context.getString(R.string.device_home_offline)
            }
            3 -> {
                // 休眠
                holder.tvOffline.text = context.getString(R.string.com_device_hibernated)
            }
        }
    }

    /**
     * Looks for a local snapshot file named from the serial number followed by the channel id, and
     * loads it, or the default preview drawable when no such file exists.
     */
    private fun showPreviewImg(cameraInfo: CameraInfo, holder: NvrChannelHolder) {
        val file = FileUtil.getLocalSnapshotFile(cameraInfo.snNum + cameraInfo.nvrChannelId)
        var path = ""
        if (file != null && file.exists())
            path = file.absolutePath
        Logger.i("tag", "glide--name: ${cameraInfo.deviceName}--sn: ${cameraInfo.snNum}" +
                "--path：$path")
        if (file != null && file.exists()) {
            Glide.with(context).load(path).dontAnimate()
                .error(R.drawable.ic_bg_camera_preview)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                    ) {
                        // The holder may have been rebound to another CameraInfo while Glide was
                        // loading, so the result is used only if the tag is still this same
                        // object.
                        if (holder.ivScreenShot.tag === cameraInfo)
                            holder.ivScreenShot.setImageDrawable(resource)
                    }
                })
        } else {
            Glide.with(context).load(R.drawable.ic_bg_camera_preview)
                .dontAnimate()
                .error(R.drawable.ic_bg_camera_preview)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                    ) {
                        if (holder.ivScreenShot.tag === cameraInfo)
                            holder.ivScreenShot.setImageDrawable(resource)
                    }
                })
        }
    }

    /**
     * Any status above 0 counts, so offline and hibernated channels are selectable too; only
     * status 0 (no device) is not.
     */
    private fun canOperate(cameraInfo: CameraInfo): Boolean {
        return cameraInfo.nvrChannelStatus > 0
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The !! makes holder creation throw if the layout lacks any of these ids.
     */
    class NvrChannelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvChannelName: TextView = itemView.findViewById(R.id.tvChannelName)!!
        val layoutCameraControl: RelativeLayout = itemView.findViewById(R.id.layoutCameraControl)!!
        val ivScreenShot: ImageView = itemView.findViewById(R.id.ivScreenShot)!!
        val ivStatusOnline: ImageView = itemView.findViewById(R.id.ivStatusOnline)!!
        val tvOffline: TextView = itemView.findViewById(R.id.tvOffline)!!
    }

    interface NvrChannelAdapterListener {
        fun onSelect(cameraInfo: CameraInfo)
        fun onPreview(cameraInfo: CameraInfo)
        fun startSingleVideo(cameraInfo: CameraInfo, playMode: Int)
        fun onAlarmMessage(cameraInfo: CameraInfo)
        fun onDelete(cameraInfo: CameraInfo)
        fun onSetAll(cameraInfo: CameraInfo)
        fun onSettings(cameraInfo: CameraInfo)
        fun onSwitchPush(cameraInfo: CameraInfo)
        fun onShare(cameraInfo: CameraInfo)
        fun onCloseCamera(cameraInfo: CameraInfo)
    }
}
