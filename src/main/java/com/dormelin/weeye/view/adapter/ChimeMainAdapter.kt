/*
 * Renders camera cards and, as the PlayerListener, drives one live preview inside the card last
 * passed to bindCamera. convert fills each card and gives its buttons listeners built with this
 * adapter. bindCamera adds a PPSGLSurfaceView to the card's window, initialises playerController,
 * copies that card's icons into adapter fields and calls switchToPreview. Stream events then reach
 * onStreamChanged, which swaps the loading and playing icons, and releasePlayer restores the idle
 * look. context, activity and playerController must be set before binding or events, and most
 * other callbacks are empty.
 */
package com.dormelin.weeye.view.adapter

import com.dormelin.weeye.view.adapter.CameraActionListener as ActionClickListener
import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.velrizo.smarteye.R
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrofen.base.view.LoadingView
import com.fenrofen.base.view.recyclerview.ActionLongClickListener
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.recyclerview.BaseViewHolder
import com.fenrofen.base.view.widget.ClickActionListener
import com.fenrofen.base.view.widget.LongPressRunnable
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.VideoTimeRecord
import com.dormelin.ppsplayer.PPSGLSurfaceView
import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity
import com.dormelin.weeye.view.fragment.BasePlayToolFragment
import com.dormelin.weeye.widget.media.IjkVideoView
import app.core.ScreenSize
import app.device.CameraInfoUtils
import app.cloud.callback.CloudPackageUtils
import app.zaldavo.PlayVideoControlMode
import app.zaldavo.PlayerListener
import com.facebook.drawee.generic.RoundingParams
import app.util.ConfigUtils
import app.util.DisplayUtils
import app.util.StorageManager
import com.facebook.drawee.backends.pipeline.Fresco
import app.guide.AnimationUpdater
import app.dispatch.CameraTask

class ChimeMainAdapter(layoutResId: Int) : BaseQuickAdapter<Any, ChimeMainAdapter.Holder>(layoutResId), PlayerListener {
    /**
     * Both context and activity hold a ChimeMainActivity: context is used for the surface,
     * preferences and initPlayer, activity only for dismissLoading in onStreamChanged, so both
     * must be set.
     */
    @JvmField var context: ChimeMainActivity? = null
    @JvmField var playerController: PlayVideoControlMode? = null
    @JvmField var cameraInfo: CameraInfo? = null
    @JvmField var playerView: PPSGLSurfaceView? = null
    /**
     * Gate for onStreamChanged and onStateUpdated: while false, both ignore every event.
     */
    @JvmField var batteryEnabled = false
    /**
     * stateIcon, loadingView, pauseIcon, batteryIcon, voiceIcon and previewContainer refer to the
     * views of the card last passed to bindCamera and are null before that; the stream and battery
     * callbacks write to these, not to the list items.
     */
    @JvmField var stateIcon: ImageView? = null
    @JvmField var loadingView: LoadingView? = null
    @JvmField var pauseIcon: ImageView? = null
    @JvmField var batteryIcon: ImageView? = null
    @JvmField var voiceIcon: ImageView? = null
    @JvmField var previewContainer: LinearLayout? = null
    @JvmField var isActive = false
    @JvmField var activity: ChimeMainActivity? = null
    @JvmField var handler: Handler? = null

