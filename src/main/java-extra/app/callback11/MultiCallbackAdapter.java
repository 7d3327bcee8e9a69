package app.callback11;

import analytics.upload.AppLogger;
import analytics.upload.HostConfig;
import analytics.upload.MeasurementCore;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import compat.EditingPluginHolder;
import analytics.upload.ResponseCallback;
import java.util.Map;

import app.callback.device.TextCallback;
import app.json.SafeJsonObject;
import app.mqtt.ListCallback;

import org.json.JSONException;

/**
 * Second copy (outside the build): MultiCallbackAdapter's type 18, the measurement upload's
 * result (a copy of the Play measurement SDK's upload callback, analytics/upload), which no file of
 * the app constructs; also type 16 (an IoT firmware-upgrade retry over fields ListCallback lacks),
 * which no file constructs either, and the install referrer's Play Store check of the same copy,
 * which nothing calls; moved unchanged from
 * src/main/java/app/callback11/MultiCallbackAdapter.java.
 */
public final class MultiCallbackAdapter implements ResponseCallback {
    public final int type;
    public final Object target;

    @Override
    public void onResult(String data, int code, Throwable t, byte[] bytes, Map responseMap) {
        ((HostConfig) target).handleUploadResult(data, code, t, bytes, responseMap);
    }

    /**
     * Type 18 wraps the upload task's settings rather than the task itself.
     */
    public MultiCallbackAdapter(HostConfig uploadTask) {
        this.type = 18;
        this.target = uploadTask.settings;
    }

    public void onName(String response) {
        switch (type) {
            case 16:
                ListCallback callbackAdapter = (ListCallback) target;
                int resultCode = -1;
                try {
                    resultCode = new SafeJsonObject(response, 0).optInt("code", -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Code -25 from the device triggers a firmware upgrade with the stored version and
                // URL; any other code, or unparsable JSON (left at -1), is passed on as an error
                // carrying the raw response.
                if (resultCode == -25) {
                    FenrofenIotManager.getInstance().upgradeFirmware((String) callbackAdapter.firmwareVersion, 0, (String) callbackAdapter.firmwareUrl, (TextCallback) callbackAdapter.callback);
                } else {
                    ((TextCallback) callbackAdapter.callback).onError(-1, response);
                }
                break;
        }
    }

    public void onSuccess(String response) {
        switch (type) {
            case 16:
                FenrofenIotManager fenrofenIotManager = FenrofenIotManager.getInstance();
                ListCallback listCallback = (ListCallback) target;
                fenrofenIotManager.upgradeFirmware((String) listCallback.firmwareVersion, 0, (String) listCallback.firmwareUrl, (TextCallback) listCallback.callback);
                break;
        }
    }

    /**
     * True only when the Play Store package reports a versionCode of at least 80837300. Any lookup
     * failure, or a missing manager, logs the problem and returns false rather than throwing.
     */
    public boolean isPlayStoreVersionOk() {
        MeasurementCore service = (MeasurementCore) target;
        int versionCode;
        try {
            PackageManagerWrapper packageManager = EditingPluginHolder.getEditingPlugin(service.appContext);
            if (packageManager == null) {
                AppLogger logger = service.logger;
                MeasurementCore.requireInitializedComponent(logger);
                logger.verboseLogger.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            versionCode = packageManager.getPackageInfo("com.android.vending", 128).versionCode;
        } catch (Exception exception) {
            AppLogger logger = service.logger;
            MeasurementCore.requireInitializedComponent(logger);
            logger.verboseLogger.logException(exception, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
        return versionCode >= 80837300;
    }
}
