/*
 * The presenter has a registerWifi and unRegisterWifi pair, handles the next click, and reports
 * device type and bell type IDs. The view declares seven abstract Bundle-taking screen transitions
 * plus goAp.
 */
package com.elvifen.module_add_device.contract;

import android.os.Bundle;

public interface ResetDeviceContract {
    interface View extends AddPlaySoundContract.View {

        void goConfigWifiActivity(Bundle bundle);

        void goChimeScanCodeActivity(Bundle bundle);

        void goSmartWiFiActivity(Bundle bundle);

        void goScanBtDeviceActivity(Bundle bundle);

        void goRouterWiFiActivity(Bundle bundle);

        void goDeviceOperationActivity(Bundle bundle);

        void goConnectDeviceActivity(Bundle bundle);

        /**
         * Has an empty default body, so a view that never receives goAp does not need to implement
         * it, and a call on such a view does nothing.
         */
        default void goAp(Bundle bundle) {

        }
    }

    interface Presenter extends AddPlaySoundContract.Presenter {
        void registerWifi();

        void unRegisterWifi();

        void clickNext();

        int getDeviceTypeID();

        int getBellTypeID();
    }
}
