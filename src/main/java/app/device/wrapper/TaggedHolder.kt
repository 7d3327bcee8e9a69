/*
 * Dispatches callbacks by an integer kind, with three untyped payload slots holding whatever state
 * that role needs; the constructor that builds an instance fills the slots and each callback casts
 * them back, so calling a callback on a holder built for another role throws ClassCastException.
 * The companion builds view-binding holders for a chart layout, styled-attribute readers over a
 * TypedArray, and a process-wide singleton that owns a BLE net config with an idle timeout. Other
 * roles cover Wi-Fi setup and retry, registration errors, Glide transcoding, future completion,
 * product pricing, alarm-plan results and snapshot results.
 */
package app.device.wrapper

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat.FontCallback
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.work.impl.model.WorkSpec
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import app.callback13.StringCallback as StatusCallback
import com.android.billingclient.api.ProductDetails
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.AddDeviceGetWifiListActivity
import com.elvifen.module_add_device.view.ApConnectActivity
import com.elvifen.module_add_device.view.BleSearchDeviceActivity
import com.elvifen.module_add_device.view.ResultCallback
import com.elvifen.module_add_device.view.SmartWiFiActivity
import com.github.mikephil.charting.charts.LineChart
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.google.pay.GooglePayServiceImpl
import com.fenrofen.sdk.bean.NvrTokenInfo
import com.fenrofen.sdk.bean.ServicePackageBean
import com.dormelin.ppsplayer.CameraPlayerListener
import com.dormelin.weeye.view.activity.user.RegisterActivity
import androidx.core.util.Preconditions
import app.encoding.ViewBindings as ViewFinder
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as FutureCompleter
import app.ble.ConnectionListener
import app.ble.BleSessionManager
import app.callback11.UserRequestManager as DeviceRequester
import app.callback11.DeviceManager as DeviceSession
import app.callback11.LogHelper
import app.callback11.DeviceManager as PrtpDevice
import core.TokenHolder as DeviceSetupState
import app.EventBus as EventDispatcher
import app.zaldavo.HuntingRecorder
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import androidx.core.content.res.ResourcesCompat
import io.reactivex.functions.Consumer
import androidx.camera.core.impl.utils.futures.FutureCallback
import com.bumptech.glide.load.resource.gif.GifDrawable
import java.io.File
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import app.json.SafeJsonObject as JsonHelper
import app.callback11.ErrorCallback as MessageListener
import app.callback10.ResultListener
import logging.AppLogger as LogPrinter
import logging.LogUtil
import com.bumptech.glide.load.Options
import app.callback7.ListCallback
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import bitmappool.ReleaseCallback
import com.fenrofen.sdk.FenrofenDeviceController as DeviceController
import app.cache2.EventReporter
import com.bumptech.glide.load.engine.Resource
import io.reactivex.ObservableEmitter
import app.adddevice.WifiConnectRunnable as ResetTask
import app.adddevice.RouterWiFiPresenter as RetryController
import app.adddevice.SmartWifiLaunchTask as RetryTask
import app.messaging.RequestTask as RequestSpec
import snapshot.SnapshotCallback
import app.text2.MiscUtils
import support.CancelledFutureException
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import app.util.ConnectListener as UploadListener
import app.util.CommonUtils
import app.core.ErrorMessages
import app.callback.device.RangeCallback as RequestCallback

/**
 * Multi-purpose holder; [kind] selects the role an instance plays.
 */
