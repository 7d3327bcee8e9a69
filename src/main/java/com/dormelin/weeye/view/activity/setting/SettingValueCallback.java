/*
 * Tracks the selected ViewPager page for one of two activities, chosen by the type code. Type 0
 * stores the page on a DeviceAssignmentActivity; any other type stores it on a
 * GuidePetManualRepairActivity and refreshes its views. The activity passed in must match the
 * type, because each branch casts it. Scroll-state and scroll-offset events are ignored.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.base.activity.BaseActivity;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

public final class SettingValueCallback implements OnPageChangeListener {
    public final int type;
    public final BaseActivity activity;


    @Override
    public final void onPageSelected(int i) {
        switch (this.type) {
            case 0:
                ((DeviceAssignmentActivity) this.activity).currentPage = i;
                break;
            default:
                // Selecting the third page stores 2, because ViewPager page indices start at 0.
                GuidePetManualRepairActivity guidePetManualRepairActivity = (GuidePetManualRepairActivity) this.activity;
                guidePetManualRepairActivity.currentIndex = i;
                guidePetManualRepairActivity.updateViews();
                return;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        switch (this.type) {
            default:
                return;
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        switch (this.type) {
            default:
                return;
        }
    }


    public SettingValueCallback(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }
}
