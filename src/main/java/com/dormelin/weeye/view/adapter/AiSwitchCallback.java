/*
 * Receives an AI item's position, its toggle view and the new checked state.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.CompoundButton;

/**
 * 智能分析AI回调处理
 */
public interface AiSwitchCallback {

    void onItemChecked(int position, CompoundButton itemView, boolean valueBoolean);
}
