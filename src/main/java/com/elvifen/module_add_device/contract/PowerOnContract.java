/*
 * The presenter handles the next click and reports the bell type ID. The view offers seven screen
 * transitions, each taking a Bundle: smart Wi-Fi, Wi-Fi config, chime scan code, chime pro, device
 * reset, ResetDevHunt and device connect. The presenter can send the user to any of these.
 */
package com.elvifen.module_add_device.contract;

import android.os.Bundle;

public interface PowerOnContract {
    interface Presenter extends AddPlaySoundContract.Presenter{
        void clickNext();

        int getBellTypeID();
    }

    interface View extends AddPlaySoundContract.View {

        void goSmartWiFiActivity(Bundle bundle);

        void goConfigWifiActivity(Bundle bundle);

        void goChimeScanCodeActivity(Bundle bundle);

        void goChimeProActivity(Bundle bundle);

        void goResetDeviceActivity(Bundle bundle);

        void goResetDevHuntActivity(Bundle bundle);

        void goConnectDeviceActivity(Bundle bundle);
    }
}
