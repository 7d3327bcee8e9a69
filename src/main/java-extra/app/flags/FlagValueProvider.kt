package app.flags

import android.content.Context
import android.media.CamcorderProfile
import android.util.Log
import androidx.camera.camera2.internal.OooO0o_2
import androidx.camera.camera2.internal.o000O00O_2
import com.facebook.soloader.OooO0OO_2
import com.facebook.soloader.o000000O_2
import com.facebook.soloader.o0OOO0o_2
import com.facebook.soloader.o0Oo0oo_2
import com.google.android.gms.internal.measurement.o0O0O0O_2
import com.google.android.gms.internal.measurement.o0O0oo0o_2
import com.google.android.gms.internal.measurement.oO0000O
import com.google.android.gms.internal.measurement.oO0000o0
import com.google.android.gms.internal.measurement.t6
import com.google.firebase.components.ComponentRegistrar
import callbacks.CallbackRouter
import app.components.RegisteredComponent
import app.components.RegistrarProcessor
import app.components.ServiceFactory
import app.loader.ModuleVersionResolver
import app.loader.ProviderFactory
import app.nativeload.LinkErrorHandler
import app.callback.device.CountCallback
import app.services.DependentService
import app.services.ServiceDependency
import analytics.upload.Flags
import analytics.upload.Supplier

/**
 * Second copy of FlagValueProvider, outside the build: the measurement flags (types 21 to 26, which
 * only analytics/upload's Flags creates), and the camera-profile, SoLoader, count, Firebase
 * registrar, module-version and service-factory members that no type the app constructs is used
 * for. The build's FlagValueProvider keeps the app's callbacks and the crop engine (type 18).
 */
