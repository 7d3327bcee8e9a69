/*
 * Declares the contract between a presenter that posts device-list requests and deletes devices or
 * chimes, and a view that plays a single camera, opens message, settings or result screens,
 * refreshes the list, and shows delete dialogs, failure codes, a success notice, an offline dialog
 * and a multi-camera view.
 */
package com.dormelin.weeye.presenter.device;

import android.content.Context;
import android.content.Intent;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;

public interface CameraSquareContract {
    interface Presenter extends BasePresenter {
        void postDeviceListData();

        /**
         * Ordinary devices and chimes are deleted through separate calls, and the view has a
         * separate confirmation dialog for each.
         */
        void postDeleteDevice(BaseDeviceInfo data);

        void deleteChime(BaseDeviceInfo data);
    }

    interface View extends BasePresenter {

        void startSingleVideo(CameraInfo cameraInfo, int position);

        void goActivityForResult(Intent intent, int resultCode);

        void goMessageActivity(CameraInfo cameraInfo);
        void goSettingActivity(BaseDeviceInfo data);

        Context getViewContext();

        void showRemoveDeviceFailed(int code);

        void refreshDeviceList();

        void showDeleteChimeDialog(BaseDeviceInfo data);

    void showDeleteDeviceDialog(BaseDeviceInfo data);

        void showPostDeviceFailed(int code);

    void showRequestSuccess();

        /**
         * The multi-camera view takes a play state together with the whole camera list.
         */
        void showMultiView(boolean playState, ArrayList<CameraInfo> cameraInfoArrayList);

        void showOfflineDialog();
    }
}
