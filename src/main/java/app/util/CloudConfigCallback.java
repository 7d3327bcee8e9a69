/*
 * Loads the app and IoT cloud configuration and applies it. subscribe logs the cached IoT config
 * version, then asks DeviceManager for user ability through an ApiCallback that carries the shared
 * AppConfigManager and the emitter. accept receives a two-element String array and stores the
 * 12-hour flag and the call-ring switch. It saves the remote cloud config only when its version
 * beats the local one, saves any non-empty IoT config, and requests an STS token through
 * TokenCallback when a download is needed. When the manager holds a LoadCallback, it finishes on
 * MainActivity with an update check, push setup and dismissal of the loading indicator.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.camera.camera2.internal.o00O0O_2;

import com.elvifen.module_add_device.view.ApiCallback;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.push.PushManager;
import com.fenrofen.cloudconfig.CloudConfigLoader;
import com.dormelin.weeye.view.activity.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.callback11.DeviceManager;
import app.device.FileLogger;
import app.devicesetup.adapter.CommonHelper;
import app.home.LoadCallback;
import app.json.SafeJsonObject;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import app.state.AppUpdater;
import app.text2.MiscUtils;
import app.util.function.ValueConsumer;

import org.json.JSONException;

public final class CloudConfigCallback implements ValueConsumer, ObservableOnSubscribe {
    /**
     * The same manager instance is handed to the ApiCallback in subscribe and to TokenCallback in
     * accept. Its tag and loadCallback are read in accept.
     */
    public final AppConfigManager source;

    public CloudConfigCallback(final AppConfigManager source) {
        this.source = source;
    }

    @Override
    public void subscribe(final ObservableEmitter callback) {
        // Reads app.version of the cached IoT config directly, so loadIotConfig must return a
        // config with a non-null version here.
        final String message = "--->AppConfig--getCloudConfig-version" + CloudConfigLoader.loadIotConfig(FenrofenApplication.instance).app.version.intValue();
        FileLogger.logWarn("tag", message);
        // The emitter is passed along with the manager rather than completed here, so subscribe
        // emits nothing itself.
        DeviceManager.getInstance().getUserAbility(
                0, new ApiCallback(6, source, callback));
    }

    /**
     * data[0] --> app config response
     * data[1] --> iot config
     */
    @Override
    public void accept(final Object data) {
        // The array must have at least two entries. A shorter array throws at response[1] after
        // the app config settings have already been written.
        final String[] response = (String[]) data;
        final String appConfig = response[0];
        String cloudConfig = null;
        int appConfigVersion = -1;
        // With no app config, the 12-hour flag is reset to 0, the ring switch is left as it is,
        // cloudConfig stays null and appConfigVersion stays -1.
        if (TextUtils.isEmpty(appConfig)) {
            SettingsStore.getCacheInstance().set12HourFormat(0);
        } else {
            try {
                final SafeJsonObject result = new SafeJsonObject(appConfig, 0).optSafeJSONObject("result");
                // A missing key leaves the stored setting untouched. Only the exact string "12"
                // gives 1, so "24" or an empty value gives 0.
                if (result.has("timeType")) {
                    final String timeType = result.optString("timeType");
                    SettingsStore.getCacheInstance().set12HourFormat(timeType.equals("12") ? 1 : 0);
                }
                if (result.has("pushRingSwitch")) {
                    final int pushRingSwitch = result.optInt("pushRingSwitch");
                    final SettingsStore settingsStore = SettingsStore.getCacheInstance();
                    boolean ringEnabled;
                    // Only 1 turns the call ring on; 0 or 2 both turn it off.
                    if (pushRingSwitch == 1) {
                        ringEnabled = true;
                    } else {
                        ringEnabled = false;
                    }
                    // Written under open_call_ring in the SettingsStore's own preferences, not in
                    // KEY_SP_NAME.
                    final SharedPreferences.Editor editor = settingsStore.preferences.edit();
                    editor.putBoolean("open_call_ring", ringEnabled).apply();
                }
                final String cloudConfigString = result.optString("appCloudConfig");
                cloudConfig = cloudConfigString;
                if (!TextUtils.isEmpty(cloudConfigString)) {
                    // The remote version is the "318" field of appCloudConfig.app, defaulting to
                    // -1. If that field is absent, the remote config never counts as newer than a
                    // local version of 0 or more.
                    appConfigVersion = result.optSafeJSONObject("appCloudConfig").optSafeJSONObject("app").optInt("318", -1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A missing local version counts as 0, so any positive remote version wins when the cache
        // has none.
        final Integer versionApp = CloudConfigLoader.loadCloudConfig(FenrofenApplication.instance).app.version;
        int localVersion = 0;
        if (versionApp != null) {
            localVersion = versionApp;
        }
        final FenrofenApplication instance = FenrofenApplication.instance;
        Integer localIssueVersionValue;
        int localIssueVersion;
        // Each link of the chain is checked, and any null gives a local issue version of 0.
        if (CloudConfigLoader.loadCloudConfig(instance) != null && CloudConfigLoader.loadCloudConfig(instance).app.issueMode != null && (localIssueVersionValue = CloudConfigLoader.loadCloudConfig(instance).app.issueMode.version) != null) {
            localIssueVersion = localIssueVersionValue;
        } else {
            localIssueVersion = 0;
        }
        int remoteIssueVersion = 0;
        // Only a strictly newer remote version is taken. Local 5 and remote 5 skip saving; local 5
        // and remote 6 save the new config and read its issue version.
        if (localVersion < appConfigVersion) {
            final FenrofenApplication remoteContext = FenrofenApplication.instance;
            Integer remoteIssueVersionValue;
            // The remote issue version is parsed from the fetched string itself. When the remote
            // config is not newer, it stays 0.
            if (CloudConfigLoader.loadConfig(remoteContext, cloudConfig) != null && CloudConfigLoader.loadConfig(remoteContext, cloudConfig).app.issueMode != null && (remoteIssueVersionValue = CloudConfigLoader.loadConfig(remoteContext, cloudConfig).app.issueMode.version) != null) {
                remoteIssueVersion = remoteIssueVersionValue;
            }
            Log.d("auto--", "本地" + localIssueVersion + "远端：" + remoteIssueVersion);
            if (!TextUtils.isEmpty(cloudConfig)) {
                final Context context = FenrofenApplication.instance;
                final SharedPreferences sharedPreferences = context.getSharedPreferences("KEY_SP_NAME", 0);
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                // Stored under KEY_CLOUD_CONFIG in KEY_SP_NAME with apply, so the disk write
                // finishes in the background.
                editor.putString("KEY_CLOUD_CONFIG", cloudConfig).apply();
            }
        }
        final String iotConfig = response[1];
        // The IoT config is saved whenever it is non-empty, without any version comparison.
        if (!TextUtils.isEmpty(iotConfig)) {
            final Context context = FenrofenApplication.instance;
            final SharedPreferences sharedPreferences = context.getSharedPreferences("KEY_SP_NAME", 0);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("KEY_IOT_CONFIG", iotConfig).apply();
        }
        final HashMap<Integer, String> map = new HashMap<Integer, String>();
        final boolean downloadImage = map.size() > 0;
        FileLogger.logWarn(source.tag, "--->AppConfig--Download--Language: false,Image: " + downloadImage);
        // The language file is downloaded when the remote issue is newer or the local file for the locale is missing
        boolean downloadLanguage;
        // For example, local issue 2 and remote 3 force a language download. Local 3 and remote 0
        // fall through to the file check.
        if (localIssueVersion >= remoteIssueVersion) {
            final String replyDir = "reply";
            final String language = FenrofenApplication.instance.getResources().getConfiguration().locale.getLanguage();
            final String country = FenrofenApplication.instance.getResources().getConfiguration().locale.getCountry();
            String twLanguage = language;
            // TW, HK and MO all map to zh-rTW, and BR maps to pt-rBR. A device set to fr-FR keeps
            // "fr" and checks reply/fr.json. Only one country can match, so the chained overrides
            // never conflict.
            if ("TW".equals(country)) {
                twLanguage = "zh-rTW";
            }
            String hkLanguage = twLanguage;
            if ("HK".equals(country)) {
                hkLanguage = "zh-rTW";
            }
            String moLanguage = hkLanguage;
            if ("MO".equals(country)) {
                moLanguage = "zh-rTW";
            }
            String fileLanguage = moLanguage;
            if ("BR".equals(country)) {
                fileLanguage = "pt-rBR";
            }
            // If the locale's JSON is missing from the reply folder under the external files
            // directory, the language is fetched even when the issue version is current.
            downloadLanguage = !new File(FenrofenApplication.instance.getExternalFilesDir(replyDir), MiscUtils.concat(fileLanguage, ".json")).exists();
        } else {
            downloadLanguage = true;
        }
        // The STS token is requested only when a download is needed. TokenCallback gets the
        // manager, both flags and the map.
        if (downloadImage || downloadLanguage) {
            DeviceManager.getInstance().getStsToken(new TokenCallback(source, downloadLanguage, downloadImage, map));
        }
        final LoadCallback loadCallback = source.loadCallback;
        // Without a LoadCallback the configs are still saved, but there is no update check, no
        // push setup and no loading dismissal.
        if (loadCallback != null) {
            // The callback's target must be a MainActivity. Its cached IoT config supplies the
            // language mask and the update switch.
            final MainActivity activity = (MainActivity) loadCallback.target;
            FileLogger.logWarn(activity.className, "--->AppConfig--云配置更新成功");
            final MainActivity mainInstance = MainActivity.instance;
            final Integer supportLanguage = CloudConfigLoader.loadIotConfig(activity).app.supportLanguage;
            if (supportLanguage != null) {
                final ArrayList<String> list = new ArrayList<String>();
                // Each bit of supportLanguage enables one language; pad to 15 bits
                String bits;
                // In the padded 15-character string, index 14 is the lowest bit. A supportLanguage
                // of 3 ends in "11", giving en at j 14 and zh at j 13.
                final String binary = bits = Integer.toBinaryString(supportLanguage);
                if (binary.length() < 15) {
                    bits = binary;
                    for (int i = 0; i < 15 - binary.length(); ++i) {
                        bits = o00O0O_2.OooO0Oo("0", bits);
                    }
                }
                // Scanning from the right adds the low bits first, so the list runs en, zh, pl and
                // so on. Bit j 4 adds three Chinese variants at once. Indexes above 14 fall to the
                // default case and are skipped.
                for (int j = bits.length() - 1; j >= 0; --j) {
                    if ("1".equals("" + bits.charAt(j))) {
                        switch (j) {
                            default: {
                                continue;
                            }
                            case 14: {
                                list.add("en");
                                continue;
                            }
                            case 13: {
                                list.add("zh");
                                continue;
                            }
                            case 12: {
                                list.add("pl");
                                continue;
                            }
                            case 11: {
                                list.add("fr");
                                continue;
                            }
                            case 10: {
                                list.add("de");
                                continue;
                            }
                            case 9: {
                                list.add("es");
                                continue;
                            }
                            case 8: {
                                list.add("ja");
                                continue;
                            }
                            case 7: {
                                list.add("ko");
                                continue;
                            }
                            case 6: {
                                list.add("nl");
                                continue;
                            }
                            case 5: {
                                list.add("pt");
                                continue;
                            }
                            case 4: {
                                list.add("zh-rHK");
                                list.add("zh-rMO");
                                list.add("zh-rTW");
                                continue;
                            }
                            case 3: {
                                list.add("it");
                                continue;
                            }
                            case 2: {
                                list.add("pt-rBR");
                                continue;
                            }
                            case 1: {
                                list.add("ru");
                                continue;
                            }
                            case 0: {
                                list.add("hu");
                                continue;
                            }
                        }
                    }
                }
            }
            // Any value other than 1 skips the update check.
            if (CloudConfigLoader.loadIotConfig(activity).app.isOpenAppUpdate == 1) {
                AppUpdater.getInstance().fetchVersion(activity, false);
            }
            // Push is initialised only when CommonHelper reports user info.
            if (CommonHelper.getUserInfo() != null) {
                PushManager.INSTANCE.init(FenrofenApplication.instance);
            }
            // The loading indicator is dismissed last, after the update check and push setup have
            // started.
            activity.dismissLoading();
        }
    }
}
