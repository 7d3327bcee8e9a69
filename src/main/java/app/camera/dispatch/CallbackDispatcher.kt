/*
 * Routes callbacks from many sources (device SDK, playback player, HTTP client, BLE notify,
 * reactive subscription) to the object each one serves, through a single adapter class. Every
 * callback method switches on the fixed `type` chosen at construction and casts `target` to what
 * that branch expects, so a call with a type/target pairing the branch does not expect ends in a
 * cast exception. Most results are not acted on here but handed to the UI thread, either as
 * handler message codes, as tasks run through `FenrofenExecutors.runOnMainThread` or view/activity
 * posting, or as forwarded calls on another callback. `target` is mutable while `type` never
 * changes after construction.
 */
package app.camera.dispatch

import android.os.Bundle
import android.os.Handler
import android.os.Message

import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ChimeSongCallback
import com.elvifen.module_add_device.view.ResultDispatcher
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback
import com.kongzue.dialogx.util.views.ProgressView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.MqttCustomMessageChatBean
import com.fenrofen.base.view.widget.LongPressRunnable
import com.fenrofen.device.hunting.view.HuntCameraSettingActivity
import com.fenrofen.device.hunting.view.HuntPlayBackActivity
import com.fenrofen.device.hunting.view.HuntSdCardActivity
import com.fenrofen.device.hunting.view.HuntTimeLapseActivity
import com.fenrofen.device.hunting.view.MonitorTimeActivity
import com.fenrofen.sdk.bean.CustomerInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.NewDeviceBindingInfo
import com.fenrofen.sdk.bean.SDCardInfo
import com.dormelin.ppsplayer.CameraPlayerListener
import com.dormelin.ppsplayer.PrtpCameraPlayer
import com.dormelin.utils.FenrofenExecutors

import app.ble.BleNotifyHandler as NotifyCallback
import io.reactivex.ObservableEmitter
import app.dispatch4.ActionDispatcher as BleNotifyTask
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback as AntiJammingCallback
import app.callback.CameraPlayerHolder
import app.callback.device.DeviceParamsCallback as LoadCallback
import app.dispatch6.ChimeRingCallback
import app.devicecontrol.ConnectHelper
import app.core.GsonUtil
import app.callback11.DeviceParamCallback2 as ActivityErrorCallback
import app.callback11.SettingCallback as DayNightModeCallback
import app.callback11.DeviceManager
import app.callback11.UserRequestManager as DeviceTokenFetcher
import app.callback11.ErrorCallback
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback as FamilyJoinCallback
import app.callback11.ParamSetCallback2
import app.callback11.CameraController as PlaybackController
import app.callback11.StringResultTask as SettingTask
import app.device.upgrade.CallbackDispatcher as AiProjectClickListener
import app.json.SafeJsonObject as JsonHelper
import app.callback10.ResultListener
import app.device.FileLogger
import app.devicesetup.adapter.CommonHelper as LogUtils
import app.quabenia.ui.QuabeNiaPreviewViewModel as CommandRequest
import app.quabenia.ui.QuabeNiaViewModel as DeviceBindWatcher
import app.fenrofen.http.NetworkClient
import app.fenrofen.http.ResponseData
import app.device.callbacks.UiActionRunnable as PlaybackToolHelper
import io.reactivex.ObservableOnSubscribe
import app.callback.device.ObjectCallback as RequestCallback
import app.callback10.DataCallback as ResultCallback
import app.customer.FragmentHolder
import app.callback10.DataCallback as ActivityCallback
import app.dispatch6.SleepTimePlanPresenter as SleepPlanHolder
import app.hunting.listener.DispatchTask as UiCallbackTask
import app.tasks.ResultDispatcherTask
import app.callback13.StringCallback
import app.adddevice.TaskDispatcher as UiRefreshTask
import app.util.CommonUtils as AppUtils
import app.util.CommonUtils3 as RouterUtils

import java.util.Collections

import org.json.JSONException

