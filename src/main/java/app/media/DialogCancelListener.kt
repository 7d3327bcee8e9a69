/*
 * Gathers many listener, clock, settings-parser and Glide loader-factory interfaces onto one class
 * whose kind value is fixed at construction. Most callbacks here have empty bodies. The ones that
 * do something are currentTimeMillis, which reads the boot-relative clock; parse, which turns a
 * settings JSON object into a SettingsSnapshot with defaults for absent keys; onChoice, which
 * dismisses the dialog; and build, which hands Glide a new PrefixedModelLoader. Methods share no
 * state beyond kind, and they need no call order.
 */
package app.media

import android.content.Context
import android.content.DialogInterface
import android.os.SystemClock
import app.callback11.ErrorCallback
import app.callback13.StringCallback
import app.dialog.DialogClickListener
import app.dispatch.FileRecord
import app.image.PrefixedModelLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import app.pet.feed.SettingsSource
import app.settings2.SettingsParser
import app.settings2.SettingsSnapshot
import com.google.firebase.installations.time.Clock
import app.util.ChoiceDialogListener
import app.util.CommonUtils2
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.binioter.guideview.GuideBuilder
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.DeviceSettingCallback
import com.dormelin.ppsplayer.CameraPlayerListener
import com.dormelin.weeye.widget.media.MediaStateMarker
import java.io.InputStream
import org.json.JSONException
import org.json.JSONObject

/**
 * The kind value picks the branch taken in onPermissionDenied and getClientId. KIND_21 to KIND_27
 * are shared instances, one for each getClientId branch. Those, getValue, onPermissionDenied and the
 * members that no kind the app constructs uses stand in the second copy under src/main/java-extra.
 */
class DialogCancelListener(@JvmField val kind: Int) : ChoiceDialogListener, CameraPlayerListener, GuideBuilder.OnVisibilityChangedListener, MediaStateMarker, Clock, SettingsParser, ModelLoaderFactory<String, InputStream>, StringCallback, ErrorCallback, OSSProgressCallback<PutObjectRequest> {
    companion object {
        @JvmField
        val ZERO = 0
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

    override fun onName(errorMsg: String?) {
    }

    /**
     * Returns milliseconds since boot, counting deep sleep. Values only grow while the device
     * runs, and they are not wall-clock time, so they differ from System.currentTimeMillis used in
     * parse.
     */
    override fun currentTimeMillis(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * The only read that can throw is getJSONObject("features"), when that key is missing or not
     * an object. Every other key is read with an opt call and a default.
     */
    @Throws(JSONException::class)
    override fun parse(
        context: DialogClickListener?,
        json: JSONObject
    ): SettingsSnapshot {
        val settingsVersion = json.optInt(
            "settings_version",
            0
        )
        // The value is in seconds and is only used when expires_at is absent. The default of 3600
        // gives a one-hour lifetime.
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
        // A missing session block becomes an empty object, so the lookup below falls back to 8
        // instead of failing.
        val sessionJson = if (json.has("session")) {
            json.getJSONObject("session")
        } else {
            JSONObject()
        }
        val sessionEventMax = sessionJson.optInt(
            "max_custom_exception_events",
            8
        )
        // The second argument is fixed at 5 and never read from the JSON.
        val session = SettingsSource(
            sessionEventMax,
            5
        )
        // Unlike session, features is required. Its absence aborts parsing with a JSONException.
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
        // An explicit expires_at wins. Otherwise expiry is now plus cacheDuration seconds. For
        // example, cache_duration 600 at now = 1,000,000 ms gives 600 × 1000 + 1,000,000 =
        // 1,600,000. The Long conversion happens before multiplying, so large durations do not
        // overflow Int.
        return SettingsSnapshot(
            if (json.has("expires_at")) {
                json.optLong("expires_at")
            } else {
                cacheDuration.toLong() * 1000 + System.currentTimeMillis()
            },
            session,
            features,
            rateOnDemand,
            rateBaseOnDemand,
            backoffStepSeconds
        )
    }


    override fun onChoice(
        dialog: DialogInterface,
        vararg options: String
    ) {
        // The dialog closes whichever options were passed, and options is never read.
        dialog.dismiss()
    }


    @Suppress("UNCHECKED_CAST")
    override fun build(request: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
        // The cast is unchecked. Each build call creates a fresh loader with argument 3.
        return PrefixedModelLoader(3) as ModelLoader<String, InputStream>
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


    /**
     * This is a kind 2 instance. The context is not kept.
     */
    constructor(context: Context) : this(2) {
        StringBuilder().append(context.packageName).append("_preferences")
    }

    /**
     * This is a kind 20 instance. The callback argument is dropped.
     */
    constructor(callback: DeviceSettingCallback?) : this(20)
}
