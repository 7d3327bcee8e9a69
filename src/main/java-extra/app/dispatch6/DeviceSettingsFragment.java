package app.dispatch6;

import com.fenrofen.sdk.bean.CameraInfo;

import app.callback11.CallbackDispatcher6;
import app.callback11.DeviceManager;
import app.callback11.MultiCallback2;
import app.callback11.ReleaseTask;

/**
 * Second copy (outside the build): DeviceSettingsFragment's hunting type and duration setters,
 * which no file calls and whose DeviceManager requests (setHuntingType, setHuntingTypeDefault,
 * setHuntingDuration, setHuntingDurationDefault) exist nowhere; moved unchanged from
 * src/main/java/app/dispatch6/DeviceSettingsFragment.java.
 */
public final class DeviceSettingsFragment {
    public CameraInfo cameraInfo;

    public final void setHuntingType(int huntingType) {
        // A positive hnt selects the device's own hunting API; otherwise the default variant is
        // used. The same rule applies to the duration below.
        if (cameraInfo.getHnt() > 0) {
            DeviceManager.getInstance().setHuntingType(huntingType, new CallbackDispatcher6(this, 22));
        } else {
            DeviceManager.getInstance().setHuntingTypeDefault(huntingType, new ReleaseTask(this, 25));
        }
    }

    public final void setHuntingDuration(int duration) {
        if (cameraInfo.getHnt() > 0) {
            DeviceManager.getInstance().setHuntingDuration(duration, new MultiCallback2(this, 19));
        } else {
            DeviceManager.getInstance().setHuntingDurationDefault(duration, new app.dispatch6.CallbackDispatcher(this, 0));
        }
    }
}
