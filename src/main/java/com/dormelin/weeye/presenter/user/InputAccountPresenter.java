/*
 * Keeps the state of an account-entry screen and opens the user agreement or privacy policy for
 * the chosen region. initData restores type, account and region from the Bundle and loads a
 * region-to-phone-code map from a raw JSON resource. The two open methods need a region, show
 * loading, fetch AppConfigData through AppConfigInfoManager with this presenter as the owner, and
 * pass the page to the view with index 0 or 1. onDestroy cancels by the same owner, hides loading
 * and empties the map.
 */
package com.dormelin.weeye.presenter.user;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.JsonUtils;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.AppConfigData;
import com.dormelin.weeye.utils.AppConfigInfoManager;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;

public class InputAccountPresenter implements InputAccountContract.Presenter {
    private InputAccountContract.View view;
    private RegionInfo regionInfo;
    private String account;
    private int activityType;
    private HashMap<String, String> mRegionCodeHashMap;


    @Inject
    public InputAccountPresenter(InputAccountContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
        // With no Bundle nothing loads: the map, account and region stay null and type stays 0.
        if (savedInstanceState == null) {
            return;
        }

        loadRegionData(context);
        // Missing keys give type 0 and an empty account; a missing region leaves regionInfo null,
        // which the open methods reject with a toast.
        activityType = savedInstanceState.getInt("type", 0);
        account = savedInstanceState.getString("account", "");
        setRegionInfo((RegionInfo) savedInstanceState.getSerializable("regionInfo"));
    }

    public void loadRegionData(Context context) {
        String jsonString = CommonUtils.getStringDataByResourceId(context, R.raw.country);
        try {
            BaseJSONArray array = new BaseJSONArray(jsonString);
            mRegionCodeHashMap = JsonUtils.getPhoneCode(array);
        } catch (JSONException e) {
            Logger.e(getClass().getName(), e.getMessage());
        }
    }


    public RegionInfo getRegionInfo() {
        return regionInfo;
    }

    public void setRegionInfo(RegionInfo regionInfo) {
        this.regionInfo = regionInfo;
    }

    public String getAccount() {
        return account;
    }

    public int getActivityType() {
        return activityType;
    }

    public HashMap<String, String> getRegionCodeHashMap() {
        return mRegionCodeHashMap;
    }

    public void onDestroy() {
        AppConfigInfoManager.cancel(this);
        view.dismissLoading();

        if (mRegionCodeHashMap != null) {
            mRegionCodeHashMap.clear();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    public void toUserAgreement() {
        if (view.isViewClose()) {
            return;
        }

        if (regionInfo == null) {
            view.showToast(R.string.toast_select_country);
            return;
        }

        String country = regionInfo.getCountryCode();
        String countryCode = regionInfo.getPhoneCode();
        view.showLoading();
        AppConfigInfoManager.get(true, this, country, countryCode, new IBaseModelCallback<AppConfigData>() {
            @Override
            public void onSuccess(AppConfigData appConfigData) {
                // Index 0 marks the user agreement here and 1 the privacy policy below; loading is
                // dismissed after the view is asked to open the page.
                view.toWebView(0, appConfigData.userAgreement);
                view.dismissLoading();
            }

            @Override
            public void onFailed(int errorCode, String error) {
                view.showToast(error);
                view.dismissLoading();
            }
        });
    }

    public void toPrivatePolicy() {
        if (view.isViewClose()) {
            return;
        }

        if (regionInfo == null) {
            view.showToast(R.string.toast_select_country);
            return;
        }
        String country = regionInfo.getCountryCode();
        String countryCode = regionInfo.getPhoneCode();
        view.showLoading();
        AppConfigInfoManager.get(true, this, country, countryCode, new IBaseModelCallback<AppConfigData>() {
            @Override
            public void onSuccess(AppConfigData appConfigData) {
                view.toWebView(1, appConfigData.privacyPolicy);
                view.dismissLoading();
            }

            @Override
            public void onFailed(int errorCode, String error) {
                view.showToast(error);
                view.dismissLoading();
            }
        });
    }
}
