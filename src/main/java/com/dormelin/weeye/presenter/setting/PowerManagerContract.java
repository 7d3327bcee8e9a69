/*
 * Pairs a power management view's result callback with an empty presenter interface.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface PowerManagerContract {
    interface View extends BaseView {
        void ShowGetDeviceParams(boolean isSuccess);
    }

    interface Presenter {

    }
}
