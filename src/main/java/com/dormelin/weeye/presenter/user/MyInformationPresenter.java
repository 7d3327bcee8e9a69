/*
 * Fills the profile screen from the signed-in user's info held by FenrofenUser, and handles
 * logging out. initData must run first, because it stores the Context that initRegion and the
 * logout error path both use. It then pushes photo, nickname, account and region to the view in
 * that order. The region is shown as a country name localized through CommonUtils' language
 * settings, or the region row is hidden when the user has no country code. Logout is asynchronous:
 * the callback either tears down the session and tells the view, or shows mapped error text and
 * dismisses the loading indicator.
 */
package com.dormelin.weeye.presenter.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.ILogoutCallback;

import java.util.Locale;

import javax.inject.Inject;

public class MyInformationPresenter implements MyInformationContract.Presenter {
    /**
     * Set only by initData, so initRegion and logout have no Context to use for the language
     * lookup or the error text until initData has run.
     */
    private Context context;

    private final MyInformationContract.View view;

    @Inject
    public MyInformationPresenter(MyInformationContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
        this.context = context;
        initProfilePhoto();
        initNickname();
        initAccount();
        initRegion();
    }

    @Override
    public void initProfilePhoto() {
        view.setProfilePhoto(FenrofenUser.getInstance().getUserInfo().getImageUrl());
    }

    @Override
    public void initAccount() {
        view.setUserAccount(FenrofenUser.getInstance().getUserInfo().getUserAccount());
    }

    @Override
    public void initNickname() {
        view.setNickname(FenrofenUser.getInstance().getUserInfo().getNickName());
    }

    public void initRegion() {
        // A null or empty country code leaves nothing to localize, so the region row is hidden
        // instead.
        if (FenrofenUser.getInstance().getUserInfo().getCountryCode() != null && !FenrofenUser.getInstance().getUserInfo().getCountryCode().isEmpty()) {
                Locale locale;
                Locale locale1;
                // Each Locale pairs a language with the user's country code, and
                // getDisplayCountry(locale) then names the country in that same language. The
                // language is the app's own when CommonUtils supports it, otherwise US English's
                // language.
                if (CommonUtils.isSupportLanguage()) {
                    locale = new Locale(CommonUtils.getLangType(context), FenrofenUser.getInstance().getUserInfo().getCountryCode());
                } else {
                    locale = new Locale(Locale.US.getLanguage(), FenrofenUser.getInstance().getUserInfo().getCountryCode());
                }
                // For TW, HK and MO the label is the region's own localized name followed by the
                // localized name of CN in parentheses. For example, code "HK" gives the HK display
                // name, a space, then the CN display name in brackets.
                if (FenrofenUser.getInstance().getUserInfo().getCountryCode().equals("TW") || FenrofenUser.getInstance().getUserInfo().getCountryCode().equals("HK")||FenrofenUser.getInstance().getUserInfo().getCountryCode().equals("MO")){
                    if (CommonUtils.isSupportLanguage()) {
                        // The bracketed part uses the device default language, not
                        // CommonUtils.getLangType.
                        locale1 = new Locale(Locale.getDefault().getLanguage(), "CN");
                    } else {
                        locale1 = new Locale("en", "CN");
                    }
                    String country = locale.getDisplayCountry(locale) + " (" + locale1.getDisplayCountry(locale1) + ")";
                    view.setRegion(country);
                }else {
                    view.setRegion(locale.getDisplayCountry(locale));
                }
        } else {
            view.hideRegionLayout();
        }

        String supportRegion = "";
        if (!TextUtils.isEmpty(supportRegion)) {
            view.hideRegionLayout();
        }
    }

    @Override
    public void logout() {
        // On success the messaging connection and the stored auto-login data are cleared before
        // the view is told. The logout event is recorded with the request code on both the success
        // and the error path.
        FenrofenUser.getInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess(int requestCode) {
                FenrofenUser.getInstance().disConnectMqttService();
                CommonUtils.clearAutoLoginData();
                view.logoutSuccess();
                EventRecorder.recordActionLogout(requestCode);
            }

            @Override
            public void onError(int requestCode, String errorMsg) {
                // The request code is turned into display text through CommonUtils with the stored
                // Context, so errorMsg itself is never shown.
                ToastUtils.getInstance().showToast(CommonUtils.getRequestDesc(context, requestCode));
                view.dismissLoading();
                EventRecorder.recordActionLogout(requestCode);
            }
        });
    }
}
