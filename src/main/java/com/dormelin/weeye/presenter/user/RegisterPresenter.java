/*
 * Keeps the registration screen's state. It restores account and region from a saved Bundle,
 * builds a phone-code map from the raw country JSON resource, and loads the recently used account
 * list from the "pps_account" preferences. saveAccountData puts an account at the front of that
 * list and rewrites the preference string, and its two-argument form also stores the password
 * through DataBaseManager. A single CountDownTimer, started by startTimeCount and cancelled by
 * onDestroy, reports the remaining seconds to the view.
 */
package com.dormelin.weeye.presenter.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.JsonUtils;
import com.fenrofen.base.util.db.DataBaseManager;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;

public class RegisterPresenter implements RegisterContract.Presenter{
    private SharedPreferences accountPreferences;
    private ArrayList<UserInfo> accountLists;
    private String account;
    /**
     * Filled from the raw country resource via JsonUtils.getPhoneCode. It stays null if that JSON
     * fails to parse, because the exception is only logged.
     */
    private HashMap<String, String> mRegionCodeHashMap;
    private RegionInfo regionInfo;
    private Context context;
    private RegisterContract.View view;

    private TimeCount mTimeCount;

    @Inject
    public RegisterPresenter(RegisterContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
        this.context = context;
        if (savedInstanceState != null) {
            // All setup, including this resource read and the account list load, runs only when a
            // saved Bundle is present.
            String s = CommonUtils.getStringDataByResourceId(context, R.raw.country);
            try {
                mRegionCodeHashMap = JsonUtils.getPhoneCode(new BaseJSONArray(s));
            } catch (JSONException e) {
                Logger.e(getClass().getName(), e.getMessage());
            }
            regionInfo = (RegionInfo) savedInstanceState.getSerializable("regionInfo");
            // No default is given, so a missing key leaves account null, since Bundle.getString
            // returns null then.
            account = savedInstanceState.getString("userAccount");
            accountLists = new ArrayList<>();
            accountPreferences = context.getSharedPreferences("pps_account", Context.MODE_PRIVATE);
            initAccountList();
        }
    }
    private void initAccountList() {
        // Uses the format written by saveAccountData. Empty pieces and entries without exactly
        // three ":" fields are skipped, so "a:US:1;;b" yields one entry.
        String accountStr = getAccountPreferences().getString("account", "");
        String[] accountArray = accountStr.split(";");
        for (String account : accountArray) {
            if (account.isEmpty()) {
                continue;
            }
            UserInfo userInfo = new UserInfo();
            String[] data = account.split(":");
            if (data != null && data.length == 3) {
                userInfo.setUserAccount(data[0]);
                userInfo.setCountryCode(data[1]);
                userInfo.setPhoneCode(data[2]);
                accountLists.add(userInfo);
            }
        }
    }
    public SharedPreferences getAccountPreferences() {
        return accountPreferences;
    }
    public String getAccount() {
        return account;
    }
    public RegionInfo getRegionInfo() {
        return regionInfo;
    }
    public void saveAccountData(UserInfo userInfo) {
        // userInfo must be non-null here, because its account is read to drop matching stored
        // entries.
        for (int j = 0; j < accountLists.size(); j++) {
            if (accountLists.get(j).getUserAccount().equals(userInfo.getUserAccount())) {
                accountLists.remove(j);
            }
        }

        // The most recently saved account goes first.
        accountLists.add(0, userInfo);

        // ";" is placed only between entries, so two accounts give "a:US:1;b:CN:86".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < accountLists.size(); i++) {
            if (i == 0) {
                stringBuilder.append(String.format("%s:%s:%s", accountLists.get(i).getUserAccount(),
                        accountLists.get(i).getCountryCode(), accountLists.get(i).getPhoneCode()));
            } else {
                stringBuilder.append(";");
                stringBuilder.append(String.format("%s:%s:%s", accountLists.get(i).getUserAccount(),
                        accountLists.get(i).getCountryCode(), accountLists.get(i).getPhoneCode()));
            }
        }
        SharedPreferences.Editor accountEditor = accountPreferences.edit();
        accountEditor.putString("account", stringBuilder.toString());
        // commit writes synchronously before returning.
        accountEditor.commit();
    }
    public void saveAccountData(UserInfo userInfo, String password) {
        saveAccountData(userInfo);
        // The password is keyed by the account of the given user info.
        DataBaseManager.getInstance(context)
                .insertMessage(userInfo.getUserAccount(), password);
    }

    @Override
    public void onDestroy() {
        if (null != mTimeCount) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    public void startTimeCount(int effectiveTime) {
        if (effectiveTime <= 0) {
            return;
        }
        if (null != mTimeCount) {
            mTimeCount.cancel();
        }
        // Seconds become milliseconds with one tick per second, so 90 gives a 90000 ms timer, and
        // the view shows 90 right away.
        mTimeCount = new TimeCount(effectiveTime * 1000, 1000);
        mTimeCount.start();
        view.setCodeEffectiveTimeView(effectiveTime);
    }

    private class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The view receives 0 when the countdown runs out.
            view.setCodeEffectiveTimeView(0);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Truncating division turns 89999 ms into 89.
            int time = (int) (millisUntilFinished / 1000);
            view.setCodeEffectiveTimeView(time);
        }

    }
}
