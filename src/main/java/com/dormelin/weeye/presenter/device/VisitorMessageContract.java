package com.dormelin.weeye.presenter.device;

import com.fenrofen.base.base.BaseView;

/**
 * Contract of the visitor message page, as its Dagger module and factory name it: the screen's view.
 */
public interface VisitorMessageContract {
    interface View extends BaseView {
    }
}
