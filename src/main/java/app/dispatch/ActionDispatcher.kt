/*
 * Routes callbacks from several unrelated sources (billing updates, scene-log paging, Wi-Fi
 * provisioning, BLE test events, map clicks, HTTP route responses, WebView provider lookups, a
 * bitmap pool and a work-token map) through a single class. Each call casts `target` to the type
 * that callback expects, so a dispatcher works only with the interfaces matching its target.
 * `kind` matters only where one callback signature serves several targets: `onData` branches on 5,
 * 11 or anything else, and `onFailure(Int, String)` branches on 21 or anything else. Callers must
 * pair the right target with the right kind, or the cast fails at call time.
 */
package app.dispatch

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import ble.BleDeviceListener
import app.callback.device.ErrorCallback
import app.callback.device.RangeCallback
import collection.CollectionMapper
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.RouterWiFiActivity
import com.elvifen.module_add_device.view.SmartWiFiActivity
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler
import com.google.android.gms.maps.model.LatLng
import com.fenrofen.base.entity.map_bean.NaviLatLng
import com.fenrofen.module_map_google.fragemnt.MapFragment
import com.fenrofen.module_map_google.fragemnt.MapHuntFragment
import com.fenrofen.scene.view.activity.SceneLogActivity
import com.dormelin.weeye.view.activity.debug.TestBleActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.util.CommonUtils
import app.util.CommonUtils2
import app.ble.ConnectionListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import data.DataCallback
import com.fenrofen.scene.view.activity.SceneCoroutineLambda
import app.guide.Marker
import okhttp3.Call
import okhttp3.Response
import okhttp3.Callback
import java.io.IOException
import app.callback7.ModeInfo
import app.device.FileLogger
import com.fenrofen.google.pay.GooglePayServiceImpl
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingResult
import java.util.LinkedHashMap
import kotlin.math.ceil
import maps.delegate.LatLngListener
import app.adddevice.AddNvrSession
import app.adddevice.RouterWiFiPresenter
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import app.model.ListResult
import app.AppSession
import tasks.CancellationListener as CanceledListener
import tasks.ContinuationBuilder as TaskSource
import token.StartToken
import token.TokenStore
import webview.support.ProviderBoundary
import work.WorkId

