/*
 * Routes several screens' callbacks and network replies through one listener whose behaviour is
 * chosen by caseId, with firstRef and secondRef cast to whatever pair of objects that case
 * expects. onResponse turns server replies into updates of the shared AppConfig2 settings, local
 * caches or the caller's callback. Those replies carry IoT endpoint settings, avatar uploads,
 * scene device lists, scene logs and operation lists. onChoice, onItemClick and onIndexClick react
 * to dialog choices and list taps by starting screens, changing selection state or reporting
 * events, and apply wraps an alarm message in an Observable. A caseId only matters to the method
 * that switches on it, and every case casts its refs without checking, so the creator must pair
 * each caseId with matching ref types or the cast throws ClassCastException. onIndexClick and
 * apply never read caseId.
 */
package app.callback11

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.TextView

import androidx.camera.camera2.internal.o000O00O_2

import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.HomeDevice
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.sdk.bean.BaseDeviceInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.FenrofenIotInfo
import com.fenrofen.sdk.bean.OperationPointInfo
import com.fenrofen.sdk.bean.PetNewFeedPlanInfo
import com.fenrofen.sdk.bean.ServiceOrderInfo
import com.fenrofen.sdk.bean.ServicePackageBean
import com.dormelin.weeye.view.activity.MainActivity
import com.dormelin.weeye.view.activity.baby.BabyInfoActivity
import com.dormelin.weeye.view.activity.baby.BabyListActivity
import com.dormelin.weeye.view.activity.baby.add.BabyAddGenderActivity
import com.dormelin.weeye.view.activity.baby.add.BabyAddInfoActivity
import com.dormelin.weeye.view.activity.cloud.CloudPaySuccessNewActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceDetailsActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceSelectActivity
import com.dormelin.weeye.view.activity.cloud.DiscountSelectDeviceActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudSelectDevice3Activity
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageActivity
import com.dormelin.weeye.view.activity.pet.PetInfoActivity
import com.dormelin.weeye.view.activity.pet.add.PetAddInfoActivity
import com.dormelin.weeye.view.activity.pet.add.PetAddTypeActivity
import com.dormelin.weeye.view.activity.pet.case_.PetCaseAddActivity
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanEditActivity
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanInfoActivity
import com.dormelin.weeye.view.activity.setting.cloud_storage.DiscountsPageActivity
import com.dormelin.weeye.view.activity.setting.photography.PhotographyDetailsActivity
import com.dormelin.weeye.view.activity.user.PhotoResultCallback
import com.dormelin.weeye.view.adapter.MultiTypeListAdapter

import java.io.File
import java.nio.charset.StandardCharsets

import kotlin.jvm.internal.Ref

import app.core.GsonUtil as AlarmPage

import holder.CountFunc

import app.devicesetup.adapter.CommonHelper

import app.callback3.CallbackRouter

import app.dispatch5.MultiModeCallback

import app.callback5.MultiListener

import com.fenrofen.sdk.scene.util.JsonUtil as ListParser

import app.camera.dispatch.CallbackDispatcher

import app.callback8.CallbackAdapter

import app.callback.device.CompleteCallback as ExecuteCallback


import app.cache2.EventReporter

import app.ui.adapter.OnIndexClickListener

import app.util.ChoiceDialogListener

import app.fenrofen.http.NetworkClient
import app.fenrofen.http.ResponseData

import app.json.SafeJsonObject

import app.model.ListResult
import app.model.FileRecord

import app.alarm.ui.ActionRunnable

import app.cloud.callback.BasePaymentActivity

import app.cloud.select.CloudDeviceSelectAdapter

import app.cloud.devices.CloudPayBaseActivity
import app.cloud.devices.CloudPayPresenter
import app.cloud.devices.CloudPackageViewModel

import app.device.DeviceState
import app.device.Logger2
import app.device.CloudTracker

import app.util.function.Transformer

import io.reactivex.Observable

import app.scene.SceneManager

import provider.SchedulerProvider

import app.callback.device.CompleteCallback
import app.callback.device.TextCallback

/**
 * The refs are typed Any so one class can serve many pairings. Every when here has an else branch
 * that also casts, so an unlisted caseId runs that branch with its own expected types instead of
 * being ignored.
 */
class ChooseOneListener(val caseId: Int, val  firstRef:Any, val  secondRef:Any) : NetworkClient, Transformer, ChoiceDialogListener, BaseQuickAdapter.OnItemClickListener, OnIndexClickListener{

