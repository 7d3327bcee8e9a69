/*
 * Debounced click listener for the account-input screen. The clickType 0 branch and the default
 * both pass the clicked view to InputAccountActivity.onClick, so the outcome does not depend on
 * clickType.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class InputAccountClickListener extends DebouncingOnClickListener {

    public final InputAccountActivity activity;
    public final int clickType;

    public InputAccountClickListener(InputAccountActivity activity, int clickType) {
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
