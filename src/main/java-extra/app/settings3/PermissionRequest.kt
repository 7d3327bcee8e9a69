/*
 * PermissionRequest gives each instance an Int kind, and its companion holds seven shared
 * instances for kinds 21 to 27. Two methods carry real logic. get builds a map from each Priority
 * to a RetryPolicy and wraps it, with a TimeSource, in a PriorityPolicies. getValue switches on
 * kind to read one measurement flag. Most callback overrides have empty bodies, and
 * onPermissionDenied shows a string-resource toast.
 */
package app.settings3

import analytics.upload.Supplier
import androidx.preference.Preference
import app.callback.device.ResultCallback
import app.callback11.ErrorCallback
import app.callback13.StringCallback
import com.bumptech.glide.load.model.ModelLoaderFactory as AlarmQueryParams
import app.player.callback.PlayerCallback
import app.provider.ValueProvider
import app.settings2.SettingsParser
import app.util.ChoiceDialogListener
import app.util.MarkerInterface
import app.wifi.WifiScanCallback
import app.wifi.WifiStateListener
import com.binioter.guideview.GuideBuilder
import java.io.InputStream
import messaging.MessageListener
import analytics.upload.Flags
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.google.android.gms.internal.measurement.ConfigFlags
import com.google.android.gms.internal.measurement.FeatureFlagDefinitions
import com.google.android.gms.internal.measurement.FeatureFlagValues
import com.google.android.gms.internal.measurement.FeatureFlags
import com.google.android.gms.internal.measurement.FlagSource
import com.google.android.gms.internal.measurement.ServiceFlagDefinitions
import com.google.android.gms.internal.measurement.ServiceFlagValues
import com.google.android.gms.internal.measurement.ServiceFlags
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag as DeviceFlag
import transport.scheduling.PriorityPolicies
import transport.scheduling.RetryPolicy
import transport.time.TimeSource

/**
 * Second copy of PermissionRequest, outside the build: the roles that nothing in the tree uses it
 * as and whose interfaces exist nowhere (messaging.MessageListener, app.wifi.WifiScanCallback,
 * app.player.callback.PlayerCallback, app.provider.ValueProvider: onStateChanged, onCancel, onRefresh, onClose, onPermissionDenied, onComplete, apply), the data
 * transport library's retry policies (get, on classes that exist nowhere) and the measurement
 * SDK's flag suppliers (kinds 21 to 27 and getValue, read only by analytics/upload).
 */
class PermissionRequest(@JvmField val kind: Int) : MessageListener, Preference.SummaryProvider<Preference>, StringCallback, MarkerInterface, ChoiceDialogListener, ResultCallback, WifiStateListener, GuideBuilder.OnVisibilityChangedListener, WifiScanCallback, PlayerCallback, ValueProvider, SettingsParser, AlarmQueryParams<String, InputStream>, ErrorCallback, Supplier {
    /**
     * The seven instances differ only in kind, so their getValue results come from different
     * flags. getValue sends kind 27, and any kind not in 21 to 26, to its else branch.
     */
    companion object {
        @JvmField
        val KIND_21 = PermissionRequest(21)
        @JvmField
        val KIND_22 = PermissionRequest(22)
        @JvmField
        val KIND_23 = PermissionRequest(23)
        @JvmField
        val KIND_24 = PermissionRequest(24)
        @JvmField
        val KIND_25 = PermissionRequest(25)
        @JvmField
        val KIND_26 = PermissionRequest(26)
        @JvmField
        val KIND_27 = PermissionRequest(27)
    }

    /**
     * onStateChanged, onCancel, onRefresh, onClose and onComplete have empty bodies, so calling
     * them changes nothing for any kind.
     */
    override fun onStateChanged(childId: Int, devPropertyId: String?) {
    }


    override fun onCancel() {}

    override fun onRefresh() {}

    override fun onClose() {}

    /**
     * Every kind shows the same permission toast.
     */
    override fun onPermissionDenied() {
        when (kind) {
            6 -> CommonUtils2.showToastRes(R.string.toast_need_permission)
            else -> CommonUtils2.showToastRes(R.string.toast_need_permission)
        }
    }

    override fun onComplete() {
    }

    override fun apply(value: Any?): Any? {
        // Identity: the input comes back unchanged, including null.
        return value
    }

