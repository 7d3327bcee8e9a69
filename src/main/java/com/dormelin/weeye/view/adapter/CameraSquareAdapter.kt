/*
 * Binds a mixed list of device records into recycler rows and routes taps on those rows to device,
 * share, chime and cloud screens. Each row shows one of three layouts, chosen from the item's
 * runtime class and devTypeID: a compact chime card, a camera card with a snapshot preview and
 * status icons, or an NVR card. Click listeners get the adapter, the device and an option code,
 * and the companion methods turn these into activity launches. Some companion methods store the
 * camera in the DeviceManager singleton before starting a screen. The holder looks up its views
 * and sizes the preview once, and convert only rebinds data, visibility and listeners.
 */
package com.dormelin.weeye.view.adapter

import app.devicesetup.adapter.CommonHelper
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.device.CameraInfoUtils
import com.velrizo.smarteye.R
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.recyclerview.BaseViewHolder
import com.facebook.datasource.RetainingDataSourceSupplier
import com.facebook.common.internal.Supplier
import com.facebook.datasource.DataSource
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fenrofen.sdk.bean.BaseDeviceInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.NVRInfo
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity
import com.dormelin.weeye.view.activity.device.IxneLixCallActivity
import com.dormelin.weeye.view.activity.setting.CloudStatus2Activity
import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity
import com.dormelin.weeye.view.activity.setting.chime.ChimeSettingActivity
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity
import com.dormelin.weeye.view.activity.setting.ixnelix.IxneLixSettingActivity
import app.callback11.DeviceManager
import app.handler2.TaskDispatcher
import app.util.ConfigUtils
import app.util.DisplayUtils
import app.util.CommonUtils as NetworkUtils
import app.util.StorageManager
import app.util.CommonUtils2 as ToastUtils

/**
 * Binds rows whose items must be BaseDeviceInfo and whose holders must be CameraSquareHolder,
 * because convert casts both without checking.
 */
