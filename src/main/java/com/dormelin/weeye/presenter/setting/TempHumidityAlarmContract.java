/*
 * Declares the view and presenter sides of the temperature and humidity alarm settings. Each
 * switch or threshold setter on the presenter is answered by a view method taking a success flag,
 * while switchTempModeSuccess receives the mode itself. The two conversion methods return their
 * result directly instead of going through the view.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface TempHumidityAlarmContract {

    interface View extends BaseView{
        void switchTempHumidityAlarm(boolean isSuccess);
        void setMaxTempSuccess(boolean isSuccess);
        void setMinTempSuccess(boolean isSuccess);
        void setMaxHumiditySuccess(boolean isSuccess);
        void setMinHumiditySuccess(boolean isSuccess);
        void switchTempModeSuccess(int tempMode);

    }

    interface Presenter{
        //开关 温湿度报警功能
        void switchTempHumidityAlarm(int alarmType);
        //设置 温度的最高阈值
        void setMaxTemp(int maxTempDecimal,int maxTempInt);
        //设置 温度的最低阈值
        void setMinTemp(int minTempDecimal,int minTempInt);
        //设置 湿度的最高阈值
        void setMaxHumidity(int maxHumidity);
        //设置 湿度的最低阈值
        void setMinHumidity(int mixHumidity);
        //采集的温度转换为摄氏度
        double degreeFConvertC(double type);
        //采集的温度转换为华氏度
        double degreeCConvertF(double type);
        //切换温度模式
        void switchTempMode(int tempMode);
    }

}
