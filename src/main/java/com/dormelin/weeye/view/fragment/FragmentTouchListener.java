/*
 * Touch listener shared by several message and preview fragments; the mode picks both the fragment
 * type to cast to and the behaviour. Modes 1 to 3 and any mode above 3 just return a boolean field
 * of that fragment, so a true flag consumes the touch before the view handles it.
 */
package com.dormelin.weeye.view.fragment;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Fragment fragment;

    public FragmentTouchListener(int n, Fragment fragment) {
        this.mode = n;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            default:
                return ((MessageSearchFragment) this.fragment).needsRefresh;
            case 3: 
                return ((MessageDeviceHistoryFragment) this.fragment).autoRefreshEnabled;
            case 2: 
                return ((MessageDeviceFragment) this.fragment).getNeedsRefresh();
            case 1: 
                return ((ControlPlayBackCloudFragmentNew) this.fragment).isAutoRefreshEnabled;
            case 0: 
        }
        HuntPreviewToolFragment huntPreviewToolFragment = (HuntPreviewToolFragment)this.fragment;
        int n = motionEvent.getAction();
        // Mode 0 works on the raw action. ACTION_DOWN (0) shrinks v_1, v_2 and iv_food to 0.6 over
        // 3000 ms. ACTION_UP (1) or ACTION_CANCEL (3) restores them to 1.0 in 100 ms and calls
        // sendValviVia. Any other action, such as a move, is consumed with no change.
        if (n != 0) {
            if (n != 1 && n != 3) return true;
            huntPreviewToolFragment.v_1.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
            huntPreviewToolFragment.v_2.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
            huntPreviewToolFragment.iv_food.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
            huntPreviewToolFragment.sendValviVia();
            return true;
        }
        huntPreviewToolFragment.v_1.animate().scaleX(0.6f).scaleY(0.6f).setDuration(3000L).start();
        huntPreviewToolFragment.v_2.animate().scaleX(0.6f).scaleY(0.6f).setDuration(3000L).start();
        huntPreviewToolFragment.iv_food.animate().scaleX(0.6f).scaleY(0.6f).setDuration(3000L).start();
        return true;
    }
}
