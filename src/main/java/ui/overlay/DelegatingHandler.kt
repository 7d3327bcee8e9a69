package ui.overlay

import android.content.ClipDescription
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.Image
import android.net.Uri
import android.net.wifi.WifiInfo
import android.os.Build
import android.util.Log
import android.util.Size
import android.view.Gravity
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import androidx.appcompat.widget.oo00oO_2
import app.adddevice.ApConnectPresenter
import app.adddevice.PasswordResultTask
import app.adddevice.RouterWiFiPresenter
import app.adddevice.SmartWiFiPresenter
import app.base.callback.AddDeviceView
import app.callback13.StringCallback
import androidx.camera.core.internal.CameraCaptureResultImageInfo as CaptureImageInfo
import app.concat.ConcatHelper
import app.counter.CounterOwner
import androidx.room.migration.Migration as RoomMigration
import app.device.FileLogger
import app.dispatch.ActionDispatcher
import app.doorbell.QuabeNiaPreviewViewModel
import camera.ValueHolder
import app.logging.PrefixLogger
import app.service.ContextService
import app.taskcallback.TaskCallbackHandler
import app.dispatch2.TaskDispatcher
import app.taskevent.TaskEventHandler
import app.taskresult.TaskResultHandler
import app.tasks.DispatchRunnable
import app.tasks.ProgressRunnable
import app.text2.MiscUtils as StringTrim
import app.transform.Transformer
import app.transform.TransformerFactory
import app.transform.TransformerRegistry
import app.transformimpl.DispatchTransformer
import app.util.CommonUtils as NetworkUtils
import app.util.function.ValueConsumer
import app.wifi.DeviceAddListener
import app.wifi.WifiStateListener
import camera.result.TimestampCaptureResult
import com.android.billingclient.api.BillingResult as OooOO0O_2
import com.velrizo.smarteye.R
import com.google.android.gms.location.LocationResult
import com.kongzue.dialogx.util.views.ProgressView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.google.pay.GooglePayServiceImpl
import com.fenrofen.module_map_google.fragemnt.MapFragment
import com.fenrofen.module_map_google.fragemnt.MapHuntFragment
import com.fenrofen.scene.view.activity.SceneSelectDeviceActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.activity.debug.TestTimeLapseActivity
import com.dormelin.weeye.view.activity.debug.TimeLapseWifiTask
import com.dormelin.weeye.widget.media.OnVideoSizeChangedListener as ClickListener
import com.dormelin.weeye.widget.media.IMediaPlayer
import com.dormelin.weeye.widget.media.IjkVideoView
import content.legacy.LegacyContentInfo
import content.platform.PlatformContentInfo
import app.callback10.DataCallback
import okhttp3.Response as HttpResponse
import okhttp3.Call as Request
import okhttp3.Callback as ResponseCallback
import maps.binder.LocationCallback
import maps.delegate.SnapshotListener
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.EnumSet
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import androidx.camera.core.ImageProxy as AiSettingCallback
import androidx.camera.core.SettableImageProxy as AiSelectionListener

/**
 * One object serving many callback interfaces: each method casts delegatingHandler to the single
 * type that method expects, so a handler built for one kind throws ClassCastException if called
 * through an interface meant for another kind.
 */
