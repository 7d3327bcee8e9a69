/*
 * Pairs a BaseView that can be told to finish its activity with an empty presenter interface.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface FaceAddChooseContract {
    interface View extends BaseView {
        void finishActivity();
    }
    interface Presenter {
    }
}
