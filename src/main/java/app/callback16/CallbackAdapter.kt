package app.callback16

import android.animation.Animator
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import androidx.appcompat.view.menu.SubMenuBuilder as o00000O0_2
import androidx.appcompat.view.menu.MenuPresenter.Callback as o0OO00O_2
import androidx.appcompat.widget.OooOo00
import androidx.appcompat.widget.o0000O_2
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.core.impl.MutableOptionsBundle as o000OO00_2
import androidx.camera.core.impl.MutableConfig as o00oOoo_2
import androidx.core.view.OnApplyWindowInsetsListener as o0OOO0o_2
import androidx.core.view.WindowInsetsCompat as oo0O_2
import androidx.room.o00000OO_2
import androidx.camera.core.internal.TargetConfig as TargetOptions
import app.tasks.ClickListener
import app.tasks.PlaybackCallback
import app.tasks.ProgressRunnable
import app.ui.dialog.BluetoothDeviceSheet
import app.device.FileLogger
import app.encoding.Logger2
import com.bumptech.glide.load.model.ModelLoader as DataLoader
import com.bumptech.glide.load.model.ModelLoaderFactory as LoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory as LoaderRegistry
import com.bumptech.glide.load.model.ResourceLoader as ResourceDataLoader
import app.callback10.DataCallback
import app.callback11.ControllerHolder
import app.callback13.StringCallback
import app.callback.device.DeviceCallback
import adapter.ItemAdapter
import callbackbase.NamedResultCallback
import callbacks.ResultCallback7
import callbacks.ResultCallbackFactory
import androidx.camera.core.Preview as CameraPreview
import chime.ChimeHolder
import com.android.billingclient.api.QueryProductDetailsParams.Product as o0OoOo0
import com.elvifen.module_add_device.view.ChimeClickListener as CameraSettingItemHost
import com.google.android.gms.internal.measurement.r3
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.internal.ViewUtils.RelativePadding as o000OOo_2
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener as o0O0O00_2
import com.google.common.util.concurrent.o0000O0_2
import com.google.gson.internal.ObjectConstructor
import com.fenrofen.module_map_google.fragemnt.GoogleLocationListener
import com.fenrofen.module_map_google.fragemnt.MapFragment
import com.fenrofen.module_map_google.fragemnt.MapHuntFragment
import com.fenrofen.scene.view.activity.SceneSelectDeviceActivity
import com.fenrofen.sdk.bean.FenrofenDevice
import com.dormelin.weeye.view.activity.debug.TestTimeLapseActivity
import com.dormelin.weeye.view.activity.debug.TimeLapseLongClickListener
import com.dormelin.weeye.widget.media.IMediaPlayer
import com.dormelin.weeye.widget.media.IjkVideoView
import com.dormelin.weeye.widget.media.OnPreparedListener as PreparedListener
import com.dormelin.weeye.widget.media.RenderView
import config.OpenHelperConfig
import emoji.EditTextHelper
import app.EventBus
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as FutureCompleter
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver as FutureResolver
import insets.InsetsState
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException
import listener.ActivityResultListener
import listing.ListItemHost
import maps.delegate.SnapshotListener
import measurement.MeasurementTask
import app.cache4.ResultCode
import results.ResultObserver
import ble.BleDeviceListener
import sync.DeviceSyncManager
import sync.SyncCallback
import sync.SyncRequest

/**
 * One adapter implementing many callback interfaces; kind selects which behaviour applies and
 * target holds the object each callback casts to, so a callback invoked on an adapter built with a
 * different target fails with ClassCastException.
 */
