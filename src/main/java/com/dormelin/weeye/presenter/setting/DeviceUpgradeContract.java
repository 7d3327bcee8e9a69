/*
 * Declares the view callbacks for device upgrade progress: download and install percentages,
 * reboot seconds and completion. The presenter side declares nothing.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface DeviceUpgradeContract {
    interface View extends BaseView {
        void showDeviceDownloadPercent(int percent);

        void showDeviceUpgradePercent(int percent);

        void showDeviceRebootProgress(int second);

        void showUpgradeFinished();
    }

    interface Presenter {
    }
}
