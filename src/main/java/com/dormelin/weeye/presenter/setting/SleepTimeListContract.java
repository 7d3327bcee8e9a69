/*
 * Contract for the screen that lists schedule periods. The presenter offers one setter per
 * schedule kind, each taking a serialized string except the jingle plan, which takes an object.
 * The view receives a success flag and a request to redraw its list.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface SleepTimeListContract {
    interface View extends BaseView {
        /**
         * 设置时间列表成功
         */
        void showSetTimeList(boolean b);

        /**
         * Separate from showSetTimeList, so the list can be redrawn without reporting a save
         * result.
         */
        void refreshList();
    }

    interface Presenter {

        /**
         * 隐私保护模式时间设置
         */
        void setSleepModeTimes(String strTime);

        /**
         * 告警时间段
         */
        void setAlarmPlanTimes(String alarmPlanString);

        /**
         * 灯光时间段
         */
        void setLightingPlanTimes(String lightingPlanString);

        /**
         * 门铃时间段
         */
        void setChimelanTimes(String alarmPlanString);

        /**
         * 声光警报时间段
         */
        void setSoundLightAlarmPlanTimes(String alarmPlanString);

        /**
         * The only method here that takes an object rather than a string.
         */
        void setJinglePlan(Object jsonArray);
    }
}
