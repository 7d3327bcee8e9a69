/*
 * Routes several unrelated callbacks through one object: an integer kind picks a branch, and two
 * untyped payloads, first and second, are cast to whatever that branch needs. As a network
 * response callback it parses the response body, updates shared state such as the user cache, the
 * static ServerConfig fields and the stored login data, then reports to a listener held in second.
 * As an RxJava subscribe source it emits a cast value, serves jingle messages from the local cache
 * or falls back to a history request, or starts a BLE write. As a dialog input listener it checks
 * an account and password and then submits a streaming account for an NVR. A caller must pair each
 * kind with payloads of exactly the types cast in its branch, or a ClassCastException is thrown
 * when the callback runs.
 */
package callbacks

import app.customer.RegisterContext as RegisterForm
import com.fenrofen.sdk.callback.IDeviceAlarmMessagesCallback
import app.cache2.EventReporter as RegisterTracker
import app.database.LoginInfoStore
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.core.provider.OooO0o_2
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.velrizo.smarteye.R
import app.callback.device.DeviceListCallback as DeviceStatusCallback
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.device.nvr.NvrSearchDeviceActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceJingleMsg
import com.fenrofen.sdk.bean.MqttIotInfo
import com.fenrofen.sdk.bean.NvrAddInfo
import com.fenrofen.sdk.bean.RequestResult
import com.fenrofen.sdk.bean.UserInfo
import app.callback.device.TextCallback as MessageHasListener
import com.dormelin.weeye.view.activity.user.RegisterActivity
import app.callback.device.TextCallback as VerificationStatusListener
import common.InputDialogListener
import io.reactivex.ObservableEmitter
import app.device.PreferenceStore
import history.HistoryMessageCallback
import http.PostRequest
import app.device.viewmodel.DeviceViewModel as JingleMessageSource
import app.callback.device.CodeMessageCallback as AddDeviceListener
import app.callback.device.ErrorCallback as BaseListener
import app.callback.device.StringListResultCallback as CloudRecordListener
import app.callback.device.DeviceListCallback as DeviceCheckListener
import app.callback.device.CompleteCallback as SimpleListener
import app.callback.device.StringListCallback as VideoDaysListener
import logging.LogHelper
import app.fenrofen.http.ResponseData as ApiResponse
import httpcallback.ResponseCallback as CallbackWrapper
import app.fenrofen.http.NetworkClient as ResponseCallback
import app.nvr.settings.NvrAddCallback
import org.json.JSONObject
import com.fenrofen.sdk.http.RequestParams
import app.account.AccountCallback
import io.reactivex.ObservableOnSubscribe
import app.device.wrapper.TaggedHolder as RegisterRequestCallback
import sdkcore.SdkClient as AppHolder
import sdk.ParseTask
import app.callback11.UserRequestManager as RequestManager
import app.callback11.ResponseHandler3 as ResponseAdapter
import app.callback11.DeviceManager2 as SdkClient
import com.fenrofen.sdk.FenrofenSmartSdk as ServerConfig
import sdk.TaskCallback
import app.ble.BleWriteListener as WriteResultCallback
import app.core.BleLogger
import com.fenrofen.device.jingle.db.JingleMsgDbUtils as JingleMessageCache
import app.text2.MiscUtils as StringConcat
import app.device.SdkUtils as AccountCrypto
import app.device.JsonListParser as BeanParser
import app.device.VideoPlaylistUtils as BitUtils
import logging.Logger as LogUtil
import app.device.PreferenceStore as PrefUtils
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The kind and payloads are fixed at construction, and the interface method the caller registers
 * decides which branch set is used; onInput ignores kind entirely.
 */
