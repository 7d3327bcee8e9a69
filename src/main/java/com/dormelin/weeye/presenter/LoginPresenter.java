/*
 * Drives the login screen. loadRegionData parses a country-code to phone-code map,
 * loadUserAccountData reads saved accounts from preferences, and initRegionData picks a starting
 * region from the first saved account or the device locale. Those calls must run in that order
 * before login. login and loginWithThird send the chosen region with the credentials, report
 * results to the view and log each attempt. A successful password login moves that account to the
 * front of the saved list and rewrites it to preferences.
 */
package com.dormelin.weeye.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.JsonUtils;
import com.fenrofen.base.util.TextPinyinUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.ILoginCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;

public class LoginPresenter implements LoginContract.Presenter {

    /**
     * Maps a country code, such as the device Locale country, to a phone-code string. It is null
     * until loadRegionData succeeds, and initRegionData dereferences it.
     */
    private HashMap<String, String> mRegionCodeHashMap;

    /**
     * Saved accounts, most recent first: filled by loadUserAccountData and reordered in place by
     * saveAccountData after a password login.
     */
    private ArrayList<UserInfo> accountList;

    /**
     * Opened by loadUserAccountData; both saveAccountData overloads use it directly, so that
     * method must run before any save.
     */
    private SharedPreferences mAccountPreferences;

    public LoginContract.View view;

    /**
     * Blocks a second password login while one is pending; each callback resets it.
     */
    private boolean isLogin = false;

    public ArrayList<UserInfo> getAccountList() {
        return this.accountList;
    }

    public void setAccountList(ArrayList<UserInfo> accountList) {
        this.accountList = accountList;
    }

    /**
     * Region sent with every login and log entry. It is built by initRegionData or set directly
     * and must be non-null before login or loginWithThird.
     */
    private RegionInfo regionInfo;

    @Inject
    public LoginPresenter(LoginContract.View view) {
        this.view = view;
        accountList = new ArrayList<>();
    }

    @Override
    public void loadRegionData(Context context) {
        // A parse failure is only logged, leaving the map as it was, which is null on the first
        // call.
        String mCountryFileName = CommonUtils.getStringDataByResourceId(context, R.raw.country);
        try {
            mRegionCodeHashMap = JsonUtils.getPhoneCode(new BaseJSONArray(mCountryFileName));
        } catch (JSONException json) {
            Logger.e(getClass().getName(), json.getMessage());
        }
    }

    @Override
    public void loadUserAccountData(Context pActivity) {

        if (mAccountPreferences == null) {
            mAccountPreferences = pActivity.getSharedPreferences("pps_account", Context.MODE_PRIVATE);
        }

        // Stored as "account:countryCode:phoneCode" entries joined by ";", for example
        // "alice:CN:86;bob:US:1".
        String  data = mAccountPreferences.getString("account", "");
        if (data == null)
            return;

        String[] item = data.split(";");

        for (String itemData : item) {

            if (itemData.isEmpty()) {
                continue;
            }

            UserInfo userAccount = new UserInfo();

            // An entry is kept only when it splits into exactly three parts, so an account
            // containing ':' is skipped. A leading "+" is dropped from the phone code, so "+86"
            // becomes "86".
            String[] keyValue = itemData.split(":");

            if (keyValue.length == 3) {
                userAccount.setUserAccount(keyValue[0]);
                userAccount.setCountryCode(keyValue[1]);
                userAccount.setPhoneCode(keyValue[2].replace("+", ""));

               accountList.add(userAccount);
            }
        }

         // The first account becomes the default, and the more-accounts option appears only with
         // two or more; with the example above, alice is shown and the flag is true.
         this.view.initAccountView(accountList.size() > 0 ? accountList.get(0) :null, accountList.size() > 1);

    }

