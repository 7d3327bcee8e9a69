/*
 * Routes results from device, cloud, billing, upload and MQTT callbacks back to the screen or
 * presenter that started each request. One class implements many callback interfaces, and a single
 * instance serves one request: caseId picks the branch, and payload and target carry that
 * request's owner and its extra data. Most branches cast payload or target to a fixed type, so the
 * caller must pair each caseId with matching objects, or a ClassCastException follows. UI branches
 * mostly post a numbered message to the owner's Handler, and often only while the host activity is
 * not finishing or destroyed. Methods that ignore caseId serve one request type only.
 */
package app.dispatch6

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.fenrofen.base.base.activity.BaseActivity
import androidx.viewbinding.ViewBinding
import app.callback.device.ObjectCallback
import app.callback.device.VersionCallback
import app.callback.device.StatusCallback
import app.callback.device.ShareUserCallback
import app.callback13.StringCallback as StringResultCallback
import com.android.billingclient.api.OooO00o_2
import com.velrizo.smarteye.R
import com.google.android.gms.common.internal.OooOo00
import com.jph.takephoto.model.TResult
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.CustomerRecord
import com.fenrofen.sdk.bean.FoodShortageDetectionData
import com.fenrofen.sdk.bean.RoiInfo
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.fenrofen.sdk.bean.ShareUserInfo
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import com.dormelin.weeye.view.activity.baby.add.BabyAddInfoActivity
import com.dormelin.weeye.view.activity.pet.add.PetAddInfoActivity
import com.dormelin.weeye.view.activity.setting.DetectionAlarmActivity
import com.dormelin.weeye.view.activity.setting.FaceManageActivity
import com.dormelin.weeye.view.activity.setting.SleepTimeAddActivity
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity
import com.dormelin.weeye.view.activity.setting.share.ContactSearchResultActivity
import com.dormelin.weeye.view.activity.setting.share.InputShareAccountActivity
import app.util.CommonUtils2 as CommonUtils
import app.callback11.AppConfig2 as AppConfig
import app.callback11.DeviceManager
import app.callback11.ResultCallbackDispatcher as IOTResultResponse
import app.callback11.IotCloudManager as IotClient
import app.callback11.ResultDispatcher
import app.callback11.CallbackDispatcher3 as ResultCallbackAdapter
import com.fenrofen.sdk.FenrofenSmartSdk as ServerConfig
import app.devicesetup.adapter.CommonHelper as AppHelper
import http.HttpRequest
import app.fenrofen.http.StringResponseHandler as HttpCallbackWrapper
import info.mqtt.android.service.MqttConnection
import info.mqtt.android.service.Status
import app.adddevice.BackgroundJobTask as IotRequestTask
import java.util.ArrayList
import java.util.HashMap
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.json.JSONArray
import app.cache2.EventReporter
import app.callback11.VideoClosedListener
import app.zaldavo.AlertMessagePresenter as ListPresenter
import app.zaldavo.PlayVideoControlMode as RoiPresenter
import app.zaldavo.AlertMessagePresenter
import app.zaldavo.HuntingPreviewView
import app.callback7.ListCallback
import app.bridge.AlarmModeCallback as ResponseAdapter
import app.photography.PlaybackStartCallback
import app.photography.DeleteRecordingCallback
import app.device.CameraInfoUtils
import app.device.FileLogger
import app.text2.MiscUtils
import app.cloud.devices.CloudPackageViewModel

