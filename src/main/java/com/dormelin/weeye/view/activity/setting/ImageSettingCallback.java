/*
 * Reports the result of a device setting request back to ImageSettingActivity by storing the
 * chosen SettingItemInfo on the activity and posting a message code to its handler44. The
 * switching_field fixed at construction decides both which activity field takes the item and which
 * code is posted, and cases 0 and 1 behave the same. Every branch first checks that handler44 is
 * non-null and that the activity is not finishing or destroyed, so a result that arrives after the
 * screen has closed is dropped. On failure only a code is posted, and the activity's fields stay
 * untouched.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;

import app.callback.device.ResultCallback;

public final class ImageSettingCallback implements ResultCallback {
    /**
     * Picks the branch in both callbacks: 0 and 1 use currentSettingInfo with 2013/2014, 2 uses
     * selectedViewMode with 2023/2024, 3 uses selectedImageQuality with 2017/2018, 4 uses
     * selectedRate with 2019/2020, and any other value uses selectedResolution with 2021/2022.
     */
    public final int switching_field;
    public final ImageSettingActivity activity;
    /**
     * Written to the activity only on success, so a failure keeps the activity's previous
     * selection.
     */
    public final SettingItemInfo settingItemInfo;

    public ImageSettingCallback(ImageSettingActivity this_, SettingItemInfo arg2, int switching_field) {
        this.switching_field = switching_field;
        this.activity = this_;
        this.settingItemInfo = arg2;
    }

    // Remembers the chosen item and tells the activity's handler which setting succeeded.
    @Override
    public final void onSuccess() {
        // For example, ImageSettingItemClickListener2 passes 5, which falls to the default branch:
        // success stores the item in selectedResolution and posts 2021.
        switch (this.switching_field) {
            case 0:
                if (this.activity.handler44 != null && !this.activity.isFinishingOrDestroyed()) {
                    // The field is set before the message is posted, so the handler already sees
                    // the new item when it processes the message.
                    this.activity.currentSettingInfo = this.settingItemInfo;
                    this.activity.handler44.sendEmptyMessage(2013);
                }
                return;
            case 1:
                if (this.activity.handler44 != null && !this.activity.isFinishingOrDestroyed()) {
                    this.activity.currentSettingInfo = this.settingItemInfo;
                    this.activity.handler44.sendEmptyMessage(2013);
                }
                return;
            case 2:
                if (this.activity.handler44 != null && !this.activity.isFinishingOrDestroyed()) {
                    this.activity.selectedViewMode = this.settingItemInfo;
                    this.activity.handler44.sendEmptyMessage(2023);
                }
                return;
            case 3:
                if (this.activity.handler44 != null && !this.activity.isFinishingOrDestroyed()) {
                    this.activity.selectedImageQuality = this.settingItemInfo;
                    this.activity.handler44.sendEmptyMessage(2017);
                }
                return;
            case 4:
                if (this.activity.handler44 != null && !this.activity.isFinishingOrDestroyed()) {
                    this.activity.selectedRate = this.settingItemInfo;
                    this.activity.handler44.sendEmptyMessage(2019);
                }
                return;
            default:
                if (this.activity.handler44 != null && !this.activity.isFinishingOrDestroyed()) {
                    this.activity.selectedResolution = this.settingItemInfo;
                    this.activity.handler44.sendEmptyMessage(2021);
                }
                return;
        }
    }

    /**
     * Posts only the failure code for the branch. The status and response text are ignored here.
     */
    public final void onFailure(int status_value1, String response_value2) {
        switch (this.switching_field) {
            case 0:
                if (this.activity.handler44 != null && !this.activity.isFinishingOrDestroyed()) {
                    this.activity.handler44.sendEmptyMessage(2014);
                }
                return;
            case 1:
                if (this.activity.handler44 != null && !this.activity.isFinishingOrDestroyed()) {
                    this.activity.handler44.sendEmptyMessage(2014);
                }
                return;
            case 2:
                if (this.activity.handler44 != null && !this.activity.isFinishingOrDestroyed()) {
                    this.activity.handler44.sendEmptyMessage(2024);
                }
                return;
            case 3:
                if (this.activity.handler44 != null && !this.activity.isFinishingOrDestroyed()) {
                    this.activity.handler44.sendEmptyMessage(2018);
                }
                return;
            case 4:
                if (this.activity.handler44 != null && !this.activity.isFinishingOrDestroyed()) {
                    this.activity.handler44.sendEmptyMessage(2020);
                }
                return;
            default:
                if (this.activity.handler44 != null && !this.activity.isFinishingOrDestroyed()) {
                    this.activity.handler44.sendEmptyMessage(2022);
                }
                return;
        }
    }

    // The result callback's failure goes the same way as onFailure.
    @Override
    public final void onError2(int code, String message) {
        onFailure(code, message);
    }
}
