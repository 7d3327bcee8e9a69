/*
 * Keeps ScreenPreviewActivity's title showing which pager page is selected; the scroll callbacks
 * do nothing.
 */
package com.dormelin.weeye.view.activity.user;

import java.util.List;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change listener for ScreenPreviewActivity pager
 */
public final class ScreenPreviewPageListener implements ViewPager.OnPageChangeListener {

    public final ScreenPreviewActivity activity;
    public final List pages;

    public ScreenPreviewPageListener(ScreenPreviewActivity activity, List pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Not needed
    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so 1 is added: position 2 in a list of 5 pages gives "3/5". The
        // size is read on each selection, so later changes to the list show up.
        String indicatorText = (position + 1) + "/" + pages.size();
        activity.setTitle2(indicatorText);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
