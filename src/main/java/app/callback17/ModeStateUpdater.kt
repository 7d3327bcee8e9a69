// SuspendLambda is internal to the Kotlin standard library but is referenced directly here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.callback17

import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.camera.core.impl.CameraInternal as o0OO00O_2
import androidx.camera.view.PreviewView
import androidx.core.provider.OooO0o_2
import app.callback.device.DeviceSuccessListCallback as FamilyCallback
import app.callback.device.DeviceSuccessListCallback as FamilyListCallback
import app.callback.device.MessageCallback
import app.callback11.SettingsHelper
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.SurfaceRequest.TransformationInfo
import androidx.camera.core.SurfaceRequest.TransformationInfoListener
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ActionCallback
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.o00Ooo_2
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.entity.app_bean.RegionInfo
import com.fenrofen.base.push.PushManager
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.widget.CancelRunnable
import com.fenrofen.base.view.widget.SwitchButton
import com.fenrofen.sdk.bean.BaseDeviceInfo
import com.fenrofen.sdk.bean.BatteryManagerInfoBean
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.CameraIotsInfo
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.FileInfo
import com.fenrofen.sdk.bean.FenrofenFamily
import com.fenrofen.sdk.bean.FenrofenMusic
import com.fenrofen.sdk.bean.FenrofenRoom
import com.fenrofen.sdk.bean.MqttIotInfo
import com.fenrofen.sdk.bean.RequestResult
import com.fenrofen.sdk.bean.UserInfo
import com.fenrofen.sdk.bean.VideoTimeRecord
import com.dormelin.weeye.view.activity.setting.AlarmFrequentlyActivity
import com.dormelin.weeye.view.activity.setting.LocationServiceInterface as ScreenshotFileFilter
import com.dormelin.weeye.view.activity.user.LoginActivity
import com.dormelin.weeye.view.activity.user.NicknameCallback
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity
import com.dormelin.weeye.view.adapter.DeviceViewHolder2 as AlarmViewHolder
import com.dormelin.weeye.view.adapter.HomeDeviceAdapter as DeviceListAdapter
import com.dormelin.weeye.view.adapter.AiSettingAdapter as DeviceSettingAdapter
import com.dormelin.weeye.view.adapter.NewPlaybackCloudAlarmMsgAdapter
import com.dormelin.weeye.view.fragment.BaseControlPlaybackFragment
import app.callback.device.ObjectCallback
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew
import com.dormelin.weeye.view.fragment.ActionCallback as HomeDeviceAction
import com.dormelin.weeye.view.fragment.HomeDeviceFragment
import com.dormelin.weeye.view.fragment.HuntPlaybackCloudFragmentNew
import com.dormelin.weeye.view.fragment.PlaybackCloudFragmentNew
import com.dormelin.weeye.view.fragment.ScreenShotsFragment
import app.core.AppContext
import app.core.GsonUtil as JsonUtil
import common.LocalVideoFiles
import concurrent.CancelableFuture
import coroutines.Builders
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.Job.Key as JobKey
import coroutines.Scopes
import deferred.DeferredCall
import subscribers.EventSubscriber as CallbackObserver
import tools.DeviceUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter as ResultEmitter
import com.google.android.datatransport.Encoding
import eventstore.EventStore
import eventstore.EventStoreConfig
import eventstore.StoreFunction
import eventstore.StoredEvent
import eventstore.TimeWindowQuery
import executors.DirectExecutor
import family.SharedDeviceSource
import app.wifi.ResultForwarder
import callbacks.CallbackRouter
import app.util.function.ValueConsumer
import app.util.function.Transformer as ValueFunction
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as FutureCompleter
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver as FutureResolver
import app.devicesetup.adapter.CommonHelper as RequestHelper
import app.messaging.RequestTask as CapturedValues
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import app.json.SafeJsonObject as JsonObjectWrapper
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.camera.core.Logger as CameraLogger
import login.LoginCallback
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import metrics.ClientMetrics
import metrics.DroppedEvent
import metrics.DroppedReason
import metrics.GlobalMetrics
import metrics.LogSourceMetrics
import metrics.StorageMetrics
import metrics.TimeWindow
import app.cloud.callback.CloudPackageUtils
import sdkcore.SdkClient as AppHolder
import network.FamilyListMerger
import network.FamilyTask
import app.callback11.IotCloudManager as IotRequestManager
import app.devicesetup.adapter.CommonHelper as LogText
import com.fenrofen.sdk.FenrofenSmartSdk as ServerConfig
import app.callback11.RequestResponseHandler
import app.callback11.DeviceManager as UserManager
import app.callback11.UserRequestManager
import io.reactivex.internal.functions.Functions as DefaultHandlers
import org.json.JSONException
import org.json.JSONObject
import com.fenrofen.sdk.http.RequestParams
import play.ControlMode
import app.playback.PlaybackCloudControlMode
import play.RecordMode
import app.database.LoginInfoStore
import preview.PreviewCallback
import com.google.android.datatransport.runtime.util.PriorityMapping
import queue.PayloadQueue
import http.ApiRequest
import http.HttpRequestBase as BaseRequest
import http.HttpRequest as PlatformRequest
import app.fenrofen.http.ResponseData as ApiResponse
import httpcallback.ResponseCallback as CallbackAdapter
import app.fenrofen.http.NetworkClient as ResponseCallback
import io.reactivex.ObservableOnSubscribe as SingleOnSubscribe
import io.reactivex.Observable as SingleTask
import io.reactivex.schedulers.Schedulers as SchedulerPool
import scheduling.EventScheduler
import sender.PayloadSender
import app.wifi.WifiChangeReceiver
import state.CallbackState
import app.cache2.EventReporter
import store.TokenStore
import app.text2.MiscUtils as StringHelper
import app.EventBus as AppEventBus
import app.IntBoolPair
import app.encoding.StringFormatter as EmitterErrors
import support.TaskResults
import com.google.android.datatransport.runtime.logging.Logging as TransportLog
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
import tasks.CancellationSource
import tasks.Continuation2 as Continuation
import tasks.FailureListener
import tasks.SuccessContinuation
import tasks.Task
import tasks.ResultCallback as TaskCompletionSource
import com.google.android.datatransport.runtime.EncodedPayload
import app.callback3.TransportContext
import transport.TransportEvent
import com.fenrofen.base.util.CommonUtils as DialogHelper
import app.util.ChoiceDialogListener
import android.text.TextUtils as TextChecks
import app.util.ToastLogUploader as ToastHelper
import upload.UploadCallbackHolder
import app.device.JsonListParser as JsonParser
import logging.Logger as LogUtil
import utils.SecurityUtil
import app.device.SdkUtils
import app.device.PreferenceStore as SettingFlags

