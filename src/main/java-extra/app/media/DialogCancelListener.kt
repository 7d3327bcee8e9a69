package app.media

import analytics.upload.Flags
import analytics.upload.Supplier
import androidx.cardview.widget.CardView
import app.ai.AiSettingHolder
import app.callback.device.ResultCallback
import app.capture.CaptureTask
import app.wifi.WifiConfigCallback
import carddelegate.CardViewDelegate
import cardview.RoundRectDrawable
import cardview.RoundRectDrawableWithShadow
import com.google.android.gms.internal.measurement.ClientFlagDefinitions
import com.google.android.gms.internal.measurement.ClientFlagValues
import com.google.android.gms.internal.measurement.ClientFlags
import com.google.android.gms.internal.measurement.ConfigFlags
import com.google.android.gms.internal.measurement.FeatureFlagDefinitions
import com.google.android.gms.internal.measurement.FeatureFlagValues
import com.google.android.gms.internal.measurement.FeatureFlags
import com.google.android.gms.internal.measurement.FlagSource
import android.content.Context
import app.util.CommonUtils2
import com.velrizo.smarteye.R

/**
 * Second copy of DialogCancelListener, outside the build: getValue and the shared instances of kinds
 * 21 to 27 (measurement flags, which only analytics/upload's Flags reads), CardView's shadow-padding
 * helper, a capture-task factory and the result, Wi-Fi and permission callbacks, which no kind the
 * app constructs uses.
 */
class DialogCancelListener(@JvmField val kind: Int) : ResultCallback, WifiConfigCallback, AiSettingHolder, Supplier {
    companion object {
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
}
