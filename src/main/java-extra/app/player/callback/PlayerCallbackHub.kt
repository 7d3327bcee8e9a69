package app.player.callback

import android.util.Log
import androidx.constraintlayout.widget.o00oO0o_2
import com.binioter.guideview.GuideBuilder
import com.facebook.soloader.SoLoader
import com.facebook.soloader.o00Oo0_2
import com.google.android.gms.internal.measurement.o0O0O0O_2
import com.google.android.gms.internal.measurement.o0O0oo0o_2
import com.google.android.gms.internal.measurement.oO000Oo
import com.google.android.gms.internal.measurement.oO000o00
import com.google.android.gms.internal.measurement.oO00O0o0
import com.google.android.gms.internal.measurement.oO0OOo0o
import com.dormelin.ppsplayer.CameraPlayerListener
import com.dormelin.weeye.widget.media.OnPreparedListener
import com.vc.audio.MwAudioListener
import java.io.InputStream
import java.util.concurrent.locks.ReentrantReadWriteLock
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as SQLiteOpenHelperFactory
import com.bumptech.glide.load.model.ModelLoaderFactory as AlarmQueryParams
import com.bumptech.glide.load.model.MultiModelLoaderFactory as BaseActivity2
import download.task.DataLoader
import com.bumptech.glide.load.model.GlideUrl as ImageUrl
import com.bumptech.glide.load.model.stream.UrlLoader as StreamUrlLoader
import app.devicesetup.adapter.CommonHelper
import com.fenrofen.base.view.widget.ActionHost
import app.callback2.StringMatcher
import app.settings.AiSettingHolder
import app.sync.DeviceSyncManager
import app.bridge.AlarmModeCallback
import app.cache2.EventRecord
import app.cache2.EventReporter
import app.callback.device.CompleteCallback
import app.callback.device.ResultCallback
import analytics.upload.Flags
import analytics.upload.Supplier
import app.callback13.StringCallback
import app.callback13.StringIntCallback
import app.util.function.BinaryMapper

/**
 * Second copy of PlayerCallbackHub, outside the build: the roles of copies merged into it that the
 * app never uses and that name what exists nowhere: the measurement SDK's flag suppliers (types 21
 * to 27, getValue), SoLoader's library loader (loadLibrary), a clock, a stack-trace trimmer, a
 * supplier (get), a guide-view dismiss listener, onComplete of a role that exists nowhere, and build's type 12 (a URL stream loader; nothing builds type 12, and the factory is
 * registered for String models).
 */
