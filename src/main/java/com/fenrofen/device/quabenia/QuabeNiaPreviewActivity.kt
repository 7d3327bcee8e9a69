/*
 * Shows a live preview of the camera passed in through the intent, with call-voice mode icons,
 * snapshot display and talk controls. onBeforeLoad reads the CameraInfo extra and fills the shared
 * view model with the device, stream type and a configured controller, then starts the preview.
 * runAfterLoad, which relies on that device already being set, adds the GL surface sized from
 * rotation and stream resolution, wires LiveData observers and click and check listeners, and asks
 * for microphone permission. createBinding inflates the layout and fails at once if any required
 * view is absent, and onDestroy releases the view model's handler.
 */
package com.fenrofen.device.quabenia

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.velrizo.smarteye.R
import com.fenrofen.base.view.LoadingView
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.ppsplayer.PPSGLSurfaceView
import com.dormelin.weeye.view.activity.debug.FunctionObserver

import app.playback.ui.BaseViewBindingActivity
import app.ui.binding2.CameraPanelBinding
import app.quabenia.ui.ToggleCheckListener as AiTypeHolder
import app.quabenia.ui.QuabeNiaPreviewCallback
import app.quabenia.ui.QuabeNiaPreviewClickListener
import app.quabenia.ui.QuabeNiaPreviewViewFactory
import app.quabenia.ui.QuabeNiaPreviewViewModel as PicDoorBellPreviewViewModel
import com.fenrofen.sdk.FenrofenDeviceController as DeviceController
import app.devicesetup.adapter.CommonHelper
import app.device.CameraInfoUtils
import app.util.CommonUtils2
import app.callback9.CallbackDispatcher
import app.dispatch.ApiCallback as PermissionCallback
import app.core.AppContext
import app.core.DensityUtil
import app.core.ScreenSize
import app.encoding.ViewBindings as ViewFinder

/**
 * 绘图门铃预览
 */
class QuabeNiaPreviewActivity : BaseViewBindingActivity() {

    /**
     * Starts with two entries, so slots 0 and 1 can be written by index without adding anything
     * first.
     */
    val mList = arrayListOf("", "")

    /** Count of snapshots shown; imageIndex % 2 is the mList slot the latest one went to. */
    var imageIndex = 0

    /**
     * Starts at -1, a value none of the MODE constants in the companion object use.
     */
    var mCallMode = -1

