/*
 * Pairs a view that can show device info with a presenter interface that declares no methods.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface DeviceInfoContract {
    interface View extends BaseView {

        void showDeviceInfo();
    }

    interface Presenter {

    }
}