class FlagValueProvider(@JvmField val type: Int) : OooO0o_2, LinkErrorHandler, CountCallback, ProviderFactory,
    RegistrarProcessor, ServiceFactory, Supplier {
    companion object {
        @JvmField
        var current: FlagValueProvider? = null

        @JvmField
        val max_error_events_per_day: FlagValueProvider = FlagValueProvider(21)

        @JvmField
        val sgtm_upload_min_delay_after_broadcast: FlagValueProvider = FlagValueProvider(22)

        @JvmField
        val google_signal_max_queue_time: FlagValueProvider = FlagValueProvider(23)

        @JvmField
        val max_bundles: FlagValueProvider = FlagValueProvider(24)

        @JvmField
        val config_notify_trigger_uris_on_backgrounded: FlagValueProvider = FlagValueProvider(25)

        @JvmField
        val rb_attribution_client2: FlagValueProvider = FlagValueProvider(26)
    }

    override fun processRegistrar(registrar: ComponentRegistrar): List<Any?> {
        val list = ArrayList<Any?>()
        // Components without a name are passed through unchanged; named ones are rebuilt with a
        // CallbackRouter factory, keeping every other field.
        for (component in registrar.components as List<RegisteredComponent>) {
            var entry = component
            val name = entry.name
            if (name != null) {
                val factory = CallbackRouter(2, name, entry)
                entry = RegisteredComponent(
                    name,
                    entry.providedInterfaces,
                    entry.dependencies,
                    entry.instantiation,
                    entry.type,
                    factory,
                    entry.publishedEvents
                )
            }
            list.add(entry)
        }
        return list
    }

    override fun OooO0oO(cameraId: Int, quality: Int): CamcorderProfile? {
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun OooO0oo(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    override fun handle(
        unsatisfiedLinkError: UnsatisfiedLinkError?,
        soSources: Array<o0Oo0oo_2>?
    ): Boolean {
        // Only link errors of the o0OOO0o_2 kind are handled; its o0ooOOo_2 subtype and every
        // other error are left to the caller by returning false.
        if (unsatisfiedLinkError !is o0OOO0o_2 || unsatisfiedLinkError is com.facebook.soloader.o0ooOOo_2) {
            return false
        }
        val e: o0OOO0o_2 = unsatisfiedLinkError
        val message: String? = e.message
        // Reunpacking is tried only when the failing path lies under "/app/" or "/mnt/"; a null
        // message is treated as not recoverable.
        if (message == null || (!message.contains("/app/") && !message.contains("/mnt/"))) {
            return false
        }
        val lib: String? = e.o000oOoO
        val backupMessage: String =
            if (lib != null) ", retrying for specific library " + lib else ""
        Log.e(
            "SoLoader",
            "Reunpacking BackupSoSources due to $unsatisfiedLinkError$backupMessage"
        )
        // soSources must be non-null once the message check passes, or this throws a
        // NullPointerException.
        for (soSource: o0Oo0oo_2 in soSources!!) {
            if (soSource is OooO0OO_2) {
                val unpackingSource: o000000O_2 = soSource
                try {
                    Log.e(
                        "SoLoader",
                        "Runpacking BackupSoSource " + "BackupSoSource"
                    )
                    // Any failure to reunpack one source aborts the whole retry with false, so
                    // later sources are not tried.
                    unpackingSource.OooO0Oo(2)
                } catch (cause: Exception) {
                    Log.e(
                        "SoLoader",
                        "Encountered an exception while reunpacking BackupSoSource BackupSoSource for library " + lib + ": ",
                        cause
                    )
                    return false
                }
            }
        }
        // True means at least the matching sources were reunpacked and the load may be retried; it
        // is also returned when no source is an OooO0OO_2.
        return true
    }

    /**
     * Each type maps to one measurement flag; the numeric default goes first, for example 1000 for
     * max error events per day and 605000 for the signal queue time.
     */
    override fun getValue(): Any {
        // Reading these statics first makes sure the flag classes are initialised.
        when (this.type) {
            21 -> {
                Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                // The flag is stored as a Long and narrowed to Int here, so a value above
                // Int.MAX_VALUE would wrap.
                return (o0O0oo0o_2.OooO00o.OooO0o(1000L, "measurement.upload.max_error_events_per_day", 69)
                    .get() as Long).toInt()
            }
            22 -> {
                Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                return o0O0oo0o_2.OooO00o.OooO0o(1000L, "measurement.sgtm.upload.min_delay_after_broadcast", 49)
                    .get() as Long
            }
            23 -> {
                Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                return o0O0oo0o_2.OooO00o.OooO0o(605000L, "measurement.upload.google_signal_max_queue_time", 15)
                    .get() as Long
            }
            24 -> {
                Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                return (o0O0oo0o_2.OooO00o.OooO0o(100L, "measurement.upload.max_bundles", 67).get() as Long)
                    .toInt()
            }
            25 -> {
                Flags.cachedFlags
                o0O0O0O_2.OoooOOO.get()
                return o0O0oo0o_2.OooO00o.OooO0O0(31, "measurement.config.notify_trigger_uris_on_backgrounded", true)
                    .get() as Boolean
            }
            else -> {
                Flags.cachedFlags
                oO0000O.OoooOOO.get()
                return oO0000o0.OooO00o.OooO0O0(1, "measurement.rb.attribution.client2", true).get() as Boolean
            }
        }
    }

    override fun onError() {
    }

    override fun onStart() {
    }
    override fun createProvider(
        context: Context?,
        name: String?,
        provider: ModuleVersionResolver
    ): t6 {
        val t = t6()
        // A nonzero first resolution means the local version is used and the result is marked -1
        // without asking for an update.
        t.OooO00o = provider.resolveVersion(
            context,
            name
        )
        if (t.OooO00o != 0) {
            t.OooO0OO = -1
            return t
        }
        // Only when the local lookup gives 0 is the update path tried; a nonzero result marks 1,
        // otherwise the mark stays at its default.
        t.OooO0O0 = provider.resolveVersionWithUpdate(
            context,
            name,
            true
        )
        if (t.OooO0O0 != 0) {
            t.OooO0OO = 1
        }
        return t
    }

    override fun provideService(container: o000O00O_2): Any {
        return DependentService(container.OooOO0(ServiceDependency::class.java))
    }
}
