/*
 * Keeps ImageFeedbackActivity's page indicators and its "n of m" label in step with the selected
 * page.
 */
package com.dormelin.weeye.view.activity.message;

import com.velrizo.smarteye.R;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

public final class IndicatorPageListener implements OnPageChangeListener {

    public final ImageFeedbackActivity activity;

    /**
     * @param imageFeedbackActivity 活动
     */
    public IndicatorPageListener(ImageFeedbackActivity imageFeedbackActivity) {
        this.activity = imageFeedbackActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With a single indicator nothing is updated, not even the label.
        if (activity.indicatorViews.size() == 1) {
            return;
        }
        for (int i = 0; i < activity.indicatorViews.size(); i++) {
            // Each dot is first set to selected and then switched back unless it is the new page,
            // which leaves exactly one selected.
            activity.indicatorViews.get(i).setBackgroundResource(R.drawable.shape_indicator_image_selected);
            if (position != i) {
                activity.indicatorViews.get(i).setBackgroundResource(R.drawable.shape_indicator_image_unselected);
            }
        }
        // The label counts from one and takes its total from viewList, so position 1 of three
        // views reads "2 of 3".
        activity.updatePageLabel((position + 1) + " of " + activity.viewList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
