/*
 * Wraps one target object and answers many callback interfaces by casting that target to whatever
 * type the integer variant selects, so each call lands on the interface or screen that variant
 * belongs to. Device-parameter replies arrive as a JSON string in PPSuccessHandler, are parsed
 * into DeviceParams and passed on through onDeviceParams. Network responses are reduced to
 * onSuccess or onFailure by their result code. The hunting screens get handler messages or toasts,
 * sometimes through FenrofenExecutors runnables that receive this adapter, and a companion helper
 * opens a FlutterBoost page from the current activity.
 */
package app.bridge

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.util.Log

import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ChimeSongCallback
import com.elvifen.module_add_device.view.ResultDispatcher
import com.google.android.gms.internal.mlkit_vision_barcode.zzu
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.fenrofen.device.hunting.view.HuntPirSetActivity
import com.fenrofen.device.hunting.view.HuntSdCardActivity
import com.fenrofen.device.hunting.view.HuntSystemSetActivity
import com.fenrofen.device.hunting.view.InncidentRecordActivity
import com.fenrofen.device.nvr.NvrSearchDeviceActivity
import com.fenrofen.module_map_google.fragemnt.ActionRunnable
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.ProductKinds
import com.fenrofen.sdk.bean.RefreshInfo
import com.fenrofen.sdk.bean.SDCardInfo
import com.dormelin.ppsplayer.CameraPlayerListener
import com.dormelin.utils.FenrofenExecutors
import com.dormelin.weeye.view.activity.debug.ConfigResultCallback

import app.customer.FragmentHolder
import app.callback13.StringCallback
import app.callback11.ErrorCallback
import app.callback11.OnvifSettingCallback
import app.callback11.DeviceParamCallback2
import app.callback11.IndexedCallback
import app.callback11.ParamSetCallback2
import app.callback11.ResultCallbackDispatcher
import app.callback.device.DeviceParamsCallback
import app.callback.device.ResultCallback
import app.callback.device.RefreshCallback
import app.callback.device.ProductKindCallback
import app.callback.device.CompleteCallback
import app.callback10.DataCallback
import app.callback3.CallbackRouter
import app.dispatch.ActionDispatcher
import app.device.callbacks.UiActionRunnable
import app.hunting.listener.DispatchTask
import app.fenrofen.http.NetworkClient
import app.fenrofen.http.ResponseData
import app.json.SafeJsonObject
import app.device.FileLogger
import app.device.PreferenceStore
import app.util.CommonUtils
import app.util.ToastLogUploader
import app.util.function.ValueConsumer
import com.fenrofen.family.viewmodel.FamilyViewModel
import vision.metadata.FrameMetadata
import app.model.ListResult
import app.device.wrapper.TaggedHolder
import com.fenrofen.base.app.FenrofenApplication
import app.core.BleLogger
import app.core.GsonUtil

import org.json.JSONException

import java.util.UUID

 /**
  * One adapter implementing many callback interfaces; variant picks which cast of target each call
  * takes, so a variant must match the type of target or the cast throws ClassCastException.
  * The preview-connect string callback, the retry transformer, the playback value provider and
  * Crashlytics' report continuation, which no variant the app constructs uses, stand in the second
  * copy under src/main/java-extra.
  */
 class AlarmModeCallback(
     @JvmField
     val target: Any,
    @JvmField
    val variant: Int
) : FrameMetadata,OnResultCallbackListener<Any>,DeviceParamsCallback
,ResultCallback,ProductKindCallback,CompleteCallback,
    DataCallback, ValueConsumer,
    RefreshCallback, CameraPlayerListener,
