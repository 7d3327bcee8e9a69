/*
 * Contract for the firmware-update screen: the presenter checks for, starts and polls the progress
 * of upgrades, and the view shows each result.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface UpdateDeviceContract {

    interface Presenter{
        void checkNewFirmware();

        void startDeviceUpgrade();

        void getDeviceUpgradePercent(int deviceId);
    }

    interface View extends BaseView {
        void showDeviceUpgradePercent(int percent);

        void showDeviceParams(boolean isSuccess);

        void ShowStartDeviceUpgrade(int isSuccess);

        void showUpgradeFailed();

        void showUpgradeFinished();

        void showCheckNewFirmware(boolean isSuccess);

        void showDeviceRebootProgress(int seconds);
    }
}
