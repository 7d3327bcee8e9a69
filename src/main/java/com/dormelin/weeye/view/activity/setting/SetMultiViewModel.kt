/*
 * Holds the state and result channels for the smart detection settings screen and edits the
 * device's pair configuration. updatePairConfig reparses the configuration string held by
 * DeviceManager and picks the entries to change from cameraInfo, deviceParams, position,
 * removableId and fixedId. It applies one key and value through setSmartDetectionValue and returns
 * the whole list as JSON, without writing the stored string back. Those selector fields must be
 * set, for example by restoreState, before updatePairConfig runs.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.fenrofen.sdk.bean.BfcInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.PairConfigBean
import com.fenrofen.sdk.bean.PairDeviceParams
import com.fenrofen.sdk.bean.SleepTimeInfo
import app.core.GsonUtil
import app.callback11.DeviceManager
import app.json.SafeJsonArray
import app.device.CameraInfoUtils
import app.device.JsonListParser as DeviceJsonParser
import app.device.FileLogger

class SetMultiViewModel: ViewModel() {

    companion object {
        /**
         * 设置开启关闭
         */
        fun setSmartDetectionValue(
            pairConfigBean: PairConfigBean,
            key: String, value: Int
        ) {
            // Maps key to one setter: the word keys set the overall switch or one target type
            // inside smartDetDTO, and the numeric keys set fields on the bean itself. A key not
            // listed matches no branch, so the call changes nothing and reports nothing.
            when (key) {
                "enable" -> {
                    pairConfigBean.smartDetDTO.setEnable(value)
                }

                "person" -> {
                    pairConfigBean.smartDetDTO.type.setPerson(value)
                }

                "animal" -> {
                    pairConfigBean.smartDetDTO.type.setAnimal(value)
                }

                "car" -> {
                    pairConfigBean.smartDetDTO.type.setCar(value)
                }

                "bicycle" -> {
                    pairConfigBean.smartDetDTO.type.setBicycle(value)
                }

                "package" -> {
                    pairConfigBean.smartDetDTO.type.setPackageX(value)
                }

                "fire" -> {
                    pairConfigBean.smartDetDTO.type.setFire(value)
                }

                "pet" -> {
                    pairConfigBean.smartDetDTO.type.setPet(value)
                }

                "142" -> {
                    pairConfigBean.setSmartDetFrame(value)
                }

                "143" -> {
                    pairConfigBean.setSmartDetSensitivity(value)
                }

                "340" -> {
                    pairConfigBean.setLongDistanceSwitch(value)
                }

                "346" -> {
                    pairConfigBean.setLongDistanceSensitivity(value)
                }
            }
        }
    }

    val smartDetLiveData = MutableLiveData<BaseData<Any?>?>()
    val pairConfigLiveData = MutableLiveData<BaseData<AiAnalyzeProjectBean>?>()

    val sleepTimeLiveData = MutableLiveData<BaseData<Any?>?>()
    val cameraLiveData: MutableLiveData<BaseData<CameraInfo>?> = MutableLiveData<BaseData<CameraInfo>?>()

    val resultLiveData = MutableLiveData<BaseData<Any>?>()

    val statusLiveData = MutableLiveData<BaseData<Any?>?>()

    val errorLiveData = MutableLiveData<BaseData<Any?>?>()

    val loadingLiveData = MutableLiveData<BaseData<Any?>?>()

    var bfcInfo: BfcInfo? = null

    var cameraInfo: CameraInfo? = null

    /**
     * 当前操作的multiParams
     */
    var deviceParams: PairDeviceParams? = null

    /**
     * 0 selects the entry whose vId is removableId and any other value selects fixedId; this is
     * only used when the camera has no bfc2 data.
     */
    var position: Int = 0

    var removableId: Int = 0

    var fixedId: Int = 0

    /**
     * Builds a BaseData with isSuccess false and the given code, message and payload; it never
     * returns null despite the nullable type.
     */
    fun failResult(code: Int, msg: String?, data: Any?): BaseData<Any?>? {
        val baseData = BaseData<Any?>()
        baseData.isSuccess = false
        baseData.data = data
        baseData.code = code
        baseData.msg = msg
        return baseData
    }

    /**
     * Sets only isSuccess and data, so code and msg keep whatever BaseData starts with.
     */
    fun successResult(data: Any?): BaseData<Any?>? {
        val baseData = BaseData<Any?>()
        baseData.isSuccess = true
        baseData.data = data
        return baseData
    }

    /**
     * Takes the first element of the parsed list. Any exception, including a parse failure or an
     * empty list, is logged and returned as null.
     */
    fun parseSleepTime(data: String?): SleepTimeInfo? {
        val sleepTime: SleepTimeInfo?
        try {
            sleepTime = DeviceJsonParser.parseSleepTimeList(
                SafeJsonArray(
                    data, 0
                )
            )[0] as SleepTimeInfo?
        } catch (e: Exception) {
            FileLogger.logWarn("SetViewModel", "json parse error")
            return null
        }
        return sleepTime
    }

    /**
     * 获取智能侦测配置
     */
    fun getPairConfigList(): ArrayList<PairConfigBean> {
        // Parses the pair setting string from DeviceManager's device params on each call, then
        // logs each entry and the whole list as JSON at error level.
        val pairConfigs = DeviceJsonParser.parsePairConfigs(
            DeviceManager.getInstance().deviceParams.pairSettingConfigString
        )
        for (it in pairConfigs) {
            FileLogger.logError(
                "SetMultiViewModel",
                "before getPairConfigParamsList = $it"
            )
        }

        FileLogger.logError(
            "SetMultiViewModel",
            "before json = ${GsonUtil.toJson(pairConfigs)}"
        )

        return pairConfigs
    }

    fun updatePairConfig(
        key: String,
        value: Int
    ): String {
        val pairConfigs = getPairConfigList()
        for (bean in pairConfigs) {
            // If cameraInfo is null nothing is changed, but the JSON of the unchanged list is
            // still returned. With bfc2 data an entry is matched on deviceParams' vId, and nothing
            // matches if deviceParams is null. Otherwise position decides: for example, position 0
            // with removableId 3 updates every entry whose vId is 3.
            cameraInfo?.let { info ->
                val isMultiParams = CameraInfoUtils.hasBfc2Data(info)
                if (isMultiParams) {
                    deviceParams?.let { params ->
                        if (bean.vId == params.getvId()) {
                            setSmartDetectionValue(bean, key, value)
                        }
                    }
                    // Skips the position-based match for this entry.
                    return@let
                }

                // 是否是可拆卸的设置
                val isRemovable = position == 0
                if (isRemovable) {
                    if (bean.vId == removableId) {
                        setSmartDetectionValue(bean, key, value)
                    }
                } else {
                    if (bean.vId == fixedId) {
                        setSmartDetectionValue(bean, key, value)
                    }
                }
            }
        }


        for (it in pairConfigs) {
            FileLogger.logError(
                "SetMultiViewModel",
                "after getPairConfigParamsList = $it"
            )
        }

        val json = GsonUtil.toJson(pairConfigs)
        FileLogger.logError(
            "SetMultiViewModel",
            "after json = $json"
        )

        return json
    }


    /**
     * Falls back to DeviceManager's current camera when no camera was restored into this model.
     */
    fun getCameraInfo2(): CameraInfo {
        return cameraInfo ?: DeviceManager.getInstance().cameraInfo
    }


    /**
     * A null Bundle leaves every field as it is; missing int keys read as 0 and missing
     * serializable keys as null.
     */
    fun restoreState(state: Bundle?) {
        state?.let {
            it.getInt("intelligentDetectionNum", 1)
            cameraInfo = it.getSerializable("cameraInfo") as CameraInfo?
            bfcInfo = it.getSerializable("PAIR_BFC_INFO") as BfcInfo?
            deviceParams = it.getSerializable("currentDeviceParams") as PairDeviceParams?
            position = it.getInt("position")
            removableId = it.getInt("removableId")
            fixedId = it.getInt("fixedId")
        }
    }
}
