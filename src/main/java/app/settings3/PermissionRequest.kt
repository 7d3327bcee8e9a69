package app.settings3

import analytics.upload.Flags
import analytics.upload.Supplier
import android.content.DialogInterface
import android.net.wifi.WifiInfo
import android.text.TextUtils
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.callback.device.ResultCallback
import app.callback11.ErrorCallback
import app.callback13.StringCallback
import app.dialog.DialogClickListener
import app.dispatch.FileRecord
import app.image.PrefixedModelLoader
import com.bumptech.glide.load.model.ModelLoader as ActivityCallbackHandler
import com.bumptech.glide.load.model.ModelLoaderFactory as AlarmQueryParams
import com.bumptech.glide.load.model.MultiModelLoaderFactory as HandlerRegistry
import app.pet.feed.SettingsSource
import app.player.callback.PlayerCallback
import app.provider.ValueProvider
import app.settings2.SettingsParser
import app.settings2.SettingsSnapshot
import app.util.ChoiceDialogListener
import app.util.CommonUtils2
import app.util.MarkerInterface
import app.wifi.WifiScanCallback
import app.wifi.WifiStateListener
import com.binioter.guideview.GuideBuilder
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ScanSearchDeviceFailedActivity
import com.google.android.gms.internal.measurement.ConfigFlags
import com.google.android.gms.internal.measurement.FeatureFlagDefinitions
import com.google.android.gms.internal.measurement.FeatureFlagValues
import com.google.android.gms.internal.measurement.FeatureFlags
import com.google.android.gms.internal.measurement.FlagSource
import com.google.android.gms.internal.measurement.ServiceFlagDefinitions
import com.google.android.gms.internal.measurement.ServiceFlagValues
import com.google.android.gms.internal.measurement.ServiceFlags
import java.io.InputStream
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import messaging.MessageListener
import org.json.JSONObject
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag as DeviceFlag
import transport.scheduling.PriorityPolicies
import transport.scheduling.RetryPolicy
import transport.time.TimeSource

/**
 * The kind value picks the branch taken in onPermissionDenied, getClientId and onSuccess. The
 * KIND_21 to KIND_27 instances are shared, one for each getClientId branch.
 */
class PermissionRequest(@JvmField val kind: Int) : MessageListener, Preference.SummaryProvider<Preference>, StringCallback, MarkerInterface, ChoiceDialogListener, ResultCallback, WifiStateListener, GuideBuilder.OnVisibilityChangedListener, WifiScanCallback, PlayerCallback, ValueProvider, SettingsParser, AlarmQueryParams<String, InputStream>, ErrorCallback, Supplier {
    companion object {
        @JvmField
        var sInstance: PermissionRequest? = null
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

        // Fallback settings that expire one hour from now.
        @JvmStatic
        fun createDefaultSettings(context: DialogClickListener?): SettingsSnapshot {
            // These values match the defaults DialogCancelListener.parse falls back to for absent
            // keys: at most 8 custom exception events, with 5 as the second SettingsSource value.
            val oo000o = SettingsSource(8, 5)
            // Reports are collected, but ANRs and build IDs are not. These are the same defaults
            // as the collect_reports, collect_anrs and collect_build_ids keys.
            val o0oo = FileRecord(true, false, false)
            // 3600000 ms is 3600 s, the parse default for cache_duration. The other defaults are
            // 10.0 uploads per minute, a backoff base of 1.2 and a 60 s backoff step.
            return SettingsSnapshot(System.currentTimeMillis() + 3600000, oo000o, o0oo, 10.0, 1.2, 60)
        }
    }

    // Unused no-op handlers.
    private fun ignoreMessage(message: String?) {}

    private fun ignoreStateChange(code: Int, message: String?) {}

    private fun ignoreError(message: String?) {}

    private fun ignoreResult(code: Int, message: String?) {}

    private fun ignoreShown() {}

    private fun ignoreDismiss() {}

    private fun ignoreSuccess(message: String?) {}

    private fun ignoreCancel() {}

    private fun ignoreComplete() {}

    private fun ignoreClose() {}

    override fun onShown() {}

