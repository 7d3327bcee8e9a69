/*
 * Routes one object through several unrelated callbacks: network responses, Rx subscriptions, a
 * permission editor, a choice dialog and an item-selection listener. The three `Any` fields carry
 * different objects per use and are cast back at each entry point, with `handlerId` choosing the
 * branch. `onResponse` handles a third-party login for 0, a device-list fetch for 1 and a scene
 * update for any other id. `subscribe` downloads a video for 2 and otherwise downloads, decodes
 * and saves alarm images. The caller must build the object with the field layout the chosen
 * callback expects; a mismatch fails with a ClassCastException at the cast.
 */
package app.callback11

import android.app.Dialog
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.velrizo.smarteye.R
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.entity.app_bean.DevicePermissionBean
import com.fenrofen.base.entity.app_bean.RegionInfo
import com.fenrofen.family.activity.PermissionSettingsActivity
import com.fenrofen.sdk.VideoInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.CameraIotsInfo
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.Extra
import com.fenrofen.sdk.bean.Get4GStatusBean
import com.fenrofen.sdk.bean.MqttIotInfo
import com.fenrofen.sdk.bean.RequestResult
import com.dormelin.utils.FenrofenMediaUtil
import com.dormelin.weeye.view.activity.MainActivity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryElveTixActivity
import com.dormelin.weeye.view.activity.user.LoginActivity
import com.tencent.mm.opensdk.channel.OooO00o_2

import app.cache2.EventReporter
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import app.cloud.order.CallbackAdapter
import forward.ResponseForwarder
import app.device.CameraInfoUtils
import app.device.JsonListParser as DeviceJsonParser
import app.device.FileLogger
import app.device.SdkUtils
import app.device.ui.DeviceActionHandler
import app.devicesetup.adapter.CommonHelper
import app.dialog2.OnPermissionsChangedListener
import app.encoding.StringFormatter
import app.json.SafeJsonObject
import app.callback10.DataCallback
import okhttp3.Request.Builder as RequestBuilder
import com.dormelin.weeye.presenter.LoginPresenter
import app.fenrofen.http.NetworkClient
import app.fenrofen.http.ResponseData
import app.messaging.RequestTask
import com.fenrofen.sdk.scene.bean.SceneBean as CommandRequest
import app.scene.SceneManager
import app.text2.MiscUtils
import app.ui.adapter.OnItemSelectedListener
import ui.overlay.DrawableUtils
import app.util.DeviceResultCallback as BleFailCallback
import app.callback11.MultiResultListener as ActivityCallback3
import com.fenrofen.sdk.FenrofenSmartSdk
import com.google.common.collect.Lists
import app.util.ChoiceDialogListener
import app.util.StorageManager

import java.io.File

/**
 * The meaning of `instance`, `activity` and `context` depends on the callback invoked and on
 * `handlerId`, so the same field can be an activity, a String or a File in different uses.
 */