class CallbackRouter : ObservableOnSubscribe<Any>,
    InputDialogListener,
    ResponseCallback {
    /**
     * onResponse handles 16 to 19 and 21 to 28 and sends every other value to the alarm-message
     * branch, while subscribe handles 5 and 8 and sends every other value to the BLE write branch.
     */
    val kind: Int
    /**
     * The payload types depend on kind and are not checked here, so a mismatch only shows up as a
     * cast failure inside the branch that runs.
     */
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The RequestManager argument is not stored; the other three are forwarded, with typeCallback
     * moved to the front as kind.
     */
    constructor(managerParam: RequestManager, operatorHomeParam: Any?, deferredRunnableParam: Any?, typeCallback: Int) :
            this(typeCallback, operatorHomeParam, deferredRunnableParam)

    // 请求完成后的回调。
    override fun onResponse(response: ApiResponse) {
        // resultCode 1001 leads to the success path in each branch; any other code goes with the
        // response message to the listener's failure method, except in kind 27, which also accepts
        // 1059, and kind 28, which emits in both cases.
        when (kind) {
            // first maps a serial number to the locally known CameraInfo, and each device in the
            // server list is enriched with the local fields for its serial.
            16 -> {
                val deviceRandomNumMap = first as HashMap<String, CameraInfo>
                val resultListener = second as DeviceStatusCallback
                LogHelper.appendAndLog(response.body, "UserRequestManager", StringBuilder("--->checkDeviceStatus: "))
                if (response.resultCode == 1001) {
                    val distributeAddOldInfoList = BeanParser.parseCameraInfoList2(response.json.getArray("result"))
                    var addOutlineDevOldWrrayList: ArrayList<Any> = ArrayList()
                    for (i in 0 until distributeAddOldInfoList.size) {
                        val addNewInfo: CameraInfo = distributeAddOldInfoList[i] as CameraInfo
                        // Only devices whose snNum has a local entry are merged; the rest are
                        // added exactly as the server returned them.
                        if (deviceRandomNumMap[addNewInfo.snNum] != null) {
                            // If the local entry has a null deviceUUID, continue skips this
                            // device, so it is left out of the list passed to the listener.
                            addNewInfo.deviceUUID = deviceRandomNumMap[addNewInfo.snNum]!!.deviceUUID
                                ?: continue
                            // The server's tp is kept unless it is null or empty; every other
                            // copied field overwrites the server value unconditionally.
                            if (addNewInfo.tp.isNullOrEmpty()) {
                                addNewInfo.tp = deviceRandomNumMap[addNewInfo.snNum]!!.tp
                            }
                            addNewInfo.capability = deviceRandomNumMap[addNewInfo.snNum]!!.capability
                            addNewInfo.deviceName = deviceRandomNumMap[addNewInfo.snNum]!!.deviceName
                            addNewInfo.mac = deviceRandomNumMap[addNewInfo.snNum]!!.mac
                            addNewInfo.ip = deviceRandomNumMap[addNewInfo.snNum]!!.ip
                            addNewInfo.produceAuth =
                                deviceRandomNumMap[addNewInfo.snNum]!!.produceAuth
                            addNewInfo.isWireDevice =
                                deviceRandomNumMap[addNewInfo.snNum]!!.isWireDevice
                            addNewInfo.wireConfigIp =
                                deviceRandomNumMap[addNewInfo.snNum]!!.wireConfigIp
                            addNewInfo.commMode = deviceRandomNumMap[addNewInfo.snNum]!!.commMode
                            addNewInfo.bindingType =
                                deviceRandomNumMap[addNewInfo.snNum]!!.bindingType
                        }
                        addOutlineDevOldWrrayList.add(addNewInfo)
                    }
                    // The list keeps the server's order, minus any devices skipped above.
                    resultListener.onList(addOutlineDevOldWrrayList)
                } else {
                    resultListener.onFailure(response.resultCode, response.getMessage())
                }
            }

            17 -> {
                val dataListener = second as SimpleListener
                // first is only used for its class name as the log tag, and the !! makes a null
                // first throw here.
                LogHelper.appendAndLog(response.body, first!!.javaClass.simpleName, StringBuilder("--->sendVoiceMail:"))
                if (response.resultCode == 1001) {
                    dataListener.onSuccess()
                } else {
                    dataListener.onFailure(response.resultCode, response.getMessage())
                }
            }

            // Registration completion: payloadB must be the RegisterActivity that sent the
            // request, and payloadA holds the password later stored for the account.
            18 -> {
                val verifyEmail = first as RequestManager
                val registerListener = second as RegisterRequestCallback
                val mContext = registerListener.payloadB as RegisterActivity
                val userManager = verifyEmail.userCache
                LogHelper.appendAndLog(response.body, "tag", StringBuilder("--->register2: "))
                if (response.resultCode == 1001) {
                    val json = response.json
                    // When the body has no result object, nothing further happens: neither the
                    // activity nor registerListener is called.
                    if (json.has("result")) {
                        val userInfoObj = json.getObject("result")
                        val userInfo = BeanParser.parseUserInfo(userInfoObj)
                        if (!TextUtils.isEmpty(userInfo.userAccount)) {
                            // The account is decrypted with the user's serverTime and the register
                            // path as inputs; an empty account is left as it is.
                            userInfo.userAccount = AccountCrypto.decryptParam(userInfo.serverTime.toLong(), userInfo.userAccount, "/fenrofen/app/register")
                        }
                        // Server addresses are copied from ServerConfig's current values; the
                        // pfApi domains and signature, when present, overwrite both the static
                        // ServerConfig fields and this user's copies, so later requests across the
                        // app see the new values.
                        userInfo.apply {
                            loginTime = response.json.optString("t", "0")
                            promotion = userInfoObj.optInt("promotion", 0)
                            apiServer = ServerConfig.apiServer
                            logServer = ServerConfig.logServer
                            audioServer = ServerConfig.audioServer
                            partnerId = ServerConfig.partnerId
                            if (userInfoObj.has("pfApi")) {
                                val pfApi = userInfoObj.getObject("pfApi")
                                if (pfApi.has("openapi")) {
                                    val openapi: JSONObject = pfApi.getObject("openapi")
                                    if (openapi.has("domain")) {
                                        ServerConfig.fenrofenPlatOpenApiServer = openapi.optString("domain")
                                        fenrofenPlatOpenApiServer = ServerConfig.fenrofenPlatOpenApiServer
                                    }
                                }
                                if (pfApi.has("platform")) {
                                    val platform: JSONObject = pfApi.getObject("platform")
                                    if (platform.has("domain")) {
                                        ServerConfig.fenrofenPlatDomain = platform.optString("domain")
                                        fenrofenPlatDomain = ServerConfig.fenrofenPlatDomain
                                    }
                                    if (platform.has("signature")) {
                                        ServerConfig.fenrofenPlatSignature = platform.optString("signature")
                                        fenrofenPlatSignature = ServerConfig.fenrofenPlatSignature
                                    }
                                }
                            }
                        }
                        // Without an iot object an empty MqttIotInfo is kept, and downloadCrt is
                        // still called with its crtUrls.
                        var mqttIotInfo = MqttIotInfo()
                        if (userInfoObj.has("iot")) {
                            mqttIotInfo = BeanParser.parseIotInfo(userInfoObj.getObject("iot"))
                        }

                        AccountCrypto.downloadCrt(
                            AppHolder.getInstance().application as FenrofenApplication,
                            mqttIotInfo.crtUrls
                        )
                        userManager.OooOoO(userInfo)
                        userManager.OooOoo0(mqttIotInfo)
                        mContext.dismissLoading()

                        SdkClient.getInstance()
                        // The preference key is the current user's ID followed by "ui", so user ID
                        // 42 gives the key "42ui".
                        PrefUtils.putBoolean(
                            SdkClient.getCurrentUser().userID.toString() + "ui",
                            true
                        )
                        // The verification step receives the new user's token together with the
                        // code 1001.
                        RegisterActivity.submitVerifyCode(
                            mContext,
                            registerListener.payloadC as String?,
                            mContext.registerForm.region.countryCode,
                            mContext.registerForm.region.phoneCode,
                            mContext.registerForm.text,
                            userInfo.userToken,
                            1001
                        )
                        // Country and phone codes are copied onto userInfo here so the stored
                        // account list below includes them.
                        userInfo.countryCode = mContext.registerForm.region.countryCode
                        userInfo.phoneCode = mContext.registerForm.region.phoneCode
                        val registerForm: RegisterForm = mContext.registerForm
                        val password = registerListener.payloadA as String?
                        var index = 0
                        // Entries with the same account as the new user are removed before it is
                        // reinserted at index 0, so the most recent account is listed first.
                        while (index < registerForm.list.size) {
                            if ((registerForm.list[index] as UserInfo).userAccount == userInfo.userAccount) {
                                registerForm.list.removeAt(index)
                            }
                            index++
                        }
                        registerForm.list.add(0, userInfo)
                        // 保存账号列表：账号:国家码:区号，以分号分隔。
                        val userListBuilder = StringBuilder()
                        // The separator is written only before the second and later entries, so
                        // the string has no leading or trailing semicolon.
                        for (position in 0 until registerForm.list.size) {
                            val user = registerForm.list[position] as UserInfo
                            if (position == 0) {
                                userListBuilder.append(OooO0o_2.OooOOO0(user.userAccount, ":", user.countryCode, ":", user.phoneCode))
                            } else {
                                userListBuilder.append(";")
                                userListBuilder.append(OooO0o_2.OooOOO0(user.userAccount, ":", user.countryCode, ":", user.phoneCode))
                            }
                        }
                        LoginInfoStore.getInstance(mContext).setArp(userListBuilder.toString())
                        // The password from payloadA is stored under the decrypted account.
                        LoginInfoStore.getInstance(mContext).putUserInfo(userInfo.userAccount, password)
                        ServerConfig.getInstance()
                        if (!ServerConfig.isSilent()) {
                            mContext.showToast(R.string.alert_registered_message)
                        }
                        // The caller receives RESULT_OK with extra type 1; setResult comes before
                        // finish so that the result is delivered.
                        val data = Intent()
                        data.putExtra("type", 1)
                        mContext.setResult(Activity.RESULT_OK, data)
                        mContext.finish()
                        // The place string joins the two codes with a dash, e.g. country code "CN"
                        // and phone code "86" give "CN-86".
                        val place = mContext.registerForm.region.countryCode + "-" + mContext.registerForm.region.phoneCode
                        RegisterTracker.reportVcode(
                            1001,
                            registerListener.payloadC as String?,
                            place,
                            mContext.registerForm.text
                        )
                    }
                } else {
                    // Unlike the other branches, the error callback gets the raw response body
                    // instead of the parsed message.
                    registerListener.onRequestError(response.resultCode, response.body)
                }
            }

            19 -> {
                val listener = second as MessageHasListener
                LogHelper.appendAndLog(response.body, first!!.javaClass.simpleName, StringBuilder("--->getMessageHas:"))
                if (response.resultCode == 1001) {
                    // On success the listener gets the raw response body text.
                    listener.onSuccess(response.body)
                } else {
                    listener.onError(response.resultCode, response.getMessage())
                }
            }

            21 -> {
                val verifyEmail = first as RequestManager
                val dataListener = second as VerificationStatusListener
                LogHelper.appendAndLog(response.body, "UserRequestManager", StringBuilder("--->changeEmailVerificationStatus: ").append(response.resultCode).append("--"))
                if (response.resultCode == 1001) {
                    // The current user is marked as email-verified by setting emailAuthFlag to 1,
                    // and is written back through userCache.OooOoO before the listener is told.
                    val user = verifyEmail.getUserInfo()
                    user.emailAuthFlag = 1
                    verifyEmail.userCache.OooOoO(user)
                    dataListener.onSuccess(response.body)
                } else {
                    dataListener.onError(response.resultCode, response.getMessage())
                }
            }

            22 -> {
                // first is an optional list handed on to TaskCallback with the listener, so the
                // parsed result is reported there rather than in this method.
                val heartbeatInterval = first as ArrayList<*>?
                val cms1ImageSettingListener: BaseListener = second as CloudRecordListener
                LogHelper.appendAndLog(response.body, "tag", StringBuilder("--->getCloudVideoTimeRecordInDayAli: "))
                if (response.resultCode == 1001) {
                    // A single-thread executor is created for each response; calling shutdown
                    // right after the submission still lets the queued parse task run and then
                    // ends the thread, so no pool is kept around.
                    val executor = ThreadPoolExecutor(1, 1, 0L,
                        TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>())
                    ParseTask(
                        response.json,
                        TaskCallback(15, heartbeatInterval, cms1ImageSettingListener, false)
                    ).executeOnExecutor(executor)
                    executor.shutdown()
                } else {
                    cms1ImageSettingListener.onFailure(response.resultCode, response.getMessage())
                }
            }

            23 -> {
                // Same handling as kind 21, with a different log label: the user is marked
                // email-verified and saved before onSuccess.
                val verifyEmail = first as RequestManager
                val dataListener = second as VerificationStatusListener
                LogHelper.appendAndLog(response.body, "UserRequestManager", StringBuilder("--->transferVerificationStatus: ").append(response.resultCode).append("--"))
                if (response.resultCode == 1001) {
                    val user = verifyEmail.getUserInfo()
                    user.emailAuthFlag = 1
                    verifyEmail.userCache.OooOoO(user)
                    dataListener.onSuccess(response.body)
                } else {
                    dataListener.onError(response.resultCode, response.getMessage())
                }
            }

            // Password reset returns a fresh user object, which is cached only when it carries a
            // token.
            24 -> {
                val verifyEmail = first as RequestManager
                val sendVerificationCodeListener = second as AccountCallback
                val userManager = verifyEmail.userCache
                LogHelper.appendAndLog(response.body, "UserRequestManager", StringBuilder("--->resetAccountPassword2:"))
                if (response.resultCode == 1001) {
                    val json = response.json
                    if (json.has("result")) {
                        val userInfoObj = json.getObject("result")
                        val userInfo = BeanParser.parseUserInfo(userInfoObj)
                        if (!TextUtils.isEmpty(userInfo.userAccount)) {
                            // Decrypted like the register branch, but with the password update
                            // path as the extra input.
                            userInfo.userAccount = AccountCrypto.decryptParam(userInfo.serverTime.toLong(), userInfo.userAccount, "/v1/app/passwd/update")
                        }
                        // Unlike registration, only apiServer and partnerId are copied from
                        // ServerConfig; loginTime, promotion and the log and audio servers are not
                        // set here.
                        userInfo.apply {
                            apiServer = ServerConfig.apiServer
                            partnerId = ServerConfig.partnerId
                            if (userInfoObj.has("pfApi")) {
                                val pfApi = userInfoObj.getObject("pfApi")
                                if (pfApi.has("openapi")) {
                                    val openapi: JSONObject = pfApi.getObject("openapi")
                                    if (openapi.has("domain")) {
                                        ServerConfig.fenrofenPlatOpenApiServer = openapi.optString("domain")
                                        fenrofenPlatOpenApiServer = ServerConfig.fenrofenPlatOpenApiServer
                                    }
                                }
                                if (pfApi.has("platform")) {
                                    val platform: JSONObject = pfApi.getObject("platform")
                                    if (platform.has("domain")) {
                                        ServerConfig.fenrofenPlatDomain = platform.optString("domain")
                                        fenrofenPlatDomain = ServerConfig.fenrofenPlatDomain
                                    }
                                    if (platform.has("signature")) {
                                        ServerConfig.fenrofenPlatSignature = platform.optString("signature")
                                        fenrofenPlatSignature = ServerConfig.fenrofenPlatSignature
                                    }
                                }
                            }
                        }
                        var mqttIotInfo = MqttIotInfo()
                        if (userInfoObj.has("iot")) {
                            mqttIotInfo = BeanParser.parseIotInfo(userInfoObj.getObject("iot"))
                        }
                        AccountCrypto.downloadCrt(
                            AppHolder.getInstance().application as FenrofenApplication,
                            mqttIotInfo.crtUrls
                        )
                        // A null or empty token gives onResult(null) and leaves the cache
                        // untouched, although the certificate download above has already been
                        // started.
                        if (userInfo.userToken == null || userInfo.userToken.isEmpty()) {
                            sendVerificationCodeListener.onResult(null)
                        } else {
                            userManager.OooOoO(userInfo)
                            userManager.OooOoo0(mqttIotInfo)
                            sendVerificationCodeListener.onResult(userInfo)
                        }
                    } else {
                        // A success code without a result object is also reported as
                        // onResult(null), not as an error.
                        sendVerificationCodeListener.onResult(null)
                    }
                } else {
                    sendVerificationCodeListener.onError(response.resultCode, response.getMessage())
                }
            }

            // Same merge as kind 16, but bindingType is not copied from the local entry and the
            // listener is a DeviceCheckListener.
            25 -> {
                val deviceRandomNumMap = first as HashMap<String, CameraInfo>
                val resultListener = second as DeviceCheckListener
                LogHelper.appendAndLog(response.body, "UserRequestManager", StringBuilder("--->checkDeviceStatus: "))
                if (response.resultCode == 1001) {
                    val distributeAddOldInfoList = BeanParser.parseCameraInfoList2(response.json.getArray("result"))
                    var addOutlineDevOldWrrayList: ArrayList<Any> = ArrayList()
                    for (i in 0 until distributeAddOldInfoList.size) {
                        val addNewInfo: CameraInfo = distributeAddOldInfoList[i] as CameraInfo
                        if (deviceRandomNumMap[addNewInfo.snNum] != null) {
                            addNewInfo.deviceUUID = deviceRandomNumMap[addNewInfo.snNum]!!.deviceUUID
                                ?: continue
                            if (addNewInfo.tp.isNullOrEmpty()) {
                                addNewInfo.tp = deviceRandomNumMap[addNewInfo.snNum]!!.tp
                            }
                            addNewInfo.capability = deviceRandomNumMap[addNewInfo.snNum]!!.capability
                            addNewInfo.deviceName = deviceRandomNumMap[addNewInfo.snNum]!!.deviceName
                            addNewInfo.mac = deviceRandomNumMap[addNewInfo.snNum]!!.mac
                            addNewInfo.ip = deviceRandomNumMap[addNewInfo.snNum]!!.ip
                            addNewInfo.produceAuth = deviceRandomNumMap[addNewInfo.snNum]!!.produceAuth
                            addNewInfo.isWireDevice = deviceRandomNumMap[addNewInfo.snNum]!!.isWireDevice
                            addNewInfo.wireConfigIp = deviceRandomNumMap[addNewInfo.snNum]!!.wireConfigIp
                            addNewInfo.commMode = deviceRandomNumMap[addNewInfo.snNum]!!.commMode
                        }
                        addOutlineDevOldWrrayList.add(addNewInfo)
                    }
                    resultListener.onList(addOutlineDevOldWrrayList)
                } else {
                    resultListener.onFailure(response.resultCode, response.getMessage())
                }
            }

            26 -> {
                val deviceRandomNumList = first as ArrayList<Any>?
                val addDeviceListener = second as VideoDaysListener
                LogHelper.appendAndLog(response.body, "tag", StringBuilder("--->getCloudHaveVideoDaysInMonthAli: "))
                if (response.resultCode == 1001) {
                    // month falls back to an empty string when the key is absent.
                    val month = response.json.optString("month", "")
                    val calendarDataAll: String? =
                        BitUtils.toBitString(response.json.getObject("vedioDays").optString("v"))
                    var hasVideoDayList: ArrayList<Any> = ArrayList()
                    // 每个字节内按位倒序，位下标对应到日期下标。
                    val digitsComplementDate = intArrayOf(7, 6, 5, 4, 3, 2, 1, 0, 15, 14, 13, 12, 11, 10, 9, 8, 23, 22, 21, 20, 19, 18, 17, 16, 31, 30, 29, 28, 27, 26, 25, 24)
                    // Only positions 0 to 31 of the bit string count; each '1' at position i adds
                    // digitsComplementDate[i], so a '1' at position 0 adds 7 and a '1' at position
                    // 9 adds 14.
                    if (!calendarDataAll.isNullOrEmpty()) for (i in calendarDataAll.indices) if (
                        Integer.parseInt(calendarDataAll.substring(i, i + 1)) == 1 && i < 32) {
                        val day = digitsComplementDate[i]
                        hasVideoDayList.add(day)
                    }

                    // Entries from first are appended after the computed days, without merging or
                    // sorting.
                    if (deviceRandomNumList != null) {
                        hasVideoDayList.addAll(deviceRandomNumList)
                    }

                    // The listener receives the month string and the mixed list of days and
                    // appended entries.
                    addDeviceListener.onStringList(month, hasVideoDayList)
                } else {
                    addDeviceListener.onFailure(response.resultCode, response.getMessage())
                }
            }

            27 -> {
                val cms1ImageSettingListener = second as AddDeviceListener
                val useShareSettingInfo = first as CameraInfo
                LogHelper.appendAndLog(response.body, "UserRequestManager", StringBuilder("--->addDevice: "))
                // 1059 takes the same path as 1001, and the code itself is passed on so the
                // listener can tell them apart.
                if (response.resultCode == 1001 || response.resultCode == 1059) {
                    val newDeviceNum = useShareSettingInfo.snNum
                    // The serial number comes from the CameraInfo sent with the request; the
                    // device ID comes from the response and is empty if absent.
                    val newDeviceIP = response.json.optString("deviceID", "")
                    cms1ImageSettingListener.onResult(response.resultCode, newDeviceNum, newDeviceIP)
                } else {
                    cms1ImageSettingListener.onFailure(response.resultCode, response.getMessage())
                }
            }

            28 -> {
                // first is a RequestResult that is filled in place, and second is the emitter it
                // is sent to.
                val result = first as RequestResult
                val getFenrofenDeviceActivateCodeListener = second as ObservableEmitter<Any>
                LogHelper.appendAndLog(response.body, "UserRequestManager", StringBuilder("--->getCamerasIots-Ali: "))
                result.resultCode = response.resultCode
                if (response.resultCode == 1001) {
                    result.isSuccess = true
                    result.result = response.body
                } else {
                    result.isSuccess = false
                    result.errorMsg = response.getMessage()
                }
                // Exactly one item is emitted per response, for success and failure alike; the
                // emitter is neither completed nor errored here.
                getFenrofenDeviceActivateCodeListener.onNext(result)
            }

            else -> {
                // first is the device ID; if it is null, toString on the nullable value stores the
                // literal text "null" as deviceID.
                val deviceRandomNum = first as String?
                val responseListener = second as IDeviceAlarmMessagesCallback
                LogUtil.log(4, "tag", "--->getAlertMsgByEventTime:", response.body)
                if (response.resultCode == 1001) {
                    val json = response.json.getObject("result")
                    // Missing keys fall back to defaults, e.g. hostKey "admin", devTypeID 2,
                    // protocolVersion 1, iotType and cloudType -1.
                    val camerasInfo = CameraInfo().apply {
                        region = json.optString("region", "")
                        timeZone = json.optString("timeZone")
                        iotType = json.optInt("iotType", -1)
                        cloudType = json.optInt("cloudType", -1)
                        awsThingName = json.optString("awsThingName", "")
                        awsCloudCompat = json.optInt("awsCloudCompat", -1)
                        // bindingTy reads the string key "cloudStatus", while cloudStatus below
                        // reads the separate integer key "cloudstatus".
                        bindingTy = json.optString("cloudStatus", "N")
                        hostKey = json.optString("hostKey", "admin")
                        nvrPort = json.optInt("nvrPort", -1)
                        deviceUUID = json.optString("uuid", "")
                        nvrUUID = json.optString("nvrUUID", "")
                        nvrKey = json.optString("nvrKey", "")
                        setAsFriend(json.optBoolean("asFriend", false))
                        snNum = json.optString("snNum", "")
                        deviceIcon = json.optString("deviceTypeName", "")
                        devTypeID = json.optInt("devTypeID", 2)
                        updatePersion = json.optString("updatePersion", "N")
                        relayLicenseID = json.optString("relayLicenseID", "")
                        protocolVersion = json.optInt("protocolVersion", 1)
                        cloudStatus = json.optInt("cloudstatus", 0)
                        hostKey1 = json.optString("hostKey1", "")
                        deviceID = deviceRandomNum.toString()
                        deviceVersionID = json.optString("deviceVersionID", "")
                        initstring = json.optString("p2pInit", "")
                        deviceP2P = json.optString("deviceP2P", "")
                        // factory is 9 only when deviceP2P is exactly "ppcs"; any other value,
                        // including an empty one, gives 3.
                        factory = if (deviceP2P == "ppcs") 9 else 3
                        // userID keeps its default unless the string parses as a Long, so a
                        // missing or non-numeric value is ignored.
                        json.optString("userID", "").toLongOrNull()?.let { userID = it }
                        userAccount = json.optString("userAccount", "")
                        tp = json.optString("tp", "")
                        alarmImgOSSState = json.optInt("state", 0)
                        // The frequent-alarm flag is set only when alarmMsgState is exactly 1.
                        setFrequentAlarm(json.optInt("alarmMsgState", 0) == 1)
                        deviceName = json.optString("deviceName", "")
                        historyEventEnable = json.optLong("historyEventEnable", 0L)
                        cloudEndTime = json.optLong("cloudEndTime", 0L)
                    }
                    // fillCameraInfo runs after the block above, so any field it sets replaces the
                    // value assigned there.
                    BeanParser.fillCameraInfo(camerasInfo, json)

                    // The alert messages are parsed with the device uuid and cast without a check
                    // to a DeviceAlarmMessage list.
                    responseListener.onSuccess(
                        device.JsonListParser.parseAlarmMessages(json.getArray("alertMsg"), json.optString("uuid", "")) as List<com.fenrofen.sdk.bean.DeviceAlarmMessage>,
                        camerasInfo
                    )
                } else {
                    responseListener.onError(response.resultCode, response.getMessage())
                }
            }
        }
    }

    /**
     * first must be the NvrSearchDeviceActivity showing the dialog and second the NvrAddInfo of
     * the chosen device; the array needs at least two entries, the account at 0 and the password
     * at 1.
     */
    override fun onInput(dialog: DialogInterface?, numAndComment: Array<String>) {
        val useShareSettingInfo = first as NvrSearchDeviceActivity
        val addInfo = second as NvrAddInfo

        // The dialog is closed before validation, so empty input still closes it and only a
        // message is shown.
        dialog?.dismiss()

        val num = numAndComment[0]
        val comment = numAndComment[1]
        // The account is checked first, so when both fields are empty only the empty-account
        // message appears.
        if (TextUtils.isEmpty(num)) {
            useShareSettingInfo.showMessage(useShareSettingInfo.getString(R.string.toast_null_account))
            return
        } else if (TextUtils.isEmpty(comment)) {
            useShareSettingInfo.showMessage(useShareSettingInfo.getString(R.string.toast_null_password))
            return
        }

        val presenter = useShareSettingInfo.viewModel
        val type = addInfo.type
        val ip: String = addInfo.ip
        // iotType and snNum come from SdkClient's current cameraInfo, while type and ip come from
        // the selected NvrAddInfo.
        val client = SdkClient.getInstance()
        val callback = NvrAddCallback(presenter)
        RequestManager.getInstance()
        val iotType = client.cameraInfo.iotType
        val snNum = client.cameraInfo.snNum
        // The result is delivered to NvrAddCallback, which wraps the activity's view model.
        RequestManager.setStreamingAccount(iotType, type, snNum, ip, num, comment, callback)
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (kind) {
            // Class.cast throws ClassCastException when second is not an instance of the class in
            // first.
            5 -> emitter.onNext((first as Class<*>).cast(second))

            8 -> {
                // source.label serves as the device ID both for the cache lookup and for the
                // network request.
                val source = first as JingleMessageSource
                val date = second as Date?
                val msg: DeviceJingleMsg? = JingleMessageCache.getDeviceNewestMsgTime(source.label)
                val devLocalTime: String? = msg?.devLocalTime
                Log.e("eeeeeeeeeee", "getMsgList: $devLocalTime---$date")
                // 本地缓存的消息比所选日期新时直接使用缓存，否则走网络请求。
                run check@{
                    if (devLocalTime != null) {
                        try {
                            // Only the date part of devLocalTime is parsed; a null parse result
                            // falls through to the network request.
                            val date1 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(devLocalTime)
                                ?: return@check
                            val instance = Calendar.getInstance()
                            // When no date is given, the calendar keeps the current time, so today
                            // is used.
                            if (date != null) {
                                instance.time = date
                            }
                            // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and
                            // MILLISECOND, so time becomes midnight at the start of the selected
                            // day.
                            instance.set(11, 0)
                            instance.set(12, 0)
                            instance.set(13, 0)
                            instance.set(14, 0)
                            val time = instance.time
                            Log.e("eeeeeeeeeee", "getMsgList format: $date1---$time")
                            // If the newest cached message falls on or before that midnight, the
                            // cache cannot cover the day and the network is used.
                            if (date1.compareTo(time) <= 0) {
                                return@check
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return@check
                        }
                        // A null cache result is replaced by an empty list, so the subscriber
                        // still receives an item.
                        var list: List<*>? = JingleMessageCache.getDeviceOneDayMsgList(source.label, date)
                        if (list == null) {
                            list = Collections.EMPTY_LIST
                        }
                        // Each message's devLocalTime is replaced by JingleMessageSource.lastToken
                        // of itself before emission.
                        for (msg1 in list as List<DeviceJingleMsg>) {
                            msg1.devLocalTime = JingleMessageSource.lastToken(msg1.devLocalTime)
                        }
                        emitter.onNext(list)
                        // Returning here skips the network path; the emitter is not completed.
                        return
                    }
                }
                val client = SdkClient.getInstance()
                val deviceId = source.label
                // The request day uses the compact yyyyMMdd form, unlike the yyyy-MM-dd form
                // parsed from the cache.
                val day = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(date)
                // The emitter goes into HistoryMessageCallback, so the network result reaches the
                // same subscriber.
                val callback = HistoryMessageCallback(emitter, source, date, 17, false)
                val manager = RequestManager.getInstance()
                val params = RequestParams(5)
                params.put("deviceID", deviceId)
                params.put("day", day)
                val builder = StringBuilder()
                // The URL is apiServer followed by the path; the same path string, the request and
                // params go to OooO0o_2.OooOo00, and its return value becomes the request
                // parameters.
                val url = StringConcat.appendTwo(ServerConfig.apiServer, "/v1/app/history/message/list/get", builder)
                val request = PostRequest(url)
                request.setParams(OooO0o_2.OooOo00("/v1/app/history/message/list/get", request, params))
                request.owner = client
                // The response is handled by ResponseAdapter with kind 21, holding the manager and
                // the history callback.
                request.execute(CallbackWrapper(ResponseAdapter(21, manager, callback)))
            }

            else -> {
                // first is another CallbackRouter carrying the write callback in its first and the
                // BleDevice in its second; second here holds the bytes to write.
                val other = first as CallbackRouter
                val bytes = second as ByteArray
                val writeCallback = other.first as WriteResultCallback
                val device = other.second as BleDevice
                // The emitter is attached to the callback before the write starts, so the callback
                // can report the write result to this subscriber.
                writeCallback.emitter = emitter
                BleLogger.log("write===:" + Arrays.toString(bytes))
                // The service and characteristic UUIDs are fixed, and false turns off fastble's
                // splitting of the data into packets, so the bytes are sent as one write.
                BleManager.getInstance()
                    .write(device, "00005656-0000-1000-8000-00805f9b34fb",
                        "00005658-0000-1000-8000-00805f9b34fb", bytes, false, writeCallback)
            }
        }
    }
}
