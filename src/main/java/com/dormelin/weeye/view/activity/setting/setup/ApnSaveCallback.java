/*
 * Handles page events of a GuideRightPlacePicActivity pager, with the type fixed at construction
 * choosing the behaviour. For type 0, a newly selected page is stored in the activity's
 * currentPage and its description is refreshed. For other types, the page is stored and, once
 * scrolling settles, an end page is swapped for an inner one so the pager loops. Scroll callbacks
 * do nothing in either mode.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import java.util.ArrayList;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

public final class ApnSaveCallback implements OnPageChangeListener {

    public final  GuideRightPlacePicActivity activity;

    /**
     * Type 0 refreshes the description on selection; any other value stores the page and loops at
     * the ends.
     */
    public final int type;

    public ApnSaveCallback(GuideRightPlacePicActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    private void onPageScrolledIgnored(int paramInt1, float paramFloat, int paramInt2) {
    }
    private void onPageSelectedIgnored(int paramInt) {
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (type){
            case 0:
                onPageScrolledIgnored(position, positionOffset, positionOffsetPixels);
                break;
            default:
                onPageScrolledIgnoredAlt(position, positionOffset, positionOffsetPixels);
                break;
        }

    }
    private void onPageScrolledIgnoredAlt(int paramInt1, float paramFloat, int paramInt2) {
    }
    @Override
    public void onPageSelected(int position) {
        switch (type){
            case 0:
                activity.currentPage = position;
                activity.updateDescription(position);
                break;
            default:
                activity.currentPage = position;
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (type){
            case 0:
                break;
            default:
                ArrayList imageResIds = activity.imageResIds;
                // wrap around at both ends once scrolling has settled
                if (state == 0) {
                    // Example: with 5 entries, settling on page 0 moves without animation to page
                    // 3, and settling on page 4 moves to page 1, so neither end stays the resting
                    // page.
                    if (activity.currentPage == 0) {
                        activity.pager.setCurrentItem(imageResIds.size() - 2, false);
                    }
                    if (activity.currentPage == imageResIds.size() - 1) {
                        activity.pager.setCurrentItem(1, false);
                    }
                }
                break;
        }

    }
}