// caseId selects which screen or request this callback instance serves.
class ActionDispatcher(val caseId: Int, var payload: Any?, var target: Any?) :
    StringResultCallback, ShareUserCallback, VersionCallback,
    ListCallback, StatusCallback, IMqttActionListener, ViewBinding, app.callback.device.ResultCallback,
    app.callback.device.CompleteCallback {

    companion object {
        /**
         * Packs a text-editing state into a map under five fixed keys. The selection and composing
         * offsets are copied unchanged and not checked against the text length.
         */
        @JvmStatic
        fun buildEditingStateMap(
            text: String, selectionBase: Int, selectionExtent: Int, composingBase: Int, composingExtent: Int
        ): HashMap<String, Any> {
            // A fresh map is made on each call, so the caller owns the result and may change it.
            val editingState = HashMap<String, Any>()
            editingState.put("text", text)
            editingState.put("selectionBase", selectionBase)
            editingState.put("selectionExtent", selectionExtent)
            editingState.put("composingBase", composingBase)
            editingState.put("composingExtent", composingExtent)
            return editingState
        }
    }

    // Takes payload and target in the opposite order to the primary constructor.
    constructor(caseId: Int, target: Any?, payload: Any?, reversed: Boolean) : this(caseId, payload, target)


    /**
     * Left empty, so any code delivered through this callback is dropped.
     */
    override fun onCode2(code: Int) {
    }

    /**
     * Maps a failed request to its owner by caseId. Any caseId without its own branch forwards the
     * code and message to payload as an ObjectCallback.
     */
    override fun onError2(code: Int, message: String) {
        when (caseId) {
            0 -> {
                // Case 0 needs payload to be a DeviceSettingPage whose activity is a
                // DetectionAlarmActivity. Message 4004 is sent only while that activity is alive
                // and its handler exists.
                var monitor = payload as DeviceSettingPage
                if (!(monitor.activity as DetectionAlarmActivity).isFinishingOrDestroyed()) {
                    var uiHandler: Handler? = monitor.handler
                    if (null != uiHandler) {
                        uiHandler.sendEmptyMessage(4004)
                    }
                }
            }

            // Case 2 posts 1010 to the motion settings fragment. Both the handler null check and
            // the activity state check must pass.
            2 -> {
                var motionSettingFragment = payload as MotionSettingFragment
                var uiHandler: Handler? = motionSettingFragment.handler
                if (uiHandler != null && !motionSettingFragment.activity.isFinishingOrDestroyed()) {
                    uiHandler.sendEmptyMessage(1010)
                }
            }

            // Case 3 checks the fragment's context as a BaseActivity, not its activity, before
            // posting 1010.
            3 -> {
                var deviceSettingsFragment = payload as DeviceSettingsFragment
                var uiHandler: Handler? = deviceSettingsFragment.handler
                if (uiHandler != null && !(deviceSettingsFragment.context as BaseActivity).isFinishingOrDestroyed()) {
                    uiHandler.sendEmptyMessage(1010)
                }
            }

            // Case 4 uses its own code, 2009, in place of 1010. The matching success code in
            // onSuccess is 2008.
            4 -> {
                var sdCardSettingFragment = payload as SdCardSettingFragment
                var uiHandler: Handler? = sdCardSettingFragment.handler
                if (uiHandler != null && !sdCardSettingFragment.activity.isFinishingOrDestroyed()) {
                    uiHandler.sendEmptyMessage(2009)
                }
            }

            // Case 5 posts 1010 to the sleep plan presenter's handler. The presenter's activity
            // must be a SleepTimeAddActivity.
            5 -> {
                var sleepTimePlanPresenter = payload as SleepTimePlanPresenter
                var uiHandler: Handler? = sleepTimePlanPresenter.handler
                if (uiHandler != null && !(sleepTimePlanPresenter.activity as SleepTimeAddActivity).isFinishingOrDestroyed()) {
                    uiHandler.sendEmptyMessage(1010)
                }
            }

            // The ROI cases skip the lifecycle check and use uiHandler directly. Case 8 reports a
            // failed polygon ROI with 1004, paired with 1003 on success.
            8 -> {
                var roiPresenter = (payload as RoiPresenter)
                FileLogger.logWarn(roiPresenter.tag, "--->setPolygonRoi-error:")
                roiPresenter.uiHandler.sendEmptyMessage(1004)
            }

            // Case 9 reports a failed rectangular ROI with 1002. The matching success path is the
            // else branch of onSuccess, which sends 1001.
            9 -> {
                var roiPresenter = (payload as RoiPresenter)
                FileLogger.logWarn(roiPresenter.tag, "--->setRoi-error:")
                roiPresenter.uiHandler.sendEmptyMessage(1002)
            }

            else -> {
                ((payload as ObjectCallback)).onError2(
                    code,
                    message
                )
            }
        }


    }

    /**
     * Returns straight out of onCode from inside apply when the activity is finishing or
     * destroyed, so loading, toast and refresh are all skipped.
     */
    override fun onCode(code: Int) {
        val instance = (target as AiAnalyzeCategoryCustomActivity).apply {
            if (isFinishingOrDestroyed()) {
                return
            }
        }
        instance.dismissLoading()
        instance.showToast(R.string.toast_set_success)
        // An empty or null payload means the request changed the push setting. The result code is
        // then written into closePush. Any other payload skips that update and only refreshes the
        // views.
        if (TextUtils.isEmpty(payload as String?)) {
            val deviceInfo: CameraInfo? = instance.getPresenter().getCameraInfo()
            if (deviceInfo != null) {
                deviceInfo.closePush = code
            }
            // Copies the presenter's camera info into the DeviceManager singleton even when it is
            // null. Later readers of DeviceManager then see the same object the presenter holds.
            DeviceManager.getInstance().cameraInfo = instance.getPresenter().getCameraInfo()
        }
        instance.refreshViews()
    }

    /**
     * Cases 10 and 14 show the received text as a toast and close the avatar upload progress
     * dialog. Any other caseId treats payload as a TimeLapsePlayBackActivity and shows the fixed
     * connect-failure toast.
     */
    override fun onName(name: String) {
        when (caseId) {
            10 -> {
                CommonUtils.showToast(name, true)
                // The empty apply block only casts target. A wrong type throws here, before the
                // dialog is touched.
                val babyAddInfoActivity = (target as BabyAddInfoActivity).apply {
                }
                babyAddInfoActivity.getDialogHolder().getProgressDialog().dismiss()
            }

            14 -> {
                CommonUtils.showToast(name, true)
                val petAddInfoActivity = (target as PetAddInfoActivity).apply {
                }
                petAddInfoActivity.getDialogHolder().getProgressDialog().dismiss()
            }

            else -> {
                var timeLapsePlayBackActivity = payload as TimeLapsePlayBackActivity
                timeLapsePlayBackActivity.showToastMessage(timeLapsePlayBackActivity.getString(R.string.toast_connect_fail))
            }
        }

    }

    /**
     * Failure callback keyed by caseId. Case 1 is a face delete, case 7 an alert list load, case
     * 12 an AI category setting, and the rest a contact search.
     */
    override fun onFailure(code: Int, message: String?) {
        when (caseId) {
            1 -> {
                var faceDownloadState: FaceDownloadState = payload as FaceDownloadState
                // Case 1 logs through the state's tag, then asks the face manage screen to show
                // its delete-failed state.
                FileLogger.logWarn(faceDownloadState.tag, "删除人脸失败...")
                (faceDownloadState.faceList as FaceManageActivity).showDeleteFailed()
                HashMap<String, String>().apply {
                    put("faceList", (target as ArrayList<*>).toString())
                    put("resultcode", "" + code)
                }.also { OooO00o_2.OooO00o() }
            }

            // Case 7 asks the preview view held by the list presenter to show its load error.
            7 -> {
                (((payload as ListPresenter).fragment as HuntingPreviewView).showLoadError())
            }

            // Case 12 uses the same early return as onCode. A finishing or destroyed activity gets
            // no dismiss call and no toast.
            12 -> {
                val instance = (target as AiAnalyzeCategoryCustomActivity).apply {
                    if (isFinishingOrDestroyed()) {
                        return
                    }
                }
                instance.dismissLoading()
                instance.showToast(R.string.toast_setting_fail)
            }

            else -> {
                // The default branch needs payload to be an InputShareAccountActivity. It closes
                // the loading indicator and turns the numeric code into a readable message through
                // CommonUtils.getErrorMessage.
                var inputShareAccountActivity = payload as InputShareAccountActivity
                FileLogger.logWarn(inputShareAccountActivity.className, "获取联系人失败...")
                inputShareAccountActivity.dismissLoading()
                inputShareAccountActivity.showToastMessage(
                    CommonUtils.getErrorMessage(
                        code,
                        inputShareAccountActivity
                    )
                )
                HashMap<String, String?>().apply {
                    put("account", target as String?)
                    put("resultcode", "" + code)
                }.also { OooO00o_2.OooO00o() }
            }
        }
    }

    /**
     * Billing product query failed. The pay event is still reported, with empty detail strings and
     * result 0, and the unchanged package info from payload is republished, so observers of
     * packageInfoData always receive a value.
     */
    override fun onLoadFailed() {
        FileLogger.logWarn("tag", "queryProductListDetails-onQueryFailed")
        var target = target as CloudPackageViewModel
        EventReporter.reportServerPay(target.orderType, "", "", target.getCurrentPayType(), 0)
        target.packageInfoData.setValue(BaseData(payload as ServicePackageInfo?))
    }

    /**
     * Stores the received string as the record's local path, then hands the same record object to
     * payload's onData.
     */
    override fun onMessage(message: String?) {
        var target: CustomerRecord = target as CustomerRecord
        target.localPath = message
        (payload as ObjectCallback).onData(target)
    }

    /**
     * Billing products arrived. The result is reported with code 1001, then each package is sorted
     * by its discount flag. For example, three packages with only the second flagged give
     * packageList [first, third] and discountsPackageList [second].
     */
    override fun onListLoaded(list: List<*>) {
        var info = payload as ServicePackageInfo
        FileLogger.logWarn("tag", "queryProductListDetails-onQuerySuccess")
        var target = target as CloudPackageViewModel
        var orderType = target.orderType
        var currentPayType = target.getCurrentPayType()
        EventReporter.reportServerPay(orderType, list.toString(), "", currentPayType, 1001)
        var arrayList = ArrayList<ServicePackageBean>()
        var arrayList2 = ArrayList<ServicePackageBean>()
        // The unchecked cast means every element must be a ServicePackageBean. A wrong element
        // fails at that element.
        for (servicePackageBean in list as List<ServicePackageBean>) {
            if (servicePackageBean.isDiscountSaleNew) {
                arrayList2.add(servicePackageBean)
            } else {
                arrayList.add(servicePackageBean)
            }
        }
        // Both lists are replaced, not appended to, and the filled info object is posted to the
        // view model's live data.
        info.packageList = arrayList
        info.discountsPackageList = arrayList2
        target.packageInfoData.setValue(BaseData(info))
    }

    /**
     * Contact search succeeded. userInfo is only logged here, and the next screen gets the
     * searched account text instead.
     */
    override fun onShareUser(userInfo: ShareUserInfo?) {
        var inputShareAccountActivity = payload as InputShareAccountActivity
        FileLogger.logWarn(inputShareAccountActivity.className, "搜索联系人成功..." + userInfo)
        inputShareAccountActivity.dismissLoading()
        var intent = Intent(inputShareAccountActivity, ContactSearchResultActivity::class.java)
        // The account and activity type 71 are written into the activity's own extras bundle. They
        // stay there for later intents built from that bundle.
        val account = target as String?
        inputShareAccountActivity.extras.putString("userAccount", account)
        inputShareAccountActivity.extras.putInt("activityType", 71)
        // putExtras copies the bundle at this moment, so the account and type must be set before
        // this line.
        intent.putExtras(inputShareAccountActivity.extras)
        val hashMap = HashMap<String, String?>()
        hashMap.put("account", account)
        hashMap.put("resultcode", "1001")
        OooO00o_2.OooO00o()
        inputShareAccountActivity.startActivity(intent)

    }

    /**
     * Makes this object usable as a ViewBinding whose root is target. target must be a
     * RelativeLayout, or this call throws.
     */
    override fun getRoot(): View {
        return target as RelativeLayout
    }

    /**
     * MQTT action failed. The error text and the Throwable are added to the target bundle, and the
     * bundle is passed on with Status.ERROR. A null Throwable stores null under both keys.
     */
    override fun onFailure(token: IMqttToken?, e: Throwable?) {
        var target = target as Bundle
        target.putString(".errorMessage", e?.localizedMessage)
        target.putSerializable(".exception", e)
        var payload = payload as MqttConnection
        payload.OooO00o.callbackToActivity(payload.OooO0o0, Status.ERROR, target)
    }

    /**
     * Upload or playback success keyed by caseId. Cases 10 and 14 receive an avatar URL, and any
     * other caseId starts time-lapse playback.
     */
    override fun onSuccess(url: String) {
        when (caseId) {
            10 -> {
                var babyAddInfoActivity = target as BabyAddInfoActivity
                babyAddInfoActivity.getDialogHolder().progressDialog.dismiss()
                // The dialog is dismissed first. The URL is stored and the image is loaded only if
                // the activity has not been destroyed. The local path comes from the TResult in
                // payload.
                if (!babyAddInfoActivity.isDestroyed) {
                    babyAddInfoActivity.avatarUrl = url
                    babyAddInfoActivity.loadAvatar(
                        babyAddInfoActivity.mIcon,
                        (payload as TResult).image.path
                    )
                }
            }
            14 -> {
                var petAddInfoActivity = target as PetAddInfoActivity
                petAddInfoActivity.getDialogHolder().progressDialog.dismiss()
                if (!petAddInfoActivity.isDestroyed) {
                    petAddInfoActivity.avatarUrl = url
                    petAddInfoActivity.loadAvatar(
                        petAddInfoActivity.mIcon,
                        (payload as TResult).image.path
                    )
                }
            }
            else -> {
                var timeLapsePlayBackActivity = payload as TimeLapsePlayBackActivity
                val builder = StringBuilder()
                // The start time string is built from target through MiscUtils.appendTwo and is
                // checked just below.
                var startTime = MiscUtils.appendTwo(target as String?, "", builder)
                val initialStatus = TimeLapsePlayBackActivity.initialStatus
                val playbackManager = timeLapsePlayBackActivity.playbackManager
                val surfaceView = timeLapsePlayBackActivity.surfaceView
                val recordId = timeLapsePlayBackActivity.recordingInfo.id
                val startCallback = PlaybackStartCallback(timeLapsePlayBackActivity, 1)
                val stateCallback = DeleteRecordingCallback(timeLapsePlayBackActivity)
                val tag = playbackManager.tag
                val options = HashMap<String, Any>()
                options.put("no_audio", java.lang.Boolean.TRUE)
                // time starts at -1, so a string that fails to parse counts as invalid. For
                // example, "abc" leaves -1 and "-5" parses to -5, and both cause "0" to be sent.
                // "120" passes through unchanged.
                var time = -1
                try {
                    time = Integer.parseInt(startTime)
                } catch (e: NumberFormatException) {
                }
                if (time < 0) {
                    FileLogger.logError(tag, "startPlaybackSDCardByTimelapseRecordId startTime error. use 0")
                    startTime = "0"
                }
                // The player is checked before the surface. Either missing one is reported through
                // startCallback.onName with its reason, and playback is not started.
                if (playbackManager.cameraPlayer == null) {
                    FileLogger.logWarn(tag, "--->startPlaybackSDCard--CameraPlayer is null")
                    startCallback.onName("CameraPlayer is null")
                } else if (surfaceView == null) {
                    FileLogger.logWarn(tag, "--->startPlaybackSDCard--ppsGLSurfaceView is null")
                    startCallback.onName("ppsGLSurfaceView is null")
                } else {
                    val cameraInfo = playbackManager.cameraInfo
                    // Only a positive NVR channel is used. For example, a channel of 3 gives 3,
                    // while 0, a negative value or missing camera info gives 0.
                    val nvrChannelId = if (cameraInfo != null && cameraInfo.nvrChannelId > 0) {
                        playbackManager.cameraInfo.nvrChannelId
                    } else {
                        0
                    }
                    // Time drawing on the surface is switched on only for cameras that
                    // CameraInfoUtils.hasFey accepts. It is otherwise left as it was.
                    if (CameraInfoUtils.hasFey(playbackManager.cameraInfo)) {
                        surfaceView.enableDrawTime(true)
                    }
                    AppHelper.appendAndLog(
                        startTime, tag,
                        StringBuilder("--->startPlaybackSDCardByRecordId--start--channel: ")
                            .append(nvrChannelId).append("; videoId: 0; recordId: ").append(recordId).append("; time: ")
                    )
                    // Video id is fixed at 0 and audio is turned off through the "no_audio"
                    // option. ResultDispatcher 4 reports the start result to startCallback, and
                    // VideoClosedListener 1 hands the video-stopped code to stateCallback.
                    playbackManager.cameraPlayer.startPlaybackSdById(
                        surfaceView, recordId, startTime, nvrChannelId, 0, options,
                        ResultDispatcher(4, playbackManager, startCallback),
                        VideoClosedListener(playbackManager, stateCallback, 1)
                    )
                }
            }
        }
    }

    /**
     * MQTT action succeeded. target is passed on as a Bundle, which may be null, with Status.OK.
     */
    override fun onSuccess(token: IMqttToken) {
        var payload = payload as MqttConnection
        payload.OooO00o.callbackToActivity(
            payload.OooO0o0,
            Status.OK,
            target as Bundle?
        )
    }

    /**
     * Success callback keyed by caseId. Settings branches store the new value on their owner or in
     * the message, then post a numbered message.
     */
    override fun onSuccess() {
        when (caseId) {
            0 -> {
                var payload = payload as DeviceSettingPage
                var uiHandler: Handler? = payload.handler
                if (!(payload.activity as DetectionAlarmActivity).isFinishingOrDestroyed()) {
                    if (null != uiHandler) {
                        // Message.obtain takes a pooled message. The detection data in target goes
                        // along as obj for the handler of message 4003.
                        val message = Message.obtain()
                        message.what = 4003
                        message.obj = target as FoodShortageDetectionData?
                        uiHandler.sendMessage(message)
                    }
                }
            }

            1 -> {
                var target = target as ArrayList<String>
                var faceDownloadState: FaceDownloadState = payload as FaceDownloadState
                FileLogger.logWarn(faceDownloadState.tag, "删除人脸成功...")
                // If the camera's fcr is not 1, deleting the faces only needs a local refresh:
                // toast, leave manage mode and reload. If fcr is 1, the face IDs in target are
                // also pushed to the device under key "14".
                if (faceDownloadState.cameraInfo.fcr != 1) {
                    var faceManageActivity = faceDownloadState.view as FaceManageActivity
                    faceManageActivity.apply {
                        showToastMessage(getString(R.string.toast_delete_success))
                        exitManageMode()
                        facePresenter.loadFaces()
                    }
                } else {
                    // The face IDs are copied into an array and then into a JSON array. The
                    // array's string form is the value sent under "14" on every route below.
                    val faceIds = target.toTypedArray<String>()
                    var dataManager = DeviceManager.getInstance()
                    val snNum = faceDownloadState.cameraInfo.snNum
                    // Results from all three routes come back through the same IOTResultResponse,
                    // built with case 11 around the face state.
                    var iOTResultResponse = IOTResultResponse(faceDownloadState, 11)
                    val serverConfig = ServerConfig.getInstance()
                    val iotType = dataManager.cameraInfo.iotType
                    dataManager.cameraInfo.awsThingName
                    val faceArray: JSONArray = SafeJsonArray()
                    for (i in faceIds.indices) {
                        faceArray.put(faceIds[i])
                    }
                    // The route is chosen by the current camera's iotType. Type 2 runs an
                    // IotRequestTask whose result passes through adapter 28.
                    if (iotType == 2) {
                        val desired = SafeJsonObject()
                        desired.put("14", faceArray.toString())
                        val state = SafeJsonObject()
                        state.put("desired", desired)
                        SafeJsonObject().put("state", state)
                        IotRequestTask(ResponseAdapter(iOTResultResponse, 28)).execute()
                    } else if (iotType == 3) {
                        val params = SafeJsonObject()
                        params.put("14", faceArray.toString())
                        IotClient.getInstance().setDeviceConfigOfCurrent(snNum, iOTResultResponse, params)
                    } else {
                        // Any other iotType falls back to an HTTP request. The body and the
                        // headers are filled with the same user, app and language fields.
                        val params = SafeJsonObject()
                        params.put("14", faceArray.toString())
                        val bodyParams = HashMap<String, Any?>()
                        val userInfo = AppHelper.getUserInfo()
                        // User token fields are added only when AppHelper.checkFlag() is true.
                        // Otherwise the body carries only the app, language and source fields.
                        if (AppHelper.checkFlag()) {
                            bodyParams.put(
                                "phoneCode",
                                AppHelper.putUserParams(userInfo, bodyParams, "userToken", "userID", "countryCode")
                            )
                        }
                        AppHelper.putLanguageParams(
                            AppHelper.putAppParams(bodyParams, "phoneType", "a", "appVer", "appVerCode")
                                .application as FenrofenApplication,
                            bodyParams, "lngType", "t"
                        )
                        bodyParams.put("sourceApp", AppConfig.deviceType)
                        val paramsJson: String? = params.toString()
                        if (paramsJson != null) {
                            bodyParams.put("", paramsJson)
                        }
                        // The two format arguments fill %1$s and %2$s in the path template: the
                        // serial number first, then the value OooOo00.OooO builds from the user ID
                        // and server config.
                        val formatArgs = arrayOfNulls<Any>(2)
                        formatArgs[0] = snNum
                        val urlBuilder = StringBuilder()
                        formatArgs[1] = OooOo00.OooO(urlBuilder, AppConfig.userId, serverConfig)
                        val url = OooOo00.OooO0oo(
                            "/fenrofen/app/iot/model/set?sn=%1\$s&iotType=4&countryCode=%2\$s",
                            formatArgs, urlBuilder
                        )
                        val request = HttpRequest(url)
                        val headers = HashMap<String, Any?>()
                        val headerUserInfo = AppHelper.getUserInfo()
                        if (AppHelper.checkFlag()) {
                            headers.put(
                                "phoneCode",
                                AppHelper.putUserParams(headerUserInfo, headers, "userToken", "userID", "countryCode")
                            )
                        }
                        AppHelper.putLanguageParams(
                            AppHelper.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode")
                                .application as FenrofenApplication,
                            headers, "lngType", "t"
                        )
                        OooOo00.OooOOoo(headers, "sourceApp", AppConfig.deviceType, headers, "请求参数:")
                        OooOo00.OooOo0(serverConfig, headers, request, bodyParams, "请求参数:")
                        request.setParams(bodyParams)
                        // The request is tagged with the DeviceManager instance. The reply goes
                        // through adapter 29 to the same IOTResultResponse as the other routes.
                        request.tag = dataManager
                        request.send(HttpCallbackWrapper(ResultCallbackAdapter(iOTResultResponse, 29)))
                    }
                }
                HashMap<String, String>().apply {
                    put("faceList", target.toString())
                    put("resultcode", "1001")
                }.also { OooO00o_2.OooO00o() }
            }

            // The new item is stored on the fragment before 1009 is sent, so the handler can read
            // it when it processes the message. Nothing is stored if the handler is null or the
            // activity is closing.
            2 -> {
                var motionSettingFragment = payload as MotionSettingFragment
                var uiHandler: Handler? = motionSettingFragment.handler
                if (uiHandler != null && !motionSettingFragment.activity.isFinishingOrDestroyed()) {
                    motionSettingFragment.sdRecordItem = target as SettingItemInfo?
                    uiHandler.sendEmptyMessage(1009)
                }
            }

            // Case 3 works like case 2 but stores into sdRecordSetting. It checks the fragment's
            // context, not its activity.
            3 -> {
                val deviceSettingsFragment = payload as DeviceSettingsFragment
                val uiHandler: Handler? = deviceSettingsFragment.handler
                if (uiHandler != null && !(deviceSettingsFragment.context as BaseActivity).isFinishingOrDestroyed()) {
                    deviceSettingsFragment.sdRecordSetting = target as SettingItemInfo?
                    uiHandler.sendEmptyMessage(1009)
                }
            }

            // Case 4 stores the record duration item and sends 2008, the success partner of the
            // 2009 error code.
            4 -> {
                val sdCardSettingFragment = payload as SdCardSettingFragment
                val uiHandler: Handler? = sdCardSettingFragment.handler
                if (uiHandler != null && !sdCardSettingFragment.activity.isFinishingOrDestroyed()) {
                    sdCardSettingFragment.recordDurationItem = target as SettingItemInfo?
                    uiHandler.sendEmptyMessage(2008)
                }
            }

            // Case 5 stores nothing on the presenter. The string in target travels in the message
            // itself as obj with code 1009.
            5 -> {
                val sleepTimePlanPresenter = payload as SleepTimePlanPresenter
                val uiHandler: Handler? = sleepTimePlanPresenter.handler
                if (uiHandler != null && !(sleepTimePlanPresenter.activity as SleepTimeAddActivity).isFinishingOrDestroyed()) {
                    val message = Message.obtain()
                    message.what = 1009
                    message.obj = target as String?
                    uiHandler.sendMessage(message)
                }
            }

            // The server deleted the messages in target, so they are removed from the local
            // store and the adapter's selection, and the view is told position 2, as
            // AlertMessagePresenter.deleteAlarms does for a local-only delete.
            7 -> {
                val listPresenter = payload as AlertMessagePresenter
                val target = target as ArrayList<Long>
                listPresenter.alertDatabase.deleteAlertMsgIsRead(target)
                listPresenter.messageAdapter.deleteSelected()
                (listPresenter.fragment as HuntingPreviewView).onPosition(2)
            }

            // Polygon ROI was saved. The string in target travels with code 1003 and is logged
            // before sending.
            8 -> {
                var roiPresenter = (payload as RoiPresenter)
                FileLogger.logWarn(roiPresenter.tag, "--->setPolygonRoi-success:")
                val message = Message.obtain()
                message.what = 1003
                message.obj = target as String?
                roiPresenter.uiHandler.sendMessage(message)
            }

            else -> {
                // Every other caseId is treated as a rectangular ROI success. target must be a
                // RoiInfo or null, and it is sent with code 1001.
                var roiPresenter = (payload as RoiPresenter)
                FileLogger.logWarn(roiPresenter.tag, "--->setRoi-success:")
                val message = Message.obtain()
                message.what = 1001
                message.obj = target as RoiInfo?
                roiPresenter.uiHandler.sendMessage(message)
            }
        }

    }

}
