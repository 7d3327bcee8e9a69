package com.dormelin.weeye.presenter.setting.chime;

import com.fenrofen.base.base.BaseView;

/**
 * Contract for the chime plan screen: the view type that its Dagger module binds. The screen declares no
 * operations of its own here.
 */
public interface ChimePlanContract {

    interface View extends BaseView {
    }
}
