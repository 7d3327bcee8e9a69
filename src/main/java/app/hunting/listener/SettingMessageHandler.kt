/*
 * Routes Handler messages to the camera app's playback, live preview, face capture and settings
 * screens. One Handler.Callback holds an owner object and an int type, and handleMessage picks a
 * private handler from the type or, failing that, from the owner's runtime class. Each private
 * handler casts the owner to the class it expects, takes the views, tasks and flags it needs from
 * it, then switches on msg.what to update the UI, start device or upload calls, post delayed
 * runnables or delete recording files. All state lives on the owners: flags such as
 * sdCardQueryInProgress, previewPending, isPending, audioOn or pendingPlay are read and cleared
 * here so that a result acts once, and a runnable is removed before it is posted again so only one
 * copy waits.
 */
package app.hunting.listener

import android.content.Intent
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.net.Uri
import android.os.Handler
import android.os.Message
import androidx.recyclerview.widget.OooOo00
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.setting.FaceRecognitionChooseActivity
import com.dormelin.weeye.view.fragment.BasePlayBackFragment
import com.fenrofen.device.hunting.view.InncidentRecordActivity
import app.devicesetup.adapter.CommonHelper
import app.text2.MiscUtils
import app.util.CommonUtils2
import app.util.StorageManager
import app.media.DialogCancelListener
import app.device.name.DateSeekTask
import app.dispatch4.ActionDispatcher
import app.dispatch6.FaceAddPresenter
import app.callback11.DeviceManager
import app.json.SafeJsonObject
import app.zaldavo.PlaybackManager
import app.zaldavo.PlaybackView
import app.playback.ConnectCallback
import app.playback.ControllerStateCallback
import app.playback.DeviceController2 as PlaybackController3
import app.device.FileLogger
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date

import org.json.JSONException
import android.content.Context
import android.text.TextUtils
import app.cache2.EventReporter
import bitmappool.ReleaseCallback
import app.device.CameraInfoUtils
import app.playback.DeviceController
import app.playback.DeviceStateCallback
import app.playback.DeviceTimerTask
import app.playback.PlayerEventHandler
import app.zaldavo.DeviceInfoHolder as PairVideoPlayPresenter
import app.zaldavo.PlaybackCallback
import app.playback.ui.BaseLoadingActivity
import app.util.DialogUtils
import app.util.CommonUtils
import app.util.ConfigUtils
import com.fenrofen.scene.view.activity.SceneDialogClickListener
import com.dormelin.weeye.view.activity.device.DialogActionListener
import com.dormelin.weeye.view.activity.device.MultiActionCallback
import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity
import com.dormelin.weeye.view.activity.device.PairVideoPreviewCallbacks
import com.tencent.mm.opensdk.channel.OooO00o_2
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import android.view.View
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.FenrofenUser
import java.util.concurrent.ExecutorService
import app.device.name.CallbackDispatcher
import app.playback.LocalAlarmCallback
import app.playback.LocalPlaybackTask
import app.playback.DeviceController2
import app.playback.DeviceFragmentHost
import tools.DeviceUtils
import app.cache2.EventRecord
import app.dispatch5.MultiModeCallback
import app.playback.ControllerCallback
import app.playback.PlaybackController2
import app.playback.RefreshTask2
import app.device.FileLogger as Logger2
import com.fenrofen.sdk.bean.BabyVitalSignsData
import listeners.ConfirmClickListener
import org.json.JSONObject
import com.fenrofen.base.app.FenrofenApplication
import com.dormelin.weeye.service.PreviewService
import com.dormelin.weeye.view.activity.setting.DecibelAlarmActivity
import com.dormelin.weeye.view.activity.setting.DetectionAlarmActivity
import com.dormelin.weeye.view.activity.setting.FaceManageActivity
import com.dormelin.weeye.view.activity.setting.PirDoubleActivity
import com.dormelin.weeye.view.adapter.FaceAdapter
import app.dispatch6.FaceDownloadState as FaceController
import app.dispatch6.FaceRecognitionChooseController as FaceRecognitionController
import app.dispatch6.MotionSettingFragment
import app.zaldavo.EventVideoPresenter
import app.zaldavo.LockLogView
import com.jph.takephoto.model.TImage
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.BaseDeviceInfo
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity
import com.dormelin.weeye.view.activity.setting.SoundLightAlarmActivity
import com.dormelin.weeye.view.activity.setting.TempHumidityAlarmActivity
import com.dormelin.weeye.view.activity.setting.setup.SetupHintActivity
import com.dormelin.weeye.view.activity.setting.ixnelix.IxneLixSettingActivity
import com.dormelin.weeye.view.activity.user.SettingActivity
import app.dispatch6.DeviceSettingActions as DeviceInfoContext
import app.dispatch6.DeviceSettingPage
import app.player.ClientSettings
import app.player.RequestCallback
import analytics.upload.BackgroundTask
import app.ixnelix.IxneLixSettingPresenter


// Routes messages from the pair video preview's device controller to the preview screen:
// each message is matched by its code and sent to the matching preview, recording or
// device-state action.
/**
 * Handles player, talk and device messages for a [PlaybackController2].
 */
/**
 * Handler callback that routes messages to the handler for the owner selected by [type].
 */
class SettingMessageHandler(val owner: Any, val type: Int) : Handler.Callback {

    /**
     * Picks the handler. Type 1 serves two owners: an InncidentRecordActivity acts only on code
     * 2000, and any other owner is cast to FaceAddPresenter. Type 5 always goes to the playback
     * handler. For every other type the is-checks run in order and the first match wins, so the
     * branch order matters if an owner belongs to more than one of these classes. An owner that
     * matches none of the four goes to handleByOwner, which picks among the settings and face
     * screens.
     */
    override fun handleMessage(msg: Message): Boolean {
        // Types 1 and 5 cast the owner without checking, so the owner must match the type; any
        // other type is routed by the owner's class.
        return when (type) {
            // InncidentRecordActivity builds type 1 too: its 2000 shows the item its set answer
            // (ActionDispatcher 14) stored.
            1 -> if (owner is InncidentRecordActivity) {
                // Every other code for this owner is ignored but still reported as not consumed.
                if (msg.what == 2000) owner.showSettingItem()
                false
            } else handleFaceAddMessage(msg)
            // Type 5 reaches the same handler as a PlaybackController3 owner in the else branch,
            // but skips the class check, so the cast inside throws ClassCastException for any
            // other owner.
            5 -> handlePlaybackMessage(msg)
            // The other owners were routed by their own type in the pieces joined into this class.
            else -> when (owner) {
                is DeviceController -> handlePreviewMessage(msg)
                is PlaybackController3 -> handlePlaybackMessage(msg)
                is DeviceFragmentHost -> processMessage(msg)
                is PlaybackController2 -> dispatchMessage2(msg)
                else -> handleByOwner(msg)
            }
        }
    }

    /**
     * DeviceSettingPage is split by the class of its activity because several setting screens
     * share this owner type. Anything unmatched goes to handleSettingOwners. That includes a
     * DeviceSettingPage whose activity is none of the three checked here, and there the activity
     * is cast to SoundLightAlarmActivity, so such a page must hold that activity or the cast
     * throws.
     */
    private fun handleByOwner(msg: Message): Boolean {
        when (owner) {
            is DeviceSettingPage -> when (owner.activity) {
                is DecibelAlarmActivity -> handleDecibelAlarm(msg)
                is DetectionAlarmActivity -> handleDetectionAlarm(msg)
                is PirDoubleActivity -> handlePirDouble(msg)
                else -> handleSettingOwners(msg)
            }
            is FaceController -> handleFaceManage(msg)
            is FaceRecognitionController -> handleFaceRecognitionChoose(msg)
            is MotionSettingFragment -> handleMotion(msg)
            else -> handleSettingOwners(msg)
        }
        // Returning false tells Handler the message was not consumed, so Handler.handleMessage on
        // the Handler itself still runs after this callback.
        return false
    }

