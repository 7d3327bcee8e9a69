/*
 * Routes the outcome of one text request to a target object picked by an integer type code. The
 * constructor stores the target and the code, and onSuccess and onError5 each switch on that code.
 * Each branch casts the target to the type that code expects, then either forwards the call or
 * parses the JSON reply into values for it. Type 7 differs from the rest: both of its paths end in
 * handleToken, which opens a native BLE session from a device token and may request a larger MTU.
 * The code and the target must match, because every branch casts without checking.
 */
package com.elvifen.module_add_device.view.chime

import android.text.TextUtils
import app.adddevice.AddDeviceNavigator
import app.ble.BleSessionManager
import app.ble.MtuCallback
import app.callback.device.NameCodeCallback as ErrorMessageCallback
import app.callback.device.TextCallback
import app.callback.device.PositionCallback
import app.callback.device.RefreshCallback
import app.callback.device.StateCallback
import app.callback.device.StringResultCallback
import app.callback.device.StringCallback
import app.callback11.CallbackDispatcher6
import app.callback11.DeviceCallbackDispatcher
import app.callback11.MultiCallbackAdapter
import app.device.DeviceJsonParser
import app.device.JsonListParser
import app.device.FileLogger
import app.core.BleLogger
import app.core.GsonUtil
import app.customer.CustomerRecordHolder
import app.hunting.listener.scheduleOnce
import app.dispatch.CameraTask
import dispatch6.EnableCallback as ActivityTask
import app.json.SafeJsonObject
import app.nvr.settings.NvrRefreshTimerTask
import app.nvr.settings.NvrController as WatchPositionViewModel
import app.pay.wechat.ActionCallback
import app.device.callbacks.JingleDeviceViewModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus
import com.fenrofen.ble.MrNativeBle
import com.fenrofen.sdk.bean.NvrConnectableInfo
import com.fenrofen.sdk.bean.RefreshInfo
import com.fenrofen.sdk.ble.FenrofenBleDevice
import com.dormelin.weeye.view.activity.message.ServicePlanCallback
import com.dormelin.weeye.view.activity.setting.DeviceInfoCallback2
import com.dormelin.weeye.view.activity.setting.PirTestCallback3
import com.dormelin.weeye.view.activity.setting.SettingDataCallback
import com.dormelin.weeye.view.activity.setting.SettingModeCallback
import com.dormelin.weeye.view.fragment.DeviceParamUpdateCallback
import com.dormelin.weeye.view.fragment.ValviViaCallback
import java.util.Timer
import java.util.concurrent.TimeUnit
import org.json.JSONException
import helpers.ObjectHelper
import io.reactivex.ObservableEmitter
import subscribers.EventSubscriber
import provider.SchedulerProvider
import io.reactivex.Observable

/**
 * 按回调类型 (cbType) 把结果分发给目标对象
 */
