package com.dormelin.weeye.view.adapter;

import com.fenrofen.base.view.adapter.AutoHeightViewPager;

/**
 * Banner tick: kind 0 reschedules the auto scroll, any other kind moves to the next page and reschedules.
 */
public final class AutoScrollRunnable implements Runnable {

    public final int kind; // 0 = reschedule only, otherwise advance one page
    public final CarouselViewHolder host;

    public AutoScrollRunnable(CarouselViewHolder host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.host.scheduleAutoScroll();
                // The pending hide task is cleared after rescheduling, which marks it as done.
                this.host.hideTask = null;
                return;
            default:
                AutoHeightViewPager viewpager = this.host.viewPager;
                // Wraps from the last banner back to 0, for example 2 + 1 mod 3 = 0; an empty
                // banner list throws ArithmeticException.
                int next = (viewpager.getCurrentItem() + 1) % this.host.banners.size();
                // Sets the page on the inner pager with smooth scrolling.
                viewpager.getViewPager().setCurrentItem(next, true);
                this.host.scheduleAutoScroll();
                return;
        }
    }
}
