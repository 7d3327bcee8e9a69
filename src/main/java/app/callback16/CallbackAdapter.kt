/*
 * Routes many unrelated callbacks through one object: `kind` picks the branch and `target` holds
 * the object each callback works on. The `kind` constructor builds `target` itself for a few kinds
 * (a camera quirk lookup, a Preview option bundle, an empty concurrent map), while the primary
 * constructor takes a ready object. Each callback casts `target` to the one type it expects, so an
 * adapter only works for the callbacks that match how it was built; any other callback throws on
 * the cast. `setProductList` is the one method that replaces `target` after construction. The
 * companion shortens dotted names to at most 23 characters and wraps accessibility collection-item
 * info in a kind-24 adapter.
 */
package app.callback16

import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.MutableConfig
import androidx.room.o00000OO_2
import androidx.camera.core.internal.TargetConfig
import app.tasks.ProgressRunnable
import app.ui.dialog.BluetoothDeviceSheet
import app.device.FileLogger
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import app.callback10.DataCallback
import app.callback13.StringCallback
import app.callback.device.DeviceCallback
import androidx.camera.core.Preview
import app.adddevice.SearchDevicePresenter as ChimeHolder
import com.android.billingclient.api.QueryProductDetailsParams.Product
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
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import maps.delegate.SnapshotListener

/**
 * One class serves every registered role. `kind` decides the branches in the `kind` constructor,
 * `onData` and `onCanceled`; every other callback relies only on the runtime type of `target`.
 */
