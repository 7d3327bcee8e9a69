/*
 * Routes long presses on the multi-video screen to MultiVideoActivity. Code 0 hides the cloud
 * control panel, and code 1 or any other code starts talk.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

public final class MultiVideoLongClickListener implements View.OnLongClickListener {
    public final int action;
    public final MultiVideoActivity activity;

    public MultiVideoLongClickListener(MultiVideoActivity multiVideoActivity, int i) {
        this.action = i;
        this.activity = multiVideoActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.action;
        MultiVideoActivity multiVideoActivity = this.activity;
        switch (i) {
            case 0:
                multiVideoActivity.showCloudControl(false);
                // Returning false leaves the event unconsumed, so a normal click may follow after
                // the panel is hidden.
                return false;
            case 1:
                multiVideoActivity.startTalk();
                // Returning true consumes the press, so no click is delivered once talk has
                // started.
                return true;
            default:
                multiVideoActivity.startTalk();
                return true;
        }
    }
}
