/*
 * Relays each ViewPager2 page callback unchanged to the magicIndicator of the activity it was
 * built for, keeping that indicator in step with swipes and selections. pageType picks the
 * activity class: 0 is HealthMonitorActivity, 1 is LifeReportActivity, 2 is PetReportActivity, and
 * any other value is SleepMonitorActivity.
 */
package com.dormelin.weeye.view.activity.device;

import com.fenrofen.base.base.activity.BaseActivity;

import androidx.viewpager2.widget.ViewPager2;

public final class ReportPageChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Must match the runtime class of activity, or the cast in the first callback throws
     * ClassCastException. For example, pageType 3 with a PetReportActivity fails, since values
     * other than 0 to 2 are taken as SleepMonitorActivity.
     */
    public final int pageType;
    public final BaseActivity activity;

    public ReportPageChangeListener(BaseActivity activity, int pageType) {
        this.pageType = pageType;
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (pageType) {
            case 0:
                ((HealthMonitorActivity) activity).magicIndicator.onPageScrollStateChanged(state);
                break;
            case 1:
                ((LifeReportActivity) activity).magicIndicator.onPageScrollStateChanged(state);
                break;
            case 2:
                ((PetReportActivity) activity).magicIndicator.onPageScrollStateChanged(state);
                break;
            default:
                ((SleepMonitorActivity) activity).magicIndicator.onPageScrollStateChanged(state);
                break;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (pageType) {
            case 0:
                ((HealthMonitorActivity) activity).magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                break;
            case 1:
                ((LifeReportActivity) activity).magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                break;
            case 2:
                ((PetReportActivity) activity).magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                break;
            default:
                ((SleepMonitorActivity) activity).magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                break;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (pageType) {
            case 0:
                ((HealthMonitorActivity) activity).magicIndicator.onPageSelected(position);
                break;
            case 1:
                ((LifeReportActivity) activity).magicIndicator.onPageSelected(position);
                break;
            case 2:
                ((PetReportActivity) activity).magicIndicator.onPageSelected(position);
                break;
            default:
                ((SleepMonitorActivity) activity).magicIndicator.onPageSelected(position);
                break;
        }
    }
}
