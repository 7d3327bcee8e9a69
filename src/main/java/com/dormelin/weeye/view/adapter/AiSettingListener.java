package com.dormelin.weeye.view.adapter;

import android.widget.CompoundButton;

/**
 * Told when the switch of an AI setting row (AiSettingAdapter) is turned on or off by the user.
 */
public interface AiSettingListener {
    void onItemCheckedChanged(int position, CompoundButton button, boolean isChecked);
}
