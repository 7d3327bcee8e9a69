/*
 * Pairs the view and presenter for the sleep mode screen: the presenter sends the chosen integer
 * mode to the device and reports the result through the view's boolean callbacks.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface SleepModeContract {
    interface View extends BaseView {
        /**
         * 设置 休眠模式成功
         */
        void showSetSleepMode(boolean b);

        /**
         * 获取 休眠模式数据成功 得到sleepList
         */
        void showGetSleepMode(boolean b);
    }
    interface Presenter {
        /**
         * 休眠模式开关
         * @param sleep 整型休眠模式
         */
        void setSleepMode(int sleep);

        /**
         * 获取休眠模式数据
         */
        void getSleepModeData();
    }
}
