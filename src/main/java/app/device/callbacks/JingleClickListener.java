/*
 * Handles clicks on a jingle base screen, with the action chosen by the mode fixed at
 * construction. Mode 0 opens the device settings route with the jingle device attached. Mode 1
 * opens the add-device power-on route with a bundle that marks the new device as a child of this
 * base. Any other mode toggles the jingle voice status: if do-not-disturb is on, it asks the user
 * to turn that off first; otherwise it sends the new value to the cloud and passes the reply to
 * ResultDispatcher.
 */
package app.device.callbacks;

import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener;
import com.elvifen.module_add_device.view.ResultDispatcher;
import com.fenrofen.device.jingle.JingleBaseActivity;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.fragment.DialogDismissListener;

import app.core.DistributionTypeResolver;

import app.util.CommonUtils2;
import app.util.CommonUtils3;

import app.callback11.IotCloudManager;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;

import app.json.SafeJsonObject;

public final class JingleClickListener implements View.OnClickListener {
    public final int mode;
    public final JingleBaseActivity activity;

    public JingleClickListener(JingleBaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 cast the activity's view model to JingleDeviceViewModel, so a view model
        // of any other type throws ClassCastException.
        switch (mode) {
            case 0: {
                int i = JingleBaseActivity.INITIAL_INDEX;
                Bundle bundleExtras = new Bundle();
                bundleExtras.putSerializable("cameraInfo", ((JingleDeviceViewModel) activity.getViewModel()).getJingleDevice());
                CommonUtils3.navigateForResult("/app/device/set/activity", bundleExtras, activity, 8);
                break;
            }
            case 1: {
                int i = JingleBaseActivity.INITIAL_INDEX;
                Bundle bundleExtras = new Bundle();
                // Series 34 feeds putDeviceTypeExtras and toDeviceTypeId and is also stored as
                // local_seriesId, so all three keys must change together.
                DistributionTypeResolver.putDeviceTypeExtras(34, bundleExtras);
                bundleExtras.putSerializable("cameraInfo", ((JingleDeviceViewModel) activity.getViewModel()).getJingleDevice());
                bundleExtras.putInt("deviceTypeID", DistributionTypeResolver.toDeviceTypeId(34));
                bundleExtras.putInt("local_seriesId", 34);
                bundleExtras.putInt("DistributionType", 6);
                bundleExtras.putString("SCAN_CODE_UUID", "default");
                bundleExtras.putBoolean("can_add_to_base", true);
                bundleExtras.putBoolean("child_of_jingle_base", true);
                // channel_num carries the activity's retryCount field as it stands.
                bundleExtras.putInt("channel_num", activity.retryCount);
                CommonUtils3.navigateForResult("/module_add_device/power/on/activity", bundleExtras, activity, 59);
                break;
            }
            default: {
                DeviceParams deviceParams = activity.deviceParams;
                // If no params have loaded yet, the click does nothing.
                if (deviceParams != null) {
                    // the requested voice status is the opposite of the current one
                    int i2 = deviceParams.getJingleVoiceStatus() > 0 ? 0 : 1;
                    // While the disturb status is positive, nothing is sent: the go-close button
                    // runs ChimeDialogClickListener mode 7, and cancel runs DialogDismissListener
                    // mode 29.
                    if (deviceParams.getJingleDisturbStatus() > 0) {
                        JingleBaseActivity activity = this.activity;
                        CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips), activity.getString(R.string.com_jingle_close_disturb_tip), activity.getString(R.string.com_go_close),
                                new ChimeDialogClickListener(activity, 7), activity.getString(R.string.com_cancel), new DialogDismissListener(29), true);
                    } else {
                        DeviceManager deviceManager = DeviceManager.getInstance();
                        // ResultDispatcher receives the activity, the params and i2; for example,
                        // a current voice status of 3 gives i2 = 0, and a status of 0 gives i2 =
                        // 1.
                        ResultDispatcher resultCallback = new ResultDispatcher(activity, deviceParams, i2);
                        UserRequestManager.getInstance();
                        // The serial number comes from DeviceManager's current cameraInfo, not
                        // from the view model's jingle device that modes 0 and 1 use.
                        String snNum = deviceManager.cameraInfo.getSnNum();
                        SafeJsonObject jsonObject = new SafeJsonObject();
                        // The payload has a single key, "311", mapped to i2, and it is sent for
                        // that serial through setDeviceConfigOfCurrent.
                        jsonObject.put("311", i2);
                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, resultCallback, jsonObject);
                    }
                }
                break;
            }
        }
    }
}
