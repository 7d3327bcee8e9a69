package app.dispatch6

import app.adddevice.AddNvrSession
import android.content.ContentResolver
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.camera.core.impl.o0000Ooo
import androidx.camera.core.impl.MutableOptionsBundle as o000OO00_2
import androidx.camera.core.impl.o000O_2
import androidx.camera.core.impl.o00oOoo_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendImpl as AnimatedBackend
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendProvider as AnimatedBackendProvider
import com.facebook.imagepipeline.animated.base.AnimatedImageResult as AnimatedImageData
import com.facebook.imagepipeline.animated.util.AnimatedDrawableUtil as AnimatedDrawableHelper
import camerax.ConfigBuilder
import com.android.billingclient.api.BillingResult as OooOO0O_2
import com.android.billingclient.api.Purchase
import com.velrizo.smarteye.R
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.google.android.gms.common.internal.OooOOO_2
import com.google.android.gms.internal.measurement.oO0O00
import com.google.android.material.appbar.AppBarLayout
import com.fenrofen.module_map_google.fragemnt.MapHuntFragment
import com.dormelin.ppsplayer.CameraPlayerListener
import com.dormelin.weeye.view.activity.debug.TestActivity
import app.device.FileLogger
import config.WifiConfigCallback
import debug.DisconnectTask
import app.dispatch.ActionDispatcher
import eventstore.EventSchemaManager
import fetcher.ContentUriFetcher
import fetcher.Fetcher
import handlers.HandlerFactory
import imageutil.ImageUtil
import javax.inject.Provider as InstanceProvider
import io.flutter.plugin.platform.PlatformViewsController2
import loader.ContentUriLoader
import loader.Loader
import loader.LoaderFactory
import loader.MultiLoaderFactory
import loader.UriFetcherFactory
import pay.PurchaseAcknowledger
import pool.PooledKey
import provider.ContextProvider
import sdkcallback.AddDeviceCallback
import app.dispatch2.TaskDispatcher
import java.util.ArrayDeque
import java.util.Objects
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface

/**
 * Second copy (outside the build): the CallbackAdapter2 types and members that no file of the app
 * constructs or calls (camera configs, loaders, pools, insets, Play billing and services, Flutter,
 * the NVR add result), moved unchanged from src/main/java/app/dispatch6/CallbackAdapter2.kt.
 */
