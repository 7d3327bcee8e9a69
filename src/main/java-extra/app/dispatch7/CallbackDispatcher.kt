/*
 * Routes several unrelated callbacks, and `target` is read as a different type on each path, so
 * the caller must pair the object it stores with the method that will run. The secondary
 * constructor registers a handler for the "flutter/sensitivecontent" channel. `dispatch` forwards
 * platform-view method calls to the PlatformView held by a MultiCallbackHandler, and answers each
 * call with a result, with an error carrying the stack trace, or with onDone for unknown methods.
 * `onCreateView` inflates views through a ViewInflater. `onData` (kind 1) tracks customer-service
 * online state and keeps a poll going, and `onCameraInfo` refreshes a coupon device-selection
 * screen.
 */
package app.dispatch7

import dart.executor.FlutterMessenger
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.TextView
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.CustomerStatusBean
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponSelectDeviceActivity
import java.nio.ByteBuffer
import app.util4.PlaybackTask
import app.dispatch6.ActionDispatcher
import dispatch6.EnableCallback as ActivityTask
import app.customer.CustomerPageHolder
import app.cloud.callback.MultiCallbackHandler
import app.cloud.select.MultiChannelHandler
import app.flutter.FlutterChannelHub
import app.restore.TaggedCallback
import platformview.PlatformView
import platformview.TouchEvent
import platformview.ResizeRequest
import app.wifi.WifiInfoRunnable
import wifi.WifiListHolder
import viewfactory.ViewFactory
import inflater.ViewInflater
import operation.OperationListener

/**
 * Second copy (outside the build): CallbackDispatcher's Flutter channel constructor and platform-view
 * handler, its view-inflation factory (ViewPump's inflater), and kind 1 (the customer status poll) and
 * the coupon device selection that no file of the app constructs; moved unchanged from
 * src/main/java/app/dispatch7/CallbackDispatcher.kt.
 */
