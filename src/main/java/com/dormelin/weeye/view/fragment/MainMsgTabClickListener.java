/*
 * Handles clicks on the main message fragment's two tabs: mode 0 calls onOrderClick, and every
 * other mode calls onMsgClick.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;
public final class MainMsgTabClickListener extends ViewClickListener {
    public final int mode;
    public final MainMsgCustomerServiceFragment_1 fragment;

    public MainMsgTabClickListener(MainMsgCustomerServiceFragment_1 f, int m) {
        mode = m;
        fragment = f;
    }

    @Override
    public final void onTabClick(View v) {
        switch (mode) {
            case 0:
                fragment.onOrderClick();
                break;
            default:
                fragment.onMsgClick();
                break;
        }
    }
}
