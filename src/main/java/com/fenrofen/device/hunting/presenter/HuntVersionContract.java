/*
 * Defines the firmware screen's presenter and view. The presenter checks for new firmware, starts
 * the upgrade, fetches upgrade progress and sets an update switch. The view shows each stage:
 * whether an update exists, upgrade start and reboot states, download, upgrade and total
 * percentages, completion, and the switch result.
 */
package com.fenrofen.device.hunting.presenter;

import com.fenrofen.base.base.BaseView;

public interface HuntVersionContract {
    interface Presenter {
        void checkNewFirmware();

        void startDeviceUpgrade();

        void getDeviceUpgradePercent(int preProcess);

        void switchUpdate(int value);

    }

    interface View extends BaseView {

        void showDeviceParams(boolean flagBattery);

        /**
         * 是否有新版本
         *
         */
        void showCheckNewFirmware(boolean flagUpdateState);

        /**
         * 正在升级
         *
         */
        void showIsUpgrading();

        /**
         * 开始设备升级
         *
         */
        void ShowStartDeviceUpgrade(int state);

        /**
         * 正在reping设备
         *
         */
        void showDeviceRebootProgress(int state);

        /**
         * 升级完成
         *
         */
        void showUpgradeFinished(boolean state);

        /**
         * 下载设备百进度
         *
         */
        void showDeviceDownloadPercent(int percent);

        /**
         * 设备升级百进度
         *
         */
        void showDeviceUpgradePercent(int newPct);
        /**
         * 设备升级百进度
         *
         */
        void showDeviceTotalPercent(int pct) ;

        void showSwitchUpdate(boolean state);
    }


}