class PlayerCallbackHub(
    @JvmField val type: Int,
) : StringMatcher,
    CameraPlayerListener,
    MwAudioListener,
    OnPreparedListener,
    ResultCallback,
    CompleteCallback,
    GuideBuilder.OnVisibilityChangedListener,
    SQLiteOpenHelperFactory,
    AlarmQueryParams,
    DeviceSyncManager,
    AiSettingHolder,
    AlarmModeCallback,
    StringIntCallback,
    BinaryMapper,
    Supplier,
    StringCallback {

    companion object {
        /**
         * Shared instances, one per flag type; the type picks the branch in getValue(), so each
         * type needs a matching branch there.
         */
        @JvmField val TYPE_CONFIG_SEEK = PlayerCallbackHub(21)
        @JvmField val TYPE_CONFIG_URL = PlayerCallbackHub(22)
        @JvmField val TYPE_CONFIG_BATCH = PlayerCallbackHub(23)
        @JvmField val TYPE_CONFIG_LENGTH = PlayerCallbackHub(24)
        @JvmField val TYPE_CONFIG_ATTRIBUTION = PlayerCallbackHub(25)
        @JvmField val TYPE_CONFIG_FLAG = PlayerCallbackHub(26)
        @JvmField val TYPE_CONFIG_DEFAULT = PlayerCallbackHub(27)
    }

    override fun onDismiss() {
        val record: EventRecord = EventReporter.instance.currentRecord()
        CommonHelper.applyAndNotify(1, record, "status", record)
    }

    /**
     * Loads a native library through SoLoader, retrying after a successful recovery.
     */
    override fun loadLibrary(libraryName: String): Boolean {
        // Stays null when SoLoader is already set up or when the library was handled by the
        // fallback path, so a non-null value means the early branch already decided the outcome.
        var needsLoad: Boolean? = null
        if (SoLoader.OooO0o0 == null) {
            val lock: ReentrantReadWriteLock = SoLoader.OooO0OO_3
            lock.readLock().lock()
            try {
                // Checked again under the read lock because the first check ran unlocked and the
                // field may have been set in between.
                if (SoLoader.OooO0o0 == null) {
                    // Only the stock Android runtime reports this vendor URL; there SoLoader must
                    // have been initialised, while any other JVM falls back to System.loadLibrary.
                    if ("http://www.android.com/" == System.getProperty("java.vendor.url")) {
                        if (!SoLoader.OooOO0O()) {
                            throw IllegalStateException("SoLoader.init() not yet called")
                        }
                    } else {
                        // Synchronised on the SoLoader class so that two callers cannot both see
                        // the name as absent and load it twice; returns true only when this call
                        // did the load.
                        needsLoad = synchronized(SoLoader::class.java) {
                            val loaded = SoLoader.OooO0oo.contains(libraryName)
                            if (!loaded) {
                                System.loadLibrary(libraryName)
                            }
                            !loaded
                        }
                    }
                }
            } finally {
                lock.readLock().unlock()
            }
        }
        val result = needsLoad
        if (result != null) {
            return result
        }
        if (!SoLoader.OooOO0O) {
            return ActionHost.loadLibrary(libraryName)
        }
        if (SoLoader.OooOOO0 != 2) {
        }
        val mappedName = System.mapLibraryName(libraryName)
        var recovery: o00oO0o_2? = null
        while (true) {
            try {
                // The call that can fail sits in the try so that a successful recovery loops back
                // and retries the same mapped name; only a failed or throwing recovery leaves the
                // loop.
                return SoLoader.OooOO0o(mappedName, libraryName, 0, null)
            } catch (e: UnsatisfiedLinkError) {
                Log.w("SoLoader", "Starting recovery for $mappedName", e)
                // Recovery runs under the write lock, which waits for every reader in the early
                // branch above and keeps loads from running while recovery changes state.
                SoLoader.OooO0OO_3.writeLock().lock()
                val recovered = try {
                    // The recovery strategy is fetched once and reused on later passes through the
                    // loop, so repeated failures go through the same strategy.
                    if (recovery == null) {
                        recovery = SoLoader.OooO0o()
                    }
                    val strategy = recovery
                    if (strategy != null && strategy.OooOO0(e, SoLoader.OooO0o0)) {
                        // Counts each successful recovery before the retry.
                        SoLoader.OooO0o.getAndIncrement()
                        Log.w("SoLoader", "Attempting to load library again")
                        true
                    } else {
                        false
                    }
                } catch (apkError: o00Oo0_2) {
                    Log.e("SoLoader", "Base APK not found during recovery", apkError)
                    // A missing base APK is rethrown as it is, not replaced by the original link
                    // error.
                    throw apkError
                } catch (recoveryError: Exception) {
                    Log.e("SoLoader", "Got an exception during recovery, will throw the initial error instead", recoveryError)
                    // Any other recovery failure is dropped in favour of the original
                    // UnsatisfiedLinkError, so callers see the link error.
                    throw e
                } finally {
                    SoLoader.OooO0OO_3.writeLock().unlock()
                }
                if (!recovered) {
                    Log.w("SoLoader", "Failed to recover")
                    throw e
                }
            }
        }
    }

    /**
     * Reads the measurement flag selected by [type].
     */
    public override fun getValue(): Any? {
        // Each branch names a flag key, a default value and a number whose meaning the shown code
        // does not state; the flag store is touched before the read in every branch.
        return when (type) {
            21 -> {
                Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                o0O0oo0o_2.OooO00o.OooO0oo(
                    14,
                    "measurement.edpb.events_cached_in_no_data_mode",
                    "_f,_v,_cmp",
                ).get() as String
            }

            22 -> {
                Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                (o0O0oo0o_2.OooO00o.OooO0o(
                    10L,
                    "measurement.sgtm.batch.retry_max_count",
                    42,
                ).get() as Long).toInt()
            }

            23 -> {
                Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                o0O0oo0o_2.OooO00o.OooO0oo(
                    8,
                    "measurement.config.url_scheme",
                    "https",
                ).get() as String
            }

            24 -> {
                Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                (o0O0oo0o_2.OooO00o.OooO0o(
                    500L,
                    "measurement.upload.max_event_parameter_value_length",
                    19,
                ).get() as Long).toInt()
            }

            25 -> {
                Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                (o0O0oo0o_2.OooO00o.OooO0o(
                    90L,
                    "measurement.rb.attribution.client.min_time_after_boot_seconds",
                    55,
                ).get() as Long).toInt()
            }

            26 -> {
                Flags.cachedFlags
                oO0OOo0o.OoooOOO.o000oOoO.o000oOoO
                oO000Oo.OooO00o.get() as Boolean
            }

            else -> {
                oO000o00.OoooOOO.o000oOoO.o000oOoO
                oO00O0o0.OooO00o.get() as Boolean
            }
        }
    }

    override fun get(): Any? {
        return true
    }

    public override fun currentTimeMillis(): Long {
        return when (type) {
            else -> System.currentTimeMillis()
        }
    }

    public override fun onComplete() {
    }


    /**
     * Keeps the first and last 512 frames of stack traces deeper than 1024 frames.
     */
    public override fun trimStackTrace(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Traces of at most 1024 frames are returned as the same array, not copied.
        if (stackTrace.size <= 1024) {
            return stackTrace
        }
        // Example: with 3000 frames, frames 0 to 511 go to slots 0 to 511 and frames 2488 to 2999
        // go to slots 512 to 1023.
        val newLength = 1024
        val newStackTrace = arrayOfNulls<StackTraceElement>(newLength)
        System.arraycopy(stackTrace, 0, newStackTrace, 0, 512)
        System.arraycopy(
            stackTrace,
            stackTrace.size - 512,
            newStackTrace,
            512,
            512,
        )
        return newStackTrace
    }

    public override fun build(context: BaseActivity2): DataLoader<ImageUrl, InputStream> {
        return when (type) {
            // Only type 12 builds a stream loader from the context; every other type, including
            // the shared companion instances, gets a prefixed loader.
            12 -> StreamUrlLoader(context.build(ImageUrl::class.java, InputStream::class.java))
        }
    }
}
