/*
 * Pairs the Wi-Fi sleep view, which shows a bind result, with a presenter that sets sleep mode and
 * binds Wi-Fi.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface WifiSleepContract {
    interface View extends BaseView {
        void showBindWifi(boolean isSuccess);
    }

    interface Presenter {
        void setSleepMode(int enable);

        void bindWifi();
    }
}
