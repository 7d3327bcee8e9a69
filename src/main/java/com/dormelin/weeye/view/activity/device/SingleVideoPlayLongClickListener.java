package com.dormelin.weeye.view.activity.device;

import android.view.View;

import app.heartbeat.DismissListener;

/**
 * Long-press handler for the single video screen. Selector 0 starts voice talk when RECORD_AUDIO
 * is granted and otherwise only requests the permission. Any other selector clears the PTZ
 * long-press flag and returns false, which leaves the press unconsumed.
 */
public final class SingleVideoPlayLongClickListener implements View.OnLongClickListener {
    public final int switching_field;
    public final SingleVideoPlayActivity activity;

    public SingleVideoPlayLongClickListener(SingleVideoPlayActivity singleVideoPlayActivity, int i) {
        this.switching_field = i;
        this.activity = singleVideoPlayActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.switching_field;
        SingleVideoPlayActivity singleVideoPlayActivity = this.activity;
        switch (i) {
            case 0:
                if (!singleVideoPlayActivity.tokenReceiver.isGranted("android.permission.RECORD_AUDIO")) {
                    singleVideoPlayActivity.subscribeAfterPermission(new DismissListener(6), "android.permission.RECORD_AUDIO");
                } else {
                    singleVideoPlayActivity.setVoiceTalking(true);
                    singleVideoPlayActivity.playController.retryPreview();
                    singleVideoPlayActivity.updateTalkViews(true, true);
                    singleVideoPlayActivity.setTalkButtonPressed(true);
                }
                // Returning true consumes the long press, so the view does not also perform a
                // click when the finger is released.
                return true;
            default:
                singleVideoPlayActivity.setPtzLongPressed(false);
                return false;
        }
    }
}
