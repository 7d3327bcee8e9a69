/*
 * Lets one object stand in for a dozen callback interfaces on behalf of another object, so device,
 * camera, scene, BLE and activity-result APIs can report to it. Each instance holds only a target
 * and an integer type. Most callback methods switch on the type, cast the target to the class that
 * case expects, and forward the result directly, through a Handler message, or by posting a
 * Runnable to the main thread. The type must match the target's class, because a mismatch only
 * shows up as a ClassCastException when a callback fires. Several methods ignore the type and
 * always assume one target class.
 */
package app.callback8

import android.os.Handler
import androidx.activity.result.ActivityResult
import app.result.ActivityResultListener
import app.ble.BleSessionManager
import app.ble.LoginCallback
import io.reactivex.ObservableEmitter
import app.callback.device.CompleteCallback
import app.callback.device.DeviceCallback
import app.callback.device.DeviceParamsCallback
import app.callback.device.ListResultCallback
import app.callback.device.ObjectCallback
import app.callback.device.ResultCallback
import app.callback.device.TokenCallback
import app.callback10.DataCallback
import app.callback11.AppManager
import app.callback11.CameraController
import app.callback11.DeviceManager
import app.callback11.DeviceParamCallback
import app.callback11.DeviceParamCallback2
import app.callback11.DeviceParamSetter
import app.callback11.ErrorCallback
import app.callback11.IndexedCallback
import app.callback11.IotQueryTask
import app.callback11.ParamSetCallback2
import app.callback11.ScheduleCallback
import app.callback11.SettingCallback
import app.callback11.UserRequestManager
import app.callback13.StringCallback
import app.callbacks.ResultFlagHandler
import app.callback10.ResultListener as OrderCallback
import app.core.GsonUtil
import app.core.JingleMsgDatabase
import app.device.CameraInfoUtils
import app.device.DeviceJsonParser
import app.device.JsonListParser
import app.device.FileLogger
import app.device.callbacks.JingleDeviceViewModel
import app.device.callbacks.UiActionRunnable
import app.devicesetup.adapter.CommonHelper
import app.dispatch4.ActionDispatcher
import app.dispatch5.MultiModeCallback
import app.dispatch6.CallbackAdapter2
import app.hunting.listener.DispatchTask
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import com.fenrofen.sdk.scene.bean.SceneBean as CommandRequest
import app.quabenia.ui.QuabeNiaDismissLoadingTask
import io.reactivex.ObservableOnSubscribe
import com.elvifen.module_add_device.view.ResultDispatcher
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback
import com.fenrofen.base.service.ConnectIPCService
import com.fenrofen.device.hunting.view.HuntDevInfoActivity
import com.fenrofen.device.hunting.view.HuntSoundSetActivity
import com.fenrofen.device.hunting.view.InncidentRecordActivity
import com.fenrofen.device.hunting.view.TimeSettingActivity
import com.fenrofen.device.quabenia.QuabeNiaPreviewActivity
import com.fenrofen.device.receptacle.entity.BrideRel
import com.fenrofen.device.receptacle.ui.BrideRelFragment
import com.fenrofen.module_map_google.fragemnt.ActionRunnable
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceJingleMsg
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.FenrofenDevice
import com.fenrofen.sdk.bean.NvrAddInfo
import com.dormelin.ppsplayer.CameraPlayerListener
import com.dormelin.utils.FenrofenExecutors
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import org.json.JSONException
import scene.task.SceneRepository

/**
 * Shared callback implementation; [type] selects which behaviour applies to [target].
 */
