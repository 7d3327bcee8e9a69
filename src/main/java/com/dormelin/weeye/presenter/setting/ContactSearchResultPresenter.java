/*
 * Drives a contact search result screen in three modes chosen by the bundle's share type: sharing
 * a device, adding a member to a home, or joining another user's homes. initData stores the bundle
 * values and either shows data already passed in or searches the contact through FenrofenUser.
 * Search results update the view and are saved as recent contacts. share() later sends the request
 * for the active mode using the state the search left behind. Every network step shows loading
 * first, then stops with a network error when offline.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.fenrofen.base.common.Preference;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.db.RecentContact;
import com.dormelin.weeye.statistic.StatInterface;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DevicePermission;
import com.fenrofen.sdk.bean.FamilyMemberToAdd;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenFamilyToJoin;
import com.fenrofen.sdk.bean.ShareUserInfo;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.ISearchUserCallback;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.HomeForJoin;
import com.dormelin.weeye.utils.DefaultFamilyNameCreator;
import com.dormelin.weeye.utils.RecentContactUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ContactSearchResultPresenter implements ContactSearchResultContract.Presenter {
    private final String TAG = this.getClass().getSimpleName();
    ContactSearchResultContract.View view;
    private Context context;
    private String account;
    /**
     * 0 means device share, 1 means add a home member, 2 means join homes; any other value loads
     * nothing, and share() just returns it.
     */
    private int shareType;
    private long deviceID;
    private String deviceName;
    /**
     * Stays 0 until setDeviceSharePermission is called, and is sent as the permission in
     * shareDevice.
     */
    private int deviceSharePermission = 0;

    /**
     * Set together with otherUserId by showAddMemberUI and read by addMember, so share() in mode 1
     * relies on a completed load.
     */
    private List<CameraInfo> devicesAddMember;
    private String homeID;
    private String otherUserId;

    /**
     * Built by showJoinHomeUI; joinHome later reads the isSelected flag of each entry.
     */
    private List<HomeForJoin> homeListJoinHome;

    @Inject
    public ContactSearchResultPresenter(ContactSearchResultContract.View view) {
        this.view = view;
    }

    /**
     * Must run before share(), because every field that share() reads is filled here or in the
     * load callbacks; missing keys fall back to an empty account, type 0 and device ID -1.
     */
    public void initData(Context context, Bundle bundle) {
        this.context = context;
        account = bundle.getString("userAccount", "");
        shareType = bundle.getInt("key_share_type", 0);
        Log.e(TAG, "initData: shareType=" + shareType);
        if (shareType == 0) {
            deviceID = bundle.getLong("deviceID", -1);
            deviceName = bundle.getString("deviceName", "");
            searchShareAccountInfo();
        } else if (shareType == 1) {
            homeID = bundle.getString("key_home_id");
            // A FamilyMemberToAdd already in the bundle skips the network search; anything else,
            // including null, triggers the search.
            Serializable shareData = bundle.getSerializable("key_home_share_data");
            FamilyMemberToAdd familyMemberToAdd = null;
            if (shareData instanceof FamilyMemberToAdd) {
                familyMemberToAdd = (FamilyMemberToAdd) shareData;
            }
            if (familyMemberToAdd != null) {
                showAddMemberUI(familyMemberToAdd);
            } else {
                searchForAddHomeMember();
            }

        } else if (shareType == 2) {
            Serializable shareData = bundle.getSerializable("key_home_share_data");
            FenrofenFamilyToJoin joinToHome = null;
            if (shareData instanceof FenrofenFamilyToJoin) {
                joinToHome = (FenrofenFamilyToJoin) shareData;
            }
            if (joinToHome != null) {
                showJoinHomeUI(joinToHome);
            } else {
                searchForJoinHome();
            }
        }
    }

    private void showAddMemberUI(FamilyMemberToAdd familyMemberToAdd) {
        // These two fields are what addMember sends, so this method must run before share() in
        // mode 1.
        devicesAddMember = familyMemberToAdd.getFamilyDevices();
        otherUserId = familyMemberToAdd.getUserId();
        String homeName = getHomeName(familyMemberToAdd);
        view.loadSuccess(shareType, familyMemberToAdd, homeName);
    }

    /**
     * 获取homeName
     */
    private String getHomeName(FamilyMemberToAdd familyMemberToAdd) {
        String homeName = familyMemberToAdd.getFamilyName();
        if (!TextUtils.isEmpty(homeName)) {
            return homeName;
        }

        // Falls back first to the name of the matching cached family, then to the raw family ID;
        // for example, an empty name and an ID absent from the cache yield the ID itself.
        String familyId = familyMemberToAdd.getFamilyId();
        List<FenrofenFamily> cacheFamilyList = Preference.getPreference().getCacheFamilyList();
        if (cacheFamilyList == null) {
            return familyId;
        }

        for (FenrofenFamily fenrofenFamily : cacheFamilyList) {
            if (TextUtils.equals(familyId, fenrofenFamily.getFamilyId())) {
                return fenrofenFamily.getFamilyName();
            }
        }
        return familyId;
    }


    private void showJoinHomeUI(FenrofenFamilyToJoin fenrofenFamilyToJoin) {
        List<FenrofenFamily> familyList = fenrofenFamilyToJoin.getFamilyList();
        String userName = fenrofenFamilyToJoin.getUserName();
        // With a null list the field is not rebuilt, so on a first load it stays null and share()
        // returns 2 without sending a request.
        if (familyList != null) {
            homeListJoinHome = new ArrayList<>();
            for (int i = 0; i < familyList.size(); i++) {
                FenrofenFamily fenrofenFamily = familyList.get(i);
                FenrofenFamily newMeairiFamily = checkHomeName(fenrofenFamily, userName);

                // Each family is wrapped as a HomeForJoin, and its selection state later decides
                // whether joinHome includes it.
                homeListJoinHome.add(new HomeForJoin(newMeairiFamily));
            }
        }
        view.loadSuccess(shareType, fenrofenFamilyToJoin, homeListJoinHome);
    }

    /**
     * 检查家庭名称是否为空
     * 若为空，设置默认的家庭名称
     */
    private FenrofenFamily checkHomeName(FenrofenFamily fenrofenFamily, String userName) {
        String homeName = fenrofenFamily.getFamilyName();
        if (TextUtils.isEmpty(homeName)) {
            homeName = DefaultFamilyNameCreator.getDefaultFamilyName(userName);
            // The family object is changed in place, so the list passed in gets the default name
            // too.
            fenrofenFamily.setFamilyName(homeName);
        }
        return fenrofenFamily;
    }

    /**
     * 获取联系人相关信息
     */
    private void searchForAddHomeMember() {
        // Loading is shown before the connectivity check, so the offline path has to replace it
        // with the error.
        view.showLoading();
        if (!NetUtil.isConnected(context)) {
            view.showError(context.getString(R.string.toast_network_error));
            return;
        }

        FenrofenUser.getInstance().searchContactForAddFamilyMember(account, homeID, new IBaseModelCallback<FamilyMemberToAdd>() {
            @Override
            public void onSuccess(FamilyMemberToAdd familyMemberToAdd) {
                // On success the UI is filled before the contact is saved to recents.
                showAddMemberUI(familyMemberToAdd);
                saveRecentContact(familyMemberToAdd.getUserName(), familyMemberToAdd.getUserAccount(), familyMemberToAdd.getImageUrl());
            }

            @Override
            public void onFailed(int code, String message) {
                // Only the error code is turned into text; the server message is ignored.
                view.showError(CommonUtils.getRequestDesc(context, code));
            }
        });
    }

    /**
     * 获取联系人相关信息
     */
    private void searchForJoinHome() {
        view.showLoading();
        if (!NetUtil.isConnected(context)) {
            view.showError(context.getString(R.string.toast_network_error));
            return;
        }

        FenrofenUser.getInstance().searchContactForJoinFamily(account, new IBaseModelCallback<FenrofenFamilyToJoin>() {
            @Override
            public void onSuccess(FenrofenFamilyToJoin fenrofenFamilyToJoin) {
                showJoinHomeUI(fenrofenFamilyToJoin);
                saveRecentContact(fenrofenFamilyToJoin.getUserName(), fenrofenFamilyToJoin.getUserAccount(), fenrofenFamilyToJoin.getImageUrl());
            }

            @Override
            public void onFailed(int code, String message) {
                view.showError(CommonUtils.getRequestDesc(context, code));
            }
        });
    }

    /**
     * 获取联系人相关信息
     */
    private void searchShareAccountInfo() {
        view.showLoading();
        if (!NetUtil.isConnected(context)) {
            view.showError(context.getString(R.string.toast_network_error));
            return;
        }
        Logger.i(TAG, "account:" + account);
        Logger.i(TAG, "deviceID:" + deviceID);
        // The device ID goes as a decimal string, "-1" when the bundle had none.
        FenrofenUser.getInstance().searchUser(account, deviceID + "", new ISearchUserCallback() {
            @Override
            public void onSuccess(ShareUserInfo shareUserInfo) {
                Logger.i(TAG, "搜索联系人成功..." + shareUserInfo);
                view.loadSuccess(shareType, shareUserInfo, deviceName);
                //保存最近添加的联系人
                saveRecentContact(shareUserInfo.getUserName(),
                        shareUserInfo.getUserAccount(), shareUserInfo.getUserIcon());

                // Success and failure record the same statistic, with the account and a result
                // code; on success the code is the fixed "1001", on failure the error code.
                Map<String, String> params = new HashMap<>();
                params.put("account", account);
                params.put("resultcode", "1001");
                StatInterface.getInstance().addData(params, "050205");
            }

            @Override
            public void onError(int errorCode, String error) {
                Logger.i(TAG, "获取联系人失败...");
                view.showError(CommonUtils.getRequestDesc(context, errorCode));

                Map<String, String> params = new HashMap<>();
                params.put("account", account);
                params.put("resultcode", "" + errorCode);
                StatInterface.getInstance().addData(params, "050205");
            }
        });
    }

    /**
     * 保存最近添加的联系人，如果所要保存的是自己，则不保存
     */
    private void saveRecentContact(String name, String userAccount, String imageUrl) {
        // Comparing with the logged-in account keeps a search for oneself out of the recent list.
        String selfAccount = FenrofenUser.getInstance().getUserInfo().getUserAccount();
        if (TextUtils.equals(selfAccount, userAccount)) {
            return;
        }
        //保存最近添加的联系人
        RecentContact recentContact = new RecentContact(name, userAccount, imageUrl);
        RecentContactUtils.saveRecentContact(recentContact);
        // The refresh event is posted only after the save, so listeners reload a list that already
        // holds the new contact.
        RxBus.getInstance().post(new RxEvent.RefreshRecentContacts());
    }

    @Override
    public int share() {
        if (shareType == 0) {
            shareDevice(deviceSharePermission);
        } else if (shareType == 1) {
            addMember(homeID, otherUserId, devicesAddMember);
        } else if (shareType == 2) {
            if (homeListJoinHome == null || homeListJoinHome.isEmpty()) {
                return 2;
            }
            joinHome(homeListJoinHome);
        }
        return shareType;
    }

    /**
     * 加入家庭
     */
    private void joinHome(List<HomeForJoin> homeJoinList) {
        view.showLoading();
        if (!NetUtil.isConnected(context)) {
            view.showError(context.getString(R.string.toast_network_error));
            return;
        }
        // Only homes the user ticked are sent, by family ID.
        List<String> idList = new ArrayList<>();
        for (int i = 0; i < homeJoinList.size(); i++) {
            HomeForJoin homeForJoin = homeJoinList.get(i);
            if (homeForJoin.isSelected) {
                idList.add(homeForJoin.data.getFamilyId());
            }
        }
        // With no home selected, an error is shown and no request is sent.
        if (idList.isEmpty()) {
            view.showError(context.getString(R.string.toast_unselect));
            return;
        }
        Logger.i(TAG, "idList:" + idList);
        FenrofenUser.getInstance().joinFamily(idList, new IResultCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "加入家庭请求发送成功...");
                view.shareRequestSuccess();
            }

            @Override
            public void onError(int errorCode, String error) {
                Logger.i(TAG, "加入家庭请求发送失败...");
                view.shareRequestFail(CommonUtils.getRequestDesc(context, errorCode));
            }
        });
    }

    private void addMember(String homeID, String otherUserId, List<CameraInfo> devicesAddMember) {
        view.showLoading();
        if (!NetUtil.isConnected(context)) {
            view.showError(context.getString(R.string.toast_network_error));
            return;
        }
        // The permission list stays null, not empty, when the home has no devices.
        List<DevicePermission> devicePermissions = null;
        if (devicesAddMember != null && !devicesAddMember.isEmpty()) {
            devicePermissions = new ArrayList<>();

            for (int i = 0; i < devicesAddMember.size(); i++) {
                CameraInfo cameraInfo = devicesAddMember.get(i);
                // Each device keeps the permission it already carried; the third constructor
                // argument is null.
                devicePermissions.add(new DevicePermission(cameraInfo.getDeviceID(), cameraInfo.getPermission(), null));
            }
        }
        Logger.i(TAG, "homeID=" + homeID + " otherID=" + otherUserId + " devicePermissions:" + devicePermissions);
        FenrofenUser.getInstance().addMemberToFamily(homeID, otherUserId, devicePermissions, new IResultCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "添加成员请求发送成功...");
                // The family member refresh event is posted before the view is told the request
                // succeeded.
                RxBus.getInstance().post(new RxEvent.RefreshFamilyMember(true));
                view.shareRequestSuccess();
            }

            @Override
            public void onError(int errorCode, String error) {
                Logger.i(TAG, "添加成员请求发送失败...");
                view.shareRequestFail(CommonUtils.getRequestDesc(context, errorCode));
            }
        });
    }

    private void shareDevice(int devicePermission) {
        view.showLoading();
        if (!NetUtil.isConnected(context)) {
            view.showError(context.getString(R.string.toast_network_error));
            return;
        }
        Logger.i(TAG, "account:" + account);
        Logger.i(TAG, "deviceID:" + deviceID);
        // The permission comes from the deviceSharePermission field, so setDeviceSharePermission
        // must run before share() to send anything other than 0.
        FenrofenUser.getInstance().shareDevice(account, "" + deviceID, devicePermission, new IResultCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "分享请求发送成功...");
                view.shareRequestSuccess();

                // Both outcomes log the share statistic with the account and device ID; success
                // uses the fixed code "1001", failure the error code.
                Map<String, String> params = new HashMap<>();
                params.put("account", account);
                params.put("deviceid", deviceID + "");
                params.put("resultcode", "1001");
                StatInterface.getInstance().addData(params, "050303");
            }

            @Override
            public void onError(int errorCode, String error) {
                Logger.i(TAG, "分享请求发送失败...");
                view.shareRequestFail(CommonUtils.getRequestDesc(context, errorCode));

                Map<String, String> params = new HashMap<>();
                params.put("account", account);
                params.put("deviceid", deviceID + "");
                params.put("resultcode", errorCode + "");
                StatInterface.getInstance().addData(params, "050303");
            }
        });
    }

    public int getShareType() {
        return shareType;
    }

    public void setDeviceSharePermission(int deviceSharePermission) {
        this.deviceSharePermission = deviceSharePermission;
    }
}
