/*
 * Debounced click listener for the help and feedback screen. Both the clickType 0 branch and the
 * default pass the clicked view to HelpAndFeedbackActivity.onClick, so clickType does not change
 * what happens.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class HelpAndFeedbackClickListener extends DebouncingOnClickListener {

    public final HelpAndFeedbackActivity activity;
    public final int clickType;

    public HelpAndFeedbackClickListener(HelpAndFeedbackActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        switch (clickType) {

            case 0:
                activity.onClick(view);
                break;
            default:
                activity.onClick(view);
                break;
        }
    }
}
