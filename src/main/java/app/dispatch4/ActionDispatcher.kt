/*
 * Routes results from many callback interfaces to screens, presenters and streams, letting the
 * integer type given at construction pick the behaviour of each callback. The untyped slots first
 * and second hold the target object and its data, and every branch casts them to the classes that
 * branch expects. Most branches end by posting a Handler message code, setting a LiveData value,
 * emitting on an Rx emitter or invoking a stored callback. Both slots must already hold those
 * classes when a callback fires, or the cast throws ClassCastException. The class also runs OSS
 * uploads and downloads and flushes pending Google Play services results.
 */
package app.dispatch4

import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import androidx.camera.core.impl.o000OOo0_2
import app.EventBus
import app.api.core.StatusException
import io.reactivex.ObservableEmitter
import app.zaldavo.DeviceInfoHolder as PairVideoPlayPresenter
import androidx.viewbinding.ViewBinding
import app.callback.device.CompleteCallback
import app.callback.device.ResultCallback
import app.callback.device.StatusCallback
import app.callback.device.StringListCallback
import app.callback10.ResultListener
import com.fenrofen.sdk.FenrofenDeviceController as DeviceController
import app.callback11.DeviceManager
import app.callback13.StringCallback
import app.callback13.SuccessCallback
import app.device.FileLogger
import app.devicesetup.adapter.CommonHelper as DeviceListRefresher
import app.dispatch6.CallbackAdapter2
import app.dispatch6.DayNightModeSettings
import app.dispatch6.ShareSettingPresenter
import app.encoding.StringFormatter
import app.json.SafeJsonObject
import com.fenrofen.sdk.scene.bean.SceneBean as CommandRequest
import app.nvr.settings.NvrController as WatchPositionViewModel
import app.pay.wechat.ServerHelperManager
import app.settings3.PermissionRequest
import app.playback.CloudPlaybackController
import app.playback.PlaybackController2
import app.playback.DeviceController2 as PlaybackController3
import app.playback.DeviceController as PlaybackDeviceController
import app.playback.PlaybackPresenter
import app.playback.StreamStartTask
import app.playback.VideoDayResult
import renrera.ListWrapper as TimerUpdateEvent
import io.reactivex.ObservableOnSubscribe
import com.google.android.gms.tasks.TaskCompletionSource
import app.util.ConnectListener
import app.util.DeviceResultCallback
import app.util.OssDownloadTask2
import app.util.OssUtils
import app.util.SettingsStore
import app.util.StorageManager
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.android.billingclient.api.OooO00o_2
import com.velrizo.smarteye.R
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.device.hunting.view.HuntSleepTimeAddActivity
import com.fenrofen.device.hunting.view.InncidentRecordActivity
import com.fenrofen.device.receptacle.ui.BrideRelFragment
import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import java.util.Date
import java.util.LinkedList
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONException

