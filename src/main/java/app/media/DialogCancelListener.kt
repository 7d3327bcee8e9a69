package app.media

import analytics.upload.Flags
import analytics.upload.Supplier
import android.content.Context
import android.content.DialogInterface
import android.os.SystemClock
import androidx.cardview.widget.CardView
import app.ai.AiSettingHolder
import app.callback.device.ResultCallback
import app.callback11.ErrorCallback
import app.callback13.StringCallback
import app.capture.CaptureTask
import app.dialog.DialogClickListener
import app.dispatch.FileRecord
import app.image.PrefixedModelLoader
import com.bumptech.glide.load.model.ModelLoader as ActivityCallbackHandler
import com.bumptech.glide.load.model.ModelLoaderFactory as AlarmQueryParams
import com.bumptech.glide.load.model.MultiModelLoaderFactory as HandlerRegistry
import app.pet.feed.SettingsSource
import app.settings2.SettingsParser
import app.settings2.SettingsSnapshot
import com.google.firebase.installations.time.Clock
import app.util.ChoiceDialogListener
import app.util.CommonUtils2
import app.wifi.WifiConfigCallback
import carddelegate.CardViewDelegate
import cardview.RoundRectDrawable
import cardview.RoundRectDrawableWithShadow
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.binioter.guideview.GuideBuilder
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.DeviceSettingCallback
import com.google.android.gms.internal.measurement.ClientFlagDefinitions
import com.google.android.gms.internal.measurement.ClientFlagValues
import com.google.android.gms.internal.measurement.ClientFlags
import com.google.android.gms.internal.measurement.ConfigFlags
import com.google.android.gms.internal.measurement.FeatureFlagDefinitions
import com.google.android.gms.internal.measurement.FeatureFlagValues
import com.google.android.gms.internal.measurement.FeatureFlags
import com.google.android.gms.internal.measurement.FlagSource
import com.dormelin.ppsplayer.CameraPlayerListener
import com.dormelin.weeye.widget.media.MediaStateMarker
import java.io.InputStream
import org.json.JSONException
import org.json.JSONObject

/**
 * The kind value picks the branch taken in onPermissionDenied and getClientId. KIND_21 to KIND_27
 * are shared instances, one for each getClientId branch.
 */
class DialogCancelListener(@JvmField val kind: Int) : ChoiceDialogListener, CameraPlayerListener, GuideBuilder.OnVisibilityChangedListener, ResultCallback, MediaStateMarker, WifiConfigCallback, Clock, AiSettingHolder, SettingsParser, AlarmQueryParams<String, InputStream>, StringCallback, ErrorCallback, Supplier, OSSProgressCallback<PutObjectRequest> {
    companion object {
        @JvmField
        val ZERO = 0
        @JvmField
        val KIND_21 = DialogCancelListener(21)
        @JvmField
        val KIND_22 = DialogCancelListener(22)
        @JvmField
        val KIND_23 = DialogCancelListener(23)
        @JvmField
        val KIND_24 = DialogCancelListener(24)
        @JvmField
        val KIND_25 = DialogCancelListener(25)
        @JvmField
        val KIND_26 = DialogCancelListener(26)
        @JvmField
        val KIND_27 = DialogCancelListener(27)
    }

    // Unused no-op handlers.
    private fun ignoreShown() {}

    private fun ignoreDismiss() {}

    private fun ignoreSuccess(message: String?) {}

    private fun ignoreComplete() {}

    private fun ignoreCancel() {}

    private fun ignoreError(message: String?) {}

    private fun ignoreMessage(message: String?) {}

    private fun ignoreClose() {}

    private fun ignoreProgress() {}

    private fun ignoreRefresh() {}

    override fun onShown() {
    }

    override fun onFailed(errorMsg: String?) {
    }

    override fun currentTimeMillis(): Long {
        // This is time since boot, not wall-clock time. It cannot be compared with
        // System.currentTimeMillis values such as the expires_at timestamp built in parse.
        return SystemClock.elapsedRealtime()
    }

    @Throws(JSONException::class)
    override fun parse(
        context: DialogClickListener?,
        json: JSONObject
    ): SettingsSnapshot {
        // Every key except "features" is optional and falls back to the same defaults
        // PermissionRequest.createDefaultSettings uses.
        val settingsVersion = json.optInt(
            "settings_version",
            0
        )
        val cacheDuration = json.optInt(
            "cache_duration",
            3600
        )
        val rateOnDemand = json.optDouble(
            "on_demand_upload_rate_per_minute",
            10.0
        )
        val rateBaseOnDemand = json.optDouble(
            "on_demand_backoff_base",
            1.2
        )
        val backoffStepSeconds = json.optInt(
            "on_demand_backoff_step_duration_seconds",
            60
        )
        // A missing "session" object becomes an empty one, so max_custom_exception_events takes
        // its default of 8.
        val sessionJson = if (json.has("session")) {
            json.getJSONObject("session")
        } else {
            JSONObject()
        }
        val sessionEventMax = sessionJson.optInt(
            "max_custom_exception_events",
            8
        )
        // The second value is fixed at 5 and is never read from the JSON.
        val session = SettingsSource(
            sessionEventMax,
            5
        )
        // "features" is required. getJSONObject throws JSONException when it is absent, and parse
        // does not catch it.
        val featuresJson = json.getJSONObject("features")
        val features = FileRecord(
            featuresJson.optBoolean(
                "collect_reports",
                true
            ),
            featuresJson.optBoolean(
                "collect_anrs",
                false
            ),
            featuresJson.optBoolean(
                "collect_build_ids",
                false
            )
        )
        return SettingsSnapshot(
            if (json.has("expires_at")) {
                // An explicit expires_at is used as-is. optLong gives 0 when the value cannot be
                // read as a number.
                json.optLong("expires_at")
            } else {
                // Widened to Long before multiplying so large durations cannot overflow Int. The
                // default 3600 s gives now + 3,600,000 ms, and 3,000,000 s would give 3e9, above
                // Int.MAX_VALUE.
                cacheDuration.toLong() * 1000 + System.currentTimeMillis()
            },
            session,
            features,
            rateOnDemand,
            rateBaseOnDemand,
            backoffStepSeconds
        )
    }