    override fun onStreamChanged(stateNum: Int) {
        // Events that arrive before bindCamera has created a surface, or while batteryEnabled is
        // false, are dropped; any stateNum other than 0, 2, 3 or 4 also does nothing.
        if (playerView == null || !batteryEnabled) {
            return
        }
        when (stateNum) {
            0 -> {
                // stop a running animation, then restart the loading progress from the beginning
                val loading = loadingView!!
                val animator = loading.animator
                if (animator != null) {
                    animator.cancel()
                    loading.progress = 1
                }
                stateIcon!!.visibility = View.GONE
                loadingView!!.visibility = View.VISIBLE
                val startLoading = loadingView!!
                // A fresh animator counts from 1 to 100 linearly over 100000 ms, roughly one
                // percent per second, so a stream that never reaches state 3 runs the bar to 100
                // in about 100 s.
                startLoading.animator = ValueAnimator.ofInt(1, 100)
                startLoading.animator.setDuration(100000L)
                startLoading.animator.setInterpolator(LinearInterpolator())
                startLoading.animator.addUpdateListener(AnimationUpdater(startLoading, 0))
                startLoading.animator.start()
                // The completion listener is registered anew on every state-0 event, after the new
                // animator has already started.
                loadingView!!.setCompleteListener(CameraTask(this, 28))
            }

            2 -> {
                // State 2 raises the surface above the card's other children before the controller
                // starts rendering into it.
                playerView!!.bringToFront()
                playerController!!.startPreview(playerView!!, 1)
            }

            3 -> {
                activity!!.dismissLoading()
                // Switches the card to its playing look: the state icon and loading bar are
                // hidden, and the battery, pause and voice icons are shown.
                if (stateIcon != null) {
                    stateIcon!!.visibility = View.GONE
                    batteryIcon!!.visibility = View.VISIBLE
                    loadingView!!.visibility = View.GONE
                    pauseIcon!!.visibility = View.VISIBLE
                    voiceIcon!!.visibility = View.VISIBLE
                }
                val loading = loadingView!!
                val animator = loading.animator
                if (animator != null) {
                    // end() moves the animator straight to its final value instead of leaving it
                    // running, and the label is then set to 100% directly.
                    animator.end()
                }
                loading.percentText.text = "100%"
            }

            4 -> {
                // State 4 only closes the activity's loading dialog; the card's icons stay as they
                // were.
                activity!!.dismissLoading()
            }

        }
    }

    override fun onStatusUpdated(index: Int) {
    }

    override fun onCameraChanged(isRecording: Boolean, isConnected: Boolean) {
    }

    override fun onPowerChanged(level: Boolean) {
    }

    /**
     * Picks the battery drawable by bands: below 20, 20 to 44, 45 to 69, 70 to 89, and 90 or more
     * map to the 20, 40, 60, 80 and 100 images. For example, progress 44 shows the 40 image and 45
     * shows the 60 image. isPlaying true selects the charging set, and batteryIcon must already be
     * bound by bindCamera.
     */
    override fun onStateUpdated(progress: Int, isPlaying: Boolean) {
        if (batteryEnabled) {
            batteryIcon!!.visibility = View.VISIBLE
            if (isPlaying) {
                if (progress < 20) {
                    batteryIcon!!.setImageResource(R.drawable.battery_ico_charging_20)
                } else if (progress < 45) {
                    batteryIcon!!.setImageResource(R.drawable.battery_ico_charging_40)
                } else if (progress < 70) {
                    batteryIcon!!.setImageResource(R.drawable.battery_ico_charging_60)
                } else if (progress < 90) {
                    batteryIcon!!.setImageResource(R.drawable.battery_ico_charging_80)
                } else {
                    batteryIcon!!.setImageResource(R.drawable.battery_ico_charging_100)
                }
            } else {
                if (progress < 20) {
                    batteryIcon!!.setImageResource(R.drawable.battery_ico_20)
                } else if (progress < 45) {
                    batteryIcon!!.setImageResource(R.drawable.battery_ico_40)
                } else if (progress < 70) {
                    batteryIcon!!.setImageResource(R.drawable.battery_ico_60)
                } else if (progress < 90) {
                    batteryIcon!!.setImageResource(R.drawable.battery_ico_80)
                } else {
                    batteryIcon!!.setImageResource(R.drawable.battery_ico_100)
                }
            }
        }
    }

    override fun onMessageReceived(sentence: String) {
    }

    override fun onMotionChanged(isMotionDetected: Boolean) {
    }

    override fun onDisplayChanged(isDisplayed: Boolean) {
    }

    override fun onProgressSet(progress: Int) {
    }

    override fun onDurationChanged(seconds: Int) {
    }

    override fun onQualitySwitched(qualityIndex: Int, isSelected: Boolean) {
        // Toggles audio on the play mode at qualityIndex; if the controller has no play mode
        // there, the call is skipped.
        playerController!!.getPlayMode(qualityIndex)?.setAudioEnabled(isSelected)
    }

    override fun onLayoutChanged(isHorizontal: Boolean, isAnchorLeft: Boolean) {
    }

    override fun onRegionChanged(left: Int, top: Int, right: Int, bottom: Int) {
    }

    override fun onModeToggled(isEnabled: Boolean, isSet: Boolean) {
    }