class CallbackAdapter(target: Any?, kind: Int) :
    ObjectConstructor<Any>,
    SnapshotListener, DataCallback, StringCallback,
    PreparedListener, ModelLoaderFactory<Int, AssetFileDescriptor>, DeviceCallback,
    com.google.android.gms.tasks.OnSuccessListener<Any?>, com.chad.library.adapter.base.listener.OnItemClickListener,
    tasks.CancellationListener {

    /**
     * Fixed for the adapter's life. `onData` checks for 11 and 12 and sends every other value to
     * the device-list branch; `onCanceled` acts only on 28.
     */
    val kind: Int = kind
    /**
     * The `kind` constructor overwrites it for kinds 1, 2 and the default branch, and
     * `setProductList` replaces it later.
     */
    var target: Any? = target

    /**
     * Builds the target from `source` and the value 3, and fixes `kind` at 7.
     */
    constructor(s: String, source: o00000OO_2) : this(o00000OO_2(source, 3), 7)

    /**
     * Kind 8 leaves `target` null. Kind 1 stores the device quirk, which can be null. Kind 2
     * builds a Preview configuration. Every other kind gets an empty ConcurrentHashMap.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            8 -> {}
            1 -> target = DeviceQuirks.get(
                ExtraSupportedSurfaceCombinationsQuirk::class.java
            ) as ExtraSupportedSurfaceCombinationsQuirk?
            2 -> {
                val config: MutableConfig = MutableOptionsBundle.create()
                target = config
                val classOption = TargetConfig.OPTION_TARGET_CLASS
                // A missing option makes `retrieveOption` throw IllegalArgumentException, which is
                // turned into null here. On a freshly created bundle this is the normal path.
                val targetClass = try {
                    config.retrieveOption(classOption)
                } catch (e: IllegalArgumentException) {
                    null
                } as Class<*>?
                if (targetClass != null && targetClass != Preview::class.java) {
                    throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
                }
                val bundle = target as MutableOptionsBundle
                // The class is written before the name check, so a generated name always goes with
                // a Preview class.
                bundle.insertOption(
                    TargetConfig.OPTION_TARGET_CLASS, Preview::class.java
                )
                val nameOption = TargetConfig.OPTION_TARGET_NAME
                val targetName = try {
                    bundle.retrieveOption(nameOption)
                } catch (e: IllegalArgumentException) {
                    null
                }
                // An existing name is kept; only a missing one is generated.
                if (targetName == null) {
                    // For example "androidx.camera.core.Preview-" followed by a random UUID string.
                    val s = Preview::class.java.canonicalName + "-" + UUID.randomUUID()
                    bundle.insertOption(
                        TargetConfig.OPTION_TARGET_NAME, s
                    )
                }
            }
            else -> this.target = ConcurrentHashMap<Any, Any>()
        }
    }

    companion object {

        // Shortens a dotted name to at most 23 characters by abbreviating its leading parts.
        private fun normalizeKey(key: String?): String {
            if (key == null) {
                return "null"
            }
            val length = key.length
            if (length <= 23) {
                return key
            }
            // Worked example: for "com.example.app.MainActivityX" (29 chars), the prefixes become
            // "c*.e*.a*." (9 chars). At the last segment, 29 − 16 + 9 = 22 ≤ 23, so the result is
            // "c*.e*.a*.MainActivityX".
            val builder = StringBuilder(26)
            var pos = 0
            while (true) {
                val index = key.indexOf('.', pos)
                if (index == -1) {
                    if (builder.length > 0 && length - pos + builder.length <= 23) {
                        builder.append(key, pos, length)
                        return builder.toString()
                    }
                    // This is also reached when the key has no dot at all: the builder is still
                    // empty, so the whole-name fallback is used.
                    return abbreviateTag(key)
                }
                builder.append(key[pos])
                // A one-letter segment such as "a." is copied as is, with no '*'.
                if (index - pos > 1) {
                    builder.append('*')
                }
                builder.append('.')
                pos = index + 1
                // Once the abbreviated prefixes alone exceed 23 characters, compression is
                // abandoned.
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
            // The last segment is kept whole if it fits in 23 characters. For a name with no dot,
            // `index` is −1 and this branch is skipped.
            if (index != -1 && length - (index + 1) <= 23) {
                return s.substring(index + 1)
            }
            // Produces exactly 23 characters. The input must be at least 22 characters long;
            // `normalizeKey` only calls this with keys longer than 23.
            return "*" + s.substring(length - 22)
        }

        /**
         * The fifth argument to `obtain` is the heading flag, always passed as false. The
         * resulting info becomes the `target` of a kind-24 adapter.
         */
        @JvmStatic
        fun obtainCollectionItem(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            selected: Boolean
        ): CallbackAdapter {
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

    /**
     * `target` must be a ProgressRunnable whose own target holds the output file path as `payload`
     * and the MapHuntFragment as `target`. A null bitmap is ignored with no callback at all.
     */
    override fun onSnapshotReady(bitmap: Bitmap?) {
        val runnable = target as ProgressRunnable
        val holder = runnable.target as o0000O0_2
        if (bitmap != null) {
            try {
                val fos = FileOutputStream(holder.payload as String)
                // The PNG format ignores the quality value of 100. The boolean result is the only
                // success signal used below.
                val bitmapResult =
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                // Flush and close failures are only printed. They do not change the outcome
                // reported to the fragment's callback.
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
                // The callback is called only when the fragment has one. A successful compress
                // maps to 1001 and calls `onSuccess` with the file path; a failure calls `onError`
                // with −1 and an empty message.
                if (MapHuntFragment.getScreenShopCallback(holder.target as MapHuntFragment) != null) {
                    val bitmapInt = if (bitmapResult) 1001 else -1
                    if (bitmapInt == 1001) MapHuntFragment.getScreenShopCallback(holder.target as MapHuntFragment)
                        .onSuccess(holder.payload as String) else MapHuntFragment.getScreenShopCallback(
                        holder.target as MapHuntFragment
                    )
                        .onError(bitmapInt, "")
                }
            } catch (e4: Exception) {
                e4.printStackTrace()
                // Failures such as the file failing to open report −1 with the exception message,
                // or an empty string if there is none.
                MapHuntFragment.getScreenShopCallback(holder.target as MapHuntFragment)
                    ?.onError(-1, e4.message ?: "")
            }
        }
    }

    /**
     * Passes −1 and the received name to the activity's connect button update.
     */
    override fun onName(name: String?) {
        val listener = target as TimeLapseLongClickListener
        val activity: TestTimeLapseActivity = listener.activity
        TestTimeLapseActivity.updateConnectButton(activity, -1, name)
    }

    override fun onFailure(code: Int, message: String?) {}


    /** The fused location client's last location (kinds 11/12): as onData. */
    override fun onSuccess(result: Any?) = onData(result)

    /**
     * Also reached from `onSuccess(Any?)`. Kind 11 reaches the MapFragment through a
     * GoogleLocationListener, while kind 12 holds it directly. Every other kind treats `data` as a
     * possibly null device list for SceneSelectDeviceActivity.
     */
    override fun onData(data: Any?) {
        when (kind) {
            11 -> {
                val obj = data as Location?
                val snapshot = target as GoogleLocationListener
                val fragment = snapshot.fragment as MapFragment
                // The location is stored first, and `dealLocation` then reads it back from the
                // fragment, so this order is required. A null result logs and asks the fragment
                // for fresh location data.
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
                val obj = data as List<*>?
                val fragment = target as SceneSelectDeviceActivity
                SceneSelectDeviceActivity.onDevicesLoaded(fragment, obj)
            }
        }
    }

    override fun onError6(errorCode: String, errorMsg: String) {}

    // kind 23: BluetoothDeviceSheet's device list hands the tapped device to the sheet's helper.
    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        (target as BluetoothDeviceSheet).helper?.onItemClick(adapter, view, position)
    }



    /**
     * Gson's constructor for EnumMap fields. `target` must be the declared field type,
     * parameterized with a concrete key class. For example, EnumMap<Color, String> yields
     * EnumMap(Color::class.java). A raw EnumMap, or a key given as a type variable, throws
     * JsonIOException.
     */
    override fun construct(): Any {
        val type = target as Type
        if (type !is ParameterizedType) {
            throw com.google.gson.JsonIOException("Invalid EnumMap type: $type")
        }
        val arg = type.actualTypeArguments[0]
        if (arg !is Class<*>) {
            throw com.google.gson.JsonIOException("Invalid EnumMap type: $type")
        }
        return EnumMap<Nothing, Any?>(arg as Class<Nothing>)
    }

    fun setProductList(productList: List<*>?) {
        // Null and empty lists are both rejected before any element is read.
        if (productList == null || productList.isEmpty()) {
            val iae = IllegalArgumentException("Product list cannot be empty.")
            throw iae
        }
        val types = HashSet<String?>()
        // Elements must be Product. Values equal to "play_pass_subs" are not counted. For example,
        // products returning "subs" and "play_pass_subs" count as one type and pass, while two
        // different other values count as two and throw.
        for (product in productList as List<Product>) {
            if ("play_pass_subs" != product.zzb()) types.add(product.zzb())
        }
        if (types.size > 1) {
            val iae2 =
                IllegalArgumentException("All products should be of the same product type.")
            throw iae2
        }
        // The converted list replaces whatever `target` held before.
        val products = com.google.android.gms.internal.play_billing.zzu.zzk(productList)
        target = products
    }

    /**
     * `device` must not be null. `selectedCamera` becomes the chime with the same serial number.
     * If several match, the last one wins; if none match, it is left unchanged.
     */
    override fun onDevice(device: FenrofenDevice?) {
        val holder = target as ChimeHolder
        val chimeList = device!!.getChimes()
        for (chime in chimeList) {
            if (holder.selectedCamera.getSnNum().equals(chime.getSnNum())) {
                holder.selectedCamera = chime
            }
        }
    }

    /**
     * `target` must be Resources. Glide's ResourceLoader turns each Int resource id into a Uri and
     * hands it to the Uri-to-AssetFileDescriptor loader that the multi-factory builds.
     */
    override fun build(loaderArgs: MultiModelLoaderFactory): ModelLoader<Int, AssetFileDescriptor> {
        return ResourceLoader(
            target as Resources,
            loaderArgs.build(Uri::class.java, AssetFileDescriptor::class.java)
        )
    }

    // The factory holds nothing to release.
    override fun teardown() {
    }


    override fun onCanceled() {
        // Kind 28 (tasks.ResultCallback built with a cancellation factory): the token's
        // cancellation cancels the source's task.
        if (kind == 28) {
            (target as tasks.ResultCallback).task.trySetCanceled()
            return
        }
    }

    /**
     * `target` must be the IjkVideoView that registered this listener. The view's state is set to
     * 2 before its own prepared listener is told, passing the view's player rather than the
     * `player` argument.
     */
    override fun onPrepared(player: IMediaPlayer) {
        val view = target as IjkVideoView
        view.mCurrentState = 2
        if (view.mOnPreparedListener != null) view.mOnPreparedListener.onPrepared(view.mMediaPlayer)
        if (view.mMediaController != null) {
            view.mMediaController.setEnabled(true)
        }
        // The size is taken from the prepared player, and a nonzero pending seek position is
        // applied before any start.
        view.mVideoWidth = player.getVideoWidth()
        view.mVideoHeight = player.getVideoHeight()
        val seek = view.mSeekWhenPrepared
        if (seek != 0) view.seekTo(seek)
        // With a known size and a render view, playback starts here only if the render view does
        // not wait for a resize, or if the surface already matches the video size. Otherwise
        // nothing is started in this method.
        if (view.mVideoWidth != 0 && view.mVideoHeight != 0) {
            val renderView: RenderView? = view.mRenderView
            if (renderView != null) {
                renderView.setVideoSize(view.mVideoWidth, view.mVideoHeight)
                view.mRenderView.setVideoSampleAspectRatio(view.mVideoSarNum, view.mVideoSarDen)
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

    /**
     * Ignores `e` and passes 0 with a null name to the connect button update.
     */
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
