/*
 * Relays edit-mode changes from the result callbacks into NewMsgActivity's views.
 */
package com.dormelin.weeye.view.activity.message;

import android.view.View;

import app.alarm.ui.BoolResultCallback;
import app.alarm.ui.ResultCallback;

public final class NewMsgEditCallback implements BoolResultCallback, ResultCallback {

    public final NewMsgActivity activity;

    public NewMsgEditCallback(NewMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult2(boolean isEdit) {
        NewMsgActivity activity = this.activity;
        // Enables or disables the bottom bar and both delete controls together.
        activity.bottomV.setEnabled(isEdit);
        activity.deleteTv.setEnabled(isEdit);
        activity.deleteImg.setEnabled(isEdit);
    }

    @Override
    public void onResult(boolean isEdit) {
        NewMsgActivity activity = this.activity;
        // The submit icon is visible in edit mode and removed from the layout otherwise.
        if (isEdit) {
            activity.ivSubmit.setVisibility(View.VISIBLE);
        } else {
            activity.ivSubmit.setVisibility(View.GONE);
        }
    }
}