class CallbackDispatcher(var target: Any?, val kind: Int) :
    OperationListener,
    WifiInfoRunnable,
    ViewFactory {


    /**
     * 为 "flutter/sensitivecontent" 通道注册处理器，`kind` 固定为 19。
     */
    constructor(messenger: FlutterMessenger) : this(null, 19) {
        // The channel handler is a separate ActivityTask of kind 29 that wraps this dispatcher.
        val delegate = ActivityTask(this, 29)
        // The hub is created and given its handler in one expression and is not stored, so this
        // dispatcher keeps no reference to it.
        FlutterChannelHub(messenger, "flutter/sensitivecontent", WifiListHolder.holder)
            .setHandler(delegate)
    }

    private fun ignoreError(code: Int, message: String) = Unit
    /**
     * Reads the method name from delegate.target and its arguments from delegate.payload. The
     * argument shape depends on the method: a map for most, a positional list for touch, a bare
     * Int for clearFocus and a Boolean for synchronizeToNativeViewHierarchy.
     */
    override fun dispatch(
        delegate: ActionDispatcher,
        result: TaggedCallback
    ) {
        // `target` must be a MultiCallbackHandler on this path; any other type throws
        // ClassCastException before any answer is sent.
        val handler = target as MultiCallbackHandler
        // When the platform view is null, the call is dropped without answering `result`.
        val platformView = handler.target as PlatformView?
        platformView?.let { view ->
            when (val method = delegate.target as String) {
                "create" -> {
                    // Casts of map values are unchecked. A missing required key such as "id"
                    // yields null, and the cast then throws an exception that is not an
                    // IllegalStateException, so it is not caught by the catch below.
                    val args = delegate.payload as Map<*, *>
                    // A missing "hybrid" key counts as false; a present key with a non-Boolean
                    // value fails the cast.
                    val hybrid = args.containsKey("hybrid") && (args["hybrid"] as Boolean)
                    try {
                        // "params" is optional; when absent, null creation parameters are passed
                        // on.
                        val params = if (args.containsKey("params")) {
                            // A "params" value that is not a ByteArray fails the cast, and the
                            // buffer is backed by that same array rather than a copy.
                            ByteBuffer.wrap(args["params"] as ByteArray)
                        } else {
                            null
                        }
                        // Each creation branch below answers `result` and returns after its create
                        // call, so no later branch runs; only IllegalStateException is caught and
                        // reported.
                        if (view.isDetached) {
                            // Detached views take priority over the hybrid flag. This request uses
                            // zero position and size and creation type 0, whatever top, left,
                            // width or height the arguments hold.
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
                            // Texture and hybrid creation answer with the view id, while the plain
                            // path further down answers null.
                            result.onResult(args["id"] as Int)
                            return
                        }
                        // Reached only when the view is not detached. For example, {"hybrid":
                        // true} selects type 3, and hybridFallback is never read.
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
                            result.onResult(args["id"] as Int)
                            return
                        }
                        val hybridFallback = args.containsKey("hybridFallback") &&
                            (args["hybridFallback"] as Boolean)
                        // Creation type 1 is the plain view and 2 the hybrid fallback; the
                        // detached branch uses 0 and the hybrid branch 3.
                        val creationType = if (hybridFallback) 2 else 1
                        // Only this path reads geometry. Top and left default to 0.0 when absent,
                        // but width and height are required Doubles, so a value such as the Int
                        // 100 fails the cast.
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
                        result.onResult(null)
                    } catch (exception: IllegalStateException) {
                        // Every branch reports failures in this same shape: code "error", the full
                        // stack trace as the message and null details.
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
                        // Only the id is read; any other keys in the map are ignored.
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
                    // The request is built outside the try, so a missing or mistyped id, width or
                    // height throws before the IllegalStateException catch can apply.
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
                        // Unlike create, top and left are required here, so a missing key fails
                        // the Double cast.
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
                    // As with resize, the event is built outside the try, so a list shorter than
                    // 16 entries throws IndexOutOfBoundsException, which is not caught here.
                    // Entries 5 and 6 are passed through without a cast.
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
                        // Both id and direction must arrive as Int values.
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
                    // The payload itself is the view id, not a map.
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
                    // The payload is the Boolean flag itself, passed straight to synchronize.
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

    /**
     * Uses `target` as a ViewInflater; `parent` and `context` are not read by this method.
     */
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
                // Each attempt passes the bare name together with one prefix. A null return moves
                // on to the next prefix, just as a ClassNotFoundException does.
                view = inflater.createView(name, prefix, attrs)
                if (view != null) {
                    break
                }
            } catch (ignored: ClassNotFoundException) {
            }
        }
        // The fallback also runs when every prefix threw ClassNotFoundException, because `view`
        // then stays null.
        return view ?: ViewInflater.createDefaultView(inflater, name, attrs)
    }

    /**
     * Only kind 1 acts on the data; every other kind ignores it.
     */
    override fun onData(o: Any?) {
        when (kind) {
            1 -> {
                val bean = o as CustomerStatusBean?
                val holder = target as CustomerPageHolder
                val handler = holder.handler
                val activity = holder.activity
                // The next poll is queued before the status is checked, so it is already scheduled
                // even if the code below throws.
                handler.sendEmptyMessageDelayed(300, 60000L)
                // A null bean or any status other than "online" is treated as offline. The
                // 60-second poll message (what 300) is scheduled in both cases, so status keeps
                // being checked.
                if (bean != null && TextUtils.equals(bean.status, "online")) {
                    // The online state is written to three places together (the holder, the
                    // activity and the adapter's enabled flag), and both branches keep them in
                    // step.
                    holder.online = true
                    activity.isServiceOnline = true
                    activity.adapter.enabled = true
                } else {
                    // Only the offline branch sets the title, using the customer-service string
                    // from resources.
                    activity.setTitle2(
                        holder.context.resources.getString(R.string.com_customer_service)
                    )
                    holder.online = false
                    activity.isServiceOnline = false
                    activity.adapter.enabled = false
                }
            }
        }
    }

    /**
     * Every kind takes the `else` branch, so this method always treats `target` as the coupon
     * device-selection activity.
     */
    override fun onCameraInfo(payload: CameraInfo) {
        when (kind) {
            else -> {
                val activity = target as DiscountsCouponSelectDeviceActivity
                val defaultType = DiscountsCouponSelectDeviceActivity.DEFAULT_VALUE
                // The device count is refreshed first. The subscribe button is then enabled only
                // when at least one device is checked: 0 checked disables it, 2 checked enables
                // it.
                activity.updateDeviceCount()
                (activity.binding.btnSubscribe as TextView).isEnabled =
                    activity.adapterSelectDevice.countChecked() > 0
                // The view model's device list is replaced with the currently checked devices on
                // each callback.
                activity.viewModel.deviceListData.setValue(
                    activity.adapterSelectDevice.getCheckedDevices()
                )
            }
        }
    }

}
