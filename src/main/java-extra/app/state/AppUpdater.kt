package app.state

import android.content.res.AssetFileDescriptor
import android.media.MediaMetadataRetriever
import com.google.firebase.components.ComponentContainer as o000O00O_2
import com.google.android.gms.internal.measurement.o0O0O0O_2
import com.google.android.gms.internal.measurement.o0O0oo00_2
import com.google.android.gms.internal.measurement.o0O0oo0o_2
import com.google.android.gms.internal.measurement.o0OO000_2
import com.google.android.gms.internal.measurement.oO0000O
import com.google.android.gms.internal.measurement.oO0000o0
import com.google.firebase.components.ComponentFactory
import components.ComponentKey
import defaults.DefaultHolder
import dialogs.DialogButtonListener
import dialogs.DismissListener
import flags.FlagSupplier
import frames.FrameCache
import loaders.LibraryLoader
import media.DataSourceSetter
import platform.PlatformEntries
import platform.PlatformEntry
import preview.PreviewLoader
import references.BitmapReference
import analytics.upload.Supplier as ValueSupplier
import targets.ThumbnailTarget
import app.image2.ThumbnailCallback
import app.playback.VideoDayResult
import java.util.ArrayList
import java.util.HashSet

/**
 * Second copy of AppUpdater, outside the build: the measurement flags (kinds 21 to 26, which only
 * analytics/upload's Flags creates), and the frame-cache, library-loader, media data-source,
 * thumbnail, dialog, Firebase component-factory and day-merging members that no kind the app
 * constructs is used for (CleanupCallback and MultiCallback2 merge the video days).
 */
class AppUpdater(@JvmField val kind: Int) : FrameCache, DismissListener, LibraryLoader, DataSourceSetter,
    PreviewLoader, ValueSupplier, ComponentFactory<Any>, FlagSupplier, DialogButtonListener {
    companion object {
        @JvmField
        val dsidConsentOnlyAppAllowlist3 = AppUpdater(21)
        @JvmField
        val sgtmUploadMinDelayAfterStartup = AppUpdater(22)
        @JvmField
        val uploadMaxQueueTime = AppUpdater(23)
        @JvmField
        val redactionAppInstanceIdTtl = AppUpdater(24)
        @JvmField
        val configBundleForAllAppsOnBackgrounded = AppUpdater(25)
        @JvmField
        val rbAttributionService = AppUpdater(26)
    }

    override fun get(): Any {
        return DefaultHolder.VALUE
    }

    override fun dismiss(dialog: DialogInterface, vararg taskName: String) {
       dialog.dismiss()
    }

    override fun loadLibrary(libName: String): Boolean {
        // Any load failure propagates as an exception, so this method never returns false.
        System.loadLibrary(libName)
        return true
    }

    override fun clear() {

    }

    override fun setDataSource(retriever: MediaMetadataRetriever, afd: Any?) {
        // The afd argument must be an AssetFileDescriptor, otherwise the cast throws; its offset
        // and length restrict reads to that asset's range.
        val descriptor = afd as AssetFileDescriptor
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }
    override fun notifyKind(event: Int) {
        val currentKind = kind
    }
    override fun loadThumbnail(context: Context, uri: Uri, width: Int, height: Int, callback: ThumbnailCallback) {
        Glide.with(context).OooO0oo().load(uri).override(width, height).into(ThumbnailTarget(callback, 0))
    }

    override fun firstFrame(): BitmapReference? {
        return null
    }

    override fun lastFrame(): BitmapReference? {
        return null
    }

    override fun onFrameRendered(index: Int, bitmapReference: BitmapReference) {
    }

    override fun onFramePrepared(index: Int, bitmapReference: BitmapReference) {
    }

    override fun contains(index: Int): Boolean {
        return false
    }

    override fun getFrame(index: Int): BitmapReference? {
        return null
    }

    override fun create(container: o000O00O_2): Any {
        val entries = container.OooO0oO(ComponentKey.of(PlatformEntry::class.java))
        return PlatformEntries(entries)
    }

    override fun getValue(): Any {
        // Each constant instance returns its own configuration value; any kind not in 21 to 25,
        // including 26, falls through to the attribution flag.
        return when (kind) {
            21 -> {
                o0O0oo00_2.OoooOOO.o000oOoO.o000oOoO
                o0OO000_2.OooO0OO.get()
            }
            22 -> {
                o0O0O0O_2.OoooOOO.get()
                // The long arguments are defaults: 5000 ms is 5 seconds, and 518400000 ms is 6
                // days.
                o0O0oo0o_2.OooO00o.OooO0o(5000L, "measurement.sgtm.upload.min_delay_after_startup", 50).get()
            }
            23 -> {
                o0O0O0O_2.OoooOOO.get()
                o0O0oo0o_2.OooO00o.OooO0o(518400000L, "measurement.upload.max_queue_time", 73).get()
            }
            24 -> {
                o0O0O0O_2.OoooOOO.get()
                o0O0oo0o_2.OooO00o.OooO0o(7200000L, "measurement.redaction.app_instance_id.ttl", 62).get()
            }
            25 -> {
                o0O0O0O_2.OoooOOO.get()
                o0O0oo0o_2.OooO00o.OooO0O0(2, "measurement.config.bundle_for_all_apps_on_backgrounded", true).get()
            }
            else -> {
                oO0000O.OoooOOO.get()
                oO0000o0.OooO00o.OooO0O0(6, "measurement.rb.attribution.service", true).get()
            }
        }
    }

    // Merges two video day results; the merged result only succeeds when both did
    override fun apply(o: Any, o1: Any): Any {
        val first = o as VideoDayResult
        val second = o1 as VideoDayResult
        val result = VideoDayResult()
        if (first.success && second.success) {
            val firstDays = first.days
            val secondDays = second.days
            // The two day lists are concatenated and then deduplicated through a HashSet, so the
            // order of the merged days is not kept.
            val merged = ArrayList(firstDays)
            merged.addAll(secondDays)
            val unique = HashSet(merged)
            result.success = true
            val name = first.errorMessage
            // The first result's month key is preferred; the second result's is used only when the
            // first is null or empty.
            result.errorMessage = if (TextUtils.isEmpty(name)) second.errorMessage else name
            result.days = ArrayList(unique)
            return result
        }
        // When either input failed, the merged result is marked failed with no days, and both
        // error values go into a single log line.
        result.success = false
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOo0o(
            StringBuilder("postGetVideoDay error ------ 1.0:").append(first.code).append("_2.0:"),
            "tag",
            second.code
        )
        return result
    }
}