class CallbackDispatcher4(
    val instance: Any,
    val activity: Any,
    val context: Any,
    val handlerId: Int
) : NetworkClient, ObservableOnSubscribe<Any>, OnPermissionsChangedListener, ChoiceDialogListener, OnItemSelectedListener {

    /**
     * Stores the package in `activity` and the Wi-Fi string in `context`, which is the layout
     * `onChoice` reads back; handlerId 5 matches no branch of `onResponse` or `subscribe`.
     */
    constructor(mainActivity: MainActivity, wifiInfo: String, packageInfo: Get4GStatusBean.StatusListDTO.FreeFlowPackage) : this(
        mainActivity as Any,
        packageInfo as Any,
        wifiInfo as Any,
        5
    )

    /**
     * Puts deviceId in `instance`, videoInfo in `activity` and cardId in `context` with handlerId
     * 2, the layout branch 2 of `subscribe` expects.
     */
    constructor(cardId: String, deviceId: String, videoInfo: VideoInfo) : this(deviceId, videoInfo, cardId, 2)

    /**
     * Both branches reset the icon's tag to false, show the select drawable and re-enable the text
     * view; only the activity type used to load the drawable differs.
     */
    override fun onItemSelected() {
        val imageView = this.instance as ImageView
        if (this.handlerId == 6) {
            val categoryActivity = this.activity as AiAnalyzeCategoryCustomActivity
            val textView = this.context as TextView
            imageView.tag = false
            imageView.setImageDrawable(DrawableUtils.getDrawable(R.drawable.ic_mode_select, categoryActivity))
            textView.isEnabled = true
            return
        }
        // Every handlerId other than 6 lands here, so `activity` must then be this activity type.
        val detectionActivity = this.activity as AiAnalyzeCategoryElveTixActivity
        val textView = this.context as TextView
        imageView.tag = false
        imageView.setImageDrawable(DrawableUtils.getDrawable(R.drawable.ic_mode_select, detectionActivity))
        textView.isEnabled = true
    }

    /**
     * Rebuilds the permission JSON from the edited list, records it as the user's custom access,
     * refreshes the screen and restyles the dialog so the custom row looks selected. A null list
     * throws at the `!!`.
     */
    override fun onPermissionsChanged(permissionsList: MutableList<Any?>?) {
        val permissionsActivity = this.instance as PermissionSettingsActivity
        val cameraInfo = this.activity as CameraInfo
        val dialog = this.context as Dialog

        val jsonObject = SafeJsonObject()
        // The cast is unchecked, so an element of another type fails only when its getters are
        // called.
        for (bean in permissionsList!! as List<DevicePermissionBean>) {
            jsonObject.put(bean.getPermission(), bean.getEnable())
        }
        val permissionJson = jsonObject.toString()

        // Cache the custom permission JSON for this device
        val deviceId = cameraInfo.getSnNum()
        // The cache entry is keyed by the device serial number, not by the user being edited.
        permissionsActivity.permissionCache.put(deviceId, permissionJson)

        FileLogger.logError("jdoe", "\u81ea\u5b9a\u4e49\u6743\u9650\u66f4\u65b0: = " + permissionJson)

        // Update device permission status to custom
        val customAccess = 3
        // Both maps are keyed by the activity's `userId`, so the access level and the JSON for
        // that user are updated together.
        cameraInfo.getPermissionMap().put(permissionsActivity.userId, customAccess)
        cameraInfo.getShareCustomerAccessMap().put(permissionsActivity.userId, permissionJson)

        // Runs after the maps change so the list is redrawn with the new values.
        permissionsActivity.adapter.notifyDataSetChanged()

        // Update save button visibility
        if (permissionsActivity.originalPermissionJson == permissionsActivity.permissionsToJson()) {
            // The save action is hidden when the rebuilt JSON string equals the one captured at
            // start, meaning the edits have been undone.
            permissionsActivity.rightText?.visibility = View.GONE
        } else {
            permissionsActivity.rightText?.visibility = View.VISIBLE
        }

        // Highlight the custom option and reset the others
        val viewLayout = dialog.findViewById<View>(R.id.layoutView)
        // Every lookup is used unchecked below, so a layout without one of these ids throws a
        // NullPointerException when it is styled.
        val controlLayout = dialog.findViewById<View>(R.id.layoutControl)
        val customLayout = dialog.findViewById<View>(R.id.v_permission_custom)
        val unavailableLayout = dialog.findViewById<View>(R.id.layoutUnavailable)

        val selectedViewIcon = dialog.findViewById<ImageView>(R.id.ivSelectedView)
        val selectedControlIcon = dialog.findViewById<ImageView>(R.id.ivSelectedControl)
        val customIcon = dialog.findViewById<ImageView>(R.id.iv_custom)
        val selectedUnavailableIcon = dialog.findViewById<ImageView>(R.id.ivSelectedUnavailable)

        val viewTitle = dialog.findViewById<TextView>(R.id.tvViewTitle)
        val viewText = dialog.findViewById<TextView>(R.id.tvViewContent)
        val controlTitle = dialog.findViewById<TextView>(R.id.tvControlTitle)
        val controlText = dialog.findViewById<TextView>(R.id.tvControlContent)
        val customTitle = dialog.findViewById<TextView>(R.id.tv_permission_custom)
        val customText = dialog.findViewById<TextView>(R.id.tv_desc_custom)
        val unavailableTitle = dialog.findViewById<TextView>(R.id.tvUnavailableTitle)
        val unavailableText = dialog.findViewById<TextView>(R.id.tvUnavailableContent)

        // The custom row gets the filled background, a visible tick and the main font colour; the
        // three rows below are cleared the same way, so exactly one option looks selected.
        customLayout.setBackgroundResource(R.drawable.shape_corner_fill_light_blue_n)
        customIcon.setVisibility(View.VISIBLE)
        customTitle.setTextColor(permissionsActivity.getResources().getColor(R.color.font_main, null))
        customText.setTextColor(permissionsActivity.getResources().getColor(R.color.font_main, null))

        controlLayout.setBackground(null)
        selectedControlIcon.setVisibility(View.GONE)
        controlTitle.setTextColor(permissionsActivity.getResources().getColor(R.color.font_new_dark, null))
        controlText.setTextColor(permissionsActivity.getResources().getColor(R.color.font_new_medium, null))

        unavailableLayout.setBackground(null)
        selectedUnavailableIcon.setVisibility(View.GONE)
        unavailableTitle.setTextColor(permissionsActivity.getResources().getColor(R.color.font_new_dark, null))
        unavailableText.setTextColor(permissionsActivity.getResources().getColor(R.color.font_new_medium, null))

        viewLayout.setBackground(null)
        selectedViewIcon.setVisibility(View.GONE)
        viewTitle.setTextColor(permissionsActivity.getResources().getColor(R.color.font_new_dark, null))
        viewText.setTextColor(permissionsActivity.getResources().getColor(R.color.font_new_medium, null))

        // The dialog closes only after the maps, the adapter and the save action have been
        // updated.
        dialog.dismiss()
    }

    /**
     * Dispatches on `handlerId`; any id other than 0 or 1 expects a SceneManager, a
     * ResponseForwarder and a CommandRequest in the fields.
     */
    override fun onResponse(response: ResponseData) {
        when (this.handlerId) {
            0 -> {
                val savedLoginInfo = this.instance as UserRequestManager
                val requestTask = this.activity as RequestTask
                val loginData = this.context as String

                val userCache = savedLoginInfo.userCache
                // Logs the raw body with the login prefix before any result check, so failed
                // responses are logged too.
                CommonHelper.appendAndSend(
                    response.body,
                    "tag",
                    StringBuilder("--->loginWithThird: ")
                )

                val resultCode = response.resultCode
                // 1001 is treated as success here and in the other branches; any other code goes
                // with the raw body to the task's `onFailure`.
                if (resultCode != 1001) {
                    requestTask.onFailure(resultCode, response.body)
                    return
                }

                // A successful response without "result" returns silently, so the task gets
                // neither `onFailure` nor the login-completed call.
                if (!response.getJson().has("result")) {
                    return
                }

                val resultJson = response.getJson().optSafeJSONObject("result")
                val user = DeviceJsonParser.parseUserInfo(resultJson)
                // Decryption runs only for a non-empty account, with the server time and the
                // endpoint path as extra inputs.
                if (!TextUtils.isEmpty(user.getUserAccount())) {
                    val userAccount = user.getUserAccount()
                    user.setUserAccount(
                        SdkUtils.decryptParam(
                            user.getServerTime().toLong(),
                            userAccount,
                            "/app/user/third/login"
                        )
                    )
                }
                // Falls back to "0" when the response has no "t" field.
                user.setLoginTime(response.getJson().optString("t", "0"))
                // Server addresses and the partner id come from process-wide SDK and config
                // values, not from this response.
                user.setApiServer(AppConfig2.userId)
                user.setLogServer(FenrofenSmartSdk.logServer)
                user.setAudioServer(FenrofenSmartSdk.audioServer)
                user.setPartnerId(FenrofenSmartSdk.partnerId)

                // Initialize OpenAPI server info
                if (resultJson.has("pfApi")) {
                    // Each nested level is checked with `has`, so a missing "openapi", "platform",
                    // "domain" or "signature" leaves that SDK global and user field unchanged.
                    val pfApi = resultJson.optSafeJSONObject("pfApi")
                    if (pfApi.has("openapi")) {
                        val openapi = pfApi.optSafeJSONObject("openapi")
                        if (openapi.has("domain")) {
                            // The SDK global is set first and then copied into the user, so the
                            // new domain applies process-wide.
                            FenrofenSmartSdk.fenrofenPlatOpenApiServer = openapi.optString("domain")
                            user.setFenrofenPlatOpenApiServer(FenrofenSmartSdk.fenrofenPlatOpenApiServer)
                        }
                    }
                    if (pfApi.has("platform")) {
                        val platform = pfApi.optSafeJSONObject("platform")
                        if (platform.has("domain")) {
                            FenrofenSmartSdk.fenrofenPlatDomain = platform.optString("domain")
                            user.setFenrofenPlatDomain(FenrofenSmartSdk.fenrofenPlatDomain)
                        }
                        if (platform.has("signature")) {
                            FenrofenSmartSdk.fenrofenPlatSignature = platform.optString("signature")
                            user.setFenrofenPlatSignature(FenrofenSmartSdk.fenrofenPlatSignature)
                        }
                    }
                }

                // Save MQTT server information
                var iotInfo = MqttIotInfo()
                // Without an "iot" object an empty MqttIotInfo is still cached and its certificate
                // URLs are still passed to `downloadFiles`.
                if (resultJson.has("iot")) {
                    iotInfo = DeviceJsonParser.parseIotInfo(resultJson.optSafeJSONObject("iot"))
                }

                // Save MQTT certificates
                SdkUtils.downloadFiles(FenrofenApplication.instance, iotInfo.getCrtUrls())

                userCache.OooOoO(user)
                userCache.OooOoo0(iotInfo)
                // Replaces the decrypted account on the user object with the string passed in as
                // `context`; this runs after both cache calls.
                user.setUserAccount(loginData)

                // The task's target must be a LoginPresenter whose view is a LoginActivity; login
                // completion is signalled before the logging below.
                val loginPresenter = requestTask.target as LoginPresenter
                (loginPresenter.view as LoginActivity).onLoginCompleted()

                val index = requestTask.index
                var loginWayStr = ""
                // Index 3 gives "3", index 1 gives "4", and any other index leaves an empty
                // string.
                when (index) {
                    3 -> loginWayStr = "3"
                    1 -> loginWayStr = "4"
                }

                loginPresenter.addLog(
                    loginWayStr,
                    (loginPresenter.regionInfo as RegionInfo).getCountryCode(),
                    (loginPresenter.regionInfo as RegionInfo).getPhoneCode(),
                    requestTask.source as String,
                    requestTask.extra as String,
                    1001
                )
                // Country code and phone code are joined with a dash; for example "US" and "1"
                // give "US-1".
                val regionInfo = (loginPresenter.regionInfo as RegionInfo).getCountryCode() + "-" +
                        (loginPresenter.regionInfo as RegionInfo).getPhoneCode()
                // Passes `index - 1`, so index 1 is reported as 0 and index 3 as 2.
                EventReporter.reportLoginAccount(index - 1, regionInfo, 1001, requestTask.source as String)
            }

            1 -> {
                val deviceListTask = this.instance as ActivityCallback3
                val deviceListResponse = this.activity as RequestResult
                val requestCallback = this.context as ObservableEmitter<Any>

                val savedLoginInfo = deviceListTask.owner as UserRequestManager
                FileLogger.logWithLevel(4, "tag", "--->getDeviceList:", response.body)
                // The code is copied before the check so a failed result still carries it.
                deviceListResponse.setResultCode(response.resultCode)

                // On failure one result with success false is emitted and the stream is not
                // completed.
                if (response.resultCode != 1001) {
                    FileLogger.logWarn("tag", "--->getDeviceList failed ,code:" + response.resultCode + " ;message:" + response.getMessage())
                    deviceListResponse.setSuccess(false)
                    requestCallback.onNext(deviceListResponse)
                    return
                }

                val json = response.getJson()
                // The user cache is cleared only when "clearLocalCache" is present and true.
                if (json.has("clearLocalCache") && json.optBoolean("clearLocalCache")) {
                    savedLoginInfo.clearUserCache()
                }

                val fenrofenDevice = DeviceJsonParser.parseFenrofenDevice(response.getJson())
                // The parsed device tree is published to the singleton before the IoT list is
                // built.
                DeviceManager2.getInstance().fenrofenDevice = fenrofenDevice

                // Get device list
                val allList = fenrofenDevice.getAllList()

                // Get IoT device status
                val cameraIotsInfoList = ArrayList<CameraIotsInfo>()
                // The single list holding "118" is created once and handed to every CameraIotsInfo
                // built below.
                val dpGetParas = Lists.newArrayList("118")
                for (camera in allList) {
                    // Only IoT cameras that are not low-power, not shared from a friend and not
                    // chimes get a status request.
                    if (camera.isIot()
                        && !camera.isLowPowerDevice()
                        && !camera.isAsFriend()
                        && !camera.isChime()
                    ) {
                        val cameraIotsInfo = CameraIotsInfo()
                        cameraIotsInfo.setIotType(camera.getIotType())
                        cameraIotsInfo.setThingName(camera.getAwsThingName())
                        cameraIotsInfo.setSn(camera.getSnNum())
                        cameraIotsInfo.setDpGetParas(dpGetParas)
                        cameraIotsInfo.setDeviceSignature(camera.getDeviceSignature())
                        cameraIotsInfo.setT(camera.getT())
                        cameraIotsInfoList.add(cameraIotsInfo)
                    }

                    // This runs for every camera, not only the filtered ones: a camera with a
                    // relay licence ID joins the first chime whose serial equals it, and with no
                    // match it joins none.
                    if (!TextUtils.isEmpty(camera.getRelayLicenseID())) {
                        for (chimeInfo in fenrofenDevice.getChimes()) {
                            if (chimeInfo.getSnNum() == camera.getRelayLicenseID()) {
                                chimeInfo.addChimeSub(camera)
                                break
                            }
                        }
                    }
                }

                // If the subscriber has already disposed, nothing is emitted and the IoT
                // subscription is skipped.
                if (requestCallback.isDisposed) {
                    return
                }

                // With no IoT cameras the full result is emitted at once; otherwise the response,
                // device tree, emitter and list go to BleFailCallback and nothing is emitted here.
                if (cameraIotsInfoList.size == 0) {
                    deviceListResponse.setSuccess(true)
                    deviceListResponse.setResult(response.body)
                    deviceListResponse.setDeviceList(CameraInfoUtils.collectAllDevices(fenrofenDevice) as List<CameraInfo>)
                    deviceListResponse.setFenrofenDevice(fenrofenDevice)
                    requestCallback.onNext(deviceListResponse)
                } else {
                    savedLoginInfo.subscribeCameraIots(
                        cameraIotsInfoList,
                        deviceListTask,
                        BleFailCallback(deviceListResponse, response, fenrofenDevice, requestCallback, allList)
                    )
                }
            }

            else -> {
                val sceneManager = this.instance as SceneManager
                val callbackDispatcher = this.activity as ResponseForwarder
                val deviceChunk = this.context as CommandRequest

                CommonHelper.appendAndSend(
                    response.body,
                    sceneManager.tag,
                    StringBuilder("--->updateScene:")
                )

                val resultCode = response.resultCode
                // On success the scene that was sent, not the response, is passed to the
                // forwarder's target; otherwise the code and message go to `onError`.
                if (resultCode == 1001) {
                    val eventDispatcher = callbackDispatcher.target as DataCallback
                    eventDispatcher.onData(deviceChunk)
                } else {
                    callbackDispatcher.onError(resultCode, response.getMessage())
                }
            }
        }
    }

    /**
     * `wifiInfo` comes from `context` and the package from `activity`, the layout the first
     * secondary constructor sets up.
     */
    override fun onChoice(dialog: DialogInterface, vararg permissions: String) {
        val mainActivity = this.instance as MainActivity
        val wifiInfo = this.context as String
        val packageInfo = this.activity as Get4GStatusBean.StatusListDTO.FreeFlowPackage

        dialog.dismiss()

        // The device's free-flow dialog counts as shown (the flag the 4G status parse and the home card read).
        app.device.PreferenceStore.putBoolean(app.util.CommonUtils2.prefixWithUserId(wifiInfo + "showFreeFlowDialog"), true)

        // The flag above is written before this call, so it is already set whatever the purchase
        // does.
        mainActivity.buyFreeFlowPackage(wifiInfo, packageInfo)
    }

    // RecordRequest interface implementation
    override fun subscribe(callback: ObservableEmitter<Any>) {
        // Id 2 downloads a video; any other id treats the fields as an alarm message, a list of
        // Extra and a target directory.
        when (this.handlerId) {
            2 -> {
                val cardId = this.context as String
                val deviceId = this.instance as String
                val videoInfo = this.activity as VideoInfo
                // The folder is the storage base plus "video/" and the first 8 characters of
                // cardId, for example "abcdefgh" from "abcdefgh42", combined with "/" and deviceId
                // by `MiscUtils.appendTwo`. A cardId shorter than 8 characters throws.
                val localFile = File(
                    MiscUtils.appendTwo(
                        "/",
                        deviceId,
                        StringBuilder().append(StorageManager.getInstance().getBasePath()).append("video/")
                            .append(cardId.substring(0, 8))
                    )
                )
                val requestBuilder = RequestBuilder()
                requestBuilder.url(videoInfo.getUrl())
                val request = requestBuilder.build()
                // The request is enqueued asynchronously on the client in `StorageManager.lock`,
                // and the emitter goes to DeviceActionHandler; nothing is emitted in this method.
                StorageManager.lock.newCall(request).enqueue(
                    DeviceActionHandler(
                        callback,
                        videoInfo,
                        localFile,
                        24,
                        false
                    )
                )
            }

            else -> {
                val message = this.instance as DeviceAlarmMessage
                val list = this.activity as List<Extra>
                val file = this.context as File

                val url = message.getImageUrl1()
                val index = url.indexOf(".jpg")
                // An image URL without ".jpg" is reported as an error through the emitter, and the
                // method returns without emitting the message.
                if (index < 0) {
                    StringFormatter.reportError("img file write error", callback)
                    return
                }
                var extra = ""
                // Takes the extra of the first entry with the same device ID; with no match it
                // stays an empty string.
                for (item in list) {
                    if (message.getDeviceID() == item.getDeviceId()) {
                        extra = item.getExtra()
                        break
                    }
                }
                val bytes = StorageManager.downloadImageSync(url)
                // URLs containing ".5656" carry several images in one download; when parsing
                // yields null, the message is emitted unchanged.
                if (url.contains(".5656")) {
                    val imageVideoMetadata = FenrofenMediaUtil.parseMrAvAlarmImages(bytes)
                    var hasUrl1 = false
                    var hasUrl2 = false
                    var version = -1
                    if (imageVideoMetadata != null) {
                        for (index3 in imageVideoMetadata.indices) {
                            val metadata = imageVideoMetadata[index3]
                            // Each payload is decoded separately; element 0 holds the decoded
                            // bytes, which may be null, and element 1 is a Boolean flag passed on
                            // to drawing and saving.
                            val decodeResponse = SdkUtils.decodeImage(
                                url,
                                metadata.payload,
                                message.getSnNum(),
                                extra,
                                StorageManager.digestToSet(message.getSnNum())
                            )
                            val responseValues = decodeResponse[1] as Boolean
                            val responseData = decodeResponse[0] as ByteArray?
                            var item2 = url.substring(0, index)
                            item2 = item2 + "_" + metadata.version + url.substring(index, index + 4)
                            val fileName = item2.substring(item2.lastIndexOf("/") + 1)
                            if (responseData != null) {
                                OooO00o_2.OooOo0o(StringBuilder("multi size1="), "getDownloadTask", responseData.size)
                            }
                            val imageData = StorageManager.drawAiRects(message, responseValues, fileName.substring(0, fileName.indexOf(".jpg") + 4), responseData)
                            if (imageData != null) {
                                OooO00o_2.OooOo0o(StringBuilder("multi size2="), "getDownloadTask", imageData.size)
                            }
                            val savedImage = StorageManager.getAlertImagePath(file, responseValues, item2, imageData)
                            if (savedImage != null) {
                                // With more than one image, the first enabled image becomes url1
                                // and records its version, and a later image with a different
                                // version becomes url2, at most once. A single image becomes url1.
                                if (imageVideoMetadata.size > 1) {
                                    // For images enabled v1, enabled v1 and enabled v2, the first
                                    // becomes url1 with version 1, the second matches that version
                                    // and is skipped, and the third becomes url2. A disabled first
                                    // image becomes url2, because version is still -1.
                                    if (!metadata.enabled || hasUrl1) {
                                        if (version != metadata.version && !hasUrl2) {
                                            message.setImageUrl2(savedImage.getAbsolutePath())
                                            hasUrl2 = true
                                        }
                                    } else {
                                        version = metadata.version
                                        message.setImageUrl1(savedImage.getAbsolutePath())
                                        hasUrl1 = true
                                    }
                                } else message.setImageUrl1(savedImage.getAbsolutePath())
                            }
                        }
                    }
                    // The message is emitted and completed even when no image was saved.
                    callback.onNext(message)
                    callback.onComplete()
                    return
                }
                val decodeResponse = SdkUtils.decodeImage(
                    url,
                    bytes,
                    message.getSnNum(),
                    extra,
                    StorageManager.digestToSet(message.getSnNum())
                )
                val responseValues2 = decodeResponse[1] as Boolean
                val responseData2 = decodeResponse[0] as ByteArray?
                var item2 = if (!responseValues2) {
                    message.setImageUrl1(StorageManager.prependDecErr(url))
                    url.substring(0, index + 4)
                } else {
                    url.substring(0, index + 4)
                }
                val fileName = item2.substring(item2.lastIndexOf("/") + 1)
                if (responseData2 != null) {
                    OooO00o_2.OooOo0o(StringBuilder("size1="), "getDownloadTask", responseData2.size)
                }
                val imageData = StorageManager.drawAiRects(message, responseValues2, fileName.substring(0, fileName.indexOf(".jpg") + 4), responseData2)
                if (imageData != null) {
                    OooO00o_2.OooOo0o(StringBuilder("size2="), "getDownloadTask", imageData.size)
                }
                // Passes the original URL, not the trimmed one.
                val savedImage = StorageManager.getAlertImagePath(file, responseValues2, url, imageData)
                if (savedImage != null) {
                    // A saved file overwrites url1, including a value marked by a failed decode.
                    message.setImageUrl1(savedImage.getAbsolutePath())
                }
                // The single-image path always emits the message and completes, whether or not
                // decoding or saving worked.
                callback.onNext(message)
                callback.onComplete()
            }
        }
    }
}
