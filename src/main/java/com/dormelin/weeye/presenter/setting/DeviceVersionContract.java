/*
 * Declares the contract between the firmware version screen and its presenter. The presenter
 * checks for new firmware, toggles automatic updates and starts upgrades. The view receives the
 * outcomes as booleans or a result code, plus download, upgrade and total percentages and reboot
 * seconds.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface DeviceVersionContract {
    interface View extends BaseView {
        //是否有新固件
        void showCheckNewFirmware(boolean hasNew);

        //开关自动更新
        void showSwitchUpdate(boolean autoUpgrade);

        //获取到升级参数（有新版本返回）true，否则（没有新版本）false
        void showDeviceParams(boolean hasNew);

        //升级结束，是否成功
        void showUpgradeFinished(boolean success);

        //下载进度 百分比
        void showDeviceDownloadPercent(int percent);

        //升级进度 百分比
        void showDeviceUpgradePercent(int percent);

        //总进度 百分比
        void showDeviceTotalPercent(int percent);

        //升级中
        void showIsUpgrading();
        //是否开始升级
        void ShowStartDeviceUpgrade(int result);
        /**
         * 重启设备
         *
         * @param second 秒
         */
        void showDeviceRebootProgress(int second);
    }

    /**
     * The int arguments carry a switch type and a percentage, passed through as given.
     */
    interface Presenter {
        //是否需要升级
        void checkNewFirmware();

        //开关自动更新
        void switchUpdate(int type);
        //开始升级
        void startDeviceUpgrade();

        //获取百分比
        void getDeviceUpgradePercent(int percent);
    }
}
