// SuspendLambda is internal to the Kotlin standard library but is referenced directly here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.callback17

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.provider.OooO0o_2
import app.callback.device.DeviceSuccessListCallback as FamilyCallback
import app.callback.device.DeviceSuccessListCallback as FamilyListCallback
import app.callback.device.MessageCallback
import app.callback11.SettingsHelper
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ActionCallback
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.entity.app_bean.RegionInfo
import com.fenrofen.base.push.PushManager
import com.fenrofen.base.view.widget.SwitchButton
import com.fenrofen.sdk.bean.BaseDeviceInfo
import com.fenrofen.sdk.bean.BatteryManagerInfoBean
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.CameraIotsInfo
import com.fenrofen.sdk.bean.FileInfo
import com.fenrofen.sdk.bean.FenrofenFamily
import com.fenrofen.sdk.bean.FenrofenMusic
import com.fenrofen.sdk.bean.FenrofenRoom
import com.fenrofen.sdk.bean.MqttIotInfo
import com.fenrofen.sdk.bean.RequestResult
import com.fenrofen.sdk.bean.UserInfo
import com.dormelin.weeye.view.activity.setting.AlarmFrequentlyActivity
import com.dormelin.weeye.view.activity.setting.LocationServiceInterface as ScreenshotFileFilter
import com.dormelin.weeye.view.activity.user.LoginActivity
import com.dormelin.weeye.view.activity.user.NicknameCallback
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity
import com.dormelin.weeye.view.adapter.DeviceViewHolder2 as AlarmViewHolder
import com.dormelin.weeye.view.adapter.HomeDeviceAdapter as DeviceListAdapter
import com.dormelin.weeye.view.adapter.AiSettingAdapter as DeviceSettingAdapter
import com.dormelin.weeye.view.fragment.BaseControlPlaybackFragment
import app.callback.device.ObjectCallback
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew
import com.dormelin.weeye.view.fragment.ActionCallback as HomeDeviceAction
import com.dormelin.weeye.view.fragment.HomeDeviceFragment
import com.dormelin.weeye.view.fragment.ScreenShotsFragment
import app.core.AppContext
import app.core.GsonUtil as JsonUtil
import app.core.VideoProcessor as LocalVideoFiles
import subscribers.EventSubscriber as CallbackObserver
import tools.DeviceUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.cache4.ResultCode as SharedDeviceSource
import app.wifi.ResultForwarder
import callbacks.CallbackRouter
import app.util.function.ValueConsumer
import app.util.function.Transformer as ValueFunction
import app.devicesetup.adapter.CommonHelper as RequestHelper
import app.messaging.RequestTask as CapturedValues
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import app.json.SafeJsonObject as JsonObjectWrapper
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.device.name.CallbackDispatcher as LoginCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import app.cloud.callback.CloudPackageUtils
import sdkcore.SdkClient as AppHolder
import app.callback11.FamilyDeviceMerger as FamilyListMerger
import app.callback11.MultiResultListener as FamilyTask
import app.callback11.IotCloudManager as IotRequestManager
import app.devicesetup.adapter.CommonHelper as LogText
import com.fenrofen.sdk.FenrofenSmartSdk as ServerConfig
import app.callback11.RequestResponseHandler
import app.callback11.DeviceManager as UserManager
import app.callback11.UserRequestManager
import app.callback11.DeviceManager2
import app.callback11.CallbackDispatcher3
import io.reactivex.internal.functions.Functions
import org.json.JSONException
import org.json.JSONObject
import com.fenrofen.sdk.http.RequestParams
import app.playback.CloudPlaybackPresenter2 as RecordMode
import app.database.LoginInfoStore
import http.ApiRequest
import http.HttpRequestBase as BaseRequest
import http.HttpRequest as PlatformRequest
import app.fenrofen.http.ResponseData as ApiResponse
import httpcallback.ResponseCallback as CallbackAdapter
import app.fenrofen.http.NetworkClient as ResponseCallback
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers
import app.wifi.WifiChangeReceiver
import app.session.BlePacketHeader as CallbackState
import app.cache2.EventReporter
import app.text2.MiscUtils as StringHelper
import app.EventBus as AppEventBus
import app.IntBoolPair
import app.encoding.StringFormatter as EmitterErrors
import com.fenrofen.base.util.CommonUtils as DialogHelper
import app.util.ChoiceDialogListener
import app.util.ToastLogUploader as ToastHelper
import app.device.JsonListParser as JsonParser
import logging.Logger as LogUtil
import app.device.SdkUtils
import app.device.PreferenceStore as SettingFlags

