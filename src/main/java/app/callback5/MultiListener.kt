/*
 * Routes results from many SDK, network, player and Bluetooth callback interfaces to one stored
 * target, choosing the action by the integer type given at construction. Each callback casts the
 * target to the class its type expects and then forwards the result, updates a screen or view
 * model, or moves work to the main thread. The cast fails if the target does not match the type.
 * Some callbacks ignore the type and always use one target shape: onFailure, onSuccess(String),
 * onSdCard, onResultError, connect and disconnect.
 */
package app.callback5

import android.text.TextUtils
import app.ble.BleSessionManager as BleClient
import app.ble.NetConfigManager as BleConnection
import app.ble.ConnectionListener as BleConnectionListener
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback as ChimeCallback
import com.fenrofen.base.entity.app_bean.HomeDevice
import com.fenrofen.base.entity.app_bean.KeyValue
import com.fenrofen.device.hunting.view.HuntImageSetupActivity
import com.fenrofen.device.hunting.view.HuntSoundSetActivity
import com.fenrofen.device.hunting.view.InncidentRecordActivity
import com.fenrofen.device.hunting.view.WifiSettingActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.SDCardInfo
import com.dormelin.ppsplayer.CameraPlayerListener
import com.dormelin.utils.FenrofenExecutors
import com.dormelin.weeye.view.activity.debug.SimInfoCallback as ErrorQueryCallback
import logging.Logger
import com.fenrofen.sdk.utils.SdkCacheUtil as QrKeyStore
import app.callback10.DataCallback as DeviceListCallback
import com.alibaba.fastjson.JSONArray
import java.util.Arrays
import app.json.SafeJsonObject as ResponseJson
import app.core.GsonUtil as JsonUtil
import app.device.callbacks.UiActionRunnable as DeferredAction
import app.device.callbacks.JingleDeviceViewModel as NvrViewModel
import org.json.JSONException
import app.callback.device.DeviceParamsCallback
import app.callback.device.ResultCallback
import app.callback.device.SdCardCallback as SdCardInfoCallback
import app.callback.device.ResultCallback as SetParamsCallback
import app.callback13.StringCallback as PlayerCallbackBridge
import com.facebook.imagepipeline.producers.Consumer
import ppcallback.PlayerResultCallback
import app.callback.device.TextCallback as BindRequest
import app.callback11.UserRequestManager as DeviceRequester
import app.callback11.ErrorCallback
import app.devicecontrol.ConnectHelper as PendingRequest
import app.callback11.DeviceManager as RequestOptions
import app.callback.device.TextCallback as TokenRequest
import result.ListResultCallback
import app.hunting.listener.DispatchTask as CallbackTask

/**
 * An instance is built for one target and one type, then passed as whichever listener interface
 * the caller needs, so only the callbacks that fit that pairing should reach it.
 */