ErrorCallback, NetworkClient {
     private fun noop() {}

    // Forwards unchanged whatever the variant is, so any target that receives refresh events must
    // implement RefreshCallback.
    override fun onRefresh(refreshInfo: RefreshInfo) {
        (target as RefreshCallback).onRefresh(refreshInfo)
    }

    // Routes a failure by variant, and only variant 19 and the default branch pass the code on.
    // Any variant not listed falls through to RefreshCallback.onError2, so a target lacking that
    // interface throws ClassCastException.
    override fun onFailure(i: Int, str: String?) {

        when (this.variant) {
            // Variants 7 and 11 hand this adapter and the message to a runnable run on the main
            // thread instead of touching the target directly.
            7 -> FenrofenExecutors.runOnMainThread(ActionRunnable(26, this, str))
            // String concatenation turns a null message into the text "setDoublePirnull".
            8 -> (this.target as HuntPirSetActivity).showToastMessage(
                "setDoublePir" + str
            )

            9 -> (this.target as HuntSystemSetActivity).showToastMessage(
                str
            )

            10 -> {
                val incidentRecordActivity = this.target as InncidentRecordActivity
                // The guard drops message 2001 when the handler is gone or the activity is
                // finishing, so nothing is posted to a closing screen.
                if (incidentRecordActivity.handler != null && !incidentRecordActivity.isFinishingOrDestroyed) {
                    incidentRecordActivity.handler.sendEmptyMessage(2001)
                }
            }

            // Because || short-circuits, the holder's activity is cast to HuntSdCardActivity only
            // when the handler is non-null.
            6 -> {
                val fragmentHolder = this.target as FragmentHolder
                val handler = fragmentHolder.handler as Handler?
                if (!(handler == null || (fragmentHolder.activity as HuntSdCardActivity).isFinishingOrDestroyed)) {
                    // The toast is sent before message 2002, and both are skipped together when
                    // the guard fails.
                    ToastLogUploader.getInstance()
                        .sendToastMessage(0, str)
                    handler.sendEmptyMessage(2002)
                }
            }

            11 -> FenrofenExecutors.runOnMainThread(DispatchTask(7, this, str))
            19 -> (this.target as ResultCallback).onError2(
                i,
                str
            )

            else -> (this.target as RefreshCallback).onError2(i, str)
        }
    }

    // Variant 12 shows the message as a toast and variant 14 posts false to errorData, dropping
    // both code and message. Every other variant forwards the same code and message to
    // CallbackRouter.onError5.
    override fun onError2(i: Int, str: String?) {
        if (this.variant == 12) {
            (this.target as NvrSearchDeviceActivity).showToastMessage(
                str
            )
        } else if (this.variant == 14) {
            (this.target as FamilyViewModel).errorData.postValue(false)
        } else {
            (this.target as CallbackRouter).onError5(i, str)
        }
    }

    // Variant 15 expects a ListResult and all others expect a List. A null result fails either
    // non-null cast and throws.
    override fun onData(result: Any?) {
        if (this.variant == 15) {
            (this.target as ActionDispatcher).onData(
                result as ListResult
            )
        } else {
            (this.target as CallbackRouter).onData(
                result as List<*>
            )
        }
    }

    // Ignores variant, so this path needs an ActionDispatcher target.
    override fun onError6(errorCode: String, errorMsg: String) {
        (this.target as ActionDispatcher).onLoadError(errorCode, errorMsg)
    }

    override fun onResponse(response: ResponseData) {
        // Ignores variant, so the target must be a CompleteCallback. For example, code 1001 calls
        // onSuccess(), while code 500 calls onFailure(500, message).
        val completeCallback = this.target as CompleteCallback
        val i = response.resultCode
        // Only result code 1001 counts as success; every other code goes to onFailure with the
        // response message.
        if (i == 1001) {
            completeCallback.onSuccess()
        } else {
            completeCallback.onFailure(i, response.message)
        }
    }

    // This getter and the other frame-metadata getters ignore variant and return a field of the
    // target directly.
    override fun getDisplayName(): String? {
        return (this.target as zzu).zzc
    }

    override fun onDeviceParams(deviceParams: DeviceParams?) {

        when (this.variant) {

            6 -> {
                val fragmentHolder = this.target as FragmentHolder
                val handler = fragmentHolder.handler as Handler?
                if (!(deviceParams == null || handler == null || (fragmentHolder.activity as HuntSdCardActivity).isFinishingOrDestroyed)) {
                    FileLogger.logWarn("PrtpDeviceController", GsonUtil.toJson(deviceParams))
                    // Only the SD status, capacity and remaining capacity are copied into the new
                    // SDCardInfo. Both it and the full params are stored on the holder before
                    // message 2001, so the handler can read them when it runs.
                    val sDCardInfo = SDCardInfo()
                    sDCardInfo.sdStatus = deviceParams.sdStatus
                    sDCardInfo.sdCapacity = deviceParams.sdCapacity
                    sDCardInfo.sdRemainingCapacity = deviceParams.sdRemainingCapacity
                    fragmentHolder.sdCardInfo = sDCardInfo
                    fragmentHolder.deviceParams = deviceParams
                    handler.sendEmptyMessage(2001)
                }
            }

            else -> if (deviceParams != null) {
                // For every other variant, non-null params are logged and then delivered on the
                // main thread by ActionRunnable 27. Null params are ignored.
                FileLogger.logWarn("PrtpDeviceController", GsonUtil.toJson(deviceParams))
                FenrofenExecutors.runOnMainThread(ActionRunnable(27, this, deviceParams))
            }
        }
    }

    // Returns the smallest axis-aligned rectangle containing every corner point. For points
    // (10,20), (50,5) and (40,60) it gives left 10, top 5, right 50 and bottom 60. A null array
    // returns null. An empty array keeps the sentinels and yields Rect(Int.MAX_VALUE,
    // Int.MAX_VALUE, Int.MIN_VALUE, Int.MIN_VALUE).
    override fun getBoundingBox(): Rect? {
        val barcode = this.target as zzu
        if (barcode.zze != null) {
            // Each bound starts at the opposite extreme, so the first point always replaces it.
            var right: Int = Int.MIN_VALUE
            var left: Int = Int.MAX_VALUE
            var top: Int = Int.MAX_VALUE
            var bottom: Int = Int.MIN_VALUE
            for (index in barcode.zze.indices) {
                val point = barcode.zze[index]
                left = Math.min(left, point.x)
                right = Math.max(right, point.x)
                top = Math.min(top, point.y)
                bottom = Math.max(bottom, point.y)
            }
            return Rect(left, top, right, bottom)
        }

        return null
    }

    override fun getRotation(): Int {
        return (this.target as zzu).zzd
    }

    // Stores the kinds on the activity and persists them as JSON together with the current time
    // under two keys, then registers both keys with appendToCommaList. selectDefaultDevice runs
    // last, so it sees the new productKinds.
    override fun onProductKinds(productKinds: ProductKinds) {
        val searchDeviceActivity = this.target as NvrSearchDeviceActivity
        searchDeviceActivity.productKinds = productKinds
        PreferenceStore.putString(
            "ADD_DEVICE_TO_SERVER_ALL_DATA",
            CommonUtils.toJsonOrNull(productKinds)
        )
        PreferenceStore.putLong(
            System.currentTimeMillis(),
            "ADD_DEVICE_TO_SERVER_ALL_DATA_TIME"
        )
        PreferenceStore.appendToCommaList("ADD_DEVICE_TO_SERVER_ALL_DATA")
        PreferenceStore.appendToCommaList("ADD_DEVICE_TO_SERVER_ALL_DATA_TIME")
        searchDeviceActivity.selectDefaultDevice()
    }

    // Returns the same array that getBoundingBox scans, without wrapping it.
    override fun getCornerPoints(): Array<Point>? {
        return (this.target as zzu).zze
    }

    // Reports the failure with the fixed code -1.
    override fun PPFailureError(str: String?) {
        (this.target as DeviceParamsCallback).onError2(-1, str)
    }

    // Builds DeviceParams from a JSON string keyed by numeric strings. Each field is set only when
    // its key is present, so missing keys leave the DeviceParams defaults. A JSONException makes
    // the target receive null instead, so DeviceParamsCallback targets must accept null.
    override fun PPSuccessHandler(str: String?) {

        FileLogger.logWarn("getDpImpl success", str)

        val deviceParams: DeviceParams? = try {
            val params = DeviceParams()
            val json = SafeJsonObject(str, 0)
            if (json.has("114")) {
                params.sdStatus = json.optInt("114")
            }
            if (json.has("1004")) {
                params.sdFormatProgress = json.optInt("1004")
            }
            if (json.has("115")) {
                params.sdCapacity = json.optString("115")
            }
            if (json.has("116")) {
                params.sdRemainingCapacity = json.optString("116")
            }
            if (json.has("153")) {
                // The key is known to be present here, so -1 applies only when its value cannot be
                // read as a number.
                params.powerType = json.optInt("153", -1)
            }
            if (json.has("154")) {
                params.batteryPercent = json.optInt("154")
            }
            if (json.has("156")) {
                params.chargeStatus = json.optInt("156")
            }
            if (json.has("1008")) {
                params.temperature = json.optDouble("1008").toFloat()
            }
            if (json.has("246")) {
                params.shotType = json.optInt("246")
            }
            if (json.has("247")) {
                params.shotResolution = json.optInt("247")
            }
            if (json.has("248")) {
                params.shotNum = json.optInt("248")
            }
            if (json.has("228")) {
                params.frameRate = json.optInt("228")
            }
            if (json.has("250")) {
                params.huntingRecordDuration = json.optInt("250")
            }
            if (json.has("249")) {
                params.recordResolution = json.optInt("249")
            }
            if (json.has("211")) {
                params.rec_audio_en = json.optInt("211")
            }
            if (json.has("162")) {
                params.osdStyle = json.optInt("162")
            }
            if (json.has("190")) {
                // Flags of this kind treat any non-zero integer as true. For example, 2 gives true
                // and 0 gives false.
                params.isOsdEnable = json.optInt("190") != 0
            }
            if (json.has("238")) {
                params.infraredLight = json.optInt("238")
            }
            if (json.has("239")) {
                params.timingShot = json.optInt("239")
            }
            if (json.has("240")) {
                params.isMonitorTimeSwitch = json.optInt("240") != 0
            }
            if (json.has("241")) {
                params.monitorTime = json.optString("241")
            }
            if (json.has("253")) {
                params.huntingDoublePir = json.optInt("253")
            }
            if (json.has("242")) {
                params.pirTriggerInterval = json.optInt("242")
            }
            if (json.has("243")) {
                params.wifiAccountAndPassword = json.optString("243")
            }
            if (json.has("141")) {
                params.aiSmartDetect = json.optString("141")
            }
            if (json.has("244")) {
                params.isKeyVoiceSwitch = json.optInt("244") != 0
            }
            if (json.has("245")) {
                params.isBleSwitch = json.optInt("245") != 0
            }
            if (json.has("802")) {
                params.syncTime = json.optString("802")
            }
            if (json.has("251")) {
                params.isRestoreFactory = json.optInt("251") != 0
            }
            if (json.has("252")) {
                params.setTimingShotSwitch(json.optInt("252") != 0)
            }
            if (json.has("102")) {
                params.isPictureReversalSwitch = json.optInt("102") != 0
            }
            if (json.has("54")) {
                params.timeZone = json.optString("54")
            }
            // Key 162, which already set osdStyle above, also feeds setTimeFormatEnable.
            if (json.has("162")) {
                params.setTimeFormatEnable(json.optInt("162", 0))
            }
            if (json.has("272")) {
                params.aovRecordDelay = json.optInt("272", 0)
            }
            if (json.has("273")) {
                params.aovComplementaryDistance = json.optInt("273", 0)
            }
            if (json.has("274")) {
                params.aovNightMode = json.optInt("274", 0)
            }
            // These two keys are read without a has() check, so an absent key sets 0.
            params.musicTime = json.optInt("276", 0)
            params.musicCyclical = json.optInt("277", 0)
            if (json.has("254")) {
                params.isPowerUpPasswordEnable = json.optInt("254") != 0
            }
            if (json.has("255")) {
                params.powerUpPassword = json.optString("255")
            }
            if (json.has("256")) {
                params.language = json.optInt("256")
            }
            // Key 238, which already set infraredLight, also sets ledEnable.
            if (json.has("238")) {
                params.ledEnable = json.optInt("238")
            }
            if (json.has("335")) {
                params.blueLed = json.optInt("335")
            }
            if (json.has("257")) {
                params.turnOffWifiDuration = json.optInt("257")
            }
            if (json.has("207")) {
                params.microphone = json.optInt("207")
            }
            if (json.has("258")) {
                // One value feeds two fields: speaker keeps the raw number and isSoundSwitch tests
                // it for non-zero. For example, 3 gives speaker 3 and switch true.
                val optInt = json.optInt("258")
                params.isSoundSwitch = optInt != 0
                params.speaker = optInt
            }
            if (json.has("259")) {
                params.soundSwitchData = json.optInt("259")
            }
            if (json.has("53")) {
                params.firmwareVersion = json.optString("53")
            }
            // This key holds a nested JSON object encoded as a string, which is parsed again to
            // read its photo and video numbers.
            if (json.has("69")) {
                val optString = json.optString("69")
                val qualityJson = SafeJsonObject(optString, 0)
                params.imageQuantity = qualityJson.optInt("photo")
                params.videoQuantity = qualityJson.optInt("video")
            }
            if (json.has("56")) {
                params.mac = json.optString("56", "")
            }
            if (json.has("66")) {
                params.tp = json.optString("66", "")
            }
            if (json.has("70")) {
                // The contact entry is also a nested JSON string. Email and phone fall back to
                // empty strings when absent.
                val contactJson = SafeJsonObject(json.optString("70"), 0)
                params.email = contactJson.optString("email", "")
                params.phone = contactJson.optString("phone", "")
            }
            if (json.has("72")) {
                params.deviceName = json.optString("72", "")
            }
            if (json.has("128")) {
                params.setOTAUpgradeStatus(json.optInt("128", 0))
            }
            if (json.has("284")) {
                params.setPowerOnVoiceEnable(json.optInt("284") != 0)
            }
            if (json.has("285")) {
                params.powerOnVolume = json.optInt("285")
            }
            // The try block's last expression becomes deviceParams.
            params
        } catch (e: JSONException) {

            // Any JSONException discards every field parsed so far, not just the one that failed.
            null
        }
        (this.target as DeviceParamsCallback).onDeviceParams(deviceParams)

    }

    // The value is ignored, and any call counts as success.
    override fun accept(obj: Any?) {
        (this.target as ConfigResultCallback).onSuccess()
    }

    override fun getFormat(): Int {
        return (this.target as zzu).zza
    }

    override fun onCancel() {
        (this.target as OnResultCallbackListener<*>).onCancel()
    }

    // Each listed variant picks a different error interface, and all of them receive code -1. Any
    // other variant must have an OnvifSettingCallback target.
    override fun onError(str: String?) {

        when (this.variant) {
            22 -> (this.target as ChimeSongCallback).onError(-1, str)
            23 -> (this.target as IndexedCallback).onError(-1, str)
            24 -> (this.target as DeviceParamCallback2).onError(-1, str)
            25 -> (this.target as ResultDispatcher).onError(-1, str)
            27 -> (this.target as ParamSetCallback2).onError(-1, str)
            28 -> (this.target as ResultCallbackDispatcher).onError(-1, str)
            else -> (this.target as OnvifSettingCallback).onError(-1, str)
        }
    }


    // The cast is unchecked, so the list's element type is not verified here.
    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: ArrayList<Any>?) {
        (this.target as OnResultCallbackListener<Any>).onResult(result)
    }

    // Variant 8 does nothing. Variant 10 posts 2000 behind the same finishing guard as onFailure.
    // Variant 11 defers to UiActionRunnable 9 on the main thread. Variant 14 posts true, and every
    // other variant needs a ResultCallback target.
    override fun onSuccess() {

        when (this.variant) {
            8->{}
            10 -> {
                val voiceMessageListAdapterActivity =
                    this.target as InncidentRecordActivity
                if (voiceMessageListAdapterActivity.handler != null && !voiceMessageListAdapterActivity.isFinishingOrDestroyed) {
                    voiceMessageListAdapterActivity.handler.sendEmptyMessage(2000)
                }
            }

            9 -> {
                val huntSystemSetActivity = this.target as HuntSystemSetActivity
                huntSystemSetActivity.showToastMessage(huntSystemSetActivity.getString(R.string.toast_set_success))
            }

            11 -> FenrofenExecutors.runOnMainThread(
                UiActionRunnable(
                    this,
                    9
                )
            )

            14 -> (this.target as FamilyViewModel).errorData.postValue(true)
            else -> (this.target as ResultCallback).onSuccess()
        }

    }


     companion object {
        /**
         * Reads three untyped payloads from the holder. payloadA must be a non-null Map or the
         * cast throws, while payloadB and payloadC may be null.
         */
        @JvmStatic
        fun openFlutterPage(holder: TaggedHolder){
            val unique_id = holder.payloadB as String?
            val path = holder.payloadC as String?
            val urlParmas = holder.payloadA as Map<*, *>

            //如果urlParams不是HashMap，则转为HashMap
            val param: HashMap<*, *> = if (urlParmas is HashMap<*, *>) {
                urlParmas
            } else {
                // Any other Map is copied into a HashMap, which is Serializable and so can be
                // passed as an Intent extra.
                HashMap<Any?, Any?>(urlParmas)
            }

            val listenerPromtDialog = FenrofenApplication.instance
            val activity: Activity? = listenerPromtDialog.currentActivity
            // The page reuses the named cached engine and keeps it after this activity closes. A
            // null unique id is replaced by a random UUID joined to the path with an underscore,
            // for example "<uuid>_/home".
            val intent = Intent(activity, FlutterBoostActivity::class.java)
                .putExtra("cached_engine_id","flutter_boost_default_engine")
                .putExtra("destroy_engine_with_activity",false)
                .putExtra("background_mode","transparent")
                .putExtra("url",path)
                .putExtra("url_param",param)
                .putExtra("unique_id",unique_id ?: "${UUID.randomUUID()}_$path")
            // The !! throws NullPointerException when the application has no current activity.
            listenerPromtDialog.currentActivity!!.startActivity(intent)
        }

    }
}
