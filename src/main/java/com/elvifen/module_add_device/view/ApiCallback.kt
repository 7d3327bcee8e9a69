/*
 * Handles the text replies of many unrelated requests in one class: the integer kind given at
 * construction picks a branch in both onError and onSuccess, and each branch casts host and extra
 * to the objects it expects. A caller builds an instance with the matching kind and objects and
 * passes it to a request; later, one of the two methods runs with the outcome. Branches update the
 * waiting screen, view model, presenter, service or Rx emitter, mostly through LiveData, Handler
 * messages or shared singletons such as AppSession and EventReporter.store. Some branches start
 * more work: kind 7 starts an Rx chain, kind 8 opens an OSS download, and kind 17 sends a second
 * request whose reply comes back to kind 17.
 */
package com.elvifen.module_add_device.view

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.core.provider.OooO0o_2
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.lock.Check1023Callback
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.device.nvr.NvrMainActivity
import com.fenrofen.module_map_google.fragemnt.ActionRunnable
import com.fenrofen.sdk.bean.AllDeviceServiceInfo
import com.fenrofen.sdk.bean.BaseDeviceInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.FenrofenFamily
import com.fenrofen.sdk.bean.FenrofenRoom
import com.fenrofen.sdk.bean.ServiceOrderInfo
import com.fenrofen.sdk.bean.ServicePackageBean
import com.dormelin.weeye.service.CheckUpgradeService
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.MainActivity
import com.dormelin.weeye.view.activity.debug.DebugViewModel
import com.dormelin.weeye.view.activity.debug.ResultData
import com.dormelin.weeye.view.activity.message.ImageFeedbackActivity
import com.dormelin.weeye.view.activity.message.MultiActionCallback
import com.dormelin.weeye.view.activity.pet.case_.PetCasePhotoActivity
import com.dormelin.weeye.view.activity.setting.SleepTimeAddActivity
import com.dormelin.weeye.view.activity.setting.WifiSleepActivity
import com.dormelin.weeye.view.activity.user.LanguageChangeActivity
import com.dormelin.weeye.view.fragment.MessageSearchFragment
import app.zaldavo.MessageSearchLoader
import app.zaldavo.DeviceInfoHolder as PairVideoPlayPresenter
import app.zaldavo.PlayVideoControlMode
import app.cache2.CacheEntry
import app.cache2.EventReporter
import app.callback.device.TextCallback
import app.cloud.callback.CloudViewModel
import app.callback11.DeviceManager
import app.callback11.ResultCallbackDispatcher
import app.EventBus as AppEventBus
import app.AppSession
import app.BooleanHolderA
import com.fenrofen.base.util.db.AlertMsgDb as AlarmDbHelper
import app.device.JsonListParser
import app.device.FileLogger
import app.device.PreferenceStore
import com.fenrofen.sdk.utils.FenrofenDeviceUtil as VersionUtil
import app.cloudstorage.discount.DiscountsCallback
import app.dispatch5.MultiModeCallback
import com.fenrofen.family.viewmodel.FamilyViewModel
import app.devicesetup.adapter.CommonHelper as CallHelper
import app.image.AliOssDataFetcher
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import com.alibaba.fastjson.JSON
import com.bumptech.glide.load.data.DataFetcher.DataCallback
import provider.SchedulerProvider as MainScheduler
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.callback3.CallbackRouter
import provider.SchedulerProvider
import app.dispatch6.DeviceSettingActions
import app.dispatch6.SleepPlanView
import app.dispatch6.SleepTimePlanPresenter
import app.util.AppConfigManager
import app.util.CommonUtils2
import app.util.DialogUtils
import app.util.CloudBindPresenter as FeedbackCallback
import app.util.ActivityHolder as LocaleHelper
import app.util.SettingsStore as PreferenceCache
import app.util.PromotionHelper
import app.util.SettingsStore
import app.util.ToastLogUploader
import org.json.JSONException

/**
 * Holds no state beyond the three constructor values. A kind paired with the wrong host or extra
 * fails with a ClassCastException the first time a callback runs. Every kind outside 0 to 21 falls
 * into the else branches, which expect a PetCasePhotoActivity in extra.
 */
