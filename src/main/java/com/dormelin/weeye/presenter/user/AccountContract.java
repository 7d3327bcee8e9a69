/*
 * Links an account screen showing photo, account, nickname and a loading indicator to a presenter
 * that fills each field; this View doesn't extend BaseView.
 */
package com.dormelin.weeye.presenter.user;

import com.fenrofen.base.base.BasePresenter;

public interface AccountContract {
    interface View {
        void setProfilePhoto(String profilePhoto);

        void setUserAccount(String account);

        void setNickname(String nickname);

        void showLoading();

        void dismissLoading();
    }

    interface Presenter extends BasePresenter {
        void initProfilePhoto();

        void initAccount();

        void initNickname();
    }
}
