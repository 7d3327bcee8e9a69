package androidx.preference;

import android.widget.CompoundButton;

import com.fenrofen.device.hunting.view.HuntImageSetupActivity;
import com.fenrofen.device.hunting.view.HuntSoundSetActivity;
import com.fenrofen.device.hunting.view.HuntTimeLapseActivity;

import app.callback11.DeviceManager;
import app.dispatch.ApiCallback;
import app.json.SafeJsonObject;

/**
 * Switch listener of the hunting-camera setting screens; OooO0O0 holds the screen, OooO00o the
 * kind. Kind 6 is the picture-reversal switch (device param "102", answered by ApiCallback kind
 * 14), kind 7 the speaker switch ("208", kind 18) and kind 8 the time-lapse switch ("252", kind
 * 19). ApiCallback keeps this listener as its target and reads the screen back from OooO0O0.
 * A change on a disabled switch (the screen disables it until the params arrive) sends nothing.
 * Kinds 3 and 4 (the sleep-time adapters) are not written here.
 */
public final class OooO00o_2 implements CompoundButton.OnCheckedChangeListener {
    public final int OooO00o;
    public final Object OooO0O0;

    public OooO00o_2(Object target, int kind) {
        this.OooO00o = kind;
        this.OooO0O0 = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (OooO00o) {
            case 6:
                if (((HuntImageSetupActivity) OooO0O0).pictureReverseSwitch.isEnabled()) {
                    sendSwitch("102", isChecked, new ApiCallback(this, isChecked, 14));
                }
                return;
            case 7:
                if (((HuntSoundSetActivity) OooO0O0).speakerSwitch.isEnabled()) {
                    sendSwitch("208", isChecked, new ApiCallback(this, isChecked, 18));
                }
                return;
            case 8:
                if (((HuntTimeLapseActivity) OooO0O0).timeLapseSwitch.isEnabled()) {
                    sendSwitch("252", isChecked, new ApiCallback(this, isChecked, 19));
                }
                return;
            default:
                return;
        }
    }

    // The device takes 1 or 0 under the parameter's numeric key.
    private static void sendSwitch(String key, boolean isChecked, ApiCallback callback) {
        SafeJsonObject json = new SafeJsonObject();
        json.put(key, isChecked ? 1 : 0);
        DeviceManager.getInstance().setDeviceParam(0, json.toString(), callback);
    }
}
