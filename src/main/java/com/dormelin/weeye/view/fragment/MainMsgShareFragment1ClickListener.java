/*
 * Routes a click on MainMsgShareFragment_1 by mode: 0 calls onDeviceShareClick and every other
 * value calls onHomeShareClick.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;

public final class MainMsgShareFragment1ClickListener extends ViewClickListener {
    public final int mode;
    public final MainMsgShareFragment_1 fragment;

    public MainMsgShareFragment1ClickListener(MainMsgShareFragment_1 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onViewClick(View view) {
        // Listing default first changes nothing; for example, mode 1 or 5 both reach
        // onHomeShareClick.
        switch (mode) {
            default:
                fragment.onHomeShareClick();
                break;
            case 0:
                fragment.onDeviceShareClick();
                break;
        }
    }
}
