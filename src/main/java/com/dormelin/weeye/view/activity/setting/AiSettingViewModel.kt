/*
 * Holds the AI analysis settings of one camera and sends its requests: reading, checking, adding
 * and removing custom AI tags, reading and writing AI projects, enable switches and device
 * property reads. Each request method builds its own callback object from this view model and a
 * kind number, and a failing request can be wrapped with failData. The many alias getters and
 * functions map other names onto a few LiveData fields and request methods. Set cameraInfo or call
 * restoreState first, since most requests read its deviceID or idt2. loadTagList,
 * loadNvrConnectable and setAiEnabled read the DeviceManager's current camera instead, and
 * checkTagEnabled takes its serial number from there.
 */
package com.dormelin.weeye.view.activity.setting

import app.callback11.IotCloudManager
import app.callback11.AppConfig2

import android.os.Bundle
import androidx.core.provider.OooO0o_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvifen.module_add_device.view.ChimeSongCallback
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback
import com.google.android.gms.common.internal.OooOo00
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.CustomAiInfo
import com.fenrofen.sdk.bean.SleepTimeInfo
import app.devicesetup.adapter.CommonHelper
import app.core.GsonUtil
import app.device.JsonListParser as DeviceJsonParser
import app.device.FileLogger
import app.fenrofen.http.StringResponseHandler
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import http.HttpRequest
import app.callback11.DeviceManager
import app.callback11.ResponseHandler3 as UserRequestCallback
import app.callback11.ApiResponseHandler2 as UserRequestHandler
import app.callback11.SettingResponseHandler as UserRequestListener
import app.callback11.UserRequestManager
import app.text2.MiscUtils as StringHelper

class AiSettingViewModel : ViewModel() {

    /**
     * Cap on custom AI tags; customLabelMaxNum and maxCustomAiCount both return this same 3.
     */
    val maxCustomTags: Int = 3

    /**
     * Both default to 1 and are replaced from the saved state by restoreState.
     */
    var detectionType: Int = 1
    var detectionNum: Int = 1
    @get:JvmName("cameraInfoValue")
    var cameraInfo: CameraInfo? = null

    /** The name last sent to checkCustomTag; submitCustomAi adds it. */
    var lastCheckedTag: String? = null

    /**
     * All fields are typed Any?, so any payload, such as a BaseData from successData or failData,
     * can be posted and observers must cast what they read.
     */
    val tagListData = MutableLiveData<Any?>()
    val addTagData = MutableLiveData<Any?>()
    val checkTagData = MutableLiveData<Any?>()
    val deviceConfigData = MutableLiveData<Any?>()
    val sleepTimeData = MutableLiveData<Any?>()
    val sleepTimeTextData = MutableLiveData<Any?>()
    val aiEnabledData = MutableLiveData<Any?>()
    val tagListResultData = MutableLiveData<Any?>()
    val removeTagData = MutableLiveData<Any?>()
    val updateTagData = MutableLiveData<Any?>()
    val removeCustomTagData = MutableLiveData<Any?>()
    val tagStateData = MutableLiveData<Any?>()
    val aiSwitchData = MutableLiveData<Any?>()
    val tagCountData = MutableLiveData<Any?>()
    val tagNameData = MutableLiveData<Any?>()
    val tagIdData = MutableLiveData<Any?>()
    val tagResultData = MutableLiveData<Any?>()
    val tagStatusData = MutableLiveData<Any?>()
    val tagErrorData = MutableLiveData<Any?>()

    /*
     * The AI analysis screens (AiAnalyzeCustomActivity, AiAnalyzeCategoryCustomActivity,
     * AiAnalyzeCategoryElveTixActivity) and their listeners name the members below so.
     */
    fun getCameraInfo(): CameraInfo? = cameraInfo

    /**
     * Returns the same camera as getCameraInfo; neither falls back to DeviceManager, unlike
     * getCurrentCameraInfo.
     */
    fun getDeviceInfo(): CameraInfo? = cameraInfo

    val customLabelMaxNum: Int get() = maxCustomTags
    val maxCustomAiCount: Int get() = maxCustomTags

    /** The custom AI tags of the device, with the predefined names and the service state. */
    val predefineLiveData: MutableLiveData<Any?> get() = tagListData
    /**
     * The unchecked cast always succeeds at runtime because of type erasure, so a payload of
     * another type fails only where an observer reads it as BaseData<CustomAiInfo>.
     */
    @Suppress("UNCHECKED_CAST")
    val customAiInfoData: MutableLiveData<BaseData<CustomAiInfo>?>
        get() = tagListData as MutableLiveData<BaseData<CustomAiInfo>?>
    val customAiData: MutableLiveData<Any?> get() = tagListData

