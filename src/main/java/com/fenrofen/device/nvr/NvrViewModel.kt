/*
 * Wraps the FenrofenUser SDK's calls for one NVR device and its channels, and reports each result
 * through a MutableLiveData that the screen observes. Each request method passes an anonymous
 * callback to the SDK, and that callback writes a success flag, a value or a BaseData wrapper into
 * the LiveData tied to that request. The device is the one passed in through initData, or else the
 * SDK's current camera. Fetched device and channel parameters are also kept in companion fields,
 * so nvrParams can replay them and checkNewFirmware can read the firmware code. NVR search results
 * are only fetched within 30 seconds of a successful nvrStartSearchDevice.
 */
package com.fenrofen.device.nvr

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.util.AppUtil
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.DeviceUpgradeInfo
import com.fenrofen.sdk.bean.NvrAddInfo
import com.fenrofen.sdk.callback.ICheckNewFirmwareForDevCallback
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback
import com.fenrofen.sdk.callback.INVRAddCallback
import com.fenrofen.sdk.callback.INVRGetAddResultCallback
import com.fenrofen.sdk.callback.INVRSearchCallback
import com.fenrofen.sdk.callback.IPushStatusCallback
import com.fenrofen.sdk.callback.IResultCallback
import com.fenrofen.sdk.callback.ISDCardFormatCallback
import com.fenrofen.sdk.callback.ISDCardFormatPercentCallback
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.utils.SdkCacheUtil
import java.io.Serializable
import app.hunting.listener.scheduleOnce
import java.util.Timer
import java.util.TimerTask

class NvrViewModel : ViewModel() {
    /**
     * Set only by initData; while it is null, getCameraInfo falls back to the SDK's current
     * camera.
     */
    var mCameraInfo: CameraInfo? = null

    fun initData(bundle: Bundle) {
        val serializable: Serializable? = bundle.getSerializable("cameraInfo")
        if (serializable != null) {
            // A "cameraInfo" extra of any other Serializable type makes this cast throw
            // ClassCastException; a missing extra leaves the previous value in place.
            mCameraInfo = serializable as CameraInfo
        }
    }

    fun getCameraInfo(): CameraInfo? {
        return if (mCameraInfo == null) {
            // Can still be null when the SDK has no current camera, so callers must handle null.
            FenrofenUser.getInstance().cameraInfo
        } else {
            mCameraInfo
        }
    }

    /**
     * Written by both requestNvrParams overloads and by the nvrParams getter; a null value means
     * the fetch failed.
     */
    val nvrNeutralParams = MutableLiveData<DeviceParams?>()

    /**
     * Returns the LiveData at once, before the SDK answers; the value arrives later through the
     * callback. setValue must run on the main thread, so this relies on the SDK delivering
     * callbacks there.
     */
    fun requestNvrParams(): MutableLiveData<DeviceParams?> {
        FenrofenUser.getInstance().getDeviceParams(object : IGetDeviceParamsCallback {
            override fun onSuccess(deviceParams: DeviceParams?) {
                nvrNeutralCacheParams = deviceParams
                nvrNeutralParams.setValue(nvrNeutralCacheParams)
                // The QR code key is stored only when the params, their neutral part and the key
                // are all non-null, and only by this overload, not by the one that takes a
                // CameraInfo.
                deviceParams?.nvrNeutralParams?.qrCodeKey?.let { SdkCacheUtil.getInstance().setNvrQrcodeKey(it) }
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                nvrNeutralParams.setValue(null)
            }
        })
        return nvrNeutralParams
    }

    fun requestNvrParams(cameraInfo: CameraInfo): MutableLiveData<DeviceParams?> {
        FenrofenUser.getInstance().getDeviceParams(cameraInfo, object : IGetDeviceParamsCallback {
            override fun onSuccess(deviceParams: DeviceParams?) {
                // Also overwrites the shared cache, so a fetch for another camera replaces what
                // nvrParams replays.
                nvrNeutralCacheParams = deviceParams
                nvrNeutralParams.setValue(nvrNeutralCacheParams)
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                nvrNeutralParams.setValue(null)
            }
        })
        return nvrNeutralParams
    }

    val nvrParams: MutableLiveData<DeviceParams?>
        /**
         * 获取缓存数据nvr设备数据
         *
         * @return nvr参数
         */
        get() {
            // Each read re-emits whatever is cached, which is null if nothing has been fetched
            // yet. Because the cache lives in the companion object, it may come from another
            // instance's request.
            nvrNeutralParams.setValue(nvrNeutralCacheParams)
            return nvrNeutralParams
        }

    val nvrChannelParams = MutableLiveData<DeviceParams?>()

