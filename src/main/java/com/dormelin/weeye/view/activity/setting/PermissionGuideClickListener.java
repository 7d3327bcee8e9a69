/*
 * Handles clicks on the notification test screen. Each of modes 0 to 4 opens the permission guide
 * page from a different vendor folder under detection_guide, and any other mode closes the
 * activity. Every guide case first checks the app language and loads the Chinese page when the
 * code equals "zh", otherwise the English one. Pages open through
 * CommonWebViewActivity.startWebViewWithType with type 1, the activity cast to BaseActivity, and
 * an empty final argument.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.AppConfig2;

import android.view.View;

import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.CommonWebViewActivity;
import app.device.SdkUtils;

public final class PermissionGuideClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; in onClick it selects which vendor folder to open or whether to
     * finish the activity.
     */
    public final int mode;
    public final NotificationTestActivity activity;

    public PermissionGuideClickListener(NotificationTestActivity notificationTestActivity, int i) {
        this.mode = i;
        this.activity = notificationTestActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        NotificationTestActivity notificationTestActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = NotificationTestActivity.defaultValue;
                // Only an exact "zh" match picks the Chinese page. Any other code, such as "en" or
                // "fr", falls through to the English page.
                if (SdkUtils.getLanguageCode(notificationTestActivity).equals("zh")) {
                    // Each guide URL is built from AppConfig2.userId, so changing that base moves
                    // all ten pages at once.
                    CommonWebViewActivity.startWebViewWithType(1, (BaseActivity) notificationTestActivity, AppConfig2.userId + "/html/detection_guide/samsung/zh/permission_samsung_zh.html", "");
                    return;
                } else {
                    CommonWebViewActivity.startWebViewWithType(1, (BaseActivity) notificationTestActivity, AppConfig2.userId + "/html/detection_guide/samsung/en/permission_samsung_en.html", "");
                    return;
                }
            // Modes 1 to 4 repeat the same language test and change only the vendor folder and
            // file name. Adding a vendor therefore needs a new case here plus both a zh and an en
            // page at the matching path.
            case 1:
                int i3 = NotificationTestActivity.defaultValue;
                if (SdkUtils.getLanguageCode(notificationTestActivity).equals("zh")) {
                    CommonWebViewActivity.startWebViewWithType(1, (BaseActivity) notificationTestActivity, AppConfig2.userId + "/html/detection_guide/huawei/zh/permission_huawei_zh.html", "");
                    return;
                } else {
                    CommonWebViewActivity.startWebViewWithType(1, (BaseActivity) notificationTestActivity, AppConfig2.userId + "/html/detection_guide/huawei/en/permission_huawei_en.html", "");
                    return;
                }
            case 2:
                int i4 = NotificationTestActivity.defaultValue;
                if (SdkUtils.getLanguageCode(notificationTestActivity).equals("zh")) {
                    CommonWebViewActivity.startWebViewWithType(1, (BaseActivity) notificationTestActivity, AppConfig2.userId + "/html/detection_guide/oppo/zh/permission_oppo_zh.html", "");
                    return;
                } else {
                    CommonWebViewActivity.startWebViewWithType(1, (BaseActivity) notificationTestActivity, AppConfig2.userId + "/html/detection_guide/oppo/en/permission_oppo_en.html", "");
                    return;
                }
            case 3:
                int i5 = NotificationTestActivity.defaultValue;
                if (SdkUtils.getLanguageCode(notificationTestActivity).equals("zh")) {
                    CommonWebViewActivity.startWebViewWithType(1, (BaseActivity) notificationTestActivity, AppConfig2.userId + "/html/detection_guide/vivo/zh/permission_vivo_zh.html", "");
                    return;
                } else {
                    CommonWebViewActivity.startWebViewWithType(1, (BaseActivity) notificationTestActivity, AppConfig2.userId + "/html/detection_guide/vivo/en/permission_vivo_en.html", "");
                    return;
                }
            case 4:
                int i6 = NotificationTestActivity.defaultValue;
                if (SdkUtils.getLanguageCode(notificationTestActivity).equals("zh")) {
                    CommonWebViewActivity.startWebViewWithType(1, (BaseActivity) notificationTestActivity, AppConfig2.userId + "/html/detection_guide/xiaomi/zh/permission_xiaomi_zh.html", "");
                    return;
                } else {
                    CommonWebViewActivity.startWebViewWithType(1, (BaseActivity) notificationTestActivity, AppConfig2.userId + "/html/detection_guide/xiaomi/en/permission_xiaomi_en.html", "");
                    return;
                }
            // Any mode outside 0 to 4, such as 5 or -1, finishes the notification test activity
            // instead of opening a page.
            default:
                int i7 = NotificationTestActivity.defaultValue;
                notificationTestActivity.finish();
                return;
        }
    }
}
