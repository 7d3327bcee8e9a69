/*
 * Declares a view that is told whether the cry-detection and removal-alert switches succeeded, and
 * a presenter that sets each switch with an integer flag.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface DetectionAlarmContract {
    interface View extends BaseView {

        void showSwitchCryDet(boolean success);

        void showSwitchRemoveProtectAlert(boolean success);
    }

    interface Presenter {

        void switchCryDet(int enable);

        void switchRemoveProtectAlert(int enable);
    }
}