// Shared callback implementation; [kind] selects which target and behaviour applies.
class ActionDispatcher(
    val target: Any?,
    val kind: Int,
) :
    Callback,
    LatLngListener,
    DataCallback,
    ConnectionListener,
    Marker,
    ProviderBoundary,
    TokenStore,
    ErrorCallback,
    RangeCallback,
    BleDeviceListener,
    tasks.OnSuccessListener,
    PurchasesUpdatedListener {

    /**
     * The cancellation listener becomes `target` with kind 28, so a successful task reaches
     * `onData`'s default branch and calls `onCanceled()`; `source` is not kept.
     */
    constructor(source: TaskSource, listener: CanceledListener) : this(listener, 28)

    private fun ignoreError(e: Throwable) {}

    /** Kind 28: the cancellation token's task succeeded (ContinuationBuilder); as onData. */
    override fun onSuccess(obj: Any?) = onData(obj)

    /**
     * Response code 0 is the billing library's OK and 1 is user-cancelled. Each purchase is passed
     * on by state: purchased (1) as code 2, pending (2) as 3, unspecified (0) as 1, anything else
     * as 5. Cancellation reports 4 and other errors report 5, both with an empty `ModeInfo`. The
     * callback is null-checked before each use, so without one every result is only logged.
     */
    override fun onPurchasesUpdated(result: BillingResult, list: List<Purchase>?) {
        val googlePayServiceImpl = target as GooglePayServiceImpl
        // A null list with an OK code falls through to the error path below and is reported as 5.
        if (result.responseCode == 0 && list != null) {
            FileLogger.logWarn("tag", "--->GooglePlay--购买回调--购买成功：")
            for (purchase in list) {
                val payInfo: ModeInfo = GooglePayServiceImpl.convertPurchase(
                    googlePayServiceImpl,
                    purchase
                )
                FileLogger.logWarn("tag", "--->GooglePlay--购买回调--购买成功：$purchase")
                if (purchase.purchaseState == 1) {
                    if (GooglePayServiceImpl.getCallback(googlePayServiceImpl) != null) {
                        GooglePayServiceImpl.getCallback(googlePayServiceImpl)
                            .onModeLoaded(2, payInfo)
                    }
                } else if (purchase.purchaseState == 2) {
                    if (GooglePayServiceImpl.getCallback(googlePayServiceImpl) != null) {
                        GooglePayServiceImpl.getCallback(googlePayServiceImpl)
                            .onModeLoaded(3, payInfo)
                    }
                } else if (purchase.purchaseState == 0) {
                    if (GooglePayServiceImpl.getCallback(googlePayServiceImpl) != null) {
                        GooglePayServiceImpl.getCallback(googlePayServiceImpl)
                            .onModeLoaded(1, payInfo)
                    }
                } else {
                    if (GooglePayServiceImpl.getCallback(googlePayServiceImpl) != null) {
                        GooglePayServiceImpl.getCallback(googlePayServiceImpl)
                            .onModeLoaded(5, payInfo)
                    }
                }
            }
            // Returning here keeps a successful batch from also reaching the cancel/error
            // reporting below.
            return
        }
        if (result.responseCode == 1) {
            FileLogger.logWarn("tag", "--->GooglePlay--购买回调--用户取消")
            if (GooglePayServiceImpl.getCallback(googlePayServiceImpl) != null) {
                GooglePayServiceImpl.getCallback(googlePayServiceImpl)
                    .onModeLoaded(4, ModeInfo())
            }
        } else {
            FileLogger.logWarn("tag", "--->GooglePlay--购买回调--其他错误")
            if (GooglePayServiceImpl.getCallback(googlePayServiceImpl) != null) {
                GooglePayServiceImpl.getCallback(googlePayServiceImpl)
                    .onModeLoaded(5, ModeInfo())
            }
        }
    }
    /**
     * Kind 5 ignores the value. Kind 11 handles a page of scene logs. Every other kind, including
     * the task-success path from `onSuccess`, treats the call as a cancellation signal for a
     * `CanceledListener` target.
     */
    override fun onData(o: Any?) {
        when (kind) {
            5 -> {
                val unused = o as Void?
            }
            11 -> {
                val pageBo = o as ListResult
                println("xxxGetSceneLogs success:" + pageBo.pageIndex)
                val activity = target as SceneLogActivity
                // Only an empty first page (index 0) switches to the empty view; an empty later
                // page goes through the normal path below, so existing rows stay visible.
                if (activity.pageIndex == 0 && pageBo.datas.size == 0) {
                    activity.dismissLoading()
                    (activity.binding.smartRefresh as SmartRefreshLayout).finishRefresh()
                    (activity.binding.layoutEmpty as RelativeLayout).visibility = View.VISIBLE
                    (activity.binding.recyclerViewSceneManage as RecyclerView).visibility = View.GONE
                } else {
                    val result = pageBo.datas
                    val block = SceneCoroutineLambda(activity, result, result, 0)
                    // Rendering the page is handed to a coroutine tied to the activity lifecycle,
                    // so it is dropped if the activity is destroyed.
                    activity.lifecycleScope.launch { block(null) }
                }
            }
            else -> {
                val unused = o as Void?
                (target as CanceledListener).onCanceled()
            }
        }
    }

    /**
     * Kind 21 reaches the session one level deeper, through the chime handler's own target. Any
     * other kind expects a `RouterWiFiPresenter` and also clears its loading state before showing
     * the translated error.
     */
    override fun onFailure(i: Int, s: String) {
        when (kind) {
            21 -> {
                val session = (target as ChimeMessageHandler).target as AddNvrSession
                session.activity.showToastMessage(CommonUtils2.getErrorMessage(i, session.activity))
            }
            else -> {
                val presenter = target as RouterWiFiPresenter
                val activity = presenter.activity
                activity.dismissLoading()
                activity.showToastMessage(CommonUtils2.getErrorMessage(i, presenter.hostContext))
            }
        }
    }

    /**
     * Refresh is finished here as on success, so the pull-to-refresh spinner stops on failure too.
     */
    override fun onLoadError(errorCode: String, errorMsg: String) {
        val activity = target as SceneLogActivity
        activity.dismissLoading()
        (activity.binding.smartRefresh as SmartRefreshLayout).finishRefresh()
        activity.showToast(R.string.toast_load_failed)
        println("xxxGetSceneLogs error:$errorMsg")
    }

    override fun onToken(s: String) {
        val activity = target as TestBleActivity
        Toast.makeText(activity, "token获取到了$s(长按复制", Toast.LENGTH_SHORT).show()
        (activity.findViewById<View>(R.id.tv_info) as TextView).text = s
    }

    override fun connect() {
        Toast.makeText(target as TestBleActivity, "连接上了", Toast.LENGTH_SHORT).show()
    }

    override fun disconnect() {
        Toast.makeText(target as TestBleActivity, "断开了", Toast.LENGTH_SHORT).show()
    }

    /**
     * Allocates a 1-pixel-wide RGB_565 bitmap (2 bytes per pixel) tall enough for at least `i`
     * bytes; for i = 5 the height is ceil(2.5) = 3, giving 6 bytes. The bitmap is tracked in the
     * target set until `release` is called.
     */
    override fun get(i: Int): Any {
        val created = Bitmap.createBitmap(1, ceil(i / 2.0).toInt(), Bitmap.Config.RGB_565)
        (target as MutableSet<Any>).add(created)
        return created
    }

    /**
     * Returns the removed token, or null if the id had no entry.
     */
    override fun removeEntry(id: WorkId): StartToken? {
        return (target as LinkedHashMap<WorkId, StartToken>).remove(id)
    }

    override fun onError(s: String) {
        Toast.makeText(target as TestBleActivity, "连接失败+$s", Toast.LENGTH_SHORT).show()
    }

    /**
     * Network failures are only logged; the map fragment receives nothing.
     */
    override fun onFailure(request: Call, e: IOException) {
        Log.e("TAG", "Directions API request error", e)
    }

    @Throws(IOException::class)
    override fun onResponse(request: Call, response: Response) {
        // Only 2xx responses are parsed. Reading the body with `string()` also closes it, and
        // other responses are closed explicitly so the connection is released.
        if (response.code() in 200..299) {
            val responseData = response.body()!!.string()
            MapFragment.parseRouteData(target as MapFragment, responseData)
        } else {
            response.close()
        }
    }

    /**
     * Asks the wrapped provider factory which WebView features it supports.
     */
    override fun getFeatureNames(): Array<String> =
        (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures

    /**
     * Creates a token on first request for a key and stores it, so repeated calls with the same
     * key return the same instance.
     */
    override fun getOrCreateEntry(key: WorkId): StartToken {
        val map = target as LinkedHashMap<WorkId, StartToken>
        var value = map[key]
        if (value == null) {
            value = StartToken(key)
            map[key] = value
        }
        return value
    }

    /**
     * Checks only for the key; it does not create an entry.
     */
    override fun hasEntry(key: WorkId): Boolean =
        (target as LinkedHashMap<WorkId, StartToken>).containsKey(key)

    /**
     * Runs after the provisioning session key is obtained. It stops if the activity is finishing
     * or the phone is not on Wi-Fi. Otherwise it sends SSID, password, security type, device type
     * and distribution type to `SmartWiFiActivity`.
     */
    override fun onRange(min: Int, max: Int, sessionKey: String) {
        val presenter = target as RouterWiFiPresenter
        val activity: RouterWiFiActivity = presenter.activity
        if (activity.isFinishingOrDestroyed()) {
            return
        }
        activity.dismissLoading()
        if (!CommonUtils.isWifiConnected(presenter.hostContext)) {
            activity.showToastMessage(presenter.hostContext.getString(R.string.add_nvr_connect_wifi_des))
            return
        }
        // The session key is stored globally before the SSID check, so it stays set even when an
        // empty SSID aborts the flow.
        AppSession.getInstance().sessionKey = sessionKey
        val bundle = Bundle()
        val ssid = activity.getWifiName().toString() + ""
        val pwd = activity.getWifiPassword().toString() + ""
        // The password may be empty; only a blank SSID is rejected.
        if (ssid.isEmpty()) {
            activity.showToastMessage(presenter.hostContext.resources.getString(R.string.toast_ssid_null))
            return
        }
        bundle.putString("wifi_name", ssid)
        bundle.putString("wifi_pwd", pwd)
        bundle.putInt("wifi_mode", presenter.securityType)
        bundle.putInt("deviceTypeID", presenter.pendingCount)
        bundle.putInt("DistributionType", presenter.connectState)
        activity.startActivityDelayed(SmartWiFiActivity::class.java, bundle, 35)
    }

    /**
     * Each click records the tapped point as the pet location. In mode 4 it redraws the fence
     * instead of notifying the listener. In other modes the listener receives the location as
     * JSON.
     */
    override fun onMapClick(lng: LatLng) {
        val fragment = target as MapHuntFragment
        MapHuntFragment.setPetLocation(fragment, NaviLatLng(lng.latitude, lng.longitude))
        if (MapHuntFragment.getCurrentMode(fragment) == 4) {
            fragment.reSetFence()
        } else {
            MapHuntFragment.setPetLocation(fragment, NaviLatLng(lng.latitude, lng.longitude))
            if (MapHuntFragment.getLongClickListener(fragment) != null) {
                MapHuntFragment.getLongClickListener(fragment).onSuccess(CommonUtils.toJsonOrNull(MapHuntFragment.getPetLocation(fragment)))
            }
        }
    }

    /**
     * Counterpart of `get`: untracks the bitmap and recycles it, so it must not be used after this
     * call.
     */
    override fun release(o: Any) {
        val bitmp = o as Bitmap
        (target as MutableSet<Any>).remove(bitmp)
        bitmp.recycle()
    }

    /**
     * Collects all tokens whose id carries the given work spec id into a separate map and then
     * removes them. Removing inside the first loop would throw a concurrent modification error on
     * the map being iterated. An id with no matches returns an empty list.
     */
    override fun remove(workSpecId: String): List<StartToken> {
        val map = target as LinkedHashMap<WorkId, StartToken>
        val removed1 = LinkedHashMap<WorkId, StartToken>()
        for (entry in map) {
            if (entry.key.workSpecId == workSpecId) {
                removed1[entry.key] = entry.value
            }
        }
        val iter = removed1.keys.iterator()
        while (iter.hasNext()) {
            map.remove(iter.next())
        }
        return CollectionMapper.toList(removed1.values)
    }

    /**
     * Takes the provider's raw statics object and converts it into the support-library
     * `StaticsBoundaryInterface` type through the boundary reflection utility.
     */
    override fun getStatics(): StaticsBoundaryInterface {
        val inner = (target as WebViewProviderFactoryBoundaryInterface).statics
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            StaticsBoundaryInterface::class.java,
            inner
        ) as StaticsBoundaryInterface
    }

    /**
     * Uses the same conversion as `getStatics`, applied to the provider's converter object.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        val inner = (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebkitToCompatConverterBoundaryInterface::class.java,
            inner
        ) as WebkitToCompatConverterBoundaryInterface
    }

}
