/*
 * Radio signal screen contract: the presenter toggles by an int state, and the view reports
 * whether that succeeded.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface RadioSignalContract {
    interface View extends BaseView {
        void showSwitchRadioCharmEnable(boolean isSuccess);
    }

    interface Presenter {
        void switchRadioCharmEnable(int state);
    }
}
