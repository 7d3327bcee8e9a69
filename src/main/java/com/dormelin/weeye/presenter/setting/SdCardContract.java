/*
 * Declares both sides of the SD card settings screen. The presenter starts requests for card data,
 * formatting, format progress and recording settings. The view gets one result call per request,
 * plus progress percentages and a format timeout.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;

public interface SdCardContract {

    interface View extends BaseView {

        void showSwitchSdRecordType(boolean isSuccess);

        void showSetEventRecordingTime(boolean isSuccess);

        void showSetSdRecordVideoEnable(boolean isSuccess);

        void showFormatSdCard(boolean isSuccess);

        /**
         * Receives -1 when progress polling gives up after repeated failures.
         */
        void showFormatPercent(int percent);

        void showGetSdCardData(boolean isSuccess);

        void showFormatTimeout();
    }

    interface Presenter {

        void getFormatPercent();

        void formatSdCard();

        void setSdRecordVideoEnable(int enable);

        void switchSdRecordType(int sdRecordType);

        void setEventRecordingTime(SettingItemInfo settingItemInfo);

        void getSdCardData();
    }
}