    // Builds the upload retry policy for every priority.
    override fun get(): Any {
        // Each RetryPolicy below gets two millisecond values and a device-flag set. Worked values:
        // 30000 ms is 30 seconds, 1000 ms is 1 second, and 86400000 ms is one day.
        val timeSource = TimeSource(15)
        val policies = HashMap<Priority, RetryPolicy>()
        val flags: Set<DeviceFlag>? = Collections.emptySet()
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        // DEFAULT takes 30 seconds first and one day second, with the empty flag set.
        val defaultPolicy = RetryPolicy(30000L, 86400000L, flags)
        policies[Priority.DEFAULT] = defaultPolicy
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        // HIGHEST differs from DEFAULT only in its 1-second first value. It gets the same empty
        // set instance.
        val highestPolicy = RetryPolicy(1000L, 86400000L, flags)
        policies[Priority.HIGHEST] = highestPolicy
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        // VERY_LOW requires DEVICE_IDLE, the only flag used in this method.
        val idleFlags = arrayOf(DeviceFlag.DEVICE_IDLE)
        // The idle-only flag set is wrapped unmodifiable, so it cannot be changed through the set
        // handed to the policy.
        val veryLowFlags: Set<DeviceFlag>? = Collections.unmodifiableSet(HashSet(Arrays.asList(*idleFlags)))
        if (veryLowFlags == null) {
            throw NullPointerException("Null flags")
        }
        // VERY_LOW uses one day for both values.
        val veryLowPolicy = RetryPolicy(86400000L, 86400000L, veryLowFlags)
        policies[Priority.VERY_LOW] = veryLowPolicy
        // This throws if Priority gains a value with no entry here. Each new Priority needs a
        // policy added above this check.
        if (policies.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        // The map holds three entries at this point, DEFAULT, HIGHEST and VERY_LOW, because the
        // check above passed.
        return PriorityPolicies(timeSource, policies)
    }

    // Reads the measurement flag selected by kind.
    override fun getValue(): Any? {
        return when (kind) {
            // Kinds 21, 22, 23 and 25 return a Long. Their defaults are 3600000 ms (one hour),
            // 1800000 ms (30 minutes), 604800000 ms (seven days) and 864000000 ms (ten days), each
            // read with its own flag name and trailing index.
            21 -> {
                // The cachedFlags read and the ConfigFlags.INSTANCE.get() result are discarded.
                // Only the getLongFlag value is returned from the branch.
                val flags: List<*> = Flags.cachedFlags
                ConfigFlags.INSTANCE.get()
                FlagSource.FACTORY.getLongFlag(3600000L, "measurement.app_uninstalled_additional_ad_id_cache_time", 1).get() as Long
            }
            22 -> {
                val flags: List<*> = Flags.cachedFlags
                ConfigFlags.INSTANCE.get()
                FlagSource.FACTORY.getLongFlag(1800000L, "measurement.sgtm.batch.retry_interval", 41).get() as Long
            }
            23 -> {
                val flags: List<*> = Flags.cachedFlags
                ConfigFlags.INSTANCE.get()
                FlagSource.FACTORY.getLongFlag(604800000L, "measurement.upload.refresh_blacklisted_config_interval", 34).get() as Long
            }
            // Kind 24 narrows its Long with toInt(), so a stored value outside the Int range wraps
            // instead of failing. The default 50L becomes 50.
            24 -> {
                val flags: List<*> = Flags.cachedFlags
                ConfigFlags.INSTANCE.get()
                (FlagSource.FACTORY.getLongFlag(50L, "measurement.experiment.max_ids", 21).get() as Long).toInt()
            }
            25 -> {
                val flags: List<*> = Flags.cachedFlags
                ConfigFlags.INSTANCE.get()
                FlagSource.FACTORY.getLongFlag(864000000L, "measurement.rb.attribution.max_queue_time", 57).get() as Long
            }
            // Kind 26 casts the supplier instance to FeatureFlagValues and throws
            // ClassCastException if it is another type. The value actually returned is primaryFlag
            // read as a Boolean.
            26 -> {
                val flags: List<*> = Flags.cachedFlags
                val values = FeatureFlags.INSTANCE.supplier.instance as FeatureFlagValues
                FeatureFlagDefinitions.primaryFlag.get() as Boolean
            }
            else -> {
                // The else branch casts the service supplier instance the same way. It returns the
                // Boolean flag boxed in a java.lang.Boolean.
                val values = ServiceFlags.INSTANCE.supplier.instance as ServiceFlagValues
                val booleanValue = ServiceFlagDefinitions.flag.get() as Boolean
                java.lang.Boolean(booleanValue)
            }
        }
    }
}