/**
 * Holds three untyped captured values and an integer kind, and implements several callback
 * interfaces at once. Each override switches on kind, casts first, second and third to the types
 * that branch expects, and runs it. A kind that a method does not list falls into that method's
 * else branch, so an instance only makes sense for the interface method its kind was built for. If
 * the captured values do not match the expected types, the casts throw ClassCastException.
 */
class ModeStateUpdater(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : ValueConsumer, ValueFunction, ChoiceDialogListener, ObservableOnSubscribe<Any>,
    ResponseCallback {

    /**
     * Handles HTTP responses. Kinds 22 to 24 check an IoT response for validity and for an errid.
     * Kinds 25 and 26, and the login branch used for every other kind, treat resultCode 1001 as
     * success.
     */
    override fun onResponse(response: ApiResponse) {
        when (kind) {
            22 -> {
                val manager = first as IotRequestManager
                val info = second as CameraInfo?
                val deviceParam = third as String?
                val tag = manager.TAG
                // Invalid responses are dropped without notifying anyone in kind 22, which has no
                // callback. Kinds 23 and 24 report them as error code 0.
                if (!IotRequestManager.isInvalidParam(response)) {
                    // The URL and body are logged under the manager's tag before the errid check,
                    // so responses that carry an error are recorded too.
                    LogUtil.info(
                        tag,
                        SettingsHelper.appendLogAndReset(StringBuilder("fenrofenIot--wakeDevice--URL:"), response.url, tag,
                            "fenrofenIot--wakeDevice--data:").append(response.body).toString(),
                    )
                    if (response.getJson().has("errid")) {
                        // Only errid 401 with a logged-in user is handled. "Timeout" re-queues the
                        // same request through requestIotInfo, and "STError" goes to the token
                        // error handler. Other errid values end here with no callback.
                        if (RequestHelper.getUserInfo() != null && response.getJson().optInt("errid") == 401 &&
                            response.getJson().optString("reason", "") == "Timeout"
                        ) {
                            // The instance returned here is not used, because requestIotInfo is
                            // then called statically.
                            UserManager.getInstance()
                            // RetryAction captures the manager, camera info and device parameter
                            // with kind 22, which are the same inputs this response belonged to.
                            val retry = RetryAction(manager, info, deviceParam, 22)
                            UserManager.requestIotInfo(retry, 1)
                        } else if (RequestHelper.getUserInfo() != null && response.getJson().optInt("errid") == 401 &&
                            response.getJson().optString("reason", "") == "STError"
                        ) {
                            manager.refreshTokenIfStale("003")
                        }
                    }
                }
            }
            // Reads device history. The result goes to ObjectCallback, through onError2 on failure
            // or through onData with a BatteryManagerInfoBean.
            23 -> {
                val manager = first as IotRequestManager
                val callback = second as ObjectCallback
                val requestBody = third as JsonObjectWrapper?
                val tag = manager.TAG
                if (!IotRequestManager.isInvalidParam(response)) {
                    LogUtil.info(
                        tag,
                        SettingsHelper.appendLogAndReset(StringBuilder("fenrofenIot--getDeviceHistory--URL:"), response.url, tag,
                            "fenrofenIot--getDeviceHistory--data:").append(response.body).toString(),
                    )
                    // Unlike kind 22, any errid that is not a 401 Timeout with a logged-in user
                    // goes to callback.onError2 with the response's own code and message.
                    if (response.getJson().has("errid")) {
                        if (RequestHelper.getUserInfo() != null && response.getJson().optInt("errid") == 401 &&
                            response.getJson().optString("reason", "") == "Timeout"
                        ) {
                            UserManager.getInstance()
                            // This retry keeps the request body, the callback and the response
                            // together with kind 23.
                            val retry = RetryAction(manager, requestBody, callback, response, 23)
                            UserManager.requestIotInfo(retry, 1)
                        } else {
                            callback.onError2(response.resultCode, response.getMessage())
                        }
                    } else if (response.getJson().optString("name") == "dps") {
                        callback.onData(
                            JsonUtil.fromJson(BatteryManagerInfoBean::class.java,
                                response.getJson().getObject("dps").toString()) as BatteryManagerInfoBean,
                        )
                    } else {
                        callback.onError2(response.resultCode, response.getMessage())
                    }
                } else {
                    // Error code 0 marks responses that isInvalidParam rejects, as opposed to
                    // result codes sent by the server.
                    callback.onError2(0, "Return data exception")
                }
            }
            // Uses the same validity and errid handling as kind 23. On success, the iot object is
            // passed as a JSON string to MessageCallback.onSuccess, with no name check.
            24 -> {
                val manager = first as IotRequestManager
                val callback = second as MessageCallback
                val userId = third as String?
                val tag = manager.TAG
                if (IotRequestManager.isInvalidParam(response)) {
                    callback.onError(0, "Return data exception")
                } else {
                    LogUtil.info(
                        tag,
                        SettingsHelper.appendLogAndReset(StringBuilder("fenrofenIot--getUserConfig--URL:"), response.url, tag,
                            "fenrofenIot--getUserConfig--data:").append(response.body).toString(),
                    )
                    if (response.getJson().has("errid")) {
                        if (RequestHelper.getUserInfo() != null && response.getJson().optInt("errid") == 401 &&
                            response.getJson().optString("reason", "") == "Timeout"
                        ) {
                            UserManager.getInstance()
                            // The retry captures the user ID, callback and response with kind 24.
                            val retry = RetryAction(manager, userId, callback, response, 24)
                            UserManager.requestIotInfo(retry, 1)
                        } else {
                            callback.onError(response.resultCode, response.getMessage())
                        }
                    } else {
                        callback.onSuccess(response.getJson().getObject("iot").toString())
                    }
                }
            }
            // Builds the family list from result.homes. It then zips three more observables, so
            // the callback receives the merged data on the main thread.
            25 -> {
                val manager = first as UserRequestManager
                val callback: FamilyListCallback = second as FamilyCallback
                val userManager = third as UserManager?
                LogUtil.log(4, "tag", "--->getFamilyList:", response.body)
                val code = response.resultCode
                // Any result code other than 1001 skips all parsing and goes straight to onFailure
                // at the end of this branch.
                if (code == 1001) {
                    val body = response.body
                    val families = ArrayList<FenrofenFamily>()
                    // An empty body leaves families empty, but the zip below still runs.
                    if (!TextUtils.isEmpty(body)) {
                        // A parse error partway through keeps the families parsed so far; the
                        // exception is only printed.
                        try {
                            val homes = JsonObjectWrapper(body, 0).getObject("result").getArray("homes")
                            for (index in 0 until homes.length()) {
                                families.add(JsonParser.parseFamily(homes.getJSONObject(index)))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        // Move the user's own default family to the front of the list
                        val size = families.size
                        // Example: with families [A shared, B owned and default, C], B is removed
                        // from index 1 and inserted at 0, giving [B, A, C]. The loop stops at the
                        // first match. Nothing moves when there is only one family or when the
                        // first is already both owned and default.
                        if (size > 1 && (!families[0].isDefault || !families[0].isOwner)) {
                            for (index in 1 until size) {
                                val family = families[index]
                                if (family.isDefault && family.isOwner) {
                                    families.removeAt(index)
                                    families.add(0, family)
                                    break
                                }
                            }
                        }
                    }
                    // A previous family-list subscription that is still running is disposed, so
                    // only the subscription started below stays in familyDisposable.
                    val disposable = manager.familyDisposable
                    if (disposable != null && !disposable.isDisposed()) {
                        val current = manager.familyDisposable
                        DeviceUtils.dispose(current)
                    }
                    // Families shared with the user that contain at least one device
                    val joinedFamilyIds = ArrayList<String>()
                    if (TextUtils.isEmpty(null)) {
                        for (family in families) {
                            // Only families the user does not own are counted. Each is added once,
                            // on its first room that holds any device.
                            if (!family.isOwner) {
                                val roomList: List<FenrofenRoom> = family.roomList
                                if (roomList.size > 0) {
                                    for (room in roomList) {
                                        if (room.devicePartInfoList.size > 0) {
                                            joinedFamilyIds.add(family.familyId)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        val iterator = families.iterator()
                        if (iterator.hasNext()) {
                            iterator.next().familyId
                            throw NullPointerException()
                        }
                    }
                    // Each source gets the manager and user manager. The third source is kind 27
                    // of this class, which fetches devices for joinedFamilyIds.
                    val grandSharedList = Observable.create(FamilyTask(14, manager, userManager))
                    val deviceSharedList = Observable.create(SharedDeviceSource(manager, userManager))
                    val deviceList = Observable.create(ModeStateUpdater(manager, joinedFamilyIds, userManager, 27))
                    val familySharedList = FamilyListMerger(manager, families)
                    // zip waits for one item from each source and passes them to
                    // FamilyListMerger.apply, which already holds the parsed families. The
                    // requests run on the io scheduler and the result is observed on the Android
                    // main thread.
                    val combined = Observable.zip(
                        grandSharedList,
                        deviceSharedList,
                        deviceList,
                        familySharedList::apply,
                    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    // CallbackDispatcher3 with kind 20 forwards the merged item to callback.
                    // Errors use Functions.ON_ERROR_MISSING, so an error from any source goes to
                    // RxJavaPlugins, not to callback.
                    val forwarder = CallbackDispatcher3(20, manager, callback)
                    val observer = CallbackObserver(
                        forwarder,
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                    )
                    combined.subscribe(observer)
                    // The observer is stored as the disposable that the check above disposes on
                    // the next family-list response.
                    manager.familyDisposable = observer
                } else {
                    callback.onFailure(code, response.getMessage())
                }
            }
            // On success, the nickname is written into the manager's user info, and that user info
            // is passed to userCache before onSuccess is called.
            26 -> {
                val manager = first as UserRequestManager
                val nickname = second as String?
                val callback = third as NicknameCallback
                val code = response.resultCode
                if (code == 1001) {
                    manager.getUserInfo().setNickName(nickname)
                    manager.userCache.OooOoO(manager.getUserInfo())
                    callback.onSuccess()
                } else {
                    callback.onError(code, response.getMessage())
                }
            }
            else -> {
                // Every kind not listed above is treated as the login response. On 1001 with a
                // result object, it builds UserInfo, records server domains, hands data to the
                // user cache and updates the LoginActivity's saved account history.
                val manager = first as UserRequestManager
                val loginCallback = second as LoginCallback
                val account = third as String?
                val cache = manager.userCache
                val builder = StringBuilder("--->login2: ")
                RequestHelper.logWithBody(response.body, "tag", builder)
                val code = response.resultCode
                if (code != 1001) {
                    // Code 0 gets a message naming the login path on the current API server. Other
                    // failure codes pass the raw response body instead.
                    if (code == 0) {
                        loginCallback.onError5(code, ServerConfig.apiServer + "/fenrofen/app/login error=" + response.getMessage())
                    } else {
                        loginCallback.onError5(code, response.body)
                    }
                } else if (response.getJson().has("result")) {
                    val result = response.getJson().getObject("result")
                    val userInfo = JsonParser.parseUserInfo(result)
                    // The account is decrypted using serverTime parsed as a long, so a non-numeric
                    // serverTime throws NumberFormatException here.
                    if (!TextUtils.isEmpty(userInfo.userAccount)) {
                        val userAccount = userInfo.userAccount
                        userInfo.setUserAccount(
                            SdkUtils.decryptParam(java.lang.Long.parseLong(userInfo.serverTime), userAccount,
                                "/fenrofen/app/login"),
                        )
                    }
                    // The login time defaults to "0" and promotion defaults to 0 when they are
                    // absent.
                    userInfo.setLoginTime(response.getJson().optString("t", "0"))
                    userInfo.setPromotion(result.optInt("promotion", 0))
                    userInfo.setApiServer(ServerConfig.apiServer)
                    userInfo.setLogServer(ServerConfig.logServer)
                    userInfo.setAudioServer(ServerConfig.audioServer)
                    userInfo.setPartnerId(ServerConfig.partnerId)
                    // Each pfApi domain or signature that is present is written both to the shared
                    // ServerConfig and to this user's info. Missing keys leave the existing
                    // ServerConfig values as they are.
                    if (result.has("pfApi")) {
                        val pfApi = result.getObject("pfApi")
                        if (pfApi.has("openapi")) {
                            val openApi: JSONObject = pfApi.getObject("openapi")
                            if (openApi.has("domain")) {
                                val domain = openApi.optString("domain")
                                ServerConfig.fenrofenPlatOpenApiServer = domain
                                userInfo.setFenrofenPlatOpenApiServer(domain)
                            }
                        }
                        if (pfApi.has("platform")) {
                            val platform: JSONObject = pfApi.getObject("platform")
                            if (platform.has("domain")) {
                                val domain = platform.optString("domain")
                                ServerConfig.fenrofenPlatDomain = domain
                                userInfo.setFenrofenPlatDomain(domain)
                            }
                            if (platform.has("signature")) {
                                val signature = platform.optString("signature")
                                ServerConfig.fenrofenPlatSignature = signature
                                userInfo.setFenrofenPlatSignature(signature)
                            }
                        }
                    }
                    // Without an iot object, an empty MqttIotInfo is used, and its crtUrls are
                    // still passed to downloadFiles.
                    var mqttIotInfo = MqttIotInfo()
                    if (result.has("iot")) {
                        mqttIotInfo = JsonParser.parseIotInfo(result.getObject("iot"))
                    }
                    SdkUtils.downloadFiles(AppHolder.getInstance().application as FenrofenApplication, mqttIotInfo.crtUrls)
                    cache.OooOoO(userInfo)
                    cache.OooOoo0(mqttIotInfo)
                    // The account is set to the captured account after the two cache calls above.
                    userInfo.setUserAccount(account)
                    val loginAccount = loginCallback.argument as String?
                    val state = loginCallback.target as CallbackState
                    // The login callback's target supplies the activity, the region and the stored
                    // account list used below.
                    state.demuxMode = false
                    val activity = state.typeBytes as LoginActivity
                    activity.dismissLoading()
                    userInfo.setCountryCode((state.holder as RegionInfo).countryCode)
                    userInfo.setPhoneCode((state.holder as RegionInfo).phoneCode)
                    // Matching compares userAccount, which at this point is the captured account.
                    // Example: with stored accounts [x, y, z] and a login as y, y is removed and
                    // the new entry goes first, giving [y, x, z]. A new account is simply
                    // prepended.
                    val accounts = state.headerBytes as ArrayList<UserInfo>
                    for (position in 0 until accounts.size) {
                        if (accounts[position].userAccount.equals(userInfo.userAccount)) {
                            accounts.removeAt(position)
                            break
                        }
                    }
                    accounts.add(0, userInfo)
                    // History is one string of entries separated by ';'. Each entry comes from
                    // OooO0o_2.OooOOO0 called with the account, country code and phone code, with
                    // ':' separators.
                    val history = StringBuilder()
                    for (index in 0 until accounts.size) {
                        if (index == 0) {
                            history.append(
                                OooO0o_2.OooOOO0(accounts[index].userAccount, ":", accounts[index].countryCode, ":",
                                    accounts[index].phoneCode),
                            )
                        } else {
                            history.append(";")
                            history.append(
                                OooO0o_2.OooOOO0(accounts[index].userAccount, ":", accounts[index].countryCode, ":",
                                    accounts[index].phoneCode),
                            )
                        }
                    }
                    LoginInfoStore.getInstance(activity).setArp(history.toString())
                    // Both reports pass result code 1001 and the region's country and phone codes.
                    // The first report also passes the user token.
                    CallbackState.reportLogin(state, "1", (state.holder as RegionInfo).countryCode,
                        (state.holder as RegionInfo).phoneCode, loginAccount, userInfo.userToken, 1001)
                    EventReporter.reportLoginAccount(
                        1,
                        (state.holder as RegionInfo).countryCode + "-" + (state.holder as RegionInfo).phoneCode,
                        1001,
                        loginAccount,
                    )
                    activity.onLoginCompleted()
                }
            }
        }
    }

    /**
     * Runs a dialog choice. Kinds 6, 7 and 9 ignore inputs, while the else branch reads inputs[0]
     * as the new password.
     */
    override fun onChoice(dialog: DialogInterface, vararg inputs: String) {
        when (kind) {
            6 -> {
                val adapter = first as DeviceListAdapter
                val info: BaseDeviceInfo = second as CameraInfo
                val holder = third as AlarmViewHolder
                val context = adapter.context
                // Opens the alarm-frequency screen with the camera info in a bundle under
                // "cameraInfo".
                val intent = Intent(context, AlarmFrequentlyActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("cameraInfo", info)
                intent.putExtras(bundle)
                context.startActivity(intent)
                // The tip in the list item is hidden before the stored flag is removed below.
                holder.tipView.setVisibility(View.GONE)
                val key = SettingFlags.MQTT_ALARM_FREQUENTLY_KEY
                UserManager.getInstance()
                // The alarm-frequently flag key joins the base key, user ID and device serial, so each
                // user and device pair is cleared on its own.
                SettingFlags.removeKey(key + UserManager.getUserInfo().userID + info.snNum)
                dialog.dismiss()
            }
            7 -> {
                // Resets the switch to unchecked, then opens the coupon or cloud status screen
                // with the current camera, service package type 0 and formSetting set to true.
                val adapter = first as DeviceSettingAdapter
                val button = second as SwitchButton?
                val context = third as Context
                adapter.setSwitchChecked(button, false)
                val intent = CloudPackageUtils.getCouponOrCloudStatusIntent(context, true)
                val bundle = Bundle()
                bundle.putSerializable("cameraInfo", UserManager.getInstance().cameraInfo)
                bundle.putInt("servicePackageType", 0)
                bundle.putBoolean("formSetting", true)
                intent.putExtras(bundle)
                context.startActivity(intent)
                dialog.dismiss()
            }
            9 -> {
                // Dismisses the dialog first, then asks the home device fragment's view model to
                // play the chosen music ID on the camera.
                val holder = first as CapturedValues
                val music = second as FenrofenMusic
                val info = third as CameraInfo?
                dialog.dismiss()
                ((holder.target as HomeDeviceAction).target as HomeDeviceFragment).viewModel.publishPlay(info, music.musicID)
            }
            else -> {
                // inputs must hold at least one value. An empty first value shows a toast and
                // leaves the dialog open.
                val application = first as FenrofenApplication
                val account = second as String?
                val currentPassword = third as String?
                val appInstance = FenrofenApplication.instance
                if (!TextUtils.isEmpty(inputs[0])) {
                    dialog.dismiss()
                    val newPassword = inputs[0]
                    UserManager.getInstance()
                    // The password update starts and the tip dialog is shown right away, without
                    // waiting for ActionCallback.
                    val callback = ActionCallback(9)
                    DeviceManager2.updateAiPassword(account, currentPassword, newPassword, callback)
                    // The tip dialog is shown on the last activity in the application's activity
                    // stack.
                    DialogHelper.showDlg(
                        application.activityStack.lastElement() as Context,
                        null,
                        AppContext.application.getString(R.string.com_pwd_update_tips),
                        AppContext.application.getString(R.string.com_i_see),
                        null,
                        null,
                        null,
                        false,
                    )
                } else {
                    ToastHelper.getInstance().sendToastMessage(0, AppContext.application.getString(R.string.toast_null_password))
                }
            }
        }
    }

    /**
     * Produces items for Observable.create sources. Kind 8 converts cloud files, kind 21 sets
     * sleep mode, kind 27 fetches joined-family devices, and every other kind fetches IoT models
     * in a batch.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (kind) {
            8 -> {
                val fragment: BaseControlPlaybackFragment = first as ControlPlayBackCloudFragmentNew
                val rangeStart = second as String?
                val rangeEnd = third as String?
                val recordMode = fragment.presenter.getPlayModeAt(2) as RecordMode?
                val recordKey: String
                val recordType: Int
                // Without a record mode at index 2, the key is empty and the type is -1 before
                // conversion.
                if (recordMode != null) {
                    recordKey = recordMode.curKey
                    recordType = recordMode.curEncVersion
                } else {
                    recordKey = ""
                    recordType = -1
                }
                val paths = LocalVideoFiles.convertMultiCloudFiles(fragment.presenter.cameraInfo.snNum, rangeStart, rangeEnd, recordType,
                    recordKey, SdkUtils.parseMscIndexes(fragment.presenter.cameraInfo))
                // Emits one list of File objects built from the converted paths, or an error when
                // conversion returns null. No onComplete is called here.
                if (paths != null) {
                    val files = ArrayList<File>()
                    for (path in paths) {
                        files.add(File(path))
                    }
                    emitter.onNext(files)
                } else {
                    EmitterErrors.reportError("path is null", emitter)
                }
            }
            21 -> {
                val receiver = first as WifiChangeReceiver
                val deviceIds = second as String
                val mode = third as String?
                if (!deviceIds.isEmpty()) {
                    val userManager = UserManager.getInstance()
                    val callback = ResultForwarder(receiver, deviceIds, mode, emitter, 0)
                    val requestManager = UserRequestManager.getInstance()
                    val params = OooO0o_2.OooOo0O(requestManager, 5, "deviceList", deviceIds)
                    LogUtil.info(
                        "UserRequestManager",
                        OooO0o_2.OooOOoo(params, "mode", mode, "--->setGeofence: ").append(params.toJson().toString()).toString(),
                    )
                    val builder = StringBuilder()
                    val url = StringHelper.appendTwo(ServerConfig.apiServer, "/v1/app/sleep/mode", builder)
                    val request = PlatformRequest(url)
                    // The params are signed with the same path string that was used to build the
                    // URL.
                    request.params(RequestHelper.signParams("/v1/app/sleep/mode", request, params) as Map<String, *>)
                    request.tag = userManager
                    // RequestResponseHandler with kind 12 passes the response to ResultForwarder,
                    // so this branch emits only when that response arrives.
                    request.execute(CallbackAdapter(RequestResponseHandler(12, requestManager, callback)))
                } else {
                    emitter.onNext(true)
                }
            }
            // Sends one joined-family device request per family ID. Each request's handler gets
            // the same counter, device list, result and emitter.
            27 -> {
                val manager = first as UserRequestManager
                val familyIds = second as ArrayList<String>
                val userManager = third as UserManager?
                val result = RequestResult()
                val devices = ArrayList<CameraInfo>()
                if (familyIds.size > 0) {
                    // remaining starts at the number of families, for example 3 for three IDs, and
                    // is shared by all three response handlers.
                    val remaining = AtomicInteger(familyIds.size)
                    for (familyId in familyIds) {
                        val params = RequestParams(5)
                        params.put("homeID", familyId)
                        params.put("funSwitch", "1")
                        val builder = LogText.logAndNewBuilder(
                            4, "tag", "--->getJoinFamilyDeviceList--start:",
                            androidx.camera.camera2.internal.o00O0O_2.OooO0oO(StringBuilder(), ServerConfig.apiServer,
                                "/v1/app/home/join/device/list; familyId-", familyId),
                        )
                        val url = StringHelper.appendTwo(ServerConfig.apiServer, "/v1/app/home/join/device/list", builder)
                        val request = ApiRequest(url)
                        request.params(OooO0o_2.OooOo00("/v1/app/home/join/device/list", request, params))
                        request.tag = userManager
                        request.execute(
                            CallbackAdapter(androidx.camera.camera2.internal.o00_2(manager, remaining, devices, result, emitter)),
                        )
                    }
                } else {
                    // With no families, a successful result with an empty device list is emitted
                    // at once, so the zip in kind 25 still receives its item.
                    result.setSuccess(true)
                    result.setDeviceList(devices)
                    emitter.onNext(result)
                }
            }
            else -> {
                // Fetches IoT models for every given camera in one batch request, with
                // snIdentifier in the URL query.
                val manager = first as UserRequestManager
                val iotsList = second as ArrayList<CameraIotsInfo>
                val result = RequestResult()
                if (iotsList.size > 0) {
                    val params = HashMap<String, Any?>()
                    val userInfo = UserRequestManager.getInstance().getUserInfo()
                    // User identity fields are added only when the user logged in by phone.
                    if (RequestHelper.isPhoneLogin()) {
                        params.put("phoneCode", RequestHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"))
                    }
                    RequestHelper.putLanguageParams(
                        RequestHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application as FenrofenApplication,
                        params, "lngType", "t",
                    )
                    params.put("sourceApp", ServerConfig.partnerId)
                    val snParams = HashMap<String, Any?>()
                    // snParams is keyed by serial number, so a serial that appears twice keeps
                    // only the value written last.
                    for (iotsInfo in iotsList) {
                        snParams.put(iotsInfo.sn, iotsInfo.dpSetParas)
                        snParams.put(iotsInfo.sn, iotsInfo.toGetParasString())
                    }
                    // The serial map is serialized to JSON and placed after snIdentifier= in the
                    // URL.
                    val snIdentifier = JsonUtil.toJson(snParams)
                    LogUtil.info("UserRequestManager", "--->getCamerasIots-Ali: " + snIdentifier)
                    val url = androidx.camera.camera2.internal.o00O0O_2.OooO0oO(StringBuilder(), ServerConfig.apiServer,
                        "/fenrofen/app/iot/model/get/batch?snIdentifier=", snIdentifier)
                    val request: BaseRequest = ApiRequest(url)
                    // The headers repeat the same fields as params and are then passed through
                    // buildEncryptedParams with the user token.
                    val headers = HashMap<String, Any?>()
                    val currentUser = RequestHelper.getUserInfo()
                    if (RequestHelper.isPhoneLogin()) {
                        headers.put("phoneCode", RequestHelper.putUserParams(currentUser, headers, "userToken", "userID", "countryCode"))
                    }
                    RequestHelper.putLanguageParams(
                        RequestHelper.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application as FenrofenApplication,
                        headers, "lngType", "t",
                    )
                    com.google.android.gms.common.internal.OooOo00.OooOOoo(headers, "sourceApp", ServerConfig.partnerId,
                        headers, "\u8bf7\u6c42\u53c2\u6570:")
                    request.headers(SdkUtils.buildEncryptedParams(headers, manager.getUserInfo().userToken) as Map<String, *>)
                    LogUtil.info("\u8bf7\u6c42\u53c2\u6570:", JsonUtil.toJson(params))
                    request.params(params)
                    request.tag = third
                    // CallbackRouter with kind 28 holds the result and emitter, so the emission
                    // happens in that response handler.
                    request.execute(CallbackAdapter(CallbackRouter(manager, result, emitter, 28)))
                } else {
                    // An empty list emits a successful result with code 1001 and sends no request.
                    result.setSuccess(true)
                    result.setResultCode(1001)
                    emitter.onNext(result)
                }
            }
        }
    }

    override fun accept(o: Any?) {
        when (kind) {
            // The emitted Long is ignored. Each emission registers the push token again with the
            // captured context.
            3 -> {
                val holder = first as CapturedValues
                val context = second as Context?
                val token = third as String?
                o as Long?
                (holder.target as PushManager).registerPushToken(context, token)
            }
            // Receives the reloaded file list after a deletion, renumbers the sections, leaves
            // edit mode and updates the adapter.
            4 -> {
                val activity = first as ScreenShotsActivity
                val dialog = second as DialogInterface
                val previousFiles = third as List<*>
                val files = o as List<FileInfo>
                activity.sectionCount = 0
                val sectionMap = activity.timeSectionMap
                sectionMap.clear()
                // Files sharing the same time belong to the same section
                for (info in files) {
                    val time = info.time
                    // Example: times [t1, t1, t2] get sections 0, 0 and 1, and sectionCount ends
                    // at 2. A new section number is given only the first time a time appears.
                    if (!sectionMap.containsKey(time)) {
                        info.setSection(activity.sectionCount)
                        sectionMap.put(time, activity.sectionCount)
                        activity.sectionCount++
                        continue
                    }
                    info.setSection(sectionMap.get(time) as Int)
                }
                activity.exitEditMode(false)
                activity.photoAdapter.setItems(files)
                dialog.dismiss()
                // The success toast appears only when the new list is shorter than the list
                // captured before deletion.
                if (files.size < previousFiles.size) {
                    activity.showToast(R.string.toast_delete_success)
                }
                activity.updateEmptyState()
            }
            else -> {
                // Numbers sections the same way as kind 4, but for the fragment. Where kind 4
                // calls exitEditMode, this branch posts an IntBoolPair with false and the page
                // type on the default event bus.
                val fragment = first as ScreenShotsFragment
                val dialog = second as DialogInterface
                val previousFiles = third as List<*>
                val files = o as List<FileInfo>
                fragment.sectionCount = 0
                val sectionMap = fragment.sectionMap
                sectionMap.clear()
                for (info in files) {
                    val time = info.time
                    if (!sectionMap.containsKey(time)) {
                        info.setSection(fragment.sectionCount)
                        sectionMap.put(time, fragment.sectionCount)
                        fragment.sectionCount++
                        continue
                    }
                    info.setSection(sectionMap.get(time) as Int)
                }
                AppEventBus.getDefault().post(IntBoolPair(false, fragment.pageType))
                fragment.adapter.setItems(files)
                dialog.dismiss()
                if (files.size < previousFiles.size) {
                    fragment.showToast(R.string.toast_delete_success)
                }
                fragment.refreshEmptyView()
            }
        }
    }

    override fun apply(o: Any?): Any? {
        when (kind) {
            // Lists screenshots with filter 1 plus recordings. With no device ID, every subfolder
            // of recordDir is scanned one level deep; otherwise the direct entries of recordDir
            // are taken.
            5 -> {
                val activity = first as ScreenShotsActivity
                val screenshotDir = second as String
                val recordDir = third as String
                val input = o as String?
                val mode = ScreenShotsActivity.DEFAULT_TYPE
                val files = ArrayList<File>()
                // listFiles returns null for a missing or unreadable directory, and that case is
                // treated as empty.
                val screenshots = File(screenshotDir).listFiles(ScreenshotFileFilter(1))
                if (screenshots != null && screenshots.size > 0) {
                    Collections.addAll(files, *screenshots)
                }
                if (TextUtils.isEmpty(activity.deviceId)) {
                    // Calling listFiles on a plain file returns null, so plain files sitting
                    // directly in recordDir are not collected in this case.
                    val folders = File(recordDir).listFiles()
                    if (folders != null && folders.size > 0) {
                        for (folder in folders) {
                            val children = folder.listFiles()
                            if (children != null && children.size > 0) {
                                Collections.addAll(files, *children)
                            }
                        }
                    }
                } else {
                    val records = File(recordDir).listFiles()
                    if (records != null && records.size > 0) {
                        Collections.addAll(files, *records)
                    }
                }
                // Returns an array, which is empty when nothing was found, rather than null.
                return if (files.size > 0) files.toTypedArray() else emptyArray<File>()
            }
            else -> {
                // Works the same as kind 5, except that it reads the fragment's device ID and uses
                // screenshot filter 2.
                val fragment = first as ScreenShotsFragment
                val screenshotDir = second as String
                val recordDir = third as String
                val input = o as String?
                val files = ArrayList<File>()
                val screenshots = File(screenshotDir).listFiles(ScreenshotFileFilter(2))
                if (screenshots != null && screenshots.size > 0) {
                    Collections.addAll(files, *screenshots)
                }
                if (TextUtils.isEmpty(fragment.deviceId)) {
                    val folders = File(recordDir).listFiles()
                    if (folders != null && folders.size > 0) {
                        for (folder in folders) {
                            val children = folder.listFiles()
                            if (children != null && children.size > 0) {
                                Collections.addAll(files, *children)
                            }
                        }
                    }
                } else {
                    val records = File(recordDir).listFiles()
                    if (records != null && records.size > 0) {
                        Collections.addAll(files, *records)
                    }
                }
                return if (files.size > 0) files.toTypedArray() else emptyArray<File>()
            }
        }
    }

}
