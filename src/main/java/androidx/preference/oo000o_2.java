/*
 * While a bar is dragged, only the screen's volume label follows it; the device is asked once,
 * when the finger lifts. Kind 3 hands itself to setDeviceParam as the ResultCallback, and that
 * answer closes the loading shown before the request. Kind 4's answer goes through MultiListener
 * kind 13 instead.
 */
package androidx.preference;

import android.widget.SeekBar;

import com.dormelin.ppsplayer.PrtpCameraPlayer;
import com.fenrofen.device.hunting.view.HuntPlayBackActivity;
import com.fenrofen.device.hunting.view.HuntPowerOnSetActivity;
import com.fenrofen.device.hunting.view.HuntSoundSetActivity;

import app.callback.device.ResultCallback;
import app.callback11.DeviceManager;
import app.callback5.MultiListener;
import app.json.SafeJsonObject;

/**
 * Seek bar listener of the hunting camera screens: kind 3 sets the power-on volume (device param
 * "285") of HuntPowerOnSetActivity, kind 4 sets the speaker volume of HuntSoundSetActivity.
 * Kind 2 seeks HuntPlayBackActivity's SD playback to the second where its time bar is let go.
 * For kind 3 it is also the result callback of the request.
 */
public final class oo000o_2 implements SeekBar.OnSeekBarChangeListener, ResultCallback {
    public final int OoooOO0;
    public final Object OoooOOO;

    public oo000o_2(Object target, int kind) {
        this.OoooOO0 = kind;
        this.OoooOOO = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so a progress set from code also rewrites the label; kind 2 has
        // no label to update.
        switch (OoooOO0) {
            case 3:
                ((HuntPowerOnSetActivity) OoooOOO).volumeText.setText(String.valueOf(progress));
                break;
            case 4:
                ((HuntSoundSetActivity) OoooOOO).volumeText.setText(String.valueOf(progress));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (OoooOO0) {
            case 2:
                // The progress is sent as its decimal text, so a bar left at 95 seeks with "95".
                HuntPlayBackActivity.seekPlayback(PrtpCameraPlayer.SD_PLAYBACK_SEEK, String.valueOf(seekBar.getProgress()));
                break;
            case 3: {
                HuntPowerOnSetActivity activity = (HuntPowerOnSetActivity) OoooOOO;
                activity.showLoading();
                SafeJsonObject jsonObject = new SafeJsonObject();
                // A bar released at 40 puts 40 under the key "285".
                jsonObject.put("285", seekBar.getProgress());
                DeviceManager.getInstance().setDeviceParam(0, jsonObject.toString(), this);
                break;
            }
            case 4: {
                HuntSoundSetActivity activity = (HuntSoundSetActivity) OoooOOO;
                activity.showLoading();
                // The answer is handled by MultiListener kind 13, which is given this listener.
                DeviceManager.getInstance().setSpeakVolume(seekBar.getProgress(), new MultiListener(this, 13));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onError2(int code, String message) {
        // Both callbacks cast the target to HuntPowerOnSetActivity, so only a kind-3 instance may
        // be used as a ResultCallback; the error message is shown as a toast.
        HuntPowerOnSetActivity activity = (HuntPowerOnSetActivity) OoooOOO;
        activity.dismissLoading();
        activity.showToastMessage(message);
    }

    @Override
    public final void onSuccess() {
        ((HuntPowerOnSetActivity) OoooOOO).dismissLoading();
    }
}