    override fun onShowControls() {
        // Cancels the play mode at index 0, the same call that onProgressComplete makes.
        playerController!!.getPlayModeAt(0).cancel()
    }

    override fun isControlsShown(): Boolean {
        return false
    }

    override fun onFocusChanged(hasFocus: Boolean) {
    }

    override fun onRefreshed() {
    }

    override fun onIndexSelected(index: Int) {
    }

    override fun onSoundToggled(isOn: Boolean) {
    }

    override fun onStatusChanged(refreshing: Boolean) {
    }

    override fun onReset() {
    }

    override fun onScaleChanged(scale: Float) {
    }

    override fun onSpeedSet(speed: Int) {
    }

    override fun onMicChanged(isOn: Boolean, isException: Boolean) {
    }

    override fun onEndCapture() {
    }

    override fun onItemsUpdated(items: List<*>?, isInitial: Boolean) {
    }

    override fun getController(): PlayVideoControlMode? {
        return null
    }

    override fun onResultReceived(result: Int, message: String) {
    }

    override fun onCodeReceived(code: Int, token: String) {
    }

    override fun onRequestTimeout(timeout: Int) {
    }

    override fun isSupported(): Boolean {
        return false
    }


    override fun showToast(resourceId: Int) {
    }

    override fun onRecordListLoaded(flag: Int, records: ArrayList<Any>) {
    }

    override fun onTextChanged(message: String, needStop: Boolean) {
    }

    override fun onStopRequested() {
    }

    override fun onOptionChanged(intervalIndex: Int, isHighFps: Boolean) {
    }

    override fun onRecordsUpdated(records: ArrayList<Any>) {
    }

    override fun onErrorReceived(errorType: Int) {
    }

    override fun onVideoStopped() {
    }

    override fun onHandleClick() {
    }

    override fun onTrackSelected() {
    }

    override fun onStartCapture() {
    }

    override fun getToolFragment(): BasePlayToolFragment? {
        return null
    }

    override fun onEnableChanged(enabled: Boolean) {
    }

    override fun onShowMessage() {
    }

    override fun isShowing(): Boolean {
        return false
    }

    override fun isItemSelected(index: Int): Boolean {
        return false
    }

    override fun onSwitchChanged(isOn: Boolean) {
    }

    override fun onTrackChanged(trackIndex: Int, isOn: Boolean, isLocked: Boolean) {
    }

    override fun onRetry() {
    }

    override fun onAutoChanged(isAuto: Boolean) {
    }

    override fun onPlayToggled(isPlaying: Boolean) {
    }

    override fun getVideoView(): IjkVideoView? {
        return null
    }

    override fun onUrlChanged(url: String) {
    }

    override fun onTextReceived(text: String) {
    }

    fun onStop() {
    }

    override fun onAlertShown() {
    }

    override fun onDisconnected() {
    }

    override fun onFinish() {
    }

    override fun onVolumeSet(volume: Int) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun getCurrentPosition(): Int {
        return 0
    }

    override fun onRecordSelected(record: VideoTimeRecord) {
    }

    override fun onImageLoaded(imageUri: Uri, length: Int) {
    }