class MultiListener : BleConnectionListener,
    DeviceParamsCallback, SdCardInfoCallback, ResultCallback, ListResultCallback,
    CameraPlayerListener, ErrorCallback, PlayerResultCallback {

    // Selects which behaviour the callbacks of this instance perform on the target.
    @JvmField
    val type: Int

    /**
     * Only the second constructor sets this field; after the default constructor it stays null
     * until assigned, so any callback that casts it needs it set first.
     */
    @JvmField
    var target: Any? = null

    /**
     * Type 1 matches no numbered branch, so every callback of this instance takes its else path.
     */
    constructor() {
        type = 1
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    private fun ignoreResult(code: Int, message: String?) {}

    /**
     * Type 9 wraps code and message in a Throwable, so code 5 with message "x" becomes "[5]x".
     */
    override fun onError2(code: Int, message: String?) {
        when (type) {
            9 -> (target as Consumer<*>).onFailure(Throwable("[$code]$message"))
            // Type 11 posts null into the same loading value that onDeviceParams fills on success,
            // so null there stands for the failed request.
            11 -> (target as NvrViewModel).loading.setValue(null)
            12 -> (target as HuntImageSetupActivity).showToastMessage("getDpImpl:$message")
            13 -> {
                // The holder's field is cast twice to the sound screen; loading is dismissed only
                // when a dialog exists, and the message is shown either way.
                val holder = target as androidx.preference.oo000o_2
                val activity = holder.OoooOOO as HuntSoundSetActivity
                if (activity.loadingDialog != null) {
                    activity.dismissLoading()
                }
                (holder.OoooOOO as HuntSoundSetActivity).showToastMessage(message)
            }
            14 -> {}
            // Type 15 does not touch the target here; it hands this listener and the message to a
            // task run on the main thread.
            15 -> FenrofenExecutors.runOnMainThread(CallbackTask(5, this, message))
            16 -> (target as WifiSettingActivity).showToastMessage(message + "getDpImpl")
            17 -> message!!
            else -> (target as SetParamsCallback).onError2(code, message)
        }
    }

    /**
     * The type is ignored and the target must be a pending request; its stored callback receives
     * the final error.
     */
    override fun onFailure(response: String?) {
        val request = target as PendingRequest
        val callback = request.strokeColor as ChimeCallback?
        val code = try {
            // A response that is not valid JSON counts as code -1, so it takes the error path.
            ResponseJson(response, 0).optInt("code", -1)
        } catch (e: JSONException) {
            e.printStackTrace()
            -1
        }
        // Code -25 repeats the request instead of reporting an error.
        if (code == -25) {
            (request.session as DeviceRequester).bindWirelessChime(
                request.pendingId,
                request.textColor as String?,
                request.idMap as RequestOptions?,
                callback
            )
        } else {
            // The callback must be non-null here; a null response is reported as an empty string.
            callback!!.onError(-1, response ?: "")
        }
    }

    /**
     * The else path turns the numeric code into text, so 404 reaches onError6 as "404".
     */
    override fun onRequestError(code: Int, message: String) {
        when (type) {
            18 -> throw NullPointerException()
            else -> (target as DeviceListCallback).onError6(code.toString(), message)
        }
    }

    /**
     * Type 19 passes the list through unchanged; other types wrap each CameraInfo in a HomeDevice
     * and keep the order.
     */
    override fun onResult(result: Any?) {
        when (type) {
            19 -> {
                val list = result as List<*>
                (target as app.callback10.DataCallback).onData(list)
            }
            else -> {
                val list = result as List<*>
                val callback = target as DeviceListCallback
                callback.onData(list.map { HomeDevice(it as CameraInfo) })
            }
        }
    }

    /**
     * The type is ignored; both strings are forwarded as they arrive.
     */
    override fun onResultError(errorCode: String, errorMsg: String) {
        (target as app.callback10.DataCallback).onError6(errorCode, errorMsg)
    }

    /**
     * Only types 11, 12 and 16 act on params; any other type drops them.
     */
    override fun onDeviceParams(deviceParams: DeviceParams?) {
        when (type) {
            11 -> {
                (target as NvrViewModel).loading.setValue(deviceParams)
                if (deviceParams != null) {
                    val nvrNeutralParams = deviceParams.nvrNeutralParams
                    if (nvrNeutralParams != null) {
                        val qrCodeKey = nvrNeutralParams.getQrCodeKey()
                        if (qrCodeKey != null) {
                            val store = QrKeyStore.getInstance()
                            // A QR key is stored only when non-empty, so a missing or empty key
                            // leaves the earlier stored key in place.
                            if (!TextUtils.isEmpty(qrCodeKey)) {
                                store.nvrQrcodeKey = qrCodeKey
                            }
                        }
                    }
                }
            }
            // Null params are ignored; otherwise they are stored on the screen before message 100
            // is sent, so the handler can read them.
            12 -> {
                val activity = target as HuntImageSetupActivity
                if (deviceParams != null) {
                    activity.deviceParams = deviceParams
                    Logger.d("PrtpDeviceController", JsonUtil.toJson(deviceParams))
                    val handler = activity.handler
                    handler?.sendEmptyMessage(100)
                }
            }
            // Every option is first unchecked, then each option whose value equals the duration is
            // checked again. With values 5, 10 and 30 and a duration of 10, only the second ends
            // checked; no match leaves all unchecked.
            16 -> {
                val activity = target as WifiSettingActivity
                if (deviceParams != null) {
                    val turnOffWifiDuration = deviceParams.getTurnOffWifiDuration()
                    for (i in 0 until activity.wifiOptions.size) {
                        (activity.wifiOptions[i] as KeyValue).setCheck(false)
                        if (turnOffWifiDuration == (activity.wifiOptions[i] as KeyValue).getValue()) {
                            (activity.wifiOptions[i] as KeyValue).setCheck(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * The info is stored and message 1000 is sent only while the handler exists and the view is
     * open; otherwise the info is dropped.
     */
    override fun onSdCard(sdCardInfo: SDCardInfo?) {
        val activity = target as InncidentRecordActivity
        val handler = activity.handler
        if (handler != null && !activity.isViewClose()) {
            activity.sdCardInfo = sdCardInfo
            handler.sendEmptyMessage(1000)
        }
    }

    /**
     * Type 23 forwards to a player result callback; other types report the failure text through
     * onName.
     */
    override fun PPFailureError(s: String?) {
        when (type) {
            23 -> (target as PlayerResultCallback).onFailure(s)
            else -> (target as PlayerCallbackBridge).onName(s)
        }
    }

    override fun PPSuccessHandler(s: String?) {
        when (type) {
            23 -> (target as PlayerResultCallback).onSuccess(s)
            else -> (target as PlayerCallbackBridge).onSuccess(s)
        }
    }

    /**
     * The when has only an else branch, so every type runs this code and the target must be a BLE
     * connection.
     */
    override fun connect() {
        when (type) {
            else -> {
                val connection = target as BleConnection
                connection.deviceHolder?.connect()
                // The list is built from two fixed strings and is never empty, so params is always
                // their JSON array text when request 268 is sent.
                if (connection.autoGetErrorCode) {
                    Logger.d("o000O000", "device connect. auto get last error!")
                    val client = connection.connectManager
                    val list = Arrays.asList("1028", "1044")
                    val callback = ErrorQueryCallback(connection, 4)
                    val params: String?
                    if (list != null) {
                        if (!list.isEmpty()) {
                            params = JSONArray.toJSONString(list)
                        } else {
                            params = null
                        }
                    } else {
                        params = null
                    }
                    client.sendRequest(268, params, callback)
                }
            }
        }
    }

    /**
     * Reconnection needs both autoConnect and Bluetooth switched on; otherwise the disconnect is
     * only logged.
     */
    override fun disconnect() {
        when (type) {
            else -> {
                val connection = target as BleConnection
                connection.deviceHolder?.disconnect()
                if (connection.autoConnect) {
                    if (BleClient.isBluetoothEnabled()) {
                        Logger.d("o000O000", "device disconnect. will reconnect!")
                        connection.connectManager.reconnect()
                    } else {
                        Logger.d("o000O000", "disconnect. ble not enable. do not reconnect...")
                    }
                }
            }
        }
    }

    /**
     * TokenRequest and BindRequest are aliases of one interface, so every branch reports code -1
     * with the text in the same way.
     */
    override fun onError(s: String?) {
        when (type) {
            26 -> (target as TokenRequest).onError(-1, s)
            28 -> (target as TokenRequest).onError(-1, s)
            else -> (target as BindRequest).onError(-1, s)
        }
    }

    /**
     * Type 13 only closes the loading dialog, type 15 defers work to the main thread, and other
     * types forward success to the target.
     */
    override fun onSuccess() {
        when (type) {
            13 -> {
                val activity = (target as androidx.preference.oo000o_2).OoooOOO as HuntSoundSetActivity
                if (activity.loadingDialog != null) {
                    activity.dismissLoading()
                }
            }
            15 -> FenrofenExecutors.runOnMainThread(DeferredAction(this, 7))
            else -> (target as SetParamsCallback).onSuccess()
        }
    }

    /**
     * The type and the string are ignored; success reissues the same bind request that a -25
     * failure repeats, using the stored fields and callback.
     */
    override fun onSuccess(s: String?) {
        val request = target as PendingRequest
        (request.session as DeviceRequester).bindWirelessChime(
            request.pendingId,
            request.textColor as String?,
            request.idMap as RequestOptions?,
            request.strokeColor as ChimeCallback?
        )
    }
}
