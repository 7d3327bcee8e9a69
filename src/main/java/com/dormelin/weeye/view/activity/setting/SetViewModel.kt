/*
 * Backs the settings screens. It resolves which camera is shown and sends NVR-connection and
 * smart-detection changes to the SDK. Each request method calls FenrofenUser and, in the callback,
 * posts a BaseData envelope to its matching public LiveData. The getBaseData overloads build that
 * envelope: a success flag, the data, and on failure the SDK's code and message, plus an optional
 * tag. Deployment time arrives as JSON and is parsed into a SleepTimeInfo or a "start-end" string.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.AiModel
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.NvrConnectableInfo
import com.fenrofen.sdk.bean.SleepTimeInfo
import com.fenrofen.sdk.callback.IIntegerPropertyCallback
import com.fenrofen.sdk.callback.INvrConnectableCallback
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.utils.JsonUtil
import com.fenrofen.sdk.utils.Logger

class SetViewModel : ViewModel() {
    /**
     * Filled only by initData. While null, getCameraInfo falls back to the SDK's current camera.
     */
    private var cameraInfo: CameraInfo? = null
    /**
     * Every request posts exactly one BaseData to its LiveData, with setSuccess telling observers
     * which callback fired.
     */
    val nvrConnectableStatusData = MutableLiveData<BaseData<NvrConnectableInfo?>>()
    val setConnectableData = MutableLiveData<BaseData<Int?>>()

    val nvrConnectableTimeLeftData = MutableLiveData<BaseData<Int?>>()

    val setSmartDetData = MutableLiveData<BaseData<Int>>()
    val setSmartDetModelData = MutableLiveData<BaseData<Int>>()
    val setSmartDetFrameData = MutableLiveData<BaseData<Int>>()
    val setSmartDetSensitivityData = MutableLiveData<BaseData<SettingItemInfo>>()

    val setDeploumentTimeData = MutableLiveData<BaseData<Boolean>>()


    /**
     * Must run before getCameraInfo for the passed-in camera to win. A null bundle leaves any
     * earlier value in place.
     */
    fun initData(bundle: Bundle?) {
        if (bundle != null) {
            cameraInfo = bundle.getSerializable("cameraInfo") as CameraInfo
        }
    }

    /**
     * Prefers the camera given through the bundle and otherwise returns the one the SDK holds.
     */
    fun getCameraInfo(): CameraInfo {
        if (cameraInfo == null) {
            return FenrofenUser.getInstance().cameraInfo
        }
        return cameraInfo as CameraInfo
    }

    /**
     * Returns the SDK's cached device parameters as they are; the result may be null.
     */
    fun getCacheDeviceParams(): DeviceParams? {
        return FenrofenUser.getInstance().cachedDeviceParams
    }

    /****************NVR相关********************************************************/
    fun getNvrConnectableStatus() {
        FenrofenUser.getInstance().getNvrConnectableStatus(object : INvrConnectableCallback {
            override fun onError(errorCode: Int, errorMsg: String?) {
                // On error there is no info, so data is null and only the code and message are
                // useful.
                nvrConnectableStatusData.postValue(getBaseData(null, errorCode, errorMsg))
            }

            override fun onSuccess(nvrConnectableInfo: NvrConnectableInfo?) {
                nvrConnectableStatusData.postValue(getBaseData(nvrConnectableInfo))
            }
        })
    }

    fun setNvrConnectable(enable: Int) {
        FenrofenUser.getInstance().setNvrConnectable(enable, object : IStringResultCallback {
            override fun onSuccess(result: String?) {
                // The requested enable value is echoed on both success and failure, so the
                // observer knows which toggle the result belongs to.
                setConnectableData.postValue(getBaseData(enable))
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                setConnectableData.postValue(getBaseData(enable, errorCode, errorMsg))
            }
        })
    }

    fun getNvrConnectableTimeLeft() {
        FenrofenUser.getInstance().getNvrConnectableTimeLeft(object : IIntegerPropertyCallback {
            override fun onSuccess(value: Int) {
                // On success the SDK's integer goes through unchanged; on error data is null.
                nvrConnectableTimeLeftData.postValue(getBaseData(value))
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                nvrConnectableTimeLeftData.postValue(getBaseData(null, errorCode, errorMsg))
            }
        })
    }

    /*********智能侦测相关 */
    fun setSmartDetEnable(enable: Int) {
        FenrofenUser.getInstance().setSmartDetectionEnable(enable, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                // Both outcomes carry the requested enable value back to the observer.
                setSmartDetData.postValue(getBaseData(enable))
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                setSmartDetData.postValue(getBaseData(enable, errorCode, errorMsg))
            }
        })
    }

    fun setSmartDetModelEnable(model: AiModel, enable: Int) {
        FenrofenUser.getInstance().setSmartDetectionModelEnable(model, enable, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                // The model's stringType becomes the tag, so a single LiveData can report changes
                // for several AI models and observers can tell them apart.
                setSmartDetModelData.postValue(getBaseData(enable, model.stringType))
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                setSmartDetModelData.postValue(getBaseData(enable, errorCode, errorMsg, model.stringType))
            }
        })
    }

    fun setSmartDetFrameEnable(enable: Int) {
        FenrofenUser.getInstance().setSmartDetectionFrameEnable(enable, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                // The frame switch reports the same way, sending the requested value back whether
                // or not the SDK accepted it.
                setSmartDetFrameData.postValue(getBaseData(enable))
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                setSmartDetFrameData.postValue(getBaseData(enable, errorCode, errorMsg))
            }
        })
    }

    fun setSmartDetSensitivity(itemInfo: SettingItemInfo) {
        // Only itemInfo.value goes to the SDK, but the whole item is posted back so the UI can
        // show the chosen entry.
        FenrofenUser.getInstance().setSmartDetectionSensitivity(itemInfo.value, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                setSmartDetSensitivityData.postValue(getBaseData(itemInfo))
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                setSmartDetSensitivityData.postValue(getBaseData(itemInfo, errorCode, errorMsg))
            }
        })
    }

    fun setDeploymentTime(time: String) {
        FenrofenUser.getInstance().setDeploymentTime(time, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                // Here the data itself is the outcome: true on success and false on failure,
                // alongside the error code and message.
                setDeploumentTimeData.postValue(getBaseData(true))
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                setDeploumentTimeData.postValue(getBaseData(false, errorCode, errorMsg))
            }
        })
    }

    /**
     * Joins the first parsed entry's times with a dash. For example, startTime 22:00 and endTime
     * 07:00 give "22:00-07:00". An unparsable input gives "".
     */
    fun getDeploymentTime(timeJson: String?): String {
        val bean = getDeploymentBean(timeJson)
        val timeRange = bean?.let { "${it.startTime}-${it.endTime}" }
        return timeRange ?: ""
    }


    fun getDeploymentBean(timeJson: String?): SleepTimeInfo? {
        try {
            // Parses a JSON array and keeps only its first SleepTimeInfo. Any exception while
            // parsing or indexing is logged and becomes null.
            return JsonUtil.getSleepTimeInfos(com.fenrofen.sdk.json.BaseJSONArray(timeJson)).get(0)
        } catch (e: Exception) {
            Logger.i("SetViewModel", "json parse error")
        }
        return null

    }

    /**
     * Failure envelope: success false, with the given data, code and message.
     */
    fun <T> getBaseData(data: T, code: Int, msg: String?): BaseData<T> {
        val baseData = BaseData<T>()
        baseData.setSuccess(false)
        baseData.setData(data)
        baseData.code = code
        baseData.msg = msg
        return baseData
    }

    /**
     * Success envelope: only the success flag and data are set, and code, msg and tag keep
     * BaseData's own defaults.
     */
    fun <T> getBaseData(data: T): BaseData<T> {
        val baseData = BaseData<T>()
        baseData.setSuccess(true)
        baseData.data = data
        return baseData
    }

    /**
     * Failure envelope with a tag; smart-detection model results use it to mark which model
     * failed.
     */
    fun <T> getBaseData(data: T, code: Int, msg: String?, tag:String): BaseData<T> {
        val baseData = BaseData<T>()
        baseData.setSuccess(false)
        baseData.setData(data)
        baseData.code = code
        baseData.msg = msg
        baseData.tag = tag
        return baseData
    }

    /**
     * Success envelope with a tag, matching the failure variant above.
     */
    fun <T> getBaseData(data: T, tag:String): BaseData<T> {
        val baseData = BaseData<T>()
        baseData.setSuccess(true)
        baseData.data = data
        baseData.tag = tag
        return baseData
    }
}