class CallbackAdapter(@JvmField val target: Any, @JvmField val type: Int) : ActivityResultListener,
    ObjectCallback, DeviceParamsCallback, ResultCallback, DataCallback, CompleteCallback, ObservableOnSubscribe<Any>, CameraPlayerListener, TokenCallback, ErrorCallback, StringCallback, DeviceCallback {
    private fun onIgnoredResult(code: Int, message: String?) {}

    /**
     * flagHandler is not kept, and the type is fixed at 15. No method names 15 as a case, so
     * PPFailureError and PPSuccessHandler fall to their else branches and log with this
     * CameraController's tag.
     */
    constructor(cameraController: CameraController, flagHandler: ResultFlagHandler) : this(cameraController, 15)

    /**
     * The error code is not forwarded in any branch. Types 2, 3, 4 and 7 show the message. Type 6
     * hands the message to a DispatchTask. Type 5 and every unlisted type signal the failure
     * without using the text.
     */
    override fun onError2(errorCode: Int, errorMsg: String?) {
        when (type) {
            2 -> {
                val jingleDeviceViewModel = target as JingleDeviceViewModel
                jingleDeviceViewModel.showMessage(errorMsg)
                return
            }

            3 -> {
                val activity = target as HuntDevInfoActivity
                activity.showToastMessage(errorMsg)
                return
            }

            4 -> {
                val activity = target as HuntSoundSetActivity
                activity.showToastMessage(errorMsg)
                return
            }

            // Message 2001 marks failure; onSuccess sends 2000 for the same type. Nothing is sent
            // when the activity has no handler or is finishing or destroyed.
            5 -> {
                val activity = target as InncidentRecordActivity
                if (activity.handler != null && !activity.isFinishingOrDestroyed()) {
                    activity.handler.sendEmptyMessage(2001)
                }
                return
            }

            // The DispatchTask built with 4 runs on the main thread, whichever thread reported the
            // error, and receives this adapter and the error text.
            6 -> {
                FenrofenExecutors.runOnMainThread(DispatchTask(4, this, errorMsg))
                return
            }

            7 -> {
                val activity = target as TimeSettingActivity
                activity.showToastMessage(errorMsg)
                return
            }

            else -> {
                // Every type not listed above lands here, so such a target must be a
                // QuabeNiaPreviewActivity. Failure passes 2 to the dismiss task, while success
                // (type 8) passes 3.
                val quabeNiaPreviewActivity = target as QuabeNiaPreviewActivity
                if (!quabeNiaPreviewActivity.isDestroyed()) {
                    quabeNiaPreviewActivity.runOnUiThread(
                        QuabeNiaDismissLoadingTask(
                            quabeNiaPreviewActivity,
                            2
                        )
                    )
                }
                return
            }
        }
    }

    /**
     * Ignores type and expects an AppManager whose source is the DeviceTokenCallback to report to.
     * The numeric code in the reply decides between calling unbindWirelessChime and reporting an
     * error.
     */
    override fun onName(response: String?) {
        val appManager = target as AppManager
        val deviceTokenCallback = appManager.source as DeviceTokenCallback
        // A reply that is not valid JSON, or that has no "code", yields -1, so it takes the
        // ordinary error path rather than the -25 path.
        val intOrDefault = try {
            SafeJsonObject(response, 0).optInt(
                "code",
                -1
            )
        } catch (e: JSONException) {
            e.printStackTrace()
            -1
        }
        // Code -25 calls the wireless-chime unbind with the index, tag and DeviceManager held by
        // the AppManager. For example, {"code":-25} unbinds, while {"code":0} reaches the error
        // call below.
        if (intOrDefault == -25) {
            val userRequestManager = appManager.buffer as UserRequestManager
            userRequestManager.unbindWirelessChime(
                appManager.index,
                appManager.tag as String,
                appManager.mode as DeviceManager,
                deviceTokenCallback
            )
            return
        }
        // Every other code reports -1, with the whole raw response as the message.
        deviceTokenCallback.onError(-1, response!!)
    }

    /**
     * Type 0 swallows the failure. Type 11 forwards it with the numeric code converted to a
     * string. Every other type hands it to the ListResultCallback of an IotQueryTask target.
     */
    override fun onFailure(code: Int, message: String?) {
        when (type) {
            0 -> {}
            11 -> {
                val orderCallback = target as OrderCallback
                orderCallback.onError7(code.toString(), message)
            }

            else -> {
                val iotQueryTask = target as IotQueryTask
                val listResultCallback = iotQueryTask.callback as ListResultCallback
                listResultCallback.onFailure(code, message)
                return
            }
        }
    }

    override fun onSuccess(message: String?) {
        when (type) {
            // Type 14 turns a JSON array string into NvrAddInfo objects for the IotQueryTask's
            // ListResultCallback.
            14 -> {
                val listener = (target as IotQueryTask).callback as ListResultCallback
                val arrayList = ArrayList<NvrAddInfo>()
                // A JSONException stops parsing but the collected items are still delivered. A bad
                // string therefore yields an empty or partial list, never a failure callback.
                try {
                    val array = SafeJsonArray(message, 0)
                    if (array.length() > 0) {
                        for (i in 0 until array.length()) {
                            val nvrAddInfo =
                                JsonListParser.parseNvrAddInfo(array.get(i).toString())
                            // Elements for which the parser returns null are skipped. Three
                            // elements with one null result deliver a list of two.
                            if (nvrAddInfo != null) {
                                arrayList.add(nvrAddInfo)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                listener.onSuccess(arrayList)
                return
            }

            else -> {
                // Any other type treats success the way onName treats code -25: it unbinds the
                // wireless chime with the AppManager's index, tag, DeviceManager and token
                // callback, and never reads the message.
                val appManager = target as AppManager
                val deviceTokenCallback = appManager.source as DeviceTokenCallback
                val userRequestManager = appManager.buffer as UserRequestManager
                userRequestManager.unbindWirelessChime(
                    appManager.index,
                    appManager.tag as String,
                    appManager.mode as DeviceManager,
                    deviceTokenCallback
                )
                return
            }
        }
    }

    /**
     * Type 2 chooses which DeviceJingleMsg the JingleDeviceViewModel publishes. Every other type
     * treats the object as a scene request.
     */
    override fun onData(obj: Any?) {
        when (type) {
            2 -> {
                val deviceJingleMsg = obj as DeviceJingleMsg?
                val jingleDeviceViewModel = target as JingleDeviceViewModel
                var deviceJingleMsg2 = deviceJingleMsg
                // With no received message, the latest stored message for the view model's device
                // is published. That is null when nothing is stored.
                if (deviceJingleMsg == null) {
                    val latestMsg = JingleMsgDatabase.getLatestMsg(
                        jingleDeviceViewModel.jingleDevice.getDeviceID()
                    )
                    deviceJingleMsg2 = latestMsg ?: null
                } else {
                    val latestMsg =
                        JingleMsgDatabase.getLatestMsg(jingleDeviceViewModel.jingleDevice.getDeviceID())
                    if (latestMsg != null) {
                        val devLocalTime = deviceJingleMsg.devLocalTime
                        var date: Date? = null
                        // Both times are parsed as yyyy-MM-dd HH:mm:ss in the default locale. Any
                        // parse failure, including a null string, leaves that date null instead of
                        // throwing.
                        date = try {
                            val format = SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss",
                                Locale.getDefault()
                            ).parse(devLocalTime)
                            format
                        } catch (unused: Exception) {
                            null
                        }
                        val devLocalTime2 = latestMsg.devLocalTime
                        val date2 = try {
                            SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss",
                                Locale.getDefault()
                            ).parse(devLocalTime2)
                        } catch (unused2: Exception) {
                            null
                        }
                        // The stored message wins unless the received one is strictly newer
                        val z =
                            if (date != null && date2 != null) date.compareTo(date2) <= 0 else date == null
                        // Case by case: when both times parse, a received 12:00:01 against a
                        // stored 12:00:00 gives compareTo 1 and keeps the received message, while
                        // equal times keep the stored one. An unparseable received time keeps the
                        // stored message. A valid received time with an unparseable stored time
                        // keeps the received one.
                        if (z) {
                            deviceJingleMsg2 = latestMsg
                        }
                    }
                }
                // bindResult receives the chosen message; it is null only when nothing was
                // received and nothing is stored.
                jingleDeviceViewModel.bindResult.postValue(deviceJingleMsg2)
                return
            }

            else -> {
                // The object must be a SceneBean. Its id drives a scene data fetch, and the result
                // goes to an ActionDispatcher built with 17, the CallbackAdapter2 target and the
                // original request, so the request travels with the fetched data.
                val requestBase = obj as CommandRequest
                val id = requestBase.id
                SceneRepository.fetchSceneData(
                    id,
                    ActionDispatcher(
                        17,
                        target as CallbackAdapter2,
                        requestBase
                    )
                )
                return
            }
        }
    }

    /**
     * Ignores type and forwards both strings unchanged to a CallbackAdapter2 target.
     */
    override fun onError6(errorCode: String, errorMsg: String) {
        (target as CallbackAdapter2).onError6(errorCode, errorMsg)
    }

    /**
     * A null DeviceParams is ignored in every branch. A non-null value is logged as JSON under the
     * PrtpDeviceController tag before it reaches the activity.
     */
    override fun onDeviceParams(deviceParams: DeviceParams?) {
        when (type) {
            3 -> {
                val activity = target as HuntDevInfoActivity
                if (deviceParams != null && activity.handler != null) {
                    FileLogger.logWarn(
                        "PrtpDeviceController",
                        GsonUtil.toJson(deviceParams)
                    )
                    // Type 3 does not store the parameters on the activity; they travel inside the
                    // ActionRunnable built with 29, which the activity's handler runs. With a null
                    // handler nothing is logged or posted.
                    activity.handler
                        .post(ActionRunnable(29, this, deviceParams))
                }
                return
            }

            // Type 4 stores the parameters before sending message 100, so they are already set
            // when the handler processes it. A null handler only skips the message.
            4 -> {
                val activity = target as HuntSoundSetActivity
                if (deviceParams != null) {
                    activity.deviceParams = deviceParams
                    FileLogger.logWarn(
                        "PrtpDeviceController",
                        GsonUtil.toJson(deviceParams)
                    )
                    val handler: Handler? = activity.handler
                    if (handler != null) {
                        handler.sendEmptyMessage(100)
                    }
                }
                return
            }

            else -> {
                // Other types expect a TimeSettingActivity and use its handler29. Unlike type 4, a
                // missing handler means the parameters are not stored either.
                val activity = target as TimeSettingActivity
                if (deviceParams != null && activity.handler29 != null) {
                    activity.deviceParams = deviceParams
                    FileLogger.logWarn(
                        "PrtpDeviceController",
                        GsonUtil.toJson(deviceParams)
                    )
                    val handler: Handler? = activity.handler29
                    if (handler != null) {
                        handler.sendEmptyMessage(100)
                    }
                }
                return
            }
        }
    }

    /**
     * Runs when the Observable is subscribed. It sends request 256 with no payload through the
     * BleSessionManager target, passing the subscriber's emitter inside a LoginCallback built with
     * 0.
     */
    override fun subscribe(responseCallback: ObservableEmitter<Any>) {
        (target as BleSessionManager).sendRequest(
            256,
            null,
            LoginCallback(
                responseCallback,
                0
            )
        )
    }

    /**
     * Ignores type. Adds the devices reported for fenrofenDevice to the ConnectIPCService target's
     * list, then looks for entries that match the service's deviceId.
     */
    override fun onDevice(fenrofenDevice: FenrofenDevice?) {
        val connectIPCService = target as ConnectIPCService
        // The list is created on first use, so a service that has no list yet starts from an empty
        // one rather than null.
        if (connectIPCService.deviceList == null) {
            connectIPCService.deviceList = ArrayList<Any?>()
        }
        val cameraList = connectIPCService.deviceList
        CameraInfoUtils.addAllDevicesTo(cameraList, fenrofenDevice)
        val it = connectIPCService.deviceList.iterator()
        // Every entry is cast to CameraInfo, including entries added earlier. The loop does not
        // stop at the first match, so each matching entry sets isHandled and runs its own
        // MultiModeCallback task built with 11 and false.
        while (it.hasNext()) {
            val baseDeviceInfo = it.next() as CameraInfo
            // A match needs both IDs to be non-null and equal. With a null service deviceId
            // nothing runs and isHandled keeps its value.
            if (baseDeviceInfo.deviceID != null && baseDeviceInfo.deviceID == connectIPCService.deviceId && connectIPCService.deviceId != null) {
                connectIPCService.isHandled = true
                DeviceManager.getInstance()
                    .deviceController.runTask(
                        MultiModeCallback(
                            11,
                            connectIPCService,
                            baseDeviceInfo,
                            false
                        )
                    )
            }
        }
    }

    /**
     * Type 13 passes the text to a StringCallback target's onName. Other types, such as 15 from
     * the secondary constructor, only log the failure with the CameraController's tag.
     */
    override fun PPFailureError(s: String?) {
        when (type) {
            13 -> {
                val stringCallback = target as StringCallback
                stringCallback.onName(s)
                return
            }

            else -> {
                val cameraController = target as CameraController
                CommonHelper.sendConcat(
                    "--->stopPlaybackSDCard--failed: ", s, cameraController.tag
                )
                return
            }
        }
    }

    /**
     * Mirrors PPFailureError: type 13 forwards success to the StringCallback target, and any other
     * type logs it with the CameraController's tag.
     */
    override fun PPSuccessHandler(s: String?) {
        when (type) {
            13 -> {
                val stringCallback = target as StringCallback
                stringCallback.onSuccess(s)
                return
            }

            else -> {
                val cameraController = target as CameraController
                CommonHelper.sendConcat(
                    "--->stopPlaybackSDCard--success: ", s, cameraController.tag
                )
                return
            }
        }
    }

    /**
     * Ignores type and expects a BrideRelFragment target.
     */
    override fun onActivityResult(obj: Any?) {
        val activityResult = obj as ActivityResult
        val fragment = target as BrideRelFragment
        // Only RESULT_OK (-1) with a BrideRel under "data" adds a timer; cancelled or empty
        // results leave the list unchanged.
        if (activityResult.resultCode == -1) {
            val data = activityResult.data
            if (data != null) {
                val parcelableExtra = data.getParcelableExtra<BrideRel?>("data")
                if (parcelableExtra != null) {
                    if (fragment.timerList == null) {
                        fragment.timerList = ArrayList()
                    }
                    // The new BrideRel is appended and refreshData is called, so a fragment with
                    // no list ends with a one-item list.
                    fragment.timerList!!.add(parcelableExtra)
                    fragment.refreshData()
                }
            }
        }
    }

    /**
     * Every target receives -1 as the code alongside the message. Types 16 to 28 select the target
     * interface, and any other type falls back to DeviceParamCallback, the same as type 27.
     */
    override fun onError(s: String?) {
        when (type) {
            16 -> {
                val settingCallback = target as SettingCallback
                settingCallback.onError(-1, s)
                return
            }

            18 -> {
                val resultDispatcher = target as ResultDispatcher
                resultDispatcher.onError(-1, s)
                return
            }

            19 -> {
                val deviceParamCallback2 = target as DeviceParamCallback2
                deviceParamCallback2.onError(-1, s)
                return
            }

            20 -> {
                val paramSetCallback2 = target as ParamSetCallback2
                paramSetCallback2.onError(-1, s)
                return
            }

            21 -> {
                val scheduleCallback = target as ScheduleCallback
                scheduleCallback.onError(-1, s)
                return
            }

            // Types 20 and 22 reach the same ParamSetCallback2 call. Likewise 16 and 26 both go to
            // SettingCallback, and 19 and 28 both go to DeviceParamCallback2.
            22 -> {
                val paramSetCallback2 = target as ParamSetCallback2
                paramSetCallback2.onError(-1, s)
                return
            }

            23 -> {
                val indexedCallback = target as IndexedCallback
                indexedCallback.onError(-1, s)
                return
            }

            24 -> {
                val deviceParamSetter = target as DeviceParamSetter
                deviceParamSetter.onError(-1, s)
                return
            }

            25 -> {
                val deviceTokenCallback = target as DeviceTokenCallback
                deviceTokenCallback.onError(-1, s!!)
                return
            }

            26 -> {
                val settingCallback = target as SettingCallback
                settingCallback.onError(-1, s)
                return
            }

            27 -> {
                val deviceParamCallback = target as DeviceParamCallback
                deviceParamCallback.onError(-1, s)
                return
            }

            28 -> {
                val deviceParamCallback2 = target as DeviceParamCallback2
                deviceParamCallback2.onError(-1, s)
                return
            }

            else -> {
                val deviceParamCallback = target as DeviceParamCallback
                deviceParamCallback.onError(-1, s)
                return
            }
        }
    }

    /**
     * Completion without data. Types 5, 6 and 8 mirror their onError2 counterparts.
     */
    override fun onSuccess() {
        when (type) {
            // Sends message 2000, the success partner of the 2001 that onError2 sends, under the
            // same handler and lifecycle checks.
            5 -> {
                val activity = target as InncidentRecordActivity
                if (activity.handler != null && !activity.isFinishingOrDestroyed()) {
                    activity.handler.sendEmptyMessage(2000)
                }
                return
            }

            // Runs a UiActionRunnable built with this adapter and 6 on the main thread. The
            // failure path for type 6 uses a DispatchTask instead.
            6 -> {
                FenrofenExecutors.runOnMainThread(UiActionRunnable(this, 6))
                return
            }

            // Passes 3 to the dismiss task, where the failure path passes 2, and does nothing once
            // the activity is destroyed.
            8 -> {
                val quabeNiaPreviewActivity = target as QuabeNiaPreviewActivity
                if (!quabeNiaPreviewActivity.isDestroyed()) {
                    quabeNiaPreviewActivity.runOnUiThread(
                        QuabeNiaDismissLoadingTask(
                            quabeNiaPreviewActivity,
                            3
                        )
                    )
                }
                return
            }

            else -> {
                // Other types report success to the ResultListener imported as OrderCallback. Type
                // 11's failures reach that same target through onFailure.
                val orderCallback = target as OrderCallback
                orderCallback.onSuccess()
                return
            }
        }
    }
}