class DelegatingHandler(
    @JvmField val delegatingHandler: Any?,
    @JvmField val kind: Int
) : androidx.camera.core.impl.ImageReaderProxy,
    androidx.core.view.OnApplyWindowInsetsListener,
    com.google.gson.internal.ObjectConstructor<Any>,
    SnapshotListener,
    ResponseCallback,
    DataCallback,
    StringCallback,
    ClickListener,
    QuabeNiaPreviewViewModel,
    TransformerFactory,
    WifiStateListener,
    DeviceAddListener,
    TaskEventHandler,
    TaskResultHandler,
    TaskCallbackHandler,
    ConcatHelper,
    ValueConsumer {

    constructor(owner: CounterOwner?) : this(AtomicInteger(0), 4)

    constructor(data: Uri?, doc: ClipDescription?, media: Uri?) : this(
        if (Build.VERSION.SDK_INT >= 25) PlatformContentInfo(data, doc, media) else LegacyContentInfo(
            data,
            doc,
            media,
            12,
            false
        ), 23
    )

    /**
     * Kind 17 wraps an [ActionDispatcher]; every other kind holds a migration map.
     */
    constructor(index: Int) : this(
        if (index == 17) ActionDispatcher(18, 0.toByte()) else LinkedHashMap<Any, Any>(),
        index
    )

    override fun setProgress(f: Float) {
        (delegatingHandler as ProgressView).Ooooo00 = f
    }

    /**
     * Writes the snapshot as lossless PNG to the path in firstArg and reports to the map
     * fragment's screenshot callback. A null bitmap is ignored with no callback at all.
     */
    override fun onSnapshotReady(bitmap: Bitmap?) {
        val taskStack = delegatingHandler as ProgressRunnable
        val dispatchRunnable = taskStack.dispatch as DispatchRunnable
        if (bitmap != null) {
            try {
                val outputStream = FileOutputStream(dispatchRunnable.firstArg as String)
                val compress = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                // Flush and close are tried separately so a flush failure still lets the stream
                // close.
                try {
                    outputStream.flush()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    outputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (MapFragment.getScreenShopCallback(dispatchRunnable.secondArg as MapFragment) != null) {
                    // Result code 1001 means success; a failed compress reports -1 with an empty
                    // message.
                    val `object` = if (compress) 1001 else -1
                    if (`object` == 1001) {
                        MapFragment.getScreenShopCallback(dispatchRunnable.secondArg as MapFragment)
                            .onSuccess(dispatchRunnable.firstArg as String)
                    } else {
                        MapFragment.getScreenShopCallback(dispatchRunnable.secondArg as MapFragment)
                            .onScreenshotFailed(`object`, "")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getImageFormat(): Int {
        return (delegatingHandler as FormatTimeoutRunnable).OooO0O0()
    }

    override fun clearOnImageAvailableListener() {
        (delegatingHandler as FormatTimeoutRunnable).OooO0OO()
    }

    /**
     * Kind 12 reports a time-lapse Wi-Fi failure to the test activity; any other kind treats this
     * as a failed AP setup attempt.
     */
    override fun onName(result: String?) {
        when (kind) {
            12 -> {
                val task = delegatingHandler as TimeLapseWifiTask
                TestTimeLapseActivity.showWifiResult(task.activity, 0, result)
                task.activity.resetWifiState()
                task.activity.refreshWifiViews()
            }

            else -> {
                val presenter =
                    (delegatingHandler as ProgressRunnable).dispatch as ApConnectPresenter
                PrefixLogger.log("APConnect--setApRunnable--setAp--failed: ", result, presenter.tag)
                val handler = presenter.handler
                if (handler != null) {
                    val failedTime = presenter.failedTime
                    // Once failedTime reaches zero, message 1 signals final failure; e.g.
                    // failedTime 2 allows two more retries before that.
                    if (failedTime <= 0) {
                        handler.sendEmptyMessage(1)
                    } else {
                        // retry setting the AP after a second while attempts remain
                        presenter.failedTime = failedTime - 1
                        handler.postDelayed(presenter.setApRunnable, 1000L)
                    }
                }
            }
        }
    }

    override fun getMaxImages(): Int {
        return (delegatingHandler as FormatTimeoutRunnable).OooO0o()
    }

    override fun onData(data: Any?) {
        val objects = data as List<*>
        SceneSelectDeviceActivity.onDevicesLoaded(delegatingHandler as SceneSelectDeviceActivity, objects)
    }

    override fun onError6(retCode: String, retMsg: String) {
        // errors are ignored here
    }

    /**
     * While the BSSID check is pending, the displayed SSID and BSSID are kept even if Wi-Fi is
     * down.
     */
    override fun onWifiConnected() {
        val presenter = delegatingHandler as RouterWiFiPresenter
        val activity = presenter.activity
        if (!presenter.bssidChecked && !NetworkUtils.isWifiConnected(presenter.context)) {
            activity.setSsidText("")
            activity.setBssidText("")
        }
    }

    override fun onLocationResult(callback: Any?) {
        (callback as LocationCallback).onLocationResult(delegatingHandler as LocationResult)
    }

    override fun onWifiLost() {
        FileLogger.logInfo("wifiReceiver", "connect")
        val presenter = delegatingHandler as RouterWiFiPresenter
        val activity = presenter.activity
        if (presenter.bssidChecked) {
            val wifiScanner = presenter.wifiScanner
            val toastPrefix = presenter.toastPrefix
            // Android reports SSIDs wrapped in quotes, so they are stripped before comparing with
            // the expected name.
            if (wifiScanner.connectionInfo.getSSID().replace("\"", "") == toastPrefix) {
                // The pending check is cleared before posting so a later callback cannot post the
                // result twice.
                presenter.bssidChecked = false
                presenter.toastPrefix = ""
                presenter.uiHandler.post(PasswordResultTask(this, 0))
            }
        }
        if (!NetworkUtils.isWifiConnected(presenter.context)) {
            activity.setSsidText("")
            activity.setBssidText("")
        }
    }

    override fun setOnImageAvailableListener(
        listener: androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener,
        executor: Executor
    ) {
        (delegatingHandler as FormatTimeoutRunnable).OooOO0o(
            TaskDispatcher(4, this, listener),
            executor
        )
    }

    override fun onWifiChanged(info: WifiInfo) {
        val presenter = delegatingHandler as RouterWiFiPresenter
        FileLogger.logInfo("wifiReceiver", "刷新3")
        val activity = presenter.activity
        if (!presenter.bssidChecked) {
            // Strips one character from each end, i.e. the surrounding quotes of the platform
            // SSID.
            val ssid = StringTrim.substringTrimmed(1, 1, info.getSSID())
            val bssid = presenter.wifiCallback.getBssid(ssid)
            val ssidTextBak = activity.getSsidText()
            FileLogger.logInfo("ssid---3", ssid)
            val resolvedSsid = presenter.resolveSsid(ssid)
            // The placeholder "unknown ssid" never overwrites the shown name, and an unchanged
            // name causes no UI update.
            if (!"unknown ssid".equals(resolvedSsid.trim { it <= ' ' }, ignoreCase = true) && ssidTextBak != resolvedSsid) {
                activity.setSsidText(resolvedSsid)
                // A missing or empty BSSID clears the shown BSSID instead of leaving a stale one.
                if (bssid != null && bssid.isNotEmpty()) {
                    activity.setBssidText(bssid)
                } else {
                    activity.setBssidText("")
                }
                presenter.securityType = presenter.getSecurityType(info)
            }
        }
    }

    override fun handleEvent(`object`: Any?) {
        // the task result needs no handling here
    }

    /**
     * Status 2 is set before the connect task restarts, so the task sees the updated status.
     */
    override fun onCountryMismatch(cameraInfo: CameraInfo) {
        val presenter = delegatingHandler as SmartWiFiPresenter
        cameraInfo.setAddStatus(2)
        (presenter.baseActivity as AddDeviceView).showCountryMismatch()
        presenter.startConnectTask(cameraInfo, false)
    }

    override fun acquireNextImage(): AiSettingCallback? {
        return wrapImageProxy(
            (delegatingHandler as FormatTimeoutRunnable).OooOOOo()
        )
    }

    /**
     * Posts result 1 only if a BSSID check was pending, and clears the flag first so it fires
     * once.
     */
    override fun onWifiUnavailable() {
        val presenter = delegatingHandler as RouterWiFiPresenter
        if (presenter.bssidChecked) {
            presenter.bssidChecked = false
            presenter.uiHandler.post(PasswordResultTask(this, 1))
        }
    }

    /**
     * Stores migrations as start version to end version; the TreeMap keeps end versions sorted. A
     * duplicate start and end pair replaces the older migration after a warning.
     */
    @Suppress("UNCHECKED_CAST")
    fun addMigration(migration: RoomMigration) {
        val startVersion = migration.startVersion
        val endVersion = migration.endVersion
        val migrations = delegatingHandler as LinkedHashMap<Int, TreeMap<Int, RoomMigration>>
        var targetMap = migrations[startVersion]
        if (targetMap == null) {
            targetMap = TreeMap()
            migrations[startVersion] = targetMap
        }
        if (targetMap.containsKey(endVersion)) {
            Log.w("ROOM", "Overriding migration ${targetMap[endVersion]} with $migration")
        }
        targetMap[endVersion] = migration
    }

    fun getPixelStride(): Int {
        return (delegatingHandler as Image.Plane).getPixelStride()
    }

    override fun onBindFailed(cameraInfo: CameraInfo) {
        val presenter = delegatingHandler as SmartWiFiPresenter
        FileLogger.logWarn(
            "=====SmartWiFiPresenter",
            "addDevice--AddStatus--17--OnBindFailed: 强绑定失败"
        )
        cameraInfo.setAddStatus(2)
        (presenter.baseActivity as AddDeviceView).showBindFailed()
        presenter.startConnectTask(cameraInfo, false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any {
        // Only a parameterized type whose first type argument is a concrete class can give an
        // empty EnumSet; raw or wildcard types are rejected.
        val type = delegatingHandler as Type
        if (type !is ParameterizedType) {
            throw com.google.gson.JsonIOException("Invalid EnumSet type: $type")
        } else {
            val elementType = type.actualTypeArguments[0]
            return if (elementType !is Class<*>) {
                throw com.google.gson.JsonIOException("Invalid EnumSet type: $type")
            } else {
                EnumSet.noneOf(elementType as Class<Nothing>)
            }
        }
    }

    fun getBuffer(): ByteBuffer {
        return (delegatingHandler as Image.Plane).getBuffer()
    }

    override fun handleResult(`object`: Any?) {
        // the task result needs no handling here
    }

    fun getRowStride(): Int {
        return (delegatingHandler as Image.Plane).getRowStride()
    }

    override fun handleCallback(`object`: Any?) {
        // the task result needs no handling here
    }

    fun onBillingSetupFinished(billingResult: OooOO0O_2) {
        // Code 0 is the billing success code; on any other result the service stays disconnected
        // and no purchase query is issued.
        if (billingResult.responseCode == 0) {
            FileLogger.logWarn("GooglePayServiceImpl", "--->GooglePay--连接成功")
            val gp = delegatingHandler as GooglePayServiceImpl
            gp.isConnected = true
            // A purchase query requested before the connection existed is run now.
            if (gp.queryPurchasesAsyncTag) {
                gp.queryPurchasesAsync(GooglePayServiceImpl.getQueryPurchasesCallback(gp))
            }
        }
    }

    /**
     * Places the decor content below the status bar and keeps a status guard view sized to the top
     * inset. When the guard is shown and no overlay mode flag is set, the top inset is consumed,
     * so children receive a top of zero.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: androidx.core.view.WindowInsetsCompat
    ): androidx.core.view.WindowInsetsCompat {
        val top = insets.getSystemWindowInsetTop()
        val `object` = delegatingHandler as androidx.appcompat.app.o0OO00O_2
        val context = `object`.OoooOo0
        var newTop = insets.getSystemWindowInsetTop()
        var insetsChanged = false
        var statusGuardVisible = false

        val styleView = `object`.Ooooooo
        // Insets are only adjusted when the styled view has margin layout params; otherwise the
        // original insets pass through except for the guard visibility update.
        val wasVisible = styleView?.getLayoutParams() is ViewGroup.MarginLayoutParams

        if (wasVisible) {
            val mlp = styleView!!.getLayoutParams() as ViewGroup.MarginLayoutParams
            val showStatusGuard = `object`.Ooooooo.isShown()

            if (showStatusGuard) {
                // 更新inset的rect
                if (`object`.o0000O00 == null) {
                    `object`.o0000O00 = Rect()
                    `object`.o0000oo = Rect()
                }
                val newInsetRect = `object`.o0000O00
                val curInsetRect = `object`.o0000oo
                newInsetRect.set(
                    insets.getSystemWindowInsetLeft(),
                    insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom()
                )
                val contentRoot = `object`.o00Ooo
                // The reflective computeFitSystemWindows hook may be absent; when it is null or
                // throws, newInsetRect keeps the raw inset values.
                if (oo00oO_2.OooO00o != null) {
                    try {
                        oo00oO_2.OooO00o!!.invoke(contentRoot, newInsetRect, curInsetRect)
                    } catch (e: Exception) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                    }
                }

                // 和虚拟导航栏进行对齐
                val newTopInset = newInsetRect.top
                val newLeft = newInsetRect.left
                val newRight = newInsetRect.right
                val rootInsets = androidx.core.view.ViewCompat.getRootWindowInsets(`object`.o00Ooo)
                val rootLeft = rootInsets?.getSystemWindowInsetLeft() ?: 0
                val rootRight = rootInsets?.getSystemWindowInsetRight() ?: 0

                // 设置mlp
                if (mlp.topMargin != newTopInset || mlp.leftMargin != newLeft || mlp.rightMargin != newRight) {
                    insetsChanged = true
                    mlp.topMargin = newTopInset
                    mlp.leftMargin = newLeft
                    mlp.rightMargin = newRight
                }

                // The guard view is created lazily and only once a positive top inset exists; with
                // a top inset of zero it stays unset.
                val amendStatusGuard = newTopInset > 0 && `object`.o00ooo == null
                if (amendStatusGuard) {
                    `object`.o00ooo = View(context)
                    // Created hidden; visibility is decided once for all paths after this block.
                    `object`.o00ooo.visibility = View.GONE
                    val lp = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, mlp.topMargin,
                        Gravity.TOP or Gravity.LEFT
                    )
                    lp.leftMargin = rootLeft
                    lp.rightMargin = rootRight
                    `object`.o00Ooo.addView(
                        `object`.o00ooo, -1, lp
                    )
                } else if (`object`.o00ooo != null) {
                    // We already have the bar, so we can just update the height/margin
                    val lp = `object`.o00ooo.layoutParams as ViewGroup.MarginLayoutParams
                    if (lp.height != mlp.topMargin || lp.leftMargin != rootLeft || lp.rightMargin != rootRight) {
                        lp.height = mlp.topMargin
                        lp.leftMargin = rootLeft
                        lp.rightMargin = rootRight
                        `object`.o00ooo.setLayoutParams(lp)
                    }
                }

                // 状态保护机显示判断
                statusGuardVisible = `object`.o00ooo != null
                // Background is chosen only while the guard is not yet visible, so it is picked
                // when it first becomes shown rather than on every pass.
                if (statusGuardVisible && `object`.o00ooo.getVisibility() != View.VISIBLE) {
                    // 根据浅色状态栏标志选择颜色
                    val systemUiVisibility = `object`.o00ooo.getWindowSystemUiVisibility()
                    val light = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0
                    `object`.o00ooo.setBackgroundColor(
                        if (light) context.getColor(R.color.abc_decor_view_status_guard_light) else context.getColor(
                            R.color.abc_decor_view_status_guard
                        )
                    )
                }

                // 状态保护条可见且未叠加动作模式时消费顶部inset
                if (!`object`.o0ooOOo && statusGuardVisible) {
                    newTop = 0
                }
            } else {
                // 重置mlp
                if (mlp.topMargin != 0) {
                    insetsChanged = true
                    mlp.topMargin = 0
                }
            }
            if (insetsChanged) {
                `object`.Ooooooo.setLayoutParams(mlp)
            }
        }
        val statusGuardView = `object`.o00ooo
        // statusGuardVisible stays false unless the styled view was shown, so the guard is hidden
        // in every other path.
        statusGuardView?.visibility = if (statusGuardVisible) View.VISIBLE else View.GONE
        var newInsets = insets
        // A new insets object is built only when the top changed, e.g. top 63 consumed to 0; left,
        // right and bottom are copied unchanged.
        if (top != newTop) {
            newInsets = insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), newTop, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom())
        }

        return androidx.core.view.ViewCompat.onApplyWindowInsets(view, newInsets)
    }

    override fun onFailure(call: Request, e: IOException) {
        Log.e("TAG", "Directions API request error", e)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Request, response: HttpResponse) {
        val code = response.code()
        // Only 2xx responses are parsed; other codes are dropped silently.
        if (code in 200..299) {
            val responseData = response.body()!!.string()
            MapHuntFragment.callParseRouteData(
                delegatingHandler as MapHuntFragment,
                responseData
            )
        }
    }

    override fun createTransformer(registry: TransformerRegistry): Transformer {
        return DispatchTransformer(delegatingHandler as ActionDispatcher)
    }

    override fun accept(o: Any) {
        FileLogger.logError(
            (delegatingHandler as BaseActivity).className,
            "mqttPushMsg handle error"
        )
    }

    /**
     * The returned image is wrapped with its size and timestamp; a null image stays null.
     */
    override fun acquireLatestImage(): AiSettingCallback? {
        return wrapImageProxy(
            (delegatingHandler as FormatTimeoutRunnable).acquireLatestImage()
        )
    }

    override fun close() {
        (delegatingHandler as FormatTimeoutRunnable).close()
    }

    override fun get(): Any {
        val context = (delegatingHandler as ValueHolder).value as Context
        return ContextService(context)
    }

    override fun getHeight(): Int {
        return (delegatingHandler as FormatTimeoutRunnable).getHeight()
    }

    override fun getSurface(): Surface {
        return (delegatingHandler as FormatTimeoutRunnable).getSurface()
    }

    override fun getWidth(): Int {
        return (delegatingHandler as FormatTimeoutRunnable).getWidth()
    }

    override fun onSuccess(result: String?) {
        when (kind) {
            12 -> {
                TestTimeLapseActivity.showWifiResult((delegatingHandler as TimeLapseWifiTask).activity, 2, null)
            }

            else -> {
                val presenter =
                    (delegatingHandler as ProgressRunnable).dispatch as ApConnectPresenter
                PrefixLogger.log("APConnect--setApRunnable--setAp--success: ", result, presenter.tag)
                val handler = presenter.handler
                if (handler != null) {
                    handler.sendEmptyMessage(0)
                }
            }
        }
    }

    override fun onVideoSizeChanged(
        iMediaPlayer: IMediaPlayer,
        i: Int,
        i1: Int,
        i2: Int,
        i3: Int
    ) {
        val ijkVideoView = delegatingHandler as IjkVideoView
        ijkVideoView.mVideoWidth = iMediaPlayer.getVideoWidth()
        ijkVideoView.mVideoHeight = iMediaPlayer.getVideoHeight()
        ijkVideoView.mVideoSarNum = iMediaPlayer.getVideoSarNum()
        ijkVideoView.mVideoSarDen = iMediaPlayer.getVideoSarDen()
        // A zero width or height is not applied to the render view, and no layout is requested for
        // it.
        if (ijkVideoView.mVideoWidth != 0 && ijkVideoView.mVideoHeight != 0) {
            val mRenderView = ijkVideoView.mRenderView
            if (mRenderView != null) {
                mRenderView.setVideoSize(
                    ijkVideoView.mVideoWidth,
                    ijkVideoView.mVideoHeight
                )
                ijkVideoView.mRenderView.setVideoSampleAspectRatio(
                    ijkVideoView.mVideoSarNum,
                    ijkVideoView.mVideoSarDen
                )
            }
            ijkVideoView.requestLayout()
        }
    }

    companion object {
        @JvmStatic
        fun wrapImageProxy(imageProxy: AiSettingCallback?): AiSelectionListener? {
            return if (imageProxy == null) {
                null
            } else {
                val imageInfo = androidx.camera.core.impl.TagBundle.emptyBundle()
                AiSelectionListener(
                    imageProxy,
                    Size(imageProxy.getWidth(), imageProxy.getHeight()),
                    CaptureImageInfo(
                        TimestampCaptureResult(null, imageInfo, imageProxy.getImageInfo().getTimestamp())
                    )
                )
            }
        }

        /**
         * Wraps a platform CollectionInfo as kind 21. The platform obtain takes isHierarchical
         * before selectionMode, unlike this method's parameter order.
         */
        @JvmStatic
        fun obtainCollectionInfo(
            rowCount: Int,
            columnCount: Int,
            selectionMode: Int,
            isHierarchical: Boolean
        ): DelegatingHandler {
            return DelegatingHandler(
                AccessibilityNodeInfo.CollectionInfo.obtain(
                    rowCount,
                    columnCount,
                    isHierarchical,
                    selectionMode
                ), 21
            )
        }
    }
}
