package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

/**
 * Contract of the motion detection screen, as its Dagger module and factory name it: the screen's view.
 */
public interface MotionContract {
    interface View extends BaseView {
    }
}
