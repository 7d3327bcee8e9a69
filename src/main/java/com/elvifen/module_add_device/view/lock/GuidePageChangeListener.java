/*
 * Keeps the guide's buttons in step with the pager. On the last page the next button reads done
 * and skip is removed from layout, and on any other page it reads next and skip is shown.
 */
package com.elvifen.module_add_device.view.lock;

import android.view.View;

import com.velrizo.smarteye.R;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

/**
 * 引导页滑动
 */
public final class GuidePageChangeListener implements OnPageChangeListener {

    public final LockUseGuideActivity activity;

    public GuidePageChangeListener(LockUseGuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Only page selection matters here; the scroll callbacks are empty because the interface
     * requires them.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        LockUseGuideActivity activity = this.activity;
        // Uses the same last-page test as GuideNextClickListener, so the done label appears
        // exactly where that listener navigates away.
        if (position == activity.guideItems.size() - 1) {
            activity.nextButton.setText(R.string.com_done);
            activity.skipButton.setVisibility(View.GONE);
        } else {
            activity.nextButton.setText(R.string.com_next);
            activity.skipButton.setVisibility(View.VISIBLE);
        }
    }
}
