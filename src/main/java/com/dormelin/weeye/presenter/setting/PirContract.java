/*
 * Contract for the PIR settings screen. Most presenter setters take an int flag or level, while
 * sensitivity and alarm frequency take a full SettingItemInfo. Each view method reports one
 * request's outcome as a success flag.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;

public interface PirContract {

    interface Presenter{

        /**
         * The int values go to the implementation as given; this contract sets no range for them.
         */
        void switchHumanDet(int enable);

        void switchHumanDetDay(int enable);

        void switchHumanDetNight(int enable);

        void setPirEnable(int enable);

        void setDoublePir(int enable);

        void setLinkLightOn(int enable);

        void setLinkSiren(int enable);

        void setPirLevel(int level);

        void switchRemoveProtectAlert(int enable);

        /**
         * These two take the whole chosen item, so an implementation can keep the selection as
         * well as its value.
         */
        void setPirSensitivity(SettingItemInfo info);

        void setAlarmFrequency(SettingItemInfo info);

    }

    interface View extends BaseView{

        /**
         * Each show method has a boolean argument that is true when the matching request
         * succeeded.
         */
        void showSwitchHumanDet(boolean isSuccess);

        void showSwitchHumanDetDay(boolean isSuccess);

        void showSwitchHumanDetNight(boolean isSuccess);

        void showSetPirEnable(boolean isSuccess);

        void showSetDoublePir(boolean isSuccess);

        void showSetLinkLightOn(boolean isSuccess);

        void showSetLinkSiren(boolean isSuccess);

        void showSetPirLevel(boolean isSuccess);

        void showSwitchRemoveProtectAlert(boolean isSuccess);

        void showSetSensitivitySwitch(boolean isSuccess);

        void showSetSensitivitySwitchResult(boolean isSuccess);

        void showSetPirSensitivity(boolean isSuccess);

        void showSetAlarmFrequency(boolean isSuccess);

    }

}
