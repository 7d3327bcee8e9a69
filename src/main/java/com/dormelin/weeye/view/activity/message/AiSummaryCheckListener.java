/*
 * Reacts to a checkbox toggle on one of two screens, chosen by type: type 0 pauses or resumes AI
 * summary cloud playback, and any other type enables the feedback submit button. The held activity
 * must match the type, since each branch casts it to a concrete class and a mismatch throws
 * ClassCastException.
 */
package com.dormelin.weeye.view.activity.message;

import android.widget.CompoundButton;

import com.fenrofen.base.base.activity.BaseActivity;

import app.playback.CloudPlaybackController;

public final class AiSummaryCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final BaseActivity activity;

    public AiSummaryCheckListener(BaseActivity baseActivity, int value) {
        this.type = value;
        this.activity = baseActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean state) {
        switch (this.type) {
            case 0: {
                AiSummaryVideoActivity aiSummaryVideoActivity = (AiSummaryVideoActivity) this.activity;
                // Toggles are ignored while the checkbox is disabled or when no playback
                // controller exists. A checked box means paused.
                if (aiSummaryVideoActivity.chk_playback_playing.isEnabled()) {
                    CloudPlaybackController cloudPlaybackController = aiSummaryVideoActivity.presenter.videoController;
                    if (cloudPlaybackController != null) {
                        cloudPlaybackController.setPaused(state);
                    }
                }
                return;
            }
            default:
                ((ImageFeedbackActivity) this.activity).btnSubmit.setEnabled(state);
                return;
        }
    }
}