    override fun onStateChanged(childId: Int, devPropertyId: String?) {
    }

    override fun onFailed(errorMsg: String?) {
    }

    override fun onResult(code: Int, message: String?) {}

    /**
     * Throws ClassCastException for anything other than a ListPreference.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val listPreference = preference as ListPreference
        val entries = listPreference.entries
        val entryIndex = listPreference.findIndexOfValue(listPreference.value)
        // findIndexOfValue returns -1 when the current value is not among the entry values. That
        // case, a null entries array and an empty entry label all show the not_set string.
        if (TextUtils.isEmpty(if (entryIndex >= 0 && entries != null) entries[entryIndex] else null)) {
            return listPreference.context.getString(R.string.not_set)
        }
        val index = listPreference.findIndexOfValue(listPreference.value)
        if (index >= 0 && entries != null) {
            return entries[index]
        }
        return null
    }

    override fun onCancel() {}

    /**
     * The JSON is ignored and may be null. Every call returns fresh defaults expiring one hour
     * after the call.
     */
    override fun parse(context: DialogClickListener?, json: JSONObject?): SettingsSnapshot {
        return createDefaultSettings(context)
    }

    override fun onRefresh() {}

    override fun onWifiChanged(wifiInfo: WifiInfo?) {}

    override fun onClose() {}

    override fun onChoice(dialog: DialogInterface, vararg options: String) {
        dialog.dismiss()
    }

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

    @Suppress("UNCHECKED_CAST")
    override fun build(request: HandlerRegistry): ActivityCallbackHandler<String, InputStream> {
        // The request is ignored, and each call returns a new loader.
        return PrefixedModelLoader(1) as ActivityCallbackHandler<String, InputStream>
    }

    override fun teardown() {
    }

    override fun apply(value: Any?): Any? {
        // Identity: the input comes back unchanged, including null.
        return value
    }

    // Builds the upload retry policy for every priority.
    override fun get(): Any {
        val timeSource = TimeSource(15)
        val policies = HashMap<Priority, RetryPolicy>()
        val flags: Set<DeviceFlag>? = Collections.emptySet()
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        val defaultPolicy = RetryPolicy(30000L, 86400000L, flags)
        policies[Priority.DEFAULT] = defaultPolicy
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        val highestPolicy = RetryPolicy(1000L, 86400000L, flags)
        policies[Priority.HIGHEST] = highestPolicy
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        val idleFlags = arrayOf(DeviceFlag.DEVICE_IDLE)
        // The idle-only flag set is wrapped unmodifiable, so it cannot be changed through the set
        // handed to the policy.
        val veryLowFlags: Set<DeviceFlag>? = Collections.unmodifiableSet(HashSet(Arrays.asList(*idleFlags)))
        if (veryLowFlags == null) {
            throw NullPointerException("Null flags")
        }
        val veryLowPolicy = RetryPolicy(86400000L, 86400000L, veryLowFlags)
        policies[Priority.VERY_LOW] = veryLowPolicy
        // This throws if Priority gains a value with no entry here. Each new Priority needs a
        // policy added above this check.
        if (policies.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return PriorityPolicies(timeSource, policies)
    }

    override fun onDismiss() {}

    override fun onError(error: String?) {}

    override fun onSuccess() {
    }

    // Reads the measurement flag selected by kind.
    override fun getValue(): Any? {
        return when (kind) {
            21 -> {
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
            26 -> {
                val flags: List<*> = Flags.cachedFlags
                val values = FeatureFlags.INSTANCE.supplier.instance as FeatureFlagValues
                FeatureFlagDefinitions.primaryFlag.get() as Boolean
            }
            else -> {
                val values = ServiceFlags.INSTANCE.supplier.instance as ServiceFlagValues
                val booleanValue = ServiceFlagDefinitions.flag.get() as Boolean
                java.lang.Boolean(booleanValue)
            }
        }
    }

    /**
     * The owner is not kept. Only kind affects behaviour.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    override fun onSuccess(successMsg: String?) {
        // Only kind 3 reacts to success. Every other kind ignores it.
        when (kind) {
            3 -> ScanSearchDeviceFailedActivity.notifySearchSuccess()
        }
    }
}