class CallbackAdapter(target: Any?, kind: Int) :
    ResultCallbackFactory, FutureResolver<Any?>, o0000O_2, o0OO00O_2, PlaybackCallback, o0O0O00_2, ObjectConstructor<Any>, DeviceSyncManager,
    SnapshotListener, DataCallback, StringCallback,
    PreparedListener, OpenHelperConfig, LoaderFactory<Int, AssetFileDescriptor>, DeviceCallback,
    ActivityResultListener, ResultObserver, BleDeviceListener, SyncCallback, o0OOO0o_2,
    com.google.android.gms.tasks.OnSuccessListener<Any?>, com.chad.library.adapter.base.listener.OnItemClickListener,
    tasks.CancellationListener {

    val kind: Int = kind
    var target: Any? = target

    constructor(s: String, source: o00000OO_2) : this(o00000OO_2(source, 3), 7)
    constructor(text: EditText) : this(EditTextHelper(text), 17)

    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            8 -> {}
            // Target becomes the quirk instance, or null when the registry has no such quirk.
            1 -> target = DeviceQuirks.get(
                ExtraSupportedSurfaceCombinationsQuirk::class.java
            ) as ExtraSupportedSurfaceCombinationsQuirk?
            2 -> {
                val config: o00oOoo_2 = o000OO00_2.create()
                target = config
                val classOption = TargetOptions.OPTION_TARGET_CLASS
                // A missing option throws IllegalArgumentException here; it is treated as unset
                // rather than as an error.
                val targetClass = try {
                    config.retrieveOption(classOption)
                } catch (e: IllegalArgumentException) {
                    null
                } as Class<*>?
                if (targetClass != null && targetClass != CameraPreview::class.java) {
                    throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
                }
                val bundle = target as o000OO00_2
                bundle.insertOption(
                    TargetOptions.OPTION_TARGET_CLASS, CameraPreview::class.java
                )
                val nameOption = TargetOptions.OPTION_TARGET_NAME
                val targetName = try {
                    bundle.retrieveOption(nameOption)
                } catch (e: IllegalArgumentException) {
                    null
                }
                // A preset name is kept; only an absent name gets a generated one, so repeated
                // builds without a name get distinct values.
                if (targetName == null) {
                    // For example "androidx.camera.core.Preview-" followed by a random UUID string.
                    val s = CameraPreview::class.java.canonicalName + "-" + UUID.randomUUID()
                    bundle.insertOption(
                        TargetOptions.OPTION_TARGET_NAME, s
                    )
                }
            }
            else -> this.target = ConcurrentHashMap<Any, Any>()
        }
    }

    companion object {

        // Shortens a dotted name to at most 23 characters by abbreviating its leading parts.
        private fun normalizeKey(key: String?): String {
            // A null key maps to the literal "null", so all null keys share one callback.
            if (key == null) {
                return "null"
            }
            val length = key.length
            // Keys of 23 characters or fewer are returned unchanged.
            if (length <= 23) {
                return key
            }
            val builder = StringBuilder(26)
            var pos = 0
            while (true) {
                val index = key.indexOf('.', pos)
                if (index == -1) {
                    // Only after at least one part was abbreviated, and only if the whole
                    // remaining tail fits within 23.
                    if (builder.length > 0 && length - pos + builder.length <= 23) {
                        builder.append(key, pos, length)
                        return builder.toString()
                    }
                    return abbreviateTag(key)
                }
                // Each leading part collapses to its first character, with '*' marking that
                // characters were dropped; for example "com.example.Foo" becomes "c*.e*.Foo".
                builder.append(key[pos])
                if (index - pos > 1) {
                    builder.append('*')
                }
                builder.append('.')
                pos = index + 1
                // Once the abbreviated prefix alone exceeds 23 the scheme cannot fit, so the tag
                // fallback is used.
                if (builder.length > 23) {
                    return abbreviateTag(key)
                }
            }
        }

        // Keeps the part after the last dot if short enough, else the last 22 characters behind a '*'.
        @JvmStatic
        fun abbreviateTag(s: String): String {
            val length = s.length
            var index = s.lastIndexOf('.')
            // The part after the last dot is used when it is 23 characters or fewer.
            if (index != -1 && length - (index + 1) <= 23) {
                return s.substring(index + 1)
            }
            // Otherwise the result is exactly 23 characters: '*' plus the last 22. Only reached
            // for strings longer than 23, so the substring start is never negative.
            return "*" + s.substring(length - 22)
        }

        @JvmStatic
        fun obtainCollectionItem(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            selected: Boolean
        ): CallbackAdapter {
            // The fifth argument, heading, is always false.
            val obtain = AccessibilityNodeInfo.CollectionItemInfo.obtain(
                rowIndex,
                rowSpan,
                columnIndex,
                columnSpan,
                false,
                selected
            )
            return CallbackAdapter(obtain, 24)
        }
    }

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

    override fun onSnapshotReady(bitmap: Bitmap?) {
        val runnable = target as ProgressRunnable
        val holder = runnable.target as o0000O0_2
        // A null bitmap is ignored silently; the callback is not notified.
        if (bitmap != null) {
            try {
                val fos = FileOutputStream(holder.payload as String)
                val bitmapResult =
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                try {
                    fos.flush()
                } catch (e2: IOException) {
                    e2.printStackTrace()
                }
                try {
                    fos.close()
                } catch (e3: IOException) {
                    e3.printStackTrace()
                }
                if (MapHuntFragment.getScreenShopCallback(holder.target as MapHuntFragment) != null) {
                    // 1001 signals success; a failed compress reports -1 with an empty message.
                    val bitmapInt = if (bitmapResult) 1001 else -1
                    if (bitmapInt == 1001) MapHuntFragment.getScreenShopCallback(holder.target as MapHuntFragment)
                        .onSuccess(holder.payload as String) else MapHuntFragment.getScreenShopCallback(
                        holder.target as MapHuntFragment
                    )
                        .onError(bitmapInt, "")
                }
            } catch (e4: Exception) {
                e4.printStackTrace()
            }
        }
    }

    override fun onName(name: String?) {
        val listener = target as TimeLapseLongClickListener
        val activity: TestTimeLapseActivity = listener.activity
        TestTimeLapseActivity.updateConnectButton(activity, -1, name)
    }

    override fun onFailure(code: Int, message: String?) {}


    /** The fused location client's last location (kinds 11/12): as onData. */
    override fun onSuccess(result: Any?) = onData(result)

    override fun onData(data: Any?) {
        when (kind) {
            11 -> {
                val obj = data as Location?
                val snapshot = target as GoogleLocationListener
                val fragment = snapshot.fragment as MapFragment
                // A null location triggers a new request instead of updating the fragment.
                if (obj != null) {
                    MapFragment.setCurrentLocation(fragment,
                        obj
                    )
                    MapFragment.dealLocation(fragment, MapFragment.getCurrentLocationOf(fragment))
                    FileLogger.logInfo("GoogleMapFragment", "Fetched current location: $obj")
                } else {
                    FileLogger.logInfo("GoogleMapFragment", "Fetched current location: is null")
                    MapFragment.requestNewLocationData(fragment)
                }
            }
            6 -> {
                val finalList = data as List<*>
                // Copied so later changes to the caller's list do not reach the future's result.
                val result: List<*> = ArrayList(finalList)
                val holder2 = target as EventBus
                holder2.set(result)
            }
            12 -> {
                val obj = data as Location?
                val fragment = target as MapFragment
                if (obj != null) {
                    MapFragment.setCurrentLocation(fragment,
                        obj
                    )
                    MapFragment.dealLocation(fragment, MapFragment.getCurrentLocationOf(fragment))
                    FileLogger.logInfo("GoogleMapFragment", "Fetched current location: $obj")
                } else {
                    FileLogger.logInfo("GoogleMapFragment", "Fetched current location: is null")
                    MapFragment.requestNewLocationData(fragment)
                }
            }
            else -> {
                // Every kind not listed above, including unknown ones, is treated as a device list
                // for the scene activity.
                val obj = data as List<*>?
                val fragment = target as SceneSelectDeviceActivity
                SceneSelectDeviceActivity.onDevicesLoaded(fragment, obj)
            }
        }
    }

    override fun onError6(errorCode: String, errorMsg: String) {}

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

    // kind 23: BluetoothDeviceSheet's device list hands the tapped device to the sheet's helper.
    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        (target as BluetoothDeviceSheet).helper?.onItemClick(adapter, view, position)
    }



    override fun construct(): Any {
        val type = target as Type
        // Gson needs the key enum class from the type argument; a raw EnumMap or a non-class
        // argument cannot be built.
        if (type !is ParameterizedType) {
            throw com.google.gson.JsonIOException("Invalid EnumMap type: $type")
        }
        val arg = type.actualTypeArguments[0]
        if (arg !is Class<*>) {
            throw com.google.gson.JsonIOException("Invalid EnumMap type: $type")
        }
        return EnumMap<Nothing, Any?>(arg as Class<Nothing>)
    }

    override fun onTypeAdapterBound(data: Any?) {
        target as ResultCode
    }

    override fun onAdapterReady(data: Any?) {
        target as ResultCode
    }

    fun setProductList(productList: List<*>?) {
        // Null and empty lists are both rejected.
        if (productList == null || productList.isEmpty()) {
            val iae = IllegalArgumentException("Product list cannot be empty.")
            throw iae
        }
        val types = HashSet<String?>()
        for (product in productList as List<o0OoOo0>) {
            // play_pass_subs products are left out of the type check, so they may be mixed with
            // one other type.
            if ("play_pass_subs" != product.zzb()) types.add(product.zzb())
        }
        if (types.size > 1) {
            val iae2 =
                IllegalArgumentException("All products should be of the same product type.")
            throw iae2
        }
        val products = com.google.android.gms.internal.play_billing.zzu.zzk(productList)
        // The target is replaced by the processed product list, so this adapter no longer holds
        // its earlier target.
        target = products
    }

    override fun onApplyWindowInsets(view: View, insets: oo0O_2): oo0O_2 {
        val state = target as InsetsState
        state.bottomInset = insets.systemWindowInsetBottom
        state.leftInset = insets.systemWindowInsetLeft
        state.rightInset = insets.systemWindowInsetRight
        state.applyInsets()
        return insets
    }

    override fun onDevice(device: FenrofenDevice?) {
        val holder = target as ChimeHolder
        // Throws NullPointerException if the device is null.
        val chimeList = device!!.getChimes()
        for (chime in chimeList) {
            // Matching by serial number replaces the held chime with the fresh instance; if
            // several match, the last one wins.
            if (holder.chime.getSnNum().equals(chime.getSnNum())) {
                holder.chime = chime
            }
        }
    }

    override fun build(loaderArgs: LoaderRegistry): DataLoader<Int, AssetFileDescriptor> {
        return ResourceDataLoader(
            target as Resources,
            loaderArgs.build(Uri::class.java, AssetFileDescriptor::class.java)
        )
    }

    // The factory holds nothing to release.
    override fun teardown() {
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

    override fun onCanceled() {
        // Kind 28 (tasks.ResultCallback built with a cancellation factory): the token's
        // cancellation cancels the source's task.
        if (kind == 28) {
            (target as tasks.ResultCallback).task.trySetCanceled()
            return
        }
        val callback = target as SyncRequest
        callback.listener.handleCancel()
    }

    override fun onPrepared(player: IMediaPlayer) {
        val view = target as IjkVideoView
        // State 2 marks the player as prepared; target state 3 below means playback was requested.
        view.mCurrentState = 2
        if (view.mOnPreparedListener != null) view.mOnPreparedListener.onPrepared(view.mMediaPlayer)
        if (view.mMediaController != null) {
            view.mMediaController.setEnabled(true)
        }
        view.mVideoWidth = player.getVideoWidth()
        view.mVideoHeight = player.getVideoHeight()
        val seek = view.mSeekWhenPrepared
        // A pending seek is applied before any start so playback begins at that position.
        if (seek != 0) view.seekTo(seek)
        if (view.mVideoWidth != 0 && view.mVideoHeight != 0) {
            val renderView: RenderView? = view.mRenderView
            if (renderView != null) {
                renderView.setVideoSize(view.mVideoWidth, view.mVideoHeight)
                view.mRenderView.setVideoSampleAspectRatio(view.mVideoSarNum, view.mVideoSarDen)
                // Starts now unless the render view must first be resized to the video size.
                if (!view.mRenderView.shouldWaitForResize() || (view.mSurfaceWidth == view.mVideoWidth && view.mSurfaceHeight == view.mVideoHeight)) {
                    if (view.mTargetState == 3) {
                        view.start()
                        if (view.mMediaController != null) {
                            view.mMediaController.show()
                        }
                    } else if (!view.isPlaying && (seek != 0 || view.currentPosition > 0) && view.mMediaController != null) {
                        view.mMediaController.show(0)
                    }
                }
            }
        } else if (view.mTargetState == 3) {
            view.start()
        }
    }

    override fun onSuccess(e: String?) {
        val listener = target as TimeLapseLongClickListener
        val activity: TestTimeLapseActivity = listener.activity
        TestTimeLapseActivity.updateConnectButton(
            activity,
            0,
            null
        )
    }
}
