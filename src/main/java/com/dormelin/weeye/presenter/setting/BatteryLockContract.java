/*
 * Defines the battery-unlock screen: the presenter's single unlockBattery() action is paired with
 * view callbacks for a result, a dialog and an animation.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface BatteryLockContract {

    interface View extends BaseView {

        void showUnlockBattery(boolean success);

        void showUnlockDialog();

        void showUnlockAnimation();
    }

    interface Presenter {

        void unlockBattery();
    }
}
