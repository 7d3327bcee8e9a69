/*
 * Asks the user to confirm a Wi-Fi info action before it runs. Each action shows the same tips
 * dialog with the message given at construction. Only the codes given to the OK and cancel
 * listeners differ: 8, 9 and 10 for OK, and 4, 5 and 6 for cancel. ConfirmDialogClickListener
 * receives this listener back and carries out the confirmed action.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Context;
import android.view.View;

import com.velrizo.smarteye.R;

import app.util.CommonUtils2;
import app.util.CommonUtils3;

public final class WifiInfoClickListener implements View.OnClickListener {
    public final int action;
    public final WifiInfoActivity activity;
    /**
     * Dialog body text, shared by all three actions.
     */
    public final String message;

    public WifiInfoClickListener(WifiInfoActivity wifiInfoActivity, String str, int i) {
        this.action = i;
        this.activity = wifiInfoActivity;
        this.message = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // A tap for which isFastClick returns true opens no dialog, so quick repeated taps
                // do not stack dialogs.
                if (!CommonUtils3.isFastClick()) {
                    // The activity itself serves as the context for both the dialog and its
                    // strings.
                    Context context = this.activity;
                    CommonUtils2.createMessageDialog(context, context.getString(R.string.alert_tips), this.message,
                            context.getString(R.string.com_ok), new ConfirmDialogClickListener(this, 8),
                            context.getString(R.string.com_cancel), new DismissDialogClickListener(4), false);
                }
                return;
            case 1:
                if (!CommonUtils3.isFastClick()) {
                    Context context = this.activity;
                    CommonUtils2.createMessageDialog(context, context.getString(R.string.alert_tips), this.message,
                            context.getString(R.string.com_ok), new ConfirmDialogClickListener(this, 9),
                            context.getString(R.string.com_cancel), new DismissDialogClickListener(5), false);
                }
                return;
            default:
                if (!CommonUtils3.isFastClick()) {
                    Context context = this.activity;
                    CommonUtils2.createMessageDialog(context, context.getString(R.string.alert_tips), this.message,
                            context.getString(R.string.com_ok), new ConfirmDialogClickListener(this, 10),
                            context.getString(R.string.com_cancel), new DismissDialogClickListener(6), false);
                }
                return;
        }
    }
}
