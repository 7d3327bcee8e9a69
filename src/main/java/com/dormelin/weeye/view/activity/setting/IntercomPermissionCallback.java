package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;

import permission.PermissionCallback;

/**
 * The intercom screen's RECORD_AUDIO answer: once granted, the talk toggle that was deferred by
 * {@link IntercomSettingClickListener} is carried out the same way as when the permission was
 * already held.
 */
public final class IntercomPermissionCallback implements PermissionCallback {
    public final IntercomSettingActivity activity;

    public IntercomPermissionCallback(IntercomSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        IntercomSettingActivity activity = this.activity;
        // isOpen is flipped before the playback mode starts, so refreshIntercomView sees the new
        // state.
        activity.isOpen = !activity.isOpen;
        activity.deviceController.startPlaybackMode();
        activity.refreshIntercomView();
    }

    @Override
    public void onPermissionDenied() {
        this.activity.showToast(this.activity.getString(R.string.toast_need_permission));
    }
}
