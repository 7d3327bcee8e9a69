/*
 * Pairs the advanced-settings view with its presenter: the presenter takes an int switch value,
 * while the view shows the H265 switch as a boolean on/off state.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface AdvancedSettingsContract {

    interface View extends BaseView {

        void showSwitchH265Enable(boolean isOn);
    }

    interface Presenter {

        void switchH265Enable(int param);
    }
}
