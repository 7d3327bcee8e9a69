/*
 * Switches the chat input's action controls after every edit. Empty text shows the extension image
 * and hides the send text; any other text does the reverse.
 */
package com.dormelin.weeye.view.activity.customer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class CustomerServiceInputWatcher implements TextWatcher {
    /**
     * The watcher writes straight to the activity's view fields, so those views must be bound
     * before the first text change arrives.
     */
    public final CustomerServiceActivity activity;

    public CustomerServiceInputWatcher(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a truly empty field counts as empty, so input made only of spaces still shows the
        // send text.
        if(s.toString().equals("")) {
            activity.sendTextView.setVisibility(View.GONE);
            activity.extensionImage.setVisibility(View.VISIBLE);
        } else {
            activity.sendTextView.setVisibility(View.VISIBLE);
            activity.extensionImage.setVisibility(View.GONE);
        }
    }
}
