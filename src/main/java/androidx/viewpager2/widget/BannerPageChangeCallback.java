package androidx.viewpager2.widget;

import com.dormelin.weeye.view.adapter.BannerViewHolder2;
import com.dormelin.weeye.view.adapter.CarouselViewHolder;

/**
 * The page-change callback of the home banner pagers, chosen by kind. Kind 1: a
 * CarouselViewHolder; kind 2: a BannerViewHolder2. A selected page lights its indicator dot and
 * restarts the holder's auto-scroll timer, so the next page turn comes a full delay after any
 * page change (a swipe or an automatic turn).
 */
public final class BannerPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final Object target;
    public final int kind;

    public BannerPageChangeCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        switch (this.kind) {
            case 1: {
                CarouselViewHolder holder = (CarouselViewHolder) this.target;
                holder.selectIndicator(position);
                holder.cancelAutoScroll();
                holder.scheduleAutoScroll();
                return;
            }
            default: {
                BannerViewHolder2 holder = (BannerViewHolder2) this.target;
                holder.selectIndicator(position);
                holder.cancelSlide();
                holder.scheduleSlide();
                return;
            }
        }
    }
}
