/*
 * Dialog button handler that sends the user to a lock voice-assistant guide. Mode 0 opens
 * LockGoogleHomeSettingActivity, and any other mode opens a web page in CommonWebViewActivity.
 * Both branches dismiss the dialog after starting the screen, and the clicked button index is
 * ignored.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.DialogInterface;
import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.setting.LockGoogleHomeSettingActivity;

import app.callback11.AppConfig2;
import app.device.SdkUtils;

public final class LockGuideDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final MyLockInfoActivity activity;

    public LockGuideDialogClickListener(MyLockInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        switch (mode) {
            case 0:
                int defaultIndex = MyLockInfoActivity.DEFAULT_INDEX;
                MyLockInfoActivity activity = this.activity;
                activity.getClass();
                Bundle bundle = new Bundle();
                // The bundle is empty, so the settings screen receives no extras.
                activity.startActivityWithBundle(LockGoogleHomeSettingActivity.class, bundle);
                di.dismiss();
                break;
            default:
                int defaultIndex2 = MyLockInfoActivity.DEFAULT_INDEX;
                MyLockInfoActivity activity2 = this.activity;
                activity2.getClass();
                // The URL is AppConfig2.userId, then "/img/8/", then the language code, then
                // "/Lock_Guide_Alexa.html". With userId U and code en it is
                // U/img/8/en/Lock_Guide_Alexa.html, opened as web view type 1 and titled by
                // device_setting_alexa_set.
                StringBuilder sb = new StringBuilder();
                sb.append(AppConfig2.userId);
                sb.append("/img/8/");
                sb.append(SdkUtils.getLanguageCode(activity2));
                CommonWebViewActivity.startWebViewWithType(1, activity2
                        , sb.append("/Lock_Guide_Alexa.html").toString()
                        , activity2.getString(R.string.device_setting_alexa_set));
                di.dismiss();
                break;
        }
    }
}