    @Override
    public void initRegionData(Context pActivity) {

        // Only the first saved account is considered, and its country is kept only if the map
        // still knows it.
        String savedPhoneCode = accountList.size() > 0 ? mRegionCodeHashMap.get(accountList.get(0).getCountryCode()) : null;
        // If the saved country is no longer in the map, the device locale branch below is used
        // instead.
        if (savedPhoneCode != null && !savedPhoneCode.isEmpty()) {
            regionInfo = new RegionInfo();
            // The saved phone code is used, not the map's value, so a stored pairing survives.
            regionInfo.setPhoneCode(accountList.get(0).getPhoneCode());
            regionInfo.setCountryCode(accountList.get(0).getCountryCode());

            // The region name is localized to the app language when supported, otherwise to
            // English.
            Locale locale = CommonUtils.isSupportLanguage() ?  new Locale(CommonUtils.getLangType(pActivity), regionInfo.getCountryCode()) : new Locale(Locale.US.getLanguage(), regionInfo.getCountryCode());

            regionInfo.setLanguage(Locale.getDefault().getLanguage());
            regionInfo.setRegionName(locale.getDisplayCountry(locale));

            // For a Chinese UI the display name is the lower-case pinyin of the region name,
            // presumably for sorting and search; otherwise it equals the region name.
            if (Locale.getDefault().getLanguage().equals("zh")) {
                String displayName = TextPinyinUtil.getPinYin(regionInfo.getRegionName()).toLowerCase();
                regionInfo.setRegionDisplayName(displayName);
            }
            else {
                regionInfo.setRegionDisplayName(regionInfo.getRegionName());
            }

        } else {
            regionInfo = new RegionInfo();
            // With no usable saved account, the device country picks the phone code.
            regionInfo.setPhoneCode(mRegionCodeHashMap.get(Locale.getDefault().getCountry()));

            if (regionInfo.getPhoneCode() == null || regionInfo.getPhoneCode().isEmpty()) {
                // If the device country is not in the map, the region falls back to 86 / CN / zh.
                regionInfo.setPhoneCode("86");
                regionInfo.setCountryCode("CN");
                regionInfo.setLanguage("zh");

                Locale locale = CommonUtils.isSupportLanguage() ? new Locale(Locale.getDefault().getLanguage(), regionInfo.getCountryCode()) : new Locale(Locale.US.getLanguage(), regionInfo.getCountryCode());

                regionInfo.setRegionName(locale.getDisplayCountry(locale));

                Locale englishLocale = new Locale("en", "US");

                // Chinese is detected here by the English name of the default language rather than
                // by the "zh" code used in the other branches.
                if (Locale.getDefault().getDisplayLanguage(englishLocale).equals("Chinese")) {
                    String displayName = TextPinyinUtil.getPinYin(regionInfo.getRegionName()).toLowerCase();
                    regionInfo.setRegionDisplayName(displayName);
                }
                else {
                    regionInfo.setRegionDisplayName(regionInfo.getRegionName());
                }

            } else {
                regionInfo.setCountryCode(Locale.getDefault().getCountry());
                regionInfo.setLanguage(Locale.getDefault().getLanguage());

                Locale locale = CommonUtils.isSupportLanguage() ? new Locale(Locale.getDefault().getLanguage(), regionInfo.getCountryCode()) : new Locale(Locale.US.getLanguage(), regionInfo.getCountryCode());
                regionInfo.setRegionName(locale.getDisplayCountry(locale));

                if (Locale.getDefault().getLanguage().equals("zh")) {
                    String displayName = TextPinyinUtil.getPinYin(regionInfo.getRegionName()).toLowerCase();
                    regionInfo.setRegionDisplayName(displayName);
                }
                else {
                    regionInfo.setRegionDisplayName(regionInfo.getRegionName());
                }
            }
        }
        if (!TextUtils.isEmpty("")) {
            regionInfo.setCountryCode("");
            regionInfo.setPhoneCode("");
        }

        // For TW, HK and MO, the region name gets the display name of country CN appended in
        // parentheses, in the app language or English.
        if (regionInfo.getCountryCode().equals("TW") || regionInfo.getCountryCode().equals("HK") || regionInfo.getCountryCode().equals("MO") ) {

            Locale locale = CommonUtils.isSupportLanguage() ? new Locale(Locale.getDefault().getLanguage(), "CN") : new Locale("en", "CN");
            String reginName = regionInfo.getRegionName()+ " (" + locale.getDisplayCountry(locale)+")";
            regionInfo.setRegionName(reginName);

        }
        this.view.initRegionView(regionInfo);
    }

