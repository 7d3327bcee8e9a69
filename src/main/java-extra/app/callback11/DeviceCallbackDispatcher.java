package app.callback11;

import analytics.upload.AppLogger;
import analytics.upload.HostConfig;
import analytics.upload.MeasurementCore;
import analytics.upload.OnLeftItemClickListener;
import analytics.upload.SettingState;
import analytics.upload.SettingStates;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.appcompat.view.menu.OooOO0O_2;

/**
 * Second copy (outside the build): DeviceCallbackDispatcher's measurement members (the consent
 * setting kind 15 and the event interceptor of the Play measurement SDK copy, analytics/upload),
 * which no file of the app builds or calls; moved unchanged from
 * src/main/java/app/callback11/DeviceCallbackDispatcher.java.
 */
public final class DeviceCallbackDispatcher implements OnLeftItemClickListener {
    public final Object target;
    public final int kind;

    public DeviceCallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Blank strings and strings longer than one character both map to SettingState.UNINITIALIZED.
     * Only a single character is looked up, so "A" is resolved and "AB" is not.
     */
    public static DeviceCallbackDispatcher ofSingleChar(String str) {
        return new DeviceCallbackDispatcher((TextUtils.isEmpty(str) || str.length() > 1) ? SettingState.UNINITIALIZED : SettingStates.fromChar(str.charAt(0)), 15);
    }

    @Override
    public void onEventLogged(String str, String str2, Bundle bundle) {
        HostConfig hostConfig = (HostConfig) this.target;
        // Without an app id the event is only logged as an error and never scheduled. If the
        // measurement core is null it is silently dropped.
        if (TextUtils.isEmpty(str)) {
            MeasurementCore measurementCore = hostConfig.measurementCore;
            if (measurementCore != null) {
                AppLogger appLogger = measurementCore.logger;
                MeasurementCore.requireInitializedComponent(appLogger);
                appLogger.errorLogger.log(str2, "AppId not known when logging event");
                return;
            }
            return;
        }
        // The trailing 12 selects the scheduled task's branch. The event is posted to the
        // scheduler, not handled on the calling thread.
        hostConfig.getScheduler().post(new OooOO0O_2(this, str, str2, bundle, 12));
    }
}
