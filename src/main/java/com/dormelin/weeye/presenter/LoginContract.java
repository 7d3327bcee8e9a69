/*
 * Contract between the login screen and LoginPresenter. The View extends BaseView, which is where
 * the stopProgressDialog and showRequestErrorDesc calls made by the presenter come from. The
 * Presenter prepares region and saved-account data, then logs in by password or by a third-party
 * token.
 */
package com.dormelin.weeye.presenter;

import android.content.Context;

import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.sdk.bean.UserInfo;

public interface LoginContract  {

    interface View extends BaseView {
        void initAccountView(UserInfo defaultAccount, boolean showMoreAccount);

        void initRegionView(RegionInfo regionInfo);

        void loginSuccess();

        void showErrorRegionToast(String date, String displayCountry);
    }

    interface Presenter {

        void initRegionData(Context context);

        void loadRegionData(Context context);

        void setRegionInfo(RegionInfo regionInfo);

        RegionInfo getRegionInfo();

        void login(String uName,String psd);

        void loadUserAccountData(Context pActivity);

        void loginWithThird(String token, String expiredTime, String openId, String photo, String type);
    }
}