open class CameraSquareAdapter protected constructor() :
    BaseQuickAdapter<Any?, BaseViewHolder>(0) {
    /**
     * The branches are checked in order: CameraInfo type 6, then CameraInfo type 9, then any other
     * CameraInfo except type 1 (for example type 2 gets the preview card), and everything else
     * falls to the NVR branch. Only NVRInfo of type 1 is drawn there.
     */
    public final override fun convert(holder: BaseViewHolder?, item: Any?) {
        val cameraHolder: CameraSquareAdapter.CameraSquareHolder =
            holder as CameraSquareAdapter.CameraSquareHolder
        val deviceInfo: BaseDeviceInfo = item as BaseDeviceInfo
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. These params are applied only
        // to the last row, giving it zero margins.
        val margin: ViewGroup.MarginLayoutParams =
            RelativeLayout.LayoutParams(-1, -2)

        val position: Int = cameraHolder.getLayoutPosition()

        val cloudImage: ImageView = cameraHolder.cloudImage
        val deviceIconImage: SimpleDraweeView = cameraHolder.deviceIconImage
        val snText: TextView = cameraHolder.snText
        val chimeSettingImage: ImageView = cameraHolder.chimeSettingImage
        val chimeNameText: TextView = cameraHolder.chimeNameText
        val shareImage: ImageView = cameraHolder.shareImage
        val chimeImage: SimpleDraweeView = cameraHolder.chimeImage
        val infoLayout: View = cameraHolder.infoLayout
        val nvrInfoLayout: View = cameraHolder.nvrInfoLayout
        val previewLayout: View = cameraHolder.previewLayout
        val chimeLayout: RelativeLayout = cameraHolder.chimeLayout

        // dataCount - 1 is the last data position. In a list of 5 items, only position 4 gets the
        // zero-margin params.
        if (position == (dataCount - 1)) {
            margin.setMargins(0, 0, 0, 0)
            cameraHolder.parentView.setLayoutParams(margin)
        }

        if (deviceInfo is CameraInfo && deviceInfo.devTypeID == 6) {
            chimeImage.setImageURI(Uri.parse((deviceInfo as CameraInfo).deviceIcon))
            chimeNameText.setText(deviceInfo.deviceName)

            chimeLayout.visibility = View.VISIBLE
            previewLayout.visibility = View.GONE
            infoLayout.visibility = View.GONE
            nvrInfoLayout.visibility = View.GONE

            // The third argument is an option code that the listener receives. Chime type 6 cards
            // use 0 for the setting icon and 3 for the whole card.
            chimeSettingImage.setOnClickListener(CameraSquareOptionClickListener(this, deviceInfo, 0))
            chimeLayout.setOnClickListener(CameraSquareOptionClickListener(this, deviceInfo, 3))

            // The share icon is hidden for shared devices and shown for all others.
            if (deviceInfo.isShare == true || deviceInfo.devTypeID == 9) {
                shareImage.setVisibility(View.GONE)
            } else {
                shareImage.setVisibility(View.VISIBLE)
            }

            // The tag carries the device to the click handler, which openShareSettings reads back
            // as a CameraInfo.
            shareImage.setTag(deviceInfo)
            shareImage.setOnClickListener(CameraSquareViewClickListener(this, 0))
        } else if (deviceInfo is CameraInfo && deviceInfo.devTypeID == 9) {
            chimeImage.setImageURI(Uri.parse((deviceInfo as CameraInfo).deviceIcon))
            chimeNameText.setText(deviceInfo.deviceName)

            chimeLayout.setVisibility(View.VISIBLE)
            previewLayout.setVisibility(View.GONE)
            infoLayout.setVisibility(View.GONE)
            nvrInfoLayout.setVisibility(View.GONE)

            // The setting icon switches to the red variant when isUpdateVersion() is true. This
            // branch passes option codes 1 and 2 and also reacts to long presses.
            if ((deviceInfo as CameraInfo).isUpdateVersion()) {
                chimeSettingImage.setImageResource(R.drawable.btn_red_setting_2)
            } else {
                chimeSettingImage.setImageResource(R.drawable.btn_setting_2)
            }
            chimeSettingImage.setOnClickListener(CameraSquareOptionClickListener(this, deviceInfo, 1))
            chimeLayout.setOnClickListener(CameraSquareOptionClickListener(this, deviceInfo, 2))
            chimeLayout.setOnLongClickListener(CameraSquareLongClickListener(this, deviceInfo, 0))
        } else if (!(deviceInfo !is CameraInfo || deviceInfo.devTypeID == 1)) {
            val messageImage: ImageView = cameraHolder.messageImage
            val deviceStatusText: TextView = cameraHolder.deviceStatusText
            snText.setText(deviceInfo.deviceName)
            val imageTitleText: TextView = cameraHolder.snNoImageText
            imageTitleText.setText(deviceInfo.deviceName)

            val statusLayout: View = cameraHolder.statusLayout
            // The adapter position is stored as the tag so that onRefreshClick can cast it back to
            // Int and fetch the item with getItem.
            statusLayout.setTag(cameraHolder.getLayoutPosition())
            val stateButton: ImageView = cameraHolder.btnState
            // The play/rotate/progress state is reset first because holders are recycled, so an
            // animation or visibility left by a previous device must not carry over.
            stateButton.setImageResource(R.drawable.btn_homepage_play)
            val rotateStateImage: ImageView = cameraHolder.rotateStateImage
            rotateStateImage.clearAnimation()
            rotateStateImage.setVisibility(View.GONE)
            stateButton.setVisibility(View.VISIBLE)
            val progressBar: ProgressBar = cameraHolder.loadingProgress
            progressBar.setVisibility(View.GONE)
            chimeLayout.setVisibility(View.GONE)
            // Comparing with true treats a null flag as false. isState true shows the play button.
            // Otherwise isRotate true shows the spinner, and false or null shows the offline icon.
            if (deviceInfo.isState == true) {
                stateButton.setImageResource(R.drawable.btn_homepage_play)
                rotateStateImage.clearAnimation()
                rotateStateImage.setVisibility(View.GONE)
                stateButton.setVisibility(View.VISIBLE)
                progressBar.setVisibility(View.GONE)
            } else {
                stateButton.setVisibility(View.GONE)
                if (deviceInfo.isRotate == true) {
                    progressBar.setVisibility(View.VISIBLE)
                    rotateStateImage.setVisibility(View.GONE)
                } else {
                    progressBar.setVisibility(View.GONE)
                    rotateStateImage.setVisibility(View.VISIBLE)
                    rotateStateImage.setImageResource(R.drawable.btn_offline)
                }
            }

            // With a pending alert the icon is set through ConfigUtils.setStateIcon; otherwise the
            // plain message drawable is used.
            if (deviceInfo.isHasAlertMsg == true) {
                ConfigUtils.setStateIcon(messageImage, 4)
            } else {
                messageImage.setImageResource(R.drawable.btn_message_2)
            }
            messageImage.setTag(deviceInfo)
            messageImage.setOnClickListener(CameraSquareViewClickListener(this, 2))

            // The share icon appears only when isMaster is exactly true, so a null isMaster hides
            // it.
            if (deviceInfo.isMaster != true || deviceInfo.devTypeID == 9) {
                shareImage.setVisibility(View.GONE)
            } else {
                shareImage.setVisibility(View.VISIBLE)
            }
            ConfigUtils.setStateIcon(shareImage, 5)
            shareImage.setTag(deviceInfo)
            shareImage.setOnClickListener(CameraSquareViewClickListener(this, 3))
            // The status area and the preview area both open details through the holder listener,
            // with codes 0 and 1, and both use long-press code 1.
            statusLayout.setOnClickListener(CameraSquareHolderClickListener(this, deviceInfo, cameraHolder, 0))
            statusLayout.setOnLongClickListener(CameraSquareLongClickListener(this, deviceInfo, 1))
            snText.setTextColor(mContext.getColor(R.color.font_dark))
            imageTitleText.setTextColor(mContext.getColor(R.color.font_dark))

            // The snapshot path is the image directory string directly followed by the serial and
            // ".jpg". A directory of "/data/img/" and serial "AB12" give "/data/img/AB12.jpg", so
            // the directory string needs a trailing separator.
            val path: String = StorageManager.getInstance().getImageDir()
                .toString() + deviceInfo.getSnNum() + ".jpg"
            val previewImage: SimpleDraweeView = cameraHolder.previewImage
            // The supplier is cached in the preview view's tag. The controller is built only the
            // first time this view is bound, and later binds reuse the same controller and only
            // swap what the supplier fetches.
            var pool: RetainingDataSourceSupplier<Any?>? = previewImage.getTag() as RetainingDataSourceSupplier<Any?>?
            if (pool == null) {
                pool = RetainingDataSourceSupplier()
                val controllerBuilder = Fresco.newDraweeControllerBuilder()
                controllerBuilder.setDataSourceSupplier(pool as Supplier<DataSource<CloseableReference<CloseableImage>>>)
                previewImage.setController(controllerBuilder.build())
            }

            val imagePipeline = Fresco.getImagePipeline()
            val uriString: String? = androidx.camera.camera2.internal.o00O0O_2.OooO0Oo("file://", path)
            var imageRequest: ImageRequest? = null
            // A request is built only from a non-empty URI string that Uri.parse turns into a
            // non-null Uri.
            if (uriString != null && uriString.length != 0) {
                val uri: Uri? = Uri.parse(uriString)
                if (uri != null) {
                    imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).build()
                }
            }
            val dispatcher = TaskDispatcher(28, imagePipeline, imageRequest!!, false)
            // Point every data source already handed out by the pool at the new preview request
            pool!!.replaceSupplier(dispatcher as Supplier<DataSource<Any?>>)
            // The tag is written back each time, so the next bind of this recycled view finds the
            // same supplier.
            previewImage.setTag(pool)

            deviceIconImage.setImageURI(Uri.parse(deviceInfo.getDeviceIcon()))
            cloudImage.setTag(deviceInfo)
            cloudImage.setOnClickListener(CameraSquareViewClickListener(this, 4))

            // Cloud status 3 selects the active cloud icon. The same value in openCameraDetail
            // decides between the playback screen and the cloud status screen.
            if (deviceInfo.getCloudStatus() == 3) {
                cloudImage.setImageResource(R.drawable.btn_cloud_active_2)
            } else {
                cloudImage.setImageResource(R.drawable.btn_cloud_inactive_2)
            }

            // Here the cloud icon is visible only when the global setting returns 1 and the device
            // reports cloud storage. The check after the branches can still hide it.
            if (ConfigUtils.getCloudStorageEnable(mContext) != 1 ||
                !CameraInfoUtils.hasCloudStorage(deviceInfo)
            ) {
                cloudImage.setVisibility(View.GONE)
            } else {
                cloudImage.setVisibility(View.VISIBLE)
            }

            previewLayout.setTag(deviceInfo)
            previewLayout.setOnClickListener(CameraSquareHolderClickListener(this, deviceInfo, cameraHolder, 1))
            previewLayout.setOnLongClickListener(CameraSquareLongClickListener(this, deviceInfo, 1))
            previewLayout.setVisibility(View.VISIBLE)
            // This id is the same view as infoLayout, which the chime and NVR branches hide, so it
            // has to be made visible again here.
            holder.convertView.findViewById<View>(R.id.layout_camera_info).visibility = View.VISIBLE
            nvrInfoLayout.visibility = View.GONE

            deviceIconImage.setVisibility(View.VISIBLE)
            // Status text is shown only for iotType 3: -1 gives the connecting text plus "...", 0
            // offline, 2 dormancy, and any other value, such as 1, online.
            if (deviceInfo.getIotType() == 3) {
                deviceStatusText.setVisibility(View.VISIBLE)
                if (deviceInfo.getStatus() == -1) {
                    deviceStatusText.setText(mContext.getString(R.string.device_connecting) + "...")
                } else if (deviceInfo.getStatus() == 0) {
                    deviceStatusText.setText(R.string.com_offline)
                } else if (deviceInfo.getStatus() == 2) {
                    deviceStatusText.setText(R.string.com_device_dormancy)
                } else {
                    deviceStatusText.setText(R.string.com_online)
                }
            } else {
                deviceStatusText.setVisibility(View.GONE)
            }
        } else {
            // NVR rows hide the camera device icon and use their own nvrImage instead.
            val iconView: View = deviceIconImage
            if (deviceInfo is NVRInfo && deviceInfo.devTypeID == 1) {
                val nvrInfo: NVRInfo = deviceInfo
                val nvrNicknameText: TextView = cameraHolder.nvrNicknameText

                nvrNicknameText.setText(deviceInfo.deviceName)
                cameraHolder.nvrImage.setImageURI(Uri.parse(deviceInfo.getDeviceIcon()))

                chimeLayout.setVisibility(View.GONE)
                previewLayout.setVisibility(View.GONE)
                infoLayout.setVisibility(View.GONE)
                nvrInfoLayout.setVisibility(View.VISIBLE)
                iconView.setVisibility(View.GONE)

                nvrInfoLayout.setTag(nvrInfo)
                nvrInfoLayout.setOnClickListener(CameraSquareViewClickListener(this, 1))
                // The owner's user id is widened to Long before comparing. A match gets the dark
                // font; anyone else's NVR gets the main color.
                if (nvrInfo.getUserID().toLong() == CommonHelper.getUserId()) {
                    nvrNicknameText.setTextColor(mContext.getColor(R.color.font_dark))
                } else {
                    nvrNicknameText.setTextColor(mContext.getColor(R.color.color_main))
                }
            }
        }

        // This runs for every branch and hides the cloud icon when the setting is not 1 or
        // getCst() is not 1. The chime and NVR branches never set the icon visible themselves, so
        // they keep whatever visibility the recycled view had unless it is hidden here.
        if (ConfigUtils.getCloudStorageEnable(mContext) != 1 ||
            deviceInfo.getCst() != 1
        ) {
            cloudImage.setVisibility(View.GONE)
        }
    }

    /**
     * The view tag must hold a CameraInfo. It is passed to the share settings screen as a
     * Serializable under "cameraInfo".
     */
    fun openShareSettings(view: View) {
        val cameraInfo: CameraInfo = view.getTag() as CameraInfo
        val bundle: Bundle = Bundle()
        val intent: Intent = Intent(mContext, DeviceSettingShareActivity::class.java)
        bundle.putSerializable("cameraInfo", cameraInfo)
        intent.putExtras(bundle)
        mContext.startActivity(intent)
    }

    /**
     * Looks up every child view once per holder. The !! means each id has to exist in the inflated
     * layout, or construction fails.
     */
    inner class CameraSquareHolder(itemView: View) : BaseViewHolder(itemView) {
        val btnState: ImageView
        val snText: TextView
        val snNoImageText: TextView
        val deviceStatusText: TextView
        val previewImage: SimpleDraweeView
        val rotateStateImage: ImageView
        val loadingProgress: ProgressBar
        val previewLayout: View
        val infoLayout: View

        val statusLayout: View
        val deviceIconImage: SimpleDraweeView
        val messageImage: ImageView
        val cloudImage: ImageView
        val shareImage: ImageView

        val nvrNicknameText: TextView
        val nvrInfoLayout: View
        val nvrImage: SimpleDraweeView

        val chimeLayout: RelativeLayout
        val chimeImage: SimpleDraweeView
        val chimeNameText: TextView
        val chimeSettingImage: ImageView

        val parentView: RelativeLayout

        /**
         * Sizing and the drawee hierarchy settings are applied here rather than in convert, so
         * they are set once per holder and not on every rebind.
         */
        init {
            val context: Context = itemView.context
            this.btnState = itemView.findViewById<ImageView>(R.id.img_Btn_state)!!
            this.snText = itemView.findViewById<TextView>(R.id.tv_sn)!!
            this.snNoImageText = itemView.findViewById<TextView>(R.id.tv_sn_no_image)!!
            this.deviceStatusText = itemView.findViewById<TextView>(R.id.tv_device_status)!!
            this.previewImage = itemView.findViewById<SimpleDraweeView>(R.id.preview)!!
            this.rotateStateImage = itemView.findViewById<ImageView>(R.id.img_rotate_state)!!
            this.loadingProgress = itemView.findViewById<ProgressBar>(R.id.loading_dialog_img)!!
            this.previewLayout = itemView.findViewById<View>(R.id.layout_camera_preview)!!
            this.infoLayout = itemView.findViewById<View>(R.id.layout_camera_info)!!
            this.statusLayout = itemView.findViewById<View>(R.id.layout_status)!!
            this.deviceIconImage = itemView.findViewById<SimpleDraweeView>(R.id.img_device_icon)!!
            this.messageImage = itemView.findViewById<ImageView>(R.id.img_message)!!
            this.cloudImage = itemView.findViewById<ImageView>(R.id.image_cloud)!!
            this.shareImage = itemView.findViewById<ImageView>(R.id.img_share)!!
            this.nvrNicknameText = itemView.findViewById<TextView>(R.id.nvr_nickname)!!
            this.nvrInfoLayout = itemView.findViewById<View>(R.id.layout_nvr_info)!!
            this.nvrImage = itemView.findViewById<SimpleDraweeView>(R.id.nvr_img)!!
            this.chimeLayout = itemView.findViewById<RelativeLayout>(R.id.layout_chime)!!
            this.chimeImage = itemView.findViewById<SimpleDraweeView>(R.id.sdv_chime)!!
            this.chimeNameText = itemView.findViewById<TextView>(R.id.tv_name_chime)!!
            this.chimeSettingImage = itemView.findViewById<ImageView>(R.id.img_setting_chime)!!
            this.parentView = itemView.findViewById<RelativeLayout>(R.id.parent_view)!!
            // For a 1080px-wide screen at density 3, 52dp is 156px, so the height is (1080 - 156)
            // * 9 / 16 = 519 after integer division.
            val layoutParams: RelativeLayout.LayoutParams = previewLayout.getLayoutParams() as
                    RelativeLayout.LayoutParams
            // Preview keeps a 16:9 ratio of the screen width minus the side margins
            layoutParams.height =
                (DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPxInt(52, context)) * 9 / 16
            // The preview corners are rounded with a 5dp radius converted to pixels. A failed load
            // shows the gray placeholder, and CENTER_INSIDE fits the whole snapshot without
            // cropping.
            val options = RoundingParams.fromCornersRadius(DisplayUtils.dpToPx(context, 5f).toFloat())
            readContext(this@CameraSquareAdapter)
            this.previewImage.getHierarchy().setRoundingParams(options)
            this.previewImage.getHierarchy().setFailureImage(R.drawable.home_slt_gray)
            // The hierarchy's fade drawable gets a zero transition time: the preview shows without fading in.
            previewImage.getHierarchy().setFadeDuration(0)
            previewImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
            previewLayout.setLayoutParams(layoutParams)

            // Each icon view gets the same drawable as both placeholder and failure image, so a
            // missing or broken icon URL still shows a default picture.
            deviceIconImage.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_ipc)
            deviceIconImage.getHierarchy().setFailureImage(R.mipmap.ic_default_ipc)
            nvrImage.getHierarchy().setPlaceholderImage(R.drawable.ic_nvr_version)
            nvrImage.getHierarchy().setFailureImage(R.drawable.ic_nvr_version)
            chimeImage.getHierarchy().setPlaceholderImage(R.drawable.ic_default_ipc)
            chimeImage.getHierarchy().setFailureImage(R.drawable.ic_default_ipc)
        }
    }

    companion object {
        @JvmStatic
        fun openCameraDetail(adapter: CameraSquareAdapter, v: View) {
            val cameraInfo: CameraInfo = v.getTag() as CameraInfo
            if (cameraInfo.isShare() == true) {
                return
            }
            if (cameraInfo.getCloudStatus() == 3) {
                DeviceManager.getInstance().cameraInfo = cameraInfo
                val intent: Intent = Intent(
                    adapter.mContext,
                    SingleVideoPlayActivity::class.java
                )
                val bundle: Bundle = Bundle()
                bundle.putSerializable("cameraInfo", cameraInfo)
                bundle.putInt("type", 2)
                intent.putExtras(bundle)
                adapter.mContext.startActivity(intent)
            } else {
                val intent: Intent = Intent(
                    adapter.mContext,
                    CloudStatus2Activity::class.java
                )
                val bundle: Bundle = Bundle()
                bundle.putBoolean("upload", false)
                bundle.putSerializable("cameraInfo", cameraInfo)
                bundle.putInt("type", 2)
                intent.putExtras(bundle)
                adapter.mContext.startActivity(intent)
            }
        }

        @JvmStatic
        fun checkDeviceStatusText(
            adapter: CameraSquareAdapter,
            cameraInfo: CameraInfo,
            title: CameraSquareAdapter.CameraSquareHolder
        ) {
            if (cameraInfo.getIotType() == 3 &&
                !title.deviceStatusText.getText().toString()
                    .contains(adapter.mContext.getString(R.string.com_online)) &&
                !title.deviceStatusText.getText().toString()
                    .contains(adapter.mContext.getString(R.string.com_device_dormancy))
            ) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }

        @JvmStatic
        fun openChimeMain(adapter: CameraSquareAdapter, cameraInfo: CameraInfo) {
            ChimeMainActivity.start(adapter.mContext, cameraInfo)
        }

        @JvmStatic
        fun openIxneLixCall(adapter: CameraSquareAdapter, cameraInfo: CameraInfo) {
            DeviceManager.getInstance().cameraInfo = cameraInfo
            val intent: Intent = Intent(
                adapter.mContext, IxneLixCallActivity::class.java
            )
            val bundle: Bundle = Bundle()
            bundle.putInt("fragment_type", 1)
            bundle.putSerializable("cameraInfo", cameraInfo)
            intent.putExtras(bundle)
            adapter.mContext.startActivity(intent)
        }

        @JvmStatic
        fun openChimeSetting(adapter: CameraSquareAdapter, cameraInfo: CameraInfo) {
            DeviceManager.getInstance().cameraInfo = cameraInfo
            val intent: Intent = Intent(adapter.mContext, ChimeSettingActivity::class.java)
            adapter.mContext.startActivity(intent)
        }

        @JvmStatic
        fun openIxneLixSetting(
            adapter: CameraSquareAdapter,
            cameraInfo: CameraInfo
        ) {
            DeviceManager.getInstance().cameraInfo = cameraInfo
            val intent: Intent = Intent(
                adapter.mContext,
                IxneLixSettingActivity::class.java
            )
            adapter.mContext.startActivity(intent)
        }

        @JvmStatic
        fun readContext(adapter: CameraSquareAdapter) {
            val context: Context = adapter.mContext
        }

        @JvmStatic
        fun onRefreshClick(
            adapter: CameraSquareAdapter,
            cameraInfo: CameraInfo,
            title: CameraSquareAdapter.CameraSquareHolder,
            v: View
        ) {
            if (cameraInfo.getIotType() == 3 &&
                !title.deviceStatusText.getText().toString()
                    .contains(adapter.mContext.getString(R.string.com_online)) &&
                !title.deviceStatusText.getText().toString()
                    .contains(adapter.mContext.getString(R.string.com_device_dormancy))
            ) {
                throw NullPointerException()
            }
            val position: Int = v.getTag() as Int
            val rotateImage: ImageView = v.findViewById<ImageView>(R.id.img_rotate_state)!!
            val waitAnimImage: View = v.findViewById<View>(R.id.loading_dialog_img)!!
            val item: BaseDeviceInfo = adapter.getItem(position) as BaseDeviceInfo
            if (item.isState() == true) {
                if (item is CameraInfo) {
                    throw NullPointerException()
                }
            } else if (item.getIsRotate() != true) {
                if (!NetworkUtils.isNetworkConnected(adapter.mContext)) {
                    ToastUtils.showToast(adapter.mContext.getString(R.string.toast_network_error), true)
                    return
                }
                rotateImage.visibility = View.GONE
                waitAnimImage.setVisibility(View.VISIBLE)
            }
        }
    }
}
