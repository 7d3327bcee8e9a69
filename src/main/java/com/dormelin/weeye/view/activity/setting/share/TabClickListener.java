/*
 * Click handler for one indicator tab. It moves the pager to its index and shows the matching
 * fragment, so the pager, indicator and container stay on the same tab. adapter.host must be a
 * DeviceShareActivity.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.view.View;

import com.dormelin.weeye.view.fragment.SquareFragmentHolder;

public final class TabClickListener implements View.OnClickListener {
    public final int index;
    public final SquareFragmentHolder adapter;

    public TabClickListener(SquareFragmentHolder adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        ((DeviceShareActivity) adapter.host).viewPager2.setCurrentItem(index);
        ((DeviceShareActivity) adapter.host).showFragment(index);
    }
}
