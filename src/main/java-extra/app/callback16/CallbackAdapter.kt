package app.callback16

import android.animation.Animator
import android.view.View
import android.widget.EditText
import androidx.appcompat.view.menu.SubMenuBuilder as o00000O0_2
import androidx.appcompat.view.menu.MenuPresenter.Callback as o0OO00O_2
import androidx.appcompat.widget.OooOo00
import androidx.appcompat.widget.o0000O_2
import androidx.core.view.OnApplyWindowInsetsListener as o0OOO0o_2
import androidx.core.view.WindowInsetsCompat as oo0O_2
import app.tasks.ClickListener
import app.tasks.PlaybackCallback
import app.ui.dialog.BluetoothDeviceSheet
import app.encoding.Logger2
import app.callback11.ControllerHolder
import adapter.ItemAdapter
import callbackbase.NamedResultCallback
import callbacks.ResultCallback7
import callbacks.ResultCallbackFactory
import com.elvifen.module_add_device.view.ChimeClickListener as CameraSettingItemHost
import com.google.android.gms.internal.measurement.r3
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.internal.ViewUtils.RelativePadding as o000OOo_2
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener as o0O0O00_2
import config.OpenHelperConfig
import emoji.EditTextHelper
import app.EventBus
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as FutureCompleter
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver as FutureResolver
import insets.InsetsState
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException
import listener.ActivityResultListener
import listing.ListItemHost
import measurement.MeasurementTask
import app.cache4.ResultCode
import results.ResultObserver
import ble.BleDeviceListener
import sync.DeviceSyncManager
import sync.SyncCallback
import sync.SyncRequest

/**
 * Second copy (outside the build): the CallbackAdapter constructor, kinds and members that no file of
 * the app constructs or calls (menus, insets, futures, loggers, Play services and measurement
 * internals), moved unchanged from src/main/java/app/callback16/CallbackAdapter.kt.
 */
class CallbackAdapter(target: Any?, kind: Int) :
    ResultCallbackFactory, FutureResolver<Any?>, o0000O_2, o0OO00O_2, PlaybackCallback, o0O0O00_2, DeviceSyncManager,
    OpenHelperConfig, ActivityResultListener, ResultObserver, BleDeviceListener, SyncCallback, o0OOO0o_2 {

    val kind: Int = kind
    var target: Any? = target

    constructor(text: EditText) : this(EditTextHelper(text), 17)
    override fun onCloseMenu(
        menu: androidx.appcompat.view.menu.MenuBuilder,
        visible: Boolean
    ) {
        // Closing a submenu also closes its root menu before the listener is told.
        if (menu is o00000O0_2) {
            menu.rootMenu.close(false)
        }
        val target = target as OooOo00
        val listener = target.OoooOoO
        if (listener != null)
            listener.OooO(menu, visible)
    }

    override fun onTaskFinished(data: Any?) {
        val sheet = target as BluetoothDeviceSheet
        sheet.client.zzb()
    }

    override fun create(): Any {
        val host = target as CameraSettingItemHost
        return MeasurementTask(
            host.first as r3,
            host.second as ControllerHolder
        )
    }

    override fun getCallback(key: String?): ResultCallback7 {
        val map = target as ConcurrentHashMap<String, ResultCallback7>
        val k = CallbackAdapter.normalizeKey(key)
        // Lookup first avoids allocating a callback when the key is already present.
        val existing = map.get(k)
        if (existing == null) {
            val fresh: NamedResultCallback = TaggedResultCallback()
            fresh.name = k
            // If another thread inserted first, its instance wins so every caller for a key gets
            // the same callback.
            val raced = map.putIfAbsent(k, fresh)
            if (raced == null) {
                return fresh
            } else {
                return raced
            }
        } else {
            return existing
        }
    }

    override fun onStatusChanged(data: Any?) {
        target as ResultCode
    }

    override fun onOpenSubMenu(menu: androidx.appcompat.view.menu.MenuBuilder): Boolean {
        val target = target as OooOo00
        // The menu itself is ignored; only submenus record their item and are forwarded.
        if (menu === target.OoooOOo) {
            return false
        }
        target.o00oO0O =
            (menu as o00000O0_2).item.itemId
        val listener = target.OoooOoO
        return listener != null && listener.OooOOOO(menu)
    }


    override fun attachCompleter(result: FutureCompleter<Any?>): Any? {
        val future = target as ClickListener
        // Throws if a completer was already attached, so a chain may be bound once.
        Logger2.checkState(
            "The result can only set once!",
            future.completer == null
        )
        future.completer = result
        val sb = StringBuilder("FutureChain[")
        sb.append(future)
        sb.append("]")
        return sb.toString()
    }

    override fun onApplyWindowInsets(
        view: View,
        windowInsets2: oo0O_2,
        initialPadding2: o000OOo_2
    ): oo0O_2 {
        val bar = target as BottomAppBar
        // Each inset edge is copied only when its flag is set.
        if (bar.o0000O0) {
            bar.o0000OOO = windowInsets2.systemWindowInsetBottom
        }
        var paddingChanged = false
        if (bar.o0000O0O) {
            paddingChanged = bar.o0000Oo0 != windowInsets2.systemWindowInsetLeft
            bar.o0000Oo0 = windowInsets2.systemWindowInsetLeft
        }
        if (bar.o000OO) {
            paddingChanged = paddingChanged or (bar.o0000OOo != windowInsets2.systemWindowInsetRight)
            bar.o0000OOo = windowInsets2.systemWindowInsetRight
        }
        // Running mode and menu animations are cancelled before repositioning so they do not
        // finish with stale padding.
        if (paddingChanged) {
            val modeAnimator: Animator? = bar.o0000
            modeAnimator?.cancel()
            val menuAnimator: Animator? = bar.o00000oo
            menuAnimator?.cancel()
            bar.Oooo000()
            bar.OooOooo()
        }
        return windowInsets2
    }

    override fun onItemClicked(adapter: ItemAdapter, view: View?, position: Int) {
        val host = target as ListItemHost
        val listener = host.itemClickListener
        if (listener != null) listener.onItemClicked(adapter, view, position)
    }

    override fun onTypeAdapterBound(data: Any?) {
        target as ResultCode
    }

    override fun onAdapterReady(data: Any?) {
        target as ResultCode
    }

    override fun onApplyWindowInsets(view: View, insets: oo0O_2): oo0O_2 {
        val state = target as InsetsState
        state.bottomInset = insets.systemWindowInsetBottom
        state.leftInset = insets.systemWindowInsetLeft
        state.rightInset = insets.systemWindowInsetRight
        state.applyInsets()
        return insets
    }

    override fun onError(e: Throwable) {
        val holder = target as EventBus
        // Only timeouts fail the future; every other error completes it with an empty list.
        if (e is TimeoutException) {
            holder.setException(e)
        } else {
            holder.set(Collections.emptyList<Any?>())
        }
    }

    override fun onData(data: Any?) {
        when (kind) {
            6 -> {
                val finalList = data as List<*>
                // Copied so later changes to the caller's list do not reach the future's result.
                val result: List<*> = ArrayList(finalList)
                val holder2 = target as EventBus
                holder2.set(result)
            }
        }
    }

    override fun onCanceled() {
        val callback = target as SyncRequest
        callback.listener.handleCancel()
    }

}
