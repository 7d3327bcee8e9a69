/*
 * Pairs the network-info screen's presenter requests with view callbacks that report each outcome
 * as a success flag.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

public interface NetInfoContract {

    interface Presenter extends BasePresenter {

        void getNetInfo();

        void switchForce4G(int status);

    }

    interface View extends BaseView {

        void showNetInfo(boolean isSuccess);

        void showSwitchForce4G(boolean isSuccess);

    }

}
