/*
 * Pairs the contact search result screen with its presenter: the view shows search results, errors
 * and share request outcomes, and the presenter starts the share.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface ContactSearchResultContract {

    interface View extends BaseView {
        /**
         * The shareType tells the view how to read the varargs payload.
         */
        void loadSuccess(int shareType, Object... object);
        void showError(String msg);
        void shareRequestSuccess();
        void shareRequestFail(String desc);
    }

    interface Presenter {
        int share();
    }
}
