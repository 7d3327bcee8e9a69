/*
 * Forwards each click to the account fragment's onViewClicked with the clicked view; the index
 * fixed at construction picks a switch branch, but every branch, default included, makes that same
 * call, so the index never changes the outcome.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;
public final class AccountClickListener2 extends ViewClickListener {
    public final int index;
    public final AccountFragment fragment;

    public AccountClickListener2(AccountFragment accountFragment, int index) {
        this.index = index;
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        // Indexes outside 0 to 4 fall to default, which gives the same result.
        switch (index) {
            case 0:
                fragment.onViewClicked(view);
                break;
            case 1:
                fragment.onViewClicked(view);
                break;
            case 2:
                fragment.onViewClicked(view);
                break;
            case 3:
                fragment.onViewClicked(view);
                break;
            case 4:
                fragment.onViewClicked(view);
                break;
            default:
                fragment.onViewClicked(view);
                break;
        }
    }
}
