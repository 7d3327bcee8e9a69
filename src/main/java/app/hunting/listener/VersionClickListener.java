/*
 * Handles the two buttons of the version screen. Action 0 shows the loading view and asks the
 * device controller for its parameters, passing a CallbackDispatcher built with the activity and
 * code 9. Any other action behaves as a back press.
 */
package app.hunting.listener;

import android.view.View;

import com.fenrofen.device.hunting.view.HuntVersionActivity;

import app.device.upgrade.CallbackDispatcher;

import app.util.CommonUtils3;

import app.callback11.DeviceManager;

public final class VersionClickListener implements View.OnClickListener {
    public final HuntVersionActivity activity;
    public final int action;

    public VersionClickListener(HuntVersionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // A fast repeat tap returns before the loading view appears and sends no extra
                // parameter request.
                if (CommonUtils3.isFastClick()) return;
                activity.setLoadingVisible(true);
                DeviceManager.getInstance().deviceController.getDeviceParams(new CallbackDispatcher(activity, 9));
                break;
            default:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
