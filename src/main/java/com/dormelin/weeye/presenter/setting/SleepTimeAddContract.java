/*
 * Contract for the screen that adds or edits one time period. The presenter saves one schedule
 * kind per call, each as a serialized string except the jingle plan, which takes an object. The
 * view learns the outcome through one of two boolean callbacks.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface SleepTimeAddContract {
    interface View extends BaseView {
        void showSetSleepTimeList(boolean b);
        void showSetAlarmPlanList(boolean b);
    }

    interface Presenter {
        /**
         * This method only sends the mode. In the implementation, its success is ignored and its
         * failure reaches showSetSleepTimeList.
         */
        void setSleepMode(int sleep);

        /**
         * 隐私保护模式时间设置
         */
        void setSleepTimeList(String strTime);

        /**
         * 告警时间段
         */
        void setAlarmPlanList(String strTime);

        /**
         * Unlike the other setters, this one takes an object, which is passed through to the SDK
         * unchanged.
         */
        void setJinglePlan(Object jsonArray);

        /**
         * 灯光时间段
         */
        void setLightingPlanTimes(String alarmPlanString);

        /**
         * 声光警报时间段
         */
        void setSoundLightAlarmPlanTimes(String alarmPlanString);

        /**
         * 门铃时间段
         */
        void setChimePlanList(String chimePlanString);
    }
}
