/*
 * Renders NVR channels in a RecyclerView, one row per CameraInfo in itemList, and forwards taps to
 * an optional NvrChannelAdapterListener. Each bind sets row visibility and status icons from
 * nvrChannelStatus and checks each action through canOperate. Depending on privacyStatus, the row
 * shows either a locally stored snapshot loaded by Glide or a fixed placeholder. Toggling privacy
 * writes the new value into the CameraInfo and into PreferenceUtils, so later binds show the same
 * state. The tag on the snapshot view ties asynchronous image loads to the channel currently
 * bound.
 */
package com.fenrofen.device.nvr

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.FileUtil
import com.fenrofen.base.util.PreferenceUtils
import com.fenrofen.device.R
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.utils.Logger

class NvrChannelAdapter constructor(val context: Context) :
    RecyclerView.Adapter<NvrChannelAdapter.NvrChannelHolder>() {
    /**
     * While this is null, taps on operable channels do nothing.
     */
    var channelListener: NvrChannelAdapterListener? = null
    /**
     * Read by index on every bind; after it is replaced or changed, RecyclerView must be notified
     * before new rows appear.
     */
    var itemList: MutableList<CameraInfo> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NvrChannelHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_nvr_channel, parent, false)
        return NvrChannelHolder(itemView)
    }

    override fun onBindViewHolder(holder: NvrChannelHolder, position: Int) {
        val info = itemList[position]
        // Rows with status 0 or below still count as adapter positions but collapse to GONE, so
        // they take no space.
        if (info.nvrChannelStatus > 0) {
            holder.itemView.visibility = View.VISIBLE
        } else {
            holder.itemView.visibility = View.GONE
        }

        holder.channelName.text = info.nvrChannelName
        // canOperate runs at tap time against the captured info, so a status change written into
        // the same CameraInfo object takes effect without a rebind.
        holder.ivHomeSetAll.setOnClickListener {
            if (canOperate(info)) {
                channelListener?.onSetAll(info)
            }
        }

        // A tap on the row itself starts playback with mode 0; the cloud button below passes mode
        // 1.
        holder.itemView.setOnClickListener {
            if(canOperate(info)) {
                channelListener?.startSingleVideo(info, 0)
            }
        }

        holder.ivPrivacy.setOnClickListener {
            if (canOperate(info)) {
                channelListener?.startSingleVideo(info, 1)
            }
        }

        holder.ivPlayCloud.setOnClickListener {
            if (canOperate(info)) {
                channelListener?.startSingleVideo(info, 1)
            }
        }

        // Status 2 shows the offline layout and hides the controls. Any other status shows the
        // controls, but only 1 and 3 set the status icon, so another value keeps whatever icon the
        // recycled view last had.
        if (info.nvrChannelStatus == 2) {
            holder.layoutCameraOffline.visibility = View.VISIBLE
            holder.ivStatusOnline.visibility = View.GONE
            holder.layoutCameraControl.visibility = View.GONE
        } else {
            holder.layoutCameraOffline.visibility = View.GONE
            holder.ivStatusOnline.visibility = View.VISIBLE
            holder.layoutCameraControl.visibility = View.VISIBLE
            if (info.nvrChannelStatus == 1) {
                holder.ivStatusOnline.setImageResource(R.drawable.icon_device_online)
            } else if (info.nvrChannelStatus == 3) {
                holder.ivStatusOnline.setImageResource(R.drawable.icon_device_dormancy)
            }
        }

        // A snapshot load sets its image only while this view is still bound to the same channel.
        holder.ivScreenShot.tag = info
        when (info.privacyStatus) {
            0 -> {
                holder.ivPrivacy.setImageResource(R.drawable.icon_privacy_close)
                holder.ivPrivacy.tag = 0
                // Snapshot files are looked up by serial number concatenated with channel id,
                // while the privacy preference below is keyed by device id plus channel id.
                val bgFile = FileUtil.getLocalSnapshotFile(info.snNum + info.nvrChannelId)

                var snapshotPath = ""
                if (bgFile == null || !bgFile.exists()) {
                    snapshotPath = ""
                } else {
                    snapshotPath = bgFile.absolutePath
                }
                Logger.i(
                    "tag",
                    "glide--name: " + info.deviceName + "--sn: " + info.snNum + "--path：" + snapshotPath
                )
                // The fog overlay appears only when a stored snapshot file exists.
                if (bgFile != null && bgFile.exists()) {
                    holder.bgFog.visibility = View.VISIBLE
                    Glide.with(context).load(snapshotPath)
                        .dontAnimate()
                        .error(R.drawable.ic_bg_camera_preview)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                // This is a reference comparison, so a different CameraInfo with
                                // equal fields counts as another channel, and a rebind with a
                                // fresh list object discards this result.
                                if (holder.ivScreenShot.tag === info)
                                    holder.ivScreenShot.setImageDrawable(resource)
                            }
                        })
                } else {
                    holder.bgFog.visibility = View.GONE
                    // The placeholder is loaded through Glide rather than set directly, like the
                    // snapshot above.
                    Glide.with(context).load(R.drawable.ic_bg_camera_preview)
                        .dontAnimate()
                        .error(R.drawable.ic_bg_camera_preview)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                if (holder.ivScreenShot.tag === info)
                                    holder.ivScreenShot.setImageDrawable(resource)
                            }
                        })
                }
            }
            else -> {
                // With privacy on, the placeholder is set synchronously and no Glide request is
                // made.
                holder.ivPrivacy.setImageResource(R.drawable.icon_privacy_open)
                holder.ivPrivacy.tag = 1
                holder.ivScreenShot.setImageResource(R.drawable.ic_bg_camera_preview)
                holder.bgFog.visibility = View.GONE
            }
        }

        // Turning privacy on asks for confirmation first, while turning it off applies at once.
        holder.ivPrivacy.setOnClickListener {
            if (info.privacyStatus == 0) {
                CommonUtils.showDlg(context,
                    context.getString(R.string.alert_tips),
                    context.getString(R.string.device_hide_view),
                    context.getString(R.string.com_ok),
                    { dialog, _ ->
                        dialog.dismiss()
                        // Storing the state in the shared CameraInfo lets later binds of this
                        // position show privacy on without reloading itemList.
                        info.privacyStatus = 1
                        holder.ivPrivacy.tag = 1
                        holder.ivPrivacy.setImageResource(R.drawable.icon_privacy_open)
                        holder.ivScreenShot.setImageResource(R.drawable.ic_bg_camera_preview)
                        holder.bgFog.visibility = View.GONE
                        PreferenceUtils.getInstance().setPrivacyStatus(
                            info.deviceID + info.nvrChannelId,
                            1
                        )
                    },
                    context.getString(R.string.com_cancel),
                    { dialog, _ -> dialog.dismiss() }, true)
            } else {
                // The snapshot reload below mirrors the bind path, and its tag check still passes
                // because the tag was set to this same info during the bind.
                info.privacyStatus = 0
                holder.ivPrivacy.tag = 0
                holder.ivPrivacy.setImageResource(R.drawable.icon_privacy_close)
                val bgFile = FileUtil.getLocalSnapshotFile(info.snNum + info.nvrChannelId)
                var snapshotPath = ""
                if (bgFile != null && bgFile.exists()) {
                    snapshotPath = bgFile.absolutePath
                }
                Glide.with(context).load(snapshotPath)
                    .dontAnimate()
                    .error(R.drawable.ic_bg_camera_preview)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            if (holder.ivScreenShot.tag === info)
                                holder.ivScreenShot.setImageDrawable(resource)
                        }
                    })
                PreferenceUtils.getInstance().setPrivacyStatus(info.deviceID + info.nvrChannelId, 0)
            }
        }

    }

    // Only online (1) or dormant (3) channels accept user actions
    private fun canOperate(cameraInfo: CameraInfo): Boolean {
        return cameraInfo.nvrChannelStatus == 1 || cameraInfo.nvrChannelStatus == 3
    }

    /**
     * Of these callbacks, this adapter calls only onSetAll and startSingleVideo.
     */
    interface NvrChannelAdapterListener {
        fun onAlarmMessage(cameraInfo: CameraInfo)
        fun onSettings(cameraInfo: CameraInfo)
        fun onPreview(cameraInfo: CameraInfo)
        fun onDelete(cameraInfo: CameraInfo)
        fun onCloseCamera(cameraInfo: CameraInfo)
        fun onSetAll(cameraInfo: CameraInfo)
        fun startSingleVideo(cameraInfo: CameraInfo, playMode: Int)
        fun onSwitchPush(cameraInfo: CameraInfo)
        fun onShare(cameraInfo: CameraInfo)
    }

    /**
     * Hidden rows are counted too, because status filtering happens through visibility in
     * onBindViewHolder.
     */
    override fun getItemCount() = itemList.size


    /**
     * Each child view is looked up once per holder, and the !! makes holder creation throw if
     * item_nvr_channel lacks any of these ids.
     */
    class NvrChannelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val channelName: TextView = itemView.findViewById(R.id.tvDeviceName)!!
        val ivHomeSetAll: ImageView = itemView.findViewById(R.id.ivHomeSetAll)!!
        val ivPrivacy: ImageView = itemView.findViewById(R.id.ivPrivacy)!!
        val ivPlayCloud: ImageView = itemView.findViewById(R.id.ivPlayCloud)!!

        val ivScreenShot: ImageView = itemView.findViewById(R.id.ivScreenShot)!!
        val bgFog: TextView = itemView.findViewById(R.id.BgFog)!!

        val layoutCameraOffline: View = itemView.findViewById(R.id.layoutCameraOffline)!!
        val layoutCameraControl: View = itemView.findViewById(R.id.layoutCameraControl)!!
        val ivStatusOnline: ImageView = itemView.findViewById(R.id.ivStatusOnline)!!
    }

}
