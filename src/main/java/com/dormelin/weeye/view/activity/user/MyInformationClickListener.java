/*
 * Debounced click listener for the user information screen. Cases 0 to 5 and the default all
 * forward the clicked view to MyInformationActivity.onViewClicked, so clickType makes no
 * difference to the call made.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MyInformationClickListener extends DebouncingOnClickListener {

    public final MyInformationActivity activity;
    public final int clickType;

    public MyInformationClickListener(MyInformationActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    /**
     * ButterKnife's DebouncingOnClickListener calls this only for clicks it lets through, so a
     * rapid repeat tap is dropped before reaching onViewClicked.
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
            default:
                activity.onViewClicked(view);
                break;
        }
    }
}
