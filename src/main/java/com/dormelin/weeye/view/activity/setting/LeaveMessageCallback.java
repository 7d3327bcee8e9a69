/*
 * Reports the result of a leave-message setting request, and of a permission request, back to
 * LeaveMessageActivity2. Success dismisses loading, shows a success toast and refreshes the smart
 * reply view. Failure dismisses loading and shows a failure toast.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback.device.CompleteCallback;
import app.playback.ui.BaseLoadingActivity;
import permission.PermissionCallback;

import com.velrizo.smarteye.R;

public final class LeaveMessageCallback implements CompleteCallback, PermissionCallback {
    public final int type;
    public final LeaveMessageActivity2 activity;

    public LeaveMessageCallback(LeaveMessageActivity2 activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String s) {
        BaseLoadingActivity loadingActivity = this.activity;
        loadingActivity.dismissLoading();
        loadingActivity.showToast(R.string.toast_setting_fail);
    }

    @Override
    public void onPermissionDenied() {
        this.activity.showToast(R.string.toast_need_permission);
    }

    /**
     * The long-press and touch handlers on the center image are installed only here, so after a
     * denial the image has neither.
     */
    @Override
    public void onPermissionGranted() {
        LeaveMessageActivity2 leaveMessageActivity2 = this.activity;
        leaveMessageActivity2.iv_center.setOnLongClickListener(new VoiceMailLongClickListener(leaveMessageActivity2, 1));
        leaveMessageActivity2.iv_center.setOnTouchListener(new VoiceMailTouchListener(leaveMessageActivity2, 1));
    }

    @Override
    public void onSuccess() {
        LeaveMessageActivity2 leaveMessageActivity2 = this.activity;
        leaveMessageActivity2.dismissLoading();
        leaveMessageActivity2.showToast(R.string.toast_set_success);
        leaveMessageActivity2.refreshSmartReplyView();
    }
}