    /**
     * Looks up every card view once; each lookup uses !!, so the item layout must contain all
     * these ids or construction throws. Kotlin runs property initialisers and init blocks in
     * declaration order, so the second init block must stay below loadingView and the other fields
     * it uses.
     */
    inner class Holder(containerView: View) : BaseViewHolder(containerView) {
        val cameraPreviewLayout: RelativeLayout = containerView.findViewById(R.id.layout_camera_preview)!!
        val stateIcon: ImageView = containerView.findViewById(R.id.img_Btn_state)!!
        val snText: TextView = containerView.findViewById(R.id.tv_sn)!!
        val previewImage: SimpleDraweeView = containerView.findViewById(R.id.preview)!!

        init {
            val bar: ProgressBar = containerView.findViewById(R.id.loading_dialog_img)!!
        }

        val deviceIcon: SimpleDraweeView = containerView.findViewById(R.id.img_device_icon)!!
        val messageIcon: ImageView = containerView.findViewById(R.id.img_message)!!
        val cloudIcon: ImageView = containerView.findViewById(R.id.image_cloud)!!
        val playbackIcon: ImageView = containerView.findViewById(R.id.img_playback)!!
        val batteryIcon: ImageView = containerView.findViewById(R.id.image_battery)!!
        val voiceIcon: ImageView = containerView.findViewById(R.id.chime_voice)!!
        val settingIcon: ImageView = containerView.findViewById(R.id.chime_setting)!!
        val nextIcon: ImageView = containerView.findViewById(R.id.chime_next)!!
        val pauseIcon: ImageView = containerView.findViewById(R.id.chime_pause)!!
        val windowLayout: LinearLayout = containerView.findViewById(R.id.layout_window)!!
        val loadingView: LoadingView = containerView.findViewById(R.id.loading_view)!!
        val shareIcon: ImageView = containerView.findViewById(R.id.img_share)!!

        init {
            loadingView.initViews()
            // Rounds the preview corners with a 5 dp radius converted to pixels for this view's
            // context; a failed snapshot load shows home_slt_gray.
            val displayOptions = RoundingParams.fromCornersRadius(DisplayUtils.dpToPx(containerView.context, 5f).toFloat())
            previewImage.hierarchy.setRoundingParams(displayOptions)
            previewImage.hierarchy.setFailureImage(R.drawable.home_slt_gray)
            // The device icon shows ic_default_ipc both while loading and when loading fails.
            deviceIcon.hierarchy.setPlaceholderImage(R.mipmap.ic_default_ipc)
            deviceIcon.hierarchy.setFailureImage(R.mipmap.ic_default_ipc)
            // post() runs the runnable on a later pass of the main looper, after this constructor
            // has returned, not during it.
            cameraPreviewLayout.post(LongPressRunnable(this, 6))
        }
    }

    /**
     * Binds one CameraInfo to a card, in the adapter's own Holder. The cast requires that the item
     * is a CameraInfo.
     */
    override fun convert(h: Holder, item: Any) {
        val info = item as CameraInfo
        val deviceName = h.snText
        val stateIcon = h.stateIcon
        val voiceIcon = h.voiceIcon
        val messageIcon = h.messageIcon
        val cloudIcon = h.cloudIcon
        deviceName.text = info.getDeviceName()
        h.deviceIcon.setImageURI(Uri.parse(info.getDeviceIcon()))
        // No separator is inserted, so getImageDir must end with one: a directory of /data/img/
        // and serial A1 give /data/img/A1.jpg.
        val coverPath = StorageManager.getInstance().getImageDir() + info.getSnNum() + ".jpg"
        // drop cached copies of the snapshot so the file is read again
        val pipeline = Fresco.getImagePipeline()
        val coverUri = Uri.parse("file://$coverPath")
        pipeline.evictFromMemoryCache(coverUri)
        h.previewImage.setImageURI(Uri.parse("file://$coverPath"))
        // The cloud icon appears only when the cloud storage config equals 1 and the camera
        // supports cloud. A cloud status of exactly 3 uses ic_setting_cloud, and every other
        // status uses ic_cloud_dis.
        if (ConfigUtils.getCloudStorageEnable(context) == 1 && CloudPackageUtils.isCloudSupported(info)) {
            cloudIcon.visibility = View.VISIBLE
            if (info.getCloudStatus() == 3) {
                cloudIcon.setImageResource(R.drawable.ic_setting_cloud)
            } else {
                cloudIcon.setImageResource(R.drawable.ic_cloud_dis)
            }
            // The last argument of ChimeMainClickListener tells the buttons apart: 0 cloud, 1
            // playback, 2 message, 3 voice, 4 setting, 5 next.
            cloudIcon.setOnClickListener(ChimeMainClickListener(this, info, 0))
        } else {
            cloudIcon.visibility = View.GONE
        }
        h.playbackIcon.setOnClickListener(ChimeMainClickListener(this, info, 1))
        if (info.isHasAlertMsg()) {
            messageIcon.setImageResource(R.drawable.btn_list_new_message)
        } else {
            messageIcon.setImageResource(R.drawable.btn_message)
        }
        messageIcon.setOnClickListener(ChimeMainClickListener(this, info, 2))
        // Voice state is stored per serial number in the SOUNDINFOS preferences; a missing key
        // reads as false and shows the open-voice icon.
        val prefs = context!!.getSharedPreferences("SOUNDINFOS", Context.MODE_PRIVATE)
        if (!prefs.getBoolean(info.getSnNum(), false)) {
            voiceIcon.setImageResource(R.drawable.ic_voice_open_n)
        } else {
            voiceIcon.setImageResource(R.drawable.ic_voice_close_n)
        }
        voiceIcon.setOnClickListener(ChimeMainClickListener(this, info, 3))
        // The Holder rides on the state icon as its tag, so code that only has that view can reach
        // its card.
        stateIcon.setTag(h)
        stateIcon.setOnClickListener(ActionClickListener(this, h, info, 2))
        // The pause listener gets only the adapter, not this item's camera.
        h.pauseIcon.setOnClickListener(ClickActionListener(this, 12))
        h.shareIcon.setOnClickListener(DeviceShareClickListener(this, info))
        h.settingIcon.setOnClickListener(ChimeMainClickListener(this, info, 4))
        h.nextIcon.setOnClickListener(ChimeMainClickListener(this, info, 5))
        // A long press over the video window goes to ActionLongClickListener with this camera.
        h.windowLayout.setOnLongClickListener(ActionLongClickListener(2, this, info))
    }