    @Override
    public void setRegionInfo(RegionInfo regionInfo) {
        this.regionInfo = regionInfo;
    }

    @Override
    public RegionInfo getRegionInfo() {
        return regionInfo;
    }

    @Override
    public void login(String name,String psd) {

        if (isLogin) return;

        isLogin = true;

        // The country and phone code come from regionInfo, so it must already be set.
        FenrofenUser.getInstance().loginWithAccount(regionInfo.getCountryCode(), regionInfo.getPhoneCode(), name, psd, new ILoginCallback() {

            @Override
            public void onError(int i, String msg) {
                isLogin = false;
                view.stopProgressDialog();

                // Error 1048 carries JSON whose "result" holds dcCode and lastRegDate; the toast
                // names dcCode's country in the app language. A parse error shows nothing further,
                // since the dialog is already closed.
                if (i == 1048) {
                    try {
                        BaseJSONObject baseJSONObject = new BaseJSONObject(msg);
                        BaseJSONObject baseJSONObject1 = baseJSONObject.optBaseJSONObject("result");
                        String countryCode = baseJSONObject1.optString("countryCode");
                        String dcCode = baseJSONObject1.optString("dcCode");
                        String lastRegDate = baseJSONObject1.optString("lastRegDate");
                        String language = Locale.getDefault().getLanguage();
                        String currentCountry = ( CommonUtils.isSupportLanguage() ? Locale.getDefault().getLanguage() : Locale.US.getLanguage());
                        Locale locale = new Locale(currentCountry, dcCode);
                        view.showErrorRegionToast(lastRegDate, locale.getDisplayCountry(locale));
                    }catch (Exception jsonException) {
                    }

                } else {
                    view.showRequestErrorDesc(i);
                }

                // Flag "1" marks a password login; the failing code goes in the result slot and no
                // token is passed.
                addLog("1", regionInfo.getCountryCode(), regionInfo.getPhoneCode(), name, null, i);
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                isLogin = false;
                // The view is told before the account is saved, so the save runs after
                // loginSuccess returns.
                view.loginSuccess();
                userInfo.setCountryCode(regionInfo.getCountryCode());
                userInfo.setPhoneCode(regionInfo.getPhoneCode());

                // Passes the live accountList, which is reordered in place as well as written to
                // preferences.
                saveAccountData(accountList, userInfo);

                // The user token fills addLog's password slot, and 1001 records success.
                addLog("1", regionInfo.getCountryCode(), regionInfo.getPhoneCode(), name, userInfo.getUserToken(), 1001);
            }
        });
    }

