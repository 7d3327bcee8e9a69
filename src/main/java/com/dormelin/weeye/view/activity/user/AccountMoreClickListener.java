/*
 * Forwards debounced taps on the account settings screen to AccountMoreActivity.onViewClicked;
 * DebouncingOnClickListener calls doClick for each accepted tap.
 */
package com.dormelin.weeye.view.activity.user;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

public final class AccountMoreClickListener extends DebouncingOnClickListener {
    public final int caseIndex;
    public final AccountMoreActivity activity;

    public AccountMoreClickListener(AccountMoreActivity delegate, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.activity = delegate;
    }

    @Override
    public final void doClick(View view) {
        // Every caseIndex, including any above 3, makes the same onViewClicked call, so the index
        // changes nothing here; the activity tells taps apart by the view passed in.
        switch (caseIndex) {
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
            default:
                activity.onViewClicked(view);
                break;
        }
    }
}
