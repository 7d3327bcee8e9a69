/*
 * Bundles three deferred UI actions into one Runnable, chosen by kind. Kind 0 places an SD card
 * usage label over its progress bar. Kind 1 shows the lock guide on the camera settings screen for
 * the stored value. Any other kind shows a cloud plan dialog whose text depends on a result code.
 * The target is cast to the type that kind expects, so kind and target must match or run throws
 * ClassCastException.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.FrameLayout;

import com.velrizo.smarteye.R;

import app.util.DialogUtils;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public DeferredActionRunnable(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        Object target = this.target;

        switch (kind) {
            case 0: {
                SdCardActivity activity = (SdCardActivity) target;
                // Inner width excludes padding; it is only meaningful after layout, since
                // unmeasured views report a width of zero.
                int availableWidth = activity.pbSdCapacity.getWidth() - activity.pbSdCapacity.getPaddingLeft() - activity.pbSdCapacity.getPaddingRight();
                int textWidth = activity.tvProgressPercent.getWidth();

                // value is a percentage. With an inner width of 400 and value 50, 50*400/100f + 15
                // gives a left margin of 215.
                float ratio = (value * availableWidth / 100f + 15);
                int leftMargin = (int) ratio;
                if (leftMargin < 0) {
                    leftMargin = 0;
                }
                int remaining = availableWidth - textWidth;

                // Keeps the label inside the bar with a 30 px gap. With width 400, text 80 and
                // value 100, the margin is 415 and 415+80+30 exceeds 400, so the margin becomes
                // 400-80-30 = 290.
                if ((leftMargin + textWidth + 30) > availableWidth) {
                    leftMargin = remaining - 30;
                }
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.tvProgressPercent.getLayoutParams();
                layoutParams.leftMargin = leftMargin;
                activity.tvProgressPercent.setLayoutParams(layoutParams);
                // 百分比
                activity.tvProgressPercent.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                CameraSettingNewActivity activity = (CameraSettingNewActivity) target;
                activity.showLockGuide(value);
                break;
            }
            default: {

                CloudPlanCallback callback = (CloudPlanCallback) target;
                // Any code other than the two handled ones leaves the dialog text empty.
                String content = "";

                if (value == 1208) {
                    content = callback.activity.getString(R.string.pay_subscription_valid_period);
                } else if (value == 1209) {
                    content = callback.activity.getString(R.string.pay_subscription_restored);
                }

                DialogUtils.showSimpleDialog(callback.activity,
                        null, content, new SettingCallbackDispatcher(callback, 5));
                break;
            }
        }
    }
}
