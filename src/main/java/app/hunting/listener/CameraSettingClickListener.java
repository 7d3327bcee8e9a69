/*
 * Turns a tap on one row of the hunting camera settings screen into navigation, with the row's
 * behaviour chosen by the action code fixed at construction. Most codes open a screen through the
 * activity's startActivityTo helper. Codes 2 to 5 first wrap the activity's cameraInfo in a Bundle
 * under the key "cameraInfo" so the next screen receives that camera. Code 6 opens a confirmation
 * dialog instead of a screen.
 */
package app.hunting.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.device.hunting.view.ContactUSActivity;
import com.fenrofen.device.hunting.view.HuntBatteryManagerActivity;
import com.fenrofen.device.hunting.view.HuntCameraSettingNewActivity;
import com.fenrofen.device.hunting.view.HuntDevInfoActivity;
import com.fenrofen.device.hunting.view.HuntImageSetupActivity;
import com.fenrofen.device.hunting.view.HuntPowerOnSetActivity;
import com.fenrofen.device.hunting.view.HuntSystemSetActivity;
import com.fenrofen.device.hunting.view.HuntVersionActivity;
import com.fenrofen.device.hunting.view.RecordMgrActivity;
import com.fenrofen.device.hunting.view.WifiSettingActivity;

import app.util.CommonUtils2;

import com.dormelin.weeye.view.activity.setting.DismissDialogListener;

/**
 * Both fields are final, so a given instance always runs the same branch for every click.
 */
public final class CameraSettingClickListener implements View.OnClickListener {
    public final HuntCameraSettingNewActivity activity;
    public final int action;

    public CameraSettingClickListener(HuntCameraSettingNewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 to 10 each have their own case. Any other value, negative ones included, falls
        // to default and opens the power-on settings screen.
        switch (action) {
            case 0:
                activity.startActivityTo(WifiSettingActivity.class);
                break;
            case 1:
                activity.startActivityTo(HuntSystemSetActivity.class);
                break;
            // cameraInfo is read at click time, not at construction, so the next screen gets
            // whatever the activity holds when the row is tapped.
            case 2:
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("cameraInfo", activity.cameraInfo);
                activity.startActivityWithBundle(ContactUSActivity.class, bundle2);
                break;
            case 3:
                // The Intent is built by hand rather than through a helper, but its extras carry
                // the same "cameraInfo" bundle as the neighbouring cases.
                Intent intent = new Intent();
                bundle2 = new Bundle();
                bundle2.putSerializable("cameraInfo", activity.cameraInfo);
                intent.setClass(activity, HuntDevInfoActivity.class);
                intent.putExtras(bundle2);
                activity.startActivity(intent);
                break;
            case 4:
                bundle2 = new Bundle();
                bundle2.putSerializable("cameraInfo", activity.cameraInfo);
                activity.startPage(HuntVersionActivity.class, bundle2);
                break;
            case 5:
                bundle2 = new Bundle();
                bundle2.putSerializable("cameraInfo", activity.cameraInfo);
                activity.startActivityWithBundle(HuntBatteryManagerActivity.class, bundle2);
                break;
            case 6:
                // Deletion runs only after confirmation: OK goes to HuntCameraNewDialogListener with action
                // 1, cancel only dismisses (DismissDialogListener 3). The trailing true is passed straight
                // to the dialog helper.
                CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips), activity.getString(R.string.alert_delete), activity.getString(R.string.com_ok), new HuntCameraNewDialogListener(activity, 1), activity.getString(R.string.com_cancel), new DismissDialogListener(3), true);
                break;
            // Codes 7 and 8 open the same screens as codes 3 and 5 but pass no cameraInfo bundle.
            case 7:
                activity.startActivityTo(HuntDevInfoActivity.class);
                break;
            case 8:
                activity.startActivityTo(HuntBatteryManagerActivity.class);
                break;
            case 9:
                activity.startActivityTo(RecordMgrActivity.class);
                break;
            case 10:
                activity.startActivityTo(HuntImageSetupActivity.class);
                break;
            default:
                activity.startActivityTo(HuntPowerOnSetActivity.class);
                break;
        }
    }
}
