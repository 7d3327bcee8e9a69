/*
 * Routes a click to one of three fragment handlers by mode: 0 goes to device share, 1 to home
 * share, and any other value to message help.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;

public final class MainMsgShareClickListener extends ViewClickListener {
    public final int mode;
    public final MainMsgShareFragment fragment;

    public MainMsgShareClickListener(MainMsgShareFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onViewClick(View view) {
        // The default label sits before case 0, but switch matching does not depend on label
        // order, so 0 still reaches onDeviceShareClick.
        switch (mode) {
            case 1:
                fragment.onHomeShareClick();
                break;
            default:
                fragment.onMsgHelpClick();
                break;
            case 0:
                fragment.onDeviceShareClick();
                break;
        }
    }
}
