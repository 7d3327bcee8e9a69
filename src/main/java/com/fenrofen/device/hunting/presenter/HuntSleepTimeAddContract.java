/*
 * Defines the contract for saving sleep time and alarm plan lists: the presenter sends each list
 * as a string, and the view receives a success flag.
 */
package com.fenrofen.device.hunting.presenter;

import com.fenrofen.base.base.BaseView;

public interface HuntSleepTimeAddContract {
    interface View extends BaseView {
        void showSetSleepTimeList(boolean isSuccess);
        void showSetAlarmPlanList(boolean isSuccess);
    }

    interface Presenter {
        void setSleepTimeList(String sleepTimeList);
        void setAlarmPlanList(String alarmPlanList);
    }
}
