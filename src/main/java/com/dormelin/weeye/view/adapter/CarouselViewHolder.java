/*
 * Holds a banner row and wires up its pager, indicator dots and close button in the constructor.
 * It times two tasks on one main-thread Handler. scheduleAutoScroll posts an index-1
 * AutoScrollRunnable after 2 s and sets scheduled, so later calls post nothing until
 * cancelAutoScroll clears the flag. scheduleHide posts an index-0 runnable after 3 s and replaces
 * any pending one. setIndicatorCount builds one dot per page and selectIndicator marks one of
 * them, so the count must be set before a selection can show.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeClickHandler;
import com.fenrofen.base.view.adapter.AutoHeightViewPager;

import java.util.ArrayList;

public final class CarouselViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final boolean autoScrollEnabled;
    public final int mode;
    /**
     * Only the size of this list is read here. It must hold at least two entries before
     * scheduleAutoScroll posts anything, and a null list counts as too few.
     */
    public ArrayList banners;

    /**
     * Bound to the main looper, so posted tasks run on the UI thread where they may touch views.
     * The same handler is needed to remove them again.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AutoScrollRunnable autoScrollTask;
    public AutoScrollRunnable hideTask;
    /**
     * Guards scheduleAutoScroll so that at most one auto-scroll task is pending. Only
     * cancelAutoScroll resets it.
     */
    public boolean scheduled = false;

    public final AutoHeightViewPager viewPager;
    public final LinearLayout indicatorContainer;
    public final ImageView closeButton;
    public final int indicatorMargin;

    public ImageCarouselAdapter pagerAdapter;

    public CarouselViewHolder(View view, boolean autoScroll, HomeDeviceAdapter host, int mode) {
        super(view);
        this.autoScrollEnabled = autoScroll;
        this.rootView = view;
        this.mode = mode;
        View found = view.findViewById(R.id.view_pager);
        this.viewPager = (AutoHeightViewPager) found;
        found = view.findViewById(R.id.indicator_container);
        this.indicatorContainer = (LinearLayout) found;
        // setTranslationY takes pixels, not dp, so this lifts the dot row by 32 px at every screen
        // density.
        this.indicatorContainer.setTranslationY(-32.0F);
        found = view.findViewById(R.id.iv_close);
        this.closeButton = (ImageView) found;
        // Worked through dpToPx: 10 dp at density 2.0 gives 20 px.
        this.indicatorMargin = dpToPx(view.getContext(), 10.0f);
        // Asks the parents not to intercept this pager's touch stream, so horizontal swipes reach
        // the pager.
        this.viewPager.requestDisallowInterceptTouchEvent(true);
        androidx.viewpager2.widget.BannerPageChangeCallback pageCallback = new androidx.viewpager2.widget.BannerPageChangeCallback(this, 1);
        this.viewPager.getViewPager().registerOnPageChangeCallback(pageCallback);

        this.rootView.addOnAttachStateChangeListener(new androidx.appcompat.view.menu.BannerAttachStateListener(this, 2));
        this.viewPager.setNestedScrollingEnabled(false);
        this.viewPager.setOnTouchListener(new TouchDispatchListener(this, 0));
        this.viewPager.setFocusable(true);
        this.viewPager.setFocusableInTouchMode(true);
        this.closeButton.setOnClickListener(new ChimeClickHandler(20, this, host));
    }

    /**
     * The cast truncates rather than rounds. For example, 8 dp at density 2.625 is 21.0, giving 21
     * px, and 3 dp at 1.5 is 4.5, giving 4 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public final void cancelAutoScroll() {
        AutoScrollRunnable task = this.autoScrollTask;
        if (task != null) {
            this.handler.removeCallbacks(task);
            this.autoScrollTask = null;
        }

        // Cleared even when no task was pending, so the next scheduleAutoScroll call is always
        // free to post.
        this.scheduled = false;
    }

    public final void cancelHide() {
        AutoScrollRunnable task = this.hideTask;
        if (task != null) {
            this.handler.removeCallbacks(task);
            this.hideTask = null;
        }

    }

    /**
     * Does nothing if a task is already scheduled or there are fewer than two banners. Otherwise
     * the first step runs 2000 ms later.
     */
    public final void scheduleAutoScroll() {
        if (!this.scheduled) {
            ArrayList list = this.banners;
            if (list != null && list.size() > 1) {
                AutoScrollRunnable task = new AutoScrollRunnable(this, 1);
                this.autoScrollTask = task;
                this.handler.postDelayed((Runnable) task, 2000L);

                this.scheduled = true;
            }
        }
    }

    public final void scheduleHide() {
        // Cancelling first keeps only one hide task pending, so each call restarts the 3 s
        // countdown from zero.
        this.cancelHide();
        AutoScrollRunnable task = new AutoScrollRunnable(this, 0);
        this.hideTask = task;
        this.handler.postDelayed((Runnable) task, 3000L);
    }

    public final void setIndicatorCount(int count) {
        LinearLayout container = this.indicatorContainer;
        // Old dots are removed so that the child count equals count exactly. A count of zero
        // leaves the row empty.
        container.removeAllViews();
        Context context = container.getContext();

        for (int i = 0; i < count; ++i) {
            View dot = new View(context);
            // Each dot is 8 dp square with 4 dp on each side, so it takes 16 dp of row width in
            // all.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(dpToPx(context, 8.0f), dpToPx(context, 8.0f));
            params.setMargins(dpToPx(context, 4.0f), 0, dpToPx(context, 4.0f), 0);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(R.drawable.indicator_dot);
            container.addView(dot);
        }

    }

    /**
     * Only the child at the selected index is selected. An index outside the range leaves every
     * dot unselected.
     */
    public final void selectIndicator(int selected) {
        int i = 0;

        for (int count = this.indicatorContainer.getChildCount(); i < count; ++i) {
            View child = this.indicatorContainer.getChildAt(i);
            child.setSelected(i == selected);
        }

    }

    /**
     * The height is the display width minus 32 dp, times ratio. With a 1080 px display at density
     * 3.0, the padding is 96 px, so a ratio of 0.5 gives (1080 - 96) * 0.5 = 492 px.
     */
    public final void setPagerHeightRatio(float ratio) {
        int displayWidth = app.util.DisplayUtils.getDisplayWidth(this.rootView.getContext());
        int padding = app.util.DisplayUtils.dpToPx(this.rootView.getContext(), 32.0f);
        int newHeight = (int) ((displayWidth - padding) * ratio);
        ViewGroup.LayoutParams layoutParams = this.viewPager.getLayoutParams();
        layoutParams.height = newHeight;
        this.viewPager.setLayoutParams(layoutParams);
    }
}
