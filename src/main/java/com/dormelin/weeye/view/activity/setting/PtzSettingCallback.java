/*
 * Reports the outcome of a request made from the PtzSettingActivity back to that screen, and also
 * acts as a choice dialog listener. Type 0 reloads the AI track list after either success or
 * failure. Any other type resets the auto-track switch from the cached device parameters. Each
 * outcome first checks that the activity is not destroyed, then hides loading and shows a toast. A
 * dialog choice opens the AI analyze category screen with this screen's intent extras, then closes
 * the dialog.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryElveTixActivity;

import app.callback.device.ResultCallback;
import app.util.ChoiceDialogListener;
import app.callback11.DeviceManager;

public final class PtzSettingCallback implements ResultCallback, ChoiceDialogListener {
    public final PtzSettingActivity activity;
    public final int type;

    public PtzSettingCallback(PtzSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onChoice(DialogInterface dialog, String... strings) {
        // The chosen strings are ignored; every choice opens the same screen.
        activity.launchActivity(AiAnalyzeCategoryElveTixActivity.class, activity.getIntent().getExtras());
        dialog.dismiss();
    }

    @Override
    public void onError2(int code, String msg) {
        switch (type) {
            case 0: {
                // Skipped entirely once the activity is destroyed, so no view is touched after
                // teardown.
                if (!activity.isActivityDestroyed()) {
                    activity.dismissLoading();
                    activity.showToast(R.string.toast_setting_fail);
                    activity.loadAiTrackList();
                }
                return;
            }
            default: {
                if (!activity.isActivityDestroyed()) {
                    activity.dismissLoading();
                    activity.showToast(R.string.toast_setting_fail);
                    DeviceParams params = DeviceManager.getInstance().deviceParams;
                    // A human track auto value of 1 counts as on; with no cached parameters the
                    // switch is left as it is.
                    if (params != null) {
                        activity.setSwitchStateSilently(activity.autoTrackSwitch, params.getHumanTrackAutoEnable() == 1);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess() {
        switch (type) {
            case 0: {
                if (!activity.isActivityDestroyed()) {
                    activity.dismissLoading();
                    activity.showToast(R.string.toast_set_success);
                    activity.loadAiTrackList();
                }
                return;
            }
            default: {
                if (!activity.isActivityDestroyed()) {
                    activity.dismissLoading();
                    activity.showToast(R.string.toast_set_success);
                    DeviceParams params = DeviceManager.getInstance().deviceParams;
                    if (params != null) {
                        // Success takes the same path as failure apart from the toast, so the
                        // switch shows whatever the cached parameters hold.
                        activity.setSwitchStateSilently(activity.autoTrackSwitch, params.getHumanTrackAutoEnable() == 1);
                    }
                }
                return;
            }
        }
    }
}
