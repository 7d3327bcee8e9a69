/*
 * Dispatches taps on the hunting camera settings menu: modes 0 to 10 pick a destination, and any
 * other value opens HuntPowerOnSetActivity. Most modes open a page with startActivityTo. Modes 2
 * and 5 use startActivityWithBundle, mode 4 uses startPage, and mode 3 builds an Intent by hand;
 * these four pass the activity's cameraInfo under the key cameraInfo. Mode 6 does not navigate but
 * asks for delete confirmation. Some pages can be reached two ways: modes 3 and 7 both open
 * HuntDevInfoActivity, and modes 5 and 8 both open HuntBatteryManagerActivity, one with camera
 * info and one without.
 */
package app.hunting.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.device.hunting.view.ContactUSActivity;
import com.fenrofen.device.hunting.view.HuntBatteryManagerActivity;
import com.fenrofen.device.hunting.view.HuntCameraSettingActivity;
import com.fenrofen.device.hunting.view.HuntDevInfoActivity;
import com.fenrofen.device.hunting.view.HuntImageSetupActivity;
import com.fenrofen.device.hunting.view.HuntPowerOnSetActivity;
import com.fenrofen.device.hunting.view.HuntSystemSetActivity;
import com.fenrofen.device.hunting.view.HuntVersionActivity;
import com.fenrofen.device.hunting.view.RecordMgrActivity;
import com.fenrofen.device.hunting.view.WifiSettingActivity;

import com.dormelin.weeye.view.activity.setting.setup.DialogClickAction;

import app.util.CommonUtils2;

public final class HuntCameraMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final HuntCameraSettingActivity activity;

    public HuntCameraMenuClickListener(HuntCameraSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int i = HuntCameraSettingActivity.DEFAULT_INDEX;
                // startActivityTo takes only the class, so WifiSettingActivity gets no cameraInfo
                // from this listener.
                activity.startActivityTo(WifiSettingActivity.class);
                break;
            }
            case 1: {
                int i = HuntCameraSettingActivity.DEFAULT_INDEX;
                activity.startActivityTo(HuntSystemSetActivity.class);
                break;
            }
            case 2: {
                int i = HuntCameraSettingActivity.DEFAULT_INDEX;
                Bundle bundleExtras = new Bundle();
                bundleExtras.putSerializable("cameraInfo", activity.cameraInfo);
                activity.startActivityWithBundle(ContactUSActivity.class, bundleExtras);
                break;
            }
            case 3: {
                int i = HuntCameraSettingActivity.DEFAULT_INDEX;
                Bundle bundleExtras = new Bundle();
                // Mode 3 fills the Bundle and Intent directly and calls the framework
                // startActivity, bypassing the activity's helper methods; the extra still lands
                // under cameraInfo, as in modes 2, 4 and 5.
                Intent intent = new Intent();
                bundleExtras.putSerializable("cameraInfo", activity.cameraInfo);
                intent.setClass(activity, HuntDevInfoActivity.class);
                intent.putExtras(bundleExtras);
                activity.startActivity(intent);
                break;
            }
            case 4: {
                int i = HuntCameraSettingActivity.DEFAULT_INDEX;
                Bundle bundleExtras = new Bundle();
                bundleExtras.putSerializable("cameraInfo", activity.cameraInfo);
                // This is the same startPage call that HuntCameraDialogListener mode 0 makes, so
                // the version page gets the same bundle from either path.
                activity.startPage(HuntVersionActivity.class, bundleExtras);
                break;
            }
            case 5: {
                int i = HuntCameraSettingActivity.DEFAULT_INDEX;
                Bundle bundleExtras = new Bundle();
                bundleExtras.putSerializable("cameraInfo", activity.cameraInfo);
                activity.startActivityWithBundle(HuntBatteryManagerActivity.class, bundleExtras);
                break;
            }
            case 6: {
                int i = HuntCameraSettingActivity.DEFAULT_INDEX;
                HuntCameraSettingActivity activity = this.activity;
                // Deletion needs confirmation: OK runs HuntCameraDialogListener mode 1, cancel
                // uses DialogClickAction mode 2.
                CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips), activity.getString(R.string.alert_delete),
                        activity.getString(R.string.com_ok), new HuntCameraDialogListener(activity, 1), activity.getString(R.string.com_cancel), new DialogClickAction(2), true);
                break;
            }
            case 7: {
                int i = HuntCameraSettingActivity.DEFAULT_INDEX;
                // This opens the same HuntDevInfoActivity as mode 3, but without the cameraInfo
                // extra.
                activity.startActivityTo(HuntDevInfoActivity.class);
                break;
            }
            case 8: {
                int i = HuntCameraSettingActivity.DEFAULT_INDEX;
                // This opens the battery page without camera info, unlike mode 5.
                activity.startActivityTo(HuntBatteryManagerActivity.class);
                break;
            }
            case 9: {
                int i = HuntCameraSettingActivity.DEFAULT_INDEX;
                activity.startActivityTo(RecordMgrActivity.class);
                break;
            }
            case 10: {
                int i = HuntCameraSettingActivity.DEFAULT_INDEX;
                activity.startActivityTo(HuntImageSetupActivity.class);
                break;
            }
            default: {
                // Mode 11 and any other unmatched value, including negative ones, reach this
                // default and open HuntPowerOnSetActivity.
                int i = HuntCameraSettingActivity.DEFAULT_INDEX;
                activity.startActivityTo(HuntPowerOnSetActivity.class);
                break;
            }
        }
    }
}
