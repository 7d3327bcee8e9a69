/*
 * One object implements four device callback interfaces and chooses its behaviour from the integer
 * type fixed at construction. The loosely typed slots data, array and arrayIndex hold whatever
 * that type needs, such as a listener, a DeviceManager, a view model, an index or a value. For
 * types 0–7, onSuccess writes arrayIndex into the device parameters and then notifies the listener
 * in data, while onError2 forwards errors to it. Type 15 carries an HTTP status line made by
 * parseStatusLine and printed by toString, and type 13 starts a chain of blocks filled by
 * addValueAt. Each branch casts the slots unchecked, so a holder built for one type throws
 * ClassCastException when a method expecting another type's slots is called on it.
 */
package app.callback11

import android.text.TextUtils
import android.widget.ImageView
import androidx.camera.camera2.internal.o00O0O_2
import app.AppSession
import app.EventBus
import app.zaldavo.CallbackRouter as CallbackAdapter
import app.callback11.MultiCallbackAdapter as LogHttpRequest
import app.cache2.EventReporter
import app.callback.device.CompleteCallback
import app.callback.device.ObjectCallback
import app.callback.device.ResultCallback
import app.callback.device.StatusCallback
import app.cloud.devices.CloudPackageViewModel
import app.device.FileLogger
import app.device.SdkUtils
import dispatch6.EnableCallback as ActivityTask
import app.dispatch6.CallbackDispatcher
import app.dispatch6.CallbackDispatcher2
import app.dispatch6.ChannelHolder
import app.dispatch6.DeviceAcceptPresenter
import app.dispatch6.LightDurationCallback
import app.feedback.MaterialPreviewAdapter
import app.decoding.Marker as PathMarkers
import app.fenrofen.http.StringResponseHandler
import http.HttpRequest
import http.HttpRequestBase
import app.model.node.KTypeBase as BaseTypeAdapter
import app.model.node.ElementKind as TypeAdapter
import app.devicesetup.adapter.LogUtil as UserHelper
import sdkcore.ServerConfig
import app.util.CommonUtils3
import app.util.ToastLogUploader
import com.android.billingclient.api.OooO00o_2
import com.velrizo.smarteye.R
import com.google.android.gms.common.internal.OooOo00
import com.jph.takephoto.model.TImage
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.BaseData
import com.dormelin.weeye.view.activity.MainActivity
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity
import com.dormelin.weeye.view.activity.setting.SettingCallback
import com.dormelin.weeye.view.activity.setting.SettingCallbackDispatcher2
import com.dormelin.weeye.view.activity.setting.SoundSettingCallback
import okhttp3.Protocol
import java.io.File
import java.net.ProtocolException

/**
 * 统一回调分发器，通过 type 区分不同的回调类型
 */
class HttpResponseHolder : ResultCallback, CompleteCallback, StatusCallback, ObjectCallback {

    /**
     * Selects the branch in every dispatching method; set once by each constructor.
     */
    @JvmField
    val type: Int

    /**
     * Usually the listener or view model to notify; for type 15 the Protocol, for type 13 the head
     * block of the chain.
     */
    @JvmField
    var data: Any? = null

    /**
     * Holds a DeviceManager, presenter, activity, adapter, message string, IntArray or the current
     * block, depending on type.
     */
    @JvmField
    var array: Any? = null

    /**
     * The value written to device parameters, a page number, a picture or item index, a status
     * code or the next free block slot.
     */
    @JvmField
    var arrayIndex = 0

    constructor(type: Int) {
        this.type = type
    }

    /**
     * Parameters map crosswise: arg1 goes to array, arg2 to arrayIndex and arg3 to data.
     */
    constructor(arg1: Any?, arg2: Int, arg3: Any?, type: Int) {
        this.type = type
        this.array = arg1
        this.arrayIndex = arg2
        this.data = arg3
    }

    /**
     * The reason phrase is kept in array, which is where toString reads it back.
     */
    constructor(protocol: Protocol, code: Int, message: String) {
        this.type = 15
        this.data = protocol
        this.arrayIndex = code
        this.array = message
    }

    /**
     * data keeps the head block while array advances as blocks fill, so data always points at the
     * start of the chain.
     */
    constructor() {
        this.type = 13
        val parts = arrayOfNulls<Any>(5)
        this.array = parts
        this.data = parts
    }

    /**
     * arrayIndex is a flag that onSuccess tests for 0 and 1; the message in array is passed to
     * EventReporter.
     */
    constructor(arg1: Int, arg2: CloudPackageViewModel, message: String) {
        this.type = 10
        this.arrayIndex = arg1
        this.data = arg2
        this.array = message
    }