@Suppress("UNCHECKED_CAST")
class ApiCallback(
    @JvmField val kind: Int,
    @JvmField val host: Any?,
    @JvmField val extra: Any?) : TextCallback {

    // Takes the two objects in reverse order; the flag only selects this overload.
    constructor(kind: Int, extra: Any?, host: Any?, swapped: Boolean) : this(kind, host, extra)

    private fun ignoreError(errorCode: Int, errorMsg: String?) {}

    private fun ignoreFailure(errorCode: Int, errorMsg: String?) {}

    private fun ignoreResult(errorCode: Int, errorMsg: String?) {}

    /**
     * Each branch reads host and extra the same way as its onSuccess counterpart. Kinds 9, 12, 17
     * and 18 do nothing on failure.
     */
    override fun onError(errorCode: Int, errorMsg: String?) {
        when (kind) {
            0 -> {
                // Kind 0: host is the activity and extra the license id. Loading is cleared first,
                // then the failure goes to OooO0o_2.OooOooO with code and message joined by ===,
                // so code 500 with message timeout gives 500===timeout.
                val dealICCIDActivity: DealICCIDActivity = host as DealICCIDActivity
                dealICCIDActivity.showToastMessage(errorMsg)
                dealICCIDActivity.dismissLoading()
                val licenseId = extra as String
                OooO0o_2.OooOooO(
                    EventReporter.EVENT_090301,
                    "licenseId",
                    licenseId,
                    "iccid",
                    "$errorCode===$errorMsg"
                )
            }
            1 -> {
                // Kind 1: the ResultData passed in extra gets the error code and message and is
                // posted to netData. Observers therefore receive the same object type on failure
                // as on success, and postValue lets this run off the main thread.
                val resultData = extra as ResultData
                resultData.resultCode = errorCode
                resultData.errorMessage = errorMsg
                (host as DebugViewModel).netData.postValue(resultData)
            }
            2 -> {
                // Kind 2: on failure the screen shows a toast and finishes, without the dialog
                // that the success branch builds.
                val feedbackActivity: ImageFeedbackActivity = host as ImageFeedbackActivity
                feedbackActivity.showToastMessage(feedbackActivity.getString(R.string.toast_feedback_success))
                feedbackActivity.finish()
            }
            3 -> {
                // Kind 3: loading is cleared and the message is shown; the stored language stays
                // unchanged.
                val languageChangeActivity: LanguageChangeActivity =
                    host as LanguageChangeActivity
                languageChangeActivity.dismissLoading()
                languageChangeActivity.showToastMessage(errorMsg)
            }
            // Kind 4: host is the list of cached entries and extra the DiscountsCallback. On
            // failure the entries are acknowledged without being flagged needRemove, whereas
            // onSuccess flags them first.
            4 -> {
                (extra as DiscountsCallback).onError(errorCode, errorMsg)
                EventReporter.store.acknowledgeEntries(host as List<CacheEntry>)
            }
            // Kind 5 swaps the roles of kind 4: host is the Check1023Callback and extra the entry
            // list, which is left untouched on failure.
            5 -> {
                (host as Check1023Callback).onError(errorCode, errorMsg)
            }
            // Kind 6: the failure is logged with the AppConfigManager tag and turned into an empty
            // string on the emitter. The subscriber therefore receives a value rather than an
            // error.
            6 -> {
                CallHelper.sendWithLabel("--->AppConfig--getCloudConfig--Failed: ", ",", errorCode,
                        errorMsg, (host as AppConfigManager).tag)
                (extra as ObservableEmitter<Any>).onNext("")
            }
            // Kind 7: extra is the waiting activity. Its loading state is cleared and a generic
            // failure toast is queued through ToastLogUploader.
            7 -> {
                CallHelper.sendWithLabel("--->AppConfig--getCloudResourceOssToken--Failed: ", ",", errorCode,
                        errorMsg, "uploadZipEncryptedLog")
                val activity: BaseActivity = extra as BaseActivity
                activity.dismissLoading()
                ToastLogUploader.getInstance().sendToastMessage(0, activity.getString(R.string.toast_fail))
            }
            8 -> {
                Log.e("OooO0O0", "oss token error: " + (host as AliOssDataFetcher).cancelled)
                // Kind 8: Glide's DataCallback hears of the failure only while the fetcher is not
                // cancelled, so a cancelled load gets no callback at all.
                if (!(host as AliOssDataFetcher).cancelled) {
                    (extra as DataCallback<*>).onLoadFailed(Exception(errorMsg))
                }
            }
            9 -> {}
            // Kind 10: host is the view model and the delete result is set to false. extra, the
            // family id, is only used on success.
            10 -> {
                (host as FamilyViewModel).isDeleteFamilySuccess.value = false
            }
            // Kind 11: extra holds the view model here, while host holds the rooms. Failure
            // publishes null as the room list.
            11 -> {
                (extra as FamilyViewModel).roomListManager.value = null
            }
            12 -> {}
            // Kind 13: the add screen is told that the save failed.
            13 -> {
                val sleepTimePlanPresenter: SleepTimePlanPresenter =
                    host as SleepTimePlanPresenter
                (sleepTimePlanPresenter.activity as SleepTimeAddActivity)
                    .onSaveResult(false)
            }
            // Kind 14: loading is switched off only while the plan view is still open.
            14 -> {
                val sleepTimePlanPresenter: SleepTimePlanPresenter =
                    host as SleepTimePlanPresenter
                if (!sleepTimePlanPresenter.activity.isViewClose()) {
                    (sleepTimePlanPresenter.activity as SleepPlanView)
                        .onLoadingChanged(false)
                }
            }
            // Kind 15: message 1006 is sent only when a handler is set and the WiFi sleep screen
            // is neither finishing nor destroyed. The success branch uses 1005 under the same
            // checks.
            15 -> {
                val wifiSleepActivity = host as DeviceSettingActions
                val handler = wifiSleepActivity.value as Handler?
                if (handler != null &&
                    !(wifiSleepActivity.activity as WifiSleepActivity).isFinishingOrDestroyed()
                ) {
                    val obtain = Message.obtain()
                    obtain.what = 1006
                    handler.sendMessage(obtain)
                }
            }
            // Kind 16: the fragment shows the failure toast. The deleted messages stay in the
            // database and in the list.
            16 -> {
                val searchFragment: MessageSearchFragment =
                    (host as MessageSearchLoader).fragment
                searchFragment.getString(R.string.toast_wait)
                searchFragment.showToast(searchFragment.getString(R.string.toast_fail))
            }
            17, 18 -> {}
            // Kind 19: the failure is only logged. There is no stopSelf here, unlike the
            // matching-version success path.
            19 -> {
                CallHelper.sendWithLabel(
                    "CheckService--queryVersion--onError: ",
                    ", errorMsg: ",
                    errorCode,
                    errorMsg,
                    "CheckService"
                )
            }
            // Kind 20: the failed token request is logged with the activity's class name, and
            // message 2002 is sent to handler32.
            20 -> {
                val webViewActivity = host as CommonWebViewActivity
                CallHelper.logMessage("getOssToken\u5931\u8d25\uff1a", errorMsg, webViewActivity.className)
                webViewActivity.handler32.sendEmptyMessage(2002)
            }
            // Kind 21: false is posted to delDeviceOrder, and the cached order list is not
            // touched.
            21 -> {
                val cloudViewModel: CloudViewModel = host as CloudViewModel
                cloudViewModel.delDeviceOrder.postValue(false)
            }
            else -> {
                // Any other kind: extra is the pet photo activity. Loading is cleared and the
                // message is shown only if the activity is not finishing.
                val petCasePhotos: PetCasePhotoActivity = extra as PetCasePhotoActivity
                if (!petCasePhotos.isFinishing) {
                    petCasePhotos.dismissLoading()
                    ToastLogUploader.getInstance().sendToastMessage(0, errorMsg)
                }
            }
        }
    }

    /**
     * Runs the success branch for the same kind. Several branches parse response as JSON, while
     * kinds 13 and 14 read their data from extra instead.
     */
    override fun onSuccess(response: String?) {
        when (kind) {
            0 -> {
                val dealICCIDActivity: DealICCIDActivity = host as DealICCIDActivity
                // Kind 0: an empty response skips parsing. Otherwise status becomes scanState, and
                // message 4097 lets the main handler act on it. A JSON error is only printed. In
                // every case loading is cleared and the raw response is reported with the license
                // id.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        dealICCIDActivity.scanState = SafeJsonObject(
                            response, 0
                        ).optInt("status")
                        dealICCIDActivity.mainHandler.sendEmptyMessage(4097)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                dealICCIDActivity.dismissLoading()
                OooO0o_2.OooOooO(
                    EventReporter.EVENT_090302,
                    "licenseId",
                    extra as String,
                    "result",
                    response
                )
            }
            1 -> {
                val resultData = extra as ResultData
                resultData.data = response
                (host as DebugViewModel).netData.postValue(resultData)
            }
            2 -> {
                val feedbackActivity: ImageFeedbackActivity = host as ImageFeedbackActivity
                // Defaults for the dialog: fields not reached before a JSONException keep mealType
                // M, serverTime 1 and packageContentType 3.
                var mealType = "M"
                var serverTime = 1
                var packageContentType = 3
                try {
                    val jsonObject =
                        SafeJsonObject(
                            response,
                            0
                        )
                            .optSafeJSONObject("result")
                    feedbackActivity.remain = jsonObject.optInt("remain")
                    mealType = jsonObject.optString("mealType")
                    serverTime = jsonObject.optInt("serverTime")
                    try {
                        val optInt = jsonObject.optInt("packageContentType")
                        // When no free feedback credits remain, meaning remain is 0 or below, the
                        // flag stored under the camera's feedback key plus show_feedback_trial is
                        // set to false. With remain 2 the flag is left as it is.
                        if (feedbackActivity.remain <= 0) {
                            PreferenceCache.getInstance()
                            val feedBackKey = PromotionHelper.getFeedBackKey(extra as CameraInfo?)
                            PreferenceCache.preferences.edit()
                                .putBoolean(feedBackKey + "show_feedback_trial", false)
                                .apply()
                        }
                        // packageContentType is assigned only after the preference step. A
                        // JSONException inside that inner block keeps the default 3, while remain,
                        // mealType and serverTime keep their parsed values.
                        packageContentType = optInt
                    } catch (e: JSONException) {
                        FileLogger.logError("JSONException", e.toString())
                    }
                } catch (e2: JSONException) {
                    FileLogger.logError("JSONException", e2.toString())
                }
                val servicePackageBean = ServicePackageBean()
                servicePackageBean.mealType = mealType
                servicePackageBean.serverTime = serverTime
                servicePackageBean.packageType = packageContentType
                // The dialog text is built from the package values collected above.
                // MultiActionCallback receives this instance for the dialog's actions.
                DialogUtils.showLayoutDialog(
                    feedbackActivity,
                    feedbackActivity.getString(R.string.com_submit_successfully),
                    CommonUtils2.formatServiceTitle(
                        feedbackActivity,
                        feedbackActivity.getString(R.string.feedback_success_free_credited),
                        servicePackageBean, true
                    ),
                    "",
                    "",
                    MultiActionCallback(this),
                    null,
                    null,
                    null,
                    R.layout.dialog_util_confirm_4
                )
            }
            3 -> {
                val languageChangeActivity: LanguageChangeActivity =
                    host as LanguageChangeActivity
                languageChangeActivity.dismissLoading()
                // Kind 3: extra is the chosen language code. The bare prefixes zh- and pt- are
                // widened to zh-HK and pt-rBR before saving, and any other value is stored
                // unchanged.
                var language = extra as String
                if ("zh-" == language) {
                    language = "zh-HK"
                }
                if ("pt-" == language) {
                    language = "pt-rBR"
                }
                LocaleHelper.getInstance()
                SettingsStore.getInstance(languageChangeActivity)
                SettingsStore.editor.putString(
                    "language",
                    language
                )
                // The language is committed before the locale is applied, and the locale step is
                // skipped for an empty value.
                SettingsStore.editor.commit()
                if (!TextUtils.isEmpty(language)) {
                    LocaleHelper.applyLocale(languageChangeActivity)
                }
                // MainActivity is then started with fixed intent flags, and
                // ADD_DEVICE_TO_SERVER_ALL_DATA_TIME is reset to 0 afterwards.
                val intent: Intent = Intent(
                    languageChangeActivity,
                    MainActivity::class.java
                )
                intent.setFlags(268468224)
                languageChangeActivity.startActivity(intent)
                PreferenceStore.putInt(0, "ADD_DEVICE_TO_SERVER_ALL_DATA_TIME")
            }
            4 -> {
                // Kind 4: the DiscountsCallback hears the response first. Then every cached entry
                // is flagged needRemove and the list is acknowledged to the store.
                val list: List<CacheEntry> = host as List<CacheEntry>
                (extra as DiscountsCallback).onSuccess(response)
                val iterator: Iterator<CacheEntry> =
                    list.iterator()
                while (iterator.hasNext()) {
                    iterator.next().needRemove = true
                }
                EventReporter.store.acknowledgeEntries(list)
            }
            5 -> {
                // Kind 5: the entries in extra are flagged and acknowledged before the
                // Check1023Callback in host sees the response.
                val list: List<CacheEntry> = extra as List<CacheEntry>
                val iterator: Iterator<CacheEntry> =
                    list.iterator()
                while (iterator.hasNext()) {
                    iterator.next().needRemove = true
                }
                EventReporter.store.acknowledgeEntries(list)
                (host as Check1023Callback).onSuccess(response)
            }
            6 -> {
                FileLogger.log("--->AppConfig--getCloudConfig:", response)
                // RxJava takes no null value: a missing response reaches the observer as an error.
                if (response != null) {
                    (extra as ObservableEmitter<Any>).onNext(response)
                } else {
                    (extra as ObservableEmitter<Any>).onError(NullPointerException("onNext called with null."))
                }
            }
            7 -> {
                // The token response itself is not logged.
                FileLogger.log(
                    "uploadZipEncryptedLog",
                    "--->AppConfig--getCloudResourceOssToken received"
                )
                // Kind 7: the response goes to MultiModeCallback mode 12 inside Observable.create.
                // The chain subscribes on the IO scheduler and observes on the main thread;
                // FeedbackCallback mode 0 receives emitted items and mode 1 receives errors.
                Observable.create(
                    MultiModeCallback(
                        12,
                        this,
                        response,
                        false
                    )
                )
                    .subscribeOn(SchedulerProvider.IO)
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(FeedbackCallback(this, 0),
                        FeedbackCallback(this, 1))
            }
            8 -> {
                // Kind 8: nothing happens once the fetcher is cancelled. Otherwise endpoint, keys,
                // bucket and session token are read from result and used to build an OSSClient on
                // those temporary credentials.
                if (!(host as AliOssDataFetcher).cancelled) {
                    try {
                        val parseObject =
                            JSON.parseObject(response).getJSONObject("result")
                        val string =
                            parseObject.getString("endpoint")
                        val sk = parseObject.getString("sk")
                        val string2 =
                            parseObject.getString("bucket")
                        val ak = parseObject.getString("ak")
                        parseObject.getString("expiration")
                        val string3 =
                            parseObject.getString("token")
                        val oSSStsTokenCredentialProvider =
                            OSSStsTokenCredentialProvider(ak, sk, string3)
                        val clientConfiguration =
                            ClientConfiguration()
                        // Client limits are 15000 ms for connect and socket timeouts, at most 5
                        // concurrent requests and 2 retries on error.
                        clientConfiguration.connectionTimeout = 15000
                        clientConfiguration.socketTimeout = 15000
                        clientConfiguration.maxConcurrentRequest = 5
                        clientConfiguration.maxErrorRetry = 2
                        val oSSCompat: OSSClient = OSSClient(
                            FenrofenApplication.instance,
                            string,
                            oSSStsTokenCredentialProvider,
                            clientConfiguration
                        )
                        val oObject = GetObjectRequest(string2,
                            (host as AliOssDataFetcher).url.split("//").toTypedArray()[1].let {
                                it.substring(
                                    it.indexOf(
                                        "/"
                                    ) + 1
                                )
                            })
                        // The download completes asynchronously through CallbackRouter mode 10,
                        // which receives this instance.
                        oSSCompat.asyncGetObject(oObject,
                            CallbackRouter(this, 10))
                    } catch (e: Exception) {
                        // Any parse or client error, including a missing result object, fails the
                        // Glide load unless it was cancelled in the meantime.
                        e.printStackTrace()
                        Log.e("OooO0O0", "oss error" + e.message)
                        if (!(host as AliOssDataFetcher).cancelled) {
                            (extra as DataCallback<*>).onLoadFailed(e)
                        }
                    }
                }
            }
            9 -> {
                val nvrMainActivity: NvrMainActivity = host as NvrMainActivity
                val command = extra as String
                // Kind 9: extra is the command sent to the NVR. A SafeJsonObject parse error is
                // printed and nothing else happens.
                try {
                    val safeJSONObject =
                        SafeJsonObject(
                            response,
                            0
                        )
                    // A reply holding the command key with value 1 sends requestCode to the main
                    // handler. Any other value, or -1 for a non-numeric one, does nothing.
                    if (safeJSONObject.has(command)) {
                        if (safeJSONObject.optInt(
                                command,
                                -1
                            ) == 1
                        ) {
                            nvrMainActivity.mainHandler.sendEmptyMessage(nvrMainActivity.requestCode)
                        }
                    } else if (command == "1031") {
                        // Without the key, command 1031 on a device of type 11 is followed by
                        // command 801. cameraInfo!! throws if the activity has no camera yet.
                        val deviceInfo: BaseDeviceInfo = nvrMainActivity.cameraInfo!!
                        if (deviceInfo.devTypeID == 11) {
                            nvrMainActivity.requestDeviceCommand(
                                "801"
                            )
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            10 -> {
                // Kind 10: extra is the deleted family id. The first family with that id is
                // removed from the session list and the loop stops there, so at most one entry is
                // removed. The success flag is set even when no id matched.
                val families = AppSession.getInstance().familyList as ArrayList<FenrofenFamily>
                val it = families.iterator()
                while (true) {
                    if (!it.hasNext()) {
                        break
                    }
                    val next = it.next()
                    if ((extra as String?) == next.getFamilyId()) {
                        AppSession.getInstance().familyList.remove(next)
                        break
                    }
                }
                (host as FamilyViewModel).isDeleteFamilySuccess.value = true
            }
            11 -> {
                // Kind 11: host lists the deleted rooms. Each is removed from the default family's
                // room list, which is then published and announced through notifyResult(true) on
                // the event bus.
                val rooms = AppSession.getInstance().defaultFamily.roomList
                val it = host as ArrayList<FenrofenRoom>
                for (next in it) {
                    rooms.remove(next)
                }
                (extra as FamilyViewModel).roomListManager.value = rooms
                CallHelper.notifyResult(true, AppEventBus.getDefault())
            }
            // Kind 12: the room list in host replaces the published list as it is, with the same
            // event-bus notice.
            12 -> {
                (extra as FamilyViewModel).roomListManager.value = host as List<FenrofenRoom>
                CallHelper.notifyResult(true, AppEventBus.getDefault())
            }
            13 -> {
                val sleepTimePlanPresenter: SleepTimePlanPresenter =
                    host as SleepTimePlanPresenter
                // Kind 13 parses extra, the sent plan data, rather than the response. A parse
                // failure leaves sleepTimeList as it was, and the save is still reported as
                // successful.
                try {
                    sleepTimePlanPresenter.sleepTimeList =
                        JsonListParser.parseSleepTimeList(
                            SafeJsonArray(extra!!.toString(), 0)
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                (sleepTimePlanPresenter.activity as SleepTimeAddActivity)
                    .onSaveResult(true)
            }
            14 -> {
                val sleepTimePlanPresenter: SleepTimePlanPresenter =
                    host as SleepTimePlanPresenter
                // Kind 14: while the view is open, extra becomes sourceData before
                // loadPlanFromParams runs, and loading is then switched off through
                // onLoadingChanged(true).
                if (!sleepTimePlanPresenter.activity.isViewClose()) {
                    sleepTimePlanPresenter.sourceData = extra!!.toString()
                    sleepTimePlanPresenter.loadPlanFromParams()
                    (sleepTimePlanPresenter.activity as SleepPlanView)
                        .onLoadingChanged(true)
                }
            }
            15 -> {
                val wifiSleepActivity = host as DeviceSettingActions
                val handler = wifiSleepActivity.value as Handler?
                if (handler != null &&
                    !(wifiSleepActivity.activity as WifiSleepActivity).isFinishingOrDestroyed()
                ) {
                    val obtain = Message.obtain()
                    // Kind 15: message 1005 carries the WiFi name from the DeviceParams in extra.
                    obtain.what = 1005
                    obtain.obj = (extra as DeviceParams).getWifiName()
                    handler.sendMessage(obtain)
                }
            }
            16 -> {
                val loader: MessageSearchLoader = host as MessageSearchLoader
                // Kind 16: host is the search loader and extra the ids of the deleted messages.
                // The database helper is created on first use and cached on the loader.
                val messageID =
                    extra as ArrayList<Long>

                // Deletions on the alarm database are serialized on the helper.
                val rdbHelper: AlarmDbHelper =
                    loader.messageHandler
                        ?: AlarmDbHelper.getInstance(loader.context)
                            .also {
                                loader.messageHandler = it
                            }
                synchronized(rdbHelper) {
                    val sQLiteDatabase =
                        rdbHelper.dbOpenHelper.writableDatabase
                    // Nothing is deleted when the database is not open. Ids of 0 or below are
                    // skipped, so the ids 5, 0 and 7 delete rows 5 and 7 only.
                    if (sQLiteDatabase.isOpen) {
                        var i = 0
                        while (i < messageID.size) {
                            val l = messageID[i]
                            if (l > 0L) {
                                sQLiteDatabase.execSQL(
                                    "delete from  ALERT_MSG WHERE MSG_ID=?",
                                    arrayOf<Any>(l)
                                )
                            }
                            i++
                        }
                    }
                }
                val alertAdapter =
                    loader.adapter as BaseQuickAdapter<DeviceAlarmMessage, *>
                val oldDataList = alertAdapter.data
                val allResultAlertList =
                    ArrayList<DeviceAlarmMessage>()
                val failedAlertList =
                    ArrayList<DeviceAlarmMessage>()
                // Adapter items are split by delete flag: entries flagged 2 go to the failed list,
                // and all others form the new shown list.
                for (message in oldDataList) {
                    if (message.getDelMsgFlag() != 2) {
                        allResultAlertList.add(message)
                    } else {
                        failedAlertList.add(message)
                    }
                }
                // The failed list goes to ActionRunnable mode 3 on a new thread. Meanwhile the
                // adapter is refilled on this thread and the fragment is told of the result with
                // code 2.
                Thread(
                    ActionRunnable(
                        3,
                        alertAdapter,
                        failedAlertList
                    )
                ).start()
                alertAdapter.data.clear()
                alertAdapter.setNewData(allResultAlertList)
                loader.fragment.onDeleteSuccess(2)
            }
            17 -> {
                // Kind 17 follows the kind 9 rule for the pair player: a command value of 1 sends
                // 1011 to the play handler, and a null response is ignored.
                val pairVideoPlayPresenter: PairVideoPlayPresenter =
                    host as PairVideoPlayPresenter
                val command = extra as String
                if (response != null) {
                    try {
                        val safeJSONObject =
                            SafeJsonObject(
                                response,
                                0
                            )
                        if (safeJSONObject.has(command)) {
                            if (safeJSONObject.optInt(
                                    command,
                                    -1
                                ) == 1
                            ) {
                                pairVideoPlayPresenter.playHandler.sendEmptyMessage(1011)
                            }
                        } else {
                            val cameraInfo: CameraInfo? = pairVideoPlayPresenter.cameraInfo
                            // For 1031 on a type 11 camera without the key, command 801 is sent
                            // with a new kind 17 callback. Its reply returns to this branch with
                            // command 801, and since that is not 1031 the chain stops after one
                            // extra request.
                            if (command == "1031" && cameraInfo != null && cameraInfo.devTypeID == 11) {
                                DeviceManager.getInstance()
                                val snNum = cameraInfo.snNum
                                DeviceManager.sendDeviceRequest(
                                    cameraInfo,
                                    "801",
                                    snNum,
                                    false,
                                    ApiCallback(
                                        17,
                                        pairVideoPlayPresenter,
                                        "801"
                                    )
                                )
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            18 -> {
                // Kind 18: same rule through uiHandler and sendDeviceSetting. cameraInfo is read
                // here without a null check.
                val playVideoControl: PlayVideoControlMode = host as PlayVideoControlMode
                val command = extra as String
                if (response != null) {
                    try {
                        val safeJSONObject =
                            SafeJsonObject(
                                response,
                                0
                            )
                        if (safeJSONObject.has(command)) {
                            if (safeJSONObject.optInt(
                                    command,
                                    -1
                                ) == 1
                            ) {
                                playVideoControl.uiHandler.sendEmptyMessage(1011)
                            }
                        } else if (command == "1031" && playVideoControl.cameraInfo.devTypeID == 11) {
                            playVideoControl.sendDeviceSetting("801")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            19 -> {
                val checkUpgradeService = host as CheckUpgradeService
                val current = extra as String
                // Kind 19: extra is the version the device should reach and is compared with
                // result.devVersion through isSameDeviceVersion.
                try {
                    val devversion =
                        SafeJsonObject(
                            response,
                            0
                        )
                            .optSafeJSONObject("result")
                            .optString("devVersion")
                    FileLogger.log(
                        "CheckService",
                        "CheckService--queryVersion--query: $devversion, current: $current"
                    )
                    // Only a match while the check timer is set posts BooleanHolderA(true) and
                    // stops the service. A mismatch or a null timer only leaves the log line.
                    if (checkUpgradeService.checkTimer != null &&
                        VersionUtil.isSameDeviceVersion(current, devversion)
                    ) {
                        FileLogger.log("CheckService", "CheckService--queryVersion--success: ")
                        AppEventBus.getDefault()
                            .post(BooleanHolderA(true))
                        checkUpgradeService.stopSelf()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            20 -> {
                // Kind 20: the response is forwarded to the dispatcher in extra only while the web
                // view activity is still alive.
                if (!(host as CommonWebViewActivity).isFinishingOrDestroyed()) {
                    (extra as ResultCallbackDispatcher).onSuccess(response)
                }
            }
            21 -> {
                // Kind 21: true is posted first. Then every cached order whose number equals extra
                // gets setSupportCancelSub(2). A missing data object or order list skips the
                // marking.
                val cloudViewModel: CloudViewModel = host as CloudViewModel
                cloudViewModel.delDeviceOrder.postValue(true)
                val baseData: BaseData<AllDeviceServiceInfo>? =
                    cloudViewModel.storageTypeData.value as BaseData<AllDeviceServiceInfo>?
                if (baseData != null) {
                    val deviceServiceInfo: AllDeviceServiceInfo? =
                        baseData.getData() as AllDeviceServiceInfo?
                    if (deviceServiceInfo != null) {
                        val orderList: List<ServiceOrderInfo>? =
                            deviceServiceInfo.getOrderList()
                        if (orderList != null) {
                            val orderNum = extra as String?
                            for (serviceOrderInfo in orderList) {
                                if (serviceOrderInfo.getOrderNum() == orderNum) {
                                    serviceOrderInfo.setSupportCancelSub(2)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Any other kind: host is a list and extra the activity. An empty list closes the
                // screen; otherwise the photo at the pager's current index is removed and the
                // pager and title refresh.
                val petCasePhotos: PetCasePhotoActivity = extra as PetCasePhotoActivity
                if (!petCasePhotos.isFinishing) {
                    petCasePhotos.dismissLoading()
                    if ((host as ArrayList<*>).isEmpty()) {
                        petCasePhotos.finish()
                        return
                    }
                    val petCasePhotoInfoList = petCasePhotos.photoList
                    val currentPosition: Int =
                        petCasePhotos.binding.viewPager.currentItem
                    petCasePhotoInfoList.removeAt(currentPosition)
                    val pageAdapter = petCasePhotos.pageAdapter
                    if (pageAdapter != null) {
                        pageAdapter.items = petCasePhotos.photoList
                        pageAdapter.notifyDataSetChanged()
                    }
                    val viewpager: ViewPager2 =
                        petCasePhotos.binding.viewPager
                    // The pager is set to its current item without animation. With 3 photos at
                    // index 1, removal leaves 2, and if the pager stays at index 1 the title reads
                    // 2/2.
                    viewpager.setCurrentItem(viewpager.currentItem, false)
                    petCasePhotos.setTitleText(
                        (petCasePhotos.binding.viewPager.currentItem + 1)
                            .toString() + "/" + petCasePhotos.photoList.size
                    )
                }
            }
        }
    }
}
