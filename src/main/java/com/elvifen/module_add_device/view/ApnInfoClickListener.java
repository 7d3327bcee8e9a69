/*
 * Routes clicks on the APN info screen by the type fixed at construction. Type 0 dismisses the
 * activity's popup, and 1 opens a help page in the in-app web view. Types 2 to 5 and any other
 * value ask the activity to show an input or option picker, indexed 0 to 4.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;

import app.callback11.AppConfig2;
import app.util.CommonUtils3;

public final class ApnInfoClickListener implements View.OnClickListener {
    public final int type;
    public final ApnInfoActivity activity;

    public ApnInfoClickListener(ApnInfoActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.popupWindow.dismiss();
                return;
            case 1:
                Bundle bundle = new Bundle();
                // The file path is prefixed with AppConfig2.userId, so a userId of "u1" gives
                // "u1/html/apn/dist/index.html"; it depends on that value being set before the
                // click.
                bundle.putString("WEBVIEW_FILENAME", AppConfig2.userId + "/html/apn/dist/index.html");
                bundle.putString("WEBVIEW_TITLE", this.activity.getString(R.string.com_view_help_video));
                bundle.putInt("WEBVIEW_TYPE", 1);
                bundle.putInt("WEBVIEW_SHOW_TYPE", 0);
                CommonUtils3.navigateWithBundle(bundle, "/app/activity/webview");
                return;
            case 2:
                ApnInfoActivity.showInputOrOptions(this.activity, 0);
                return;
            case 3:
                ApnInfoActivity.showInputOrOptions(this.activity, 1);
                return;
            case 4:
                ApnInfoActivity.showInputOrOptions(this.activity, 2);
                return;
            case 5:
                ApnInfoActivity.showInputOrOptions(this.activity, 3);
                return;
            // Type 6 and any unlisted type, negatives included, fall through to option index 4.
            default:
                ApnInfoActivity.showInputOrOptions(this.activity, 4);
                return;
        }
    }
}
