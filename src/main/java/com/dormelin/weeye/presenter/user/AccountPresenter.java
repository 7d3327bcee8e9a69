/*
 * Fills an account screen from the UserInfo cached in FenrofenUser and changes the user's push
 * sound. initData keeps the context, then fills photo, nickname and account; each fill reads the
 * cached user afresh and does nothing when it is null. setPushSound needs initData first, since it
 * checks the network with the stored context.
 */
package com.dormelin.weeye.presenter.user;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.common.Preference;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.dormelin.weeye.R;

import javax.inject.Inject;

public class AccountPresenter implements AccountContract.Presenter {

    private AccountContract.View view;
    private Context context;

    @Inject
    public AccountPresenter(AccountContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context,  Bundle savedInstanceState) {
        this.context = context;
        initProfilePhoto();
        initNickname();
        initAccount();
    }

    @Override
    public void initProfilePhoto() {
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        if (userInfo != null) {
            // Only the photo is skipped when its value is null; account and nickname are passed on
            // as they are.
            if (userInfo.getImageUrl() != null) {
                view.setProfilePhoto(userInfo.getImageUrl());
            }
        }
    }

    @Override
    public void initAccount() {
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        if (userInfo != null) {
            view.setUserAccount(userInfo.getUserAccount());
        }
    }

    @Override
    public void initNickname() {
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        if (userInfo != null) {
            view.setNickname(userInfo.getNickName());
        }
    }

    public void setPushSound(int soundFlag) {
        if (NetUtil.isConnected(context)) {
            // Loading is shown only when a request is sent, and each callback dismisses it.
            view.showLoading();
            FenrofenUser.getInstance().setPushSound(soundFlag, new IStringResultCallback() {
                @Override
                public void onSuccess(String soundFlag) {
                    view.dismissLoading();
                    CommonUtils.saveAutoLoginDataSound(soundFlag);
                    UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
                    userInfo.setSoundFlag(soundFlag);
                    FenrofenUser.getInstance().saveUser(userInfo);
                    Preference.getPreference().freshSharedPreferences();
                }

                @Override
                public void onError(int errorCode, String error) {
                    view.dismissLoading();
                    ToastUtils.getInstance().showToast(error);
                }
            });

        } else {
            ToastUtils.getInstance().showToast(R.string.toast_network_error);
        }
    }
}
