/*
 * Shows a live preview of one camera. It reads the camera and stream settings from the launch
 * extras or the saved state, builds a GL video surface sized for the screen orientation and the
 * stream's shape, and listens on the app event bus for several event types. onCreate sets the
 * order of work: it strips saved fragment state, fills the DeviceViewModel from the bundle,
 * subscribes the observers, and then lays out the player, either through initPlayer or through
 * initVideoView plus a delayed-inflate subscription. createBinding checks the layout's required
 * views first, and onDestroy disposes the stored subscriptions.
 */
package com.dormelin.weeye.view.activity.device

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.velrizo.smarteye.R
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.fenrofen.base.entity.app_bean.MqttScreenConnectStatusBean
import com.fenrofen.base.view.FrescoGifView
import com.fenrofen.base.view.LoadingView
import com.fenrofen.base.view.PTZRoundView
import com.fenrofen.base.view.widget.ExpandableLayout
import com.fenrofen.base.view.widget.MyFrameLayout
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.dormelin.ppsplayer.PPSGLSurfaceView
import com.dormelin.weeye.widget.media.IjkVideoView
import java.util.Calendar
import java.util.Locale
import java.util.Random
import kotlin.math.max
import kotlin.math.min
import app.playback.ui.BaseViewBindingActivity
import app.ui.binding2.VideoPlayerItemBinding
import app.encoding.ViewBindings
import com.fenrofen.base.databinding.ActivityActionbarBinding as ActionBarBinding
import app.ui.MessageViewModel
import app.camera.model.DeviceViewModel
import app.dialog2.DismissableDialog
import app.devicesetup.adapter.CommonHelper
import app.util.CommonUtils2
import app.util.ConfigUtils
import app.util.DisplayUtils
import app.device.CameraInfoUtils
import app.device.FileLogger
import app.callback11.DeviceManager
import app.EventBus
import app.CameraHolder
import app.EmptyStateE
import com.fenrofen.base.common.RxEvent.DelayInflateEvent as EmptyStateT
import com.fenrofen.base.common.RxBus as ApiClientHolder
import androidx.viewbinding.ViewBinding
import io.reactivex.internal.functions.Functions
import subscribers.EventSubscriber
import provider.SchedulerProvider
import tools.DeviceUtils
import io.reactivex.android.schedulers.AndroidSchedulers

@Route(path = "/app/device/camera/preview/activity")
class SingleVideoPreviewActivity : BaseViewBindingActivity() {

    /**
     * Holds the saved state bundle when the screen is recreated, and the launching intent's extras
     * otherwise. It is written back in onSaveInstanceState so a recreated screen finds the same
     * camera data.
     */
    private var extras: Bundle? = null
    @JvmField var glSurfaceView: PPSGLSurfaceView? = null
    private var alertDialog: DismissableDialog? = null
    private val random: Random = Random()
    /**
     * Observer for EmptyStateE bus events, kept so onDestroy can dispose it.
     */
    private var deviceSubscription: EventSubscriber? = null
    /**
     * Observer for CameraHolder bus events, kept so onDestroy can dispose it.
     */
    private var playbackSubscription: EventSubscriber? = null
    /**
     * Observer for MqttScreenConnectStatusBean bus events, kept so onDestroy can dispose it.
     */
    private var connectStatusSubscription: EventSubscriber? = null
    /** Cleared when the screen is created, before the player is set up. */
    private var isReady = false

    /**
     * The rest of the class casts viewModel to DeviceViewModel, so the type returned here must
     * stay DeviceViewModel.
     */
    override fun createViewModel(): MessageViewModel {
        return DeviceViewModel()
    }