    /**
     * Handles playback-screen messages for a PlaybackController3 owner. It reads the controller's
     * list, view, tag, context and presenter once and then switches on msg.what. Almost every
     * branch casts the presenter to BasePlayBackFragment and the view to PlaybackManager, so the
     * owner must hold those types. Codes it does not know are ignored, and every path returns
     * false.
     */
    private fun handlePlaybackMessage(msg: Message): Boolean {
        val controller = owner as PlaybackController3
        val records = controller.recordList
        val manager = controller.view
        val TAG = controller.tag
        val context = controller.context
        val view = controller.presenter
        when (msg.what) {
            // Code 153 only resumes playback here, whereas the pair preview and
            // PlaybackController2 handlers first set the talk state from the camera's vtk value.
            153 -> controller.resumePlayback()
            // In this handler 4112 means recording started. Codes 4103, 4104 and 4105 below are
            // the paths that set the flag back to false.
            4112 -> (view as BasePlayBackFragment).setRecording(true)
            4181 -> {
                val arg1 = msg.arg1
                // arg1 is the SD card status. -2 and -1 show the play-failure tip and 0 shows the
                // no-SD view, each only once per query. 3 and 5 show the format and identify tips,
                // and 4 or 6 show the unsupported-card reaction. For example, arg1 3 shows the
                // format tip and then still reaches setVideoViewStatus(1), while an unknown value
                // such as 9 shows no tip but also sets status 1.
                if (arg1 == -2) {
                    // sdCardQueryInProgress makes the SD status act only once. Only the first -2,
                    // -1 or 0 after the SD query begins updates the UI, and later ones for the
                    // same query are ignored.
                    if (controller.sdCardQueryInProgress) {
                        (view as BasePlayBackFragment).showErrorTip(0, context.getString(R.string.toast_play_video_fail))
                        controller.sdCardQueryInProgress = false
                    }
                } else if (arg1 == -1) {
                    if (controller.sdCardQueryInProgress) {
                        (view as BasePlayBackFragment).showErrorTip(0, context.getString(R.string.toast_play_video_fail))
                        controller.sdCardQueryInProgress = false
                    }
                } else if (arg1 == 0) {
                    if (controller.sdCardQueryInProgress) {
                        (view as BasePlayBackFragment).setNoSdVisible(true)
                        controller.sdCardQueryInProgress = false
                    }
                } else if (arg1 == 3) {
                    (view as BasePlayBackFragment).showErrorTip(-1, context.getString(R.string.toast_setting_format))
                } else if (arg1 == 5) {
                    (view as BasePlayBackFragment).showErrorTip(-1, context.getString(R.string.toast_setting_identify))
                } else if (arg1 == 4 || arg1 == 6) {
                    // Only the master account gets the dialog, whose OK and cancel buttons run the
                    // controller's monitorRunnable and timerRunnable. Other users see only a
                    // toast.
                    if (!(manager as PlaybackManager).cameraInfo.isMaster) {
                        (view as BasePlayBackFragment).showToast(context.getString(R.string.toast_get_sd_fail))
                    } else {
                        val tipDialog = controller.tipDialog
                        // The dialog is built once and kept on the controller, so a later 4 or 6
                        // shows the same dialog again instead of stacking a new one.
                        if (tipDialog == null) {
                            controller.tipDialog = CommonUtils2.createMessageDialog(context, context.getString(R.string.toast_get_sd_fail), context.getString(R.string.alert_unsupported_sd_card), context.getString(R.string.com_ok), controller.monitorRunnable, context.getString(R.string.com_cancel), controller.timerRunnable, false)
                        } else {
                            tipDialog.show()
                        }
                    }
                }
                // arg1 1 is the only value that leaves the video view status as it was. Every
                // other value, including each error code handled above, ends with status 1.
                if (arg1 == 1) {
                    return false
                }
                (view as BasePlayBackFragment).setVideoViewStatus(1)
            }

            4199 -> {
                // obj must be an Array<String> with one path per channel. The index is passed as
                // the channel, with mode 2, the same mode 4103 uses when it reloads recorded
                // files.
                val paths = msg.obj as Array<String>
                for (i in paths.indices) {
                    controller.loadRecordsAsync(i, 2, paths[i])
                }
            }

            // The password retry reconnects on the message's channel (ActionDispatcher 26, as kind 24
            // does for the pair preview).
            4352 -> (view as BasePlayBackFragment).showPasswordDialog(ActionDispatcher(26, controller, msg, false))

            // This is a date seek result. The loading view is dismissed whatever the date. With a
            // date and a player, the pending seekRunnable is removed and seeking cleared before
            // DateSeekTask kind 23 runs for that date, so an older seek timer cannot fire over the
            // new position. A null date, or no player, only dismisses the loading view.
            4136 -> {
                val loadingDialog = controller.loadingView
                loadingDialog?.dismiss()
                val date = msg.obj as Date?
                if (date != null && controller.playerController != null) {
                    controller.handler.removeCallbacks(controller.seekRunnable)
                    controller.seeking = false
                    (view as BasePlayBackFragment).setVideoViewStatus(0)
                    controller.playerController.runTask(DateSeekTask(23, controller, date, false))
                }
            }

            // The record list for the manager's chosen day is parsed with flag false, then event
            // times are requested for the manager's year, month and day. Code 4145 below parses
            // with true and passes the controller's playbackMode, currentIndex and totalCount
            // instead.
            4137 -> {
                controller.handleRecordListData(msg.obj as String?, false)
                val playbackManager = manager as PlaybackManager
                controller.postEventTime(playbackManager.year, playbackManager.month, playbackManager.day)
            }

            4144 -> {
                // Only a null or empty recordTimes shows the no-records tip with status 1. If the
                // list has any entry, the message does nothing.
                val times = controller.recordTimes
                if (times == null || times.size == 0) {
                    val fragment = view as BasePlayBackFragment
                    fragment.setVideoViewStatus(1)
                    fragment.showErrorTip(-1, context.getString(R.string.toast_no_records))
                }
            }

            4145 -> {
                controller.handleRecordListData(msg.obj as String?, true)
                controller.postEventTime(controller.playbackMode, controller.currentIndex, controller.totalCount)
            }

            // Speaker state 1 is applied before the view shows status 3. The start codes 4099 and
            // 4148 apply state 0 instead.
            4161 -> {
                controller.applySpeakerState(1)
                (view as BasePlayBackFragment).setVideoViewStatus(3)
            }

            4162 -> (view as BasePlayBackFragment).setVideoViewStatus(1)

            // 4096, 4097 and 4098 are the start, success and failure of the connection. Each logs
            // a fixed line, and the loading text goes to 0 on start and to 1 on either outcome.
            4096 -> {
                FileLogger.logInfo(TAG, "-----\u6253\u6d1e\u5f00\u59cb")
                (view as BasePlayBackFragment).updateLoadingText(0)
            }

            4097 -> {
                FileLogger.logInfo(TAG, "-----\u6253\u6d1e\u6210\u529f")
                (view as BasePlayBackFragment).updateLoadingText(1)
                // With autoPlay false the view keeps its status after connecting and only a log
                // line is written. Noise suppression and the global registration below still run.
                if (controller.autoPlay) {
                    (view as BasePlayBackFragment).setVideoViewStatus(2)
                } else {
                    FileLogger.logInfo(TAG, "connect success, do not [change ui, play]")
                }
                val deviceController = controller.playerController
                if (deviceController != null) {
                    deviceController.setNoiseSuppression(1)
                    // The device controller is registered globally only after its noise
                    // suppression is set.
                    DeviceManager.getInstance().setDeviceController(controller.playerController)
                }
            }

            4098 -> {
                FileLogger.logInfo(TAG, "-----\u6253\u6d1e\u5931\u8d25")
                (view as BasePlayBackFragment).updateLoadingText(1)
                (view as BasePlayBackFragment).setVideoViewStatus(-1)
            }

            4099, 4148 -> {
                // 4099 queries the device state first; both then start the play-time refresh
                if (msg.what == 4099) {
                    DeviceManager.getInstance().queryDeviceState(ConnectCallback(controller))
                }
                val fragment = view as BasePlayBackFragment
                fragment.setPlayStateValue(0)
                controller.alreadyPlayback = true
                fragment.setVideoViewStatus(3)
                val pauseRunnable = controller.pauseRunnable
                val retryRunnable = controller.retryRunnable
                // Both runnables are removed before they are posted, so repeated 4099 or 4148
                // messages leave one pending copy of each: retryRunnable after 1000 ms and
                // pauseRunnable after 60000 ms. With a null handler nothing is scheduled, but the
                // UI and speaker updates still happen.
                if (controller.handler != null) {
                    FileLogger.logInfo(TAG, "deviceController-refreshPlayTime:")
                    controller.handler.removeCallbacks(retryRunnable)
                    controller.handler.removeCallbacks(pauseRunnable)
                    controller.handler.postDelayed(retryRunnable, 1000L)
                    controller.handler.postDelayed(pauseRunnable, 60000L)
                }
                controller.applySpeakerState(0)
            }

            // A snapshot finished. The channel in arg1 and the path in obj go to loadRecordsAsync
            // with mode 1. obj is cast to a nullable String, so a null path is passed on as is.
            4101 -> controller.loadRecordsAsync(msg.arg1, 1, msg.obj as String?)

            4102 -> {
                // A snapshot failed. Only the exact text "storage permission denied" picks the
                // permission toast, and any other text shows the generic snapshot-failure toast. A
                // null obj throws at the non-null cast.
                if ((msg.obj as String) == "storage permission denied") {
                    (view as BasePlayBackFragment).showToast(context.getString(R.string.toast_no_storage_permission))
                } else {
                    (view as BasePlayBackFragment).showToast(context.getString(R.string.totsa_snapshot_fail))
                }
            }

            // A recording finished. The record view for channel arg1 is shown, recording is
            // cleared, and each channel file that exists goes to loadRecordsAsync with its index
            // and mode 2. The try catches anything the loop throws, so a bad path ends the loop
            // but not the handler.
            4103 -> {
                val arg1 = msg.arg1
                val fragment = view as BasePlayBackFragment
                fragment.showRecordView(arg1, true, false)
                fragment.setRecording(false)
                try {
                    for (i in controller.channelTags.indices) {
                        if (File(controller.channelTags[i]).exists()) {
                            controller.loadRecordsAsync(i, 2, controller.channelTags[i])
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A recording failed. The record view is reset and every channel file that exists is
            // deleted before the failure toast and the cleared recording flag.
            4104 -> {
                val arg1 = msg.arg1
                val fragment = view as BasePlayBackFragment
                fragment.showRecordView(arg1, true, false)
                for (i in controller.channelTags.indices) {
                    val file = File(controller.channelTags[i])
                    if (file.exists()) {
                        file.delete()
                    }
                }
                fragment.showToast(context.getString(R.string.device_record_fail))
                fragment.setRecording(false)
            }

            // A recording could not start. The channel files are deleted as in 4104. Only obj "-1"
            // picks the storage-permission toast; null or any other text shows the start-failure
            // toast.
            4105 -> {
                val fragment = view as BasePlayBackFragment
                fragment.setRecording(false)
                for (i in controller.channelTags.indices) {
                    val file = File(controller.channelTags[i])
                    if (file.exists()) {
                        file.delete()
                    }
                }
                val result = msg.obj as String?
                if (result != null && result == "-1") {
                    fragment.showToast(context.getString(R.string.toast_no_storage_permission))
                } else {
                    fragment.showToast(context.getString(R.string.toast_start_record_fail))
                }
            }

            // The list is cleared before it is passed, so both setAlarmRecords and onListLoaded(1,
            // …) receive an empty list. The cast to ArrayList requires recordList to be an
            // ArrayList at runtime.
            4147 -> {
                records.clear()
                val playbackView = view as PlaybackView
                (playbackView as BasePlayBackFragment).setAlarmRecords(records as ArrayList<com.fenrofen.sdk.bean.VideoTimeRecord>)
                playbackView.onListLoaded(1, records)
            }

            // A clip request failed. The view status goes to 1 before the JSON is read, so it
            // changes even when parsing fails and only a log line follows. errorcode -17 shows the
            // clip-recording tip, while -14, a missing key (read as -1) and any other code show
            // the generic failure.
            4149 -> {
                (view as BasePlayBackFragment).setVideoViewStatus(1)
                val json = msg.obj as String?
                try {
                    val errorCode = SafeJsonObject(json, 0).optInt("errorcode", -1)
                    if (errorCode == -14) {
                        (view as BasePlayBackFragment).showErrorTip(1, context.getString(R.string.toast_fail))
                    } else if (errorCode == -17) {
                        (view as BasePlayBackFragment).showErrorTip(1, context.getString(R.string.toast_device_video_clip_recording))
                    } else {
                        (view as BasePlayBackFragment).showErrorTip(1, context.getString(R.string.toast_fail))
                    }
                } catch (e: JSONException) {
                    FileLogger.logError(PlaybackController3::class.java.name, e.message)
                }
            }

            4150 -> {
                val playbackManager = manager as PlaybackManager
                // Hour, minute and second come from the manager unchanged. For example, 14, 5 and
                // 30 move the ruler to 14:05:30.
                val hour = playbackManager.hour
                val minute = playbackManager.minute
                val second = playbackManager.second
                // The ruler of the SD playback (type 0) moves to the manager's time.
                (view as BasePlayBackFragment).setRulerTime(0, hour, minute, second)
            }

            // Pause shows status 3 with the play icon off and sound disabled. Code 4153 turns the
            // icon and sound back on, and 4152 only sets status 1.
            4151 -> {
                val fragment = view as BasePlayBackFragment
                fragment.setVideoViewStatus(3)
                fragment.setPlayIcon(0, false)
                controller.setSoundEnabled2(false)
            }

            4152 -> (view as BasePlayBackFragment).setVideoViewStatus(1)

            4153 -> {
                (view as BasePlayBackFragment).setPlayIcon(0, true)
                controller.setSoundEnabled2(true)
            }
        }
        return false
    }

    /**
     * Handles face-capture messages for a FaceAddPresenter owner. Nothing runs once the
     * presenter's activity is finishing or destroyed. Code 1 uploads the captured frame to object
     * storage. The other codes reset the face view, pass a recognised result on, report a failed
     * recognition, or return to FaceRecognitionChooseActivity. Every path returns false.
     */
    private fun handleFaceAddMessage(msg: Message): Boolean {
        val controller = owner as FaceAddPresenter
        val activity = controller.activity
        if (activity.isFinishingOrDestroyed()) {
            return false
        }

        when (msg.what) {
            1 -> {
                // obj must be a map keyed by the integers 1 and 2. Key 1 holds the token reply as
                // JSON text and key 2 the raw frame bytes; both may be null.
                val data = msg.obj as HashMap<Any, Any>
                val result = data[1] as String?
                val imgData = data[2] as ByteArray?

                if (controller.cameraInfo.cloudType == 2) {
                    return false
                }

                // The five fields start empty, so if parsing fails the client is still built,
                // using empty strings.
                var resAk = ""
                var resSk = ""
                var resToken = ""
                var resEndpoint = ""
                var resBucket = ""

                try {
                    // The reply must hold a "result" object with ak, sk, token, endpoint and
                    // bucket. optString yields an empty string for a missing key, and a
                    // JSONException is only printed.
                    val realData = SafeJsonObject(result, 0)
                    val jsonObject1 = realData.optSafeJSONObject("result")

                    resAk = jsonObject1.optString("ak")
                    resSk = jsonObject1.optString("sk")
                    resToken = jsonObject1.optString("token")
                    resEndpoint = jsonObject1.optString("endpoint")
                    resBucket = jsonObject1.optString("bucket")

                } catch (e: JSONException) {
                    System.err.println(e.message)
                }
                // The three temporary credentials from the reply sign the upload through the OSS
                // SDK's STS provider.
                val credentialProvider = OSSStsTokenCredentialProvider(resAk, resSk, resToken)

                val conf = ClientConfiguration()
                conf.connectionTimeout = 15 * 1000 // 连接超时
                conf.socketTimeout = 15 * 1000 // socket超时
                conf.maxConcurrentRequest = 5 // 最大并发请求数
                conf.maxErrorRetry = 2 // 失败重试次数

                val oss = OSSClient(controller.context, resEndpoint, credentialProvider, conf)

                val userInfo = CommonHelper.getUserInfo()
                val cameraInfo = controller.cameraInfo
                val curTime = System.currentTimeMillis()
                // The object key is built from the prefix common/faceImage/, the user ID, a slash,
                // the device ID and a slash, with curTime and .jpg handed to
                // MiscUtils.appendLongString.
                val faceKey: String = MiscUtils.appendLongString(
                    StringBuilder("common/faceImage/").append(userInfo.userID)
                        .append("/").append(cameraInfo.deviceID).append("/"),
                    curTime, ".jpg")

                val data1 = StorageManager.instance
                // The frame must be NV21 at exactly 640 by 360, because YuvImage is given that
                // size and the whole rectangle is compressed at JPEG quality 100. An NV21 frame of
                // that size holds 640 * 360 * 3 / 2 = 345600 bytes.
                val newOpts = YuvImage(imgData, ImageFormat.NV21, 640,
                    360,
                    null)
                val baos = ByteArrayOutputStream()
                newOpts.compressToJpeg(Rect(0, 0, 640,
                    360), 100, baos)
                val compressData = baos.toByteArray()

                // The JPEG bytes go to the bucket from the reply under faceKey, and
                // DialogCancelListener(29) receives the progress callbacks.
                val put = PutObjectRequest(resBucket, faceKey, compressData)
                put.progressCallback = DialogCancelListener(29)
                // The upload runs asynchronously, and curTime is passed along with the request so
                // the completion callback receives the same timestamp that was used to build
                // faceKey.
                // The task is kept so FaceAddActivity.onDestroy can cancel the upload.
                controller.faceTask = oss.asyncPutObject(put, OooOo00(controller, 6, curTime) as OSSCompletedCallback<PutObjectRequest, PutObjectResult>)
            }
            // Codes share reactions in pairs or triples: 2, 4 and 10 reset the face view, 3 and 9
            // pass obj to onFaceRecognized, 5 and 7 close the loading and open the choose screen,
            // and 6 and 8 report a failed recognition.
            2, 4, 10 -> {
                activity.resetFaceView()
            }
            3 -> {
                activity.onFaceRecognized(msg.obj as String?)
            }
            5 -> {
                activity.dismissLoading()
                // FLAG_ACTIVITY_CLEAR_TOP reuses a FaceRecognitionChooseActivity already in the
                // task and closes the activities above it instead of pushing a second copy.
                val intent = Intent(activity, FaceRecognitionChooseActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(intent)
            }
            6, 8 -> {
                activity.onRecognizeFailed()
            }
            7 -> {
                activity.dismissLoading()
                val intent = Intent(activity, FaceRecognitionChooseActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(intent)
            }
            9 -> {
                activity.onFaceRecognized(msg.obj as String?)
            }
        }
        return false
    }


    /**
     * Handles live-preview messages for a DeviceController owner whose presenter is a
     * PairVideoPreviewActivity and whose view is the imported PairVideoPlayPresenter. The local
     * postSwitch holds the steps shared by 4099 and 4164 once the stream plays. Most branches cast
     * the presenter to PairVideoPreviewActivity, so another presenter throws ClassCastException;
     * 4130 alone checks it for null first. Every path returns false.
     */
    private fun handlePreviewMessage(message: Message): Boolean {
        var voiceEnabled: Boolean
        val controller = owner as DeviceController
        val tag = controller.tag
        val cameraHolder = controller.cameraHolder
        val presenterObj = controller.view
        val context: Context = controller.previewActivity
        val callback = controller.presenter

        // Marks the stream as playing. It registers the connection globally, shows status 3, syncs
        // mute with the sound flag and shows the play state. It then queries the device state if
        // no query is pending, restarts the one-second timer and allows recording. The
        // privacy-area and tool updates are skipped once the activity is finishing, and it always
        // returns false.
        fun postSwitch(): Boolean {
            DeviceManager.getInstance().setDeviceController(controller.connection)
            val activity = callback as PairVideoPreviewActivity
            activity.updateVideoViewStatus(3)
            val connection = controller.connection
            if (connection != null) {
                // setMute takes the inverse of getSoundOn, so sound on means the connection is not
                // muted.
                connection.setMute(!(presenterObj as PairVideoPlayPresenter).getSoundOn())
            }
            val presenter = presenterObj as PairVideoPlayPresenter
            // Permission 3 with the speaker not enabled forces the play state to show sound on.
            // Any other permission, or an enabled speaker, shows the presenter's own sound flag.
            if (presenter.getCameraInfo().getPermission() != 3 || presenter.getCameraInfo().getSpeakerEnable() == 1) {
                activity.setStreamPlayingState(0, presenter.getSoundOn())
            } else {
                activity.setStreamPlayingState(0, true)
            }
            // previewPending guards the state query. Code 4099 sets the flag and queries before
            // calling postSwitch, so the check here finds it set and no second query is sent. Code
            // 4164 queries only when no query is pending.
            if (!controller.previewPending) {
                controller.previewPending = true
                DeviceManager.getInstance().queryDeviceState(DeviceStateCallback(controller, 0))
            }
            val timerTask = controller.secondTimerTask
            val handler = controller.handler
            // The timer task is removed before it is posted again, so repeated switches keep one
            // pending tick 1000 ms away. With a null handler no tick is scheduled.
            if (handler != null) {
                handler.removeCallbacks(timerTask)
                controller.handler.postDelayed(timerTask, 1000)
            }
            // recordingEnabled is set here and cleared by 4100 and 4128, when the preview fails or
            // the device reports sleep.
            cameraHolder.recordingEnabled = true
            if (activity.isFinishing) {
                return false
            }
            activity.liveControlFragment?.applyPrivacyAreaSettings()
            activity.previewToolFragment?.setToolsEnabled(true)
            return false
        }

        when (message.what) {
            153 -> {
                // vtk 4 selects state 2 and any other vtk selects state 1, before the voice-talk
                // view is reset and playback resumes.
                val vtk = cameraHolder.getCameraInfo().getVtk()
                controller.onStateChanged(if (vtk == 4) 2 else 1)
                (callback as PairVideoPreviewActivity).updateVoiceTalkView(true, false)
                controller.resumePlayback()
            }
            // A failed preview blocks recording, logs a warning under the activity's class name
            // and sets status 1.
            4100 -> {
                cameraHolder.recordingEnabled = false
                val activity = callback as PairVideoPreviewActivity
                FileLogger.logWarn(activity.className, "preview failed")
                activity.updateVideoViewStatus(1)
            }
            4101 -> {
                // A snapshot was saved. The channel in arg1 and the non-null path go to
                // startHandleTask with mode 1, while finished recordings in 4104 use mode 2.
                val arg1 = message.arg1
                val filePath = message.obj as String
                controller.startHandleTask(arg1, 1, filePath)
            }
            4102 -> {
                val msg = message.obj as String
                if (msg == "storage permission denied") {
                    (callback as PairVideoPreviewActivity).showToastMessage(context.getString(R.string.toast_no_storage_permission))
                } else {
                    (callback as PairVideoPreviewActivity).showToastMessage(context.getString(R.string.totsa_snapshot_fail))
                }
            }
            4103 -> {
                // obj must be a map keyed by 0 and 1 that holds the preset point's name and
                // description. Both must be non-null strings or the cast throws.
                val list = message.obj as HashMap<*, *>
                val name = list[0] as String
                val desc = list[1] as String
                (callback as PairVideoPreviewActivity).addPrefabricationPoint(name, desc)
            }
            4096 -> {
                FileLogger.logWarn(tag, "-----打洞开始")
                (callback as PairVideoPreviewActivity).onHolePunchState(0)
            }
            // Once connected, the loading state goes to 1 and the view to status 2. No autoPlay
            // flag is checked here, unlike the two playback handlers.
            4097 -> {
                FileLogger.logWarn(tag, "-----打洞成功")
                val activity = callback as PairVideoPreviewActivity
                activity.onHolePunchState(1)
                activity.updateVideoViewStatus(2)
                val connection = controller.connection
                if (connection != null) {
                    // Noise suppression goes on once the device is reached, as the playback's 4097.
                    connection.setNoiseSuppression(1)
                    DeviceManager.getInstance().setDeviceController(controller.connection)
                    val boundConnection = controller.connection
                    // The zoom-ratio listener is attached only when the connection already has a
                    // camera player. Otherwise the PlayerEventHandler built here goes unused.
                    val handler2 = PlayerEventHandler(controller)
                    if (boundConnection.getCameraPlayer() != null) {
                        FileLogger.logWarn("autoStreamChanged", "setStreamZoomRatioChangeListener")
                        boundConnection.getCameraPlayer().setStreamZoomRatioChangeListener(handler2)
                    }
                }
            }
            // 4179 closes the loading and resets the siren view to 0. Code 4177 shows the
            // controller's fpsLimit value instead.
            4179 -> {
                val activity = callback as PairVideoPreviewActivity
                activity.dismissLoading()
                activity.updateSirenView(0)
            }
            4177 -> {
                val activity = callback as PairVideoPreviewActivity
                activity.dismissLoading()
                activity.updateSirenView(controller.fpsLimit)
            }
            4120 -> {
                (callback as PairVideoPreviewActivity).showToastMessage(context.getString(R.string.alert_unauthorized_microPhone))
            }
            // obj must be an Int volume level. It feeds the meter of loadingDialog6 only when that
            // dialog exists.
            4121 -> {
                val progress = message.obj as Int
                (callback as PairVideoPreviewActivity).loadingDialog6?.setVolumeLevel(progress)
            }
            // arg1 1 means the setting failed and adds a toast; any other value only closes the
            // loading.
            4176 -> {
                val activity = callback as PairVideoPreviewActivity
                activity.dismissLoading()
                if (message.arg1 == 1) {
                    activity.showToastMessage(context.getString(R.string.toast_setting_fail))
                }
            }
            4181 -> {
                val arg1 = message.arg1
                if (ConfigUtils.isSouthAsiaRegion()) {
                    // The dialog is shown only in the South Asia region, and only for arg1
                    // values 2, 4, 6 or 7. Any other value is
                    // ignored.
                    if (arg1 == 4 || arg1 == 6 || arg1 == 2 || arg1 == 7) {
                        // Non-master users see only a toast. The master gets one dialog kept on
                        // controlView, whose buttons run stateCallback and indexedAction, and a
                        // later code shows that same dialog again.
                        val presenter = presenterObj as PairVideoPlayPresenter
                        if (!presenter.getCameraInfo().isMaster()) {
                            (callback as PairVideoPreviewActivity).showToastMessage(context.getString(R.string.toast_get_sd_fail))
                        } else if (controller.controlView == null) {
                            controller.controlView = CommonUtils2.createMessageDialog(context, context.getString(R.string.alert_tips), context.getString(R.string.alert_unsupported_sd_card), context.getString(R.string.com_ok), controller.stateCallback, context.getString(R.string.com_cancel), controller.indexedAction, false)
                        } else {
                            controller.controlView.show()
                        }
                    }
                }
            }
            4182 -> {
                controller.switchMode(1)
            }
            4128 -> {
                // The device reported sleep. Recording is blocked, arg1 picks the sleep state
                // shown, and the close-camera view is set with its second flag false.
                cameraHolder.recordingEnabled = false
                val arg12 = message.arg1
                (callback as PairVideoPreviewActivity).showSleepState(arg12)
                (callback as PairVideoPreviewActivity).updateCloseCamera(true, false)
            }
            4099 -> {
                // 4099 sets previewPending and always queries before postSwitch, so the guarded
                // query inside postSwitch is skipped. Code 4164 runs only postSwitch.
                controller.previewPending = true
                DeviceManager.getInstance().queryDeviceState(DeviceStateCallback(controller, 0))
                return postSwitch()
            }
            4164 -> {
                return postSwitch()
            }
            4113 -> {
                (callback as PairVideoPreviewActivity).showRecordAnimation(true)
            }
            // In this handler 4104 is a finished recording and its files are reloaded with mode 2.
            // In handlePlaybackMessage the same code is a failure. Here 4105 and 4112 are the
            // failure paths that delete the files.
            4104 -> {
                val arg13 = message.arg1
                val activity2 = callback as PairVideoPreviewActivity
                activity2.showRecordView(arg13, true, false)
                activity2.showRecordAnimation(false)
                try {
                    val array = controller.previewStreamIds
                    val size = array.size
                    // Each stream file that exists is handed on with its index. An empty
                    // previewStreamIds skips the loop, and anything thrown in it is caught and
                    // printed.
                    for (index in 0..<size) {
                        if (File(controller.previewStreamIds[index]).exists()) {
                            controller.startHandleTask(index, 2, controller.previewStreamIds[index])
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4105 -> {
                val arg14 = message.arg1
                val activity3 = callback as PairVideoPreviewActivity
                activity3.showRecordView(arg14, true, false)
                val array2 = controller.previewStreamIds
                val size2 = array2.size
                for (index in 0..<size2) {
                    val record = File(controller.previewStreamIds[index])
                    if (record.exists()) {
                        record.delete()
                    }
                }
                activity3.showToastMessage(context.getString(R.string.device_record_fail))
                activity3.showRecordAnimation(false)
            }
            4112 -> {
                val activity4 = callback as PairVideoPreviewActivity
                activity4.showRecordAnimation(false)
                val array3 = controller.previewStreamIds
                val size3 = array3.size
                for (index in 0..<size3) {
                    val file = File(controller.previewStreamIds[index])
                    if (file.exists()) {
                        file.delete()
                    }
                }
                // Only obj "-1" picks the storage-permission toast; null or any other text shows
                // the start-failure toast.
                val maybeDeniedFlag = message.obj as String?
                if (maybeDeniedFlag != null && maybeDeniedFlag == "-1") {
                    activity4.showToastMessage(context.getString(R.string.toast_no_storage_permission))
                } else {
                    activity4.showToastMessage(context.getString(R.string.toast_start_record_fail))
                }
            }
            4115 -> {
                // Only vtk 4 starts voice talk, and other values ignore the message. recordCount
                // restarts at 0 and any earlier scheduler is shut down and dropped before a new
                // single-thread scheduler is made, so only one DeviceTimerTask kind 3 ticks: once
                // at once, then every second. Code 4165 below adds one to the same recordCount.
                val vtk2 = (presenterObj as PairVideoPlayPresenter).getCameraInfo().getVtk()
                if (vtk2 == 4) {
                    val activity5 = callback as PairVideoPreviewActivity
                    activity5.updateVoiceTalkView(true, true)
                    activity5.showTimeProgress("00:00:00", true)
                    val clickCount = activity5.clickCount
                    if (controller.connection != null) {
                        // The connection gets the activity's clickCount, with ReleaseCallback(28)
                        // for the reply, and only when a connection exists.
                        controller.connection.setVoiceTalk(ReleaseCallback(28), clickCount)
                    }
                    controller.recordCount = 0
                    val scheduler = controller.scheduler
                    if (scheduler != null) {
                        scheduler.shutdownNow()
                        controller.scheduler = null
                    }
                    val service = Executors.newSingleThreadScheduledExecutor()
                    controller.scheduler = service
                    service.scheduleAtFixedRate(DeviceTimerTask(controller, 3), 0L, 1L, TimeUnit.SECONDS)
                }
            }
            4114 -> {
                // The talk view shows as enabled only while the controller is not started.
                voiceEnabled = !controller.isStarted
                (callback as PairVideoPreviewActivity).updateVoiceTalkView(voiceEnabled, false)
            }
            4163 -> {
                (callback as PairVideoPreviewActivity).updateVideoViewStatus(1)
            }
            // The connection failed and arg1 holds the error. -15 shows an offline dialog and
            // reports the device ID, -5 does nothing more, -2 shows a device-abnormal toast, and
            // any other code only updates lastClickTime. The loading state 1 and status -1 are
            // applied first in every case.
            4098 -> {
                FileLogger.logWarn(tag, "-----打洞失败")
                val activity6 = callback as PairVideoPreviewActivity
                activity6.onHolePunchState(1)
                val arg15 = message.arg1
                activity6.updateVideoViewStatus(-1)
                if (arg15 == -15) {
                    if (CameraInfoUtils.hasSwi2Flag4(activity6.previewController.getCameraInfo())) {
                        val tipsDialog = DialogUtils.showLayoutDialog(activity6, "", activity6.getString(R.string.toast_device_offline), "", activity6.getString(R.string.com_help), PairVideoPreviewCallbacks(activity6, 21), activity6.getString(R.string.com_switch_wi_fi), PairVideoPreviewCallbacks(activity6, 22), MultiActionCallback(4), R.layout.dialog_util_confirm_5_4)
                        // setCancelable(true) lets the back key close the help/switch-Wi-Fi
                        // dialog. The call is skipped when showLayoutDialog returns null.
                        if (tipsDialog != null) {
                            tipsDialog.setCancelable(true)
                        }
                    } else {
                        CommonUtils2.createMessageDialog(activity6, activity6.getString(R.string.alert_tips), activity6.getString(R.string.device_tuya_setting_device_offline), activity6.getString(R.string.com_help), DialogActionListener(activity6, 1), activity6.getString(R.string.com_cancel), SceneDialogClickListener(19), true)
                    }
                    val did = activity6.previewController.getCameraInfo().getDeviceID()
                    com.google.android.gms.common.internal.OooOo00.OooOo00(EventReporter.reportTag, "devid", did)
                } else if (arg15 == -5) {
                    // Nothing to do for -5.
                } else if (arg15 == -2) {
                    CommonUtils2.showToastRes(R.string.toast_device_abnormal)
                } else {
                    // lastClickTime moves to now on first use (-1) or when more than 1000 ms have
                    // passed. For example, with last 5000, now 5800 keeps 5000 and now 6100 stores
                    // 6100.
                    val eventKey = System.currentTimeMillis()
                    if (activity6.lastClickTime == -1L) {
                        activity6.lastClickTime = eventKey
                    } else if (eventKey - activity6.lastClickTime > 1000) {
                        activity6.lastClickTime = eventKey
                    }
                }
            }
            4130 -> {
                // This is the only branch in this handler that checks the presenter for null
                // before casting.
                if (callback == null) {
                    return false
                }
                (callback as PairVideoPreviewActivity).updateVideoViewStatus(3)
                (callback as PairVideoPreviewActivity).updateCloseCamera(true, true)
            }
            4131 -> {
                controller.refreshControls()
                (callback as PairVideoPreviewActivity).updateSleepView()
                (callback as PairVideoPreviewActivity).updateCloseCamera(true, true)
            }
            8192 -> {
                (callback as BaseLoadingActivity).showToast(R.string.toast_set_success)
            }
            // obj is the requested sleep value, a Boolean. Since the setting failed, the
            // close-camera view gets its inverse, followed by the failure toast.
            8193 -> {
                val sleep = message.obj as Boolean
                (callback as PairVideoPreviewActivity).updateCloseCamera(false, !sleep)
                (callback as BaseLoadingActivity).showToast(R.string.toast_setting_fail)
            }
            // 2017 and 2020 report success and 2018 and 2021 failure, each closing the loading
            // first. Code 2019 passes obj as a Double zoom ratio.
            2017 -> {
                val activity = callback as PairVideoPreviewActivity
                activity.dismissLoading()
                activity.showToast(R.string.toast_set_success)
            }
            2018 -> {
                val activity = callback as PairVideoPreviewActivity
                activity.dismissLoading()
                activity.showToast(R.string.toast_setting_fail)
            }
            2019 -> {
                val zoomRatio = message.obj as Double
                (callback as PairVideoPreviewActivity).onZoomChanged(zoomRatio)
            }
            2020 -> {
                val activity = callback as PairVideoPreviewActivity
                activity.dismissLoading()
                activity.showToast(R.string.toast_set_success)
            }
            2021 -> {
                val activity = callback as PairVideoPreviewActivity
                activity.dismissLoading()
                activity.showToast(R.string.toast_setting_fail)
            }
            4134 -> {
                message.obj as Int
                callback as PlaybackCallback
            }
            4198 -> {
                callback as PlaybackCallback
            }
            // obj is the Wi-Fi strength as an Int. It is shown with the net mode only when device
            // params are loaded and the value is above 0, so 0 or a negative value leaves the
            // signal view as it was.
            4133 -> {
                presenterObj as PairVideoPlayPresenter
                val params = DeviceManager.getInstance().deviceParams
                val rssi = message.obj as Int
                if (params != null && rssi > 0) {
                    val netType = params.getNetMode()
                    val signal = OooO00o_2.OooO0oo(rssi, "%")
                    (callback as PairVideoPreviewActivity).updateWifiSignal(netType, signal)
                }
            }
            // A wrong password wraps the controller and message in ActionDispatcher kind 24, which
            // is handed to the password dialog.
            4352 -> {
                val watchdog = ActionDispatcher(24, controller, message, false)
                (callback as PairVideoPreviewActivity).showPasswordDialog(watchdog)
            }
            // Device params are loaded. The branch updates the battery state for powered or
            // battery cameras (or pbat above 0), checks for a firmware upgrade, shows the Wi-Fi
            // signal, refreshes the session, schedules firstTimerTask for nst 1 cameras and sets
            // the voice view. Nothing runs when deviceParams is null.
            4208 -> {
                val presenter4 = presenterObj as PairVideoPlayPresenter
                val params2 = DeviceManager.getInstance().deviceParams
                if (params2 != null) {
                    val p = presenter4.getCameraInfo()
                    controller.refreshControls()
                    if (CameraInfoUtils.isPowerOrBattery(p, params2) || p.getPbat() > 0) {
                        val chargeStatus = params2.getChargeStatus()
                        val batPercent = params2.getBatteryPercent()
                        (callback as PlaybackCallback).onStateChanged(batPercent, chargeStatus == 1)
                    }
                    val callbackObj2 = presenter4.getPreviewActivity()
                    // When control is not allowed, onMuteChanged gets false and no upgrade check
                    // is made.
                    if (!presenter4.getCameraInfo().isAllowControl()) {
                        callbackObj2.onMuteChanged(false)
                    } else {
                        // The firmware code is stored on the camera info first. The upgrade check
                        // runs only with a network, a non-empty version and a version that does
                        // not contain 1.0.0; without a network nothing further happens here.
                        var version = params2.getFirmwareCode()
                        p.setDeviceVersionID(version)
                        if (CommonUtils.isNetworkConnected(presenter4.getPairActivity())) {
                            if (!TextUtils.isEmpty(version) && !version.contains("1.0.0")) {
                                var id = p.getSnNum()
                                var key = p.getTp()
                                // An NVR channel takes the version, getSnNum and getTp from the
                                // global device params instead of the channel's camera info.
                                if (CameraInfoUtils.isNvrChannel(p)) {
                                    version = DeviceManager.getInstance().deviceParams.getFirmwareCode()
                                    id = DeviceManager.getInstance().deviceParams.getSnNum()
                                    key = DeviceManager.getInstance().deviceParams.getTp()
                                }
                                // A cached firmware entry for the ID goes straight to
                                // checkUpgrade. Otherwise the version is requested through
                                // DeviceManager, with CallbackDispatcher kind 5 for the answer.
                                val localUpgradeInfo = CommonUtils2.getCachedFirmwareInfo(id)
                                if (localUpgradeInfo != null) {
                                    presenter4.checkUpgrade(localUpgradeInfo)
                                } else {
                                    DeviceManager.getInstance().getDeviceVersion(version, id, key, app.dispatch6.CallbackDispatcher(presenter4, 5))
                                }
                            } else {
                                callbackObj2.onMuteChanged(false)
                            }
                        }
                    }
                    // The signal is read again from the params here and shown with the net mode,
                    // whatever the upgrade path did.
                    val sleepData = params2.getWifiStrength()
                    val powerData = params2.getNetMode()
                    val err = OooO00o_2.OooO0oo(sleepData, "%")
                    (callback as PairVideoPreviewActivity).updateWifiSignal(powerData, err)
                    (callback as PlaybackCallback).onStop2()
                    controller.refreshUserSession()
                    val battery = controller.firstTimerTask
                    // Only nst 1 cameras post firstTimerTask, after maxRetry seconds; for example,
                    // maxRetry 30 posts it 30000 ms later. Any earlier copy is removed first.
                    if (presenter4.getCameraInfo().getNst() == 1) {
                        val handler4 = controller.handler
                        if (handler4 != null) {
                            handler4.removeCallbacks(battery)
                            controller.handler.postDelayed(battery, (controller.maxRetry * 1000).toLong())
                        }
                    }
                    val fragment = (callback as PairVideoPreviewActivity).previewToolFragment
                    // The voice view changes only while the tool fragment is not detached and is
                    // added.
                    if (fragment != null && !fragment.isDetached()) {
                        if (fragment.isAdded) {
                            var enable = if (fragment.presenter != null) (fragment.presenter as PairVideoPlayPresenter).getSoundOn() else false
                            // Sound is turned on automatically when it is off, the camera's men is
                            // above 0 and the params report microphone 0. The fragment, presenter
                            // and activity all get the on state, and enable becomes true for the
                            // final setVoiceView.
                            if (!enable) {
                                (fragment.presenter as PairVideoPlayPresenter)
                                val voltageLevels = DeviceManager.getInstance().deviceParams
                                val cameraInfo = (fragment.presenter as PairVideoPlayPresenter).getCameraInfo()
                                if (voltageLevels != null && cameraInfo != null && cameraInfo.getMen() > 0 && voltageLevels.getMicrophone() == 0) {
                                    FileLogger.logInfo("sound----", "5")
                                    fragment.setVoiceView(true, true)
                                    (fragment.presenter as PairVideoPlayPresenter).setSoundOn(true)
                                    (fragment.callback as PairVideoPreviewActivity).setStreamPlayingState(0, true)
                                    enable = true
                                }
                            }
                            fragment.setVoiceView(true, enable)
                        }
                    }
                }
            }
            12289 -> {
                return false
            }
            4132 -> {
                val netSpeed = controller.pendingSnNum
                (callback as PairVideoPreviewActivity).setNetSpeed(netSpeed)
            }
            4165 -> {
                // One second is added to recordCount and shown as hh:mm:ss. For example, 3725
                // gives 1 hour with 125 s left, then 2 minutes and 5 seconds, shown as 01:02:05.
                // Hours above 99 print with more digits because %02d only sets a minimum width.
                val callObjArray = arrayOfNulls<Any>(3)
                val totalSeconds = controller.recordCount + 1
                controller.recordCount = totalSeconds
                callObjArray[0] = (totalSeconds / 3600).toLong()
                val remainderSeconds = (totalSeconds % 3600).toLong()
                callObjArray[1] = remainderSeconds / 60
                val secondsOnly = remainderSeconds % 60
                callObjArray[2] = secondsOnly
                val durationString = java.lang.String.format("%02d:%02d:%02d", *callObjArray)
                (callback as PairVideoPreviewActivity).setTimeText(durationString)
            }
        }
        return false
    }

    /**
     * Handles messages for a DeviceFragmentHost tile. Most codes end in setPlayState: 0 during a
     * date seek, 1 after a stop or an empty result, 2 once connected, 3 while playing, and -1 on
     * failure. Other codes show texts through logEvent, drive recording, the talk timer or record
     * loading, or ask for a password. Every path returns false.
     */
    private fun processMessage(msg: Message): Boolean {
        // The owner must be a DeviceFragmentHost. Any other owner makes this cast throw.
        val controller = owner as DeviceFragmentHost
        val popupDismissRunnable = controller.seekTask
        val handler = controller.handler
        val tag = controller.tag
        val context = controller.context
        val viewHolder = controller.deviceState
        // A stopped host, or a missing deviceState, turns every code into a no-op.
        if (!controller.stopped && viewHolder != null) {
            val messageType = msg.what
            when (messageType) {
                4120 -> {
                    viewHolder.logEvent(context.getString(R.string.alert_unauthorized_microPhone))
                }
                4121 -> {
                    val level = msg.obj as Int
                    viewHolder.listener?.onVolumeChanged(level)
                }
                4168 -> {
                    msg.obj as Float
                }
                4169 -> {
                }
                153 -> {
                    controller.resumePlayback()
                }
                4224 -> {
                }
                // isPending is cleared by 4128, 4098 and 4100 and set by 4099. Code 4129 acts only
                // while it is still set, so a stop arriving after one of those leaves the play
                // state alone.
                4128 -> {
                    viewHolder.isPending = false
                    viewHolder.showStatus(msg.arg1)
                }
                4129 -> {
                    // For example, 4099 sets isPending, then 4129 clears it and shows state 1, and
                    // a second 4129 does nothing.
                    if (viewHolder.isPending) {
                        viewHolder.isPending = false
                        viewHolder.setPlayState(1)
                    }
                }
                4130 -> {
                    viewHolder.setPlayState(3)
                }
                4131 -> {
                    viewHolder.statusText?.visibility = View.GONE
                    viewHolder.playIcon.visibility = View.GONE
                }
                4132 -> {
                }
                4133 -> {
                    val params: DeviceParams? = DeviceManager.getInstance().deviceParams
                    val netMode = msg.obj as Int
                    if (params != null && netMode > 0) {
                        params.getNetMode()
                    }
                }
                4134 -> {
                    msg.obj as Int
                }
                4135 -> {
                    context.getString(R.string.toast_no_records)
                }
                4136 -> {
                    // This is a date seek. With a date and a player, seekTask is removed and
                    // seekInProgress cleared before CallbackDispatcher kind 24 runs on the player
                    // for that date. The handler is asserted non-null here, so it must exist when
                    // a date arrives.
                    val date = msg.obj as Date?
                    if (date != null && controller.playerHolder != null) {
                        handler!!.removeCallbacks(popupDismissRunnable)
                        controller.seekInProgress = false
                        viewHolder.setPlayState(0)
                        controller.playerHolder?.runTask(CallbackDispatcher(24, controller, date))
                    }
                }
                4137 -> {
                    val info = msg.obj as String
                    controller.parseRecordList(info, false)
                    // The record info is parsed without the flag used by 4145; the alarm events of
                    // the chosen day are then loaded, as the hunting playback's 4137 does.
                    controller.loadDayRecords(controller.year, controller.month, controller.day)
                }
                4352 -> {
                    // The three password-error codes 4352, 4353 and 4354 open showPasswordDialog
                    // with 1, 2 and 3.
                    FileLogger.debug(tag, "-----\u5bc6\u7801\u9519\u8bef1")
                    controller.showPasswordDialog(1)
                }
                4353 -> {
                    FileLogger.debug(tag, "-----\u5bc6\u7801\u9519\u8bef2")
                    controller.showPasswordDialog(2)
                }
                4354 -> {
                    FileLogger.debug(tag, "-----\u5bc6\u7801\u9519\u8bef3")
                    controller.showPasswordDialog(3)
                }
                4097 -> {
                    FileLogger.debug(tag, "-----\u6253\u6d1e\u6210\u529f")
                    viewHolder.setPlayState(2)
                    controller.playerHolder?.setNoiseSuppression(1)
                }
                4098 -> {
                    FileLogger.debug(tag, "-----\u6253\u6d1e\u5931\u8d25")
                    val errorCode = msg.arg1
                    // The failure state is applied only when the view is not stopped: -15 shows
                    // status 9 and every other code shows play state -1. isPending is cleared
                    // either way.
                    if (!viewHolder.isStopped) {
                        if (errorCode == -15) {
                            viewHolder.showStatus(9)
                        } else if (errorCode == -5) {
                            viewHolder.setPlayState(-1)
                        } else if (errorCode == -2) {
                            viewHolder.setPlayState(-1)
                        } else {
                            viewHolder.setPlayState(-1)
                        }
                    }
                    viewHolder.isPending = false
                }
                // Play state 3 and onStopped(0) come before the device-state query. The query runs
                // only when DeviceManager has a camera info, and the stream switch is applied
                // after isPending is set.
                4099 -> {
                    viewHolder.setPlayState(3)
                    controller.onStopped(0)
                    // As the single playback's 4099 queries the device state: here through the tile's
                    // own controller, whose answer loads the day's alarm events.
                    if (DeviceManager.getInstance().cameraInfo != null) {
                        val callback = LocalAlarmCallback(controller)
                        DeviceManager.getInstance().queryDeviceOnController(controller.playerHolder, callback)
                    }
                    viewHolder.isPending = true
                    viewHolder.applyStreamSwitch()
                }
                4100 -> {
                    viewHolder.isPending = false
                    // A finishing activity returns here after isPending is cleared, so the
                    // listener is not told the preview stopped.
                    if (viewHolder.isActivityFinishing()) {
                        return false
                    }
                    viewHolder.listener?.onPreviewStopped(viewHolder.channelIndex)
                }
                4101 -> {
                    val detail = msg.obj as String
                    val subscriber = controller.subscription
                    // A subscription that is still running is disposed before loadDayAsync starts
                    // with mode 1 and the snapshot path.
                    if (subscriber != null && !subscriber.isDisposed()) {
                        DeviceUtils.dispose(controller.subscription!!)
                    }
                    controller.loadDayAsync(1, detail)
                }
                4102 -> {
                    val detail = msg.obj as String
                    if (detail.equals("storage permission denied")) {
                        viewHolder.logEvent(context.getString(R.string.toast_no_storage_permission))
                    } else {
                        viewHolder.logEvent(context.getString(R.string.totsa_snapshot_fail))
                    }
                }
                // recordDate is the path of the tile's recording file. Code 4103 hands it to
                // loadDayAsync with mode 2, while 4104 and 4105 delete that file if it exists.
                4103 -> {
                    viewHolder.toggleMicAnimation(false)
                    controller.loadDayAsync(2, controller.recordDate)
                }
                4104 -> {
                    val file = File(controller.recordDate)
                    if (file.exists()) {
                        file.delete()
                    }
                    viewHolder.logEvent(context.getString(R.string.device_record_fail))
                    viewHolder.toggleMicAnimation(false)
                }
                4105 -> {
                    viewHolder.toggleMicAnimation(false)
                    val file = File(controller.recordDate)
                    if (file.exists()) {
                        file.delete()
                    }
                    val detail = msg.obj as String?
                    if (detail != null && detail == "-1") {
                        viewHolder.logEvent(context.getString(R.string.toast_no_storage_permission))
                    } else {
                        viewHolder.logEvent(context.getString(R.string.toast_start_record_fail))
                    }
                }
                4112 -> {
                    viewHolder.toggleMicAnimation(true)
                }
                4113 -> {
                }
                4114 -> {
                    if (viewHolder.cameraInfo.getVtk() == 4) {
                        viewHolder.setMicText("00:00:00", true)
                        controller.timerCount = 0
                        // The old timerExecutor is shut down and cleared before the new one is
                        // stored, so timerCount is ticked by one executor at a time.
                        val service: ExecutorService? = controller.timerExecutor
                        if (service != null) {
                            service.shutdownNow()
                            controller.timerExecutor = null
                        }
                        val timer = Executors.newSingleThreadScheduledExecutor()
                        controller.timerExecutor = timer
                        // The first tick runs at once, then one runs every second. timerCount
                        // was reset to 0 just above, so the count starts from zero.
                        timer.scheduleAtFixedRate(LocalPlaybackTask(controller, 0), 0L, 1L, TimeUnit.SECONDS)
                    }
                }
                4144 -> {
                    // A non-empty records list ends handling here. Otherwise the play state goes
                    // to 1, and firstLoad is cleared the first time an empty result arrives.
                    val recordList = controller.records
                    if (recordList != null && recordList.size > 0) {
                        return false
                    }
                    viewHolder.setPlayState(1)
                    if (controller.firstLoad) {
                        context.getString(R.string.toast_no_records)
                        controller.firstLoad = false
                    }
                }
                4145 -> {
                    val info = msg.obj as String
                    controller.parseRecordList(info, true)
                    controller.loadDayRecords(controller.recordYear, controller.recordMonth, controller.recordDay)
                }
                4146, 4150 -> {
                }
                4147 -> {
                    controller.records.clear()
                }
                4148 -> {
                    viewHolder.applyStreamSwitch()
                    // The started flag is set before onStopped(1).
                    controller.busy = true
                    controller.onStopped(1)
                    val resetSwitch = controller.statusTask
                    val resumeWrite = controller.speedTask
                    // The old callbacks are removed before posting again, so repeated 4148s
                    // leave only one pending copy of each. The play-time tick runs after 1 s, and
                    // the status task after 60 s.
                    handler?.removeCallbacks(resumeWrite)
                    handler?.removeCallbacks(resetSwitch)
                    handler?.postDelayed(resumeWrite, 1000L)
                    handler?.postDelayed(resetSwitch, 60_000L)
                    viewHolder.setPlayState(3)
                }
                // The play state goes to 1 before the detail JSON is read, and a parse error is
                // only logged.
                4149 -> {
                    viewHolder.setPlayState(1)
                    val detail = msg.obj as String?
                    try {
                        val errorCode = SafeJsonObject(detail, 0).optInt("errorcode", -1)
                        if (errorCode == -14) {
                            context.getString(R.string.toast_fail)
                        } else if (errorCode == -17) {
                            context.getString(R.string.toast_device_video_clip_recording)
                        } else {
                            context.getString(R.string.toast_fail)
                        }
                    } catch (e: JSONException) {
                        FileLogger.logError(DeviceController2::class.java.name, e.message)
                    }
                }
                // On pause, seekTask is removed and posted again 1000 ms ahead, so repeats keep
                // one copy. Code 4153 removes it without reposting.
                4151 -> {
                    viewHolder.setPlayState(3)
                    handler?.removeCallbacks(popupDismissRunnable)
                    handler?.postDelayed(popupDismissRunnable, 1000L)
                }
                4152 -> {
                    viewHolder.setPlayState(1)
                }
                4153 -> {
                    handler?.removeCallbacks(popupDismissRunnable)
                }
                4161 -> {
                    controller.onStopped(1)
                    viewHolder.setPlayState(3)
                }
                4162 -> {
                    viewHolder.setPlayState(1)
                }
                4163 -> {
                    viewHolder.setPlayState(1)
                }
                4164 -> {
                    viewHolder.setPlayState(3)
                }
                4165 -> {
                    // timerCount gains one and is split into hours, minutes and seconds, with
                    // values below 10 going through concatIntToString with "0". For example, 3661
                    // gives 1 hour, 3661 % 3600 / 60 = 1 minute, and 3661 - 3600 - 60 = 1 second.
                    val elapsed = controller.timerCount + 1
                    controller.timerCount = elapsed
                    val hours = elapsed / 3600
                    val minutes = elapsed % 3600 / 60
                    val seconds = elapsed - hours * 3600 - minutes * 60
                    val timeText = androidx.core.provider.OooO0o_2.OooOOO0(
                        if (hours < 10) MiscUtils.concatIntToString(hours, "0") else hours.toString(), ":",
                        if (minutes < 10) MiscUtils.concatIntToString(minutes, "0") else minutes.toString(), ":",
                        if (seconds < 10) MiscUtils.concatIntToString(seconds, "0") else seconds.toString()
                    )
                    viewHolder.micText.setText(timeText)
                }
                4176 -> {
                    if (msg.arg1 == 1) {
                        viewHolder.logEvent(context.getString(R.string.toast_setting_fail))
                    }
                }
                4177, 4178, 4179 -> {
                }
                4181 -> {
                }
                // 4182 prepares stream 1. Code 4183 removes any queued 4182 from the handler,
                // which must be non-null there, so a pending one does not run.
                4182 -> {
                    controller.prepareStream(1)
                }
                4183 -> {
                    handler!!.removeMessages(4182)
                }
                4192, 4193 -> {
                    msg.obj as Boolean
                }
                else -> {
                }
            }
        }
        return false
    }

    /**
     * Handles messages for a PlaybackController2 owner and passes nearly every result to its
     * playerListener. Each branch returns its own value. 4104 returns true when the recorded file
     * exists, and a 4144 with an empty list or a 4149 whose JSON fails falls through to the final
     * false.
     */
    private fun dispatchMessage2(msg: Message): Boolean {
        val ctrl = owner as PlaybackController2
        val recordDates = ctrl.records
        val playMode = ctrl.controlMode
        val tag: String = ctrl.logTag

        // A released controller or a null controlMode stops every code here, so the branches below
        // read controlMode without their own null check.
        if (ctrl.released) {
            return false
        }
        if (ctrl.controlMode == null) {
            return false
        }
        when (msg.what) {
            4120 -> {
                ctrl.playerListener.showPlayToast(ctrl.context.getString(R.string.alert_unauthorized_microPhone))
                return false
            }

            4121 -> {
                ctrl.playerListener.onRequestTimeout(msg.obj as Int)
                return false
            }

            153 -> {
                // vtk 4 picks talk mode 2 and any other vtk picks mode 1, before the mic view is
                // reset.
                ctrl.switchTalk(if (playMode.cameraInfo.getVtk() != 4) 1 else 2)
                ctrl.playerListener.onMicChanged(false, false)
                return false
            }

            4096 -> {
                FileLogger.logWarn(tag, "-----打洞开始")
                ctrl.playerListener.onChannelChanged(0)
                return false
            }

            // Once connected, the channel state goes to 1 and the stream status to 2, but only
            // with autoPlay. Noise suppression and the global registration run whenever a
            // deviceController exists.
            4097 -> {
                FileLogger.logWarn(tag, "-----打洞成功")
                ctrl.playerListener.onChannelChanged(1)
                if (ctrl.autoPlay) {
                    ctrl.playerListener.onStreamChanged(2)
                } else {
                    FileLogger.logWarn(tag, "connect success, do not [change ui, play]")
                }
                val wh = ctrl.deviceController
                if (wh != null) {
                    wh.setNoiseSuppression(1)
                    DeviceManager.getInstance().setDeviceController(ctrl.deviceController)
                    val holder = ctrl.deviceController
                    val callback = ControllerCallback(ctrl, 2)
                    // The auto-stream listener, ControllerCallback kind 2, is attached only when
                    // the controller already has a camera player.
                    if (holder.cameraPlayer != null) {
                        FileLogger.logWarn("autoStreamChanged", "setAutoStreamChangeListener")
                        holder.cameraPlayer.setAutoStreamChangeListener(callback)
                    }
                }
                return false
            }

            4098 -> {
                FileLogger.logWarn(tag, "-----打洞失败")
                ctrl.playerListener.onChannelChanged(1)
                // On failure the channel state goes to 1 and the error code in arg1 is passed to
                // onVolumeSet.
                ctrl.playerListener.onVolumeSet(msg.arg1)
                return false
            }

            // 4099 starts playback before the shared live-start steps; both read the camera's
            // params (ControllerStateCallback type 0 posts 4208), as the playback's 4099 does
            4099, 4164 -> {
                if (msg.what == 4099) {
                    ctrl.startPreview(ctrl.surfaceView, ctrl.currentSlot)
                }
                DeviceManager.getInstance().setDeviceController(ctrl.deviceController)
                DeviceManager.getInstance().queryDeviceState(ControllerStateCallback(ctrl, 0))
                ctrl.playerListener.onStreamChanged(3)
                ctrl.setPlayStage(0)
                // For either code, startPreview runs here only while hasStarted is false.
                if (!ctrl.hasStarted) {
                    ctrl.startPreview(ctrl.surfaceView, ctrl.currentSlot)
                }
                // connectTask is removed before it is posted, so one copy runs 1000 ms later; with
                // a null uiHandler it is not scheduled.
                val connectTask = ctrl.connectTask
                val ph = ctrl.uiHandler
                if (ph != null) {
                    ph.removeCallbacks(connectTask)
                    ph.postDelayed(connectTask, 1000)
                }
                // audioOn is set here and by 4131, and cleared by 4100, 4128 and 4129. Code 4129
                // acts only while it is set, so only the first stop after a start changes the
                // stream status.
                playMode.audioOn = true
                ctrl.playerListener.onPlayTypeChanged(0)
                return false
            }

            4100 -> {
                playMode.audioOn = false
                ctrl.playerListener.onHandleClick()
                return false
            }

            4101 -> {
                // A scanRequest that is not yet disposed is disposed before the snapshot path goes
                // to updateRecordStatus with mode 1.
                val spath = msg.obj as String?
                if (ctrl.scanRequest != null && !ctrl.scanRequest.isDisposed()) {
                    DeviceUtils.dispose(ctrl.scanRequest)
                }
                ctrl.updateRecordStatus(1, spath)
                return false
            }

            4102 -> {
                val stmp = msg.obj as String
                if (stmp == "storage permission denied") {
                    ctrl.playerListener.showPlayToast(ctrl.context.getString(R.string.toast_no_storage_permission))
                } else {
                    ctrl.playerListener.showPlayToast(ctrl.context.getString(R.string.totsa_snapshot_fail))
                }
                return false
            }

            4103 -> {
                // A recording finished. The track view for arg1 is updated, the auto flag turned
                // off and lastFilePath handed on with mode 2.
                val ret = msg.arg1
                ctrl.playerListener.onTrackChanged(ret, true, false)
                ctrl.playerListener.onAutoChanged(false)
                ctrl.updateRecordStatus(2, ctrl.lastFilePath)
                return false
            }

            4104 -> {
                val ret_ = msg.arg1
                if (ctrl.playerListener != null) {
                    ctrl.playerListener.onTrackChanged(ret_, true, false)
                }
                // Returns true only when lastFilePath names an existing file, after the success
                // toast. A null path or a missing file shows the failure toast and returns false.
                // Both paths turn the auto flag off when the listener exists.
                return if (ctrl.lastFilePath != null && File(ctrl.lastFilePath).exists()) {
                    if (ctrl.playerListener != null) {
                        ctrl.playerListener.showPlayToast(
                            ctrl.context.getString(R.string.toast_recording_successful)
                        )
                        ctrl.playerListener.onAutoChanged(false)
                    }
                    true
                } else {
                    if (ctrl.playerListener != null) {
                        ctrl.playerListener.showPlayToast(ctrl.context.getString(R.string.device_record_fail))
                        ctrl.playerListener.onAutoChanged(false)
                    }
                    false
                }
            }

            4105 -> {
                ctrl.playerListener.onAutoChanged(false)
                // Throws if lastFilePath is null, because the File constructor rejects a null path.
                val file = File(ctrl.lastFilePath)
                if (file.exists()) {
                    file.delete()
                }
                // Only obj "-1" picks the storage-permission toast; null or any other text shows
                // the start-failure toast.
                val id = msg.obj as String?
                if (id == "-1") {
                    ctrl.playerListener.showPlayToast(ctrl.context.getString(R.string.toast_no_storage_permission))
                } else {
                    ctrl.playerListener.showPlayToast(ctrl.context.getString(R.string.toast_start_record_fail))
                }
                return false
            }

            4210 -> {
                ctrl.playerListener.onSizeChanged(msg.arg1, msg.arg2)
                return false
            }

            4213 -> {
                ctrl.playerListener.onRotationChanged(msg.arg1)
                return false
            }

            4214 -> {
                ctrl.playerListener.onTimeoutChanged(msg.arg1)
                return false
            }

            4352 -> {
                FileLogger.logWarn(tag, "-----密码错误1")
                // 4352 and 4354 wrap the message in CallbackDispatcher kinds 26 and 25, and 4353
                // in ActionDispatcher kind 25. Each wrapper goes to onPlaybackRecordSelected.
                ctrl.playerListener.onPlaybackRecordSelected(
                    CallbackDispatcher(26, ctrl, msg)
                )
                return false
            }

            4353 -> {
                FileLogger.logWarn(tag, "-----密码错误2")
                val navigationClickListener = ActionDispatcher(
                    25,
                    ctrl,
                    msg,
                    false
                )
                ctrl.playerListener.onPlaybackRecordSelected(navigationClickListener)
                return false
            }

            4354 -> {
                FileLogger.logWarn(tag, "-----密码错误3")
                val cardClickListener =
                    CallbackDispatcher(25, ctrl, msg)
                ctrl.playerListener.onPlaybackRecordSelected(cardClickListener)
                return false
            }

            8192 -> {
                ctrl.playerListener.showToast(R.string.toast_set_success)
                ctrl.refreshAll()
                return false
            }

            // obj is the requested Boolean. Since the setting failed, the camera view gets its
            // inverse, and the failure toast follows.
            8193 -> {
                val mdState3 = msg.obj as Boolean
                ctrl.playerListener.onCameraChanged(false, !mdState3)
                ctrl.playerListener.showToast(R.string.toast_setting_fail)
                return false
            }

            8194 -> {
                ctrl.playerListener.onRefreshed()
                return false
            }

            4112 -> {
                ctrl.playerListener.onAutoChanged(true)
                return false
            }

            4113 -> {
                ctrl.playerListener.onMicChanged(true, false)
                return false
            }

            4114 -> {
                // Only vtk 4 starts talk. The talk time shows 00:00:00, elapsedSeconds restarts at
                // 0, and any earlier talkTimer is shut down before RefreshTask2 kind 8 runs at
                // once and then every second. Code 4165 adds to the same elapsedSeconds.
                if (ctrl.controlMode.cameraInfo.getVtk() == 4) {
                    ctrl.playerListener.onMicChanged(true, true)
                    ctrl.playerListener.onTalkTimeChanged("00:00:00", true)
                    val voiceType = ctrl.playerListener.voiceType()
                    val holder = ctrl.deviceController
                    if (holder != null) {
                        // The talk's voice type goes to the player, as the pair preview's 4115 does
                        // with its own count; the answer needs no action.
                        holder.setVoiceTalk(ReleaseCallback(29), voiceType)
                    }
                    ctrl.elapsedSeconds = 0
                    val service = ctrl.talkTimer
                    if (service != null) {
                        service.shutdownNow()
                        ctrl.talkTimer = null
                    }
                    // ticks the talk time once per second
                    val timer = Executors.newSingleThreadScheduledExecutor()
                    ctrl.talkTimer = timer
                    timer.scheduleAtFixedRate(RefreshTask2(ctrl, 8), 0L, 1L, TimeUnit.SECONDS)
                }
                return false
            }

            4115 -> {
                // obj must be a non-null JSON string. code stays -1 when it cannot be parsed, and
                // optInt without a default yields 0 for a missing key.
                val jsparam = msg.obj as String
                val arg1 = msg.arg1
                var code = -1
                try {
                    code = JSONObject(jsparam).optInt("code")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Busy is shown only when sme is above 0, arg1 is 2 and code is -10000. For
                // example, sme 1, arg1 2 and code -10000 close the mic view and call onTalkBusy,
                // while arg1 1 with the same code does nothing.
                if (ctrl.controlMode.cameraInfo.getSme() > 0 && arg1 == 2 && code == -10000) {
                    ctrl.playerListener.onMicChanged(true, false)
                    ctrl.playerListener.onTalkBusy()
                }
                return false
            }

            // The device stopped the stream. audioOn is cleared, arg1 is passed on, and the
            // preview restarts only when shouldAutoReconnect holds.
            4128 -> {
                playMode.audioOn = false
                ctrl.playerListener.onPlayStopped(msg.arg1)
                ctrl.playerListener.onCameraChanged(true, false)
                if (ConfigUtils.shouldAutoReconnect()) {
                    ctrl.startPreview(ctrl.surfaceView, ctrl.currentSlot)
                }
                return false
            }

            4129 -> {
                // Only the first 4129 after a start acts, because it clears audioOn before showing
                // stream status 1.
                if (playMode.audioOn) {
                    playMode.audioOn = false
                    FileLogger.logWarn(tag, "show status refresh1")
                    ctrl.playerListener.onStreamChanged(1)
                }
                return false
            }

            4130 -> {
                val w = ctrl.playerListener
                // This acts only when the listener exists and its current position is 0.
                if (w != null && w.getCurrentPosition() == 0) {
                    ctrl.playerListener.onStreamChanged(3)
                    ctrl.playerListener.onCameraChanged(true, true)
                }
                return false
            }

            4131 -> {
                playMode.audioOn = true
                ctrl.playerListener.onAudioStarted()
                ctrl.playerListener.onCameraChanged(true, true)
                return false
            }

            4132 -> {
                ctrl.playerListener.onQualityChanged(ctrl.quality)
                return false
            }

            // A strength of 65 shows as "65%". 0 or below, or missing params, shows nothing.
            4133 -> {
                val params = DeviceManager.getInstance().deviceParams
                val strength = msg.obj as Int
                if (params != null && strength > 0) {
                    ctrl.playerListener.onResultReceived(params.getNetMode(), "$strength%")
                }
                return false
            }

            4134 -> {
                // obj must be an Int; 1 means on and any other value means off.
                ctrl.playerListener.onAudioChanged(msg.obj as Int == 1)
                return false
            }

            4135 -> {
                ctrl.playerListener.onCodeReceived(-1, ctrl.context.getString(R.string.toast_no_records))
                return false
            }

            4136 -> {
                // Both dialogs are dismissed whatever the date. With a date and a controller,
                // seekTask is removed, isPlaying cleared, and stopPreview gets DateSeekTask kind
                // 27 for that date.
                val loadingDialog = ctrl.calendarDialog
                if (loadingDialog != null) {
                    loadingDialog.dismiss()
                }
                val tipDialog = ctrl.dialog
                if (tipDialog != null) {
                    tipDialog.dismiss()
                }
                val date = msg.obj as Date?
                if (date != null && ctrl.deviceController != null) {
                    ctrl.uiHandler.removeCallbacks(ctrl.seekTask)
                    ctrl.isPlaying = false
                    ctrl.playerListener.onStreamChanged(0)
                    ctrl.deviceController.stopPreview(DateSeekTask(27, ctrl, date, false))
                }
                return false
            }

            4137 -> {
                // 4137 plays with flag false and loads alarms for controlMode's day. Code 4145
                // uses flag true and the calendar dialog's selected day, so calendarDialog must
                // exist for 4145.
                ctrl.playByFile(msg.obj as String?, false)
                ctrl.loadDayAlarms(
                    ctrl.controlMode.year,
                    ctrl.controlMode.month,
                    ctrl.controlMode.day
                )
                return false
            }

            4144 -> {
                // With a null or empty pendingList the stream status goes to 1. While pendingPlay
                // is set, the no-records code, the cleared pendingPlay and the empty record list
                // each happen once. A non-empty list returns at once.
                if (ctrl.pendingList == null || ctrl.pendingList.size <= 0) {
                    FileLogger.logWarn(tag, "show status refresh2")
                    ctrl.playerListener.onStreamChanged(1)
                    if (ctrl.pendingPlay) {
                        ctrl.playerListener.onCodeReceived(
                            -1,
                            ctrl.context.getString(R.string.toast_no_records)
                        )
                        ctrl.pendingPlay = false
                        ctrl.playerListener.onRecordListLoaded(1, recordDates)
                    }
                } else {
                    return false
                }
            }

            4145 -> {
                ctrl.playByFile(msg.obj as String?, true)
                ctrl.loadDayAlarms(ctrl.calendarDialog.selectedYear, ctrl.calendarDialog.selectedMonth, ctrl.calendarDialog.selectedDay)
                return false
            }

            4146 -> {
                val e = ctrl.controlMode
                if (e != null) {
                    ctrl.loadDayRecords(e.year, e.month, e.day)
                }
                return false
            }

            4147 -> {
                // recordDates is cleared before it is passed, so both the player view and the
                // listener receive an empty list.
                recordDates.clear()
                if (ctrl.controlMode.playerView != null) {
                    ctrl.controlMode.playerView.onRecordsUpdated(recordDates)
                }
                ctrl.playerListener.onRecordListLoaded(1, recordDates)
                return false
            }

            4148 -> {
                ctrl.playerListener.onPlayTypeChanged(1)
                ctrl.isReady = true
                ctrl.playerListener.onOptionChanged(1, true)
                ctrl.setPlayStage(1)
                val pt = ctrl.clockTask
                val pt1 = ctrl.minuteTask
                val ph = ctrl.uiHandler
                // clockTask runs after 1000 ms and minuteTask after 60000 ms, each removed first
                // so repeated 4148 messages keep one pending copy.
                if (ph != null) {
                    ph.removeCallbacks(pt)
                    ph.removeCallbacks(pt1)
                    ph.postDelayed(pt, 1000)
                    ph.postDelayed(pt1, 60000)
                }
                ctrl.playerListener.onStreamChanged(3)
                return false
            }

            4149 -> {
                FileLogger.logWarn(tag, "show status refresh3")
                ctrl.playerListener.onStreamChanged(1)
                // errorcode -17 shows the clip-recording text, and -14, a missing key or any other
                // code show the failure text. A JSONException is logged and falls through to the
                // final false.
                val jsparam2 = msg.obj as String?
                try {
                    val pjson = SafeJsonObject(jsparam2, 0)
                    val retcode = pjson.optInt("errorcode", -1)
                    if (retcode == -14) {
                        ctrl.playerListener.onCodeReceived(
                            1,
                            ctrl.context.getString(R.string.toast_fail)
                        )
                    } else if (retcode == -17) {
                        ctrl.playerListener.onCodeReceived(
                            1,
                            ctrl.context.getString(R.string.toast_device_video_clip_recording)
                        )
                    } else {
                        ctrl.playerListener.onCodeReceived(
                            1,
                            ctrl.context.getString(R.string.toast_fail)
                        )
                    }
                    return false
                } catch (e: JSONException) {
                    Logger2.logError(
                        PlaybackController2::class.java.name,
                        e.message
                    )
                }
            }

            4150 -> {
                val e = ctrl.controlMode
                ctrl.loadDayRecords(e.year, e.month, e.day)
                return false
            }

            4151 -> {
                ctrl.playerListener.onStreamChanged(3)
                ctrl.playerListener.onOptionChanged(1, true)
                ctrl.setPaused(true)
                return false
            }

            4152 -> {
                FileLogger.logWarn(tag, "show status refresh4")
                ctrl.playerListener.onStreamChanged(1)
                return false
            }

            4153 -> {
                ctrl.setPaused(false)
                return false
            }

            4161 -> {
                ctrl.setPlayStage(1)
                ctrl.playerListener.onStreamChanged(3)
                return false
            }

            4162 -> {
                FileLogger.logWarn(tag, "show status refresh5")
                ctrl.playerListener.onStreamChanged(1)
                return false
            }

            4163 -> {
                FileLogger.logWarn(tag, "show status refresh6")
                ctrl.playerListener.onStreamChanged(1)
                return false
            }

            4165 -> {
                ctrl.elapsedSeconds++
                val elapsed = ctrl.elapsedSeconds
                // For example, elapsedSeconds 3661 gives hourUse 1, minuteUse 3661 % 3600 / 60 = 1
                // and secondUse 3661 - 3600 - 60 = 1. Each part below 10 goes through
                // concatIntToString with "0".
                val hourUse = elapsed / 3600
                val minuteUse = elapsed % 3600 / 60
                val secondUse = elapsed - hourUse * 3600 - minuteUse * 60
                val hour = if (hourUse < 10) MiscUtils.concatIntToString(hourUse, "0") else hourUse.toString()
                val minute = if (minuteUse < 10) MiscUtils.concatIntToString(minuteUse, "0") else minuteUse.toString()
                val second = if (secondUse < 10) MiscUtils.concatIntToString(secondUse, "0") else secondUse.toString()
                ctrl.playerListener.onTitleChanged("$hour:$minute:$second")
                return false
            }

            4167 -> {
                ctrl.playerListener.onVitalSignsReceived(msg.obj as BabyVitalSignsData)
                return false
            }

            4168 -> {
                // obj must be a Float sensor value, and arg2 carries its level.
                ctrl.playerListener.onSensorValueChanged(msg.obj as Float)
                ctrl.playerListener.onSensorLevelChanged(msg.arg2)
                return false
            }

            4169 -> {
                ctrl.playerListener.onLoadingChanged(msg.arg1 == 1)
                return false
            }

            4176 -> {
                ctrl.playerListener.onMotionChanged(false)
                if (msg.arg1 == 1) {
                    ctrl.playerListener.showPlayToast(ctrl.context.getString(R.string.toast_setting_fail))
                }
                return false
            }

            4177 -> {
                // 4177 selects lightSeconds, 4178 the index in arg1 and 4179 index 0. 4177 and
                // 4179 also turn motion off.
                ctrl.playerListener.onMotionChanged(false)
                ctrl.playerListener.onIndexSelected(ctrl.lightSeconds)
                return false
            }

            4178 -> {
                ctrl.playerListener.onIndexSelected(msg.arg1)
                return false
            }

            4179 -> {
                ctrl.playerListener.onMotionChanged(false)
                ctrl.playerListener.onIndexSelected(0)
                return false
            }

            4181 -> {
                // arg1 is the SD status, logged for every message.
                val code6 = msg.arg1
                Logger2.logError(tag, "sd status = $code6")
                // With live retry on, position 0 and no pendingSwitch, only codes 2, 4, 6 and 7
                // refresh the preview, and every other code is dropped. Outside that case, only
                // position 1 goes on to the report and the per-code reactions below.
                if (ConfigUtils.isLiveRetryEnabled() &&
                    ctrl.playerListener.getCurrentPosition() == 0 && ctrl.pendingSwitch == null
                ) {
                    if (code6 != 4 && code6 != 6 && code6 != 2 && code6 != 7) {
                        return false
                    }
                    ctrl.refreshPreview(true)
                    return false
                }
                if (ctrl.playerListener.getCurrentPosition() != 1) {
                    return false
                }
                // The status is reported through EventReporter with the device ID, the code and
                // "sdcard" before the UI reacts.
                val deviceID = playMode.cameraInfo.getDeviceID()
                val reportBean: EventRecord = EventReporter.template.copy()
                CommonHelper.setParams(reportBean, "devid", deviceID, code6, "sdcard")
                EventReporter.submitEvent(reportBean)
                // -2, -1 and 0 act only while pendingPlay is set and clear it, so a repeat of the
                // same status does nothing. -2 and -1 show the play-failure text, and 0 calls
                // onBabyMonitorChanged(true).
                if (code6 == -2) {
                    if (ctrl.pendingPlay) {
                        ctrl.playerListener.onCodeReceived(
                            1,
                            ctrl.context.getString(R.string.toast_play_video_fail)
                        )
                        ctrl.pendingPlay = false
                    }
                } else if (code6 == -1) {
                    if (ctrl.pendingPlay) {
                        ctrl.playerListener.onCodeReceived(
                            1,
                            ctrl.context.getString(R.string.toast_play_video_fail)
                        )
                        ctrl.pendingPlay = false
                    }
                } else if (code6 == 0) {
                    if (ctrl.pendingPlay) {
                        ctrl.playerListener.onBabyMonitorChanged(true)
                        ctrl.pendingPlay = false
                    }
                } else if (code6 == 3) {
                    ctrl.playerListener.onCodeReceived(
                        -1,
                        ctrl.context.getString(R.string.toast_setting_format)
                    )
                } else if (code6 == 5) {
                    ctrl.playerListener.onCodeReceived(
                        -1,
                        ctrl.context.getString(R.string.toast_setting_identify)
                    )
                } else if (code6 == 4 || code6 == 6) {
                    if (msg.arg2 > 0) {
                        ctrl.refreshPreview(true)
                    } else {
                        ctrl.refreshPreview(true)
                    }
                }
                // Every code except 1 ends with stream status 1, and code 0 also calls
                // onSwipeStart. For example, code 3 shows the format text and then status 1.
                if (code6 != 1) {
                    FileLogger.logWarn(tag, "show status refresh7")
                    ctrl.playerListener.onStreamChanged(1)
                    if (code6 == 0) {
                        ctrl.playerListener.onSwipeStart()
                    }
                }
                return false
            }

            4182 -> {
                ctrl.setOrientation(1)
                return false
            }

            4183 -> {
                // Removes any queued 4182 from uiHandler, so a pending orientation change does not
                // run.
                ctrl.uiHandler.removeMessages(4182)
                return false
            }

            4184 -> {
                ctrl.playerListener.onLayoutReset()
                return false
            }

            4192 -> {
                // obj is the requested Boolean, and the listener gets its inverse. 4193 also shows
                // the failure toast.
                val st6 = msg.obj as Boolean
                ctrl.playerListener.onLayoutChanged(true, !st6)
                return false
            }

            4193 -> {
                val st7 = msg.obj as Boolean
                ctrl.playerListener.onModeToggled(true, !st7)
                ctrl.playerListener.showToast(R.string.toast_setting_fail)
                return false
            }

            4194, 4195 -> {
                ctrl.playerListener.onMotionChanged(false)
                return false
            }

            4196 -> {
                val flag = msg.obj as Int
                ctrl.playerListener.onFocusChanged(flag == 1)
                return false
            }

            4197 -> {
                val code = msg.obj as Int
                ctrl.playerListener.onIndexSelected(code)
                return false
            }

            4199 -> {
                ctrl.updateRecordStatus(2, msg.obj as String?)
                return false
            }

            4200 -> {
                ctrl.playerListener.showPlayToast(ctrl.context.getString(R.string.scene_log_exec_success))
                return false
            }

            4201 -> {
                ctrl.playerListener.showPlayToast(ctrl.context.getString(R.string.scene_log_exec_failure))
                return false
            }

            8289 -> {
                // In 8289, 8288 and 4225, obj is the requested Boolean and the listener gets its
                // inverse.
                val checked = msg.obj as Boolean
                ctrl.playerListener.onOptionToggled(true, !checked)
                return false
            }

            8288 -> {
                val checked = msg.obj as Boolean
                ctrl.playerListener.onToggleChanged(true, !checked)
                return false
            }

            4225 -> {
                val checked = msg.obj as Boolean
                ctrl.playerListener.onPrivacyChanged(!checked)
                return false
            }

            4224 -> {
                ctrl.playerListener.showToast(R.string.toast_set_success)
                return false
            }

            65617 -> {
                @Suppress("UNCHECKED_CAST")
                val values = msg.obj as HashMap<Any?, Any?>
                // obj must be a map keyed by 0 and 1 that holds two nullable strings, which are
                // passed on together.
                val first = values[0] as String?
                val second = values[1] as String?
                ctrl.playerListener.onInfoReceived(first, second)
                return false
            }

            4208 -> {
                // Device params are loaded; ControllerStateCallback type 0 from 4099 and 4164
                // leads here. Nothing runs without params. The branch refreshes controls, battery
                // and chime state, may show the mechanical bell dialog, and reports the firmware
                // code. It then schedules each feature's task on uiHandler, removing the old copy
                // first.
                val deviceParams = DeviceManager.getInstance().deviceParams ?: return false
                val devinfo1 = ctrl.controlMode.cameraInfo
                val devtype = devinfo1.getDevTypeID()

                ctrl.refreshAll()
                if (CameraInfoUtils.isPowerOrBattery(devinfo1, deviceParams) || devinfo1.getPbat() > 0) {
                    val chargeState = deviceParams.getChargeStatus()
                    val batValue = deviceParams.getBatteryPercent()
                    ctrl.playerListener.onStateUpdated(batValue, chargeState == 1)
                }

                ctrl.playerListener.onStatusUpdated(deviceParams.getWirelessChimeEnable() == 1)

                // mechanical bell guide!
                if (ConfigUtils.getMechanicalBellEnable(ctrl.context) == 1 && ctrl.isMasterBell &&
                    devinfo1.isMaster() && devinfo1.getRng() != -1 && (devinfo1.getRng() and 0x01) == 0x01 &&
                    deviceParams.getMechanicalChimeEnable() == 0
                ) {
                    // Reached only when all of these hold: the app setting is 1, the controller is
                    // a master bell, the camera is master, rng is not -1 with bit 0 set, and the
                    // mechanical chime is off. For example, rng 5 (binary 101) passes the bit test
                    // and rng 4 does not. The dialog is built once and shown again later.
                    if (ctrl.bellDialog == null) {
                        val context = ctrl.context
                        ctrl.bellDialog = CommonUtils2.createAlarmDialog(
                            context,
                            context.getString(R.string.alert_tips),
                            ctrl.context.getString(R.string.alert_bell5c_machinery_bell),
                            ctrl.context.getString(R.string.com_use),
                            ctrl.bellYesListener,
                            ctrl.context.getString(R.string.com_no_use),
                            ctrl.bellNoListener,
                            false
                        )
                    } else {
                        ctrl.bellDialog.show()
                    }
                }
                ctrl.controlMode.onDeviceVersionChanged(deviceParams.getFirmwareCode())

                // init temperature && humidity;
                FileLogger.logWarn("initTemAndHum", "tmpr=" + devinfo1.getTmpr() + " hmd=" + devinfo1.getHmd() + " isHaveSensor=" + deviceParams.isHaveSensor())
                // tempHumTask runs after 1000 ms only when tmpr or hmd is above 0 and the params
                // report a sensor.
                if ((devinfo1.getTmpr() > 0 || devinfo1.getHmd() > 0) && deviceParams.isHaveSensor()) {
                    val pceri = ctrl.tempHumTask
                    val pHandler = ctrl.uiHandler
                    if (pHandler != null) {
                        pHandler.removeCallbacks(pceri)
                        pHandler.postDelayed(pceri, 1000)
                    }
                }

                // vitalSignsTask is posted at once. babyStatusTask, laserTask, lightTask and
                // stuckFeedTask below each wait 5000 ms. Each is removed first, so a repeated 4208
                // leaves one pending copy of each.
                if (devinfo1.getMrda() > 0) {
                    val pceri8 = ctrl.vitalSignsTask
                    val pHandler = ctrl.uiHandler
                    if (pHandler != null) {
                        pHandler.removeCallbacks(pceri8)
                        pHandler.post(pceri8)
                    }
                }

                if (devinfo1.getBsi() > 0) {
                    val pceri8 = ctrl.babyStatusTask
                    val pHandler = ctrl.uiHandler
                    if (pHandler != null) {
                        pHandler.removeCallbacks(pceri8)
                        pHandler.postDelayed(pceri8, 5000)
                    }
                }

                if (devinfo1.getLas() > 0) {
                    val pceri8 = ctrl.laserTask
                    val pHandler = ctrl.uiHandler
                    if (pHandler != null) {
                        pHandler.removeCallbacks(pceri8)
                        pHandler.postDelayed(pceri8, 5000)
                    }
                }
                if (devinfo1.getWlc() > 0) {
                    val pceri8 = ctrl.lightTask
                    val pHandler = ctrl.uiHandler
                    if (pHandler != null) {
                        pHandler.removeCallbacks(pceri8)
                        pHandler.postDelayed(pceri8, 5000)
                    }
                }

                if (devinfo1.getFmr() > 0) {
                    val pceri8 = ctrl.stuckFeedTask
                    val pHandler = ctrl.uiHandler
                    if (pHandler != null) {
                        pHandler.removeCallbacks(pceri8)
                        pHandler.postDelayed(pceri8, 5000)
                    }
                }

                // Cameras with ver above 56 read the light state from flightParams when lgh or lgl
                // is above 0. With sir above 0 they take lightSeconds from getWhistleTime, but
                // only when sot is above 0, and the index is reset to 0.
                if (devinfo1.getVer() > 56) {
                    if (devinfo1.getLgh() > 0 || devinfo1.getLgl() > 0) {
                        val flightParams = deviceParams.flightParams
                        ctrl.playerListener.onLoadingChanged(flightParams.getLightStatus() == 1)
                    }
                    if (devinfo1.getSir() > 0) {
                        FileLogger.logWarn("light---", "1")
                        if (devinfo1.getSot() > 0) {
                            FileLogger.logWarn("light---", "2")
                            ctrl.lightSeconds = deviceParams.getWhistleTime()
                        }
                        FileLogger.logWarn("light---3", "" + deviceParams.flightParams.getSirenDuration())
                        ctrl.playerListener.onIndexSelected(0)
                    }
                } else {
                    // Older cameras of dev type 8 or flt 2 get a fixed lightSeconds, 10 for flt 2
                    // and otherwise 30, and countdownSeconds 5.
                    if (devtype == 8 || devinfo1.getFlt() == 2) {
                        FileLogger.logWarn("light---", "3")
                        if (devinfo1.getFlt() == 2) {
                            ctrl.lightSeconds = 10
                        } else {
                            ctrl.lightSeconds = 30
                        }
                        val flightParams = deviceParams.flightParams
                        ctrl.playerListener.onLoadingChanged(flightParams.getLightStatus() == 1)
                        ctrl.playerListener.onIndexSelected(0)
                        ctrl.countdownSeconds = 5
                    }
                }
                // support_version above 17 calls onExitRequested, and pcr above 0 calls
                // onSettingsOpened.
                val version = deviceParams.getSupport_version()
                if (version > 17) {
                    ctrl.playerListener.onExitRequested()
                }
                if (devinfo1.getPcr() > 0) {
                    ctrl.playerListener.onSettingsOpened()
                }
                val signal = deviceParams.getWifiStrength()
                val netmode = deviceParams.getNetMode()
                ctrl.playerListener.onResultReceived(netmode, "$signal%")
                ctrl.infoLoaded = true
                ctrl.refreshSettings()

                // For nst 1 cameras defaultTask waits countdownSeconds seconds; for example, 5
                // gives 5000 ms. countdownSeconds is set only on the older light path above, so
                // otherwise it keeps the controller's value.
                val pceri6 = ctrl.defaultTask
                if (ctrl.controlMode.cameraInfo.getNst() == 1) {
                    val pHandler = ctrl.uiHandler
                    if (pHandler != null) {
                        pHandler.removeCallbacks(pceri6)
                        pHandler.postDelayed(pceri6, (ctrl.countdownSeconds * 1000).toLong())
                    }
                }

                ctrl.playerListener.onClose()
                // The device's own info (CameraPlayActivity shows its pet call view on it).
                ctrl.playerListener.onFlipChanged(true)

                // With rel above 0, onMenuOpened is called whatever relayEnable holds.
                if (devinfo1.getRel() > 0) {
                    val relayEnable = deviceParams.getRelayEnable()
                    if (relayEnable > 0) {
                        ctrl.playerListener.onMenuOpened()
                    } else {
                        ctrl.playerListener.onMenuOpened()
                    }
                }

                return false
            }

            else -> {
            }
        }
        return false
    }

    /**
     * Decibel alarm results. 2001 and 2005 report success and 2002 and 2006 failure, each closing
     * the loading and refreshing the switches before the toast. Nothing runs once the activity is
     * finishing or destroyed.
     */
    private fun handleDecibelAlarm(msg: Message) {
        val activity = (owner as DeviceSettingPage).activity as DecibelAlarmActivity
        if (activity.isFinishingOrDestroyed) return
        when (msg.what) {
            2001 -> {
                activity.dismissLoading()
                activity.refreshSwitchStates()
                activity.showToastMessage(activity.getString(R.string.toast_set_success))
            }
            2002 -> {
                activity.dismissLoading()
                activity.refreshSwitchStates()
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
            }
            // 2003/2004 are the sensitivity set results (DecibelAlarmPresenter's
            // MSG_SET_DECIBEL_SENSITIVITY_*); onSetSensitivityResult receives only the outcome flag.
            2003 -> {
                activity.onSetSensitivityResult(true)
            }
            2004 -> {
                activity.onSetSensitivityResult(false)
            }
            2005 -> {
                activity.dismissLoading()
                activity.refreshSwitchStates()
                activity.showToastMessage(activity.getString(R.string.toast_set_success))
            }
            2006 -> {
                activity.dismissLoading()
                activity.refreshSwitchStates()
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
            }
        }
    }

    /**
     * Detection alarm results. In each block from 2003 to 6004, the code ending in 03 is success
     * and the one ending in 04 failure, and 7001/7005 and 7002/7006 do the same with a message
     * toast. 2001/2002 and 7003/7004 only pass the outcome, and 7007 carries a Boolean for the pet
     * eating alarm's visibility.
     */
    private fun handleDetectionAlarm(msg: Message) {
        val activity = (owner as DeviceSettingPage).activity as DetectionAlarmActivity
        if (activity.isFinishingOrDestroyed) return
        when (msg.what) {
            2001 -> {
                activity.onGetAiAlarmSwitchSuccess(true)
            }
            2002 -> {
                activity.onGetAiAlarmSwitchSuccess(false)
            }
            2003 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToast(R.string.toast_set_success)
            }
            2004 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToast(R.string.toast_setting_fail)
            }
            3003 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToast(R.string.toast_set_success)
            }
            3004 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToast(R.string.toast_setting_fail)
            }
            4003 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToast(R.string.toast_set_success)
            }
            4004 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToast(R.string.toast_setting_fail)
            }
            5003 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToast(R.string.toast_set_success)
            }
            5004 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToast(R.string.toast_setting_fail)
            }
            6003 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToast(R.string.toast_set_success)
            }
            6004 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToast(R.string.toast_setting_fail)
            }
            7001 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToastMessage(activity.getString(R.string.toast_set_success))
            }
            7002 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
            }
            7003 -> {
                activity.onSensitivitySetResult(true)
            }
            7004 -> {
                activity.onSensitivitySetResult(false)
            }
            7005 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToastMessage(activity.getString(R.string.toast_set_success))
            }
            7006 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
            }
            7007 -> {
                activity.updatePetEatAlarmVisibility(msg.obj as Boolean)
            }
        }
    }

    /**
     * Face list results. Nothing runs once the list activity is finishing or destroyed.
     */
    private fun handleFaceManage(msg: Message) {
        val controller = owner as FaceController

        if ((controller.faceList as FaceManageActivity).isFinishingOrDestroyed()) return
        when (msg.what) {
            1 -> {
                // obj for code 1 must be a map keyed by 1 and 2 whose values are passed to
                // loadFaceGroup. cloudType 2 skips the load.
                val map = msg.obj as HashMap<Int, String>
                val type = map[1] as String?
                val group = map[2] as String?
                if (controller.cameraInfo.cloudType != 2) {
                    // Each code 1 message starts a separate thread for loadFaceGroup, so the
                    // handler thread does not wait for it.
                    Thread {
                        controller.loadFaceGroup(type, group)
                    }.start()
                }
            }

            // notifyDataSetChanged redraws every row of the face adapter.
            2 -> {
                (controller.adapter as FaceAdapter).notifyDataSetChanged()
            }
        }

    }

    /**
     * 1 is success and 2 failure. Both close the loading and show the toast before refreshing the
     * switches. Nothing runs once the activity is finishing or destroyed.
     */
    private fun handleFaceRecognitionChoose(msg: Message) {
        val activity = (owner as FaceRecognitionController).activity
        if (activity.isFinishingOrDestroyed()) return
        when (msg.what) {
            1 -> {
                activity.dismissLoading()
                activity.showToastMessage(activity.getString(R.string.toast_set_success))
                activity.refreshSwitchStates()
            }

            2 -> {
                activity.dismissLoading()
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                activity.refreshSwitchStates()
            }
        }

    }

    /**
     * Motion setting results, mostly in pairs of odd success and even failure. 2005 to 2014 close
     * the loading, refresh the switches and toast, though 2012 skips the refresh. 1009 refreshes
     * item texts only on success, and 2001 to 2004 only pass outcomes. 2026 refreshes on success,
     * 2028 only toasts, and the 2029 failure updates the human level view.
     */
    private fun handleMotion(msg: Message) {
        val activity = (owner as MotionSettingFragment).activity
        if (activity.isFinishingOrDestroyed()) return
        when (msg.what) {
            1009 -> {
                activity.dismissLoading()
                activity.refreshItemTexts()
                activity.showToastMessage(activity.getString(R.string.toast_set_success))
            }
            1010 -> {
                activity.dismissLoading()
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
            }
            2001 -> {
                activity.onGetMotionSwitchResult(true)
            }
            2002 -> {
                activity.onGetMotionSwitchResult(false)
            }
            2003 -> {
                activity.onGetSensitivityResult(true)
            }
            2004 -> {
                activity.onGetSensitivityResult(false)
            }
            2005 -> {
                activity.dismissLoading()
                activity.refreshSwitches()
                activity.showToast(R.string.toast_set_success)
            }
            2006 -> {
                activity.dismissLoading()
                activity.refreshSwitches()
                activity.showToast(R.string.toast_setting_fail)
            }
            2007 -> {
                activity.dismissLoading()
                activity.refreshSwitches()
                activity.showToast(R.string.toast_set_success)
            }
            2008 -> {
                activity.dismissLoading()
                activity.refreshSwitches()
                activity.showToast(R.string.toast_setting_fail)
            }
            2009 -> {
                activity.dismissLoading()
                activity.refreshSwitches()
                activity.showToast(R.string.toast_set_success)
            }
            2010 -> {
                activity.dismissLoading()
                activity.refreshSwitches()
                activity.showToast(R.string.toast_setting_fail)
            }
            2011 -> {
                activity.dismissLoading()
                activity.refreshSwitches()
                activity.showToastMessage(activity.getString(R.string.toast_set_success))
            }
            2012 -> {
                activity.dismissLoading()
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
            }
            2013 -> {
                activity.dismissLoading()
                activity.refreshSwitches()
                activity.showToast(R.string.toast_set_success)
            }
            2014 -> {
                activity.dismissLoading()
                activity.refreshSwitches()
                activity.showToast(R.string.toast_setting_fail)
            }
            2026 -> {
                activity.dismissLoading()
                activity.refreshSwitches()
                activity.showToastMessage(activity.getString(R.string.toast_set_success))
            }
            2027 -> {
                activity.dismissLoading()
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
            }
            2028 -> {
                activity.dismissLoading()
                activity.showToastMessage(activity.getString(R.string.toast_set_success))
            }
            2029 -> {
                activity.dismissLoading()
                activity.updateHumanLevelView()
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
            }
        }

    }

    /**
     * Odd codes are success and even codes failure. Success on 2001 refreshes the PIR status and
     * on 2005 or 2007 the link switches, while failures only close the loading and toast. 2003 and
     * 2004 pass the outcome to onSetResult.
     */
    private fun handlePirDouble(msg: Message) {
        val activity = (owner as DeviceSettingPage).activity as PirDoubleActivity
        if (activity.isFinishingOrDestroyed) return
        when (msg.what) {
            2001 -> { activity.dismissLoading(); activity.refreshPirStatus(); activity.showToastMessage(activity.getString(R.string.toast_set_success)) }
            2002 -> { activity.dismissLoading(); activity.showToastMessage(activity.getString(R.string.toast_setting_fail)) }
            2003 -> activity.onSetResult(true)
            2004 -> activity.onSetResult(false)
            2005 -> { activity.dismissLoading(); activity.refreshLinkSwitches(); activity.showToastMessage(activity.getString(R.string.toast_set_success)) }
            2006 -> { activity.dismissLoading(); activity.showToastMessage(activity.getString(R.string.toast_setting_fail)) }
            2007 -> { activity.dismissLoading(); activity.refreshLinkSwitches(); activity.showToastMessage(activity.getString(R.string.toast_set_success)) }
            2008 -> { activity.dismissLoading(); activity.showToastMessage(activity.getString(R.string.toast_setting_fail)) }
        }
    }

    // The owners of the settings, alarm, feedback and voice-bell screens (the sixth piece joined into
    // this class).
    private fun handleSettingOwners(msg: Message): Boolean {
    // A DeviceSettingPage here is always cast to SoundLightAlarmActivity. 2001, 2005, 2007 and
    // 2009 are success and 2002, 2006, 2008 and 2010 failure, each closing the loading and
    // refreshing the switches. 2003 and 2004 only pass the outcome to onSettingResult.
    when(owner) {is DeviceSettingPage -> {val activity = owner.activity as SoundLightAlarmActivity
        if(!activity.isFinishingOrDestroyed){when(msg.what)  {
        2001 -> {activity.dismissLoading()
        activity.refreshSwitchStates()
        activity.showToastMessage(activity.getString(R.string.toast_set_success))}
        2002 -> {activity.dismissLoading()
        activity.refreshSwitchStates()
        activity.showToastMessage(activity.getString(R.string.toast_setting_fail))}
        2003 -> {activity.onSettingResult(true)}
        2004 -> {activity.onSettingResult(false)}
        2005 -> {activity.dismissLoading()
            activity.refreshSwitchStates()
            activity.showToastMessage(activity.getString(R.string.toast_set_success))}
        2006 -> {activity.dismissLoading()
            activity.refreshSwitchStates()
            activity.showToastMessage(activity.getString(R.string.toast_setting_fail))}
        2007 -> {activity.dismissLoading()
            activity.refreshSwitchStates()
            activity.showToastMessage(activity.getString(R.string.toast_set_success))}
        2008 -> {activity.dismissLoading()
            activity.refreshSwitchStates()
            activity.showToastMessage(activity.getString(R.string.toast_setting_fail))}
        2009 -> {activity.dismissLoading()
            activity.refreshSwitchStates()
            activity.showToastMessage(activity.getString(R.string.toast_set_success))}
        2010 -> {activity.dismissLoading()
            activity.refreshSwitchStates()
            activity.showToastMessage(activity.getString(R.string.toast_setting_fail))}
        else -> {}
    }}
    }
        // The same owner type serves both the temperature/humidity alarm screen and the user settings screen.
        is DeviceInfoContext -> {if (owner.activity is TempHumidityAlarmActivity) {val activity = owner.activity as TempHumidityAlarmActivity
            // 10001 and 10002 close the loading and update the alarm visibility. 10003 to 10010
            // report set results in odd-success, even-failure pairs, in this order: temperature
            // minimum, temperature maximum, humidity minimum, humidity maximum.
            if(!activity.isFinishingOrDestroyed){when(msg.what)  {
            10001 -> {activity.dismissLoading()
                activity.updateAlarmVisibility()
                    activity.showToastMessage( activity.getString(R.string.toast_set_success))}
            10002 -> {activity.dismissLoading()
                activity.updateAlarmVisibility()
                activity.showToastMessage( activity.getString(R.string.toast_setting_fail))}
            10003 -> {activity.onTempMinSet(true)}
            10004 -> {activity.onTempMinSet(false)}
            10005 -> {activity.onTempMaxSet(true)}
            10006 -> {activity.onTempMaxSet(false)}
            10007 -> {activity.onHumidityMinSet(true)}
            10008 -> {activity.onHumidityMinSet(false)}
            10009 -> {activity.onHumidityMaxSet(true)}
            10010 -> {activity.onHumidityMaxSet(false)}
            else -> {}
        }}} else {val activity = owner.activity as SettingActivity
            // 2003 and 2004 only close the loading. 3003/3004 report the call ring save and
            // 4003/4004 the promotion save, as true and false.
            if(!activity.isFinishingOrDestroyed){when(msg.what)  {
            2003 -> {activity.dismissLoading()}
            2004 -> {activity.dismissLoading()}
            3003 -> {activity.onCallRingSaved(true)}
            3004 -> {activity.onCallRingSaved(false)}
            4003 -> {activity.onPromotionSaved(true)}
            4004 -> {activity.onPromotionSaved(false)}
            else -> {}
        }}}}
        // The detection screens' presenter (DetectionSettingActivity, PirActivity, PirTestActivity):
        // each setting's answer, odd code set and even code refused, to the screen's
        // DetectionSettingView method that answers that setting.
        is app.dispatch6.DeviceSettingsFragment -> {val view = owner.switchController as app.dispatch6.DetectionSettingView
            // The finishing check goes through the owner's context, which must be a BaseActivity.
            // Code 2023 ignores the message's outcome and reads owner.sensitivity, so that switch
            // shows on only when the value equals "1".
            if(!(owner.context as BaseActivity).isFinishingOrDestroyed){when(msg.what)  {
            2001, 2002 -> {view.setOption4(msg.what == 2001)} // the PIR switch
            2005, 2006 -> {view.setOption5(msg.what == 2005)} // human detection
            2007, 2008 -> {view.setOption6(msg.what == 2007)} // human detection by day
            2009, 2010 -> {view.setOption7(msg.what == 2009)} // human detection by night
            2015, 2016 -> {view.setOption8(msg.what == 2015)} // the linked light
            2017, 2018 -> {view.setOption9(msg.what == 2017)} // the linked siren
            2021, 2022 -> {view.setOption14(msg.what == 2021)} // the tamper alarm
            2019, 2020 -> {view.setOption1(msg.what == 2019)} // the PIR level
            2011, 2012 -> {view.setOption2(msg.what == 2011)} // the PIR sensitivity
            2013, 2014 -> {view.setOption16(msg.what == 2013)} // the double PIR
            1009, 1010 -> {view.setOption10(msg.what == 1009)} // the SD record time
            2003, 2004 -> {view.setOption11(msg.what == 2003)} // the alarm frequency
            // the automatic PIR: the cloud's "sensitivity" ability read (shown as the switch), then set
            2023 -> {view.setOption12("1" == owner.sensitivity)}
            // 2024 reports success and 2025 failure to setOption13.
            2024, 2025 -> {view.setOption13(msg.what == 2024)}
            else -> {}
        }}}
        is ClientSettings -> {val activity = owner.activity as SetupHintActivity
            if(!activity.isFinishingOrDestroyed){when(msg.what)  {
            // msg.obj must be a String for this message; the cast throws otherwise. The text is
            // stored on the owner before the request starts, so RequestCallback can read it from
            // there.
            // The storage token of the device's guide video follows (SetupHintPresenter.getOssToken's
            // request), answered by RequestCallback 1 as 2001/2002.
            1001 -> {owner.resultText = msg.obj as String
                // RequestCallback kind 1 receives the token answer. The anonymous
                // IStringResultCallback only forwards success and error to it.
                val callback = RequestCallback(owner,1)
                FenrofenUser.getInstance().getFaceOssToken((owner.cameraInfo as com.fenrofen.sdk.bean.CameraInfo).deviceID,
                    object : com.fenrofen.sdk.callback.IStringResultCallback {
                        override fun onSuccess(result: String) = callback.onSuccess(result)
                        override fun onError(errorCode: Int, errorMsg: String) = callback.onError(errorCode, errorMsg)
                    })}
            // 1002 and 2002 (the video's name or storage token could not be had) hide the
            // install video.
            1002, 2002 -> {activity.hideInstallVideo()}
            // Code 2001 starts BackgroundTask kind 2 on a new thread, with obj as a non-null
            // String.
            2001 -> {Thread(BackgroundTask(2, owner, msg.obj as String)).start()}
            // Code 3001 plays the install video from obj, which must be a String.
            3001 -> {activity.playInstallVideo(msg.obj as String)}
            else -> {}
        }}}
        is EventVideoPresenter -> {val activity: BaseActivity = owner.activity
            // 1009 and 1010 report lock results 1 and 0, and the activity must also implement
            // LockLogView.
            if(!activity.isFinishingOrDestroyed){when(msg.what)  {
            1009 -> {(activity as LockLogView).onLockResult(1)}
            1010 -> {(activity as LockLogView).onLockResult(0)}
            else -> {}
        }}}
        is IxneLixSettingPresenter -> {val activity: IxneLixSettingActivity = owner.settingActivity
            if(!activity.isFinishingOrDestroyed){when(msg.what)  {
            // 2014 only shows a failure toast and does not close the loading.
            2014 -> {(owner as IxneLixSettingPresenter).settingActivity.showToast(R.string.toast_fail)}
            // The new name from obj is written on the presenter's camera info, and that object is
            // then set as DeviceManager's cameraInfo before the loading closes.
            2011 -> {(owner as IxneLixSettingPresenter).cameraInfo.deviceName = msg.obj as String
                DeviceManager.getInstance().cameraInfo = (owner as IxneLixSettingPresenter).cameraInfo
                (owner as IxneLixSettingPresenter).settingActivity.dismissLoading()
                (owner as IxneLixSettingPresenter).settingActivity.showToast(R.string.device_update_name_success)}
            2012 -> {(owner as IxneLixSettingPresenter).settingActivity.dismissLoading()
                (owner as IxneLixSettingPresenter).settingActivity.showToast(R.string.toast_setting_fail)}
            // running is set before finishing the screen, so finish() returns closePreview =
            // true.
            2013 -> {(owner as IxneLixSettingPresenter).running = true
                (owner as IxneLixSettingPresenter).settingActivity.finish()
                // Stop the floating preview if it is showing the device whose settings just closed.
                val info: BaseDeviceInfo? = FenrofenApplication.instance.currentFloatCamera
                // Serial numbers are compared, and the floating service is stopped only when it is
                // running.
                if (info != null && info.getSnNum().equals((owner as IxneLixSettingPresenter).cameraInfo.getSnNum())) {
                    if (CommonUtils.isServiceRunning((owner as IxneLixSettingPresenter).context.getApplicationContext(), PreviewService::class.java.getName())) {
                        PreviewService.stopFloating((owner as IxneLixSettingPresenter).context)
                    }
                }}
            else -> {}
        }}}
        is ProblemFeedbackActivity -> {var problemFeedbackActivity = (owner as ProblemFeedbackActivity)
            // Codes 1001 and 1002 add a photo from cameraPath or a video from pendingVideoUri to
            // the list that activeListIndex selects: 0 is the first list, any other value the
            // second. Nothing runs once the activity is finishing or destroyed.
            var videoSelectMode = ProblemFeedbackActivity.defaultMode
            if(!(problemFeedbackActivity as ProblemFeedbackActivity).isFinishingOrDestroyed){when(msg.what)  {
                // The last entry, an empty TImage, is removed, the new item is added with obj as
                // its text, and an empty TImage is appended again, so the empty entry stays last
                // after each add. An empty list makes removeAt(-1) throw.
                1001 -> {if((problemFeedbackActivity as ProblemFeedbackActivity).activeListIndex == 0){
                        (problemFeedbackActivity as ProblemFeedbackActivity).imageList.removeAt((problemFeedbackActivity as ProblemFeedbackActivity).imageList.size - 1)
                        (problemFeedbackActivity as ProblemFeedbackActivity).imageList.add(TImage.of(Uri.fromFile(File((problemFeedbackActivity as ProblemFeedbackActivity).cameraPath)), msg.obj as String))
                        (problemFeedbackActivity as ProblemFeedbackActivity).imageList.add(TImage.of(""))
                        (problemFeedbackActivity as ProblemFeedbackActivity).firstImageAdapter.notifyDataSetChanged()
                    } else {
                        (problemFeedbackActivity as ProblemFeedbackActivity).secondImageList.removeAt((problemFeedbackActivity as ProblemFeedbackActivity).secondImageList.size - 1)
                        (problemFeedbackActivity as ProblemFeedbackActivity).secondImageList.add(TImage.of(Uri.fromFile(File((problemFeedbackActivity as ProblemFeedbackActivity).cameraPath)), msg.obj as String))
                        (problemFeedbackActivity as ProblemFeedbackActivity).secondImageList.add(TImage.of(""))
                        (problemFeedbackActivity as ProblemFeedbackActivity).secondImageAdapter.notifyDataSetChanged()
                    }
                }
                // The video path mirrors 1001, using pendingVideoUri instead of a file URI, and
                // notifies the adapter of whichever list changed.
                1002 -> {if((problemFeedbackActivity as ProblemFeedbackActivity).activeListIndex == 0){
                        (problemFeedbackActivity as ProblemFeedbackActivity).imageList.removeAt((problemFeedbackActivity as ProblemFeedbackActivity).imageList.size - 1)
                        (problemFeedbackActivity as ProblemFeedbackActivity).imageList.add(TImage.of((problemFeedbackActivity as ProblemFeedbackActivity).pendingVideoUri, msg.obj as String))
                        (problemFeedbackActivity as ProblemFeedbackActivity).imageList.add(TImage.of(""))
                        (problemFeedbackActivity as ProblemFeedbackActivity).firstImageAdapter.notifyDataSetChanged()
                    } else {
                        (problemFeedbackActivity as ProblemFeedbackActivity).secondImageList.removeAt((problemFeedbackActivity as ProblemFeedbackActivity).secondImageList.size - 1)
                        (problemFeedbackActivity as ProblemFeedbackActivity).secondImageList.add(TImage.of((problemFeedbackActivity as ProblemFeedbackActivity).pendingVideoUri, msg.obj as String))
                        (problemFeedbackActivity as ProblemFeedbackActivity).secondImageList.add(TImage.of(""))
                        (problemFeedbackActivity as ProblemFeedbackActivity).secondImageAdapter.notifyDataSetChanged()
                    }}
                else -> {}
            }}
        }
    }
        return false
    }
}
