/*
 * Debounced click listener for the login screen. Each of the cases 0 to 6 and the default forwards
 * the clicked view to LoginActivity.onClick unchanged, so instances with any clickType behave the
 * same.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LoginClickListener extends DebouncingOnClickListener {

    public final LoginActivity activity;
    public final int clickType;

    public LoginClickListener(LoginActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    /**
     * Since the base class is ButterKnife's DebouncingOnClickListener, a quick second tap arriving
     * before the base class re-enables clicks is dropped and never reaches the activity.
     */
    @Override
    public final void doClick(View view) {
        switch (clickType) {

            case 0:
                activity.onClick(view);
                break;
            case 1:
                activity.onClick(view);
                break;
            case 2:
                activity.onClick(view);
                break;
            case 3:
                activity.onClick(view);
                break;
            case 4:
                activity.onClick(view);
                break;
            case 5:
                activity.onClick(view);
                break;
            case 6:
                activity.onClick(view);
                break;
            default:
                activity.onClick(view);
                break;
        }
    }
}