class CallbackAdapter2(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : ConfigBuilder, OnApplyWindowInsetsListener,
    InstanceProvider<Any>, CameraPlayerListener, LoaderFactory, UriFetcherFactory,
    AddDeviceCallback, WifiConfigCallback, AnimatedBackendProvider {

    companion object {
        @JvmStatic
        fun create(config: o0000Ooo): CallbackAdapter2 {
            // The adapter is built first with type 2, then handed to the dispatcher that is
            // registered on config, so the dispatcher can call back into it.
            val adapter = CallbackAdapter2(2)
            config.OooOO0O(TaskDispatcher(0, adapter, config))
            return adapter
        }
    }

    fun getResult(): ActionDispatcher {
        return ActionDispatcher(o00oOoo_2.OooO0O0(target as o000OO00_2), 1)
    }

    override fun onCancel2() {
        val mapHuntFragment = target as MapHuntFragment
        if (!MapHuntFragment.isReleased(mapHuntFragment) && MapHuntFragment.getPlayer(mapHuntFragment) != null
            && MapHuntFragment.getPlayer(mapHuntFragment).isPlaying()
        ) {
            MapHuntFragment.getPlayer(mapHuntFragment).stop()
        }
        MapHuntFragment.setPlaying(mapHuntFragment, false)
    }

    /**
     * The item is marked state 1 first; the page goes home only if it lists a single item and
     * scanning is false.
     */
    override fun onResult4(i: Int,s: String?, s2: String?) {
        val nvrResultSession = target as AddNvrSession
        val activity = nvrResultSession.activity
        activity.showMessage(nvrResultSession.activity.getString(R.string.add_device_success))
        nvrResultSession.adapter.updateAddStatusBySn(1, s)
        if (nvrResultSession.adapter.itemCount == 1 && !nvrResultSession.scanning) {
            activity.goBackHome()
        }
    }

    override fun createCallbacks(factory: MultiLoaderFactory): Loader {
        return ContentUriLoader(this)
    }

    fun onCode(i: Int) {
        val controller = target as PlatformViewsController2
        controller.Oooooo.remove(i)
        if (controller.Ooooo00.get(i) != null) {
            throw ClassCastException()
        }
        Log.e(
            "PlatformViewsController2",
            "Disposing unknown platform view with id: $i"
        )
    }

    /**
     * Synchronized because several threads may return keys to the same deque; offer() on
     * ArrayDeque is not thread-safe.
     */
    @Synchronized
    fun recycle(key: PooledKey) {
        // Key and value are cleared before pooling so a pooled key holds no reference to its last
        // entry.
        key.key = null
        key.value = null
        (target as ArrayDeque<PooledKey>).offer(key)
    }


    override fun get(
        result: AnimatedImageData,
        rect: Rect?
    ): AnimatedBackend {
        // The drawable helper is created on first use and then reused by every later backend from
        // this factory.
        with(target as AnimatedFactoryV2Impl){
            if(OooO0oO == null){
                OooO0oO = AnimatedDrawableHelper()
            }
            val drawableHelper = OooO0oO
            val downscale = OooO0Oo
            return AnimatedBackend(drawableHelper, result, rect, downscale)
        }
    }

    /**
     * The call uses transaction code 2 with flag 1 (one-way), so it does not wait for a reply. The
     * parcel is recycled even if transact throws, and a remote failure is ignored.
     */
    override fun onCanceled() {
        val callbacks = target as OooOOO_2
        try {
            val proxy: oO0O00 = callbacks as com.google.android.gms.common.internal.o0000_2
            val parcel = proxy.OoooO0O()
            try {
                proxy.OooO0o0.transact(2, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (ignored: RemoteException) {
        }
    }

    fun enablePaymentRequest() {
        (target as WebSettingsBoundaryInterface).setPaymentRequestEnabled(true)
    }

    override fun openFile(uri: Uri): Fetcher {
        val contentResolver = target as ContentResolver
        return ContentUriFetcher(contentResolver, uri, 1)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val layout = target as AppBarLayout
        // Insets are kept only when the layout fits system windows; otherwise the stored value
        // becomes null.
        val newInsets: WindowInsetsCompat? = if (layout.fitsSystemWindows) {
            insets
        } else {
            null
        }

        // Layout and draw state are redone only when the stored insets change, which avoids a
        // layout pass on every dispatch.
        if (!Objects.equals(layout.Ooooo00, newInsets)) {
            layout.Ooooo00 = newInsets
            // Drawing is enabled only while the status bar foreground is set and the top inset is
            // positive.
            layout.setWillNotDraw(!(layout.statusBarForeground != null && layout.topInset > 0))
            layout.requestLayout()
        }
        // The insets are always returned unchanged, so child views still receive them.
        return insets
    }

    /**
     * A result code of 0 means the query succeeded. Only purchases in state 1 are checked, and
     * acknowledge() runs only when the JSON says acknowledged is false. A missing field counts as
     * acknowledged.
     */
    fun onPurchasesQueried(result: OooOO0O_2, list: List<*>?) {
        if (result.responseCode == 0) {
            if (list != null && list.size > 0) {
                for (purchase in list as List<Purchase>) {
                    FileLogger.log(
                        "GooglePayServiceImpl",
                        "--->GooglePay--\u67e5\u8be2\u4ea4\u6613--\u6210\u529f--PurchaseState\uff1a" + purchase.purchaseState
                    )
                    FileLogger.log(
                        "GooglePayServiceImpl",
                        "--->GooglePay--\u67e5\u8be2\u4ea4\u6613--\u6210\u529f--purchase\uff1a" + purchase
                    )
                    if (purchase.purchaseState == 1) {
                        if (!purchase.isAcknowledged) {
                            // The target may be null; then nothing is acknowledged.
                            val acknowledger = target as PurchaseAcknowledger?
                            acknowledger?.acknowledge()
                        }
                        continue
                    }
                    purchase.purchaseState
                }
                return
            }
            FileLogger.log(
                "GooglePayServiceImpl",
                "--->GooglePay--\u67e5\u8be2\u4ea4\u6613--\u6210\u529f--\u4ea4\u6613\u5217\u8868\u4e3a\u7a7a\uff1a"
            )
            return
        }
        FileLogger.log("GooglePayServiceImpl", "--->GooglePay--\u67e5\u8be2\u4ea4\u6613\u5931\u8d25\uff1a")
    }

    override fun PPFailureError(s: String?) {
        val task = target as DisconnectTask
        Log.e((task.context as TestActivity).className, "disconnectIPC " + task.deviceId + " PPSuccessHandler: " + s)
    }

    override fun PPSuccessHandler(s: String?) {
        val task = target as DisconnectTask
        Log.e((task.context as TestActivity).className, "disconnectIPC " + task.deviceId + " PPSuccessHandler: " + s)
    }

    /**
     * The schema manager is built from the current context each time; the database name is fixed.
     */
    override fun get(): Any {
        val context = (target as ContextProvider).get() as Context
        val intValue: Int = EventSchemaManager.SCHEMA_VERSION
        return EventSchemaManager(context, intValue, "com.google.android.datatransport.events")
    }

    override fun getMutableConfig(): o000O_2 {
        throw NullPointerException()
    }
    constructor(i: Int) : this(
        when (i) {
            17 -> HandlerFactory.create(Looper.getMainLooper())
            19 -> {
                // only read, the value is not used
                val chars: CharArray = ImageUtil.charTable
                // Starts empty with capacity 0; recycle() later fills this deque with PooledKey
                // objects for reuse.
                ArrayDeque<PooledKey>(0)
            }
            else -> o000OO00_2.create()
        },
        i
    )

}
