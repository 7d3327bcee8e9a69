/*
 * Copies ImageFeedbackActivity's remark text into its default feedback item. Non-empty text checks
 * the item and shows the selected icon, empty text unchecks it, and the text is always stored as
 * the remark.
 */
package com.dormelin.weeye.view.activity.message;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.velrizo.smarteye.R;

public final class RemarkTextWatcher implements TextWatcher {
    public final ImageFeedbackActivity activity;

    public RemarkTextWatcher(ImageFeedbackActivity cpa) {
        this.activity = cpa;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only emptiness counts, so text made only of spaces still checks the item.
        if (!TextUtils.isEmpty(s.toString())) {
            activity.defaultItem.setCheck(true);
            activity.otherCheckImage.setImageResource(R.drawable.ic_mode_selected);
        } else {
            activity.defaultItem.setCheck(false);
            activity.otherCheckImage.setImageResource(R.drawable.ic_mode_select);
        }
        activity.defaultItem.setRemark(s.toString());
    }
}