/**
 * One class serves many unrelated callbacks. The meaning of first, second and third depends on
 * kind, and each method casts them to the types it expects. An instance built with the wrong field
 * order or kind fails with ClassCastException on first use. onTransformationInfoUpdate,
 * clearStreamStateObserver, attachCompleter, execute, onFailure, onItemClick and both then methods
 * never check kind. Only the field order decides whether they work.
 */
class ModeStateUpdater(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : TransformationInfoListener, Continuation, ValueConsumer, ValueFunction, ChoiceDialogListener, SingleOnSubscribe<Any>,
    BaseQuickAdapter.OnItemClickListener, FutureResolver<Any?>, CriticalSection<Any?>, StoreFunction, FailureListener, SuccessContinuation,
    ResponseCallback {

    /**
     * This wraps a coroutine context, start mode and block as kind 13 for attachCompleter. A
     * Function2 that is not a SuspendLambda fails the cast here.
     */
    constructor(context: CoroutineContext?, start: CoroutineStart?, function: Function2<*, *, *>?) :
        this(context, start, function as SuspendLambda?, 13)

    /**
     * camera goes into second and observer into third, where clearStreamStateObserver reads them.
     */
    constructor(callback: PreviewCallback?, observer: CallbackState?, camera: o0OO00O_2?) : this(callback, camera, observer, 1)

    override fun onTransformationInfoUpdate(info: TransformationInfo) {
        val callback = first as PreviewCallback
        val camera = second as o0OO00O_2
        val request = third as SurfaceRequest
        val previewView = callback.first as PreviewView
        CameraLogger.d("PreviewView", "Preview transformation info updated. $info")
        val isFrontCamera = camera.cameraInfoInternal.lensFacing == 0
        val transform = previewView.OoooOo0
        val size = request.resolution
        CameraLogger.d("PreviewTransform", "Transformation info set: $info $size $isFrontCamera")
        transform.cropRect = info.cropRect
        transform.rotationDegrees = info.rotationDegrees
        transform.targetRotation = info.targetRotation
        // targetRotation is read back after assignment, so the -1 check sees the value the
        // transform holds.
        val targetRotation = transform.targetRotation
        transform.resolution = size
        transform.isFrontCamera = isFrontCamera
        transform.hasCameraTransform = info.hasCameraTransform()
        transform.sensorToBufferTransform = info.sensorToBufferTransform
        if (targetRotation != -1) {
            previewView.OoooOoO = previewView.OoooOOO is SurfaceViewImplementation
        } else {
            previewView.OoooOoO = true
        }
        // This is called last so it sees every transform field set above.
        previewView.OooO00o()
    }

    fun clearStreamStateObserver() {
        val callback = first as PreviewCallback
        val observer = third as CallbackState
        val camera = second as o0OO00O_2
        val reference = (callback.first as PreviewView).Ooooo00
        // This clears the shared reference only while it still holds this observer. A failed
        // compareAndSet is retried only if the reference is still this observer. If another
        // observer has taken its place, the loop ends without touching it, and the state becomes
        // IDLE only when this call did the clearing.
        do {
            if (reference.compareAndSet(observer, null)) {
                observer.updateState(StreamState.IDLE)
                break
            }
        } while (reference.get() === observer)
        val future: Future<*>? = observer.pending as CancelableFuture?
        if (future != null) {
            // cancel(false) does not interrupt a task that is already running. pending is cleared
            // so a later call does not cancel it again.
            future.cancel(false)
            observer.pending = null
        }
        // The observer is detached from the camera only after its state and pending work are
        // cleared.
        camera.cameraState.removeObserver(observer)
    }

    override fun onResponse(response: ApiResponse) {
        when (kind) {
            22 -> {
                val manager = first as IotRequestManager
                val info = second as CameraInfo?
                val deviceParam = third as String?
                val tag = manager.TAG
                // Invalid responses are dropped without notifying anyone in kinds 22 and 23. Kind
                // 24 reports them as error code 0.
                if (!IotRequestManager.isInvalidParam(response)) {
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
                            UserManager.getInstance()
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
                    if (response.getJson().has("errid")) {
                        if (RequestHelper.getUserInfo() != null && response.getJson().optInt("errid") == 401 &&
                            response.getJson().optString("reason", "") == "Timeout"
                        ) {
                            UserManager.getInstance()
                            val retry = o00Ooo_2(manager, requestBody, callback, response, 25)
                            UserManager.requestIotInfo(retry, 1)
                        } else {
                            response.getMessage()
                        }
                    } else if (response.getJson().optString("name") == "dps") {
                        callback.onData(
                            JsonUtil.fromJson(BatteryManagerInfoBean::class.java,
                                response.getJson().getObject("dps").toString()) as BatteryManagerInfoBean,
                        )
                    } else {
                        response.getMessage()
                    }
                }
            }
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
                            val retry = DeferredCall(manager, userId, callback, response, 24)
                            UserManager.requestIotInfo(retry, 1)
                        } else {
                            callback.onError(response.resultCode, response.getMessage())
                        }
                    } else {
                        // The caller receives the "iot" object as JSON text, not parsed.
                        callback.onSuccess(response.getJson().getObject("iot").toString())
                    }
                }
            }
            25 -> {
                val manager = first as UserRequestManager
                val callback: FamilyListCallback = second as FamilyCallback
                val userManager = third as UserManager?
                LogUtil.log(4, "tag", "--->getFamilyList:", response.body)
                val code = response.resultCode
                // 1001 is the success code throughout this file.
                if (code == 1001) {
                    val body = response.body
                    val families = ArrayList<FenrofenFamily>()
                    // An empty body leaves the family list empty, but the shared lists are still
                    // fetched and combined.
                    if (!TextUtils.isEmpty(body)) {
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
                        // Reordering happens only when the first family is not already the user's
                        // own default. The first owned default found moves to the front and the
                        // rest keep their order. For example, [shared A, owned default B, C]
                        // becomes [B, A, C].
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
                    // A combination still running from an earlier call is disposed, and the new
                    // one is stored at the end to replace it.
                    val disposable = manager.familyDisposable
                    if (disposable != null && !disposable.isDisposed()) {
                        val current = manager.familyDisposable
                        DeviceUtils.dispose(current)
                    }
                    // Families shared with the user that contain at least one device
                    val joinedFamilyIds = ArrayList<String>()
                    if (TextUtils.isEmpty(null)) {
                        for (family in families) {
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
                    // zip emits once, after all four sources succeed, and fails if any one fails.
                    // Work subscribes on the io pool and results arrive on the main thread.
                    val grandSharedList = Observable.create(FamilyTask(14, manager, userManager))
                    val deviceSharedList = Observable.create(SharedDeviceSource(manager, userManager))
                    // Kind 27 fetches devices for the shared families collected above.
                    val deviceList = Observable.create(ModeStateUpdater(manager, joinedFamilyIds, userManager, 27))
                    val familySharedList = FamilyListMerger(manager, families)
                    val combined = SingleTask.zip(
                        grandSharedList,
                        deviceSharedList,
                        deviceList,
                        familySharedList,
                    ).subscribeOn(SchedulerPool.io()).observeOn(MainScheduler.mainThread())
                    val forwarder = ResultForwarder(20, manager, callback)
                    val observer = CallbackObserver(
                        forwarder,
                        DefaultHandlers.ON_ERROR_MISSING,
                        DefaultHandlers.EMPTY_ACTION,
                    )
                    combined.subscribe(observer)
                    // This is stored so the next getFamilyList call can dispose it.
                    manager.familyDisposable = observer
                } else {
                    callback.onFailure(code, response.getMessage())
                }
            }
            26 -> {
                val manager = first as UserRequestManager
                val nickname = second as String?
                val callback = third as NicknameCallback
                val code = response.resultCode
                if (code == 1001) {
                    // The nickname changes locally only after the server accepts it, then the
                    // updated user info goes to the cache.
                    manager.getUserInfo().setNickName(nickname)
                    manager.userCache.OooOoO(manager.getUserInfo())
                    callback.onSuccess()
                } else {
                    callback.onError(code, response.getMessage())
                }
            }
            else -> {
                val manager = first as UserRequestManager
                val loginCallback = second as LoginCallback
                val account = third as String?
                val cache = manager.userCache
                val builder = StringBuilder("--->login2: ")
                RequestHelper.logWithBody(response.body, "tag", builder)
                val code = response.resultCode
                // Code 0 reports the login URL with the error message. Other failure codes pass
                // the raw response body.
                if (code != 1001) {
                    if (code == 0) {
                        loginCallback.onError(code, ServerConfig.apiServer + "/fenrofen/app/login error=" + response.getMessage())
                    } else {
                        loginCallback.onError(code, response.body)
                    }
                } else if (response.getJson().has("result")) {
                    val result = response.getJson().getObject("result")
                    val userInfo = JsonParser.parseUserInfo(result)
                    if (!TextUtils.isEmpty(userInfo.userAccount)) {
                        val userAccount = userInfo.userAccount
                        // The account is decrypted with serverTime parsed as a long. A non-numeric
                        // serverTime throws NumberFormatException.
                        userInfo.setUserAccount(
                            SdkUtils.decryptParam(java.lang.Long.parseLong(userInfo.serverTime), userAccount,
                                "/fenrofen/app/login"),
                        )
                    }
                    userInfo.setLoginTime(response.getJson().optString("t", "0"))
                    userInfo.setPromotion(result.optInt("promotion", 0))
                    userInfo.setApiServer(ServerConfig.apiServer)
                    userInfo.setLogServer(ServerConfig.logServer)
                    userInfo.setAudioServer(ServerConfig.audioServer)
                    userInfo.setPartnerId(ServerConfig.partnerId)
                    // Each domain or signature overwrites the global ServerConfig value only when
                    // present. Missing keys leave the previous values in place.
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
                    // An empty MqttIotInfo is used when "iot" is absent, so certificate saving and
                    // caching still run.
                    var mqttIotInfo = MqttIotInfo()
                    if (result.has("iot")) {
                        mqttIotInfo = JsonParser.parseIotInfo(result.getObject("iot"))
                    }
                    SdkUtils.downloadFiles(AppHolder.getInstance().application as FenrofenApplication, mqttIotInfo.crtUrls)
                    cache.OooOoO(userInfo)
                    cache.OooOoo0(mqttIotInfo)
                    // userAccount is replaced with the entered account after the user info was
                    // handed to the cache.
                    userInfo.setUserAccount(account)
                    val loginAccount = loginCallback.first as String?
                    val state = loginCallback.second as CallbackState
                    // The login state is cleared and loading hidden before the account history is
                    // written.
                    state.active = false
                    val activity = state.owner as LoginActivity
                    activity.dismissLoading()
                    userInfo.setCountryCode((state.pending as RegionInfo).countryCode)
                    userInfo.setPhoneCode((state.pending as RegionInfo).phoneCode)
                    val accounts = state.items as ArrayList<UserInfo>
                    // Any saved entry with the same account is removed before the new one goes to
                    // the front. The latest login comes first and that account appears only once.
                    // For example, [X, Y, Z] with a login as Y becomes [Y, X, Z].
                    for (position in 0 until accounts.size) {
                        if (accounts[position].userAccount.equals(userInfo.userAccount)) {
                            accounts.removeAt(position)
                            break
                        }
                    }
                    accounts.add(0, userInfo)
                    // Entries are joined with ";" and the first has no leading separator. Three
                    // accounts give "e1;e2;e3".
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
                    CallbackState.report(state, "1", (state.pending as RegionInfo).countryCode,
                        (state.pending as RegionInfo).phoneCode, loginAccount, userInfo.userToken, 1001)
                    EventReporter.reportLoginAccount(
                        1,
                        (state.pending as RegionInfo).countryCode + "-" + (state.pending as RegionInfo).phoneCode,
                        1001,
                        loginAccount,
                    )
                }
            }
        }
    }

    /**
     * Cancelling the completer runs the listener for the job taken from the context, which is null
     * when the context has no Job. The block is then launched in a scope built from that same
     * context.
     */
    override fun attachCompleter(completer: FutureCompleter<Any?>): Any? {
        val context = first as CoroutineContext
        val start = second as CoroutineStart?
        val block = third as SuspendLambda?
        val job = context.get(JobKey) as Job?
        completer.addCancellationListener(CancelRunnable(job, 9), DirectExecutor.INSTANCE)
        return Builders.launch(Scopes.scopeOf(context), null, start,
            androidx.room.o0ooOOo_2(block as Function2<*, *, *>?, completer, null), 1)
    }

    override fun onChoice(dialog: DialogInterface, vararg inputs: String) {
        when (kind) {
            6 -> {
                val adapter = first as DeviceListAdapter
                val info: BaseDeviceInfo = second as CameraInfo
                val holder = third as AlarmViewHolder
                val context = adapter.context
                val intent = Intent(context, AlarmFrequentlyActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("cameraInfo", info)
                intent.putExtras(bundle)
                context.startActivity(intent)
                holder.tipView.setVisibility(View.GONE)
                val key = SettingFlags.MQTT_ALARM_FREQUENTLY_KEY
                UserManager.getInstance()
                // The alarm-frequently flag key joins the base key, user ID and device serial, so each
                // user and device pair is cleared on its own.
                SettingFlags.removeKey(key + UserManager.getUserInfo().userID + info.snNum)
                dialog.dismiss()
            }
            7 -> {
                val adapter = first as DeviceSettingAdapter
                val button = second as SwitchButton?
                val context = third as Context
                // The switch is turned back off before leaving for the cloud service screen.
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
                val holder = first as CapturedValues
                val music = second as FenrofenMusic
                val info = third as CameraInfo?
                dialog.dismiss()
                ((holder.target as HomeDeviceAction).target as HomeDeviceFragment).viewModel.publishPlay(info, music.musicID)
            }
            else -> {
                val application = first as FenrofenApplication
                val account = second as String?
                val currentPassword = third as String?
                val appInstance = FenrofenApplication.instance
                // An empty new password keeps the dialog open and only shows a toast. inputs must
                // hold at least one value.
                if (!TextUtils.isEmpty(inputs[0])) {
                    dialog.dismiss()
                    val newPassword = inputs[0]
                    UserManager.getInstance()
                    val callback = ActionCallback(9)
                    UserManager.updateAiPassword(account, currentPassword, newPassword, callback)
                    // The tips dialog opens right away on the top activity of the stack, without
                    // waiting for the password change result. An empty stack throws
                    // NoSuchElementException.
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

    override fun subscribe(emitter: ResultEmitter<Any>) {
        when (kind) {
            8 -> {
                val fragment: BaseControlPlaybackFragment = first as ControlPlayBackCloudFragmentNew
                val rangeStart = second as String?
                val rangeEnd = third as String?
                val recordMode = fragment.presenter.getPlayModeAt(2) as RecordMode?
                val recordKey: String
                val recordType: Int
                // Without a record mode, an empty key and type -1 are passed on.
                if (recordMode != null) {
                    recordKey = recordMode.recordKey
                    recordType = recordMode.recordType
                } else {
                    recordKey = ""
                    recordType = -1
                }
                val paths = LocalVideoFiles.findPaths(fragment.presenter.cameraInfo.snNum, rangeStart, rangeEnd, recordType,
                    recordKey, SecurityUtil.getDeviceKey(fragment.presenter.cameraInfo))
                // A null path list is reported as an error. An empty list succeeds with no files.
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
                    // The signature uses the same path string as the URL.
                    request.params(RequestHelper.signParams("/v1/app/sleep/mode", request, params) as Map<String, *>)
                    request.tag = userManager
                    request.execute(CallbackAdapter(RequestResponseHandler(12, requestManager, callback)))
                } else {
                    emitter.onNext(true)
                }
            }
            27 -> {
                val manager = first as UserRequestManager
                val familyIds = second as ArrayList<String>
                val userManager = third as UserManager?
                val result = RequestResult()
                val devices = ArrayList<CameraInfo>()
                // Every per-family request shares one counter, device list, result and emitter.
                // The counter starts at the number of families.
                if (familyIds.size > 0) {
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
                    // No shared families means immediate success with an empty device list.
                    result.setSuccess(true)
                    result.setDeviceList(devices)
                    emitter.onNext(result)
                }
            }
            else -> {
                val manager = first as UserRequestManager
                val iotsList = second as ArrayList<CameraIotsInfo>
                val result = RequestResult()
                if (iotsList.size > 0) {
                    val params = HashMap<String, Any?>()
                    val userInfo = UserRequestManager.getInstance().getUserInfo()
                    if (RequestHelper.isPhoneLogin()) {
                        params.put("phoneCode", RequestHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"))
                    }
                    RequestHelper.putLanguageParams(
                        RequestHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application as FenrofenApplication,
                        params, "lngType", "t",
                    )
                    params.put("sourceApp", ServerConfig.partnerId)
                    val snParams = HashMap<String, Any?>()
                    for (iotsInfo in iotsList) {
                        snParams.put(iotsInfo.sn, iotsInfo.dpSetParas)
                        snParams.put(iotsInfo.sn, iotsInfo.toGetParasString())
                    }
                    val snIdentifier = JsonUtil.toJson(snParams)
                    LogUtil.info("UserRequestManager", "--->getCamerasIots-Ali: " + snIdentifier)
                    val url = androidx.camera.camera2.internal.o00O0O_2.OooO0oO(StringBuilder(), ServerConfig.apiServer,
                        "/fenrofen/app/iot/model/get/batch?snIdentifier=", snIdentifier)
                    val request: BaseRequest = ApiRequest(url)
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
                    request.execute(CallbackAdapter(CallbackRouter(manager, result, emitter, 28)))
                } else {
                    // An empty list succeeds with code 1001 and sends no request.
                    result.setSuccess(true)
                    result.setResultCode(1001)
                    emitter.onNext(result)
                }
            }
        }
    }

    override fun accept(o: Any?) {
        when (kind) {
            3 -> {
                val holder = first as CapturedValues
                val context = second as Context?
                val token = third as String?
                o as Long?
                (holder.target as PushManager).registerPushToken(context, token)
            }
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
                // The toast appears only when the new list is shorter than the old one.
                if (files.size < previousFiles.size) {
                    activity.showToast(R.string.toast_delete_success)
                }
                activity.updateEmptyState()
            }
            else -> {
                val fragment = first as ScreenShotsFragment
                val dialog = second as DialogInterface
                val previousFiles = third as List<*>
                val files = o as List<FileInfo>
                fragment.sectionCount = 0
                val sectionMap = fragment.sectionMap
                sectionMap.clear()
                // This uses the same section numbering as kind 4.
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
        val cacheFull = DroppedReason.CACHE_FULL
        when (kind) {
            5 -> {
                val activity = first as ScreenShotsActivity
                val screenshotDir = second as String
                val recordDir = third as String
                val input = o as String?
                val mode = ScreenShotsActivity.MODE
                val files = ArrayList<File>()
                val screenshots = File(screenshotDir).listFiles(ScreenshotFileFilter(1))
                // listFiles returns null for a missing path or a non-directory, so each result is
                // checked before adding.
                if (screenshots != null && screenshots.size > 0) {
                    Collections.addAll(files, *screenshots)
                }
                // Without a device ID, the files one level inside each subfolder of recordDir are
                // collected. With one, recordDir's direct entries are used.
                if (TextUtils.isEmpty(activity.deviceId)) {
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
                // The result is never null. No files gives an empty array.
                return if (files.size > 0) files.toTypedArray() else emptyArray<File>()
            }
            12 -> {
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
            15 -> {
                val store = first as EventStore
                val event = second as TransportEvent
                val payload = event.payload
                val transportName = event.transportName
                val transportContext = third as TransportContext
                val database = o as SQLiteDatabase
                val zero: Int = 0
                // Storage size is page_size times page_count, read from the store's own database
                // handle. For example, 4096-byte pages times 2560 pages gives 10,485,760 bytes. At
                // or above maxStorageBytes the event is counted as dropped with CACHE_FULL,
                // nothing is inserted, and -1 is returned.
                val pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val storageSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val config = store.config
                val result: Long
                if (storageSize >= config.maxStorageBytes) {
                    store.recordDroppedEvent(1L, cacheFull, transportName)
                    result = -1L
                } else {
                    // An existing transport context row is reused. A new row starts with
                    // next_request_ms 0, and extras are stored Base64-encoded (flag 0) only when
                    // present.
                    val existingId = EventStore.getTransportContextId(database, transportContext)
                    val contextId: Long = if (existingId != null) {
                        existingId
                    } else {
                        val contextValues = ContentValues()
                        contextValues.put("backend_name", transportContext.backendName)
                        contextValues.put("priority", PriorityMapping.toInt(transportContext.priority))
                        contextValues.put("next_request_ms", zero)
                        val extras = transportContext.extras
                        if (extras != null) {
                            contextValues.put("extras", Base64.encodeToString(extras, 0))
                        }
                        // insert returns the new row id, or -1 if the insert fails. That value
                        // becomes context_id of the event.
                        database.insert("transport_contexts", null, contextValues)
                    }
                    val maxBlobSize = config.maxBlobBytesPerRow
                    val bytes = payload.bytes
                    // A payload no larger than maxBlobBytesPerRow stays inline in the events row,
                    // and an empty payload is always inline. Larger payloads leave an empty
                    // payload column and are split below.
                    val inline = bytes.size <= maxBlobSize
                    val eventValues = ContentValues()
                    eventValues.put("context_id", contextId)
                    eventValues.put("transport_name", transportName)
                    eventValues.put("timestamp_ms", event.eventMillis)
                    eventValues.put("uptime_ms", event.uptimeMillis)
                    eventValues.put("payload_encoding", payload.encoding.name)
                    eventValues.put("code", event.code)
                    eventValues.put("num_attempts", zero)
                    eventValues.put("inline", inline)
                    eventValues.put("payload", if (inline) bytes else ByteArray(0))
                    eventValues.put("product_id", event.productId)
                    eventValues.put("pseudonymous_id", event.pseudonymousId)
                    eventValues.put("experiment_ids_clear_blob", event.experimentIdsClear)
                    eventValues.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted)
                    val eventId = database.insert("events", null, eventValues)
                    if (!inline) {
                        // Payloads larger than one row are stored in numbered chunks
                        val partCount = Math.ceil(bytes.size.toDouble() / maxBlobSize).toInt()
                        for (part in 1..partCount) {
                            val chunk = Arrays.copyOfRange(bytes, (part - 1) * maxBlobSize, Math.min(part * maxBlobSize, bytes.size))
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", eventId)
                            chunkValues.put("sequence_num", part)
                            chunkValues.put("bytes", chunk)
                            database.insert("event_payloads", null, chunkValues)
                        }
                    }
                    // Each metadata entry becomes its own event_metadata row tied to the new event
                    // id.
                    val iterator = Collections.unmodifiableMap(event.metadata).entries.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", eventId)
                        metadataValues.put("name", entry.key as String?)
                        metadataValues.put("value", entry.value as String?)
                        database.insert("event_metadata", null, metadataValues)
                    }
                    result = eventId
                }
                return result
            }
            16 -> {
                val store = first as EventStore
                val events = second as ArrayList<StoredEvent>
                val transportContext = third as TransportContext?
                val cursor = o as Cursor
                // Column positions are fixed. They must match the query that produced this cursor:
                // 0 id, 1 transport name, 2 and 3 times, 4 encoding, 5 inline payload, 6 code, 7
                // inline flag, 8 to 11 optional fields.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val inline = cursor.getInt(7) != 0
                    val builder = com.bumptech.glide.OooOO0O_2(3)
                    builder.Ooooo00 = HashMap()
                    val transportName = cursor.getString(1)
                    // A row without a transport name aborts the whole read with
                    // NullPointerException. Events already added to the list stay there.
                    if (transportName == null) {
                        throw NullPointerException("Null transportName")
                    }
                    builder.OoooOOO = transportName
                    builder.OoooOoO = cursor.getLong(2)
                    builder.OoooOoo = cursor.getLong(3)
                    if (inline) {
                        val encodingName = cursor.getString(4)
                        // A NULL encoding column falls back to EventStore.DEFAULT_ENCODING rather
                        // than failing.
                        val encoding = if (encodingName == null) EventStore.DEFAULT_ENCODING else Encoding.of(encodingName)
                        val blob = cursor.getBlob(5)
                        builder.OoooOo0 = EncodedPayload(encoding, blob)
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding = if (encodingName == null) EventStore.DEFAULT_ENCODING else Encoding.of(encodingName)
                        // Chunks are read in sequence_num order, so joining them rebuilds the
                        // payload that kind 15 split up. The cursor is closed in finally even if a
                        // read throws.
                        val payloadCursor = store.getDatabase().query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf(id.toString()),
                            null,
                            null,
                            "sequence_num",
                        )
                        val bytes = try {
                            val chunks = ArrayList<ByteArray>()
                            var totalLength = 0
                            while (payloadCursor.moveToNext()) {
                                val blob = payloadCursor.getBlob(0)
                                chunks.add(blob)
                                totalLength += blob.size
                            }
                            // The lengths are summed first so the result is allocated once. Chunks
                            // of 80000, 80000 and 40000 bytes give one 200000-byte array, filled
                            // at offsets 0, 80000 and 160000.
                            val joined = ByteArray(totalLength)
                            var offset = 0
                            for (index in 0 until chunks.size) {
                                val chunk = chunks[index]
                                System.arraycopy(chunk, 0, joined, offset, chunk.size)
                                offset += chunk.size
                            }
                            joined
                        } finally {
                            payloadCursor.close()
                        }
                        builder.OoooOo0 = EncodedPayload(encoding, bytes)
                    }
                    // Optional columns that are NULL leave the builder field unset instead of
                    // writing zero or an empty value.
                    if (!cursor.isNull(6)) {
                        builder.OoooOOo = cursor.getInt(6)
                    }
                    if (!cursor.isNull(8)) {
                        builder.Ooooo0o = cursor.getInt(8)
                    }
                    if (!cursor.isNull(9)) {
                        builder.OooooO0 = cursor.getString(9)
                    }
                    if (!cursor.isNull(10)) {
                        builder.OooooOO = cursor.getBlob(10)
                    }
                    if (!cursor.isNull(11)) {
                        builder.OooooOo = cursor.getBlob(11)
                    }
                    val event = builder.OooO0oO()
                    events.add(StoredEvent(id, transportContext, event))
                }
                return null
            }
            else -> {
                val store = first as EventStore
                val droppedBySource = second as HashMap<String?, MutableList<DroppedEvent>>
                val call = third as DeferredCall
                val sources = call.second as ArrayList<LogSourceMetrics>
                val cursor = o as Cursor
                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val reasonCode = cursor.getInt(1)
                    var reason = DroppedReason.REASON_UNKNOWN
                    // Stored reason codes 1 to 6 map to specific DroppedReason values, and 0 maps
                    // to REASON_UNKNOWN. Any other code is logged and also treated as
                    // REASON_UNKNOWN.
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = DroppedReason.MESSAGE_TOO_OLD
                        } else if (reasonCode == 2) {
                            reason = cacheFull
                        } else if (reasonCode == 3) {
                            reason = DroppedReason.PAYLOAD_TOO_BIG
                        } else if (reasonCode == 4) {
                            reason = DroppedReason.MAX_RETRIES_REACHED
                        } else if (reasonCode == 5) {
                            reason = DroppedReason.INVALID_PAYLOD
                        } else if (reasonCode == 6) {
                            reason = DroppedReason.SERVER_ERROR
                        } else {
                            TransportLog.d(
                                "SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                reasonCode,
                            )
                        }
                    }
                    val count = cursor.getLong(2)
                    // Rows are grouped per log source. The first row of a source creates its list,
                    // and later rows append in cursor order.
                    if (!droppedBySource.containsKey(logSource)) {
                        droppedBySource.put(logSource, ArrayList())
                    }
                    droppedBySource.get(logSource)!!.add(DroppedEvent(count, reason))
                }
                for (entry in droppedBySource.entries) {
                    val defaultValue = LogSourceMetrics.DEFAULT_VALUE
                    ArrayList<Any?>()
                    val key = entry.key
                    val dropped = Collections.unmodifiableList(entry.value)
                    sources.add(LogSourceMetrics(key, dropped))
                }
                val now = store.clock.getTime()
                call.first = store.inTransaction(TimeWindowQuery(now)) as TimeWindow?
                val pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val storageSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                // The reported storage limit comes from EventStoreConfig.DEFAULT, not from
                // store.config.
                val maxStorageSize = EventStoreConfig.DEFAULT.maxStorageBytes
                val storageMetrics = StorageMetrics(storageSize, maxStorageSize)
                call.third = GlobalMetrics(storageMetrics)
                call.fourth = store.packageNameProvider.get() as String?
                return ClientMetrics(call.first as TimeWindow?, Collections.unmodifiableList(sources),
                    call.third as GlobalMetrics?, call.fourth as String?)
            }
        }
    }

    override fun execute(): Any? {
        val scheduler = first as EventScheduler
        val transportContext = second as TransportContext
        val event = third as TransportEvent
        val eventStore = scheduler.eventStore as EventStore
        val priority = transportContext.priority
        val transportName = event.transportName
        val backendName = transportContext.backendName
        val tag = TransportLog.tag("SQLiteEventStore")
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=$priority, name=$transportName for destination $backendName")
        }
        // The insert runs as kind 15 inside a store transaction, and its result is -1 when storage
        // is full. Work is scheduled for the context either way.
        eventStore.inTransaction(ModeStateUpdater(eventStore, event, transportContext, 15)) as Long
        scheduler.workScheduler.schedule(transportContext, 1, false)
        return null
    }

    /**
     * The failed payload goes back on the queue, and the sender's completion is set with a null
     * result, not an exception.
     */
    override fun onFailure(e: Exception) {
        val queue = first as PayloadQueue
        val payload = second as ByteArray?
        val holder = third as UploadCallbackHolder
        (queue.first as ConcurrentLinkedQueue<ByteArray?>).add(payload)
        (holder.first as PayloadSender).completion.setResult(null)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val alarmAdapter = first as NewPlaybackCloudAlarmMsgAdapter
        val fragment: PlaybackCloudFragmentNew = second as HuntPlaybackCloudFragmentNew
        val mode: ControlMode = third as PlaybackCloudControlMode
        val item = alarmAdapter.getItem(position)
        val message = item as DeviceAlarmMessage
        // A message without an image opens the action dialog and does not seek.
        if (TextChecks.isEmpty(message.imageUrl1)) {
            fragment.showActionDialog(position)
            return
        }
        val cloudMode = mode.modeManager.getMode(2) as PlaybackCloudControlMode
        // Seeking is allowed when the mode is not cloud-only, when the message has video URLs, or
        // when storageType is "1".
        if (!cloudMode.cloudOnly || message.videoUrl != null && message.videoUrl.size != 0 || message.storageType == "1") {
            val createDate = message.createDate
            try {
                // The time part after the space is split into hour, minute and second
                val dateParts = Regex(" ").split(createDate!!).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (dateParts.size >= 2) {
                    val startHour = Integer.parseInt(
                        Regex(":").split(dateParts[1]).dropLastWhile { it.isEmpty() }.toTypedArray()[0],
                    )
                    val startMinute = Integer.parseInt(
                        Regex(":").split(dateParts[1]).dropLastWhile { it.isEmpty() }.toTypedArray()[1],
                    )
                    val startSecond = Integer.parseInt(
                        Regex(":").split(dateParts[1]).dropLastWhile { it.isEmpty() }.toTypedArray()[2],
                    )
                    // The play state is reset before seeking to the alarm time.
                    mode.playerView.setPlayState(0)
                    cloudMode.seekTo(startHour, startMinute, startSecond)
                    val record = VideoTimeRecord()
                    record.StartHour = startHour
                    record.StartMinute = startMinute
                    record.StartSecond = startSecond
                    alarmAdapter.selectedRecord = record
                    alarmAdapter.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }
    }

    override fun then(task: Task): Any? {
        val completionSource = first as TaskCompletionSource
        val cancelled = second as AtomicBoolean
        val cancellation = third as CancellationSource
        if (task.isSuccessful()) {
            // trySet calls leave the completion source unchanged if it already has an outcome.
            completionSource.trySetResult(task.getResult())
        } else if (task.getException() != null) {
            completionSource.trySetException(task.getException())
        } else if (cancelled.getAndSet(true)) {
            cancellation.cancel()
        }
        return TaskResults.forResult(null)
    }

    override fun then(result: Any?): Task {
        val messaging = first as FirebaseMessaging
        val scope = second as String?
        val previousToken = third as com.google.firebase.messaging.oo000o_2?
        val token = result as String?
        val store = FirebaseMessaging.OooO0OO(messaging.OooO0O0)
        val subtype = messaging.OooO0Oo()
        val appVersion = messaging.OooO0oo.OooO0Oo()
        // Writing under the store lock keeps concurrent token saves from interleaving. commit
        // writes synchronously. A null serialized value writes nothing.
        synchronized(store) {
            val serialized = com.google.firebase.messaging.oo000o_2.OooO00o(System.currentTimeMillis(), token, appVersion)
            if (serialized != null) {
                val editor = (store.preferences as SharedPreferences).edit()
                editor.putString(TokenStore.keyFor(subtype, scope), serialized)
                editor.commit()
            }
        }
        // onNewToken is sent only when there was no previous token or the token changed, and only
        // for the default app. A null token with a previous one present throws
        // NullPointerException.
        if (previousToken == null || !token!!.equals(previousToken.OooO00o)) {
            val app = messaging.OooO00o
            app.checkNotDeleted()
            if ("[DEFAULT]" == app.name) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    app.checkNotDeleted()
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + app.name)
                }
                val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                intent.putExtra("token", token)
                com.google.firebase.messaging.OooOOO_2(messaging.OooO0O0).OooO0O0(intent)
            }
        }
        return TaskResults.forResult(token)
    }
}
