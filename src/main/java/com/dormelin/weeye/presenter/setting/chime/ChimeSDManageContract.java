package com.dormelin.weeye.presenter.setting.chime;

import com.fenrofen.base.base.BaseView;

/**
 * Contracts for the chime SD card screens: the base information (and format) screen and the
 * record screen. Each gives the view type that its Dagger module binds.
 */
public interface ChimeSDManageContract {

    interface BaseInfo {
        interface View extends BaseView {
        }
    }

    interface Record {
        interface View extends BaseView {
        }
    }
}
