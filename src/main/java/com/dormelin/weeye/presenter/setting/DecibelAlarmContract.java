/*
 * Couples the decibel alarm screen with its presenter. The presenter changes sound sensitivity,
 * the sound alarm switch and abnormal noise detection. The view gets a success flag for each of
 * these three actions.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;

public interface DecibelAlarmContract {
    interface View extends BaseView {
        void showSetSoundSensitivity(boolean isSuccess);

        void showSwitchSoundEnable(boolean isSuccess);

        void showSetAbnormalNoiseEnable(boolean isSuccess);
    }

    interface Presenter {
        /**
         * Takes the chosen sensitivity option as a SettingItemInfo, while the two switches below
         * take a position.
         */
        void setSoundSensitivity(SettingItemInfo data);

        void switchSoundEnable(int position);

        void setAbnormalNoiseEnable(int position);
    }

}
