package com.dormelin.weeye.view.activity.device;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.LockSwitchProgressBar;

import app.callback.device.TextCallback;
import app.EventBus;
import app.cache4.ResultCode;

/**
 * Applies the result of a switch request to one of two screens. Selector 0 updates the
 * ZaldaVoActivity lock switch and its label; any other value updates MyLockInfoActivity's video
 * switch, stored state and control visibility. switchState is the requested value, which is shown
 * on success.
 */
public final class LockSwitchCallback2 implements TextCallback {
    public final int switching_field;
    public final BaseActivity activity;
    public final int switchState;

    /**
     * The order differs from the field order: the second parameter is the requested state and the
     * third is the selector.
     */
    public LockSwitchCallback2(BaseActivity baseActivity, int i, int i2) {
        this.switching_field = i2;
        this.activity = baseActivity;
        this.switchState = i;
    }

    @Override
    public final void onSuccess(String str) {
        switch (this.switching_field) {
            case 0: {
                ZaldaVoActivity zaldaVoActivity = (ZaldaVoActivity) this.activity;
                LockSwitchProgressBar btnLockSwitch = zaldaVoActivity.btn_lock_switch;
                int value = this.switchState;
                btnLockSwitch.setSwitchResult(value);
                zaldaVoActivity.tv_lock_switch.setText(zaldaVoActivity.getLockStateText(value));
                break;
            }
            default: {
                MyLockInfoActivity lockInfoActivity = (MyLockInfoActivity) this.activity;
                lockInfoActivity.dismissLoading();
                EventBus.getInstance().post(new ResultCode(18));
                int value = this.switchState;
                // The new value is stored so that a later failed request can restore the switch to
                // it; a value of 0 shows the switch as checked.
                lockInfoActivity.videoDisableState = value;
                lockInfoActivity.lockControlInfo.setVideoDisable(value);
                lockInfoActivity.setSwitchChecked(lockInfoActivity.switchButton, value == 0);
                lockInfoActivity.cameraInfo.isShare();
                lockInfoActivity.updateControlVisibility(value);
                break;
            }
        }
    }

    @Override
    public final void onError(int i, String str) {
        switch (this.switching_field) {
            case 0: {
                ZaldaVoActivity zaldaVoActivity = (ZaldaVoActivity) this.activity;
                zaldaVoActivity.btn_lock_switch.stopLoading();
                // Codes 2030 and 2039 take the same path as a success and apply the requested
                // state; any other code shows the returned message.
                if (i != 2030 && i != 2039) {
                    zaldaVoActivity.showToast(str);
                } else {
                    LockSwitchProgressBar btnLockSwitch = zaldaVoActivity.btn_lock_switch;
                    int value = this.switchState;
                    btnLockSwitch.setSwitchResult(value);
                    zaldaVoActivity.tv_lock_switch.setText(zaldaVoActivity.getLockStateText(value));
                }
                break;
            }
            default: {
                MyLockInfoActivity lockInfoActivity = (MyLockInfoActivity) this.activity;
                lockInfoActivity.dismissLoading();
                // Sets the switch back from videoDisableState, the last value a successful request
                // stored, because this request was not confirmed.
                lockInfoActivity.setSwitchChecked(lockInfoActivity.switchButton, lockInfoActivity.videoDisableState == 0);
                lockInfoActivity.showToast(str);
                break;
            }
        }
    }
}
