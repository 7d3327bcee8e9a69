package app.dispatch7

import app.text2.MiscUtils
import dart.executor.FlutterMessenger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.TextView
import com.velrizo.smarteye.R
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.CustomerStatusBean
import com.fenrofen.sdk.bean.FenrofenDevice
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.TopicCanBean
import com.fenrofen.sdk.bean.Traffic4gInfo
import com.dormelin.weeye.service.PreviewService
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlan2Activity
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponSelectDeviceActivity
import com.dormelin.weeye.view.activity.customer.HelpSelectDeviceActivity
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackListActivity
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackTopicActivity
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity
import com.dormelin.weeye.view.activity.customer.SeeHelpActivity
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanCloseOpenActivity
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity
import java.nio.ByteBuffer
import app.util4.PlaybackTask
import app.util.CommonUtils2
import app.util.ToastLogUploader
import app.callback11.AppConfig2
import app.callback11.DeviceManager
import app.callback11.RequestResponseHandler
import app.callback.device.DeviceCallback
import app.callback.device.ErrorCallback
import app.callback.device.ObjectCallback
import app.callback.device.ResultCallback
import app.callback.device.TrafficCallback
import api.config.ApiConfig
import app.fenrofen.http.StringResponseHandler
import http.HttpRequest2
import app.callback13.StringCallback
import app.dispatch6.ActionDispatcher
import app.dispatch6.CallbackDispatcher2
import app.dispatch6.ChimeRingCallback
import dispatch6.EnableCallback as ActivityTask
import app.customer.CustomerPageHolder
import app.alarm.ui.SelectionCallback
import ai.elvetix.ToggleCallback
import app.cloud.callback.AiSettingUtils
import app.cloud.callback.MultiCallbackHandler
import app.cloud.select.CameraSelectListener
import app.cloud.select.ItemSelectListener
import app.cloud.select.MultiChannelHandler
import app.cloud.callback.CloudViewModel
import app.flutter.FlutterChannelHub
import app.restore.TaggedCallback
import platformview.PlatformView
import platformview.TouchEvent
import platformview.ResizeRequest
import app.device.CameraInfoUtils
import app.device.FileLogger
import app.wifi.WifiInfoRunnable
import wifi.WifiListHolder
import app.util.function.ValueConsumer
import app.coroutines.CoroutineScopeHolder
import viewfactory.ViewFactory
import inflater.ViewInflater
import operation.OperationListener
import app.devicesetup.adapter.CommonHelper

/**
 * One dispatcher implements many callback interfaces; `kind` selects which branch runs and
 * `target` is cast to the type that branch expects, so a mismatched pair fails with
 * ClassCastException at call time, not at construction.
 */