    @Override
    public void loginWithThird(String token, String expiredTime, String openId, String photo, String type) {

        // Unlike login, there is no pending-login guard, and the account is not saved on success.
        FenrofenUser.getInstance().loginWithThird(token, expiredTime, openId, photo, type, regionInfo.getCountryCode(), regionInfo.getPhoneCode(), new ILoginCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                view.loginSuccess();
                // The third-party token is logged in the account slot and expiredTime in the
                // password slot.
                addLog(getLoginType(type), regionInfo.getCountryCode(), regionInfo.getPhoneCode(), token, expiredTime, 1001);
            }

            @Override
            public void onError(int errorId, String description) {

                view.stopProgressDialog();

                if (errorId == 1048) {
                    try {
                        BaseJSONObject baseJSONObject = new BaseJSONObject(description);
                        BaseJSONObject baseJSONObject1 = baseJSONObject.optBaseJSONObject("result");
                        String countryCode = baseJSONObject1.optString("countryCode");
                        String dcCode = baseJSONObject1.optString("dcCode");
                        String lastRegDate = baseJSONObject1.optString("lastRegDate");
                        String language = Locale.getDefault().getLanguage();
                        String currentCountry = ( CommonUtils.isSupportLanguage() ? Locale.getDefault().getLanguage() : Locale.US.getLanguage());
                        Locale locale = new Locale(currentCountry, dcCode);
                        view.showErrorRegionToast(lastRegDate, locale.getDisplayCountry(locale));
                    }catch (Exception jsonException) {

                    }
                } else {
                    view.showRequestErrorDesc(errorId);
                }
                addLog(getLoginType(type), regionInfo.getCountryCode(), regionInfo.getPhoneCode(), token, expiredTime, errorId);
            }
        });
    }

    /**
     * Maps type "1" to log flag "4" and "3" to "3"; "2" and any other value give "".
     */
    private String getLoginType(String type) {

        String loginType = "";

        switch (type) {
            case "1" :
                loginType = "4";
                break;

            case "2" :
                break;

            case "3" :
                loginType = "3";
                break;
        }

        return loginType;
    }

    public void addLog(String loginFlag, String currentCountryCode, String currentPhoneCode, String account, String password, int result) {
        // EventRecorder takes result before password, so the last two arguments are swapped here.
        EventRecorder.recordActionLogin(loginFlag, currentCountryCode, currentPhoneCode, account, result, password);
    }

    /**
     * Returns the live map, so changes by callers affect later region lookups.
     */
    public HashMap<String, String> getRegionCodeHashMap() {
        return mRegionCodeHashMap;
    }

    /**
     * After this, initRegionData finds nothing in the map and falls through to the 86 / CN
     * fallback.
     */
    public void onDestroy() {

        if (mRegionCodeHashMap != null) {
            mRegionCodeHashMap.clear();
        }
    }

    /**
     * Moves userAccount to the front and rewrites the whole list; for example, [bob, alice] plus
     * alice becomes [alice, bob], stored as "alice:CN:86;bob:US:1".
     */
    public void saveAccountData(List<UserInfo> userAccountArrayList, UserInfo userAccount) {

        // Matching is by account name, and only the first match is removed.
        for (int i = 0; i<userAccountArrayList.size(); i++) {
            if (userAccountArrayList.get(i).getUserAccount().equals(userAccount.getUserAccount())) {
                userAccountArrayList.remove(i);
                break;
            }
        }

        userAccountArrayList.add(0, userAccount);
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < userAccountArrayList.size(); i++) {
            if (i == 0) {
                stringBuilder.append(String.format("%s:%s:%s",userAccountArrayList.get(i).getUserAccount(),userAccountArrayList.get(i).getCountryCode(), userAccountArrayList.get(i).getPhoneCode()));
            } else {
                stringBuilder.append(";");
                stringBuilder.append(String.format("%s:%s:%s",userAccountArrayList.get(i).getUserAccount(),userAccountArrayList.get(i).getCountryCode(), userAccountArrayList.get(i).getPhoneCode()));
            }
        }

        SharedPreferences.Editor editor = mAccountPreferences.edit();
        editor.putString("account", stringBuilder.toString());
        // apply writes asynchronously; the in-memory list is already updated.
        editor.apply();
    }

    public void saveAccountData(List<UserInfo> userAccountArrayList) {
        SharedPreferences.Editor editor = mAccountPreferences.edit();

        // A null list clears every key in the preferences file, not only "account".
        if (userAccountArrayList == null) {
            editor.clear();
            editor.apply();
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < userAccountArrayList.size(); i++) {
            if (i == 0) {
                stringBuilder.append(String.format("%s:%s:%s",userAccountArrayList.get(i).getUserAccount(),userAccountArrayList.get(i).getCountryCode(), userAccountArrayList.get(i).getPhoneCode()));
            } else {
                stringBuilder.append(";");
                stringBuilder.append(String.format("%s:%s:%s",userAccountArrayList.get(i).getUserAccount(),userAccountArrayList.get(i).getCountryCode(), userAccountArrayList.get(i).getPhoneCode()));
            }
        }

        editor.putString("account", stringBuilder.toString());
        // commit writes synchronously; an empty list stores "", which later loads as no accounts.
        editor.commit();
    }
}
