/*
 * The presenter searches for cameras, feeds results into a SearchResultAdapter, handles a chosen
 * CameraInfo, renames or adds it, and keeps the current CameraInfo. The view ends refreshes, opens
 * an editor for one device, enables the bottom next control from a checked flag, and opens
 * single-video playback with a Bundle.
 */
package com.elvifen.module_add_device.contract;

import android.os.Bundle;

import com.elvifen.module_add_device.adapter.SearchResultAdapter;
import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.sdk.bean.CameraInfo;

public interface SearchDeviceContract {
    interface View extends BaseView {
        void onRefreshComplete();

        void editDevice(CameraInfo deviceInfo);

        void goSingleVideoPlayActivity(Bundle bundle);

        void setBottomNameNext(boolean isCheck);
    }

    interface Presenter extends BasePresenter{
        void startSearchDevice();

        void addDeviceInfo();

        SearchResultAdapter getAdapter();

        void dealDevice(CameraInfo info);

        CameraInfo getCameraInfo();

        /**
         * Takes the device and the new nickname separately, so the caller passes the CameraInfo
         * chosen in editDevice along with the text the user typed.
         */
        void renameDeviceNickname(CameraInfo deviceInfo, String nickname);

        void finish();

        void goBackHome();
    }
}
