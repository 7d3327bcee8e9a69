/*
 * Contract for the ONVIF settings screen: two presenter requests, each reported back through a
 * view callback carrying a success flag.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface OnvifSettingContact {

    /**
     * Unlike View, this Presenter extends no base interface.
     */
    interface Presenter{

        void switchOnvifEnable(int enable);

        void changeOnvifPwd(String pwd);

    }

    interface View extends BaseView{

        void showPwdDialog();

        void showSwitchOnvifEnable(boolean isSuccess);

        void showChangeOnvifPwd(boolean isSuccess);

    }
}