    override fun onBeforeLoad() {
        // Both the intent and its "cameraInfo" extra are required; if either is missing, an
        // IllegalArgumentException is thrown before the view model is touched.
        val intent = intent ?: throw IllegalArgumentException("序列化cameraInfo")
        val cameraInfo = intent.getSerializableExtra("cameraInfo")
            ?: throw IllegalArgumentException("序列化cameraInfo")

        (viewModel as PicDoorBellPreviewViewModel).let {
            it.device = cameraInfo as CameraInfo
            it.device.getDeviceParams()

            // The stream id read from these preferences is stored as a string by prefixing "", so
            // an id of 1 becomes "1".
            val sp = AppContext.application.getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE) ?: null
            sp?.let { videoSp ->
                it.mVideoType = "" + CommonUtils2.getCurrentStreamId(videoSp, it.device)
            }

            it.deviceController = DeviceController(it.device)
            val controller = it.deviceController

            val userInfo = CommonHelper.getUserInfo()
            var audioServer = userInfo.audioServer //语音服务器
            if (TextUtils.isEmpty(audioServer)) {
                // Default server used when the user's profile has no audio server set.
                audioServer = "https://audio.server.example"
            }

            // If either the device tp or the version id is empty, both are passed as "unkown", so
            // setVoiceParams never gets one real value paired with an empty one.
            if (TextUtils.isEmpty(it.device.tp) || TextUtils.isEmpty(it.device.deviceVersionID)) {
                controller.setVoiceParams(
                    audioServer, userInfo.userID.toString(), "unkown",
                    "unkown"
                )
            } else {
                controller.setVoiceParams(
                    audioServer, userInfo.userID.toString(), it.device.tp,
                    it.device.deviceVersionID
                )
            }
            controller.setRenderCallback(CallbackDispatcher(it, 20))

            // Runs last, after the controller has its voice parameters and render callback.
            it.startPreview()
        }
    }

    override fun runAfterLoad() {
        (binding as CameraPanelBinding).loadingView.let {
            it.initViews()
            it.setText(getString(R.string.alert_loading))
        }
        (viewModel as PicDoorBellPreviewViewModel).let {
            it.surfaceView = PPSGLSurfaceView(
                this@QuabeNiaPreviewActivity,
                ScreenSize.screenWidth,
                ScreenSize.screenHeight
            )

            // Only 90 and 270 count as rotated; any other value leaves the surface's rotation and
            // image type untouched.
            var rotation = CameraInfoUtils.getRotation(it.device)
            val isRotated = rotation == 90 || rotation == 270
            if (isRotated) {
                // The two quarter turns swap, so a device reporting 90 gets an image rotation of
                // 270, and 270 gets 90.
                if (rotation == 90) {
                    it.surfaceView.setImageRotation(270)
                } else {
                    it.surfaceView.setImageRotation(90)
                }
                it.surfaceView.setImageType(1)
            }

            // A rotated preview fills its parent; otherwise the height comes from the stream's
            // resolution and a top margin is added.
            val childParams: LinearLayout.LayoutParams = if (isRotated) {
                LinearLayout.LayoutParams(-1, -1)
            } else {
                val sp = getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE)
                val streamId = CommonUtils2.getCurrentStreamId(sp, it.device)
                val portraitResolution =
                    CommonUtils2.isPortraitResolution(it.device, streamId, 0)
                val currentSelectedIndex = if (portraitResolution) {
                    val streamResolution =
                        CommonUtils2.getStreamResolution(it.device, streamId, 0) as ArrayList<Int>
                    // Multiplication runs before the integer division, so only the final result is
                    // truncated: a screen width of 1080 with a resolution of [720, 1280] gives
                    // 1080 * 1280 / 720 = 1920.
                    ScreenSize.screenWidth * streamResolution[1] / streamResolution[0]
                } else {
                    // Landscape streams use a fixed 16:9 box: a width of 1080 gives 1080 * 9 / 16
                    // = 607, with the .5 dropped by integer division.
                    ScreenSize.screenWidth * 9 / 16
                }
                LinearLayout.LayoutParams(
                    -1, currentSelectedIndex
                ).apply {
                    // The 100dp top margin is converted to pixels for the current screen density
                    // and applies only to the non-rotated layout.
                    this.setMargins(
                        0, DensityUtil.dp2px(100f, hostActivity), 0,
                        0
                    )
                }
            }

            (binding as CameraPanelBinding).rowOne.addView(it.surfaceView, childParams)
            (binding as CameraPanelBinding).titleText.text = it.device.deviceName

            // Each observer and listener wraps this activity with a different index (0, 1 and 2
            // for the LiveData callbacks) so one callback class can serve several sources.
            it.qualityLive.observe(this, FunctionObserver(QuabeNiaPreviewCallback(this, 0), 17))

            val mAnimIn =
                AnimationUtils.loadAnimation((binding as CameraPanelBinding).imageSwitcher.context, R.anim.anim_preview_in)
            val mAnimOut =
                AnimationUtils.loadAnimation((binding as CameraPanelBinding).imageSwitcher.context, R.anim.anim_preview_out)
            (binding as CameraPanelBinding).imageSwitcher.setFactory(QuabeNiaPreviewViewFactory(this))
            (binding as CameraPanelBinding).imageSwitcher.inAnimation = mAnimIn
            (binding as CameraPanelBinding).imageSwitcher.outAnimation = mAnimOut

            it.statusLiveData.observe(this, FunctionObserver(QuabeNiaPreviewCallback(this, 1), 17))

            (binding as CameraPanelBinding).imageFour.setOnClickListener(QuabeNiaPreviewClickListener(this, 4))

            it.stateLiveData.observe(this, FunctionObserver(QuabeNiaPreviewCallback(this, 2), 17))

            (binding as CameraPanelBinding).firstCheckBox.setOnCheckedChangeListener(AiTypeHolder(this, 2))

            (binding as CameraPanelBinding).secondCheckBox.setOnCheckedChangeListener(AiTypeHolder(this, 3))

            (binding as CameraPanelBinding).firstCheckBox.setOnCheckedChangeListener(AiTypeHolder(this, 0))

            (binding as CameraPanelBinding).secondCheckBox.setOnCheckedChangeListener(AiTypeHolder(this, 1))

            // The screen opens with the original-sound icon highlighted, because INITIAL_MODE is
            // MODE_ORIGINAL.
            selectCallMode(INITIAL_MODE)

            (binding as CameraPanelBinding).rowFour.setOnClickListener(QuabeNiaPreviewClickListener(this, 0))

            (binding as CameraPanelBinding).rowTwo.setOnClickListener(QuabeNiaPreviewClickListener(this, 1))

            (binding as CameraPanelBinding).rowThree.setOnClickListener(QuabeNiaPreviewClickListener(this, 2))

            (binding as CameraPanelBinding).imageOne.setOnClickListener(QuabeNiaPreviewClickListener(this, 3))

            // Hands the RECORD_AUDIO request to the base class together with a callback built from
            // this activity.
            subscribeAfterPermission(PermissionCallback(this, 12), Manifest.permission.RECORD_AUDIO)
        }

    }

    /**
     * Scoping the view model to this activity's viewModelStore means a recreated activity gets the
     * same instance back instead of a new one.
     */
    override fun createViewModel(): PicDoorBellPreviewViewModel {
        return ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[PicDoorBellPreviewViewModel::class.java]
    }

    override fun createBinding(): CameraPanelBinding {
        val view = layoutInflater.inflate(R.layout.activity_pic_door_bell_preview, null, false)
        // Each lookup records its id first so a missing view can be reported by name.
        var missingId = R.id.cbx_mute
        // Any failed lookup leaves the run block early through return@run, skipping the return
        // below and falling through to the throw with missingId still naming that view.
        run {
            val cbxMute = ViewFinder.findChildViewById(R.id.cbx_mute, view) as CheckBox? ?: return@run
            missingId = R.id.cbx_talk
            val cbxTalk = ViewFinder.findChildViewById(R.id.cbx_talk, view) as CheckBox? ?: return@run
            missingId = R.id.iv_hangup
            val ivHangup = ViewFinder.findChildViewById(R.id.iv_hangup, view) as ImageView? ?: return@run
            missingId = R.id.iv_joker_sound
            val ivJokerSound = ViewFinder.findChildViewById(R.id.iv_joker_sound, view) as ImageView? ?: return@run
            missingId = R.id.iv_original_sound
            val ivOriginalSound = ViewFinder.findChildViewById(R.id.iv_original_sound, view) as ImageView? ?: return@run
            missingId = R.id.iv_refresh
            val ivRefresh = ViewFinder.findChildViewById(R.id.iv_refresh, view) as ImageView? ?: return@run
            missingId = R.id.iv_snap_shot
            val ivSnapShot = ViewFinder.findChildViewById(R.id.iv_snap_shot, view) as ImageSwitcher? ?: return@run
            missingId = R.id.iv_uncle_sound
            val ivUncleSound = ViewFinder.findChildViewById(R.id.iv_uncle_sound, view) as ImageView? ?: return@run
            missingId = R.id.layout_preview_play
            // This view and the other lookups whose results are not kept are still required; a
            // missing one throws like the others.
            ViewFinder.findChildViewById(R.id.layout_preview_play, view) as RelativeLayout? ?: return@run
            missingId = R.id.layout_preview_surface
            val layoutPreviewSurface = ViewFinder.findChildViewById(R.id.layout_preview_surface, view) as LinearLayout? ?: return@run
            missingId = R.id.layout_speak
            ViewFinder.findChildViewById(R.id.layout_speak, view) as LinearLayout? ?: return@run
            missingId = R.id.layout_status
            ViewFinder.findChildViewById(R.id.layout_status, view) as LinearLayout? ?: return@run
            missingId = R.id.ll_joker
            val llJoker = ViewFinder.findChildViewById(R.id.ll_joker, view) as LinearLayout? ?: return@run
            missingId = R.id.ll_original
            val llOriginal = ViewFinder.findChildViewById(R.id.ll_original, view) as LinearLayout? ?: return@run
            missingId = R.id.ll_uncle
            val llUncle = ViewFinder.findChildViewById(R.id.ll_uncle, view) as LinearLayout? ?: return@run
            missingId = R.id.loading_view
            val loadingView = ViewFinder.findChildViewById(R.id.loading_view, view) as LoadingView? ?: return@run
            missingId = R.id.tv_joker_sound
            ViewFinder.findChildViewById(R.id.tv_joker_sound, view) as TextView? ?: return@run
            missingId = R.id.tv_name
            val tvName = ViewFinder.findChildViewById(R.id.tv_name, view) as TextView? ?: return@run
            missingId = R.id.tv_original_sound
            ViewFinder.findChildViewById(R.id.tv_original_sound, view) as TextView? ?: return@run
            missingId = R.id.tv_uncle_sound
            ViewFinder.findChildViewById(R.id.tv_uncle_sound, view) as TextView? ?: return@run
            missingId = R.id.tv_voice_status
            val tvVoiceStatus = ViewFinder.findChildViewById(R.id.tv_voice_status, view) as TextView? ?: return@run
            // Reached only when every lookup in the block found its view.
            return CameraPanelBinding(
                view as LinearLayout, cbxMute, cbxTalk, ivHangup, ivJokerSound,
                ivOriginalSound, ivRefresh, ivSnapShot, ivUncleSound, layoutPreviewSurface,
                llJoker, llOriginal, llUncle, loadingView, tvName, tvVoiceStatus
            )
        }
        // getResourceName gives the full "package:type/entry" form, so a missing tv_name is
        // reported with an id name ending in "id/tv_name".
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * 选择呼叫方式
     * @param callMode 方式[0,1,2]
     */
    fun selectCallMode(callMode: Int) {
        (binding as CameraPanelBinding).run {
            // Each branch sets all three icons, so exactly one shows as selected for any input; a
            // value outside the three constants highlights the uncle icon, the same as MODE_UNCLE.
            when (callMode) {
                MODE_ORIGINAL -> {
                    imageThree.setImageResource(R.drawable.ic_original_sound_call_selected)
                    imageTwo.setImageResource(R.drawable.ic_joker_call_unselected)
                    imageFive.setImageResource(R.drawable.ic_uncle_call_unselected)
                }
                MODE_JOKER -> {
                    imageThree.setImageResource(R.drawable.ic_original_sound_call_unselected)
                    imageTwo.setImageResource(R.drawable.ic_joker_call_selected)
                    imageFive.setImageResource(R.drawable.ic_uncle_call_unselected)
                }
                MODE_UNCLE -> {
                    imageThree.setImageResource(R.drawable.ic_original_sound_call_unselected)
                    imageTwo.setImageResource(R.drawable.ic_joker_call_unselected)
                    imageFive.setImageResource(R.drawable.ic_uncle_call_selected)
                }
                else -> {
                    imageThree.setImageResource(R.drawable.ic_original_sound_call_unselected)
                    imageTwo.setImageResource(R.drawable.ic_joker_call_unselected)
                    imageFive.setImageResource(R.drawable.ic_uncle_call_selected)
                }
            }
        }
    }

    override fun onDestroy() {
        (viewModel as PicDoorBellPreviewViewModel).releaseHandler()
        // The handler is released before the base class tears the activity down.
        super.onDestroy()
    }

    companion object {
        const val MODE_ORIGINAL = 0
        /**
         * The numbers don't follow declaration order: MODE_JOKER is 2 and MODE_UNCLE is 1, so
         * callers passing raw ints must use these constants rather than the order they appear in.
         */
        const val MODE_JOKER = 2
        const val MODE_UNCLE = 1
        const val INITIAL_MODE = MODE_ORIGINAL
    }
}
