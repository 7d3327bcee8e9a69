/*
 * Runs one of two timed steps for a banner holder, chosen by caseIndex. Index 0 reschedules the
 * slide and clears the holder's autoScrollTask. Any other index moves the pager one page on with
 * animation and then reschedules, so each run queues the next one.
 */
package com.dormelin.weeye.view.adapter;

import com.fenrofen.base.view.adapter.AutoHeightViewPager;

public final class AutoScrollRunnable2 implements Runnable {

    public final BannerViewHolder2 owner;

    public final int caseIndex;

    public AutoScrollRunnable2(BannerViewHolder2 bannerHolder, int index) {
        this.caseIndex = index;
        this.owner = bannerHolder;
    }

    @Override
    public final void run() {
        switch(this.caseIndex) {
            case 0:
                this.owner.scheduleSlide();
                this.owner.autoScrollTask = null;
                return;
            default:
                com.dormelin.weeye.view.adapter.BannerViewHolder2 bannerHolder = this.owner;
                AutoHeightViewPager pager = bannerHolder.viewPager;
                // Wraps to the first page after the last. With 3 image URLs and current item 2, (2
                // + 1) % 3 gives 0.
                int nextItem = (pager.getCurrentItem() + 1) % bannerHolder.imageUrls.size();
                pager.getViewPager().setCurrentItem(nextItem, true);
                bannerHolder.scheduleSlide();
                return;
        }
    }
}