    /**
     * Channel results go to their own LiveData and cache, so they never overwrite the device-level
     * params.
     */
    fun requestNvrChannelParams(channelId: Int): MutableLiveData<DeviceParams?> {
        FenrofenUser.getInstance().getNrvChannelParams(channelId, object : IGetDeviceParamsCallback {
            override fun onSuccess(deviceParams: DeviceParams?) {
                nvrChannelCacheParams = deviceParams
                nvrChannelParams.setValue(nvrChannelCacheParams)
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                nvrChannelParams.setValue(null)
            }
        })
        return nvrChannelParams
    }

    val isSwitchAlarmPushSuccess = MutableLiveData<Boolean?>()

    fun switchAlarmPush(status: Int) {
        FenrofenUser.getInstance()
                .closeDeviceAlarmPush(
                        getCameraInfo()?.getDeviceID(), status,
                        object : IPushStatusCallback {
                            override fun onSuccess(status: Int) {
                                // The status echoed by the SDK is ignored; any success counts as
                                // true.
                                isSwitchAlarmPushSuccess.setValue(true)
                            }

                            override fun onError(errorCode: Int, errorMsg: String?) {
                                isSwitchAlarmPushSuccess.setValue(false)
                            }
                        })
    }

    val isSwitchLedSuccess = MutableLiveData<Boolean?>()