class ActionDispatcher : ConnectListener, ObservableOnSubscribe<Any>, OSSCompletedCallback<GetObjectRequest, GetObjectResult>, ResultCallback,
CompleteCallback, ResultListener, ViewBinding, app.callback14.ResultCallback, SuccessCallback, StringCallback, StringListCallback {

    /**
     * Chosen once at construction; every overridden callback branches on it, and a type that a
     * callback does not list falls to that callback's else branch or does nothing.
     */
    val type: Int

    /**
     * Untyped slot whose meaning depends on type, for example a Message for types 22, 24, 25 and
     * 26, a Date for type 23, a VideoDayResult for type 27, or the OSS object name for downloads.
     */
    var first: Any? = null

    /**
     * Untyped slot, usually the object the callback reports to (a presenter, activity, controller,
     * emitter or StatusCallback); mutable, so a caller may replace it before the callback fires.
     */
    var second: Any? = null

    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * The parameters come in the order second, then first, so the same two arguments end up in the
     * opposite slots from the three-argument constructor; the flag z is ignored.
     */
    constructor(type: Int, second: Any?, first: Any?, z: Boolean) {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * Leaves both slots null, so only callbacks that never read first or second are usable until
     * they are assigned.
     */
    constructor(type: Int, z: Boolean) {
        this.type = type
    }

    constructor(type: Int) {
        this.type = type
        // Type 7 gets two counters and type 9 a map plus a queue; all other types get two
        // synchronized weak-key maps, which is the layout flushPendingResults reads.
        when (type) {
            7 -> {
                this.first = AtomicInteger()
                this.second = AtomicInteger()
            }
            9 -> {
                this.first = HashMap<Any?, Any?>()
                this.second = LinkedList<Any?>()
            }
            else -> {
                this.first = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                this.second = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
        }
    }

    /**
     * Delivers a transcode result: with no callback on the StreamStartTask the string goes to the
     * target's handler as message 4100, otherwise the task's own callback receives it directly.
     */
    fun onSuccess3(p0: String?) {
        val task = this.second as StreamStartTask
        val resultCallback = task.callback
        if (resultCallback == null) {
            val msg = Message.obtain()
            msg.what = 4100
            msg.obj = p0
            // Type 20 is CloudPlaybackPresenter2's playlist transcode, type 21 CloudPlaybackController's.
            val handler = if (type == 20) (task.target as app.playback.CloudPlaybackPresenter2).handler else (task.target as CloudPlaybackController).handler
            handler.sendMessage(msg)
            return
        }
        resultCallback.onSuccess(p0)
    }

    /**
     * Each branch sends its screen's error code (1008, 2001 or 2004) only when the handler exists
     * and the activity is not finishing or destroyed, so a late result never reaches a closed
     * screen.
     */
    override fun onError2(p0: Int, p1: String?) {
        when(type){
            13->{
                this.second.run {
                    val wp = this as o000OOo0_2
                    if((wp.OooO0oO as Handler?) != null){
                        // OooO0o is cast to HuntSleepTimeAddActivity only to check whether it is
                        // finishing; the message itself goes to the Handler in OooO0oO.
                        if(!(wp.OooO0o as HuntSleepTimeAddActivity).isFinishingOrDestroyed()){
                            (wp.OooO0oO as Handler).sendEmptyMessage(1008)
                        }
                    }
                }
            }

            14->{
                this.second.run {
                    val wp = this as InncidentRecordActivity
                    if(wp.handler != null){
                        if(!wp.isFinishingOrDestroyed()){
                            wp.handler.sendEmptyMessage(2001)
                        }
                    }
                }
            }
            else -> {
                // Any type other than 13 and 14 is treated as the day/night mode settings screen.
                val record = this.second as DayNightModeSettings
                if(record.handler != null){
                    if(!record.activity.isFinishingOrDestroyed()){
                        record.handler.sendEmptyMessage(2004)
                    }
                }
            }
        }
    }

    /**
     * Type 23 only refreshes the date. (The other types' PlaybackController2 refresh, which no
     * file builds, is in the second copy under src/main/java-extra.)
     */
    override fun onName(p0: String?) {
        if (type == 23){
            val playbackController3 = this.second as PlaybackController3
            val date = this.first as Date
            // refreshDate is called through the class with the controller passed in explicitly;
            // unlike type 23 in onSuccess, alreadyPlayback is left unchanged here.
            PlaybackController3.refreshDate(playbackController3, date)
        }
    }

    /**
     * Failure counterpart of onSuccess(): type 15 reports a failed rename, type 16 closes the
     * loading state and shows the message, type 27 emits a failed day query, and every other type
     * reports a failed share cancel.
     */
    override fun onFailure(p0: Int, p1: String?) {
        when (type) {
            15 -> {
                val wp = this.first as WatchPositionViewModel
                wp.renameLive.setValue(false)
            }
            16 -> {
                val time = this.second as BrideRelFragment
                time.dismissLoading()
                time.showToast(p1)
            }
            27->{
                val callback = this.second as ObservableEmitter<Any>
                val day = this.first as VideoDayResult
                day.success = false
                day.code = p0
                // Only onNext is sent, so the emitter is not completed here; the subscriber sees
                // one VideoDayResult with success false and the failure code.
                callback.onNext(day)
            }
            else->{
                // Logs a warning, tells the activity the delete failed, then calls
                // OooO00o_2.OooO00o(); the account/resultcode map is filled but not passed to that
                // call.
                this.second.run {
                    val sp = this as ShareSettingPresenter
                    FileLogger.logWarn(sp.tag2, "取消分享失败...")
                    sp.activity.onDeleteFailed()
                    val map = HashMap<String, String>()
                    map["account"] = first as String
                    map["resultcode"] = p0.toString()
                    OooO00o_2.OooO00o()
                }
            }
        }
    }

    /**
     * Ignores both error strings and forwards the stored CommandRequest to the CallbackAdapter2 in
     * first, which is the same action that onSuccess() takes for type 17.
     */
    override fun onError7(p0: String, p1: String) {
        this.first.run {
            val callbackAdapter2 = this as CallbackAdapter2
            callbackAdapter2.onData(this@ActionDispatcher.second as CommandRequest)
        }
    }

    /**
     * Takes the Context from OoooOOO to read the hotspot alert string, then passes it with the
     * PermissionRequest held in first to Ooooo0o.
     */
    fun onFailure3() {
        this.second.run {
            val oo = this as com.google.firebase.messaging.o00Ooo_2
            oo.Ooooo0o((oo.OoooOOO as Context).getString(R.string.com_hostpot_alert), first as PermissionRequest?)
        }
    }

    /**
     * Type 10 is the Wi-Fi connect listener (hotspot alert); every other type is the transcode
     * callback of type 21.
     */
    override fun onFailure() {
        when (type) {
            10 -> onFailure3()
            else -> onFailure2()
        }
    }

    /**
     * Failure twin of onSuccess3: with no task callback it posts message 4101 to the target's
     * handler, carrying the string in first, otherwise it calls the callback's onFailure.
     */
    fun onFailure2() {
        val task = this.second as StreamStartTask
        val resultCallback = task.callback
        if (null == resultCallback) {
            val msg = Message.obtain()
            msg.what = 4101
            msg.obj = this.first as String?
            val handler = if (type == 20) (task.target as app.playback.CloudPlaybackPresenter2).handler else (task.target as CloudPlaybackController).handler
            handler.sendMessage(msg)
            return
        }
        resultCallback.onFailure()
    }

    /**
     * Marks the VideoDayResult in first as successful, stores s in its errorMessage field and the
     * day list in days, and emits it once without completing the stream.
     */
    override fun onStringList(s: String, list: ArrayList<*>?) {
        FileLogger.logWarn("getCloudHaveShortVideoDaysInMonth", s + list)
        val day = this.first as VideoDayResult
        day.success = true
        day.errorMessage = s
        day.days = list
        (this.second as ObservableEmitter<Any>).onNext(day)
    }

    /**
     * Every type falls to Any.toString, so the when has no effect on the result.
     */
    override fun toString(): String {
        when(type){
            else -> return super.toString()
        }
    }

    /**
     * Fails pending results and tasks with the given status; with z true every entry is failed,
     * and with z false only entries whose Boolean value is true. Example: z false and entries {A:
     * true, B: false} fails only A.
     */
    fun flushPendingResults(z: Boolean, status: Status) {
        // Both maps are copied while holding their own monitor, which is the lock
        // Collections.synchronizedMap uses, so entries added or removed during the loops do not
        // disturb the iteration.
        val BasePendingResultsCopy: Map<*, *> = synchronized(this.first as Map<*,*>) {HashMap(this.first as Map<*,*>)}
        val mCallbacksCopy: Map<*, *> = synchronized(this.second as Map<*, *>) {HashMap(this.second as Map<*, *>)}

        for (entry in BasePendingResultsCopy.entries) {
            if (!z && !(entry.value as Boolean)) continue
            (entry.key as BasePendingResult<*>).forceFailureUnlessReady(status)
        }

        for (entry in mCallbacksCopy.entries) {
            if (!z && !(entry.value as Boolean)) continue
            (entry.key as TaskCompletionSource<Any?>).trySetException(StatusException(status))
        }
    }

    /**
     * Uploads the byte payload of the DeviceResultCallback to OSS using STS credentials parsed
     * from the JSON string in first; when there is no payload the emitter gets an error instead of
     * an upload.
     */
    override fun subscribe(callback: ObservableEmitter<Any>) {
        val deviceResultCallback = this.second as DeviceResultCallback
        val value = deviceResultCallback.payload as ByteArray?
        var AccessKeyId = ""
        var AccessKeySecret = ""
        var SecurityToken = ""
        var endpoint = ""
        var bucketName = ""
        if (value != null) {
            try {
                // The credentials, endpoint and bucket come from the "result" object; if parsing
                // throws, the error is only printed and the upload still goes ahead with the
                // values read so far.
                val result = SafeJsonObject(first as String?, 0).getObject("result")
                AccessKeyId = result.optString("ak")
                AccessKeySecret = result.optString("sk")
                SecurityToken = result.optString("token")
                endpoint = result.optString("endpoint")
                bucketName = result.optString("bucket")
            } catch (e: JSONException) {
                System.err.println(e.message)
            }
            val str = AccessKeyId
            val str2 = AccessKeySecret
            val str3 = SecurityToken
            val sTSGetter = OSSStsTokenCredentialProvider(str, str2, str3)
            val clientConfiguration = ClientConfiguration()
            // Timeouts are in milliseconds, so connecting and reading each give up after 15
            // seconds; at most 5 requests run at once and a failed request is retried up to 2
            // times.
            clientConfiguration.connectionTimeout = 15000
            clientConfiguration.socketTimeout = 15000
            clientConfiguration.maxConcurrentRequest = 5
            clientConfiguration.maxErrorRetry = 2
            val oSSClient = OSSClient(deviceResultCallback.source as BaseActivity?, endpoint, sTSGetter, clientConfiguration)
            // The object key is taken from the callback's extra field and the body is the payload
            // bytes.
            val putObjectRequest = PutObjectRequest(bucketName, deviceResultCallback.extra as String?, value)
            // Progress is reported through a SettingsStore built on this dispatcher, while
            // completion goes through a separate SettingsStore built on the emitter, so the
            // emitter learns the upload result.
            putObjectRequest.progressCallback = SettingsStore(this) as OSSProgressCallback<PutObjectRequest>
            oSSClient.asyncPutObject(putObjectRequest, SettingsStore(callback) as OSSCompletedCallback<PutObjectRequest, PutObjectResult>)
            return
        }
        StringFormatter.reportError("byte is not exist", callback)
    }

    /**
     * ViewBinding root: the LinearLayout kept in first.
     */
    override fun getRoot(): View {
        return this.first as LinearLayout
    }

    /**
     * Download failure: both the client and the service exception are wrapped with code 21 and
     * posted to OssUtils.mainHandler, so the StatusCallback in second is called from that handler.
     */
    override fun onFailure(p0: GetObjectRequest?, p1: ClientException?, p2: ServiceException?) {
        val mainHandler = OssUtils.mainHandler
        val statusCallback = this.second as StatusCallback
        mainHandler.post(ServerHelperManager(p1, statusCallback, p2, 21))
    }

    override fun onSuccess() {
        when (type) {
            13 -> {
                this.second.run {
                    val wp = this as o000OOo0_2
                    if ((wp.OooO0oO as Handler?) != null && !(wp.OooO0o as HuntSleepTimeAddActivity).isFinishingOrDestroyed()) {
                        val msg = Message.obtain()
                        msg.what = 1007
                        msg.obj = first as String?
                        (wp.OooO0oO as Handler).sendMessage(msg)
                    }
                }
            }
            14 -> {
                this.second.run {
                    val wp = this as InncidentRecordActivity
                    if (wp.handler != null && !wp.isFinishingOrDestroyed()) {
                        wp.settingItemInfo = first as SettingItemInfo?
                        wp.handler.sendEmptyMessage(2000)
                    }
                }
            }
            15 -> {
                // Renames the current camera, reports the rename to the screen (renameLive), and
                // then refreshes the device list.
                DeviceManager.getInstance().cameraInfo.setDeviceName(this.second as String?)
                (this.first as WatchPositionViewModel).renameLive.setValue(true)
                DeviceListRefresher.notifyResult(true, EventBus.getDefault())
            }
            16 -> {
                val time = this.second as BrideRelFragment
                time.dismissLoading()
                EventBus.getDefault().post(TimerUpdateEvent(this.first as List<*>?))
                time.finish()
            }
            17 -> {
                (this.first as CallbackAdapter2).onData(this.second as CommandRequest)
            }
            28 -> {
                val record = this.second as DayNightModeSettings
                if (record.handler != null && !record.activity.isFinishingOrDestroyed()) {
                    record.currentModeItem = this.first as SettingItemInfo?
                    record.handler.sendEmptyMessage(2003)
                }
            }
            else -> {
                this.second.run {
                    val sp = this as ShareSettingPresenter
                    FileLogger.logWarn(sp.tag2, "取消分享成功...")
                    sp.activity.onDeleteSuccess()
                    val map = HashMap<String, String>()
                    map["account"] = first as String
                    map["resultcode"] = "1001"
                    OooO00o_2.OooO00o()
                }
            }
        }
    }

    /**
     * Saves a finished OSS download into the documents directory, creating the directory first
     * when needed, then posts the saved file's path to the StatusCallback in second.
     */
    override fun onSuccess(p0: GetObjectRequest?, p1: GetObjectResult?) {
        //objectName 下载的文件名
        val mContext: Context = FenrofenApplication.instance.applicationContext
        val objectContent = p1!!.objectContent
        val objectName = first as String
        val fileName = StorageManager.getDocumentsDir()
        val fileDir = File(fileName)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        //以uuid前十位_+原文件名作为本地文件名
        val segments = objectName.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() // 根据OSS路径来截取文件名
        // The ten-character UUID prefix keeps repeated downloads of the same object apart; a
        // random UUID starting "1b4e28ba-2c" gives "1b4e28ba-2_clip.mp4".
        val myFile = File(fileDir, UUID.randomUUID().toString().substring(0, 10) + "_" + segments[segments.size - 1])
        // Both streams are closed on every path; a read or write error is reported to the callback
        // as a failure instead of posting the path.
        try {
            objectContent.use {
                FileOutputStream(myFile).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var n: Int
                    // Copies in 1024-byte chunks until read returns -1 at end of stream, writing
                    // only the n bytes actually read each time.
                    while (objectContent.read(buffer).also { n = it } != -1) {
                        outputStream.write(buffer, 0, n)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            OssUtils.mainHandler.post(ServerHelperManager(ClientException(e), this.second as StatusCallback, null, 21))
            return
        }
        val path = myFile.path
        val mainHandler = OssUtils.mainHandler
        val oo = this.second as StatusCallback
        mainHandler.post(OssDownloadTask2(oo,path))
    }

    /**
     * Type 22 reconnects for the presenter's requestYear (connectForRecords), type 25 seeks to the
     * controller's current hour; both take arg1 and arg2 of the Message in first.
     */
    override fun onSuccess(p0: String?) {
        when(type){
            // Types 20 and 21 share the transcode path; onSuccess3 uses type only to choose which
            // target class owns the handler.
            21 -> onSuccess3(p0)
            20 -> onSuccess3(p0)

            // Type 10 passes the result straight to the PermissionRequest held in first.
            10->{
                this.first.run {
                    val px = this as PermissionRequest
                    px.onSuccess(p0)
                }
            }

            22->{
                this.second.run {
                    val pe = this as PlaybackPresenter
                    val seekHour = pe.requestYear
                    val msg = this@ActionDispatcher.first as Message
                    pe.connectForRecords(seekHour,msg.arg1,msg.arg2)
                }
            }

            // Unlike onName, alreadyPlayback is cleared before refreshing the date, so the
            // controller treats the next playback as not yet started.
            23->{
                this.second.run {
                    val playbackController3 = this as PlaybackController3
                    playbackController3.alreadyPlayback = false
                    val date = first as Date
                    PlaybackController3.refreshDate(playbackController3, date)
                }
            }

            26 -> {
                // The hunting SD playback's password was entered (SettingMessageHandler 4352 with a
                // DeviceController2): reconnect on the channel of the 4352 message.
                val controller = this.second as PlaybackController3
                controller.connectDeviceNoCallback((controller.view as app.zaldavo.PlaybackManager).cameraInfo,
                    System.currentTimeMillis(), (first as Message).arg1)
            }

            // Restarts the stream for the view's camera at the current time on the channel in the
            // Message's arg1; the final false is passed through unchanged.
            24->{
                this.second.run {
                    val de = this as PlaybackDeviceController
                    de.startStream((de.view as PairVideoPlayPresenter).cameraInfo,System.currentTimeMillis(), (first as Message).arg1, false)
                }
            }

            25->{
                this.second.run {
                    val cx = this as PlaybackController2
                    val seekHour = cx.controlMode.year
                    val msg = this@ActionDispatcher.first as Message
                    cx.retryDayQuery(seekHour,msg.arg1,msg.arg2)
                }
            }

        }
    }
}
