/*
 * Turns the message codes that ActivityApiCallback posts after an account move request into UI
 * actions. Code 1 logs out, clears user data and opens the login route. Code 2 shows a "cannot
 * move" toast, and 3 shows a failure dialog with OK and cancel actions. Unknown codes are ignored.
 */
package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.setting.setup.DialogClickAction;

import app.callback11.DeviceManager;
import app.callback11.DeviceManager2;
import app.util.CommonUtils2;
import app.util.CommonUtils3;

public final class AccountMoveHandlerCallback implements Handler.Callback {

    public final AccountMoveActivity activity;

    public AccountMoveHandlerCallback(AccountMoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Every case returns false, so Handler still goes on to its own handleMessage after this
        // callback.
        switch (message.what) {
            case 1:
                DeviceManager2.getInstance().getClass();
                DeviceManager.logout();
                CommonUtils2.clearUserData();
                Bundle bundleLogin = new Bundle();
                // The login screen is told that no token is held and gets loginType 1.
                bundleLogin.putBoolean("token", false);
                bundleLogin.putInt("loginType", 1);

                // Logout and clearing user data happen first, so the login route opens with no
                // stored session; the fixed flags value and the bundle go to the route
                // /app/login/activity.
                CommonUtils3.navigateWithFlagsAndBundle(268468224, "/app/login/activity", bundleLogin);
                return false;
            case 2:
                activity.showToastMessage(activity.getString(R.string.com_account_move_no_can));
                return false;
            case 3:
                // OK runs DialogClickListener with index 1, cancel runs DialogClickAction(5), and
                // the final false is passed on to createMessageDialog.
                CommonUtils2.createMessageDialog(activity,
                        activity.getString(R.string.alert_tips), activity.getString(R.string.com_account_move_fail),
                        activity.getString(R.string.com_ok), new DialogClickListener(this, 1),
                        activity.getString(R.string.com_cancel), new DialogClickAction(5), false);
                return false;
            default:
                return false;
        }
    }
}
