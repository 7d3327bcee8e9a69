/*
 * Links a sleep-delay setting's presenter, which writes the delay, to a view told whether fetching
 * device params and setting the delay succeeded.
 */
package com.dormelin.weeye.presenter.setting.ixnelix;

import com.fenrofen.base.base.BaseView;

public interface WakeUpTimeContract {
    interface View extends BaseView {
        void showSetSleepDelay(boolean success);

        void showGetDeviceParams(boolean success);
    }

    interface Presenter {
        void setSleepDelay(int sleepDelay);
    }
}
