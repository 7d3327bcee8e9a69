/*
 * Click listener for a tab title that moves the owning screen's pager to this tab's position.
 * switching_field picks the screen and the ItemAdapter subtype to cast to. Branch 0 uses a
 * TabNavigatorAdapter whose context is IntelligentDetectionForMultiActivity, branch 1 uses a
 * PagerIndicatorAdapter whose target is BatteryManagerActivity, and any other value uses a
 * TabNavigatorAdapter whose context is ImageSettingActivity.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dormelin.weeye.view.activity.device.PagerIndicatorAdapter;
import com.dormelin.weeye.view.activity.device.TabNavigatorAdapter;

import app.playcontrol.adapter.ItemAdapter;

public final class TabClickListener2 implements View.OnClickListener {
    public final int switching_field;
    public final int position;
    /**
     * Its runtime type must match the branch, because each case casts it and a mismatch throws
     * ClassCastException.
     */
    public final ItemAdapter adapter;

    public TabClickListener2(ItemAdapter arg14, int arg15, int switching_field) {
        this.switching_field = switching_field;
        this.adapter = arg14;
        this.position = arg15;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                ((IntelligentDetectionForMultiActivity) ((TabNavigatorAdapter) this.adapter).getContext()).viewPager2.setCurrentItem(this.position);
                return;
            case 1:
                PagerIndicatorAdapter pagerIndicatorAdapter = (PagerIndicatorAdapter) this.adapter;
                ViewPager viewPager = ((BatteryManagerActivity) pagerIndicatorAdapter.getTarget()).viewPager;
                int index = this.position;
                viewPager.setCurrentItem(index);
                ((BatteryManagerActivity) pagerIndicatorAdapter.getTarget()).magicIndicator.onPageSelected(index);
                return;
            default:
                ((ImageSettingActivity) ((TabNavigatorAdapter) this.adapter).getContext()).viewPager.setCurrentItem(this.position);
                return;
        }
    }
}
