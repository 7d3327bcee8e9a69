package com.dormelin.weeye.presenter.user;

import android.os.Bundle;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

public interface InputAccountContract {

    interface Presenter extends BasePresenter {

        void onSaveInstanceState(Bundle outState);
    }

    interface View extends BaseView {
        /**
         * Opens a web page: type 0 is the user agreement, 1 the privacy policy.
         */
        void toWebView(int type, String url);
    }
}
