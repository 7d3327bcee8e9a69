/*
 * Links the sleep-time list screen and its presenter, which sends the time list to the device and
 * reports back.
 */
package com.fenrofen.device.hunting.presenter;

import com.fenrofen.base.base.BaseView;

public interface HuntSleepTimeListContract {
    interface Presenter {
        void setSleepModeTimes(String timeList);
    }

    interface View extends BaseView {
        void showSetTimeList(boolean state);
        void refreshList();
        void updateList();
    }

}