    /** The result of adding a custom AI tag. */
    val saveResult: MutableLiveData<Any?> get() = tagResultData
    val addCustomAiResult: MutableLiveData<Any?> get() = tagResultData
    val customAiResultLiveData: MutableLiveData<Any?> get() = tagResultData

    /** The result of checking a name: the recommendations for it. */
    val analyzeResult: MutableLiveData<Any?> get() = tagStatusData
    val recommendResult: MutableLiveData<Any?> get() = tagStatusData
    val recommendAiLiveData: MutableLiveData<Any?> get() = tagStatusData
    /**
     * deleteResult is the same LiveData as the check results, so an observer of any of these four
     * names receives every value posted to tagStatusData.
     */
    val deleteResult: MutableLiveData<Any?> get() = tagStatusData

    fun loadCategories() = loadTagList()

    fun refresh() = loadTagList()

    fun addCustomAi(tagName: String?) = addCustomTag(tagName)

    /** Adds the name last checked, as typed (nothing was recommended for it). */
    fun submitCustomAi() = addCustomTag(lastCheckedTag)

    /** A tapped recommendation is added as the custom AI tag. */
    fun analyzeRecommend(name: String) = addCustomTag(name)

    /**
     * A recommendation that isn't a String makes the cast throw ClassCastException; null passes
     * through as a null tagName.
     */
    fun selectRecommend(recommend: Any?) = addCustomTag(recommend as String?)

    fun analyzeAi(recommend: Any?) = addCustomTag(recommend as String?)

    /**
     * A tap on a custom AI tag of the grid (which then shows its delete mark) removes that tag; the
     * answer comes to tagErrorData with the tag's position, as removeCustomTag posts it.
     */
    fun selectCustomAi(position: Int, bean: CustomAiInfo.CustomAiBean) = removeCustomTag(position, bean)

    /** Sends the enable JSON ({"enable": .., "type": ..}) of the AI items to the device. */
    fun saveEnabledItems(json: String?) = checkTagEnabled(json)

    fun saveEnableJson(json: String?) = checkTagEnabled(json)

    fun updateAiSettings(json: String?) = checkTagEnabled(json)

    /** Sends the AI JSON of the cloud AI types ("1"/"0" a type). */
    fun saveAiSettings(json: String?) = updateDeviceTag(json)

    fun saveSelection(json: String?) = updateDeviceTag(json)

    fun setAiSetting(json: String?) = updateDeviceTag(json)

    fun submit(json: String?) = updateDeviceTag(json)

    /**
     * Falls back to the DeviceManager's current camera when no cameraInfo was set or restored.
     */
    fun getCurrentCameraInfo(): CameraInfo? =
        cameraInfo ?: DeviceManager.getInstance().cameraInfo

    // Tags are hidden when the cloud status is 3 or event video upload is on
    fun shouldShowAiTags(): Boolean {
        // With a null cameraInfo both flags are false, so tags are shown; cloudStatus 2 with evt2
        // 1 and uploadVideo 1 hides them.
        val info = cameraInfo
        val isRecordEnabled = (info != null && info.cloudStatus == 3)
        val isEventUploadEnabled = (info != null && info.evt2 == 1) && (
            DeviceManager.getInstance().deviceParams.uploadVideo == 1)
        return !(isRecordEnabled || isEventUploadEnabled)
    }