    override fun onResponse(response: ResponseData) {
        // Every case treats resultCode 1001 as success. Any other code goes to that case's failure
        // callback, except in case 0, which may first fall back to a cached configuration.
        when(caseId){
            0->{
                // Case 0 handles the IoT endpoint reply. It copies nested "result" fields into
                // AppConfig2, derives an access id and key, caches the whole set, and only then
                // reports success and starts login.
                val userRequestManager = firstRef as UserRequestManager
                val completeCallback = secondRef as CompleteCallback
                CommonHelper.appendAndLog(response.body, "tag", StringBuilder("--->getIotInfoV2: "))
                val resultCode = response.resultCode
                // Only a 1001 response that also carries "result" reaches onSuccess; a 1001
                // without "result" calls neither onSuccess nor onFailure, so the caller is never
                // told.
                if (resultCode == 1001) {
                    if (response.getJson().has("result")) {
                        // Each nested has() check decides whether one setting changes, so a
                        // missing key leaves the AppConfig2 value that was already there.
                        val optSafeJSONObject = response.getJson().optSafeJSONObject("result")
                        // AppConfig2 fields hold values that do not match their names: loginType
                        // gets "aliIotEnable" (0 when absent) and account gets "ossPath". The
                        // cache write and the fallback branch below use the same mapping, so a
                        // change to one must be made in all three places.
                        AppConfig2.loginType =
                            optSafeJSONObject.optInt("aliIotEnable", 0)
                        AppConfig2.account =
                            optSafeJSONObject.optString("ossPath")
                        // Without "pfApi", no endpoint field and no access id is touched here, and
                        // the cache check below sees whatever AppConfig2.appVersion already holds.
                        if (optSafeJSONObject.has("pfApi")) {
                            val optSafeJSONObject2 = optSafeJSONObject.optSafeJSONObject("pfApi")
                            if (optSafeJSONObject2.has("mqtt")) {
                                val optSafeJSONObject3 =
                                    optSafeJSONObject2.optSafeJSONObject("mqtt")
                                // Inside "mqtt", password receives the host and sessionId the
                                // port, both as strings; each stays unchanged when its key is
                                // missing.
                                if (optSafeJSONObject3.has("host")) {
                                    AppConfig2.password =
                                        optSafeJSONObject3.optString("host")
                                }
                                if (optSafeJSONObject3.has("port")) {
                                    AppConfig2.sessionId =
                                        optSafeJSONObject3.optString("port")
                                }
                            }
                            if (optSafeJSONObject2.has("chatMqtt")) {
                                val optSafeJSONObject4 =
                                    optSafeJSONObject2.optSafeJSONObject("chatMqtt")
                                // regionCode receives the host of the "chatMqtt" block.
                                if (optSafeJSONObject4.has("host")) {
                                    AppConfig2.regionCode =
                                        optSafeJSONObject4.optString("host")
                                }
                            }
                            if (optSafeJSONObject2.has("openapi")) {
                                val optSafeJSONObject5 =
                                    optSafeJSONObject2.optSafeJSONObject("openapi")
                                // serverUrl receives the "openapi" domain.
                                if (optSafeJSONObject5.has("domain")) {
                                    AppConfig2.serverUrl =
                                        optSafeJSONObject5.optString("domain")
                                }
                            }
                            // cloudKey receives "mqttSignature", which is read directly from
                            // "pfApi" rather than from a nested object.
                            if (optSafeJSONObject2.has("mqttSignature")) {
                                AppConfig2.cloudKey =
                                    optSafeJSONObject2.optString("mqttSignature")
                            }
                            if (optSafeJSONObject2.has("platform")) {
                                val optSafeJSONObject6 =
                                    optSafeJSONObject2.optSafeJSONObject("platform")
                                // language receives the platform domain, and region, below,
                                // receives the platform signature, which also gates the whole
                                // token step.
                                if (optSafeJSONObject6.has("domain")) {
                                    AppConfig2.language =
                                        optSafeJSONObject6.optString("domain")
                                }
                                if (optSafeJSONObject6.has("signature")) {
                                    AppConfig2.region =
                                        optSafeJSONObject6.optString("signature")
                                    // expireTime is read only when a signature exists, and it
                                    // becomes the tail of the string that is encoded before
                                    // decoding the token.
                                    val optString =
                                        optSafeJSONObject6.optString("expireTime")
                                    // str stays empty when no user info is loaded; then only a
                                    // warning is logged and the decode below still runs.
                                    var str = ""
                                    if (CommonHelper.getUserInfo() != null) {
                                        // The parts are the user id, then AppConfig2.deviceType,
                                        // then the literal "a", then expireTime, joined with no
                                        // separator. For example, user id "42", device type "7"
                                        // and expireTime "900" give "427a900".
                                        val sb = StringBuilder()
                                        sb.append(CommonHelper.getUserId())
                                        sb.append(AppConfig2.deviceType)
                                        sb.append("a")
                                        sb.append(optString)
                                        str = sb.toString()
                                    } else {
                                        Logger2.logWarn(
                                            "getIotInfoV2",
                                            "UserInfo is null"
                                        )
                                    }
                                    // the access id and key are derived from the platform signature
                                    try {
                                        // The string is Base64-encoded with flag 1 (NO_PADDING)
                                        // and handed to decodeDeviceToken together with
                                        // AppConfig2.region. Only the text before the first "-" of
                                        // the returned token is Base64-decoded and parsed as JSON
                                        // with "accessid" and "accesskey".
                                        val deviceToken = UserRequestManager.decodeDeviceToken(
                                            Base64.encodeToString(
                                                str.toByteArray(StandardCharsets.UTF_8),
                                                1
                                            ), AppConfig2.region, false
                                        )
                                        // When the token contains no hyphen, split("-")[0] is the
                                        // whole token.
                                        val optSafeJSONObject7 =
                                            SafeJsonObject(
                                                String(
                                                    Base64.decode(
                                                        deviceToken.split("-")[0].toByteArray(
                                                            StandardCharsets.UTF_8
                                                        ), 1
                                                    ), StandardCharsets.UTF_8
                                                ), 0
                                            )
                                        // appVersion receives the access id and pushToken the
                                        // access key. The SDK init that follows runs only when
                                        // both the decode and the JSON parse succeed, since any
                                        // exception jumps straight to the catch.
                                        AppConfig2.appVersion =
                                            optSafeJSONObject7.optString("accessid")
                                        AppConfig2.pushToken =
                                            optSafeJSONObject7.optString("accesskey")
                                        com.fenrofen.sdk.FenrofenIotManager.getInstance()
                                            .init()
                                    } catch (e: java.lang.Exception) {
                                        // A failed decode or parse is only logged. Fields already
                                        // set earlier in this method stay set, and execution
                                        // continues to the cache check below.
                                        Logger2.logWarn(
                                            "getIotInfoV2",
                                            "resolve accessid exception:" + e.message
                                        )
                                    }
                                }
                            }
                        }
                        // The configuration is persisted only when AppConfig2.appVersion, the
                        // access id, is non-empty; otherwise onSuccess still fires but nothing is
                        // saved.
                        if (!TextUtils.isEmpty(AppConfig2.appVersion)) {
                            Logger2.logWarn(
                                "getIotInfoV2",
                                "handle cache--save fenrofen iot cache:" + optSafeJSONObject.optLong(
                                    "cacheEndTime",
                                    0L
                                ) + " " + AppConfig2.password + " " + AppConfig2.sessionId + " " + AppConfig2.loginType
                            )
                            // The cache object mirrors the AppConfig2 mapping above field by
                            // field, plus cacheEndTime taken from "result" with 0 as the default.
                            // The fallback branch later reads these same fields back into
                            // AppConfig2.
                            val fenrofenIotInfo = FenrofenIotInfo()
                            fenrofenIotInfo.setCacheEndTime(
                                optSafeJSONObject.optLong(
                                    "cacheEndTime",
                                    0L
                                )
                            )
                            fenrofenIotInfo.setFenrofenMqttHost(AppConfig2.password)
                            fenrofenIotInfo.setFenrofenMqttPort(AppConfig2.sessionId)
                            fenrofenIotInfo.setFenrofenCustomerMqttHost(AppConfig2.regionCode)
                            fenrofenIotInfo.setFenrofenMqttSignature(AppConfig2.cloudKey)
                            fenrofenIotInfo.setFenrofenPlatOpenApiServer(AppConfig2.serverUrl)
                            fenrofenIotInfo.setFenrofenPlatDomain(AppConfig2.language)
                            fenrofenIotInfo.setFenrofenPlatSignature(AppConfig2.region)
                            fenrofenIotInfo.setAccessKey(AppConfig2.pushToken)
                            fenrofenIotInfo.setAccessId(AppConfig2.appVersion)
                            fenrofenIotInfo.setAliIotEnable(AppConfig2.loginType)
                            fenrofenIotInfo.setOssPath(AppConfig2.account)
                            // A clone is kept in userCache.OoooOoo, while the original is
                            // serialised to JSON and written through CloudTracker under a fixed
                            // key.
                            val userCache: o000O00O_2 = userRequestManager.userCache
                            userCache.OoooOoo = fenrofenIotInfo.clone() as FenrofenIotInfo
                            // The context comes from userCache.Ooooo00 cast to CountFunc, and
                            // CloudTracker.init is called before its instance is used for the
                            // write.
                            val context = (userCache.Ooooo00 as CountFunc).context
                            val json = AlarmPage.toJson(fenrofenIotInfo)
                            CloudTracker.init(context)
                            CloudTracker.instance.putString("user_fenrofen_iot", json)
                        }
                        // onSuccess runs before refreshIotInfo and login(true), so the caller sees
                        // AppConfig2 already filled but login not yet started.
                        completeCallback.onSuccess()
                        IotCloudManager.getInstance().refreshIotInfo()
                        FenrofenIotManager.getInstance().login(true)
                    }
                } else if (response.httpStatus == 200 && resultCode != 0) {
                    // Reached for HTTP 200 with any code other than 0 and 1001. The server has
                    // answered with an error, so no cache fallback is tried and the message is the
                    // fixed text "error".
                    completeCallback.onFailure(
                        resultCode,
                        "error"
                    )
                } else {
                    // The remaining cases are a non-200 status or resultCode 0, for example a 500
                    // reply. If a local configuration exists, it restores all eleven AppConfig2
                    // fields and the flow continues as if the server had succeeded.
                    val localFenrofenIotInfo = userRequestManager.getFenrofenIotInfo()
                    if (localFenrofenIotInfo != null) {
                        Logger2.logWarn(
                            "getIotInfoV2",
                            "handle cache--fail then apply fenrofen iot cache:" + localFenrofenIotInfo.getFenrofenMqttHost() + " " + localFenrofenIotInfo.getFenrofenMqttPort() + " " + localFenrofenIotInfo.getAliIotEnable()
                        )
                        AppConfig2.password = localFenrofenIotInfo.getFenrofenMqttHost()
                        AppConfig2.sessionId = localFenrofenIotInfo.getFenrofenMqttPort()
                        AppConfig2.cloudKey = localFenrofenIotInfo.getFenrofenMqttSignature()
                        AppConfig2.regionCode = localFenrofenIotInfo.getFenrofenCustomerMqttHost()
                        AppConfig2.serverUrl = localFenrofenIotInfo.getFenrofenPlatOpenApiServer()
                        AppConfig2.language = localFenrofenIotInfo.getFenrofenPlatDomain()
                        AppConfig2.region = localFenrofenIotInfo.getFenrofenPlatSignature()
                        AppConfig2.pushToken = localFenrofenIotInfo.getAccessKey()
                        AppConfig2.appVersion = localFenrofenIotInfo.getAccessId()
                        AppConfig2.loginType = localFenrofenIotInfo.getAliIotEnable()
                        AppConfig2.account = localFenrofenIotInfo.getOssPath()
                        // Unlike the success path, init runs here with no token step and after
                        // onSuccess rather than before it.
                        completeCallback.onSuccess()
                        com.fenrofen.sdk.FenrofenIotManager.getInstance().init()
                        IotCloudManager.getInstance().refreshIotInfo()
                        FenrofenIotManager.getInstance().login(true)
                        return
                    }
                    // With no cached configuration, the failure carries the response's own
                    // resultCode, which may be 0.
                    completeCallback.onFailure(
                        response.resultCode,
                        "error"
                    )
                }
            }
            1->{
                // Case 1 passes the unparsed body string to onSuccess on 1001; any other code goes
                // to onError with the server message.
                val userRequestManager=firstRef as UserRequestManager
                val urlResultCallback=secondRef as TextCallback
                CommonHelper.appendAndLog(
                    response.body,
                    "UserRequestManager",
                    StringBuilder("--->playMusicControl: ")
                )
                val resultCode = response.resultCode
                if (resultCode == 1001) {
                    urlResultCallback.onSuccess(response.body)
                    return
                }
                urlResultCallback.onError(
                    resultCode,
                    response.getMessage()
                )
            }
            2->{
                // Case 2 handles an avatar upload reply. "imageUrl" is read from the top level of
                // the JSON, not from "result", written into the user info and persisted through
                // userCache.OooOoO before the screen is touched.
                val userRequestManager=firstRef as UserRequestManager
                val photoResultCallback=secondRef as PhotoResultCallback
                val resultCode = response.resultCode
                if (resultCode == 1001) {
                    val optString = response.getJson().optString("imageUrl")
                    userRequestManager.getUserInfo().setImageUrl(optString)
                    userRequestManager.userCache.OooOoO(userRequestManager.getUserInfo())
                    // Mode 1 also closes the takePhoto progress dialog. In both branches loading
                    // is hidden first, and the new image is loaded into mIcon only while the
                    // activity is not destroyed.
                    when (photoResultCallback.mode) {
                        1 -> {
                            val takePhotoActivity = photoResultCallback.activity
                            takePhotoActivity.takePhoto.progressDialog.dismiss()
                            takePhotoActivity.dismissLoading()
                            if (!takePhotoActivity.isDestroyed) {
                                takePhotoActivity.loadUserAvatar(
                                    takePhotoActivity.mIcon,
                                    optString
                                )
                            }
                        }
                        else -> {
                            photoResultCallback.activity.dismissLoading()
                            val activity =
                                photoResultCallback.activity
                            if (!activity.isDestroyed) {
                                activity.loadUserAvatar(
                                    activity.mIcon,
                                    optString
                                )
                            }
                        }
                    }
                } else {
                    // On any code other than 1001, the user info is not changed and the callback
                    // receives the code and server message.
                    photoResultCallback.onFailure(
                        resultCode,
                        response.getMessage()
                    )
                }
            }
            24->{
                // Case 24 builds one CameraInfo per element of "result", with empty strings as
                // defaults for deviceId, deviceName, tp and iconUrl; an empty array gives an empty
                // list to onResult.
                val sceneManager=firstRef as SceneManager
                val listener=secondRef as MultiListener
                CommonHelper.appendAndLog(
                    response.body,
                    sceneManager.tag,
                    StringBuilder("--->getConditionDevList:")
                )
                if (response.resultCode == 1001) {
                    val optSafeJSONArray = response.getJson().optSafeJSONArray("result")
                    val arrayList = ArrayList<BaseDeviceInfo>()
                    for (i in 0 until optSafeJSONArray.length()) {
                        val cameraInfo: BaseDeviceInfo = CameraInfo()
                        cameraInfo.setDeviceID(
                            optSafeJSONArray.getJSONObject(i).optString("deviceId", "")
                        )
                        cameraInfo.setDeviceName(
                            optSafeJSONArray.getJSONObject(
                                i
                            ).optString("deviceName", "")
                        )
                        cameraInfo.setTp(
                            optSafeJSONArray.getJSONObject(i).optString(
                                "tp",
                                ""
                            )
                        )
                        cameraInfo.setDeviceIcon(
                            optSafeJSONArray.getJSONObject(
                                i
                            ).optString("iconUrl", "")
                        )
                        arrayList.add(cameraInfo)
                    }
                    listener.onResult(arrayList)
                    return
                }
                // The warning log and onRequestError are reached only for codes other than 1001,
                // because the success branch returns.
                Logger2.logWarn(
                    "tag",
                    "--->getConditionDevList ,code:" + response.resultCode + " ;message:" + response.getMessage()
                )
                listener.onRequestError(response.resultCode, response.getMessage())
            }
            25->{
                val sceneManager=firstRef as SceneManager
                val executeCallback=secondRef as ExecuteCallback
                CommonHelper.appendAndLog(
                    response.body,
                    sceneManager.tag,
                    StringBuilder("--->executeScene:")
                )
                val resultCode = response.resultCode
                if (resultCode == 1001) {
                    executeCallback.onSuccess()
                    return
                }
                executeCallback.onFailure(
                    resultCode,
                    response.getMessage()
                )
            }
            26->{
                // Case 26 parses the same four fields as case 24 but wraps each CameraInfo in a
                // HomeDevice. The list goes to updateCallback.target cast to MultiModeCallback,
                // while failures go to updateCallback itself.
                val sceneManager=firstRef as SceneManager
                val updateCallback=
                    secondRef as app.device.upgrade.CallbackDispatcher
                val tag = sceneManager.tag
                CommonHelper.appendAndLog(
                    response.body,
                    tag,
                    StringBuilder("--->getTaskDevList:")
                )
                if (response.resultCode == 1001) {
                    val optSafeJSONArray = response.getJson().optSafeJSONArray("result")
                    val arrayList = ArrayList<BaseDeviceInfo>()
                    for (i in 0 until optSafeJSONArray.length()) {
                        val cameraInfo: BaseDeviceInfo = CameraInfo()
                        cameraInfo.setDeviceID(
                            optSafeJSONArray.getJSONObject(i).optString("deviceId", "")
                        )
                        cameraInfo.setDeviceName(
                            optSafeJSONArray.getJSONObject(
                                i
                            ).optString("deviceName", "")
                        )
                        cameraInfo.setTp(
                            optSafeJSONArray.getJSONObject(i).optString(
                                "tp",
                                ""
                            )
                        )
                        cameraInfo.setDeviceIcon(
                            optSafeJSONArray.getJSONObject(
                                i
                            ).optString("iconUrl", "")
                        )
                        arrayList.add(cameraInfo)
                    }
                    // Every element was created as CameraInfo just above, so the cast inside map
                    // holds.
                    val callback = updateCallback.target as MultiModeCallback
                    callback.onData(
                        arrayList.map { HomeDevice(it as CameraInfo) }
                    )
                    return
                }
                Logger2.logWarn(
                    tag,
                    "--->getTaskDevList ,code:" + response.resultCode + " ;message:" + response.getMessage()
                )
                updateCallback.onFailure(
                    response.resultCode,
                    response.getMessage()
                )
            }
            27->{
                // Case 27 turns one page of scene log into a ListResult; "total" (0 when absent)
                // is stored in pageIndex, and each "dataList" entry becomes a FileRecord.
                val sceneManager=firstRef as SceneManager
                val callback = secondRef as CallbackDispatcher
                CommonHelper.appendAndLog(
                    response.body,
                    sceneManager.tag,
                    StringBuilder("--->getSceneLog:")
                )
                val resultCode = response.resultCode
                if (resultCode == 1001) {
                    val optSafeJSONObject = response.getJson().optSafeJSONObject("result")
                    val optInt = optSafeJSONObject.optInt("total", 0)
                    val optSafeJSONArray = optSafeJSONObject.optSafeJSONArray("dataList")
                    val listResult = ListResult()
                    listResult.pageIndex = optInt
                    val arrayList = ArrayList<FileRecord>()
                    for (i in 0 until optSafeJSONArray.length()) {
                        val string = optSafeJSONArray.getJSONObject(i).optString("id", "")
                        val string2 = optSafeJSONArray.getJSONObject(i).optString("executeTime", "")
                        val string3 = optSafeJSONArray.getJSONObject(i).optString("name", "")
                        val i2 = if (optSafeJSONArray.getJSONObject(i).optBoolean("success")) 1 else 0
                        val string4 = optSafeJSONArray.getJSONObject(i).optString("sceneId", "")
                        // FileRecord fields are filled by position, not by meaning: name holds the
                        // log id, size the executeTime parsed as a Long, hash the scene name, type
                        // 1 for success or 0 otherwise, and path the sceneId. For example,
                        // {"id":"a1","executeTime":"120","success":true} gives name "a1", size 120
                        // and type 1.
                        val fileRecord = FileRecord()
                        fileRecord.name = string
                        fileRecord.size = string2.toLong()
                        fileRecord.hash = string3
                        fileRecord.type = i2
                        fileRecord.path = string4
                        arrayList.add(fileRecord)
                    }
                    listResult.datas = arrayList
                    callback.onData(listResult)
                } else {
                    // Failures use onError2 with the code and server message, and no ListResult is
                    // produced.
                    callback.onError2(
                        resultCode,
                        response.getMessage()
                    )
                }
            }
            28->{
                // Case 28 and the else branch parse "result" the same way through
                // ListParser.getTaskListBeans. They differ only in the log label and in the
                // callback type: CallbackRouter here, CallbackAdapter below.
                val sceneManager=firstRef as SceneManager
                val bridgeCallback = secondRef as CallbackRouter
                val tag = sceneManager.tag
                CommonHelper.appendAndLog(
                    response.body,
                    tag,
                    StringBuilder("--->getDeviceConditionOperationList:")
                )
                if (response.resultCode == 1001) {
                    bridgeCallback.onData(
                        ListParser.getTaskListBeans(
                            response.getJson().optSafeJSONArray("result")
                        )
                    )
                    return
                }
                Logger2.logWarn(
                    tag,
                    "--->getDeviceConditionOperationList ,code:" + response.resultCode + " ;message:" + response.getMessage()
                )
                bridgeCallback.onError5(
                    response.resultCode,
                    response.getMessage()
                )
            }
            else->{
                // Any caseId not matched above lands here, so its refs must be a SceneManager and
                // a CallbackAdapter or the casts throw.
                val sceneManager=firstRef as SceneManager
                val httpCallback = secondRef as CallbackAdapter
                val tag = sceneManager.tag
                CommonHelper.appendAndLog(
                    response.body,
                    tag,
                    StringBuilder("--->getDeviceTaskOperationList:")
                )
                if (response.resultCode == 1001) {
                    httpCallback.onData(
                        ListParser.getTaskListBeans(
                            response.getJson().optSafeJSONArray("result")
                        )
                    )
                    return
                }
                Logger2.logWarn(
                    tag,
                    "--->getDeviceTaskOperationList ,code:" + response.resultCode + " ;message:" + response.getMessage()
                )
                httpCallback.onError2(
                    response.resultCode,
                    response.getMessage()
                )
            }
        }
    }

