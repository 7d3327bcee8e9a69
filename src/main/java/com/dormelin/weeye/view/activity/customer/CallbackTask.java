/*
 * Focus listener for the customer service text field that switches between typing and the
 * extension panel. Gaining focus opens the soft keyboard and hides the panel; losing focus closes
 * the keyboard and shows the panel again.
 */
package com.dormelin.weeye.view.activity.customer;

import android.view.View;

import app.util.CommonUtils2;

public final class CallbackTask implements View.OnFocusChangeListener {
    public final CustomerServiceActivity activity;

    public CallbackTask(CustomerServiceActivity customerServiceActivity) {
        this.activity = customerServiceActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // z is the new focus state, and the two branches do exactly opposite things, so from this
        // listener the panel and the keyboard take turns.
        if (z) {
            CommonUtils2.showKeyboard(this.activity, this.activity.editText);
            this.activity.extensionLayout.setVisibility(View.GONE);
        } else {
            CommonUtils2.hideKeyboardFromView(this.activity, this.activity.editText);
            this.activity.extensionLayout.setVisibility(View.VISIBLE);
        }
    }
}
