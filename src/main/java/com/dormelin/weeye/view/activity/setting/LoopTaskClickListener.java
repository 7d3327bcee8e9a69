/*
 * Opens the loop-task time picker: kind 0 passes 0 to showTimePicker and any other kind passes 1,
 * so one class serves two buttons.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

public final class LoopTaskClickListener implements View.OnClickListener {
    private final int kind;
    private final LoopTaskActivity activity;

    public LoopTaskClickListener(LoopTaskActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                LoopTaskActivity.showTimePicker(activity, 0);
                break;
            // Every kind other than 0, not only 1, lands here.
            default:
                LoopTaskActivity.showTimePicker(activity, 1);
                break;
        }
    }
}