    /**
     * A null bundle keeps the current values; missing keys give 1 for both numbers and a null
     * camera.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            detectionType = savedInstanceState.getInt("intelligentDetectionType", 1)
            detectionNum = savedInstanceState.getInt("intelligentDetectionNum", 1)
            cameraInfo = savedInstanceState.getSerializable("cameraInfo") as CameraInfo?
        }
    }

    fun loadSettings() {
        val dm = DeviceManager.getInstance()
        // A null cameraInfo sends a null deviceID; LoadSettingsCallback receives the list.
        dm.getCustomAiList(cameraInfo?.deviceID, LoadSettingsCallback(this))
    }

    fun parseSleepTime(json: String?): SleepTimeInfo? {
        try {
            // The JSON is read through SafeJsonArray and only the first parsed entry is kept; any
            // exception on the way is logged and yields null.
            val sleepTimeInfos = DeviceJsonParser.parseSleepTimeList(
                SafeJsonArray(json, 0)
            )
            return sleepTimeInfos[0] as SleepTimeInfo?
        } catch (e: Exception) {
            FileLogger.logWarn("SetViewModel", "json parse error")
        }
        return null
    }

    fun formatSleepTime(json: String?): String {
        // Joins startTime, "-" and endTime through StringHelper.concat3; when parsing fails the
        // result is the empty string, never null.
        val sleepInfo = parseSleepTime(json)
        val text = if (sleepInfo != null) {
            StringHelper.concat3(sleepInfo.startTime, "-", sleepInfo.endTime)
        } else {
            null
        }
        return text ?: ""
    }

    fun loadTagList() {
        val dm = DeviceManager.getInstance()
        // SettingDataCallback kind 3, wrapped in DeviceTokenCallback kind 20, receives the answer;
        // the camera comes from DeviceManager, so this follows its current device even if
        // cameraInfo differs.
        val callback = SettingDataCallback(this, 3)
        // Property 1018 is the only one requested, as a one-item list.
        val propertyIds = CommonHelper.wrapInList("1018")
        val userRequestManager = UserRequestManager.getInstance()
        val iotType = dm.cameraInfo.iotType
        dm.cameraInfo.awsThingName
        val snNum = dm.cameraInfo.snNum
        val tokenCallback = DeviceTokenCallback(callback, 20)
        userRequestManager.sendIotListUpdate(
            DeviceManager.getInstance().cameraInfo, iotType, snNum, propertyIds, dm, tokenCallback, false
        )
    }

    /**
     * Reads property 831 (the NVR link: whether the camera may be discovered, the NVR's name, its
     * online state) from the DeviceManager's camera, as loadTagList reads 1018; DeviceTokenCallback
     * kind 18 posts it to tagListData as an NvrConnectableInfo, a failure comes as failData.
     */
    fun loadNvrConnectable() {
        val dm = DeviceManager.getInstance()
        val callback = SettingDataCallback(this, 2)
        val propertyIds = CommonHelper.wrapInList("831")
        val userRequestManager = UserRequestManager.getInstance()
        val iotType = dm.cameraInfo.iotType
        val snNum = dm.cameraInfo.snNum
        val tokenCallback = DeviceTokenCallback(callback, 18)
        userRequestManager.sendIotListUpdate(
            DeviceManager.getInstance().cameraInfo, iotType, snNum, propertyIds, dm, tokenCallback, false
        )
    }

