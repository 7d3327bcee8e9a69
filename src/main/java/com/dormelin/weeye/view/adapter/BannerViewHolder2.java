/*
 * Binds one banner row of a RecyclerView: a pager of images, a row of indicator dots and a close
 * button, all looked up from the item view in the constructor. The constructor also attaches
 * page-change, attach-state, touch and close-click listeners that hold a reference to this holder.
 * Two independent delayed tasks run on a main-looper Handler. startAutoScroll/stopAutoScroll
 * manage autoScrollTask (mode 0, 3000 ms). scheduleSlide/cancelSlide manage slideTask (mode 1,
 * 2000 ms) together with the scheduled flag. buildIndicators must run before selectIndicator,
 * which only touches dots that already exist.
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
import com.fenrofen.base.view.adapter.AutoHeightViewPager;
import com.fenrofen.scene.view.activity.MultiActionClickListener;

import java.util.ArrayList;

import app.util.DisplayUtils;

public final class BannerViewHolder2 extends RecyclerView.ViewHolder {
    public final AutoHeightViewPager viewPager;
    public ImageCarouselAdapter adapter;
    public final LinearLayout indicatorContainer;
    public final ImageView btnClose;
    public ArrayList imageUrls;
    public final View itemView;
    public final int position;
    /**
     * Bound to the main looper, so every posted task runs on the UI thread whichever thread posts
     * it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final int offsetPx;
    public AutoScrollRunnable2 autoScrollTask;


    /**
     * Truncates rather than rounds: 10 dp at density 2.75 gives 27.5, cast to 27 px.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    public void stopAutoScroll() {
        // The null check and the reset to null make repeated calls harmless.
        if (autoScrollTask != null) {
            handler.removeCallbacks(autoScrollTask);
            autoScrollTask = null;
        }
    }

    public void startAutoScroll() {
        // Cancelling first keeps at most one autoScrollTask pending; without it, each call would
        // queue another task 3000 ms out.
        stopAutoScroll();
        autoScrollTask = new AutoScrollRunnable2(this, 0);
        handler.postDelayed(autoScrollTask, 3000);
    }

    public BannerViewHolder2(View itemView, boolean isUp, HomeSimplifyAdapter simplifyAdapter, int position) {
        super(itemView);
        this.itemView = itemView;
        this.position = position;
        viewPager = itemView.findViewById(R.id.view_pager);
        indicatorContainer = itemView.findViewById(R.id.indicator_container);
        // This value is raw pixels, not dp, so the visual lift varies with screen density.
        indicatorContainer.setTranslationY(-32);
        btnClose = itemView.findViewById(R.id.iv_close);
        offsetPx = dpToPx(itemView.getContext(), 10f);
        viewPager.requestDisallowInterceptTouchEvent(true);
        viewPager.getViewPager().registerOnPageChangeCallback(new androidx.viewpager2.widget.BannerPageChangeCallback(this, 2));

        itemView.addOnAttachStateChangeListener(new androidx.appcompat.view.menu.BannerAttachStateListener(this, 3));
        viewPager.setNestedScrollingEnabled(false);
        viewPager.setOnTouchListener(new TouchDispatchListener(this, 1));
        viewPager.setFocusable(true);
        viewPager.setFocusableInTouchMode(true);
        btnClose.setOnClickListener(new MultiActionClickListener(2, this, simplifyAdapter, isUp));
    }

    /**
     * Height is assetRatio times the screen width minus 32 dp. At 1080 px width and density 3, the
     * padding is 96 px, the width is 984, and a ratio of 0.5 gives 492 px.
     */
    public void setViewPagerHeight(float assetRatio) {
        Context context = itemView.getContext();
        int screenWidth = DisplayUtils.getDisplayWidth(context);
        int paddingPx = DisplayUtils.dpToPx(context, 32);
        int targetWidth = screenWidth - paddingPx;
        int targetHeight = (int) (assetRatio * targetWidth);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = targetHeight;
        viewPager.setLayoutParams(layoutParams);
    }

    public boolean scheduled = false; // 标记是否已经 post，防止重复定时滑动
    public AutoScrollRunnable2 slideTask;
    public void scheduleSlide() {
        // The scheduled flag stops a second slideTask from being queued while one is pending; only
        // cancelSlide clears it.
        if (scheduled) return;
        // A null list or a single image posts nothing and leaves scheduled false, so a later call
        // can still schedule once more images are set.
        if (imageUrls == null || imageUrls.size() <= 1) {
            return; // 只有一张图，不需要自动滑动
        }
        slideTask = new AutoScrollRunnable2(this, 1);
        handler.postDelayed(slideTask, 2000); // 图片停留 2 秒
        scheduled = true;
    }

    public void cancelSlide() {
        if (slideTask != null) {
            handler.removeCallbacks(slideTask);
            slideTask = null;
        }
        // Reset even when no task was pending, so scheduleSlide is allowed again afterwards.
        scheduled = false;
    }
    public void buildIndicators(int count) {
        // Clears old dots first, so calling this again with a new count replaces the dots instead
        // of appending; a count of 0 leaves the container empty.
        indicatorContainer.removeAllViews();
        Context context = indicatorContainer.getContext();

        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            // Each dot is 8 dp square with 4 dp on either side, so one dot takes 16 dp of row
            // width.
            LinearLayout.MarginLayoutParams lp = new LinearLayout.LayoutParams(dpToPx(context, 8), dpToPx(context, 8));
            lp.setMargins(dpToPx(context, 4), 0, dpToPx(context, 4), 0);
            dot.setLayoutParams(lp);
            dot.setBackgroundResource(R.drawable.indicator_dot); // 选择器背景
            indicatorContainer.addView(dot);
        }
    }
    public void selectIndicator(int index) {
        // An index outside 0..childCount-1 leaves every dot unselected.
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            View child = indicatorContainer.getChildAt(i);
            child.setSelected(i == index);
        }
    }
}
