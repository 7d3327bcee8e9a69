package androidx.appcompat.view.menu;

import android.view.View;

import com.dormelin.weeye.view.adapter.BannerViewHolder2;
import com.dormelin.weeye.view.adapter.CarouselViewHolder;

/**
 * Starts a home banner's auto-scroll when its row is attached to the window and stops every
 * pending timer when the row is detached, so a recycled or scrolled-away row posts nothing. Kind
 * 2: a CarouselViewHolder; kind 3: a BannerViewHolder2.
 */
public final class BannerAttachStateListener implements View.OnAttachStateChangeListener {
    public final Object target;
    public final int kind;

    public BannerAttachStateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 2:
                ((CarouselViewHolder) this.target).scheduleAutoScroll();
                return;
            default:
                ((BannerViewHolder2) this.target).scheduleSlide();
                return;
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 2: {
                CarouselViewHolder holder = (CarouselViewHolder) this.target;
                holder.cancelAutoScroll();
                holder.cancelHide();
                return;
            }
            default: {
                BannerViewHolder2 holder = (BannerViewHolder2) this.target;
                holder.cancelSlide();
                holder.stopAutoScroll();
                return;
            }
        }
    }
}
