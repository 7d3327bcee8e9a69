package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;
import com.fenrofen.sdk.bean.ShareDeviceInfo;
import com.dormelin.weeye.view.adapter.DeviceShareAdapter;

/**
 * Contract between the screen that lists every shared device and its presenter; the presenter
 * side declares no methods.
 */
public interface DeviceShareContract {
    interface View extends BaseView {
        void loadSuccess();

        void showError(String msg);

        void showEmpty();

        void setAdapter(DeviceShareAdapter adapter);

        /**
         * Opens the share-type screen for the tapped device.
         */
        void goDeviceShareTypeActivity(ShareDeviceInfo info);

        void goDeviceShareTypeActivity(long deviceGroupId, String groupDeviceName);
    }

    interface Presenter {
    }
}
