/*
 * Binds NVR channel cameras to the cells of a two-column grid. onCreateViewHolder inflates each
 * cell. onBindViewHolder sizes the cell from the screen width and shows the device name and
 * channel, then uses the channel status to pick either an overlay label or a snapshot image. The
 * item list is filled from outside the adapter and read by position.
 */
package app.nvr.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ScreenSize
import app.device.FileLogger
import app.devicesetup.adapter.CommonHelper
import app.util.DisplayUtils
import app.util.StorageManager
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.fenrofen.device.nvr.NvrMainActivity
import com.fenrofen.sdk.bean.CameraInfo

class NvrChannelAdapter(
    @JvmField
    val context: NvrMainActivity
) : RecyclerView.Adapter<NvrSearchViewHolder>() {
    @JvmField
    public var nvrActivity: NvrMainActivity? = null

    /**
     * Read by getItemCount and onBindViewHolder. After replacing or changing it, the adapter must
     * be notified before the grid shows the new items.
     */
    @JvmField
    var cameraInfoList: ArrayList<CameraInfo> = ArrayList()

    override fun getItemCount(): Int = cameraInfoList.size

    override fun onBindViewHolder(holder: NvrSearchViewHolder, position: Int) {
        val controlLayout = holder.cameraControlLayout
        val layoutParams = controlLayout.getLayoutParams()
        // Two columns separated by three 16dp gaps; previews keep a 16:9 ratio
        val screenWidth = ScreenSize.screenWidth
        // Example: on a 1080px screen where 16dp is 48px, the width is (1080 - 144) / 2 = 468 and
        // the height is 468 * 9 / 16 = 263, because integer division drops the fraction.
        val itemWidth = (screenWidth - DisplayUtils.dpToPx(context, 16.0f) * 3) / 2
        val itemHeight = itemWidth * 9 / 16
        layoutParams.height = itemHeight
        layoutParams.width = itemWidth
        val logMessage = "layoutParams--h: $itemHeight; w: $itemWidth"
        FileLogger.logWarn("tag", logMessage)
        controlLayout.setLayoutParams(layoutParams)

        val cameraInfo = cameraInfoList.get(position)
        holder.channelName.setText(
            "${cameraInfo.deviceName}-CH${cameraInfo.nvrChannelId}"
        )
        holder.itemView.setOnClickListener(
            ClickDispatcher(2, this, cameraInfo)
        )
        // 8 is View.GONE and 0 is View.VISIBLE. Recycled holders keep their old state, so every
        // bind resets the cell to the offline look before the status is checked.
        holder.statusOnline.setVisibility(8)
        val offlineText = holder.offlineText
        offlineText.setVisibility(0)
        holder.screenShot.setImageResource(R.drawable.ic_bg_camera_preview)

        // Status 1 hides the label and loads a snapshot, while 0, 2 and 3 each set the label text.
        // Any other value leaves the label shown with its text unchanged.
        when (cameraInfo.nvrChannelStatus) {
            0 -> offlineText.setText(
                context.getString(R.string.device_null)
            )
            1 -> {
                offlineText.setVisibility(8)
                // Snapshots are looked up by the serial number and the channel id joined with no
                // separator.
                val file = StorageManager.getLatestFile(
                    "${cameraInfo.snNum}${cameraInfo.nvrChannelId}"
                )
                val filePath = if (file != null && file.exists()) {
                    file.getAbsolutePath()
                } else {
                    ""
                }
                val glideLogMessage = "glide--name: ${cameraInfo.deviceName}--sn: ${cameraInfo.snNum}--path："
                CommonHelper.appendAndSend(filePath, "tag", StringBuilder(glideLogMessage))
                // Passes 0 to ImageDrawableCallback for a saved snapshot and 1 for the bundled
                // placeholder. A failed load also shows the placeholder.
                if (file != null && file.exists()) {
                    Glide.with(context)
                        .load(filePath)
                        .dontAnimate()
                        .error(R.drawable.ic_bg_camera_preview)
                        .into(ImageDrawableCallback(holder, 0) as com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>)
                } else {
                    Glide.with(context)
                        .load(R.drawable.ic_bg_camera_preview)
                        .dontAnimate()
                        .error(R.drawable.ic_bg_camera_preview)
                        .into(ImageDrawableCallback(holder, 1) as com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>)
                }
            }
            2 -> offlineText.setText(
                context.getString(R.string.device_home_offline)
            )
            3 -> offlineText.setText(
                context.getString(R.string.com_device_hibernated)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NvrSearchViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself.
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_nvr_channel_2,
            parent,
            false
        )
        return NvrSearchViewHolder(view)
    }
}
