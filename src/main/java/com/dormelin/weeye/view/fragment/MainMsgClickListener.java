/*
 * Passes multi-click events on to the customer-service message fragment's onMultiClick. The mode
 * picks a switch branch, and both branches make the same call with the same view.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;
public final class MainMsgClickListener extends ViewClickListener
{
    public final int mode;
    public final MainMsgCustomerServiceFragment fragment;

    public MainMsgClickListener(MainMsgCustomerServiceFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onMultiClick(View view) {
        switch (mode) {
            case 0:
                fragment.onMultiClick(view);
                break;
            default:
                fragment.onMultiClick(view);
                break;
        }
    }
}