/**
 * Shared adapter for many callback interfaces: [type] selects which branch handles a callback,
 * [target] holds the object that branch works on. The provider and listener-registration members
 * and onData's types 14 and others, which no type the app constructs uses, stand in the second copy
 * under src/main/java-extra.
 */
class CallbackDispatcher(
    @JvmField var target: Any?,
    @JvmField val type: Int
) :
    RequestCallback,
    LoadCallback,
    CameraPlayerHolder,
    StringCallback,
    AntiJammingCallback,
    ResultListener,
    ObservableOnSubscribe<Any>,
    CameraPlayerListener,
    ErrorCallback,
    NetworkClient,
    app.callback.device.ResultCallback {

    /**
     * Builds an adapter with no target and type 2, which no branch names, so every type-switched
     * method takes its else branch.
     */
    constructor() : this(null, type = 2)

    /**
     * Each branch reports a fixed code of -1 whatever the source said; types 24, 25 and 26 behave
     * identically, and any type not listed is treated as a chime song callback.
     */
    override fun onError(msg: String?) {
        when (this.type) {
            20 -> {
                (target as ActivityErrorCallback).onError(-1, msg)
            }
            22 -> {
                (target as DeviceTokenCallback).onError(-1, msg ?: "")
            }
            23 -> {
                (target as ResultDispatcher).onError(-1, msg)
            }
            24 -> {
                (target as ParamSetCallback2).onError(-1, msg)
            }
            25 -> {
                (target as ParamSetCallback2).onError(-1, msg)
            }
            26 -> {
                (target as ParamSetCallback2).onError(-1, msg)
            }
            28 -> {
                (target as DayNightModeCallback).onError(-1, msg)
            }
            else -> {
                (target as ChimeSongCallback).onError(-1, msg)
            }
        }
    }

    /**
     * Type 5 relays SD card format progress to the SD card screen; every other type stores fresh
     * parameters on the camera settings screen.
     */
    override fun onDeviceParams(params: DeviceParams?) {
        when (this.type) {
            5 -> {
                val sdcardActivity = target as FragmentHolder
                val handler = sdcardActivity.handler as Handler?
                if (params != null && handler != null && !(sdcardActivity.activity as HuntSdCardActivity).isFinishingOrDestroyed()) {
                    FileLogger.logDebug(
                        "PrtpDeviceController",
                        "get format progress success=" + params.sdFormatProgress + " status=" + params.sdStatus
                    )
                    (sdcardActivity.sdCardInfo as SDCardInfo).sdStatus = params.sdStatus
                    // `Message.obtain` takes a message from the platform pool; the progress value
                    // travels in `obj` under code 2005.
                    val message = Message.obtain()
                    message.what = 2005
                    message.obj = params.sdFormatProgress
                    handler.sendMessage(message)
                }
            }
            else -> {
                val setting = target as HuntCameraSettingActivity
                if (params != null) {
                    // With no battery icon view, the params are dropped entirely and neither the
                    // activity nor the shared DeviceManager is updated.
                    if (setting.batteryIcon != null) {
                        setting.deviceParams = params
                        // The activity and the DeviceManager singleton end up holding the same
                        // params object.
                        DeviceManager.getInstance().deviceParams = setting.deviceParams
                        FileLogger.logDebug(
                            "PrtpDeviceController",
                            GsonUtil.toJson(setting.deviceParams)
                        )
                        // Posting on the icon view runs the refresh task (code 24) on the UI
                        // thread, since this callback may arrive on another thread.
                        setting.batteryIcon.post(UiRefreshTask(this, 24))
                    }
                }
            }
        }
    }

    /**
     * Type 8 ignores success; types 9 and 13 show the same success toast through different owners;
     * type 10 hops to the main thread.
     */
    override fun onSuccess() {
        when (this.type) {
            8 -> {
            }
            9 -> {
                val setting2 = target as MonitorTimeActivity
                setting2.showToastMessage(setting2.getString(R.string.toast_set_success))
            }
            10 -> {
                FenrofenExecutors.runOnMainThread(PlaybackToolHelper(this, 11))
            }
            13 -> {
                val setting3 = target as SleepPlanHolder
                (setting3.activity as BaseActivity).showToast(R.string.toast_set_success)
            }
            // Types 18 and the else branch cast to aliases of the same interface, so both simply
            // forward the success.
            18 -> {
                (target as AntiJammingCallback).onSuccess()
            }
            else -> {
                (target as FamilyJoinCallback).onSuccess()
            }
        }
    }

    /**
     * Types 4 and 11 swallow failures; types 6, 8 and 9 show the message as a toast on their
     * screen.
     */
    override fun onFailed(code: Int, msg: String?) {
        when (this.type) {
            4 -> {
            }
            5 -> {
                val sdcardActivity = target as FragmentHolder
                val handler = sdcardActivity.handler as Handler?
                if (handler != null && !(sdcardActivity.activity as HuntSdCardActivity).isFinishingOrDestroyed()) {
                    LogUtils.logConcat("get format progress error=", msg, "PrtpDeviceController")
                    // With retryCount starting at 0, failures at counts 0 to 3 each schedule a new
                    // attempt, so the fifth consecutive failure sends 2006 instead.
                    if (sdcardActivity.retryCount > 3) {
                        handler.sendEmptyMessage(2006)
                    } else {
                        // The retry runs one second later with code 29; the counter is raised now,
                        // before that runnable executes.
                        handler.postDelayed(
                            LongPressRunnable(
                                this,
                                29
                            ), 1000L
                        )
                        sdcardActivity.retryCount = sdcardActivity.retryCount + 1
                    }
                }
            }
            6 -> {
                (target as HuntCameraSettingActivity).showToastMessage(msg)
            }
            8 -> {
                (target as HuntTimeLapseActivity).showToastMessage(msg)
            }
            9 -> {
                (target as MonitorTimeActivity).showToastMessage(msg)
            }
            10 -> {
                // The failure message is carried into the main-thread task built with code 9.
                FenrofenExecutors.runOnMainThread(
                    UiCallbackTask(
                        9,
                        this,
                        msg
                    )
                )
            }
            18 -> {
                (target as AntiJammingCallback).onFailed(code, msg)
            }
            11 -> {
            }
            else -> {
                (target as FamilyJoinCallback).onFailed(code, msg)
            }
        }
    }

    // A device-params request's failure takes the same path as onFailed.
    override fun onError2(code: Int, message: String?) {
        // Delegating keeps both failure entry points using one type switch, including the retry
        // logic of type 5.
        onFailed(code, message)
    }

    /**
     * Not part of any interface here; the numeric code is turned into a string because the
     * receiving `onError6` takes strings, and both branches cast to aliases of the same callback
     * type.
     */
    fun onRequestFailed(code: Int, errorMessage: String) {
        when (this.type) {
            14 -> {
                (target as ResultCallback).onError6(code.toString(), errorMessage)
            }
            else -> {
                (target as ActivityCallback).onError6(code.toString(), errorMessage)
            }
        }
    }

    /**
     * Reports a failure: type 7 for playback, type 12 for the preview view model, and any other
     * type for a chime token request.
     */
    override fun onName(errorMsg: String?) {
        when (this.type) {
            7 -> {
                val playBack = target as HuntPlayBackActivity
                FileLogger.logDebug("HuntPlayBackActivity", "播放失败")
                playBack.runOnUiThread(PlaybackToolHelper(this, 2))
            }
            12 -> {
                val request = target as CommandRequest
                val handler = request.mainHandler
                if (!request.destroyed) {
                    // Two message codes are sent in order, 4103 then 4113, and only while the view
                    // model is not destroyed.
                    handler.sendEmptyMessage(4103)
                    handler.sendEmptyMessage(4113)
                }
            }
            else -> {
                val connect = target as ConnectHelper
                val listener = connect.strokeColor as DeviceTokenCallback
                // The error text is read as JSON; a missing "code" field or text that is not JSON
                // both give -1, so `{"code":-25}` triggers another bind request while `{"code":5}`
                // or plain text reaches the listener.
                val errorCode = try {
                    JsonHelper(errorMsg, 0).optInt("code", -1)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    -1
                }
                // -25: request the token again with the same arguments
                if (errorCode == -25) {
                    (connect.session as DeviceTokenFetcher).bindWirelessChime(
                        connect.pendingId,
                        connect.textColor as String?,
                        connect.idMap as DeviceManager?,
                        listener
                    )
                } else {
                    // A null error text is passed on as an empty string.
                    listener.onError(-1, errorMsg ?: "")
                }
            }
        }
    }

    /**
     * Success counterpart of onName with the same type split; the else branch starts the chime
     * bind request using the fields stored on the helper.
     */
    override fun onSuccess(successMsg: String?) {
        when (this.type) {
            7 -> {
                val playBack2 = target as HuntPlayBackActivity
                // Without a handler on the playback screen, the whole success path, including the
                // mute call, is skipped.
                if (playBack2.mHandler != null) {
                    DeviceManager.getInstance().cameraController
                        .setMute(1, false)
                    val controller: PlaybackController = DeviceManager.getInstance().cameraController
                    val player: PrtpCameraPlayer? = controller.cameraPlayer
                    val duration: Long
                    // When no player exists, the recorded duration falls back to 0.
                    if (player == null) {
                        FileLogger.logDebug(controller.tag, "--->stopPlayback--CameraPlayer is null")
                        duration = 0L
                    } else {
                        duration = player.curPlaybackDuration
                    }
                    // The Long duration is truncated to Int when stored as the last playback time.
                    playBack2.lastTime = duration.toInt()
                    FileLogger.logDebug(
                        "HuntPlayBackActivity",
                        "播放成功   时间长短：" + playBack2.lastTime
                    )
                    val message = Message.obtain()
                    message.what = 100
                    // Code 100 is sent to the playback screen's handler after the duration has
                    // been stored.
                    playBack2.mHandler.sendMessage(message)
                }
            }
            12 -> {
                val request2 = target as CommandRequest
                if (!request2.destroyed) {
                    // Sent only while the view model is not destroyed, like the failure codes in
                    // onName.
                    request2.mainHandler.sendEmptyMessage(4112)
                }
            }
            else -> {
                val connect2 = target as ConnectHelper
                (connect2.session as DeviceTokenFetcher).bindWirelessChime(
                    connect2.pendingId,
                    connect2.textColor as String?,
                    connect2.idMap as DeviceManager?,
                    connect2.strokeColor as DeviceTokenCallback?
                )
            }
        }
    }

    override fun onResponse(result: ResponseData) {
        // This method ignores `type` and always treats target as a chime ring callback.
        val callback = target as ChimeRingCallback
        val code = result.resultCode
        // 1001 is the only result code treated as success; any other code is passed to onError2
        // with its message.
        if (code == 1001) {
            callback.onSuccess()
        } else {
            callback.onError2(code, result.message)
        }
    }


    override fun PPFailureError(msg: String?) {
        // Both player outcomes run the same task class on the main thread; the last argument is 1
        // for failure and 0 for success, with the message passed unchanged.
        FenrofenExecutors.runOnMainThread(SettingTask(this, msg, 1))
    }

    override fun PPSuccessHandler(msg: String?) {
        FenrofenExecutors.runOnMainThread(SettingTask(this, msg, 0))
    }

    override fun onProgress(progress: Float) {
        val progressView = target as ProgressView
        progressView.progress(progress)
        // `invalidate` asks the view to redraw with the new progress value.
        progressView.invalidate()
    }

    /**
     * Creates a type 4 adapter whose target is the dialog, which onData's type 4 branch reads back
     * to reach the hosting activity.
     */
    constructor(dialog: AiProjectClickListener, id: MqttCustomMessageChatBean) :
        this((dialog as Any), 4)

    override fun onError7(code: String?, error: String?) {
        // Both arguments are ignored; the user sees only the generic failure toast.
        val holder = target as SleepPlanHolder
        (holder.activity as BaseActivity).showToast(R.string.toast_fail)
    }

    /**
     * Bridges BLE notifications into an Observable: target pairs the notify handler with the
     * device to listen on.
     */
    override fun subscribe(listener: ObservableEmitter<Any>) {
        val task = target as BleNotifyTask
        val callback = task.first as NotifyCallback
        // The emitter is attached before registration so the handler has somewhere to send values
        // as soon as notifications start.
        callback.callback = listener
        // The service and characteristic UUIDs are fixed strings, so every subscription listens on
        // the same characteristic.
        BleManager.getInstance()
            .notify(
                task.second as BleDevice,
                "00005656-0000-1000-8000-00805f9b34fb",
                "00005657-0000-1000-8000-00805f9b34fb",
                callback
            )
    }

    override fun onData(data: Any?) {
        when (this.type) {
            // The scene add's relay (SceneEditClickListener): the created scene goes on to the
            // answer, as its failure does in onRequestFailed.
            14 -> (target as ResultCallback).onData(data)
            4 -> {
                val info = data as CustomerInfo
                val dialog = target as AiProjectClickListener
                // A null or empty customer id means nothing is opened.
                if (info.customerId != null && !info.customerId.isEmpty()) {
                    // The bundle carries the customer service URL, title and display flags
                    // expected by the web view route.
                    val bundle = Bundle().apply {
                        putString(
                            "WEBVIEW_FILENAME",
                            AppUtils.buildCustomerServiceUrl(
                                dialog.target as BaseActivity,
                                info.woNo,
                                info.customerId,
                                info.isMqtt
                            )
                        )
                        putString("WEBVIEW_TITLE", (dialog.target as BaseActivity).getString(R.string.com_customer_service))
                        putInt("WEBVIEW_TYPE", 1)
                        putInt("WEBVIEW_SHOW_TYPE", 100)
                        // `Integer.valueOf` converts the cloud type to a boxed int before it is
                        // stored.
                        putInt("KEY_CUS_CLOUDTYPE", Integer.valueOf(info.cloudType))
                    }
                    // Navigation happens only after the bundle is fully built.
                    RouterUtils.navigateWithBundle(bundle, "/app/activity/webview")
                }
            }
            11 -> {
                val result = data as NewDeviceBindingInfo?
                val watcher = target as DeviceBindWatcher
                // only serial numbers not yet known to the watcher are handed on
                val snNums = if (result == null || result.bindSnNums == null || result.bindSnNums.isEmpty()) {
                    // A null result, a null list or an empty list all yield an empty list, so
                    // nothing is posted.
                    Collections.emptyList<String>()
                } else if (watcher.timerList == null) {
                    // Without a timer list, the incoming list itself is handed on unfiltered.
                    result.bindSnNums!!
                } else {
                    // For example, incoming ["A","B","C","C"] with timerList ["B"] gives
                    // ["A","C","C"].
                    val list = mutableListOf<String>()
                    for (str in result.bindSnNums!!) {
                        // Duplicates within bindSnNums itself are kept; only entries already in
                        // watcher.timerList are dropped.
                        if (!watcher.timerList!!.contains(str)) {
                            list.add(str)
                        }
                    }
                    list
                }
                // Only a non-empty list is posted, as task code 17 together with the watcher.
                if (snNums.isNotEmpty()) {
                    DeviceManager.getInstance()
                        .post(ResultDispatcherTask(17, watcher, snNums))
                }
            }
        }
    }

    private fun onIgnoredError(code: Int, msg: String?) {}

    private fun onIgnoredFailure(code: Int, msg: String?) {}

    private fun onIgnoredComplete() {}
}
