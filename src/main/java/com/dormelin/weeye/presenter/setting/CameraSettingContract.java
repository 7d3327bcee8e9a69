/*
 * Defines the camera-settings screen contract. Most presenter actions, such as renaming, deleting,
 * resetting or toggling a feature, have a view callback that takes a success flag, while the
 * presenter's toggle methods take int arguments rather than booleans.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface CameraSettingContract {

    interface View extends BaseView {

        void showSetNickname(boolean success);

        void showDeleteDevice(boolean success);

        void ShowGetDeviceParams(boolean isGetParams);

        /**
         * Unlike the other view methods this one returns a value, an int, so the view also serves
         * as a source of state rather than only a display target.
         */
        int getParamsStatus();

        void showSwitchAllAlarm(boolean success);

        void showSwitchResetDevice(boolean success);

        void showSwitchH265Enable(boolean success);

        void showSwitchLed(boolean success);

        void switchAlarmPush(boolean isOn);

        void showSwitchHumanTrack(boolean success);

        void showSwitchHumanFrame(boolean success);

        void showSetPtzCalibration(boolean success);

        /** The device's Wi-Fi signal strength in percent, as refreshSignal() got it. */
        void onWifiStrengthChanged(int strength);

        void showEmpty();

        void hideUnbindBtn();

        void showScrollView();
    }

    interface Presenter {

        void setNickname(String nickname);

        void deleteDevice();

        void switchAllAlarm(int flag);

        /**
         * Its view counterpart switchAlarmPush receives the on/off state rather than a success
         * flag.
         */
        void switchAlarmPush(int isEnabled);

        void resetDevice();

        void switchH265Enable(int isEnabled);

        void switchLed(int onLine);

        void switchHumanTrack(int isEnabled);

        void switchHumanFrame(int isEnabled);

        void finish();
    }
}
