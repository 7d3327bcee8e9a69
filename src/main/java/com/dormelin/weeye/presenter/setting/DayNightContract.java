/*
 * Couples the day/night mode screen with its presenter: the presenter sets a mode and reports the
 * selected value, and the view shows the result.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;

public class DayNightContract {

    public interface View extends BaseView {
        /**
         * true after the device accepted the new mode, false after it failed.
         */
        void showSetDayNightMode(boolean b);
    }

     interface Presenter {
        void setDayNightMode(SettingItemInfo settingItemInfo);

         int getSelectIndex();
     }
}