    /**
     * Opens the feed plan editor through the activity's resultLauncher, so the editor's result
     * comes back to ValviViaPlanInfoActivity.
     */
    override fun onIndexClick(it: Int) {
        val valviViaPlanInfoActivity = firstRef as ValviViaPlanInfoActivity
        val multiTypeListAdapter=secondRef as MultiTypeListAdapter
        val intent = Intent(
            valviViaPlanInfoActivity,
            ValviViaPlanEditActivity::class.java
        )
        val extras = Bundle()
        // petRepeat and the full plan list are always sent; a single plan is sent only when a plan
        // row is tapped.
        extras.putInt("petRepeat", valviViaPlanInfoActivity.petRepeat)
        extras.putSerializable("petNewFeedPlanList", valviViaPlanInfoActivity.petNewFeedPlanList)
        val petNewFeedPlanList = valviViaPlanInfoActivity.petNewFeedPlanList
        // wrapInList is given null when no plan list is loaded; if list then comes back null, the
        // plan extra below is put as null.
        val list = valviViaPlanInfoActivity.wrapInList(if (petNewFeedPlanList != null) petNewFeedPlanList.getList() else null)
        // the last item is the "add" entry and carries no plan
        if (it != multiTypeListAdapter.getItemCount() - 1) {
            // With four adapter items, positions 0 to 2 send list[0] to list[2], and position 3,
            // the add entry, sends no plan. The item is cast to PetNewFeedPlanInfo.
            extras.putSerializable("petNewFeedPlanInfo", if (list != null) list[it] as PetNewFeedPlanInfo else null)
        }
        intent.putExtras(extras)
        valviViaPlanInfoActivity.resultLauncher.launch(intent)
    }

