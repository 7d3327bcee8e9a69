/*
 * Touch listener on the message list that closes the input area on each press. It clears the
 * extensionShown flag, hides the keyboard and hides the extension panel.
 */
package com.dormelin.weeye.view.activity.customer;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils2;

public final class ConnectFailDialogListener extends RecyclerView.SimpleOnItemTouchListener {
    public final CustomerServiceActivity activity;

    public ConnectFailDialogListener(CustomerServiceActivity customerServiceActivity) {
        this.activity = customerServiceActivity;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Action value 0 is MotionEvent.ACTION_DOWN; moves and lifts are ignored.
        if (motionEvent.getAction() != 0) {
            return false;
        }
        this.activity.extensionShown = false;
        CommonUtils2.hideKeyboardFromView(this.activity, this.activity.editText);
        this.activity.extensionLayout.setVisibility(View.GONE);
        // Returning false never intercepts, so the touch still reaches the list for scrolling and
        // item clicks.
        return false;
    }
}