    private fun logError(code: Int, message: String) {
    }

    override fun onCode2(code: Int) {
    }

    /**
     * Types 0–7 forward to the listener in data, type 11 does nothing, and any other type shows
     * the message through ToastLogUploader.
     */
    override fun onError2(code: Int, message: String) {
        when (type) {
            0 -> (data as SettingCallbackDispatcher2).onError2(code, message)
            1 -> (data as SoundSettingCallback).onError2(code, message)
            2 -> (data as CallbackDispatcher2).onError2(code, message)
            3 -> (data as LightDurationCallback).onError2(code, message)
            4 -> (data as SettingCallback).onFailure(code, message)
            5 -> (data as ActivityTask).reportError(code, message)
            6 -> (data as ChannelHolder).reportError(code, message)
            7 -> (data as CallbackDispatcher).onError2(code, message)
            11 -> { }
            else -> ToastLogUploader.getInstance().sendToastMessage(0, message)
        }
    }

    /**
     * Only type 8 is handled specially; every other type is treated as a cloud package holder and
     * casts data to CloudPackageViewModel.
     */
    override fun onFailure(code: Int, message: String) {
        when (type) {
            8 -> {
                FileLogger.logWarn("DeviceAcceptPresenter", "\u8bf7\u6c42\u5904\u7406\u5931\u8d25...")
                // Loading is dismissed on the hosting BaseActivity before the failure toast is
                // shown.
                val fragment = (array as DeviceAcceptPresenter).fragment
                (fragment.activity as BaseActivity).dismissLoading()
                fragment.showToast(fragment.getString(R.string.toast_fail))
                val params = HashMap<String, String?>()
                params["msgid"] = data as String?
                params["accept"] = "$arrayIndex"
                params["type"] = "mypage"
                params["resultcode"] = "$code"
                OooO00o_2.OooO00o()
            }
            else -> {
                // Posting BaseData(false, code, message) lets observers of payTypeData see the
                // failure; the failing code is also reported with the message from array.
                val viewModel = data as CloudPackageViewModel
                viewModel.payTypeData.setValue(BaseData(false, code, message))
                EventReporter.reportActivation(code, array as String?, viewModel.deviceId)
            }
        }
    }

    /**
     * Handles one finished picture upload: the string result is appended to the activity's
     * comma-separated uploadedFiles, so after results "a" and "b" it reads "a,b".
     */
    override fun onData(obj: Any?) {
        val message = obj as String
        val file = data as File
        FileLogger.logInfo("feedback-----3", message)
        FileLogger.logWarn("TAG", "--->uploadProblemFeedback: success--OSS$message")
        val pictureIndex = arrayIndex
        val activity = array as ProblemFeedbackActivity
        // An index equal to pendingRequestCode ends the chain and submits; otherwise the upload at
        // pictureIndex + 1 is started, so uploads run one after another.
        if (pictureIndex == activity.pendingRequestCode) {
            if (TextUtils.isEmpty(activity.uploadedFiles)) {
                activity.uploadedFiles = message
            } else {
                activity.uploadedFiles =
                    o00O0O_2.OooO0oO(StringBuilder(), activity.uploadedFiles, ",", message)
            }
            // showTopicSelect decides which submission path runs.
            if (activity.showTopicSelect) {
                activity.submitBuildFeedback()
            } else {
                activity.submitTopic()
            }
        } else {
            if (TextUtils.isEmpty(activity.uploadedFiles)) {
                activity.uploadedFiles = message
            } else {
                activity.uploadedFiles =
                    o00O0O_2.OooO0oO(StringBuilder(), activity.uploadedFiles, ",", message)
            }
            activity.uploadImageAt(pictureIndex + 1)
        }
        // The local file is deleted only when the selected image at this index has a uri and the
        // file still exists.
        if ((activity.selectedImages.get(pictureIndex) as TImage).uri != null && file.exists()) {
            file.delete()
        }
    }

