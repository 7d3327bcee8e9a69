/*
 * Hands every click to the activity's onClickView with the clicked view, whatever the index; the
 * three switch branches make the same call, so the index changes nothing about behaviour.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import click.ViewClickListener;
/**
 * Click listener that forwards clicks to MultiVideoActivity.onClickView(View).
 */
public final class MultiVideoClickListener2 extends ViewClickListener {

    public final int index;
    public final MultiVideoActivity activity;

    public MultiVideoClickListener2(MultiVideoActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClickView(View view) {
        // Any index, including a negative one, lands on one of these identical branches.
        switch (index) {
            case 0:
                activity.onClickView(view);
                break;
            case 1:
                activity.onClickView(view);
                break;
            default:
                activity.onClickView(view);
                break;
        }
    }
}
