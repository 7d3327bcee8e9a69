/*
 * Routes debounced clicks on the feedback screen to FeedbackActivity.onViewClicked. Every
 * clickType, 0 through 8 and any other value, makes the same call with the clicked view. The view
 * passed in is therefore all that tells one click from another here.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FeedbackViewClickListener extends DebouncingOnClickListener {

    public final FeedbackActivity activity;
    public final int clickType;

    public FeedbackViewClickListener(FeedbackActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    /**
     * Because the base class is ButterKnife's DebouncingOnClickListener, this runs only for clicks
     * the base class lets through, not for every raw tap.
     */
    @Override
    public final void doClick(View view) {
        switch (clickType) {

            case 0:
                activity.onViewClicked(view);
                break;
            case 1:
                activity.onViewClicked(view);
                break;
            case 2:
                activity.onViewClicked(view);
                break;
            case 3:
                activity.onViewClicked(view);
                break;
            case 4:
                activity.onViewClicked(view);
                break;
            case 5:
                activity.onViewClicked(view);
                break;
            case 6:
                activity.onViewClicked(view);
                break;
            case 7:
                activity.onViewClicked(view);
                break;
            case 8:
                activity.onViewClicked(view);
                break;
            default:
                activity.onViewClicked(view);
                break;
        }
    }
}