    override fun onChoice(di: DialogInterface?, ss: Array<out String>?) {
        // Each case reacts to a confirmed dialog choice, and ss is never read. Cases 5, 8, 10, 14
        // and 16 require a non-null di; cases 9, 13, 15 and the else branch check it first.
        when(caseId){
            5->{
                // Case 5 reports EVENT_070803 with the point's id as sale id. It then opens the
                // coupon web page with the jump URL, sale id, start and end times and from set to
                // 1.
                val context: Context = firstRef as MainActivity
                val operationPointInfo = secondRef as OperationPointInfo
                di!!.dismiss()
                val id = operationPointInfo.id
                val event = EventReporter.EVENT_070803.copy()
                CommonHelper.setParams(event, "saleid", id, 1, "seltype")
                EventReporter.submitEvent(event)
                val intent = Intent(context, DiscountsCouponPageActivity::class.java)
                val extras = Bundle()
                extras.putString("webUrl", operationPointInfo.jumpUrl)
                extras.putString("saleId", operationPointInfo.id)
                extras.putLong("startTime", operationPointInfo.startTime)
                extras.putLong("endTime", operationPointInfo.endTime)
                extras.putInt("from", 1)
                intent.putExtras(extras)
                context.startActivity(intent)
            }
            8->{
                val bundle = firstRef as Bundle
                val basePaymentActivity = secondRef as BasePaymentActivity
                di!!.dismiss()
                // Case 8 changes the caller's bundle in place, adding the package type and
                // openVideo, before it is copied into the intent.
                bundle.putInt("servicePackageType", basePaymentActivity.viewModel.packageType)
                bundle.putBoolean("openVideo", true)
                val intent = Intent(
                    basePaymentActivity,
                    CloudPaySuccessNewActivity::class.java
                )
                intent.putExtras(bundle)
                // The success intent is returned to the caller with RESULT_OK instead of being
                // started only when three things hold: the current camera has getEvt2() above 0, a
                // SIM card is reported inserted for its device id, and cloudType is 0. Every other
                // case, including a null camera, starts CloudPaySuccessNewActivity, and both paths
                // finish this screen.
                if (basePaymentActivity.viewModel.currentCamera != null) {
                    val currentCamera = basePaymentActivity.viewModel.currentCamera!!
                    if (currentCamera.getEvt2() > 0) {
                        val deviceState = DeviceState.INSTANCE
                        val camera = basePaymentActivity.viewModel.currentCamera
                        if (deviceState.isSimCardInserted(camera?.getDeviceID()) && basePaymentActivity.viewModel.cloudType == 0) {
                            basePaymentActivity.setResult(Activity.RESULT_OK, intent)
                            basePaymentActivity.finish()
                            return
                        }
                    }
                }
                basePaymentActivity.startActivity(intent)
                basePaymentActivity.finish()
            }
            9->{
                // Case 9 shows loading before asking the view model to cancel the subscription
                // with the order's package type, order number and subscription id; the dialog is
                // dismissed only afterwards.
                val cloudServiceDetailsActivity = firstRef as CloudServiceDetailsActivity
                val serviceOrderInfo =  secondRef as ServiceOrderInfo
                cloudServiceDetailsActivity.setLoadingVisible(true)
                cloudServiceDetailsActivity.viewModel.cancelPaypalSubscription(
                    serviceOrderInfo.packageType, serviceOrderInfo.orderNum,
                    serviceOrderInfo.subID
                )
                if (di != null) {
                    di.dismiss()
                }
            }
            10->{
                // Case 10 follows case 8 step by step, but on CloudServiceSelectActivity and its
                // view model, again changing the caller's bundle in place.
                val bundle =firstRef as Bundle
                val cloudServiceSelectActivity = secondRef as CloudServiceSelectActivity
                di!!.dismiss()
                bundle.putInt(
                    "servicePackageType",
                    cloudServiceSelectActivity.viewModel.packageType
                )
                bundle.putBoolean("openVideo", true)
                val intent = Intent(
                    cloudServiceSelectActivity,
                    CloudPaySuccessNewActivity::class.java
                )
                intent.putExtras(bundle)
                if (cloudServiceSelectActivity.viewModel.currentCamera != null) {
                    val currentCamera = cloudServiceSelectActivity.viewModel.currentCamera!!
                    if (currentCamera.getEvt2() > 0) {
                        val deviceState = DeviceState.INSTANCE
                        val camera = cloudServiceSelectActivity.viewModel.currentCamera
                        if (deviceState.isSimCardInserted(camera?.getDeviceID())
                            && cloudServiceSelectActivity.viewModel.cloudType == 0
                        ) {
                            cloudServiceSelectActivity.setResult(Activity.RESULT_OK, intent)
                            cloudServiceSelectActivity.finish()
                            return
                        }
                    }
                }
                cloudServiceSelectActivity.startActivity(intent)
                cloudServiceSelectActivity.finish()
            }
            11->{
                // Cases 11 and 12 hand the bundle, the screen and di unchanged to static helpers
                // on the selection screens.
                DiscountSelectDeviceActivity.openPaySuccessAfterDismiss(firstRef as Bundle,secondRef as DiscountSelectDeviceActivity, di)
            }
            12->{
                CloudSelectDevice2Activity.openPaySuccessAfterDismiss(firstRef as Bundle, secondRef as CloudSelectDevice2Activity, di)
            }
            13->{
                // Case 13 turns auto renewal on. The icon tag and autoRenewLive become true, then
                // the device selection is rebuilt after resetSelection.
                val cloudSelectDevice2Activity = firstRef as CloudSelectDevice2Activity
                val servicePackageBean = secondRef as ServicePackageBean
                if (di != null) {
                    di.dismiss()
                }
                cloudSelectDevice2Activity.binding.copyIcon.tag = true
                cloudSelectDevice2Activity.viewModel.autoRenewLive.setValue(true)
                cloudSelectDevice2Activity.binding.copyIcon.setImageResource(R.drawable.ic_mode_selected)
                val mVarAdapterSelectDevice: CloudDeviceSelectAdapter =
                    cloudSelectDevice2Activity.adapterSelectDevice
                mVarAdapterSelectDevice.resetSelection()
                // only the first ten devices can be selected
                var i = 0
                for (obj in cloudSelectDevice2Activity.deviceList) {
                    val cameraInfo = obj as CameraInfo
                    // With twelve devices, indices 0 to 9 are checked, while 10 and 11 are
                    // disabled rather than left selectable.
                    if (i < 10) {
                        cameraInfo.setCheck(true)
                    } else {
                        cameraInfo.setEnable(false)
                    }
                    i++
                }
                val mVarAdapterSelectDevice2: CloudDeviceSelectAdapter =
                    cloudSelectDevice2Activity.adapterSelectDevice
                // maxCount matches the loop's limit of ten. The adapter is notified only after
                // every flag is set, so the list redraws once.
                mVarAdapterSelectDevice2.maxCount = 10
                mVarAdapterSelectDevice2.notifyDataSetChanged()
                cloudSelectDevice2Activity.updateSelectedCount()
                cloudSelectDevice2Activity.binding.tipsText.setEnabled(true)
                val viewModel = cloudSelectDevice2Activity.viewModel
                // The view model receives the adapter's checked devices only after the loop. Then
                // the pay type resets to defaultPayType and the package state is rechecked before
                // the price is redrawn for the package in secondRef.
                val checkedDevices = cloudSelectDevice2Activity.adapterSelectDevice.getCheckedDevices()
                viewModel.deviceListLive.setValue(checkedDevices)
                cloudSelectDevice2Activity.viewModel.setPayType(cloudSelectDevice2Activity.viewModel.defaultPayType)
                cloudSelectDevice2Activity.viewModel.checkPackageState()
                cloudSelectDevice2Activity.updatePrice(servicePackageBean)
            }
            14->{
                // Cases 14 and 16 dismiss the dialog and pass the bundle unchanged to the screen's
                // or presenter's pay success routine.
                val basePaymentActivity = firstRef as CloudPayBaseActivity
                val bundle = secondRef as Bundle
                di!!.dismiss()
                basePaymentActivity.gotoPaySuccess(bundle)
            }
            15->{
                // Case 15 first reports EVENT_100115 with the discount page flag and the selected
                // package's id, name and sale id, each null when no package is selected. It then
                // applies case 13's ten device preselection to selectDeviceList.
                val cloudSelectDevice3Activity = firstRef as CloudSelectDevice3Activity
                val servicePackageBean2 = secondRef as ServicePackageBean
                val servicePage = cloudSelectDevice3Activity.viewModel.fromDiscountPage
                val servicePackageBean3: ServicePackageBean? =
                    cloudSelectDevice3Activity.viewModel.getSelectedPackage()
                val id = servicePackageBean3?.getId()
                val servicePackageBean4: ServicePackageBean? =
                    cloudSelectDevice3Activity.viewModel.getSelectedPackage()
                val packageName = servicePackageBean4?.getPackageName()
                val str = cloudSelectDevice3Activity.viewModel.getMealType4()
                val servicePackageBean5: ServicePackageBean? =
                    cloudSelectDevice3Activity.viewModel.getSelectedPackage()
                val saleId = servicePackageBean5?.getSaleId()
                val event = EventReporter.EVENT_100115.copy()
                event.putObject(servicePage, "serpage")
                event.putExtra("prodid", id)
                event.putExtra("packagename", packageName)
                event.putExtra("mealtype", str)
                CommonHelper.setParams(event, "saleid", saleId, 2, "kind")
                EventReporter.submitEvent(event)
                if (di != null) {
                    di.dismiss()
                }
                cloudSelectDevice3Activity.binding.copyIcon.tag = true
                // subscribeFlagLive takes the place that autoRenewLive has in case 13.
                cloudSelectDevice3Activity.viewModel.subscribeFlagLive.setValue(true)
                cloudSelectDevice3Activity.binding.copyIcon.setImageResource(R.drawable.ic_mode_selected)
                val mVarAdapterSelectDevice: CloudDeviceSelectAdapter =
                    cloudSelectDevice3Activity.adapterSelectDevice
                mVarAdapterSelectDevice.resetSelection()
                // only the first ten devices can be selected
                var i = 0
                for (obj in cloudSelectDevice3Activity.selectDeviceList) {
                    val cameraInfo = obj as CameraInfo
                    if (i < 10) {
                        cameraInfo.setCheck(true)
                    } else {
                        cameraInfo.setEnable(false)
                    }
                    i++
                }
                val mVarAdapterSelectDevice2: CloudDeviceSelectAdapter =
                    cloudSelectDevice3Activity.adapterSelectDevice
                mVarAdapterSelectDevice2.maxCount = 10
                mVarAdapterSelectDevice2.notifyDataSetChanged()
                cloudSelectDevice3Activity.updateSelectedCount()
                cloudSelectDevice3Activity.binding.tipsText.setEnabled(true)
                val mVarViewModel: CloudPackageViewModel =
                    cloudSelectDevice3Activity.viewModel
                val checkedDevices = cloudSelectDevice3Activity.adapterSelectDevice.getCheckedDevices()
                // After selection, the pay type comes from resolvePayType and a default package is
                // chosen before updateServiceInfo redraws with secondRef.
                mVarViewModel.deviceListData.setValue(checkedDevices as List<CameraInfo>)
                cloudSelectDevice3Activity.viewModel.setPayType(cloudSelectDevice3Activity.viewModel.resolvePayType())
                cloudSelectDevice3Activity.viewModel.selectDefaultPackage()
                cloudSelectDevice3Activity.updateServiceInfo(servicePackageBean2)
            }
            16->{
                val cloudPayPresenter = firstRef as CloudPayPresenter
                val bundle = secondRef as Bundle
                di!!.dismiss()
                cloudPayPresenter.openPaySuccess(bundle)
            }
            22->{
                val photographyDetailsActivity = firstRef as PhotographyDetailsActivity
                val str = secondRef as String
                // Shows loading, then finishes the recording whose id secondRef holds; the dialog
                // is not dismissed here.
                photographyDetailsActivity.setLoadingVisible(true)
                photographyDetailsActivity.viewModel.removeRecording(str)
            }
            else->{
                // The default branch, reached for any other caseId, reads a Ref.BooleanRef that
                // decides whether the page waits or closes.
                val booleanRef = firstRef as Ref.BooleanRef
                val discountsPageActivity = secondRef as DiscountsPageActivity
                if (di != null) {
                    di.dismiss()
                }
                // When the flag is true, loading shows and ActionRunnable(activity, 14) is posted
                // on the main looper 2000 ms later; when it is false, the page finishes at once.
                // The event below is submitted right away in both cases, not after the delay.
                if (booleanRef.element) {
                    discountsPageActivity.setLoadingVisible(true)
                    Handler(Looper.getMainLooper()).postDelayed(
                        ActionRunnable(discountsPageActivity, 14),
                        2000L
                    )
                } else {
                    discountsPageActivity.finish()
                }
                val promotionId = discountsPageActivity.promotionId
                val event = EventReporter.EVENT_070803.copy()
                CommonHelper.setParams(event, "saleid", promotionId, 1, "seltype")
                EventReporter.submitEvent(event)
            }
        }
    }

