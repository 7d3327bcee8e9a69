package app.hunting.listener

import android.content.Intent
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.Handler
import android.os.Message
import androidx.recyclerview.widget.OooOo00
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.setting.FaceRecognitionChooseActivity
import com.dormelin.weeye.view.fragment.BasePlayBackFragment
import app.devicesetup.adapter.CommonHelper
import app.text2.MiscUtils
import app.util.CommonUtils2
import app.util.StorageManager
import app.upload.DialogCancelListener
import app.device.name.DateSeekTask
import app.dispatch4.ActionDispatcher
import app.dispatch6.FaceAddPresenter
import app.callback11.DeviceManager
import app.json.SafeJsonObject
import app.zaldavo.PlaybackManager
import app.zaldavo.PlaybackView
import app.playback.ConnectCallback
import app.playback.PlaybackController3
import app.device.FileLogger
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date

import org.json.JSONException

/**
 * Handler callback that routes messages to the handler for the owner selected by [type].
 */
class SettingMessageHandler(val owner: Any, val type: Int) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        // Types other than 1 and 5 return false and do no work. The owner must match the type,
        // because each branch casts it without checking.
        return when (type) {
            1 -> handleFaceAddMessage(msg)
            5 -> handlePlaybackMessage(msg)
            else -> false
        }
    }

    private fun handlePlaybackMessage(msg: Message): Boolean {
        val controller = owner as PlaybackController3
        val records = controller.recordList
        val manager = controller.view
        val TAG = controller.tag
        val context = controller.context
        val view = controller.presenter
        when (msg.what) {
            153 -> controller.refreshPlayback()
            4112 -> (view as BasePlayBackFragment).setRecording(true)
            4181 -> {
                val arg1 = msg.arg1
                if (arg1 == -2) {
                    // firstPlay makes the start result act only once. Only the first -2, -1 or 0
                    // after playback begins updates the UI, and later ones for the same session
                    // are ignored.
                    if (controller.firstPlay) {
                        (view as BasePlayBackFragment).showErrorTip(0, context.getString(R.string.toast_play_video_fail))
                        controller.firstPlay = false
                    }
                } else if (arg1 == -1) {
                    if (controller.firstPlay) {
                        (view as BasePlayBackFragment).showErrorTip(0, context.getString(R.string.toast_play_video_fail))
                        controller.firstPlay = false
                    }
                } else if (arg1 == 0) {
                    if (controller.firstPlay) {
                        (view as BasePlayBackFragment).setPlayStarted(true)
                        controller.firstPlay = false
                    }
                } else if (arg1 == 3) {
                    (view as BasePlayBackFragment).showErrorTip(-1, context.getString(R.string.toast_setting_format))
                } else if (arg1 == 5) {
                    (view as BasePlayBackFragment).showErrorTip(-1, context.getString(R.string.toast_setting_identify))
                } else if (arg1 == 4 || arg1 == 6) {
                    // Only the master account is offered the unsupported-SD-card dialog; other
                    // users just get a toast. The dialog is built once and reused on later
                    // failures.
                    if (!(manager as PlaybackManager).cameraInfo.isMaster) {
                        (view as BasePlayBackFragment).showToast2(context.getString(R.string.toast_get_sd_fail))
                    } else {
                        val tipDialog = controller.tipDialog
                        if (tipDialog == null) {
                            controller.tipDialog = CommonUtils2.createMessageDialog(context, context.getString(R.string.toast_get_sd_fail), context.getString(R.string.alert_unsupported_sd_card), context.getString(R.string.com_ok), controller.monitorRunnable, context.getString(R.string.com_cancel), controller.timerRunnable, false)
                        } else {
                            tipDialog.show()
                        }
                    }
                }
                // Only arg1 == 1 skips the final status reset. Every other code, including
                // unhandled ones, returns the video view to status 1.
                if (arg1 == 1) {
                    return false
                }
                (view as BasePlayBackFragment).setVideoViewStatus(1)
            }

            4199 -> {
                // Each path gets its own async load, indexed by its position in the array.
                val paths = msg.obj as Array<String>
                for (i in paths.indices) {
                    controller.loadRecordsAsync(i, 2, paths[i])
                }
            }

            4352 -> (view as BasePlayBackFragment).runAction(ActionDispatcher(25, controller, msg, false))

            4136 -> {
                val loadingDialog = controller.loadingDialog
                loadingDialog?.dismiss()
                // A null date or a missing device controller only dismisses the loading dialog,
                // and no seek is started.
                val date = msg.obj as Date?
                if (date != null && controller.deviceController != null) {
                    // Any pending seek callback is cancelled and the pending flag is cleared
                    // before the new date seek runs, so a stale seek cannot override it.
                    controller.mHandler.removeCallbacks(controller.seekRunnable)
                    controller.seekPending = false
                    (view as BasePlayBackFragment).setVideoViewStatus(0)
                    controller.deviceController.runTask(DateSeekTask(23, controller, date, false))
                }
            }

            4137 -> {
                // The boolean selects which date source is refreshed. False means the manager's
                // year, month and day, and true (see 4145) means the controller's record date.
                controller.parseRecordDays(msg.obj as String?, false)
                val playbackManager = manager as PlaybackManager
                controller.refreshCalendar(playbackManager.year, playbackManager.month, playbackManager.day)
            }

            4144 -> {
                val times = controller.recordTimes
                // The no-records tip is shown for both a null list and an empty list.
                if (times == null || times.size == 0) {
                    val fragment = view as BasePlayBackFragment
                    fragment.setVideoViewStatus(1)
                    fragment.showErrorTip(-1, context.getString(R.string.toast_no_records))
                }
            }

            4145 -> {
                controller.parseRecordDays(msg.obj as String?, true)
                controller.refreshCalendar(controller.recordYear, controller.recordMonth, controller.recordDay)
            }

            4161 -> {
                controller.applySpeakerState(1)
                (view as BasePlayBackFragment).setVideoViewStatus(3)
            }

            4162 -> (view as BasePlayBackFragment).setVideoViewStatus(1)

            4096 -> {
                FileLogger.logInfo(TAG, "-----\u6253\u6d1e\u5f00\u59cb")
                (view as BasePlayBackFragment).setHolePunchState(0)
            }

            4097 -> {
                FileLogger.logInfo(TAG, "-----\u6253\u6d1e\u6210\u529f")
                (view as BasePlayBackFragment).setHolePunchState(1)
                // When autoPlay is off, the connection is kept but the view is left in its current
                // state.
                if (controller.autoPlay) {
                    (view as BasePlayBackFragment).setVideoViewStatus(2)
                } else {
                    FileLogger.logInfo(TAG, "connect success, do not [change ui, play]")
                }
                val deviceController = controller.deviceController
                if (deviceController != null) {
                    deviceController.onConnected()
                    // The device controller is registered globally only after it has been told it
                    // is connected.
                    DeviceManager.getInstance().registerController(controller.deviceController)
                }
            }

            4098 -> {
                FileLogger.logInfo(TAG, "-----\u6253\u6d1e\u5931\u8d25")
                (view as BasePlayBackFragment).setHolePunchState(1)
                (view as BasePlayBackFragment).setVideoViewStatus(-1)
            }

            4099, 4148 -> {
                // 4099 connects the device first; both then start the play-time refresh
                if (msg.what == 4099) {
                    DeviceManager.getInstance().connectDevice(ConnectCallback(controller))
                }
                val fragment = view as BasePlayBackFragment
                fragment.setPlayState(0)
                controller.playing = true
                fragment.setVideoViewStatus(3)
                val pauseRunnable = controller.pauseRunnable
                val retryRunnable = controller.retryRunnable
                // The old retry and pause callbacks are removed before new ones are posted, so
                // repeated start messages never stack timers. Retry fires after 1 s and pause
                // after 60 s.
                if (controller.mHandler != null) {
                    FileLogger.logInfo(TAG, "deviceController-refreshPlayTime:")
                    controller.mHandler.removeCallbacks(retryRunnable)
                    controller.mHandler.removeCallbacks(pauseRunnable)
                    controller.mHandler.postDelayed(retryRunnable, 1000L)
                    controller.mHandler.postDelayed(pauseRunnable, 60000L)
                }
                controller.applySpeakerState(0)
            }

            4101 -> controller.loadRecordsAsync(msg.arg1, 1, msg.obj as String?)

            4102 -> {
                // This compares against an exact sentinel message. Any other text, including
                // differently worded permission errors, shows the generic snapshot failure toast.
                if ((msg.obj as String) == "storage permission denied") {
                    (view as BasePlayBackFragment).showToast2(context.getString(R.string.toast_no_storage_permission))
                } else {
                    (view as BasePlayBackFragment).showToast2(context.getString(R.string.totsa_snapshot_fail))
                }
            }

            4103 -> {
                val arg1 = msg.arg1
                val fragment = view as BasePlayBackFragment
                fragment.updateRecordState(arg1, true, false)
                fragment.setRecording(false)
                // Any failure while rescanning the saved recordings is caught and printed, so a
                // failed refresh cannot undo the record-stopped UI state set above.
                try {
                    for (i in controller.recordPaths.indices) {
                        if (File(controller.recordPaths[i]).exists()) {
                            controller.loadRecordsAsync(i, 2, controller.recordPaths[i])
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            4104 -> {
                val arg1 = msg.arg1
                val fragment = view as BasePlayBackFragment
                fragment.updateRecordState(arg1, true, false)
                // On failure, every partially written recording file is deleted so it does not
                // show up later as a saved clip.
                for (i in controller.recordPaths.indices) {
                    val file = File(controller.recordPaths[i])
                    if (file.exists()) {
                        file.delete()
                    }
                }
                fragment.showToast2(context.getString(R.string.device_record_fail))
                fragment.setRecording(false)
            }

            4105 -> {
                val fragment = view as BasePlayBackFragment
                fragment.setRecording(false)
                for (i in controller.recordPaths.indices) {
                    val file = File(controller.recordPaths[i])
                    if (file.exists()) {
                        file.delete()
                    }
                }
                val result = msg.obj as String?
                if (result != null && result == "-1") {
                    fragment.showToast2(context.getString(R.string.toast_no_storage_permission))
                } else {
                    fragment.showToast2(context.getString(R.string.toast_start_record_fail))
                }
            }

            4147 -> {
                // The shared record list is cleared in place, and that same instance is passed to
                // both consumers.
                records.clear()
                val playbackView = view as PlaybackView
                (playbackView as BasePlayBackFragment).setAlarmRecords(records)
                playbackView.onListLoaded(1, records)
            }

            4149 -> {
                (view as BasePlayBackFragment).setVideoViewStatus(1)
                val json = msg.obj as String?
                try {
                    // The error code defaults to -1 when the field is missing. Only -17 shows a
                    // distinct tip, while -14 and every other code show the generic failure.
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
                val hour = playbackManager.hour
                val minute = playbackManager.minute
                val second = playbackManager.second
                playbackManager.callback.seekTo(0, hour, minute, second)
            }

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
        // This always returns false, so the message is never reported as consumed, even when it
        // was handled.
        return false
    }

    private fun handleFaceAddMessage(msg: Message): Boolean {
        val controller = owner as FaceAddPresenter
        val activity = controller.activity
        // Every face message is dropped once the activity is finishing or destroyed, so no UI call
        // below reaches a dead activity.
        if (activity.isFinishingOrDestroyed()) {
            return false
        }

        when (msg.what) {
            1 -> {
                // The payload map uses key 1 for the server response JSON and key 2 for the raw
                // camera frame bytes.
                val data = msg.obj as HashMap<Any, Any>
                val result = data[1] as String?
                val imgData = data[2] as ByteArray?

                if (controller.cameraInfo.cloudType == 2) {
                    return false
                }

                var resAk = ""
                var resSk = ""
                var resToken = ""
                var resEndpoint = ""
                var resBucket = ""

                // If the JSON fails to parse, the error is only printed. The credentials, endpoint
                // and bucket then stay as empty strings, and the upload is still attempted with
                // them.
                try {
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
                // The object key is common/faceImage/<userID>/<deviceID>/<currentMillis>.jpg. The
                // millisecond timestamp keeps repeated uploads from the same user and device under
                // separate keys.
                val faceKey: String = MiscUtils.appendLongString(
                    StringBuilder("common/faceImage/").append(userInfo.userID)
                        .append("/").append(cameraInfo.deviceID).append("/"),
                    curTime, ".jpg")

                val data1 = StorageManager.instance
                // The buffer is read as NV21 at a fixed 640x360, so imgData must be a frame of
                // exactly that size and format. The crop rectangle below uses the same bounds, so
                // the whole frame is encoded at quality 100.
                val newOpts = YuvImage(imgData, ImageFormat.NV21, 640,
                    360,
                    null)
                val baos = ByteArrayOutputStream()
                newOpts.compressToJpeg(Rect(0, 0, 640,
                    360), 100, baos)
                val compressData = baos.toByteArray()

                val put = PutObjectRequest(resBucket, faceKey, compressData)
                put.progressCallback = DialogCancelListener(29)
                // The upload runs asynchronously, and curTime is passed along with the request so
                // the completion callback receives the same timestamp that was used to build
                // faceKey.
                oss.asyncPutObject(put, OooOo00(controller, 6, curTime))
            }
            2, 4, 10 -> {
                activity.resetFaceView()
            }
            3 -> {
                activity.onFaceRecognized(msg.obj as String?)
            }
            5 -> {
                activity.dismissLoading()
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
        // This always returns false, even for handled messages.
        return false
    }

}
