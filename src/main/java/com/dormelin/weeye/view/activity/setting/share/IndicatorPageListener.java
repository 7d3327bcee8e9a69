/*
 * Forwards each ViewPager2 callback (scroll state, scroll offset and selection) to the activity's
 * magicIndicator so the indicator follows the pager. It never changes which fragment
 * DeviceShareActivity shows.
 */
package com.dormelin.weeye.view.activity.setting.share;

import androidx.viewpager2.widget.ViewPager2;

public final class IndicatorPageListener extends ViewPager2.OnPageChangeCallback {

    public final DeviceShareActivity activity;

    public IndicatorPageListener(DeviceShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        activity.magicIndicator.OooO00o(state);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public final void onPageSelected(int position) {
        activity.magicIndicator.OooO0OO(position);
    }
}
