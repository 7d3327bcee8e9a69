/*
 * Prepares an SD card settings screen: initArgs shares the camera with the DeviceManager singleton
 * and builds the record-type option list, checkRelayLicense calls DeviceManager.connectIotDevice
 * or connectDevice depending on the camera's relay license, and applyRecordType sends a new record
 * type to the device. Results of those calls come back through router objects constructed with
 * this fragment and a numeric case id.
 */
package app.dispatch6;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.dormelin.weeye.view.activity.setting.SdCardActivity;

import java.util.ArrayList;

import app.callback11.CallbackRouter2;
import app.callback11.DeviceCallbackRouter;
import app.callback11.DeviceManager;
import app.callback11.SettingsHelper;

public
final class SdCardSettingFragment extends CameraSettingBase {

    public int recordMode;
    public ArrayList sdDurationItems;
    public SDCardInfo sdCardInfo;
    public SettingItemInfo recordDurationItem;
    public SettingItemInfo sdRecordItem;
    public ArrayList sdRecordItems;
    /**
     * Read from the bundle key fromPreview; stays false when no bundle is given or the key is
     * missing.
     */
    public boolean fromPreview;

    public SdCardActivity activity;
    public Handler handler;

    public SdCardSettingFragment() {

    }

    @Override
    public final void initArgs(Context context, Bundle bundle) {
        super.initArgs(context, bundle);
        // Only a non-null bundle publishes cameraInfo to the singleton, so code relying on
        // DeviceManager.cameraInfo needs initArgs called with a bundle.
        if (bundle != null) {
            DeviceManager.getInstance().cameraInfo = this.cameraInfo;
            this.fromPreview = bundle.getBoolean("fromPreview", false);
        }

        if (this.sdRecordItem == null) {
            this.sdRecordItem = new SettingItemInfo();
        }

        // Existing lists are kept and appended to, so calling initArgs twice doubles the record
        // options.
        if (this.sdRecordItems == null) {
            this.sdRecordItems = new ArrayList();
        }

        // 录像间隔时长
        String[] arrNames = context.getResources().getStringArray(R.array.event_item_low_power_name);
        int[] arrValues = context.getResources().getIntArray(R.array.event_item_low_power_value);
        ArrayList arrNamesList = new ArrayList();
        ArrayList arrValuesList = new ArrayList();

        BaseDeviceInfo deviceInfo = this.cameraInfo;
        if (deviceInfo != null) {
            int esd = deviceInfo.getEsd();
            // Same bit-to-index mapping and fallback as the motion screen; e.g. esd 0 gives
            // options 4, 5, 6, and esd 192 (128+64) gives 7, 0.
            if (esd > 0) {
                if (128 == (esd & 128)) {
                    arrNamesList.add(arrNames[7]);
                    arrValuesList.add(arrValues[7]);
                }
                if (64 == (esd & 64)) {
                    arrNamesList.add(arrNames[0]);
                    arrValuesList.add(arrValues[0]);
                }
                if (16 == (esd & 16)) {
                    arrNamesList.add(arrNames[1]);
                    arrValuesList.add(arrValues[1]);
                }
                if (1 == (esd & 1)) {
                    arrNamesList.add(arrNames[2]);
                    arrValuesList.add(arrValues[2]);
                }
                if (32 == (esd & 32)) {
                    arrNamesList.add(arrNames[3]);
                    arrValuesList.add(arrValues[3]);
                }
                if (2 == (esd & 2)) {
                    arrNamesList.add(arrNames[4]);
                    arrValuesList.add(arrValues[4]);
                }
                if (4 == (esd & 4)) {
                    arrNamesList.add(arrNames[5]);
                    arrValuesList.add(arrValues[5]);
                }
                if (8 == (esd & 8)) {
                    arrNamesList.add(arrNames[6]);
                    arrValuesList.add(arrValues[6]);
                }
            } else {
                arrNamesList.add(arrNames[4]);
                arrValuesList.add(arrValues[4]);

                arrNamesList.add(arrNames[5]);
                arrValuesList.add(arrValues[5]);

                arrNamesList.add(arrNames[6]);
                arrValuesList.add(arrValues[6]);

            }

            DeviceParams deviceParams3 = DeviceManager.getInstance().deviceParams;

            // Without DeviceParams the collected options are dropped and sdRecordItem stays
            // without value or name.
            if (deviceParams3 != null) {
                this.sdRecordItem.setEnable(deviceParams3.getSdRecordType());
                this.sdRecordItem.setValue(deviceParams3.getSdRecordDuration());

                for (int i = 0; i < arrNamesList.size(); i++) {
                    SettingItemInfo settingItemInfo = new SettingItemInfo();
                    settingItemInfo.setName((String) arrNamesList.get(i));
                    int v = (Integer) SettingsHelper.setValueAndGet((Integer) arrValuesList.get(i), settingItemInfo, arrValuesList, i);
                    if (v == this.sdRecordItem.getValue()) {
                        this.sdRecordItem.setName((String) arrNamesList.get(i));
                    }

                    this.sdRecordItems.add(settingItemInfo);
                }

            }
        }
    }

    /**
     * SdCardCheckTask case 0 calls this once the handler exists and the activity is alive;
     * cameraInfo must be non-null. A null or empty relay license ID takes the connectDevice path
     * with router id 23, otherwise connectIotDevice with this camera and id 29.
     */
    public final void checkRelayLicense() {
        DeviceManager manager;
        if (!TextUtils.isEmpty(this.cameraInfo.getRelayLicenseID())) {
            manager = DeviceManager.getInstance();
            DeviceCallbackRouter routerCallback = new DeviceCallbackRouter(this, 29);
            manager.connectIotDevice(this.cameraInfo, routerCallback);
        } else {
            manager = DeviceManager.getInstance();
            CallbackRouter2 routerCallback = new CallbackRouter2(this, 23);
            manager.connectDevice(routerCallback);
        }
    }

    /**
     * Changes only the record type: the duration sent is the device's current one, so duration
     * stays as it is.
     */
    public final void applyRecordType(int recordType) {
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        // With no DeviceParams nothing is sent and no callback ever fires, so the caller gets no
        // result.
        if (params == null) {
            return;
        }

        // The result returns through CallbackDispatcher2 built with this fragment and id 6.
        DeviceManager.getInstance().setPlaybackRecordVideo(recordType, params.getSdRecordDuration(), new CallbackDispatcher2(this, 6));
    }

}
