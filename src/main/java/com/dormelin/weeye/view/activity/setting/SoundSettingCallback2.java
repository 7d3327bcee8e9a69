/*
 * Serves two sound and light settings screens. onFinished clears a busy flag on a sound activity
 * and posts message 1013 carrying an index to its handler. onPositionChanged applies a PIR
 * duration pick on a LightPirActivity. The one BaseActivity field is cast to a different class in
 * each entry point, so the activity passed in must match the method that will be called.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Message;

import app.util.ActionCallback;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.pop.OnPositionChangeListener;

public final class SoundSettingCallback2 implements OnPositionChangeListener, ActionCallback {
    public final int type;
    public final BaseActivity activity;
    public final int value;

    /**
     * The argument order differs from the field order: the second constructor argument becomes
     * value and the third becomes type.
     */
    public SoundSettingCallback2(BaseActivity activity, int i, int i2) {
        this.type = i2;
        this.activity = activity;
        this.value = i;
    }

    @Override
    public void onFinished() {
        // Type 1 expects a ValviViaSoundActivity; any other type expects a
        // SoundLightAlarmDingActivity.
        switch (this.type) {
            case 1:
                ValviViaSoundActivity valviViaSoundActivity = (ValviViaSoundActivity) this.activity;
                valviViaSoundActivity.petDevice = false;
                Message obtain = Message.obtain();
                obtain.what = 1013;
                // A pending index of 0 or more is sent, then reset to -1 so it goes out only once;
                // otherwise the constructor value is sent and lastIndex is cleared. For example,
                // playingIndex 3 sends 3 and leaves -1, while playingIndex -1 with value 5 sends
                // 5.
                if (valviViaSoundActivity.playingIndex >= 0) {
                    obtain.obj = Integer.valueOf(valviViaSoundActivity.playingIndex);
                    valviViaSoundActivity.playingIndex = -1;
                } else {
                    obtain.obj = Integer.valueOf(this.value);
                    valviViaSoundActivity.lastIndex = -1;
                }
                valviViaSoundActivity.uiHandler.sendMessage(obtain);
                return;
            default:
                // The same rule applies with currentPosition and playingIndex: currentPosition 2
                // sends 2 and resets it to -1, and -1 sends value.
                SoundLightAlarmDingActivity soundLightAlarmDingActivity = (SoundLightAlarmDingActivity) this.activity;
                soundLightAlarmDingActivity.isBusy = false;
                Message obtain2 = Message.obtain();
                obtain2.what = 1013;
                if (soundLightAlarmDingActivity.currentPosition >= 0) {
                    obtain2.obj = Integer.valueOf(soundLightAlarmDingActivity.currentPosition);
                    soundLightAlarmDingActivity.currentPosition = -1;
                } else {
                    obtain2.obj = Integer.valueOf(this.value);
                    soundLightAlarmDingActivity.playingIndex = -1;
                }
                soundLightAlarmDingActivity.handler.sendMessage(obtain2);
                return;
        }
    }

    @Override
    public void onPositionChanged(int i, int i2) {
        // This cast requires the activity to be a LightPirActivity; value is the position that the
        // new pick i is compared with.
        LightPirActivity lightPirActivity = (LightPirActivity) this.activity;
        int i3 = LightPirActivity.DEFAULT_STATE;
        // Picking the position equal to value only clears loading and shows a success toast, with
        // no request sent; any other position shows loading and asks the presenter for that
        // duration. For example, with value 2, picking 2 shows the toast and picking 4 calls
        // setPirDuration(4).
        if (i == this.value) {
            lightPirActivity.dismissLoading();
            lightPirActivity.showToastMessage(lightPirActivity.getString(R.string.toast_set_success));
            return;
        }
        lightPirActivity.setLoadingVisible(true);
        lightPirActivity.presenter.setPirDuration(i);
    }
}
