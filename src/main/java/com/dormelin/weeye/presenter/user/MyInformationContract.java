/*
 * Describes a profile screen that shows photo, account, nickname and region, can hide the region
 * row and reacts to logout success, paired with a presenter that fills those fields and logs out.
 */
package com.dormelin.weeye.presenter.user;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

public interface MyInformationContract {
    interface View extends BaseView {
        void setProfilePhoto(String profilePhoto);

        void setUserAccount(String account);

        void setNickname(String nickname);

        void setRegion(String region);

        void hideRegionLayout();

        void logoutSuccess();

    }

    interface Presenter extends BasePresenter {
        void initProfilePhoto();

        void initAccount();

        void initNickname();

        void logout();
    }
}