    override fun toString(): String {
        return when (type) {
            14 -> buildPath()
            15 -> {
                val message = array as String?
                val builder = StringBuilder()
                // Every protocol other than HTTP_1_0 prints as HTTP/1.1; an "ICY 200 OK" line is
                // parsed with HTTP_1_0 and so prints as "HTTP/1.0 200 OK".
                val protocol = if (data == Protocol.HTTP_1_0) "HTTP/1.0" else "HTTP/1.1"
                builder.append(protocol)
                builder.append(' ')
                builder.append(arrayIndex)
                // An empty reason phrase still adds a space: parsing "HTTP/1.1 204" and printing
                // gives "HTTP/1.1 204 ".
                if (message != null) {
                    builder.append(' ')
                    builder.append(message)
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * data is an array of path elements, array an IntArray of positions, and arrayIndex the last
     * used slot, included by the loop. With a non-SECOND adapter at position 1 whose nameAt(1) is
     * "items" followed by a SECOND adapter at 3, the result is "$.items[3]".
     */
    fun buildPath(): String {
        return buildString {
            append("$")
            for (i in 0..arrayIndex) {
                val arg = (data as Array<Any?>)[i]
                if (arg is BaseTypeAdapter) {
                    val adapter = arg
                    if (adapter.type == TypeAdapter.SECOND) {
                        val index = (array as IntArray)[i]
                        // -1 marks no index yet, and negative positions for named elements are
                        // likewise skipped.
                        if (index != -1) {
                            append("[").append(index).append("]")
                        }
                    } else {
                        val position = (array as IntArray)[i]
                        if (position >= 0) {
                            append(".").append(adapter.nameAt(position))
                        }
                    }
                } else if (arg !== PathMarkers.placeholder) {
                    append("['").append(arg).append("']")
                }
            }
        }
    }

    /** 每块存 4 个值，块满时第 5 格链接到新块 */
    fun addValueAt(value: Any?) {
        // Each block stores four values and uses slot 4 as the link. After four values arrayIndex
        // is 4; the fifth makes a new block, links it at slot 4, stores the value at slot 0 and
        // sets arrayIndex to 1.
        var currentIndex = arrayIndex
        if (currentIndex == 4) {
            val next = arrayOfNulls<Any>(5)
            (array as Array<Any?>)[4] = next
            array = next
            currentIndex = 0
        }
        (array as Array<Any?>)[currentIndex] = value
        arrayIndex = currentIndex + 1
    }

    /** 请求门铃语音留言列表 */
    fun requestVoiceMsgList() {
        // arrayIndex is used as the page number, giving the path
        // /doorbell/voice/msg/list/<deviceID>/<page> on the configured base URL.
        val deviceManager = DeviceManager.getInstance()
        val deviceID = DeviceManager.getInstance().cameraInfo.deviceID
        val page = arrayIndex
        val callback = CallbackAdapter(this, 6)
        val manager = UserRequestManager.getInstance()
        val baseUrl = ServerConfig.baseUrl
        val path = "/doorbell/voice/msg/list/$deviceID/$page"
        val url = baseUrl + path
        val request: HttpRequestBase = HttpRequest(url)
        val params = HashMap<String, String>()
        val userInfo = UserHelper.getUserInfo()
        // User token and identity fields are added only when checkFlag reports true.
        if (UserHelper.checkFlag()) {
            params["phoneCode"] = UserHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode")
        }
        UserHelper.putTimestampAndId(
            UserHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application as FenrofenApplication,
            params,
            "lngType",
            "t"
        )
        OooOo00.OooOOoo(params, "sourceApp", AppConfig2.deviceType, params, "\u8bf7\u6c42\u53c2\u6570:")
        // The body is encrypted using the current user's token from UserRequestManager.
        request.setBody(SdkUtils.buildEncryptedParams(params, manager.getUserInfo().getUserToken()) as Map<String, *>)
        // A retry count of 0 sends the request once.
        request.retryCount = 0
        request.deviceManager = deviceManager
        // Starting the request with the handler chain routes the string response through the
        // wrapped CallbackRouter, built with this holder and 6.
        request.initWithCallback(StringResponseHandler(LogHttpRequest(manager, callback)))
    }

    /**
     * Replaces the adapter item at arrayIndex with the new string and loads it into the ImageView
     * held in data.
     */
    override fun onMessage(message: String) {
        val adapter = array as MaterialPreviewAdapter
        adapter.items.set(arrayIndex, message)
        CommonUtils3.loadImageIfAlive(adapter.context, message, data as ImageView)
    }

    /**
     * For types 0–7 the cached device parameter is updated before the listener runs, so the
     * listener sees the new value; if deviceParams is null, the update is skipped but the listener
     * is still notified.
     */
    override fun onSuccess() {
        when (type) {
            0 -> {
                (array as DeviceManager).deviceParams?.setAntiflicker(arrayIndex)
                (data as SettingCallbackDispatcher2).onSuccess()
            }
            1 -> {
                (array as DeviceManager).deviceParams?.setRec_audio_en(arrayIndex)
                (data as SoundSettingCallback).onSuccess()
            }
            2 -> {
                (array as DeviceManager).deviceParams?.setWirelessChimeVolume(arrayIndex)
                (data as CallbackDispatcher2).onSuccess()
            }
            3 -> {
                (array as DeviceManager).deviceParams?.flightParams?.setPirDuration(arrayIndex)
                (data as LightDurationCallback).onSuccess()
            }
            4 -> {
                (array as DeviceManager).deviceParams?.flightParams?.setManualLightingDuration(arrayIndex)
                (data as SettingCallback).onSuccess()
            }
            5 -> {
                (array as DeviceManager).deviceParams?.setSoundLightEnable(arrayIndex)
                (data as ActivityTask).onSuccess()
            }
            6 -> {
                (array as DeviceManager).deviceParams?.setSoundLightType(arrayIndex)
                (data as ChannelHolder).onSuccess()
            }
            7 -> {
                (array as DeviceManager).deviceParams?.setSdRecordEnable(arrayIndex)
                (data as CallbackDispatcher).onSuccess()
            }
            8 -> {
                FileLogger.logWarn("DeviceAcceptPresenter", "\u8bf7\u6c42\u5904\u7406\u6210\u529f...")
                val fragment = (array as DeviceAcceptPresenter).fragment
                (fragment.activity as BaseActivity).dismissLoading()
                // Reloads the request list so the handled request reflects its new state.
                fragment.presenter.loadRequests()
                val accept = arrayIndex
                // Only an accepted request (1) with a live MainActivity triggers notifyResult
                // through the default EventBus.
                if (accept == 1 && MainActivity.instance != null) {
                    UserHelper.notifyResult(true, EventBus.getDefault())
                }
                val params = HashMap<String, String?>()
                params["msgid"] = data as String?
                params["accept"] = "$accept"
                params["type"] = "mypage"
                params["resultcode"] = "1001"
                OooO00o_2.OooO00o()
            }
            else -> {
                val viewModel = data as CloudPackageViewModel
                val value = arrayIndex
                // With flag 0, every cached device whose ID matches the selected camera gets
                // cloudStatus 3.
                if (value == 0 && viewModel.getSelectedCamera() != null) {
                    for (camera in AppSession.getInstance().cacheDeviceList) {
                        val sid = camera.deviceID
                        val selected = viewModel.getSelectedCamera()
                        if (sid == selected?.deviceID) {
                            camera.cloudStatus = 3
                        }
                    }
                }
                viewModel.payTypeData.setValue(BaseData(true))
                EventReporter.reportActivation(1001, array as String?, viewModel.deviceId)
                // With flag 1, subscription is enabled only if evt2 is above 0 (null counts as 0)
                // and cloudStatus is not 3.
                if (value == 1) {
                    val cameraCloudStatus = viewModel.getSelectedCamera()?.evt2 ?: 0
                    if (cameraCloudStatus > 0) {
                        val isNotForceSubscribe = viewModel.getSelectedCamera()?.cloudStatus != 3
                        if (isNotForceSubscribe) {
                            viewModel.setDeviceSubscribe(true)
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun parseStatusLine(statusLine: String): HttpResponseHolder {
            var protocol = Protocol.HTTP_1_0
            val codeStart: Int
            // For "HTTP/1.x" the code starts at index 9, so index 8 must be a space.
            if (statusLine.startsWith("HTTP/1.")) {
                codeStart = 9
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // The minor version digit maps '0' to HTTP_1_0 and '1' to HTTP_1_1; any other
                // character is rejected.
                val minor = statusLine[7].code - 48
                if (minor != 0) {
                    if (minor != 1) {
                        throw ProtocolException("Unexpected status line: $statusLine")
                    }
                    protocol = Protocol.HTTP_1_1
                }
            } else {
                // An "ICY " line keeps HTTP_1_0 and has its code starting at index 4.
                if (!statusLine.startsWith("ICY ")) {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                codeStart = 4
            }
            // The status code is exactly three characters, and the line must contain all of them.
            val codeEnd = codeStart + 3
            if (statusLine.length < codeEnd) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val statusCode = try {
                statusLine.substring(codeStart, codeEnd).toInt()
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // Text after the code must begin with a space. For "HTTP/1.1 404 Not Found" the code
            // is 404 and the reason is "Not Found"; "HTTP/1.1 200" ends at codeEnd and gives an
            // empty reason.
            val reasonPhrase = if (statusLine.length > codeEnd) {
                if (statusLine[codeEnd] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                statusLine.substring(codeStart + 4)
            } else {
                ""
            }
            return HttpResponseHolder(protocol, statusCode, reasonPhrase)
        }
    }
}