    /**
     * The loading progress ran to 100 without the stream playing (LoadingView through CameraTask
     * kind 28): the player at index 0 is stopped.
     */
    fun onProgressComplete() {
        playerController!!.getPlayModeAt(0).cancel()
    }

    /**
     * The timed-out loading was dismissed: the card goes back to its idle icons and its surface is
     * released, so the state icon starts the preview again.
     */
    fun onLoadingDismissed() {
        releasePlayer()
    }

    /**
     * Shows the idle icons and takes the surface out of the window, so the next bindCamera on that
     * card builds a new one. It then lets the controller refresh its preview state;
     * playerController must be set.
     */
    fun releasePlayer() {
        showPlaceholder()
        if (playerView != null && previewContainer!!.childCount > 0) {
            previewContainer!!.removeAllViews()
        }
        playerController!!.refreshPreviewState()
    }

    /**
     * Guarded on stateIcon alone because bindCamera assigns all the cached icons together.
     */
    fun showPlaceholder() {
        if (stateIcon != null) {
            stateIcon!!.visibility = View.VISIBLE
            batteryIcon!!.visibility = View.GONE
            loadingView!!.visibility = View.GONE
            pauseIcon!!.visibility = View.GONE
            voiceIcon!!.visibility = View.GONE
        }
    }

    fun bindCamera(holder: Holder, cameraInfo: CameraInfo) {
        val previewContainer = holder.windowLayout
        // A surface is created only when the window is empty; a window that already has a child
        // keeps it, and playerView is not replaced.
        if (previewContainer.childCount == 0) {
            playerView = PPSGLSurfaceView(context, ScreenSize.surfaceWidth, ScreenSize.surfaceHeight)
            previewContainer.addView(playerView)
            val layoutParams = playerView!!.layoutParams as LinearLayout.LayoutParams
            // -1 is MATCH_PARENT, so the surface fills the window; the cast holds because the
            // parent is a LinearLayout.
            layoutParams.height = -1
            layoutParams.width = -1
            playerView!!.layoutParams = layoutParams
        }
        val bundle = Bundle()
        bundle.putSerializable("cameraInfo", cameraInfo)
        playerController!!.initPlayer(context, bundle)
        val controller = playerController!!
        val videoMode = controller.videoMode
        if (videoMode != null) {
            // Fisheye display is turned off when the controller has a video mode; without one,
            // this step is skipped.
            videoMode.isFisheyeEnabled = false
        }
        // From here the adapter's fields point at this card, replacing the views of any previously
        // bound card.
        this.cameraInfo = cameraInfo
        stateIcon = holder.stateIcon
        pauseIcon = holder.pauseIcon
        loadingView = holder.loadingView
        batteryIcon = holder.batteryIcon
        voiceIcon = holder.voiceIcon
        this.previewContainer = previewContainer
        controller.cameraInfo = cameraInfo
        // Starting look: the loading bar is shown and the state, battery and voice icons are
        // hidden; pauseIcon is left as it was.
        if (stateIcon != null) {
            stateIcon!!.visibility = View.GONE
            batteryIcon!!.visibility = View.GONE
            loadingView!!.visibility = View.VISIBLE
            voiceIcon!!.visibility = View.GONE
        }
        // Called last, after the fields are set, since the stream callbacks read them.
        playerController!!.switchToPreview()
    }

}