class CallbackDispatcher(var target: Any?, val kind: Int) :
    StringCallback,
    ObjectCallback,
    ValueConsumer,
    ToggleCallback,
    ErrorCallback,
    CameraSelectListener,
    ItemSelectListener,
    TrafficCallback,
    DeviceCallback,
    ResultCallback,
    SelectionCallback,
    OperationListener,
    WifiInfoRunnable,
    ViewFactory {

    /** 单参构造：根据 kind 决定 target 的容器类型。 */
    constructor(kind: Int) : this(
        if (kind == 21) ArrayList<Any?>(20) else HashMap<Any?, Any?>(),
        kind
    ) {
    }

    /**
     * 为 "flutter/sensitivecontent" 通道注册处理器，`kind` 固定为 19。
     */
    constructor(messenger: FlutterMessenger) : this(null, 19) {
        // The channel handler is a separate ActivityTask of kind 29 that wraps this dispatcher.
        val delegate = ActivityTask(this, 29)
        FlutterChannelHub(messenger, "flutter/sensitivecontent", WifiListHolder.holder)
            .setHandler(delegate)
    }

    private fun ignoreError(code: Int, message: String) = Unit

    override fun onError2(code: Int, message: String) {
        when (kind) {
            1 -> Unit
            12 -> {
                val activity = target as ProblemFeedBackTopicActivity
                activity.dismissLoading()
                ToastLogUploader.getInstance().sendToastMessage(0, message)
            }
            13 -> {
                val activity = target as SeeHelpActivity
                activity.dismissLoading()
                ToastLogUploader.getInstance().sendToastMessage(0, message)
            }
            else -> {
                val activity = target as ValviViaPlanCloseOpenActivity
                activity.dismissLoading()
                CommonUtils2.showToast(message, true)
            }
        }
    }

    override fun onName(s: String) {
        val service = PreviewService.instance
        FileLogger.logWarn("PreviewService", "deviceController-预览失败:")
        (target as PreviewService).stopSelf()
    }

    override fun onFailure(code: Int, message: String) {
        when (kind) {
            // Kind 6 always throws here.
            6 -> throw NullPointerException()
            9 -> {
                val vm = target as CloudViewModel
                vm.traffic4gData.setValue(BaseData(null, code, message))
            }
            else -> {
                val activity = target as HelpSelectDeviceActivity
                activity.dismissLoading()
            }
        }
    }

    override fun onData(o: Any?) {
        when (kind) {
            1 -> {
                val bean = o as CustomerStatusBean?
                val holder = target as CustomerPageHolder
                val handler = holder.handler
                val activity = holder.activity
                handler.sendEmptyMessageDelayed(300, 60000L)
                // A null bean or any status other than "online" is treated as offline. The
                // 60-second poll message (what 300) is scheduled in both cases, so status keeps
                // being checked.
                if (bean != null && TextUtils.equals(bean.status, "online")) {
                    holder.online = true
                    activity.isServiceOnline = true
                    activity.adapter.enabled = true
                } else {
                    activity.setTitle2(
                        holder.context.resources.getString(R.string.com_customer_service)
                    )
                    holder.online = false
                    activity.isServiceOnline = false
                    activity.adapter.enabled = false
                }
            }
            12 -> {
                val payload = o as String
                val activity = target as ProblemFeedBackTopicActivity
                activity.dismissLoading()
                activity.finish()
            }
            else -> {
                val response = o as TopicCanBean
                val activity = target as SeeHelpActivity
                activity.dismissLoading()
                // Any status other than "0" opens the existing feedback list; "0" opens a new
                // feedback form. Both paths require deviceTypeId to be non-null.
                if (response.status != "0") {
                    val listIntent = Intent(activity, ProblemFeedBackListActivity::class.java)
                    val extras = Bundle()
                    extras.putString("snNum", activity.deviceSn)
                    extras.putString("KEY_CUS_TP", activity.deviceTp)
                    listIntent.putExtra("KEY_CUS_CLOUDTYPE", 1)
                    if (ApiConfig.isSpecialDeviceType(activity.deviceTypeId!!)) {
                        listIntent.putExtra("is4G", true)
                    }
                    listIntent.putExtras(extras)
                    activity.startActivity(listIntent)
                    return
                }
                val feedbackIntent = Intent(activity, ProblemFeedbackActivity::class.java)
                val extras = Bundle()
                feedbackIntent.putExtra("KEY_CUS_CLOUDTYPE", 1)
                feedbackIntent.putExtra("snNum", activity.deviceSn)
                feedbackIntent.putExtra("KEY_CUS_TP", activity.deviceTp)
                feedbackIntent.putExtra("buildDefault", activity.buildDefault)
                feedbackIntent.putExtra("KEY_CUS_NAME", activity.deviceName)
                if (ApiConfig.isSpecialDeviceType(activity.deviceTypeId!!)) {
                    feedbackIntent.putExtra("is4G", true)
                }
                feedbackIntent.putExtras(extras)
                activity.startActivity(feedbackIntent)
            }
        }
    }

    fun appendPair(s: String, s1: String) {
        // Only valid when this instance was built with kind 21, the one case where the
        // single-argument constructor supplies an ArrayList; any other kind gives a HashMap and
        // this cast throws.
        val list = target as ArrayList<Any?>
        list.add(s)
        // The value is trimmed of every leading and trailing character at or below the space code,
        // which covers control characters as well as blanks; the key is stored untrimmed.
        list.add(s1.trim { it <= ' ' })
    }

    override fun onCameraInfo(payload: CameraInfo) {
        when (kind) {
            7 -> {
                val activity = target as CloudSelectDevice2Activity
                val deviceCount = CloudSelectDevice2Activity.DEFAULT_SERVICE_TYPE
                activity.updateSelectedCount()
                // The confirm control is enabled only while at least one device is checked.
                activity.binding.tipsText.isEnabled =
                    activity.adapterSelectDevice.countChecked() > 0
                activity.viewModel.deviceListLive.setValue(
                    activity.adapterSelectDevice.getCheckedDevices()
                )
                activity.viewModel.bindDeviceNum = activity.viewModel.selectedDeviceList.size
                activity.viewModel.setPayType(activity.viewModel.defaultPayType)
                activity.viewModel.checkPackageState()
                activity.updatePrice(activity.viewModel.getSelectedPackage())
            }
            else -> {
                val activity = target as DiscountsCouponSelectDeviceActivity
                val defaultType = DiscountsCouponSelectDeviceActivity.DEFAULT_VALUE
                activity.updateDeviceCount()
                (activity.binding.btnSubscribe as TextView).isEnabled =
                    activity.adapterSelectDevice.countChecked() > 0
                activity.viewModel.deviceListData.setValue(
                    activity.adapterSelectDevice.getCheckedDevices()
                )
            }
        }
    }

    override fun onToggle(position: Int, enabled: Boolean, disabled: Boolean) {
        val activity = target as AiAnalyzeCategoryCustomActivity
        val items = activity.aiItems
        // When `disabled` is set the list is only refreshed; otherwise the item at `position` is
        // updated and the full enable JSON is saved.
        if (disabled) {
            AiAnalyzeCategoryCustomActivity.notifyChanged(activity)
        } else {
            (items[position] as SettingAiItemBean).setCheck(enabled)
            activity.viewModel.saveSelection(
                AiSettingUtils.buildEnableJson(activity.aiSelectList, items)
            )
        }
    }

    /**
     * Order matters: any existing pair for the key is removed before appending, so the list holds
     * at most one pair per key (case-insensitively) and the new pair always sits at the end.
     */
    fun addEntry(s: String, s1: String) {
        CoroutineScopeHolder.checkName(s)
        CoroutineScopeHolder.checkValue(s1, s)
        removeEntry(s)
        appendPair(s, s1)
    }

    // 列表按 [键, 值] 成对存放，删除所有键（忽略大小写）匹配的项
    fun removeEntry(s: String) {
        val list = target as ArrayList<Any?>
        var index = 0
        while (index < list.size) {
            if (s.equals(list[index] as String?, ignoreCase = true)) {
                // Removing twice at the same index drops the key and then the value that shifted
                // into its place; the list must have even length or the second removal throws
                // IndexOutOfBoundsException.
                list.removeAt(index)
                list.removeAt(index)
                index -= 2
            }
            index += 2
        }
    }

    override fun dispatch(
        delegate: ActionDispatcher,
        result: TaggedCallback
    ) {
        val handler = target as MultiCallbackHandler
        // When the platform view is null, the call is dropped without answering `result`.
        val platformView = handler.target as PlatformView?
        platformView?.let { view ->
            when (val method = delegate.target as String) {
                "create" -> {
                    val args = delegate.payload as Map<*, *>
                    // A missing "hybrid" key counts as false; a present key with a non-Boolean
                    // value fails the cast.
                    val hybrid = args.containsKey("hybrid") && (args["hybrid"] as Boolean)
                    try {
                        // "params" is optional; when absent, null creation parameters are passed
                        // on.
                        val params = if (args.containsKey("params")) {
                            ByteBuffer.wrap(args["params"] as ByteArray)
                        } else {
                            null
                        }
                        // Each creation branch below ends in a throw after its create call, so no
                        // later branch runs and `result` is never answered on these paths; only
                        // IllegalStateException is caught and reported.
                        if (view.isDetached) {
                            val textureCreation = PlaybackTask(
                                args["id"] as Int,
                                args["viewType"] as String,
                                0.0.toDouble(),
                                0.0.toDouble(),
                                0.0.toDouble(),
                                0.0.toDouble(),
                                args["direction"] as Int,
                                0,
                                params
                            )
                            view.createTexture(textureCreation)
                            throw NullPointerException()
                        }
                        if (hybrid) {
                            val hybridCreation = PlaybackTask(
                                args["id"] as Int,
                                args["viewType"] as String,
                                0.0.toDouble(),
                                0.0.toDouble(),
                                0.0.toDouble(),
                                0.0.toDouble(),
                                args["direction"] as Int,
                                3,
                                params
                            )
                            view.createHybridView(hybridCreation)
                            throw NullPointerException()
                        }
                        val hybridFallback = args.containsKey("hybridFallback") &&
                            (args["hybridFallback"] as Boolean)
                        // Creation type 1 is the plain view and 2 the hybrid fallback; the
                        // detached branch uses 0 and the hybrid branch 3.
                        val creationType = if (hybridFallback) 2 else 1
                        val physicalCreation = PlaybackTask(
                            args["id"] as Int,
                            args["viewType"] as String,
                            if (args.containsKey("top")) args["top"] as Double else 0.0.toDouble(),
                            if (args.containsKey("left")) args["left"] as Double else 0.0.toDouble(),
                            args["width"] as Double,
                            args["height"] as Double,
                            args["direction"] as Int,
                            creationType,
                            params
                        )
                        view.createView(physicalCreation)
                        throw NullPointerException()
                    } catch (exception: IllegalStateException) {
                        result.onError(
                            "error",
                            Log.getStackTraceString(exception),
                            null
                        )
                    }
                }
                "dispose" -> {
                    val args = delegate.payload as Map<*, *>
                    try {
                        view.dispose(args["id"] as Int)
                        result.onResult(null)
                    } catch (exception: IllegalStateException) {
                        result.onError(
                            "error",
                            Log.getStackTraceString(exception),
                            null
                        )
                    }
                }
                "resize" -> {
                    val args = delegate.payload as Map<*, *>
                    val request = ResizeRequest(
                        args["id"] as Int,
                        args["width"] as Double,
                        args["height"] as Double
                    )
                    try {
                        // Resize answers through MultiChannelHandler rather than here, so no
                        // onResult follows this call.
                        view.resize(request, MultiChannelHandler(result, 23))
                    } catch (exception: IllegalStateException) {
                        result.onError(
                            "error",
                            Log.getStackTraceString(exception),
                            null
                        )
                    }
                }
                "offset" -> {
                    val args = delegate.payload as Map<*, *>
                    try {
                        view.setOffset(
                            args["id"] as Int,
                            args["top"] as Double,
                            args["left"] as Double
                        )
                        result.onResult(null)
                    } catch (exception: IllegalStateException) {
                        result.onError(
                            "error",
                            Log.getStackTraceString(exception),
                            null
                        )
                    }
                }
                "touch" -> {
                    // Touch arguments arrive as a positional list of at least 16 entries; the two
                    // Double entries become Float and the last Number becomes Long, so list order
                    // must match the TouchEvent constructor.
                    val args = delegate.payload as List<*>
                    val touchEvent = TouchEvent(
                        args[0] as Int,
                        args[1] as Number,
                        args[2] as Number,
                        args[3] as Int,
                        args[4] as Int,
                        args[5],
                        args[6],
                        args[7] as Int,
                        args[8] as Int,
                        (args[9] as Double).toFloat(),
                        (args[10] as Double).toFloat(),
                        args[11] as Int,
                        args[12] as Int,
                        args[13] as Int,
                        args[14] as Int,
                        (args[15] as Number).toLong()
                    )
                    try {
                        view.touch(touchEvent)
                        result.onResult(null)
                    } catch (exception: IllegalStateException) {
                        result.onError(
                            "error",
                            Log.getStackTraceString(exception),
                            null
                        )
                    }
                }
                "setDirection" -> {
                    val args = delegate.payload as Map<*, *>
                    try {
                        view.setDirection(args["id"] as Int, args["direction"] as Int)
                        result.onResult(null)
                    } catch (exception: IllegalStateException) {
                        result.onError(
                            "error",
                            Log.getStackTraceString(exception),
                            null
                        )
                    }
                }
                "clearFocus" -> {
                    val args = delegate.payload as Int
                    try {
                        view.clearFocus(args)
                        result.onResult(null)
                    } catch (exception: IllegalStateException) {
                        result.onError(
                            "error",
                            Log.getStackTraceString(exception),
                            null
                        )
                    }
                }
                "synchronizeToNativeViewHierarchy" -> {
                    val args = delegate.payload as Boolean
                    try {
                        view.synchronize(args)
                        result.onResult(null)
                    } catch (exception: IllegalStateException) {
                        result.onError(
                            "error",
                            Log.getStackTraceString(exception),
                            null
                        )
                    }
                }
                else -> result.onDone()
            }
        }
    }

    override fun onSelected(item: Int, id: Number, name: String) {
        val activity = (target as DeviceSettingShareActivity).mSharePresenter
        // The cast assumes the id arrives boxed as a Long; any other Number subtype throws
        // ClassCastException.
        val userId = id as Long
        val manager = DeviceManager.getInstance()
        val deviceID = activity.cameraInfo.deviceID
        val callback = CallbackDispatcher2(activity, 2)
        val params = CommonHelper.createParams(5)
        params.put("shareUserID", userId.toString())
        params.put("deviceID", deviceID)
        params.put("shareAccessSign", item.toString())
        params.put("shareCustomerAccess", name)
        val builder = StringBuilder()
        val url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/share/access/sign/update", builder)
        val request = HttpRequest2(url)
        // The path passed for signing must match the one in the URL above, since the signature is
        // built over it.
        request.setParams(CommonHelper.signParams("/v1/app/share/access/sign/update", request, params) as Map<String, String>)
        request.tag = manager
        request.execute(StringResponseHandler(RequestResponseHandler(10, manager, callback)))
    }

    override fun onTraffic(payload: Traffic4gInfo) {
        (target as CloudViewModel).traffic4gData.setValue(BaseData(payload))
    }

    override fun onDevice(payload: FenrofenDevice) {
        val activity = target as HelpSelectDeviceActivity
        activity.dismissLoading()
        activity.deviceList.clear()
        CameraInfoUtils.addAllDevicesTo(activity.deviceList, payload)
        activity.adapter.notifyDataSetChanged()
    }

    override fun accept(o: Any?) {
        val success = o as Boolean
        val request = target as ChimeRingCallback
        // A false result is reported as error 1006 with the generic server error text.
        if (success) {
            request.onSuccess()
        } else {
            request.onFailure(
                1006,
                FenrofenApplication.instance.getString(R.string.toast_server_system_error)
            )
        }
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet?
    ): View? {
        val inflater = target as ViewInflater
        var view: View? = null
        // Each known class prefix is tried in order, and the first one that yields a view wins. A
        // prefix whose class does not exist is skipped. If none produces a view, the default
        // inflater path is used.
        for (prefix in ViewInflater.classPrefixes as Set<String>) {
            try {
                view = inflater.createView(name, prefix, attrs)
                if (view != null) {
                    break
                }
            } catch (ignored: ClassNotFoundException) {
            }
        }
        return view ?: ViewInflater.createDefaultView(inflater, name, attrs)
    }

    override fun onItemClick(position: Int) {
        val activity = target as Hunting4gServicePlan2Activity
        // Positions beyond the package list are ignored instead of throwing.
        if (activity.viewModel.packageList.size > position) {
            activity.viewModel.setSelectedPackage(
                activity.viewModel.packageList[position] as ServicePackageBean
            )
            activity.viewModel.applyPackageSettings(activity.viewModel.selectedPackage)
            activity.updatePackageDescription(activity.viewModel.selectedPackage)
            activity.refreshPayButton()
        }
    }

    override fun onSuccess() {
        val activity = (target as ValviViaPlanCloseOpenActivity).also { it.dismissLoading() }
        activity.finish()
    }

    override fun onSuccess(address: String) {
        val service = PreviewService.instance
        FileLogger.logWarn("PreviewService", "deviceController-预览成功:")
        val previewService = target as PreviewService
        previewService.deviceController.setMute(!previewService.soundEnabled)
    }
}