    fun switchLed(status: Int) {
        // Unlike switchAlarmPush, no camera or device ID is passed here or in the other setters
        // below.
        FenrofenUser.getInstance().setLED(status, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                isSwitchLedSuccess.setValue(true)
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                isSwitchLedSuccess.setValue(false)
            }
        })
    }

    val isSwitchAntiJammingSuccess = MutableLiveData<Boolean?>()

    fun switchAntiJamming(status: Int) {
        FenrofenUser.getInstance().setAntiJamming(status, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                isSwitchAntiJammingSuccess.setValue(true)
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                isSwitchAntiJammingSuccess.setValue(false)
            }
        })
    }

    val isSwitchChannelLedSuccess = MutableLiveData<Boolean?>()

    fun switchNvrChannelLed(channelId: Int, status: Int) {
        FenrofenUser.getInstance()
                .setNvrChannelLED(status, channelId, object : ISetDeviceParamsCallback {
                    override fun onSuccess() {
                        isSwitchChannelLedSuccess.setValue(true)
                    }

                    override fun onFailed(errorCode: Int, errorMsg: String?) {
                        isSwitchChannelLedSuccess.setValue(false)
                    }
                })
    }

    val isSwitchAllAlarmSuccess = MutableLiveData<Boolean?>()

    fun switchNvrAllAlarm(enable: Int) {
        FenrofenUser.getInstance().setAllAlarms(enable, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                isSwitchAllAlarmSuccess.setValue(true)
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                isSwitchAllAlarmSuccess.setValue(false)
            }
        })
    }

    val isDeleteNvrNeutralSuccess = MutableLiveData<Boolean>()

    fun deleteNvrNvrNeutral(): MutableLiveData<Boolean> {
        // Takes the shown camera, falling back to the SDK's current one.
        val cameraInfo = getCameraInfo()
        if (cameraInfo == null) {
            // With no camera, failure is reported at once and the SDK is never called.
            isDeleteNvrNeutralSuccess.setValue(false)
            return isDeleteNvrNeutralSuccess
        }
        FenrofenUser.getInstance().deleteDevice(cameraInfo.getDeviceID(), cameraInfo.getDevTypeID(), object : IResultCallback {
            override fun onSuccess() {
                isDeleteNvrNeutralSuccess.setValue(true)
                // Dropping the cached firmware info for this serial number stops checkNewFirmware
                // from reusing it for a later device with the same serial.
                CommonUtils.removeFirmwareVersionCache(cameraInfo.getSnNum())
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                isDeleteNvrNeutralSuccess.setValue(false)
            }
        })
        return isDeleteNvrNeutralSuccess
    }

    val isRebootNvrNeutralSuccess = MutableLiveData<Boolean>()

    fun rebootNvrNvrNeutral(): MutableLiveData<Boolean> {
        FenrofenUser.getInstance().setDevicesReboot(object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                isRebootNvrNeutralSuccess.setValue(true)
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                isRebootNvrNeutralSuccess.setValue(false)
            }
        })
        return isRebootNvrNeutralSuccess
    }

    val isFormatSdCardSuccess = MutableLiveData<Boolean?>()

    fun startSDCardFormat(seq: Int) {
        FenrofenUser.getInstance().startSDCardFormat(seq, object : ISDCardFormatCallback {
            override fun onSuccess() {
                // postValue is used here, so this callback may arrive on any thread.
                isFormatSdCardSuccess.postValue(true)
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                isFormatSdCardSuccess.postValue(false)
            }
        })
    }

    val formatSdCardPercent = MutableLiveData<Int?>()

    fun getFormatPercent() {
        // The SDK query runs inside the task's run(), off the caller's thread, hence postValue.
        // Each call queries once, so polling means calling again.
        scheduleOnce(object : TimerTask() {
            override fun run() {
                FenrofenUser.getInstance().getSDCardFormatPercent(object : ISDCardFormatPercentCallback {
                    override fun onSuccess(percent: Int) {
                        formatSdCardPercent.postValue(percent)
                    }

                    // Failures are dropped, so formatSdCardPercent keeps its last value.
                    override fun onFailed(errorCode: Int, errorMsg: String?) {
                    }
                })
            }
        }, 1000)
    }

    val isRenameDeviceSuccess = MutableLiveData<Boolean?>()

    fun renameDevice(name: String) {
        // With no camera, nothing happens and isRenameDeviceSuccess is not updated.
        getCameraInfo()?.let {
            val devTypeID = it.getDevTypeID()
            FenrofenUser.getInstance()
                    .renameDevice(getCameraInfo()?.getDeviceID(), devTypeID, name, object : IResultCallback {
                        override fun onSuccess() {
                            // The new name is written to the SDK's current camera object, not to
                            // mCameraInfo.
                            FenrofenUser.getInstance().cameraInfo.setDeviceName(name)
                            isRenameDeviceSuccess.setValue(true)
                            // Tells device lists elsewhere to reload and show the new name.
                            RxBus.getInstance().post(RxEvent.RefreshDevices(true))
                        }

                        override fun onError(errorCode: Int, errorMsg: String?) {
                            isRenameDeviceSuccess.setValue(false)
                        }
                    })
        }
    }

    fun checkNewFirmware() {
        // With no camera, hasNewVersion is left unchanged.
        val cameraInfo = getCameraInfo()
        if (cameraInfo != null) {
            //本地存在新固件信息时，直接读取本地
            val versionCache = CommonUtils.getFirmwareVersionCache(cameraInfo.getSnNum())
            if (versionCache != null) {
                // an upgrade is only reported for app protocol versions up to 13
                hasNewVersion.setValue(if (TextUtils.isEmpty(versionCache.getAppProtocolVer()) || AppUtil.toInt(versionCache.getAppProtocolVer()) > 13) {
                    false
                } else {
                    versionCache.getUpgradeStatus() == 1
                })
                return
            }
            // The firmware code comes from the companion cache, so it is null unless
            // requestNvrParams has succeeded first.
            FenrofenUser.getInstance().checkNewFirmwareForDev(nvrNeutralCacheParams?.firmwareCode, cameraInfo.getSnNum(), cameraInfo.getTp(), object : ICheckNewFirmwareForDevCallback {
                override fun onSuccess(info: DeviceUpgradeInfo?) {
                    // The answer is cached even when info is null, and later calls return early
                    // with that cached entry.
                    CommonUtils.saveFirmwareVersionCache(cameraInfo.getSnNum(), info)
                    // an upgrade is only reported for app protocol versions up to 13
                    hasNewVersion.setValue(if (TextUtils.isEmpty(info?.getAppProtocolVer()) || AppUtil.toInt(info?.getAppProtocolVer()) > 13) {
                        false
                    } else {
                        // Elvis binds tighter than ==, so this reads (status ?: 0) == 1: a null
                        // info gives 0 and so false, and a status of 1 gives true.
                        info?.getUpgradeStatus() ?: 0 == 1
                    })
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    hasNewVersion.setValue(false)
                }
            })
        }
    }

    /**
     * Stays null until the first check finishes.
     */
    val hasNewVersion = MutableLiveData<Boolean?>()
    val nvrStartSearchData = MutableLiveData<BaseData<Boolean>>()
    fun nvrStartSearchDevice() {
        FenrofenUser.getInstance().nvrStartSearchDevice(object : IStringResultCallback {
            override fun onError(errorCode: Int, errorMsg: String?) {
                // Start failures are reported as false with the SDK's code and message;
                // isSearching is left unchanged.
                nvrStartSearchData.postValue(getBaseData(false, errorCode, errorMsg))
            }

            override fun onSuccess(result: String?) {
                // The search window is 30000 ms from a successful start; nvrGetSearchResult does
                // nothing once it closes. Each successful start cancels the previous start's Timer
                // before scheduling its own.
                isSearching = true
                nvrStartSearchData.postValue(getBaseData(true))
                searchTimer?.cancel()
                val timer = Timer()
                searchTimer = timer
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // Runs on the Timer's own thread when the window closes.
                        isSearching = false
                    }
                }, 30000)
            }
        })
    }

    private var isSearching = false
    private var searchTimer: Timer? = null
    val nvrSearchResultData = MutableLiveData<BaseData<List<NvrAddInfo>>>()
    fun nvrGetSearchResult() {
        // Outside the search window this returns without emitting anything, so observers get no
        // reply at all.
        if (isSearching) {
            FenrofenUser.getInstance().nvrGetSearchResult(object : INVRSearchCallback {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    nvrSearchResultData.postValue(getBaseData(null, errorCode, errorMsg))
                }

                override fun onSuccess(isFinish: Boolean, list: MutableList<NvrAddInfo>?) {
                    // The isFinish flag is not passed on; every successful result is tagged
                    // "finish", while nvrGetAddResult sends its results untagged.
                    nvrSearchResultData.postValue(getBaseData(list, "finish"))
                }
            })
        }
    }

    val nvrAddResultData = MutableLiveData<BaseData<NvrAddInfo>>()
    fun nvrAddDevice(ip: String) {
        // This and nvrAddOnvifDevice share nvrAddResultData, so an observer can't tell which kind
        // of add produced a result.
        FenrofenUser.getInstance().nvrAddDevice(ip, object : INVRAddCallback {
            override fun onSuccess(nvrAddInfo: NvrAddInfo) {
                nvrAddResultData.postValue(getBaseData(nvrAddInfo))
            }

            override fun onError(errorCode: Int, error: String?) {
                nvrAddResultData.postValue(getBaseData(null, errorCode, error))
            }
        })
    }

    fun nvrAddOnvifDevice(ip: String, user: String, pwd: String) {
        FenrofenUser.getInstance().nvrAddOnvifDevice(ip, user, pwd, object : INVRAddCallback {
            override fun onSuccess(nvrAddInfo: NvrAddInfo) {
                nvrAddResultData.postValue(getBaseData(nvrAddInfo))
            }

            override fun onError(errorCode: Int, error: String?) {
                nvrAddResultData.postValue(getBaseData(null, errorCode, error))
            }
        })
    }

    fun nvrGetAddResult() {
        FenrofenUser.getInstance().nvrGetAddResult(object : INVRGetAddResultCallback {
            override fun onSuccess(list: MutableList<NvrAddInfo>) {
                // Posts into the search LiveData, not nvrAddResultData; observers tell these apart
                // by the missing "finish" tag.
                nvrSearchResultData.postValue(getBaseData(list))
            }

            override fun onError(errorCode: Int, error: String?) {
                nvrSearchResultData.postValue(getBaseData(null, errorCode, error))
            }
        })
    }

    val setBaseSoundData = MutableLiveData<BaseData<Int>>()
    fun setBaseSound(value: Int) {
        FenrofenUser.getInstance().setBaseSound(value, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                // The requested value is echoed on both paths, so an observer knows which level
                // was tried; only the success flag and error fields differ.
                setBaseSoundData.postValue(getBaseData(value))
            }

            override fun onFailed(errorCode: Int, error: String?) {
                setBaseSoundData.postValue(getBaseData(value, errorCode, error))
            }
        })
    }

    val nvrSetAllDayRecordData = MutableLiveData<BaseData<Boolean>>()
    fun nvrSetAllDayRecord(enable: Int) {
        // The SDK's setSdRecordType receives enable as given; the result is reported only as true
        // or false.
        FenrofenUser.getInstance().setSdRecordType(enable, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                nvrSetAllDayRecordData.postValue(getBaseData(true))
            }

            override fun onFailed(errorCode: Int, error: String?) {
                nvrSetAllDayRecordData.postValue(getBaseData(false, errorCode, error))
            }
        })
    }

    /**
     * Builds a failed result that still carries data when the caller passes some, as setBaseSound
     * does with the attempted value.
     */
    fun <T> getBaseData(data: T?, code: Int, msg: String?): BaseData<T> {
        val baseData = BaseData<T>()
        baseData.setSuccess(false)
        baseData.setData(data)
        baseData.setCode(code)
        baseData.setMsg(msg)
        return baseData
    }

    /**
     * Builds a successful result whose code and message are left at BaseData's defaults.
     */
    fun <T> getBaseData(data: T?): BaseData<T> {
        val baseData = BaseData<T>()
        baseData.setSuccess(true)
        baseData.setData(data)
        return baseData
    }

    /**
     * Same as the one-argument success builder but adds a tag, which nvrGetSearchResult uses to
     * mark its results.
     */
    fun <T> getBaseData(data: T?, tag: String): BaseData<T> {
        val baseData = BaseData<T>()
        baseData.setSuccess(true)
        baseData.setData(data)
        baseData.setTag(tag)
        return baseData
    }

    /**
     * These fields belong to the class, not to an instance: every NvrViewModel shares them, they
     * outlive any one instance's clearing, and the last successful fetch wins.
     */
    companion object {
        /**
         * nvr设备参数
         */
        var nvrNeutralCacheParams: DeviceParams? = null

        /**
         * 通道参数
         */
        var nvrChannelCacheParams: DeviceParams? = null
    }

}
