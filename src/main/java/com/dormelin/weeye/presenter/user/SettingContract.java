/*
 * Declares the settings view's two toggle callbacks, which receive whether the time-format or
 * call-ring switch should show as on. The Presenter interface here has no members.
 */
package com.dormelin.weeye.presenter.user;

import com.fenrofen.base.base.BaseView;

public class SettingContract {

    interface Presenter{

    }

    public interface View extends BaseView {
        void showSwitchTimeFormat(boolean open);
        void showSwitchCallRing(boolean open);
    }
}
