/*
 * Handles a button press in a dialog on the hunting system settings screen, and the index chosen
 * at construction picks the action. Index 0 dismisses the dialog and sends a JSON object with key
 * 251 set to true through DeviceManager.setDeviceParam, with an AlarmModeCallback bound to the
 * activity handling the reply. Any other index dismisses the dialog and shows a toast.
 */
package app.hunting.listener;

import android.content.DialogInterface;

import com.fenrofen.device.hunting.view.HuntSystemSetActivity;

import app.bridge.AlarmModeCallback;

import app.playback.ui.BaseLoadingActivity;

import app.callback11.DeviceManager;

import app.json.SafeJsonObject;

/** Dialog buttons of the hunting system settings: sends setting 251 to the device, or shows a coming-soon toast. */
public final class HuntSystemSetDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction: 0 sends the setting, every other value shows the toast.
     */
    public final int index;
    public final HuntSystemSetActivity activity;

    public HuntSystemSetDialogClickListener(HuntSystemSetActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * The button id in options is ignored; only index decides what happens.
     */
    @Override public final void onClick(DialogInterface dialogInterface, int options) {
        BaseLoadingActivity baseActivity = activity;
        switch (index) {
            case 0: {
                int defaultIndex = HuntSystemSetActivity.defaultIndex;
                dialogInterface.dismiss();
                DeviceManager deviceManager = DeviceManager.getInstance();
                // The 9 is handed to AlarmModeCallback as given.
                AlarmModeCallback responseHandler = new AlarmModeCallback(baseActivity, 9);
                SafeJsonObject json = new SafeJsonObject();
                json.put("251", true);
                // The JSON object is serialized to a string, here {"251":true}, before it goes to
                // the device manager.
                deviceManager.setDeviceParam(0, json.toString(), responseHandler);
                return;
            }
            default: {
                int defaultIndex = HuntSystemSetActivity.defaultIndex;

                dialogInterface.dismiss();
                baseActivity.showToastMessage("敬请期待");

                return;
            }
        }
    }
}
