/*
 * Drives the lock use guide pager. Mode 0 jumps with animation to the last page, and any other
 * mode advances one page. On the last page it fills the extras for the lock info screen, navigates
 * there and finishes.
 */
package com.elvifen.module_add_device.view.lock;

import android.os.Bundle;
import android.view.View;

import app.util.CommonUtils3;

import app.callback11.DeviceManager;

/**
 * 引导页下一步
 */
public final class GuideNextClickListener implements View.OnClickListener {

    public final int mode;
    public final LockUseGuideActivity activity;

    public GuideNextClickListener(LockUseGuideActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                LockUseGuideActivity activity2 = this.activity;
                // Jumping to size - 1 lands on the last page, where the page listener swaps in the
                // done text.
                activity2.viewPager.setCurrentItem(activity2.guideItems.size() - 1, true);
                break;
            default:
                LockUseGuideActivity activity1 = this.activity;
                int currentItem = activity1.viewPager.getCurrentItem();
                // With three items, pages 0 and 1 advance and page 2 navigates away; with an empty
                // list, size - 1 is -1, so the first tap navigates.
                if (currentItem < activity1.guideItems.size() - 1) {
                    activity1.viewPager.setCurrentItem(currentItem + 1, true);
                } else {
                    // Extras may be absent when the guide was opened without a bundle, so one is
                    // created before the puts.
                    if (activity1.extras == null) {
                        activity1.extras = new Bundle();
                    }
                    activity1.extras.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
                    activity1.extras.putInt("type", 0);
                    activity1.extras.putBoolean("IS_DELAY_INIT", true);
                    CommonUtils3.navigateWithBundle(activity1.extras, "/app/activity/device/MyLockInfoActivity");
                    // Finishing removes the guide from the back stack, so back from the lock info
                    // screen does not return here.
                    activity1.finish();
                }
        }
    }
}
