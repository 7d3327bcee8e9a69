/*
 * Builds on AddPlaySoundContract's view and presenter. The presenter handles the next click,
 * starts the connection through setApConnect, reports the source app and releases its handler. The
 * view opens Wi-Fi settings, starts activities for a result, and shows loading, success, failure
 * or reset states.
 */
package com.elvifen.module_add_device.contract;

import android.content.Intent;

public interface ApConnectContract {
    interface View extends AddPlaySoundContract.View {

        void goWifiSetting();

        void startActivityForResult(Intent intent, int requestCode);

        void resetConnect();

        void showLoadView();

        void showConnectSuccess();

        void showConnectFailed();
    }

    interface Presenter extends AddPlaySoundContract.Presenter {
        void clickNext();

        void setApConnect();

        void releaseHandler();

        String getSourceApp();
    }
}