class TaggedHolder : FutureCallback<String?>, ConnectionListener, ViewBinding, MessageListener, ResourceTranscoder<Drawable, ByteArray>,
    RequestCallback, UploadListener, CameraPlayerListener, Consumer<Any?>,
    StatusCallback {

    /** Selects which role this instance plays. */
    val kind: Int

    /**
     * Role-specific slot; for example the TypedArray for kind 3, the main-thread Handler for the
     * singleton, or the ResultListener for alarm-plan callbacks.
     */
    var payloadA: Any? = null
    var payloadB: Any? = null
    var payloadC: Any? = null

    companion object {

        /**
         * Cached by obtain() and cleared by the singleton's own timeout runnable; it is volatile
         * so that the unlocked first read in obtain() sees a fully built holder.
         */
        @JvmField
        @Volatile
        var instance: TaggedHolder? = null

        /**
         * Inflates a growth record chart tab: payloadC its root (LinearLayout), payloadA the
         * LineChart, payloadB the title (TextView). Kind 30 plays no listener role.
         */
        @JvmStatic
        fun bindChartLayout(inflater: LayoutInflater): TaggedHolder {
            // The layout is inflated with no parent, so the returned view is the layout's own
            // root, which getRoot() later returns from payloadC.
            val root = inflater.inflate(R.layout.fragment_baby_growth_record_chart, null, false)
            // findViewById results are stored unchecked here, so a missing view becomes a null
            // payload rather than an exception, unlike inflate().
            return TaggedHolder(root, root.findViewById<View>(R.id.growth_record_chart), root.findViewById<View>(R.id.tv_growth_record_chart_title), 30)
        }

        /**
         * Double-checked locking: the outer read avoids the lock once a holder exists, and the
         * inner read stops two racing threads from each building a holder with its own BLE
         * session.
         */
        @JvmStatic
        fun obtain(): TaggedHolder {
            return instance ?: synchronized(TaggedHolder::class.java) {
                instance ?: TaggedHolder(0).also { instance = it }
            }
        }

        /**
         * Returns a kind 3 reader; the TypedArray is pooled by the framework, so the caller must
         * finish with recycleAttributes().
         */
        @JvmStatic
        fun obtainStyled(context: Context, set: AttributeSet?, attrs: IntArray): TaggedHolder {
            return TaggedHolder(context, context.obtainStyledAttributes(set, attrs))
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): TaggedHolder {
            val view = inflater.inflate(R.layout.fragment_baby_growth_record_chart, null, false)
            // id tracks the view currently being checked, so the exception names the first one
            // missing; if the chart exists but tv_unit does not, id is tv_unit by then.
            var id = R.id.line_chart
            val chart = ViewFinder.findChildViewById(R.id.line_chart, view) as LineChart?
            if (chart != null) {
                id = R.id.tv_unit
                val unitView = ViewFinder.findChildViewById(R.id.tv_unit, view) as TextView?
                if (unitView != null) {
                    // Kind 25 layout: root into payloadC, chart into payloadA, unit label into
                    // payloadB.
                    return TaggedHolder(view as LinearLayout, chart, unitView, 25)
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Same as the three-argument overload, but also resolves defaults from a theme attribute
         * and a style resource.
         */
        @JvmStatic
        fun obtainStyled(
            context: Context,
            set: AttributeSet?,
            attrs: IntArray,
            defStyleAttr: Int,
            defStyleRes: Int
        ): TaggedHolder {
            return TaggedHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes))
        }
    }

    // region secondary constructors

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Binding order: first to payloadC, second to payloadA, third to payloadB, matching what
     * getRoot() and the companion factories expect.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.payloadC = first
        this.payloadA = second
        this.payloadB = third
    }

    /**
     * Same three values rotated differently: first to payloadB, second to payloadC, third to
     * payloadA; the Boolean only picks this overload.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int, useFull: Boolean) {
        this.kind = kind
        this.payloadB = first
        this.payloadC = second
        this.payloadA = third
    }

    /**
     * Kind 18: the request's source name goes to payloadC, its extra map to payloadA and its index
     * to payloadB.
     */
    constructor(event: RequestSpec) {
        this.kind = 18

        val bridgeName = event.source as String?
        val bridgeDetails = event.extra as Map<*, *>?
        val cPos = event.index

        this.payloadC = bridgeName
        this.payloadA = bridgeDetails
        this.payloadB = cPos
    }

    constructor(kind: Int) {
        this.kind = kind

        // Kind 7 gets a flag and two concurrent maps, kind 29 a concurrent queue; every other
        // kind, including the 0 used by obtain(), builds the singleton's BLE state.
        when (kind) {
            7 -> {
                payloadC = AtomicBoolean(false)
                ConcurrentHashMap<Any, Any>()
                payloadA = ConcurrentHashMap<Any, Any>()
                ConcurrentHashMap<Any, Any>()
                payloadB = ConcurrentHashMap<Any, Any>()
            }
            29 -> {
                payloadC = ConcurrentLinkedQueue<Any>()
            }
            else -> {
                // Bound to the main looper, so the idle timeout runnable always runs on the main
                // thread.
                payloadA = Handler(Looper.getMainLooper())
                // 130 s without a getPendingFuture call: the shared lock connection is released, and
                // the next obtain() builds a new one.
                payloadB = Runnable {
                    (payloadC as NetConfigImpl).resetNetConfig()
                    // Clears the cache only if it still points at this holder, so a newer holder
                    // installed in the meantime is not dropped.
                    synchronized(TaggedHolder::class.java) {
                        if (instance === this) instance = null
                    }
                }
                // The lock screens' BLE net config (as NetConfigManager's constructor builds one): no
                // error code yet, no scan listener, a debug session whose connection events go to it.
                val request = NetConfigImpl()
                request.errorCode = 0
                request.pendingCall = null
                val future = BleSessionManager(true)
                request.configStore = future
                // The link is two-way: the request keeps the session as its configStore, and the
                // session reports connection events back to the request.
                future.sessionListener = request
                payloadC = request
            }
        }
    }

    /**
     * Kind 10: a random UUID in payloadC, a WorkSpec keyed by that UUID's string and the worker
     * class name in payloadA, and a tag set seeded with the class name in payloadB.
     */
    constructor(cls: Class<*>) {
        this.kind = 10

        val id = UUID.randomUUID()
        this.payloadC = id

        val idText = (payloadC as UUID).toString()
        val workerName = cls.name
        this.payloadA = WorkSpec(idText, workerName)

        this.payloadB = mutableSetOf(cls.name)
    }

    constructor(context: Context, array: TypedArray) {
        this.kind = 3
        this.payloadC = context
        this.payloadA = array
    }

    /**
     * Kind 23: the counters and flags arrays are shared with other pending requests, and onError()
     * uses them to emit a single result once all have reported.
     */
    constructor(requester: DeviceRequester?, counters: IntArray?, flags: BooleanArray?, callback: ObservableEmitter<Any>?) {
        this.kind = 23
        this.payloadC = counters
        this.payloadA = flags
        this.payloadB = callback
    }

    /**
     * Reports through onError7 with the code turned into text; PPFailureError passes -1, which
     * arrives as "-1".
     */
    override fun onFailure(code: Int, message: String?) {
        (payloadA as ResultListener).onError7(code.toString(), message)
    }

    /**
     * Kind 26 forwards the text to a SnapshotCallback; any other kind treats it as a failed home
     * snapshot.
     */
    override fun onName(title: String?) {
        when (kind) {
            26 -> (payloadB as SnapshotCallback).onFailure(title)
            else -> {
                LogUtil.logConcat("homeItemScreenShot failed:", title, "PrtpDeviceController")
                val controller = payloadB as HuntingRecorder
                // The home snapshot was the closing screen's last use of the stream: the preview
                // stops and the controller disconnects, on failure as on success.
                controller.stopPreview()
                controller.playerHolder.disconnect(ReleaseCallback(0))
            }
        }
    }

    /**
     * Kind 4 serves the Wi-Fi list screen; any other kind serves the registration screen, with the
     * phone number in payloadC.
     */
    fun onRequestError(err: Int, message: String?) {
        when (kind) {
            4 -> {
                val act = payloadB as AddDeviceGetWifiListActivity
                act.dismissLoading()
                act.showToast(ErrorMessages.getErrorMessage(err, act))
            }
            else -> {
                val act = payloadB as RegisterActivity
                act.dismissLoading()
                // For 1048 the message is parsed as JSON for a countryCode, and the toast shows
                // that country's name in the default language; if parsing fails the trace is
                // printed and no toast is shown.
                if (err == 1048) {
                    try {
                        val code = JsonHelper(message, 0).optString("countryCode")
                        val loc = Locale(Locale.getDefault().language, code)
                        act.showToast(
                            String.format(
                                Locale.CHINA,
                                act.getString(R.string.user_already_register_country),
                                loc.displayCountry
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    act.showToast(ErrorMessages.getErrorMessage(err, act))
                }
                val regAct = payloadB as RegisterActivity
                // The verify-code step and the report below run for every error code, with err
                // passed through unchanged.
                RegisterActivity.submitVerifyCode(
                    regAct, payloadC as String?, regAct.registerForm.region.countryCode,
                    act.registerForm.region.phoneCode, act.registerForm.text, null, err
                )
                // Country code and phone code are joined with a hyphen for the report.
                val phone = act.registerForm.region.countryCode + "-" + act.registerForm.region.phoneCode
                EventReporter.reportVcode(err, payloadC as String?, phone, act.registerForm.text)
            }
        }
    }

    /**
     * Retries while retryCount is 0, 1 or 2, each posting a RetryTask with flag 1 and then
     * incrementing; on the fourth failure, with the count at 3, the state and count are reset and
     * a ResetTask is posted instead.
     */
    override fun onFailure() {
        val holder = payloadB as RetryController
        val attempt = holder.retryCount
        val handler = holder.uiHandler
        if (attempt < 3) {
            val first = payloadC as String?
            val second = payloadA as String?
            handler.post(RetryTask(this, first, second, 1))
            holder.retryCount++
            return
        }
        holder.connectState = 0
        holder.retryCount = 0
        handler.post(ResetTask(holder, 0))
    }

    /**
     * Resource references go through AppCompatResources; inline colors have resource id 0, and
     * those, or a null lookup, fall back to the TypedArray's own parsing.
     */
    fun getColorStateListAttr(index: Int): ColorStateList? {
        val tArray = payloadA as TypedArray
        if (tArray.hasValue(index)) {
            val id = tArray.getResourceId(index, 0)
            if (id != 0) {
                val list = AppCompatResources.getColorStateList(payloadC as Context, id)
                if (list != null) {
                    return list
                }
            }
        }
        return tArray.getColorStateList(index)
    }

    /**
     * Bitmap drawables are wrapped with the pool in payloadC and sent to the bitmap transcoder in
     * payloadA; GIFs go to the transcoder in payloadB; any other drawable yields null.
     */
    override fun transcode(resource: Resource<Drawable>, options: Options): Resource<ByteArray>? {
        val drawable = resource.get() as Drawable?
        if (drawable is BitmapDrawable) {
            return (payloadA as com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder)
                .transcode(BitmapResource.obtain(drawable.bitmap, payloadC as BitmapPool)!!, options)
        }
        if (drawable is GifDrawable) {
            return (payloadB as GifDrawableBytesTranscoder).transcode(resource as Resource<GifDrawable>, options)
        }
        return null
    }

    /**
     * Each call pushes the idle timeout back to 130 s; removing the pending runnable first keeps
     * at most one queued. With no handler, no timeout is scheduled.
     */
    fun getPendingFuture(): NetConfigImpl {
        val timeoutTask = payloadB as Runnable
        val handler = payloadA as Handler?
        if (handler != null) {
            handler.removeCallbacks(timeoutTask)
            handler.postDelayed(timeoutTask, 130000L)
        }
        return payloadC as NetConfigImpl
    }

    /**
     * Same resolution order as getColorStateListAttr(): a resource id via AppCompat, otherwise the
     * TypedArray's own value.
     */
    fun getDrawableAttr(index: Int): Drawable? {
        val tArray = payloadA as TypedArray
        if (tArray.hasValue(index)) {
            val id = tArray.getResourceId(index, 0)
            if (id != 0) {
                return AppCompatResources.getDrawable(payloadC as Context, id)
            }
        }
        return tArray.getDrawable(index)
    }

    /**
     * Returns early if the screen is closing or Wi-Fi is off; the token is stored before the SSID
     * check, so an empty SSID still leaves it set.
     */
    override fun onRange(code: Int, extra: Int, result: String?) {
        val ssid = payloadC as String?
        val act = payloadB as AddDeviceGetWifiListActivity
        if (act.isFinishingOrDestroyed()) return
        act.dismissLoading()
        if (!CommonUtils.isWifiConnected(act)) {
            act.showToast(act.getString(R.string.add_nvr_connect_wifi_des))
            return
        }
        DeviceSetupState.getInstance().token = result
        if (TextUtils.isEmpty(ssid)) {
            act.showToast(act.getString(R.string.toast_ssid_null))
            return
        }
        act.bundle.putString("wifi_name", ssid)
        act.bundle.putString("wifi_pwd", payloadA as String?)
        // Type 6 opens the SmartWiFi page with DistributionType 6; other types open the AP connect
        // page with wifi_mode 0 and smartConfig set.
        if (act.type == 6) {
            act.bundle.putInt("DistributionType", 6)
            act.startPage(SmartWiFiActivity::class.java, act.bundle)
        } else {
            act.bundle.putInt("wifi_mode", 0)
            act.bundle.putBoolean("smartConfig", true)
            act.startActivityDelayed(ApConnectActivity::class.java, act.bundle, 0)
        }
        act.finish()
    }

    /**
     * Returns null when the attribute has no resource id or the context is restricted; the
     * TypedValue in payloadB is created once and reused across calls.
     */
    fun getTypefaceAttr(index: Int, style: Int, callback: FontCallback?): Typeface? {
        val resourceId = (payloadA as TypedArray).getResourceId(index, 0)
        if (resourceId != 0) {
            if ((payloadB as TypedValue?) == null) {
                payloadB = TypedValue()
            }
            val ctx = payloadC as Context
            val value = payloadB as TypedValue
            if (!ctx.isRestricted) {
                return ResourcesCompat.getFont(ctx, resourceId, value, style, callback)
            }
        }
        return null
    }

    /**
     * Unlike getDrawableAttr(), there is no fallback: without a resource id the result is null.
     * The lookup is done while holding the shared manager's lock.
     */
    fun getDrawableCompat(index: Int): Drawable? {
        if ((payloadA as TypedArray).hasValue(index)) {
            val resId = (payloadA as TypedArray).getResourceId(index, 0)
            if (resId != 0) {
                val inst = AppCompatDrawableManager.get()
                val ctx = payloadC as Context
                val drawable = synchronized(inst) {
                    inst.getDrawable(ctx, resId)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * Once this runs, the TypedArray in payloadA must not be read again, so every attribute getter
     * has to be called before it.
     */
    fun recycleAttributes() {
        (payloadA as TypedArray).recycle()
    }

    /**
     * A cancellation becomes a CancelledFutureException whose message is payloadB plus "
     * cancelled."; checkState throws if the completer had already finished. Any other failure
     * completes the future with null.
     */
    override fun onFailure(throwable: Throwable) {
        val completer = payloadA as FutureCompleter<Any?>
        if (throwable is CancellationException) {
            val sb = StringBuilder()
            val message = MiscUtils.appendTwo(payloadB as String?, " cancelled.", sb)
            Preconditions.checkState(completer.setException(CancelledFutureException(message, throwable)))
            return
        }
        completer.set(null)
    }

    /**
     * Logs the timeList in payloadC with the device's tag, then fails the nested holder in
     * payloadA, whose listener receives onError7("-1", errorMsg).
     */
    override fun PPFailureError(errorMsg: String?) {
        val tag = (payloadB as PrtpDevice).tag
        LogHelper.appendAndLog(
            StringBuilder("--->setAlarmTimes--P2P: timeList: "), payloadC as String?, "; errorMsg: ", errorMsg, tag
        )
        (payloadA as TaggedHolder).onFailure(-1, errorMsg)
    }

    /**
     * Success goes to the nested holder's onSuccess(), which stores the alarm plan and notifies
     * its listener.
     */
    override fun PPSuccessHandler(successMsg: String?) {
        val tag = (payloadB as PrtpDevice).tag
        LogHelper.appendAndLog(
            StringBuilder("--->setAlarmTimes--P2P: timeList: "), payloadC as String?, "; successMsg: ", successMsg, tag
        )
        (payloadA as TaggedHolder).onSuccess()
    }

    /**
     * Copies each product's prices onto every package whose product id or discount product id
     * matches, then hands the updated list to the callback; when there is no callback, the outcome
     * is only logged.
     */
    override fun accept(value: Any?) {
        val list = value as List<ProductDetails>?
        val packages = payloadC as List<ServicePackageBean>?
        val callback = payloadA as ListCallback?
        val impl = payloadB as GooglePayServiceImpl
        // A null or empty product list goes straight to onLoadFailed when a callback exists.
        if (list != null && !list.isEmpty()) {
            LogPrinter.d(
                "GooglePayServiceImpl",
                "--->GooglePay--\u67e5\u8be2\u4ea7\u54c1\u5217\u8868--\u603b\u4e2a\u6570: " + list.size
            )
            for (details in list) {
                val formatted = GooglePayServiceImpl.formattedPriceOf(impl, details)
                if (packages != null && !packages.isEmpty()) {
                    for (bean in packages) {
                        // A package matching on productId gets its price, a discounted price only
                        // when it has a coupon sign, and the currency symbol and code; a USD code
                        // replaces the symbol with "US$".
                        if (!TextUtils.isEmpty(bean.getProductId()) && bean.getProductId() == details.productId) {
                            bean.setMoney(GooglePayServiceImpl.realPriceOf(impl, details, ""))
                            if (!TextUtils.isEmpty(bean.getCouponSign())) {
                                bean.setDiscountMoney(GooglePayServiceImpl.realPriceOf(impl, details, bean.getCouponSign()))
                            }
                            bean.setCurrencySymbol(GooglePayServiceImpl.symbolOf(impl, formatted))
                            bean.setCurrencyCode(GooglePayServiceImpl.priceCurrencyCodeOf(impl, details))
                            if ("USD" == bean.getCurrencyCode()) {
                                bean.setCurrencySymbol("US\$")
                            }
                        }
                        // This check is separate, so one package can match as both the main and
                        // the discount product; the discount price always uses the coupon sign.
                        if (!TextUtils.isEmpty(bean.getDiscountProductId()) &&
                            bean.getDiscountProductId() == details.productId
                        ) {
                            bean.setDiscountMoney(GooglePayServiceImpl.realPriceOf(impl, details, bean.getCouponSign()))
                            bean.setCurrencySymbol(GooglePayServiceImpl.symbolOf(impl, formatted))
                            bean.setCurrencyCode(GooglePayServiceImpl.priceCurrencyCodeOf(impl, details))
                            if ("USD" == bean.getCurrencyCode()) {
                                bean.setCurrencySymbol("US\$")
                            }
                        }
                    }
                }
            }
            if (callback != null) {
                LogPrinter.d(
                    "GooglePayServiceImpl",
                    "--->GooglePay--\u67e5\u8be2\u4ea7\u54c1\u5217\u8868: \u56de\u8c03\u6210\u529f"
                )
                callback.onListLoaded(packages)
                return
            }
            LogPrinter.d(
                "GooglePayServiceImpl",
                "--->GooglePay--\u67e5\u8be2\u4ea7\u54c1\u5217\u8868--\u56de\u8c03\u4e3a\u7a7a"
            )
            return
        }
        if (callback != null) {
            LogPrinter.d(
                "GooglePayServiceImpl",
                "--->GooglePay--\u67e5\u8be2\u4ea7\u54c1\u5217\u8868: \u56de\u8c03\u5931\u8d25"
            )
            callback.onLoadFailed()
            return
        }
        LogPrinter.d(
            "GooglePayServiceImpl",
            "--->GooglePay--\u67e5\u8be2\u4ea7\u54c1\u5217\u8868--\u56de\u8c03\u4e3a\u7a7a"
        )
    }

    /**
     * Sends the token's s, p and t over the BLE connect manager; the reply goes to a
     * ResultCallback built from this holder with 4.
     */
    override fun connect() {
        val bleManager = (payloadB as BleSearchDeviceActivity).bleManager
        val tokenInfo = payloadC as NvrTokenInfo
        val s = tokenInfo.s
        val p = tokenInfo.p
        val t = tokenInfo.t
        val callback = ResultCallback(this, 4)
        bleManager.connectManager.sendKeyValueRequest(s, p, t, callback)
    }

    override fun disconnect() {
        // not implemented
    }

    /**
     * Binding holders keep the inflated root in payloadC.
     */
    override fun getRoot(): View {
        return payloadC as LinearLayout
    }

    /**
     * Marks the shared flag false and decrements the shared counter; only the call that brings it
     * to 0 emits false, so with 3 pending requests the third error emits.
     */
    override fun onError(message: String?) {
        (payloadA as BooleanArray)[0] = false
        val counters = payloadC as IntArray
        counters[0] -= 1
        if (counters[0] == 0) {
            val cb = payloadB as ObservableEmitter<Any>
            cb.onNext(false)
        }
    }

    /**
     * Kind 12 posts a RetryTask with flag 0. Any other kind moves the snapshot file from
     * payloadC's path to payloadA's, then asks the UI to refresh that camera's screenshot.
     */
    override fun onSuccess(file: String?) {
        when (kind) {
            12 -> {
                val handler = (payloadB as RetryController).uiHandler
                val first = payloadC as String?
                val second = payloadA as String?
                handler.post(RetryTask(this, first, second, 0))
            }
            else -> {
                File(payloadC as String).renameTo(File(payloadA as String))
                val controller = payloadB as HuntingRecorder
                RxBus.getInstance().post(RxEvent.RefreshScreenshot(controller.cameraInfo, true))
                LogPrinter.d("PrtpDeviceController", "homeItemScreenShot success:" + file)
                // The stream is released the same way on success and on the failure path in onName.
                controller.stopPreview()
                controller.playerHolder.disconnect(ReleaseCallback(0))
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            else -> super.toString()
        }
    }

    /**
     * If the device has no params, storing the alarm plan is skipped, but the listener is still
     * told of success.
     */
    fun onSuccess() {
        when (kind) {
            else -> {
                val params = (payloadB as DeviceSession).deviceParams
                params?.setAlarmPlanList(payloadC as String?)
                (payloadA as ResultListener).onSuccess()
            }
        }
    }

    // endregion
}
