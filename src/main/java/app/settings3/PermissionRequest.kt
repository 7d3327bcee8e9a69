/*
 * Combines a preference summary provider, a settings parser, a Glide loader factory, and Wi-Fi,
 * dialog and result callbacks on one class tagged by kind. provideSummary shows the selected entry
 * of a ListPreference or a not-set string. parse ignores its JSON and returns
 * createDefaultSettings. build hands Glide a PrefixedModelLoader, onChoice dismisses the dialog,
 * and onSuccess(String) acts only for kind 3. The remaining overrides have empty bodies.
 */
package app.settings3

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
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import app.pet.feed.SettingsSource
import app.settings2.SettingsParser
import app.settings2.SettingsSnapshot
import app.util.ChoiceDialogListener
import app.util.MarkerInterface
import app.wifi.WifiStateListener
import com.binioter.guideview.GuideBuilder
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ScanSearchDeviceFailedActivity
import java.io.InputStream
import org.json.JSONObject

class PermissionRequest(@JvmField val kind: Int) : Preference.SummaryProvider<Preference>, StringCallback, MarkerInterface, ChoiceDialogListener, ResultCallback, WifiStateListener, GuideBuilder.OnVisibilityChangedListener, SettingsParser, ModelLoaderFactory<String, InputStream>, ErrorCallback {
    companion object {
        @JvmField
        var sInstance: PermissionRequest? = null

        // Fallback settings that expire one hour from now.
        @JvmStatic
        fun createDefaultSettings(context: DialogClickListener?): SettingsSnapshot {
            val oo000o = SettingsSource(8, 5)
            val o0oo = FileRecord(true, false, false)
            // These values match the fallbacks DialogCancelListener.parse uses for absent keys: 8
            // and 5 for the session, features true/false/false, 10.0, 1.2 and 60. 3600000 ms is
            // 3600 s × 1000.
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

    override fun onName(errorMsg: String?) {
    }

    override fun onError2(code: Int, message: String?) {}

    override fun provideSummary(preference: Preference): CharSequence? {
        // Any preference that is not a ListPreference throws ClassCastException here.
        val listPreference = preference as ListPreference
        val entries = listPreference.entries
        // The lookup gives -1 when the current value is null or matches no entry value.
        val entryIndex = listPreference.findIndexOfValue(listPreference.value)
        // Falls back to the not-set text when there is no match, when entries are null, or when
        // the matched entry is empty. For example, value "b" with entry values ["a","b"] gives
        // index 1, and entries[1] is shown if it is non-empty.
        if (TextUtils.isEmpty(if (entryIndex >= 0 && entries != null) entries[entryIndex] else null)) {
            return listPreference.context.getString(R.string.not_set)
        }
        // This repeats the lookup above with the same inputs, so it yields the same index.
        val index = listPreference.findIndexOfValue(listPreference.value)
        if (index >= 0 && entries != null) {
            return entries[index]
        }
        return null
    }

    /**
     * Both arguments are ignored. Each call yields fresh defaults expiring one hour after that
     * call.
     */
    override fun parse(context: DialogClickListener?, json: JSONObject?): SettingsSnapshot {
        return createDefaultSettings(context)
    }

    override fun onWifiChanged(wifiInfo: WifiInfo?) {}

    // Kind 13 (HuntApActivity's network receiver) ignores the Wi-Fi state, as onWifiChanged does.
    override fun onWifiConnected() {}

    override fun onWifiLost() {}

    override fun onWifiUnavailable() {}

    override fun onChoice(dialog: DialogInterface, vararg options: String) {
        dialog.dismiss()
    }

    @Suppress("UNCHECKED_CAST")
    override fun build(request: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
        // This matches DialogCancelListener.build except that the loader gets argument 1 instead
        // of 3.
        return PrefixedModelLoader(1) as ModelLoader<String, InputStream>
    }

    override fun teardown() {
    }

    override fun onDismiss() {}

    override fun onError(error: String?) {}

    override fun onSuccess() {
    }

    /**
     * The owner argument is discarded, and only kind is kept.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    override fun onSuccess(successMsg: String?) {
        // Only kind 3 reacts, by calling ScanSearchDeviceFailedActivity.reportStoredFailCause. The
        // message is not used, and every other kind does nothing.
        when (kind) {
            3 -> ScanSearchDeviceFailedActivity.reportStoredFailCause()
        }
    }
}
