/*
 * Contract for scheduled time lists: the four presenter setters each take an encoded time string,
 * and the view gets one shared success or failure callback for all of them.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

/**
 * <pre>
 *     desc   : 规律巡航
 * </pre>
 */
public interface RegularlyPatrolContract {
    interface View extends BaseView{
        void showSetTimeList(boolean isSuccess);
    }

    interface Presenter{
        void setSleepModeTimes(String timeString);
        void setAlarmPlanTimes(String timeString);
        void setChimelanTimes(String timeString);
        void setLightingPlanTimes(String timeString);
    }
}
