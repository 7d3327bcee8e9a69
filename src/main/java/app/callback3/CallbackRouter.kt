package app.callback3

import android.content.DialogInterface
import android.util.Log
import app.ble.ScanListener
import app.callback.device.ResultCallback
import com.fenrofen.family.viewmodel.FamilyViewModel
import app.callback5.MultiListener
import app.device.callbacks.JingleDeviceViewModel
import app.device.callbacks.UiActionRunnable
import app.device.viewmodel.JingleBindViewModel
import app.device.wrapper.NetConfigBase
import app.hunting.listener.DispatchTask
import app.nvr.settings.NvrAddCallback
import com.dormelin.utils.FenrofenExecutors
import com.fenrofen.base.util.DialogUtils
import com.fenrofen.device.hunting.view.HuntSystemSetActivity
import com.fenrofen.device.nvr.NvrSearchDeviceActivity
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.ble.FenrofenBleDevice
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.NvrAddInfo
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback
import com.fenrofen.sdk.callback.INVRAddCallback

/**
 * Shared callback implementation; kind selects which owner and which action a callback serves.
 * 9: NetConfigBase's BLE scan, relayed to its pendingCall (with the three-argument form: the
 * NVR search screen's ONVIF login dialog for an NvrAddInfo); 12: JingleDeviceViewModel status
 * refresh; 14: HuntSystemSetActivity device parameters; 16: MoreChooseOneActivity command result;
 * 17: JingleBindViewModel device refresh; 19: FamilyViewModel leave-family result; 21: a
 * MultiListener receiving the condition operation list; 25: a device reboot, relayed to the
 * ResultCallback. The one-argument form only holds the
 * value of a map camera update or location source.
 */
class CallbackRouter(@JvmField var target: Any?, @JvmField val kind: Int) : ScanListener, ResultCallback,
    IGetDeviceParamsCallback, INVRAddCallback, DialogUtils.OnClickListener,
    com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<com.alibaba.sdk.android.oss.model.GetObjectRequest, com.alibaba.sdk.android.oss.model.GetObjectResult> {

    @JvmField
    var extra: Any? = null

    @JvmField
    var value: Any? = null

    constructor(kind: Int, target: Any?, extra: Any?) : this(target, kind) {
        this.extra = extra
    }

    constructor(value: Any?) : this(null, -1) {
        this.value = value
    }

    /**
     * Kind 10: the OSS read of an image that AliOssDataFetcher loads for Glide (the ApiCallback of its
     * token request, kind 8): unless the fetch was cancelled, the object's stream goes to Glide's data
     * callback, and the fetcher keeps it so that its cleanup closes it; a cancelled fetch closes it here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(request: com.alibaba.sdk.android.oss.model.GetObjectRequest?, result: com.alibaba.sdk.android.oss.model.GetObjectResult?) {
        val apiCallback = target as com.elvifen.module_add_device.view.ApiCallback
        val fetcher = apiCallback.host as app.image.AliOssDataFetcher
        if (!fetcher.cancelled) {
            fetcher.stream = result!!.objectContent
            (apiCallback.extra as com.bumptech.glide.load.data.DataFetcher.DataCallback<java.io.InputStream>).onDataReady(fetcher.stream)
        } else {
            app.core.BitmapUtils.closeQuietly(result?.objectContent)
        }
    }

    /** Kind 10: a failed OSS read is the image load's failure. */
    override fun onFailure(request: com.alibaba.sdk.android.oss.model.GetObjectRequest?, clientException: com.alibaba.sdk.android.oss.ClientException?, serviceException: com.alibaba.sdk.android.oss.ServiceException?) {
        val apiCallback = target as com.elvifen.module_add_device.view.ApiCallback
        (apiCallback.extra as com.bumptech.glide.load.data.DataFetcher.DataCallback<*>).onLoadFailed(clientException ?: serviceException ?: Exception("oss get error"))
    }

    override fun onSuccess() {
        when (kind) {
            12 -> (target as JingleDeviceViewModel).refreshStatus()
            16 -> FenrofenExecutors.runOnMainThread(UiActionRunnable(this, 8))
            17 -> (target as JingleBindViewModel).loadingFlag.postValue(false)
            19 -> (target as FamilyViewModel).actionData.postValue(true)
            25 -> (target as ResultCallback).onSuccess()
        }
    }

    fun onError(msg: String?) {
        when (kind) {
            16 -> FenrofenExecutors.runOnMainThread(DispatchTask(6, this, msg))
            17 -> (target as JingleBindViewModel).loadingFlag.postValue(false)
            else -> Log.w("CallbackRouter", "error $kind: $msg")
        }
    }

    override fun onError(errorCode: Int, errorMsg: String?) {
        when (kind) {
            9 -> NvrAddCallback((target as NvrSearchDeviceActivity).viewModel).onFailure(errorCode, errorMsg)
            19 -> (target as FamilyViewModel).actionData.postValue(false)
            21 -> onError5(errorCode, errorMsg)
            25 -> (target as ResultCallback).onError2(errorCode, errorMsg)
            else -> onError(errorMsg)
        }
    }

    override fun onError2(code: Int, msg: String?) {
        onError(code, msg)
    }

    fun onError5(code: Int, msg: String?) {
        if (kind == 21) {
            (target as MultiListener).onResultError(code.toString(), msg ?: "")
        } else {
            onError(code, msg)
        }
    }

    fun onData(list: List<*>?) {
        if (kind == 21) {
            (target as MultiListener).onResult(list)
        }
    }

    // Kind 14: the parameters are kept on the screen, and message 100 marks the matching language.
    override fun onSuccess(deviceParams: DeviceParams?) {
        if (kind == 14) {
            val activity = target as HuntSystemSetActivity
            activity.deviceParams = deviceParams
            activity.handler.sendEmptyMessage(100)
        }
    }

    override fun onFailed(code: Int, msg: String?) {
        Log.w("CallbackRouter", "getDeviceParams failed $code: $msg")
    }

    // Kind 9, three-argument form: the ONVIF device is added with the account and password typed.
    override fun onClick(dialog: DialogInterface, vararg values: String) {
        if (kind == 9) {
            dialog.dismiss()
            val info = extra as NvrAddInfo
            FenrofenUser.getInstance().nvrAddOnvifDevice(info.ip, values[0], values[1], this)
        }
    }

    override fun onSuccess(nvrAddInfo: NvrAddInfo?) {
        if (kind == 9) {
            NvrAddCallback((target as NvrSearchDeviceActivity).viewModel).onNvrAdd(nvrAddInfo)
        }
    }

    // Kind 9, two-argument form: scan events go on to the net config's pending listener.
    override fun onDeviceDiscovered(fenrofenBleDevice: FenrofenBleDevice?) {
        (target as NetConfigBase).pendingCall?.onDeviceDiscovered(fenrofenBleDevice)
    }

    override fun onDeviceConnected(fenrofenBleDevice: FenrofenBleDevice?) {
        (target as NetConfigBase).pendingCall?.onDeviceConnected(fenrofenBleDevice)
    }

    override fun onDevicesFound(hashSet: java.util.HashSet<*>?) {
        (target as NetConfigBase).pendingCall?.onDevicesFound(hashSet)
    }

    override fun onScanStarted(z: Boolean) {
        (target as NetConfigBase).pendingCall?.onScanStarted(z)
    }
}
