/*
 * Runs a device search with progress. The presenter sets up search parameters, registers a
 * receiver, starts the search, saves instance state and finishes. The view shows a round progress
 * value and its step states. It then goes on to search results, NVR results or a failure screen,
 * or shows already-bound or no-match-area dialogs for a CameraInfo.
 */
package com.elvifen.module_add_device.contract;

import android.os.Bundle;

import com.fenrofen.sdk.bean.CameraInfo;

public interface SmartWiFiContract {
    interface Presenter extends AddPlaySoundContract.Presenter {
        void activityFinish();

        void onSaveInstanceState(Bundle outState);

        void startSearchDevice();

        void registP2PAllReadyReceiver();

        void initSearchDeviceParams();
    }

    interface View extends AddPlaySoundContract.View{
        void setRoundProgress(int progress);

        void initDevice();

        void findDevice();

        void registerCloud();

        void goSearchDeviceActivity(Bundle bundle);

        void goAddNvrResultActivity(Bundle bundle);

        void showFailAlreadyBind(CameraInfo deviceInfo);

        void showNoMatchAreaDialog(CameraInfo deviceInfo);

        void goSearchDeviceFailedActivity(Bundle bundle);

        /**
         * Lets the presenter check whether the view is already destroyed before it calls back into
         * it.
         */
        boolean isDestroyed();

        void release();
    }
}
