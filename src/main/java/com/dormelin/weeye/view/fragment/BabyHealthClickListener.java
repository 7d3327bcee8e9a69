/*
 * Forwards a single click to the fragment's onClick along with the clicked view. The stored action
 * picks a switch branch, but branch 0 and the default make the same call, so every action value
 * behaves alike.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;
/**
 * Routes click events for {@link BaseBabyHealthFragment}.
 */
public final class BabyHealthClickListener extends ViewClickListener {

    public final int action;
    public final BaseBabyHealthFragment fragment;

    public BabyHealthClickListener(BaseBabyHealthFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onSingleClick(View view) {
        switch (action) {
            case 0: {
                fragment.onClick(view);
                break;
            }
            default: {
                fragment.onClick(view);
                break;
            }
        }
    }
}
