package com.dormelin.weeye.view;

import android.content.Context;
import android.widget.TextView;

import com.velrizo.smarteye.R;

import app.playcontrol.adapter.RangeListener;

/**
 * 自定义TabLayout标题
 */

public class CustomizeTitleView extends TextView implements RangeListener {

    public CustomizeTitleView(Context context) {
        super(context);
    }

    @Override
    public void onRangeUpdate(int totalRange, int rangePercent, float offset, boolean leftToRight) {

    }

    @Override
    public void onRangeChanged(int totalRange, int rangePercent, float offset, boolean leftToRight) {

    }

    @Override
    public void onRangeEnd(int totalRange, int rangePercent) {
        // 离开了，恢复原样
        setTextColor(getResources().getColor(R.color.color_onDeselected, null));
        setSelected(false);
    }

    @Override
    public void onRangeStart(int totalRange, int rangePercent) {
        setTextColor(getResources().getColor(R.color.color_onSelected, null));
        setSelected(true);

    }
}
