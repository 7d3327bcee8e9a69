/*
 * Turns permission, device-setting and lock callbacks into actions on a ZaldaVoActivity. The mode
 * set at construction picks the message that onSuccess and onError post to the activity's
 * messageHandler, and those posts are skipped once the handler is null or the screen is finishing.
 * Mode 1 instead answers the microphone permission request directly. Lock grant, lock denial and
 * lock-state replies update the lock switch and its label without using mode.
 */
package com.dormelin.weeye.view.activity.device;

import com.fenrofen.sdk.bean.LockControlInfo;

import events.LockStateCallback;
import app.callback.device.LockControlCallback;
import listeners.ResultCallback;
import app.util.ToastLogUploader;
import app.util.CommonUtils2;
import com.velrizo.smarteye.R;

public final class ZaldaVoActionListener implements LockControlCallback, LockStateCallback, ResultCallback, app.ResultCallback, app.callback.device.ResultCallback {

    /**
     * Chooses the onSuccess and onError branch; any mode other than 1 and 2 takes the default
     * branch.
     */
    public final int mode;

    public final ZaldaVoActivity activity;

    public ZaldaVoActionListener(ZaldaVoActivity zaldaVoActivity, int i) {
        this.mode = i;
        this.activity = zaldaVoActivity;
    }

    @Override
    public void onError(int i, String str) {
        // Mode 2 posts 10002 and every other mode posts 10006.
        switch (this.mode) {
            case 2: {
                ZaldaVoActivity zaldaVoActivity = this.activity;
                if (zaldaVoActivity.messageHandler != null && !zaldaVoActivity.isFinishingOrDestroyed()) {
                    zaldaVoActivity.messageHandler.sendEmptyMessage(10002);
                }
                return;
            }
            default: {
                ZaldaVoActivity zaldaVoActivity = this.activity;
                if (zaldaVoActivity.messageHandler != null && !zaldaVoActivity.isFinishingOrDestroyed()) {
                    zaldaVoActivity.messageHandler.sendEmptyMessage(10006);
                }
                return;
            }
        }
    }

    /** The DeviceManager microphone (mode 2) and speaker (mode 3) setters report failure here. */
    @Override
    public void onError2(int i, String str) {
        onError(i, str);
    }

    /** Mode 1: the microphone permission asked through subscribeAfterPermission was refused. */
    @Override
    public void onError() {
        this.activity.permissionRequesting = false;
        CommonUtils2.showToastRes(R.string.toast_need_permission);
    }

    /**
     * Passes the failure text str to ToastLogUploader with type 0.
     */
    @Override
    public void onFailure(int i, String str) {
        ToastLogUploader.getInstance().sendToastMessage(0, str);
    }

    /**
     * The lock request was refused: clears lockPending and sets the lock state to false, while
     * onGranted does the same with true.
     */
    @Override
    public void onDenied() {
        ZaldaVoActivity zaldaVoActivity = this.activity;
        zaldaVoActivity.lockPending = false;
        zaldaVoActivity.setLockState(false);
    }

    @Override
    public void onLockControl(LockControlInfo lockControlInfo) {
        // A null reply is ignored; otherwise the switch and its label both take the lock status,
        // and getLockText reads it as an int.
        if (lockControlInfo == null) {
            return;
        }
        this.activity.btn_lock_switch.setLockStatus(lockControlInfo.getLock().getStatus());
        this.activity.tv_lock_switch.setText(this.activity.getLockText(lockControlInfo.getLock().getStatus().intValue()));
    }

    @Override
    public void onGranted() {
        ZaldaVoActivity zaldaVoActivity = this.activity;
        zaldaVoActivity.lockPending = false;
        zaldaVoActivity.setLockState(true);
    }

    @Override
    public void onSuccess() {
        switch (this.mode) {
            case 1: {
                // Mode 1 is the microphone permission asked by ZaldaVoUpdateTask: a grant enables
                // talking, as ZaldaVoUpdateTask does when the permission is already held.
                ZaldaVoActivity zaldaVoActivity = this.activity;
                zaldaVoActivity.permissionRequesting = false;
                zaldaVoActivity.updateAudioPermission(true);
                return;
            }
            // Mode 2 posts 10001 and the default posts 10005, under the same guards as onError.
            case 2: {
                ZaldaVoActivity zaldaVoActivity = this.activity;
                if (zaldaVoActivity.messageHandler != null && !zaldaVoActivity.isFinishingOrDestroyed()) {
                    zaldaVoActivity.messageHandler.sendEmptyMessage(10001);
                }
                return;
            }
            default: {
                ZaldaVoActivity zaldaVoActivity = this.activity;
                if (zaldaVoActivity.messageHandler != null && !zaldaVoActivity.isFinishingOrDestroyed()) {
                    zaldaVoActivity.messageHandler.sendEmptyMessage(10005);
                }
                return;
            }
        }
    }
}
