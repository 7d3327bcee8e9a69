/*
 * Finishes on release the recording that VoiceMailLongClickListener starts for ids 0 to 2 in the
 * same activities. Actions 0 and 1 tell the presenter to finish, 2 calls checkRecordResult and any
 * other id calls checkRecordFiles.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.MotionEvent;
import android.view.View;

import com.fenrofen.base.base.activity.BaseActivity;

public final class VoiceMailTouchListener implements View.OnTouchListener {
    public final int actionId;
    public final BaseActivity activity;

    public VoiceMailTouchListener(BaseActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (actionId) {
            case 0: {
                LeaveMessageActivity activity = (LeaveMessageActivity) this.activity;
                // MotionEvent action 1 is ACTION_UP, so only lifting the finger ends the
                // recording; down and move events pass through.
                if (event.getAction() == 1) activity.presenter.finishRecording();
                // Returning false leaves the event unconsumed, so the view still detects the long
                // press that starts recording.
                return false;
            }
            case 1: {
                LeaveMessageActivity2 activity = (LeaveMessageActivity2) this.activity;
                if (event.getAction() == 1) activity.presenter.finishRecording();
                return false;
            }
            case 2: {
                ValviViaSoundActivity activity = (ValviViaSoundActivity) this.activity;
                if (event.getAction() == 1) activity.checkRecordResult();
                return false;
            }
            default: {
                SoundLightAlarmDingActivity activity = (SoundLightAlarmDingActivity) this.activity;
                if (event.getAction() == 1) activity.checkRecordFiles();
                return false;
            }
        }
    }
}