    override fun createTask(): Any {
        // A new CaptureTask is created on every call.
        return CaptureTask()
    }

    // Stores the shadow padding on the card background and recomputes the card's shadow insets.
    fun applyRadiusAndPadding(
        delegate: CardViewDelegate,
        elevation: Float
    ) {
        val background = delegate.cardBackground as RoundRectDrawable
        val cardView = delegate.cardView as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        // The drawable is only updated and invalidated when the padding or either inset flag has
        // changed. This avoids redundant bounds updates and redraws.
        if (elevation != background.padding || background.insetForPadding != useCompatPadding || background.insetForRadius != preventCornerOverlap) {
            background.padding = elevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding no shadow space is reserved, so all four sides get zero.
        if (!cardView.useCompatPadding) {
            delegate.setShadowPadding(0, 0, 0, 0)
            return
        }
        // Values are read back from the background after the update above, so the insets use the
        // padding just stored.
        val currentBackground = delegate.cardBackground as RoundRectDrawable
        val padding = currentBackground.padding
        val radius = currentBackground.radius
        // The shadow padding is rounded up to whole pixels, for example 3.2 becomes 4, so the
        // inset is never smaller than the computed shadow.
        val horizontalPadding = Math.ceil(RoundRectDrawableWithShadow.calculateHorizontalPadding(padding, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        val verticalPadding = Math.ceil(RoundRectDrawableWithShadow.calculateVerticalPadding(padding, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        // Left and right share the horizontal value, and top and bottom share the vertical one.
        delegate.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    override fun onChoice(
        dialog: DialogInterface,
        vararg options: String
    ) {
        dialog.dismiss()
    }

    override fun onPermissionDenied() {
        // Kind 6 stays silent. Every other kind shows the permission toast.
        when (kind) {
            6 -> {
            }
            else -> {
                CommonUtils2.showToastRes(R.string.toast_need_permission)
            }
        }
    }

    override fun onComplete() {
    }

    @Suppress("UNCHECKED_CAST")
    override fun build(request: HandlerRegistry): ActivityCallbackHandler<String, InputStream> {
        // The request is ignored, and each call returns a new loader.
        return PrefixedModelLoader(3) as ActivityCallbackHandler<String, InputStream>
    }

    override fun teardown() {
    }

    override fun PPFailureError(msg: String?) {
    }

    override fun PPSuccessHandler(msg: String?) {
    }

    override fun onDismiss() {
    }

    override fun onError(error: String?) {
    }

    override fun onProgress(
        request: PutObjectRequest?,
        currentSize: Long,
        totalSize: Long
    ) {
    }

    override fun onSuccess(successMsg: String?) {
    }

    // Reads the measurement flag selected by kind.
    override fun getValue(): Any? {
        return when (kind) {
            21 -> {
                val flags: List<*> = Flags.cachedFlags
                ConfigFlags.INSTANCE.get()
                FlagSource.FACTORY.getStringFlag(4, "measurement.gbraid_campaign.campaign_params_triggering_info_update", "gclid,gbraid,gad_campaignid").get() as String
            }
            22 -> {
                val flags: List<*> = Flags.cachedFlags
                ConfigFlags.INSTANCE.get()
                FlagSource.FACTORY.getLongFlag(21600000L, "measurement.sgtm.batch.retry_max_wait", 43).get() as Long
            }
            23 -> {
                val flags: List<*> = Flags.cachedFlags
                ConfigFlags.INSTANCE.get()
                FlagSource.FACTORY.getLongFlag(15000L, "measurement.upload.initial_upload_delay_time", 64).get() as Long
            }
            24 -> {
                val flags: List<*> = Flags.cachedFlags
                ConfigFlags.INSTANCE.get()
                (FlagSource.FACTORY.getLongFlag(27L, "measurement.upload.max_item_scoped_custom_parameters", 23).get() as Long).toInt()
            }
            25 -> {
                val flags: List<*> = Flags.cachedFlags
                ConfigFlags.INSTANCE.get()
                (FlagSource.FACTORY.getLongFlag(16L, "measurement.rb.attribution.max_retry_delay_seconds", 54).get() as Long).toInt()
            }
            26 -> {
                val flags: List<*> = Flags.cachedFlags
                val values = FeatureFlags.INSTANCE.supplier.instance as FeatureFlagValues
                FeatureFlagDefinitions.secondaryFlag.get() as Boolean
            }
            else -> {
                val values = ClientFlags.INSTANCE.supplier.instance as ClientFlagValues
                val booleanValue = ClientFlagDefinitions.flag.get() as Boolean
                java.lang.Boolean(booleanValue)
            }
        }
    }

    /**
     * Kind 2 takes the toast branch of onPermissionDenied and the else branch of getClientId.
     */
    constructor(context: Context) : this(2) {
        StringBuilder().append(context.packageName).append("_preferences")
    }

    /**
     * The callback is not kept, and kind 20 takes the same default branches.
     */
    constructor(callback: DeviceSettingCallback?) : this(20)
}