    /**
     * Only iotType 3 devices get a request; for any other type nothing is sent and the callback
     * never runs.
     */
    fun setAiEnabled(value: Int) {
        val dm = DeviceManager.getInstance()
        val callback = SettingResultCallback2(this, value, 8)
        UserRequestManager.getInstance()
        val iotType = dm.cameraInfo.iotType
        val snNum = dm.cameraInfo.snNum
        // Property 831 carries the switch as a nested JSON string
        if (iotType == 3) {
            val properties = SafeJsonObject()
            val enableJson = SafeJsonObject()
            // Example: value 1 gives properties {"831": "{\"enable\":1}"}.
            enableJson.put("enable", value)
            properties.put("831", enableJson.toString())
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, properties)
        }
    }

    fun updateDeviceTag(tags: String?) {
        val dm = DeviceManager.getInstance()
        // The tags JSON is sent as given; AiAnalyzeCallback4 kind 2 takes this answer, kind 1
        // serves requestAiInfo and kind 0 serves addCustomTag.
        dm.updateAiProjects(tags, cameraInfo?.deviceID, AiAnalyzeCallback4(this, 2))
    }

    fun requestAiInfo() {
        val dm = DeviceManager.getInstance()
        dm.getAiProjects(cameraInfo?.deviceID, AiAnalyzeCallback4(this, 1))
    }

    fun checkCustomTag(tagName: String) {
        val dm = DeviceManager.getInstance()
        val deviceID = cameraInfo?.deviceID
        val callback = SettingDataCallback(this, 0)
        // Stored before the request is sent, so submitCustomAi adds this name whether or not the
        // check has answered.
        lastCheckedTag = tagName
        val userRequestManager = UserRequestManager.getInstance()
        // The params carry deviceID and tagName; the path both builds the URL and goes to
        // OooO0o_2.OooOo00, whose result becomes the request params.
        val params = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", deviceID)
        params.put("tagName", tagName)
        val builder = OooO0o_2.OooOOo(
            StringBuilder("--->checkCustomAiTag--deviceID: ").append(deviceID), "; tagName: ", tagName, "UserRequestManager"
        )
        val url = StringHelper.appendTwo(AppConfig2.userId, "/v1/app/ai/custom/tags/check", builder)
        val request = HttpRequest(url)
        request.setParams(OooO0o_2.OooOo00("/v1/app/ai/custom/tags/check", request, params))
        request.tag = dm
        // The string answer passes through StringResponseHandler and UserRequestHandler kind 5 to
        // SettingDataCallback kind 0.
        request.execute(StringResponseHandler(UserRequestHandler(5, userRequestManager, callback)))
    }

    /**
     * Same request shape as checkCustomTag but on the add path, with UserRequestCallback kind 22
     * and AiAnalyzeCallback4 kind 0; a null tagName goes into the params as is.
     */
    fun addCustomTag(tagName: String?) {
        val dm = DeviceManager.getInstance()
        val deviceID = cameraInfo?.deviceID
        val callback = AiAnalyzeCallback4(this, 0)
        val userRequestManager = UserRequestManager.getInstance()
        val params = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", deviceID)
        params.put("tagName", tagName)
        val builder = OooO0o_2.OooOOo(
            StringBuilder("--->addCustomAiTag--deviceID: ").append(deviceID), "; tagName: ", tagName, "UserRequestManager"
        )
        val url = StringHelper.appendTwo(AppConfig2.userId, "/v1/app/ai/custom/tags/add", builder)
        val request = HttpRequest(url)
        request.setParams(OooO0o_2.OooOo00("/v1/app/ai/custom/tags/add", request, params))
        request.tag = dm
        request.execute(StringResponseHandler(UserRequestCallback(22, userRequestManager, callback)))
    }

    /**
     * Removes one tag per call: its id is sent as a one-item JSON list, so id "7" becomes
     * tagIdList ["7"]. CustomAiSaveCallback keeps the bean and its grid position for the answer.
     */
    fun removeCustomTag(position: Int, customAiBean: CustomAiInfo.CustomAiBean) {
        val ids = ArrayList<String>()
        ids.clear()
        ids.add(customAiBean.getId())
        val dm = DeviceManager.getInstance()
        val deviceID = cameraInfo?.deviceID
        val callback = CustomAiSaveCallback(this, customAiBean, position)
        val userRequestManager = UserRequestManager.getInstance()
        val params = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", deviceID)
        val idsJson = GsonUtil.toJson(ids)
        params.put("tagIdList", idsJson)
        val builder = OooO0o_2.OooOOo(
            StringBuilder("--->removeCustomAiTag--deviceID: ").append(deviceID), "; tagIdList: ", idsJson, "UserRequestManager"
        )
        val url = StringHelper.appendTwo(AppConfig2.userId, "/v1/app/ai/custom/tags/remove", builder)
        val request = HttpRequest(url)
        request.setParams(OooO0o_2.OooOo00("/v1/app/ai/custom/tags/remove", request, params))
        request.tag = dm
        request.execute(StringResponseHandler(UserRequestListener(28, userRequestManager, callback)))
    }

    /**
     * Devices with idt2 above 0 take property 389; all others take property 141, each with its own
     * callback type. Both go through IotCloudManager.setDeviceConfigOfCurrent.
     */
    fun checkTagEnabled(tagName: String?) {
        // A null cameraInfo takes the property 141 branch, as does an idt2 of 0 or below; both
        // branches take the serial number from DeviceManager's camera.
        val info = cameraInfo
        if (info != null && info.idt2 > 0) {
            val dm = DeviceManager.getInstance()
            val callback = SettingDataCallback(this, 6)
            UserRequestManager.getInstance()
            val snNum = dm.cameraInfo.snNum
            val songCallback = ChimeSongCallback(dm, tagName, callback, 22)
            // The JSON string is the value of property 389 and also goes to ChimeSongCallback kind
            // 22, which wraps SettingDataCallback kind 6.
            val properties = OooOo00.OooOO0o("389", tagName)
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, songCallback, properties)
        } else {
            val dm = DeviceManager.getInstance()
            val callback = SettingDataCallback(this, 7)
            UserRequestManager.getInstance()
            val snNum = dm.cameraInfo.snNum
            val songCallback = ChimeSongCallback(dm, tagName, callback, 21)
            // Property 141 pairs with ChimeSongCallback kind 21 and SettingDataCallback kind 7.
            val properties = OooOo00.OooOO0o("141", tagName)
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, songCallback, properties)
        }
    }

    /**
     * Wraps a payload as a successful BaseData; code and msg keep BaseData's defaults.
     */
    fun successData(data: Any?) = BaseData<Any?>().apply {
        isSuccess = true
        this.data = data
    }

    /**
     * Failure wrapper carrying the error code, the message and an optional payload.
     */
    fun failData(code: Int, msg: String?, data: Any?) = BaseData<Any?>().apply {
        isSuccess = false
        this.data = data
        this.code = code
        this.msg = msg
    }
}