    /**
     * Serves as an Rx mapping function, so each incoming item must be a DeviceAlarmMessage. The
     * list of strings and the file from the refs are handed with 4 to CallbackDispatcher4, which
     * the returned Observable runs on SchedulerProvider.io once subscribed.
     */
    override fun apply(it: Any?): Any {
        val list = firstRef as List<String>
        val file = secondRef as File
        val task = CallbackDispatcher4(
            it as DeviceAlarmMessage,
            list,
            file,
            4
        )
       return Observable.create<Any>(task).subscribeOn(SchedulerProvider.io)
    }

    /**
     * Most cases follow one pattern for single choice dialogs. The tapped SettingItemInfo is
     * stored on both the activity and the adapter before any action, and the dialog is dismissed
     * last.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(caseId){
            4->{
                val babyAddInfoActivity = firstRef as BabyAddInfoActivity
                val settingItemSelect2Adapter = secondRef as ItemSelectSecondAdapter
                val item = adapter.getItem(position) as SettingItemInfo
                babyAddInfoActivity.selectedInfo = item
                settingItemSelect2Adapter.selectedItem = item
                // Position 0 calls onFirstOption and position 1 onSecondOption; any other position
                // only records the choice.
                if (position == 0) {
                    babyAddInfoActivity.onFirstOption()
                } else if (position == 1) {
                    babyAddInfoActivity.onSecondOption()
                }
                if (babyAddInfoActivity.dialog != null) {
                    babyAddInfoActivity.dialog.dismiss()
                }
            }

            17->{
                val petAddInfoActivity = firstRef as PetAddInfoActivity
                val itemSelectSecondAdapter=secondRef as ItemSelectSecondAdapter
                val item = adapter.getItem(position) as SettingItemInfo
                petAddInfoActivity.selectedInfo = item
                itemSelectSecondAdapter.selectedItem = item
                if (position == 0) {
                    petAddInfoActivity.onFirstOption()
                } else if (position == 1) {
                    petAddInfoActivity.onSecondOption()
                }
                // The dialog is dismissed after the option callback, so that callback still runs
                // while the dialog is showing.
                petAddInfoActivity.dialog?.dismiss()
            }
            18->{
                val petInfoActivity = firstRef as PetInfoActivity
                val settingItemSelect2Adapter = secondRef as ItemSelectSecondAdapter
                val item = adapter.getItem(position) as SettingItemInfo
                petInfoActivity.selectedInfo = item
                settingItemSelect2Adapter.selectedItem = item
                if (position == 0) {
                    petInfoActivity.onFirstOption()
                } else if (position == 1) {
                    petInfoActivity.onSecondOption()
                }
                if (petInfoActivity.dialog != null) {
                    petInfoActivity.dialog.dismiss()
                }
            }
            19->{
                val petCaseAddActivity = firstRef as PetCaseAddActivity
                val itemSelectSecondAdapter=secondRef as ItemSelectSecondAdapter
                val item = adapter.getItem(position) as SettingItemInfo
                petCaseAddActivity.selectedInfo = item
                itemSelectSecondAdapter.selectedItem = item
                if (position == 0) {
                    petCaseAddActivity.onFirstOption()
                } else if (position == 1) {
                    petCaseAddActivity.onSecondOption()
                }
                petCaseAddActivity.dialog?.dismiss()
            }
            6->{
                val babyInfoActivity = firstRef as BabyInfoActivity
                val settingItemSelect2Adapter = secondRef as ItemSelectSecondAdapter
                val item = adapter.getItem(position) as SettingItemInfo
                babyInfoActivity.selectedInfo = item
                settingItemSelect2Adapter.selectedItem = item
                if (position == 0) {
                    babyInfoActivity.onFirstOption()
                } else if (position == 1) {
                    babyInfoActivity.onSecondOption()
                }
                if (babyInfoActivity.dialog != null) {
                    babyInfoActivity.dialog.dismiss()
                }
            }
            7->{
                // Case 7 starts the baby gender screen for position 0 and the pet type screen for
                // position 1 instead of calling option callbacks.
                val babyListActivity = firstRef as BabyListActivity
                val settingItemSelect2Adapter = secondRef as ItemSelectSecondAdapter
                val item = adapter.getItem(position) as SettingItemInfo
                babyListActivity.selectedInfo = item
                settingItemSelect2Adapter.selectedItem = item
                if (position == 0) {
                    babyListActivity.startActivity(
                        Intent(
                            babyListActivity,
                            BabyAddGenderActivity::class.java
                        )
                    )
                } else if (position == 1) {
                    babyListActivity.startActivity(
                        Intent(
                            babyListActivity,
                            PetAddTypeActivity::class.java
                        )
                    )
                }
                if (babyListActivity.dialog != null) {
                    babyListActivity.dialog.dismiss()
                }
            }
            else ->{
                // The default branch copies the item's value into feedValue and shows it as text
                // in binding.OoooOo0, whatever the tapped position.
                val valviViaPlanEditActivity = firstRef as ValviViaPlanEditActivity
                val settingItemSelect2Adapter = secondRef as ItemSelectSecondAdapter
                val item = adapter.getItem(position) as SettingItemInfo
                valviViaPlanEditActivity.selectedInfo = item
                settingItemSelect2Adapter.selectedItem = item
                val feedValue = item.value
                valviViaPlanEditActivity.feedValue = feedValue
                (valviViaPlanEditActivity.binding.OoooOo0 as TextView).setText(
                    feedValue.toString()
                )
                if (valviViaPlanEditActivity.dialog != null) {
                    valviViaPlanEditActivity.dialog.dismiss()
                }
            }

        }
    }

}