class DeviceTokenCallback(outer: Any, anonymousObjectType: Int) :
    TextCallback {
    /**
     * Receives results; its real type depends on cbType. Each branch casts it directly, so a
     * mismatched pair fails with ClassCastException when the callback fires, not at construction.
     */
    @JvmField
    val dummyPtr: Any = outer
    /**
     * Selects the branch in both onSuccess and onError5. Values 6, 10 and anything outside 0–28
     * fall to the position parser on success and do nothing on error.
     */
    @JvmField
    val cbType: Int = anonymousObjectType

    /**
     * Branches read data as JSON only where they need fields from it; branches that just signal
     * completion ignore the reply text.
     */
    override fun onSuccess(data: String) {
        when (cbType) {
            0 -> {
                val activity = dummyPtr as ChimeScanCodeActivity;
                // Only posts message 1001 to the activity's handler; the reply text is not read.
                activity.handler11.sendEmptyMessage(1001);
            }

            1 -> {
                // An empty reply leaves the view untouched. A parse failure here is rethrown as
                // RuntimeException, while the later parsing branches only print a JSONException
                // and carry on.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        val json = SafeJsonObject(data, 0)
                        var sn = json.optString("licenseID");
                        val viewHolder = dummyPtr as BaseViewHolder
                        viewHolder.setText(R.id.tv_info, "SN：$sn");
                    } catch (e: Exception) {
                        throw RuntimeException(e)
                    }
                }
            }

            2 -> {
                val navigate = dummyPtr as AddDeviceNavigator
                navigate.view.dismissLoading()
                if (!TextUtils.isEmpty(data)) {
                    // Status is replaced only for a non-empty reply; otherwise the previous
                    // scanDeviceStatus stays. checkResetStatus runs in both cases, as it does in
                    // onError5.
                    navigate.scanDeviceStatus =
                        GsonUtil.fromJson(GetScanCodeDeviceStatus::class.java, data) as GetScanCodeDeviceStatus?
                }
                navigate.checkResetStatus()
            }

            3 -> {
                val callback = dummyPtr as ObservableEmitter<Any>
                // Emits true without completing the emitter; the error path emits false instead,
                // so each reply yields one boolean.
                callback.onNext(true)
            }

            4 -> {
                val jo = SafeJsonObject(data, 0)
                val vm = dummyPtr as JingleDeviceViewModel
                // The loading flag is true only when key 828 equals 1; a missing key reads as -1
                // and so gives false.
                vm.isLoading.value = jo.optInt("828", -1) == 1
                val arr = jo.optSafeJSONArray("827")
                val beanList = JsonListParser.parseSleepTimeList(arr)
                // waitingBind is true when the list parsed from 827 has any entry. sn receives the
                // raw array text, not a parsed value.
                vm.waitingBind = !beanList.isEmpty()
                vm.sn = arr.toString()
                // For device type 13 with key 156 at 0 or above, errorMessage puts the status in
                // the thousands place. For example, 156=1 and 154=35 give 1*1000+35 = 1035, while
                // 156=0 (or any value other than 1) gives just 35.
                if (vm.jingleDevice.getDevTypeID() == 13) {
                    val laserStatus = jo.optInt("156", -1)
                    if (laserStatus > -1) {
                        val top = if (laserStatus == 1) 1 else 0
                        val float = jo.optInt("154")
                        val last = top * 1000 + float;
                        vm.errorMessage.value = last
                    }
                }
            }

            5 -> {
                val vm = dummyPtr as WatchPositionViewModel
                // pendingSync is set before success is posted and before the delayed refresh is
                // queued.
                vm.pendingSync = true
                vm.statusLive.postValue(vm.successResult(true))
                // A self-ending one-shot timer runs the refresh once, 30 000 ms later.
                scheduleOnce(NvrRefreshTimerTask(vm, 1), 30000)
            }

            7 -> {
                // Token replies go through handleToken with id false, so the token is also offered
                // to the session listener.
                handleToken(data, false)
            }

            8 -> {
                val impl = dummyPtr as PirTestCallback3
                impl.onSuccess()
            }

            9 -> {
                val callback = dummyPtr as ActionCallback
                callback.onSuccess()
            }

            11 -> {
                val callback = dummyPtr as ServicePlanCallback
                callback.onSuccess()
            }

            12 -> {
                val callback = dummyPtr as PirTestCallback3
                callback.onSuccess()
            }

            13 -> {
                val task = dummyPtr as ActivityTask
                task.onSuccess()
            }

            14 -> {
                val callback = dummyPtr as CallbackDispatcher6
                callback.onSuccess()
            }

            15 -> {
                val callback = dummyPtr as StringCallback
                // The reply is dropped; the callback always receives an empty string.
                callback.onSuccess("")
            }

            16 -> {
                val callback = dummyPtr as DeviceParamUpdateCallback
                callback.onSuccess()
            }

            // Success is ignored for this type; only the error path reaches its
            // ErrorMessageCallback.
            17 -> {
            }

            18 -> {
                // conn keeps its defaults unless 831 holds nested JSON containing enable. It is
                // posted even when parsing throws, so observers get a result for every reply.
                val conn = NvrConnectableInfo()
                try {
                    val jo = SafeJsonObject(data, 0)
                    if (jo.has("831")) {
                        val data831 = jo.optString("831")
                        // Key 831 carries JSON as text, so it is read as a string and parsed a
                        // second time.
                        val jo831 = SafeJsonObject(data831, 0)
                        if (jo831.has("enable")) {
                            conn.setConnectable(jo831.optInt("enable", 0))
                            conn.setNvrId(jo831.optString("nvr_name", ""))
                            // added follows nvr_name, so an empty or missing name means not added.
                            // A missing online key defaults to 1 and reads as online.
                            conn.setAdded(!TextUtils.isEmpty(conn.getNvrId()))
                            // 在线 为1
                            conn.setOnline((jo831.optInt("online", 1)) == 1)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val setProVm = (dummyPtr as SettingDataCallback).viewModel
                setProVm.tagListData.postValue(setProVm.successData(conn))
            }

            19 -> {
                val callback = dummyPtr as DeviceInfoCallback2
                // The raw reply is passed through unparsed; the error path for this type does
                // nothing.
                callback.onSuccess(data)
            }

            20 -> {
                val setProVm = (dummyPtr as SettingDataCallback)
                // parseJsonInt pulls key 1018 out of the raw text, and onCode receives whatever it
                // returns.
                setProVm.onCode(JsonListParser.parseJsonInt(data, "1018"))
            }

            21 -> {
                try {
                    val jo = SafeJsonObject(data, 0)
                    // Fires only when at least one of 291 or 292 exists, and the absent one
                    // defaults to 0. For example, a reply with only 291 set to 2 yields mode 2 and
                    // power 0.
                    if (jo.has("291") || jo.has("292")) {
                        val mode = if (jo.has("291"))
                            jo.optInt("291") else 0
                        val power = if (jo.has("292"))
                            jo.optInt("292") else 0
                        val dv = dummyPtr as DeviceCallbackDispatcher
                        dv.onLaserAndTeaseMode(mode, power)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            22 -> {
                try {
                    val jo = SafeJsonObject(data, 0)
                    // No callback is made when 863 is absent.
                    if (jo.has("863")) {
                        val code = if (jo.has("863")) jo.optInt("863") else 0
                        val dv = dummyPtr as MultiCallbackAdapter
                        dv.onBabyStatus(code)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            23 -> {
                val callback = dummyPtr as CustomerRecordHolder
                callback.onSuccess()
            }

            24 -> {
                val callback = dummyPtr as ValviViaCallback
                callback.onSuccess()
            }

            25 -> {
                try {
                    val jo = SafeJsonObject(data, 0)
                    // onCode runs only when 1007 is present; a missing key produces no call. The
                    // error path calls onComplete instead.
                    if (jo.has("1007")) {
                        val code = jo.optInt("1007")
                        val listener = dummyPtr as StateCallback
                        listener.onCode(code)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            26 -> {
                try {
                    val jo = SafeJsonObject(data, 0)
                    // Only the keys present are copied into RefreshInfo. The callback still fires
                    // when none are, with the object's own defaults.
                    val info = RefreshInfo()
                    if (jo.has("1007")) {
                        info.setWifiStrength(jo.optInt("1007"))
                    }
                    if (jo.has("1010")) {
                        info.setLightStatus(jo.optInt("1010"))
                    }
                    if (jo.has("1013")) {
                        info.setSirenTimeout(jo.optInt("1013"))
                    }
                    if (jo.has("1014")) {
                        info.setRgbLightStatus(jo.optInt("1014"))
                    }
                    if (jo.has("269")) {
                        info.setSimIndex(jo.optInt("269"))
                    }

                    val cb = dummyPtr as RefreshCallback
                    cb.onRefresh(info)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            27 -> {
                val impl = dummyPtr as SettingModeCallback
                impl.onSuccess()
            }

            28 -> {
                try {
                    val jo = SafeJsonObject(data, 0)
                    // The callback gets the 875 value as text; an absent key means no call.
                    if (jo.has("875")) {
                        val value = jo.optString("875")
                        val cb = dummyPtr as StringResultCallback
                        cb.onSuccess(value)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            else -> {
                // Reached for cbType 6, 10 and any value outside 0–28, and needs 1008 or 1009.
                // Latitude is 1008 divided by 1000, while longitude uses 1009 unchanged. For
                // example, 1008=31230 and 1009=121 give 31.23 and 121.0, and a missing key gives
                // 0.
                try {
                    val jo = SafeJsonObject(data, 0)
                    if (jo.has("1008")
                        || jo.has("1009")
                    ) {
                        val lat: Float =
                            if (jo.has("1008")) (jo.optDouble("1008") / 1000).toFloat() else 0f
                        val lon: Float =
                            if (jo.has("1009")) jo.optDouble("1009")
                                .toFloat() else 0f
                        val vm = dummyPtr as PositionCallback
                        vm.onPosition(lat, lon)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /* TextCallback: errors take the same branches as onError5 */
    override fun onError(code: Int, msg: String) = onError5(code, msg)

    /**
     * Mirrors onSuccess branch by branch, but most branches just forward code and msg to the
     * target's own error method. Types 1, 15, 19 and unlisted values do nothing.
     */
    fun onError5(code: Int, msg: String) {
        when (cbType) {
            0 -> {
                val activity = dummyPtr as ChimeScanCodeActivity
                // Logs and hides loading, then picks feedback by code. 1202 shows the
                // enter-correct-code string, 1201 posts handler message 1002 instead of a toast,
                // and any other code shows msg.
                FileLogger.logWarn(activity.className, "--->get4GDeviceFlow: TrafficDetailsActivity error")
                activity.dismissLoading()
                if (code == 1202) {
                    activity.showToastMessage(activity.getString(R.string.com_enter_correct_code));
                } else if (code == 1201) {
                    activity.handler11.sendEmptyMessage(1002)
                } else {
                    activity.showToastMessage(msg);
                }
                // A one-second timer then runs a CameraTask built with this callback and tag 13.
                // The subscriber is stored in scanTimeoutTask, so the activity keeps a handle to
                // the pending run.
                val delayedTask = Observable.timer(1, TimeUnit.SECONDS, SchedulerProvider.DEFAULT);

                val consumer = CameraTask(this, 13);
                val eventSubscriber = EventSubscriber(consumer, ObjectHelper.ERROR_HANDLER, ObjectHelper.EMPTY_ACTION);

                delayedTask.subscribe(eventSubscriber);
                activity.scanTimeoutTask = eventSubscriber;
            }

            1 -> {
            }

            2 -> {
                val navigate = dummyPtr as AddDeviceNavigator
                navigate.view.dismissLoading()
                // Same as success but without parsing, so scanDeviceStatus keeps its previous
                // value.
                navigate.checkResetStatus()
            }

            3 -> {
                val callback = dummyPtr as ObservableEmitter<Any>
                callback.onNext(false)
            }

            4 -> {
                val jo = dummyPtr as JingleDeviceViewModel
                // Only shows msg; isLoading and the other view-model state are left as they were.
                jo.showMessage(msg)
            }

            5 -> {
                val vm = dummyPtr as WatchPositionViewModel
                // Posts a failure with code and msg; pendingSync and the delayed refresh are not
                // touched.
                vm.statusLive.postValue(vm.failResult(code, msg, false))
            }

            7 -> {
                // Like handleToken, this stops with a log when the session has no activity.
                val navigator = dummyPtr as BleSessionManager
                val session = navigator.session
                val offlineDeviceToken: String?
                if (session.activity == null) {
                    BleLogger.log("[DEVICE NULL]");
                    return
                }
                // 离线模式下改取离线 token，取不到则通知监听并重置
                var errorMsg = msg
                var success = true;
                var failed = false;
                // Only in debug mode is an offline token looked up by the device sn, and
                // session.context must then be a FenrofenBleDevice. An empty token replaces msg
                // with a fixed error text.
                if (navigator.debug) {
                    offlineDeviceToken = MrNativeBle.getOfflineDeviceToken(
                        (session.context as FenrofenBleDevice).sn
                    )
                    if (TextUtils.isEmpty(offlineDeviceToken)) {
                        errorMsg = "getOfflineDeviceToken err!"
                        success = false;
                        failed = true;
                    }
                } else {
                    // Outside debug mode, the original msg goes to the listener and the manager is
                    // reset; the null token is never used.
                    offlineDeviceToken = null
                    success = false;
                    failed = true;
                }
                // failed and success are opposites on every path above, so handleToken is reached
                // only with a non-empty offline token and id true.
                if (failed) {
                    navigator.sessionListener?.onError(errorMsg)
                    navigator.reset()
                } else {
                    handleToken(offlineDeviceToken, success);
                }
            }

            8 -> {
                val impl = dummyPtr as PirTestCallback3
                impl.onError2(code, msg)
            }

            9 -> {
                val callback = dummyPtr as ActionCallback
                callback.onError2(code, msg)
            }

            11 -> {
                val callback = dummyPtr as ServicePlanCallback
                callback.onError2(code, msg)
            }

            12 -> {
                val callback = dummyPtr as PirTestCallback3
                callback.onError2(code, msg)
            }

            13 -> {
                val task = dummyPtr as ActivityTask
                task.onError2(code, msg)
            }

            14 -> {
                val callback = dummyPtr as CallbackDispatcher6
                callback.onError2(code, msg)
            }

            15 -> {

            }

            16 -> {
                val callback = dummyPtr as DeviceParamUpdateCallback
                callback.onError2(code, msg)
            }

            17 -> {
                val callback = dummyPtr as ErrorMessageCallback
                // Only msg reaches the callback; code is dropped.
                callback.onName(msg)
            }

            18 -> {
                val delegate = dummyPtr as SettingDataCallback
                // Types 18 and 20 share the same SettingDataCallback failure handling.
                delegate.onFailure(code, msg)
            }

            20 -> {
                val setProVm = (dummyPtr as SettingDataCallback)
                setProVm.onFailure(code, msg)
            }

            19 -> {

            }

            21 -> {
                val dv = dummyPtr as DeviceCallbackDispatcher
                dv.onError2(code, msg)
            }

            22 -> {
                val multiCb = dummyPtr as MultiCallbackAdapter
                multiCb.onError2(code, msg)
            }

            23 -> {
                val helper = dummyPtr as CustomerRecordHolder
                helper.onError2(code, msg)
            }

            24 -> {
                val callback = dummyPtr as ValviViaCallback
                callback.onError2(code, msg)
            }

            25 -> {
                val callback = dummyPtr as StateCallback
                // Errors end with onComplete; code and msg are not forwarded.
                callback.onComplete()
            }

            26 -> {
                val cb = dummyPtr as RefreshCallback
                cb.onError2(code, msg)
            }

            27 -> {
                val impl = dummyPtr as SettingModeCallback
                impl.onError2(code, msg)
            }

            28 -> {
                val cb = dummyPtr as StringResultCallback
                cb.onError(code, msg)
            }

            else -> {
            }
        }
    }

    private fun onError2(code: Int, msg: String) {
    }

    private fun logError(code: Int, msg: String) {
    }

    private fun logWarning(code: Int, msg: String) {
    }

    private fun logInfo(code: Int, msg: String) {
    }

    private fun logText(msg: String) {
    }


    /**
     * 用 token 创建 BLE 会话，状态为 2 时设置 MTU
     */
    fun handleToken(token: String?, id: Boolean) {
        // Needs dummyPtr to be a BleSessionManager whose session has an activity; otherwise it
        // only logs and returns without creating a session.
        val navigator = dummyPtr as BleSessionManager
        val session = navigator.session
        if (session.activity == null) {
            BleLogger.log("[DEVICE NULL]")
            return
        }
        // With id false (the success path), the token goes to the listener only when soundPool is
        // null and a listener exists. With id true (the offline token from onError5), playOnLoad
        // is set and the listener is not told.
        if (!id) {
            if (session.soundPool == null) {
                val sessionListener = navigator.sessionListener
                if (sessionListener != null) {
                    BleLogger.log("callback Token=$token")
                    sessionListener.onToken(token)
                }
            }
        } else {
            session.playOnLoad = true
        }
        // The native session is created whichever way id went, and its result is stored in
        // soundResId.
        session.soundResId = MrNativeBle.createSession(token)
        // An MTU of 263 is requested only when soundId is 2, with MtuCallback told the outcome.
        // Setting soundId to 3 first means a later call will not request it again.
        if (session.soundId == 2) {
            val bleDevice = session.activity as BleDevice?
            if (bleDevice != null) {
                session.soundId = 3
                BleManager.getInstance()
                    .setMtu(bleDevice, 263, MtuCallback(navigator))
                return
            }
        }
        // Every path that did not request an MTU ends with this same log, including a soundId
        // other than 2.
        BleLogger.log("[DEVICE NULL]")
    }


}