    /**
     * Inflates the preview layout and checks that every required child exists before it builds
     * VideoPlayerItemBinding. Only some of the children are passed to the binding; the others are
     * checked for presence only.
     */
    override fun createBinding(): ViewBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_single_video_preview, null, false)
        // Every required child is looked up in turn; the first missing one is reported by its id
        var id = R.id.app_bar
        run {
            // return@run leaves only the run block. The return at the end of the block leaves
            // createBinding, so the code after the block runs only when some view is missing.
            ViewBindings.findChildViewById<AppBarLayout>(id, rootView) ?: return@run
            id = R.id.btn_refresh
            ViewBindings.findChildViewById<ImageView>(id, rootView) ?: return@run
            id = R.id.chk_playback_playing
            val chkPlaybackPlaying = ViewBindings.findChildViewById<CheckBox>(id, rootView) ?: return@run
            id = R.id.expand_focus_layout
            ViewBindings.findChildViewById<ExpandableLayout>(id, rootView) ?: return@run
            id = R.id.expand_zoom_layout
            ViewBindings.findChildViewById<ExpandableLayout>(id, rootView) ?: return@run
            id = R.id.fl_tools_l
            ViewBindings.findChildViewById<FrameLayout>(id, rootView) ?: return@run
            id = R.id.floatBack
            ViewBindings.findChildViewById<ImageView>(id, rootView) ?: return@run
            id = R.id.floatSubmit
            ViewBindings.findChildViewById<ImageView>(id, rootView) ?: return@run
            id = R.id.floatTitle
            ViewBindings.findChildViewById<TextView>(id, rootView) ?: return@run
            id = R.id.floatToolbar
            ViewBindings.findChildViewById<RelativeLayout>(id, rootView) ?: return@run
            id = R.id.img_black
            ViewBindings.findChildViewById<ImageView>(id, rootView) ?: return@run
            id = R.id.ivSDPlaybackDelete
            ViewBindings.findChildViewById<ImageView>(id, rootView) ?: return@run
            id = R.id.iv_screen_shot
            ViewBindings.findChildViewById<SimpleDraweeView>(id, rootView) ?: return@run
            id = R.id.iv_screen_shot_video
            ViewBindings.findChildViewById<ImageView>(id, rootView) ?: return@run
            id = R.id.iv_tip
            ViewBindings.findChildViewById<ImageView>(id, rootView) ?: return@run
            id = R.id.iv_tool_back
            ViewBindings.findChildViewById<ImageView>(id, rootView) ?: return@run
            id = R.id.iv_video_electricity
            ViewBindings.findChildViewById<ImageView>(id, rootView) ?: return@run
            id = R.id.layout_basic_control
            ViewBindings.findChildViewById<FrameLayout>(id, rootView) ?: return@run
            id = R.id.layoutCloudEntrySDPlayback
            ViewBindings.findChildViewById<LinearLayout>(id, rootView) ?: return@run
            id = R.id.ll_baby_top_view
            ViewBindings.findChildViewById<LinearLayout>(id, rootView) ?: return@run
            id = R.id.ll_bitrate_play_view
            val llBitratePlayView = ViewBindings.findChildViewById<LinearLayout>(id, rootView) ?: return@run
            id = R.id.ll_cloud_encrypted
            ViewBindings.findChildViewById<LinearLayout>(id, rootView) ?: return@run
            id = R.id.ll_input_pwd
            ViewBindings.findChildViewById<LinearLayout>(id, rootView) ?: return@run
            id = R.id.ll_preview
            val llPreview = ViewBindings.findChildViewById<MyFrameLayout>(id, rootView) ?: return@run
            id = R.id.ll_rec
            val llRec = ViewBindings.findChildViewById<LinearLayout>(id, rootView) ?: return@run
            id = R.id.ll_tip
            ViewBindings.findChildViewById<LinearLayout>(id, rootView) ?: return@run
            id = R.id.ll_video_view
            val llVideoView = ViewBindings.findChildViewById<LinearLayout>(id, rootView) ?: return@run
            id = R.id.loading_view
            ViewBindings.findChildViewById<LoadingView>(id, rootView) ?: return@run
            id = R.id.preview_loading_view
            ViewBindings.findChildViewById<FrescoGifView>(id, rootView) ?: return@run
            id = R.id.rl_cloud_control
            ViewBindings.findChildViewById<RelativeLayout>(id, rootView) ?: return@run
            id = R.id.rl_stream_debug
            ViewBindings.findChildViewById<RelativeLayout>(id, rootView) ?: return@run
            id = R.id.rl_time_progress
            ViewBindings.findChildViewById<RelativeLayout>(id, rootView) ?: return@run
            id = R.id.rv_cloud
            ViewBindings.findChildViewById<PTZRoundView>(id, rootView) ?: return@run
            id = R.id.sv_preview
            ViewBindings.findChildViewById<ScrollView>(id, rootView) ?: return@run
            id = R.id.text_sleep
            ViewBindings.findChildViewById<TextView>(id, rootView) ?: return@run
            id = R.id.tool_bar
            val toolBar = ViewBindings.findChildViewById<View>(id, rootView) ?: return@run
            // Binding the included toolbar also checks the views that toolbar layout itself
            // requires.
            ActionBarBinding.bind(toolBar)
            id = R.id.tv_auto_stream_change
            ViewBindings.findChildViewById<TextView>(id, rootView) ?: return@run
            id = R.id.tv_bitrate_baby
            ViewBindings.findChildViewById<TextView>(id, rootView) ?: return@run
            id = R.id.tv_bitrate_play_view
            ViewBindings.findChildViewById<TextView>(id, rootView) ?: return@run
            id = R.id.tv_cloud_open_tip
            ViewBindings.findChildViewById<TextView>(id, rootView) ?: return@run
            id = R.id.tv_loading_progress
            ViewBindings.findChildViewById<TextView>(id, rootView) ?: return@run
            id = R.id.tv_reconnection_des
            ViewBindings.findChildViewById<TextView>(id, rootView) ?: return@run
            id = R.id.tv_scale_tab
            ViewBindings.findChildViewById<TextView>(id, rootView) ?: return@run
            id = R.id.tv_time
            ViewBindings.findChildViewById<TextView>(id, rootView) ?: return@run
            id = R.id.tv_tip
            ViewBindings.findChildViewById<TextView>(id, rootView) ?: return@run
            id = R.id.v_debug_anchor
            val debugAnchor = ViewBindings.findChildViewById<View>(id, rootView) ?: return@run
            id = R.id.v_get_record_error
            val getRecordError = ViewBindings.findChildViewById<ConstraintLayout>(id, rootView) ?: return@run
            id = R.id.v_intercept_media_tool_click
            val interceptMediaToolClick = ViewBindings.findChildViewById<View>(id, rootView) ?: return@run
            id = R.id.v_no_sd
            val noSd = ViewBindings.findChildViewById<ConstraintLayout>(id, rootView) ?: return@run
            id = R.id.video_view
            val videoView = ViewBindings.findChildViewById<IjkVideoView>(id, rootView) ?: return@run
            return VideoPlayerItemBinding(
                rootView as ConstraintLayout,
                chkPlaybackPlaying, llBitratePlayView, llPreview, llRec, llVideoView,
                debugAnchor, getRecordError, interceptMediaToolClick, noSd, videoView
            )
        }
        // Reached only after a failed lookup. The thrown message names the missing view by its
        // resource name, which is easier to trace than the numeric id.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs initVideoView twice in a row. Each call adds a new GL surface to the right panel and
     * replaces glSurfaceView.
     */
    public fun initPlayer() {
        initVideoView()
        initVideoView()
    }

    /**
     * Empty hook; no shown code calls it.
     */
    public fun onPlayerReady() {
    }

    /**
     * Does nothing when the view model has no camera info. Otherwise it creates a GL surface the
     * size of the display, adds it to the right panel, applies fish-eye settings, and sizes the
     * video frame, the surface and its sibling layers for the current orientation.
     */
    private fun initVideoView() {
        val cameraInfo = (viewModel as DeviceViewModel).cameraInfo
        if (cameraInfo != null) {
            val sleepState = cameraInfo.getSfi() > 0 || cameraInfo.getBat() == 91
            glSurfaceView = PPSGLSurfaceView(this, DisplayUtils.getDisplayWidth(this),
                DisplayUtils.getDisplayHeight(this)).apply {
                keepScreenOn = true
            }
            (binding as VideoPlayerItemBinding).rightPanel.addView(glSurfaceView)
            // The cast needs the right panel to be a LinearLayout, because addView gives the child
            // layout params of the parent's type.
            val layoutParam = glSurfaceView?.layoutParams as LinearLayout.LayoutParams
            layoutParam.width = LinearLayout.LayoutParams.MATCH_PARENT
            layoutParam.height = LinearLayout.LayoutParams.MATCH_PARENT
            glSurfaceView?.layoutParams = layoutParam
            //判断设备是否有鱼眼矫正。
            if (CameraInfoUtils.hasFey((viewModel as DeviceViewModel).cameraInfo)) {
                // The same fish-eye parameters go to both the new surface and the surface inside
                // videoView, so the two render the same correction.
                glSurfaceView?.setFishEye(CameraInfoUtils.parseFishEyeParams((viewModel as DeviceViewModel).cameraInfo))
                (binding as VideoPlayerItemBinding).videoView.ppsglSurfaceView.setFishEye(CameraInfoUtils.parseFishEyeParams((viewModel as DeviceViewModel).cameraInfo))
            }

            // 横竖屏切换 configChange 处理
            val orientation = orientation
            FileLogger.logWarn(className, "orientation: $orientation")
            if (glSurfaceView != null) {
                (binding as VideoPlayerItemBinding).controlsLayout.visibility = View.GONE
                val layoutParam1 =
                    (binding as VideoPlayerItemBinding).videoFrame.layoutParams as LinearLayout.LayoutParams
                val layoutParam2 = glSurfaceView!!.layoutParams as LinearLayout.LayoutParams
                // The stream id comes from the "videoType_Preference" store, and the helper reads
                // that stream's resolution. The cast assumes it returns an ArrayList whose first
                // element over the second gives the stream's aspect ratio.
                val pref = getSharedPreferences("videoType_Preference", 0)
                val streamId: Int = CommonUtils2.getCurrentStreamId(pref, (viewModel as DeviceViewModel).cameraInfo)
                val resolution = CommonUtils2.getStreamResolution(
                    (viewModel as DeviceViewModel).cameraInfo,
                    streamId, 0
                ) as ArrayList<Int>
                // layoutParam1 sizes the video frame. layoutParam2 sizes the surface, videoView,
                // bottomLayout and statusLayout together.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    var playerWidth: Int
                    val playerHeight: Int
                    if (CommonUtils2.isPortraitResolution((viewModel as DeviceViewModel).cameraInfo, streamId, 0)) {
                        layoutParam1.width = LinearLayout.LayoutParams.MATCH_PARENT
                        layoutParam1.height = LinearLayout.LayoutParams.MATCH_PARENT

                        // Height fills the short screen side, width follows the stream's aspect ratio
                        playerHeight =
                            min(DisplayUtils.getRealScreenWidth(this).toDouble(),
                                DisplayUtils.getRealScreenHeight(this).toDouble()).toInt()
                        FileLogger.logWarn("initVideoViewSize", "land width = $playerHeight")
                        // Integer math, for example on a 2400x1080 screen with resolution [1080,
                        // 1920]: height is 1080, width is 1080*1080/1920 = 607, centred
                        // horizontally.
                        playerWidth = resolution[0] * playerHeight / resolution[1]
                        layoutParam2.width = playerWidth
                        layoutParam2.height = playerHeight
                        layoutParam2.gravity = Gravity.CENTER_HORIZONTAL
                    } else {
                        layoutParam1.width = LinearLayout.LayoutParams.MATCH_PARENT
                        layoutParam1.height = LinearLayout.LayoutParams.MATCH_PARENT

                        // Player covers the whole landscape screen
                        playerWidth =
                            max(DisplayUtils.getRealScreenWidth(this).toDouble(),
                                DisplayUtils.getRealScreenHeight(this).toDouble()).toInt()
                        playerHeight =
                            min(DisplayUtils.getRealScreenWidth(this).toDouble(),
                                DisplayUtils.getRealScreenHeight(this).toDouble()).toInt()
                        FileLogger.logWarn(
                            "initVideoViewSize",
                            "land width= $playerWidth height=$playerHeight"
                        )
                        layoutParam2.width = playerWidth
                        layoutParam2.height = playerHeight
                    }

                    // In landscape the toolbar is hidden, the window goes full screen, and the
                    // left panel gets a 100-pixel right margin when its params are FrameLayout
                    // params.
                    toolbarLayout?.visibility = View.GONE
                    setFullScreen(true)
                    val lp = (binding as VideoPlayerItemBinding).leftPanel.layoutParams
                    if (lp is FrameLayout.LayoutParams) {
                        lp.rightMargin = 100
                    }
                } else {
                    // Portrait: width follows the display, height the stream's ratio or 16:9
                    val playerWidth = DisplayUtils.getDisplayWidth(this)
                    FileLogger.logWarn(
                        "initVideoViewSize",
                        "portrait width= $playerWidth height=${DisplayUtils.getDisplayHeight(this)}"
                    )
                    if (CommonUtils2.isPortraitResolution((viewModel as DeviceViewModel).cameraInfo, streamId, 0)) {
                        // For example, width 1080 with resolution [1080, 1920] gives a height of
                        // 1080*1920/1080 = 1920 for both the frame and the surface.
                        val playerHeight = playerWidth * resolution[1] / resolution[0]
                        layoutParam1.width = LinearLayout.LayoutParams.MATCH_PARENT
                        layoutParam1.height = playerHeight
                        layoutParam1.gravity = Gravity.CENTER_HORIZONTAL
                        layoutParam2.width = LinearLayout.LayoutParams.MATCH_PARENT
                        layoutParam2.height = playerHeight
                        layoutParam2.gravity = Gravity.CENTER_HORIZONTAL
                    } else {
                        layoutParam1.width = playerWidth
                        // Fixed 16:9 box. Width 1080 gives 9*1080/16 = 607 in integer math.
                        layoutParam1.height = 9 * playerWidth / 16
                        layoutParam2.width = playerWidth
                        layoutParam2.height = 9 * playerWidth / 16
                    }
                }
                (binding as VideoPlayerItemBinding).videoFrame.layoutParams = layoutParam1

                // The same params are assigned to all four views so the overlays line up exactly
                // with the video surface.
                glSurfaceView?.layoutParams = layoutParam2
                (binding as VideoPlayerItemBinding).videoView.layoutParams = layoutParam2
                (binding as VideoPlayerItemBinding).bottomLayout.layoutParams = layoutParam2
                (binding as VideoPlayerItemBinding).statusLayout.layoutParams = layoutParam2
            }
        }
    }

    /**
     * The order matters here. Fragment keys are removed before super.onCreate restores state, and
     * extras is set up before the view model is filled and before the player is initialised.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // When the screen is recreated, extras is the saved bundle itself, so keys removed from
        // savedInstanceState below are also gone from extras.
        extras = savedInstanceState
        if (savedInstanceState != null) {
            // Drop saved fragment state so no fragments are restored with the activity
            val savedFragmentState =
                savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
            savedFragmentState?.remove("android:support:fragments")
            savedInstanceState.remove("android:support:fragments")
            savedInstanceState.remove("android:fragments")
            // Removing IS_DELAY_INIT makes a recreated screen take the initPlayer path below,
            // because getBoolean then returns the false default.
            savedInstanceState.remove("IS_DELAY_INIT")
        }
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        isReady = false
        ConfigUtils.setDefaultStatusBar(this)

        if (savedInstanceState == null) {
            extras = intent.extras
        }

        // Without extras or a logged-in user the screen finishes. The same check at the second
        // block keeps subscriptions and player setup from running on a finishing screen.
        if (extras != null && CommonHelper.getUserInfo() != null) {
            extras?.let { bundle ->
                bundle.getBoolean("isFromMessage", false)
                val deviceViewModel = viewModel as DeviceViewModel
                val alarmLiveData = deviceViewModel.alarmLiveData
                // Resets the shared DeviceManager params to a fresh object every time the screen
                // is set up.
                DeviceManager.getInstance().deviceParams = DeviceParams()
                deviceViewModel.cameraInfo = bundle.getSerializable("cameraInfo") as CameraInfo?
                deviceViewModel.deviceLiveData.value = bundle.getInt("type", 0)
                // The "time" extra is stripped of spaces, dashes and colons and must leave at
                // least 14 digits. Otherwise substring or toInt throws. For example, "1234-56-78
                // 90:12:34" becomes "12345678901234", which gives sdCardStatus 1234, signalLevel
                // 56, selectedIndex 78, volume 90, position 12 and state 34.
                val deviceName = bundle.getString("time", "")
                deviceViewModel.deviceName = deviceName
                if (!TextUtils.isEmpty(deviceName)) {
                    val deviceName = deviceName.replace(" ", "").replace(
                        "-", ""
                    ).replace(":", "")
                    deviceViewModel.sdCardStatus = deviceName.substring(0, 4).toInt()
                    deviceViewModel.signalLevel = deviceName.substring(4, 6).toInt()
                    deviceViewModel.selectedIndex = deviceName.substring(6, 8).toInt()

                    deviceViewModel.volume = deviceName.substring(8, 10).toInt()
                    deviceViewModel.position = deviceName.substring(10, 12).toInt()
                    deviceViewModel.state = deviceName.substring(12, 14).toInt()
                } else {
                    // With no "time" extra, the first three fields take the current year, the
                    // 1-based month and the day of month. volume, position and state keep their
                    // existing values.
                    val calendarNow = Calendar.getInstance()
                    deviceViewModel.sdCardStatus = calendarNow.get(Calendar.YEAR)
                    deviceViewModel.signalLevel = calendarNow.get(Calendar.MONTH) + 1
                    deviceViewModel.selectedIndex = calendarNow.get(Calendar.DAY_OF_MONTH)
                }

                // Defaults to true when the launcher did not pass KEY_NEED_WAKEUP.
                deviceViewModel.statusLiveData.value = bundle.getBoolean("KEY_NEED_WAKEUP", true)

                //处理aov状态
                if (CameraInfoUtils.hasPvmOrSfi(deviceViewModel.cameraInfo)) {
                    // The AOV flag is true only when the stored value under the camera key plus
                    // "extend" is exactly "1". A missing entry reads as "0", which gives false.
                    val pref = getSharedPreferences("videoType_AOV_Preference", MODE_PRIVATE)
                    if (pref != null) {
                        alarmLiveData.value = pref.getString(
                            CommonUtils2.getCameraKey(deviceViewModel.cameraInfo) + "extend",
                            "0"
                        ) == "1"
                    } else alarmLiveData.value = false
                }
                // When cloud storage is on and a name was given, deviceName is rebuilt as a
                // zero-padded 14-digit string from the parsed fields. For example, 1234, 56, 78,
                // 90, 12 and 34 give "12345678901234". Locale.CHINA keeps the digits ASCII.
                if (ConfigUtils.getCloudStorageEnable(this) == 1 && CameraInfoUtils.hasCloudStorage(
                        deviceViewModel.cameraInfo
                    )
                ) {
                    if (!TextUtils.isEmpty(deviceViewModel.deviceName)) {
                        deviceViewModel.deviceName = String.format(
                            Locale.CHINA,
                            "%04d%02d%02d%02d%02d%02d",
                            deviceViewModel.sdCardStatus,
                            deviceViewModel.signalLevel,
                            deviceViewModel.selectedIndex,
                            deviceViewModel.volume,
                            deviceViewModel.position,
                            deviceViewModel.state
                        )
                    }
                }
            }
        } else {
            finish()
        }

        if (extras != null && CommonHelper.getUserInfo() != null) {
            // Each of the three bus streams is observed on the main thread by an EventSubscriber.
            // Each subscriber wraps a PlaybackActionHandler built with its own pair of codes, and
            // uses the default error consumer and an empty completion action.
            val depairSubscription = EventBus.getInstance().toObservable(
                EmptyStateE::class.java
            ).observeOn(AndroidSchedulers.mainThread())
            val errorCallback = Functions.ERROR_CONSUMER
            val emptyCallback = Functions.EMPTY_ACTION
            val deviceObserver = EventSubscriber(
                PlaybackActionHandler(ActivationCodeAdapter(this, 1), 7),
                errorCallback,
                emptyCallback
            )
            depairSubscription.subscribe(deviceObserver)
            deviceSubscription = deviceObserver

            val playbackObservable = EventBus.getInstance().toObservable(
                CameraHolder::class.java
            ).observeOn(AndroidSchedulers.mainThread())
            val playbackObserver = EventSubscriber(
                PlaybackActionHandler(ActivationCodeAdapter(this, 2), 8),
                errorCallback,
                emptyCallback
            )
            playbackObservable.subscribe(playbackObserver)
            playbackSubscription = playbackObserver

            // Unlike the other two streams, this one is subscribed on the IO scheduler before its
            // events move to the main thread.
            val connectStatusObservable =
                EventBus.getInstance().toObservable(MqttScreenConnectStatusBean::class.java)
                    .subscribeOn(
                        SchedulerProvider.ioScheduler
                    ).observeOn(AndroidSchedulers.mainThread())
            val connectStatusObserver = EventSubscriber(
                PlaybackActionHandler(ActivationCodeAdapter(this, 3), 5),
                errorCallback,
                emptyCallback
            )
            connectStatusObservable.subscribe(connectStatusObserver)
            connectStatusSubscription = connectStatusObserver

            ivSubmit?.setImageResource(R.drawable.btn_camera_setting_2)
            toolbarLayout?.setBackgroundResource(R.color.bg_color_main_6)
            //manage video view
            if (extras?.getBoolean("IS_DELAY_INIT", false) == false) initPlayer() else {
                initVideoView()
                (EventBus.getInstance().delegate as ApiClientHolder).toObservable(
                    EmptyStateT::class.java
                ).subscribeOn(SchedulerProvider.ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    PlaybackActionHandler(ActivationCodeAdapter(this, 0), 6)
                )
            }
            // Posts the cleanup task with code 0 one second after setup. It runs only when the
            // screen did not finish above.
            handler.postDelayed(PreviewCleanupTask(this, 0), 1000L)
        }
    }

    /**
     * Each stored subscription is disposed only if it exists and is still live. A screen that
     * finished early left these fields null.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (deviceSubscription != null && !deviceSubscription!!.isDisposed) {
            DeviceUtils.dispose(deviceSubscription)
        }

        if (playbackSubscription != null && !playbackSubscription!!.isDisposed) {
            DeviceUtils.dispose(playbackSubscription)
        }

        if (null != connectStatusSubscription && !connectStatusSubscription!!.isDisposed) {
            DeviceUtils.dispose(connectStatusSubscription)
        }
        // Posts the cleanup task with code 1 to the UI thread, after the subscriptions are
        // released.
        runOnUiThread(PreviewCleanupTask(this, 1))
    }

    /**
     * The extras are copied into outState before super saves its own state. This carries the
     * intent's camera data into the bundle that onCreate reads on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val extras = extras
        if (null != extras) {
            outState.putAll(extras)
        }
        super.onSaveInstanceState(outState)
    }
}
