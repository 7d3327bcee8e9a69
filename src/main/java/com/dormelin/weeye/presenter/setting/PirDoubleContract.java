/*
 * Contract for the double-PIR screen. It has four presenter requests, and each one has a view
 * callback that reports its result as a success flag.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;

public interface PirDoubleContract {

    interface Presenter{

        void setDoublePir(int enable);

        void setLinkLightOn(int enable);

        void setLinkSiren(int enable);

        /**
         * The chosen item is passed whole, so the presenter can keep it as the current selection.
         */
        void setPirSensitivity(SettingItemInfo info);

    }

    interface View extends BaseView{

        void showSetDoublePir(boolean isSuccess);

        void showSetLinkLightOn(boolean isSuccess);

        void showSetLinkSiren(boolean isSuccess);

        void showSetPirSensitivity(boolean isSuccess);

    }

}
