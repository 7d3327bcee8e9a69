/*
 * Shows one contact found by account search and sends one of three requests for it: share a device
 * (type 0), add a member to a home (type 1) or ask to join a home (type 2). onCreate reads the
 * type and its inputs from the intent or saved state into a FamilyShareController. It then either
 * uses a passed payload or starts a search through DeviceManager. showShareInfo fills the screen
 * from a result and stores default permission JSON in the controller. onViewClicked reads those
 * controller fields (state, userAccount, pendingRequests, devices, joinFamilies) to build, sign
 * and send the HTTP request. The finish helpers close the screen after a request or an error.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.camera.camera2.internal.o00O0O_2;
import androidx.core.provider.OooO0o_2;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.base.entity.app_bean.DevicePermissionBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DevicePermission;
import com.fenrofen.sdk.bean.FamilyMemberToAdd;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenFamilyToJoin;
import com.fenrofen.sdk.bean.ShareUserInfo;
import com.dormelin.weeye.bean.HomeForJoin;
import com.dormelin.weeye.view.adapter.DeviceListPermissionAdapter;
import com.dormelin.weeye.view.adapter.HomeListJoinHomeAdapter;
import com.dormelin.weeye.view.adapter.MultiActionClickListener2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.fenrofen.sdk.http.RequestParams;

import app.devicesetup.adapter.CommonHelper;

import app.core.GsonUtil;

import app.AppSession;

import app.util.CommonUtils;
import app.util.CommonUtils3;
import app.util.ConfigUtils;

import app.callback11.CallbackDispatcher;
import app.callback11.UserRequestManager;
import app.callback11.SettingsHelper;
import app.callback11.DeviceEventCallback;
import app.callback11.ResponseHandler3;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.DeviceCallbackRouter;
import app.callback11.ReleaseTask;
import app.callback11.CallbackDispatcher6;
import app.callback11.CallbackRouter2;

import app.fenrofen.http.StringResponseHandler;

import app.json.SafeJsonObject;

import app.dispatch6.FamilyShareController;
import app.dispatch6.CallbackDispatcher2;

import app.alarm.ui.SharePermissionDialog;

import app.listener.share.HomeJoinItemClickListener;
import app.listener.share.ContactItemClickListener;

import app.device.CameraInfoUtils;
import app.device.SdkUtils;
import app.device.FileLogger;

import app.baby.ClickDispatcher;

import app.text2.MiscUtils;

import http.HttpRequest;
import http.HttpRequest2;

/**
 * The presenter field is the shared state between screen setup and the click handler. The
 * ButterKnife-bound views are usable only after onCreate has called ButterKnife.bind.
 */
public class ContactSearchResultActivity extends BaseActivity {
    @BindView(R.id.sdv_head_icon)
    SimpleDraweeView sdvHeadIcon;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_share_desc)
    TextView tvShareDesc;

    /**
     * onDestroy dismisses this dialog if it is showing, so it is not left attached to a closing
     * window.
     */
    public SharePermissionDialog loadingDialog9;
    public int deviceIndex;

    public FamilyShareController presenter;

    /**
     * Default permission beans for the device being shared. setupPermissionViews refills it from
     * buildDevicePermissions and turns it into the custom-access JSON.
     */
    public final ArrayList permissionList = new ArrayList();
    /**
     * Share type 0, a device share. runAfterLoad compares presenter.requestCode with it.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * The launch extras. onSaveInstanceState copies its keys on every save, so they survive
     * repeated recreation.
     */
    public Bundle intentExtras;

    /**
     * Builds the permissions in a fixed order: speaker, videoCall (left out for type-23 devices),
     * ptzControl (when either PTZ value is positive), switchLight and setting. Every bean is
     * checked and has enable set to 1. Speaker and setting are always added, so the list holds two
     * to five entries. Example: a device that is not type 23, with ptz 0, ptz2 0, ver 40, rgb 0
     * and flt 0, gives speaker, videoCall, setting.
     */
    public static ArrayList buildDevicePermissions(CameraInfo camera) {
        ArrayList bc3List = new ArrayList();

        DevicePermissionBean permissionSpeaker = new DevicePermissionBean();
        permissionSpeaker.setPermission("speaker");
        permissionSpeaker.setCheck(true);
        permissionSpeaker.setEnable(1);
        bc3List.add(permissionSpeaker);

        if (!CameraInfoUtils.isDeviceType23(camera)) {
            DevicePermissionBean permissionVideoCall = new DevicePermissionBean();
            permissionVideoCall.setPermission("videoCall");
            permissionVideoCall.setCheck(true);
            permissionVideoCall.setEnable(1);
            bc3List.add(permissionVideoCall);
        }

        if (camera.getPtz() > 0 || camera.getPtz2() > 0) {
            DevicePermissionBean permissionPtz = new DevicePermissionBean();
            permissionPtz.setPermission("ptzControl");
            permissionPtz.setCheck(true);
            permissionPtz.setEnable(1);
            bc3List.add(permissionPtz);
        }

        // Below version 56, the second and third terms both reduce to flt > 0. From 56 on they
        // check lgl and lgh. rgb counts only above version 49. Example: ver 56, rgb 0, lgl 0, lgh
        // 1 adds switchLight. ver 49, rgb 1, flt 0 does not.
        if ((camera.getVer() > 49 && camera.getRgb() > 0)
                || (camera.getVer() >= 56 ? camera.getLgl() > 0 : camera.getFlt() > 0)
                || (camera.getVer() >= 56 ? camera.getLgh() > 0 : camera.getFlt() > 0)) {
            DevicePermissionBean permissionLight = new DevicePermissionBean();
            permissionLight.setPermission("switchLight");
            permissionLight.setCheck(true);
            permissionLight.setEnable(1);
            bc3List.add(permissionLight);
        }

        DevicePermissionBean permissionSetting = new DevicePermissionBean();
        permissionSetting.setPermission("setting");
        permissionSetting.setCheck(true);
        permissionSetting.setEnable(1);
        bc3List.add(permissionSetting);
        return bc3List;
    }

    @Override
    public final void runAfterLoad() {
        int code = presenter.requestCode;
        if (code == DEFAULT_FLAG) {
            setTitleRes(R.string.device_setting_share);
        } else if (code == 1) {
            setTitleRes(R.string.device_family_add_member);
        } else if (code == 2) {
            setTitleRes(R.string.device_family_join_family);
            tvShare.setText(R.string.device_family_request_join);
        }
    }

    /**
     * Inflates the permission stub only once: after inflating, the stub has no parent, so a later
     * call skips it. One of three choice icons is marked from shareAccessSign: 1 marks the second,
     * 3 marks the custom one, and any other value marks the first.
     */
    public final void setupPermissionViews(ShareUserInfo user) {
        String shareStatus = user.getShareStatus();
        int shareAccessSign = user.getShareAccessSign();

        ViewStub stub = findViewById(R.id.view_stub_device_share);
        if (stub.getParent() != null) {
            stub.inflate();
        }
        View chooseIcon0 = findViewById(R.id.iv_choose_0);
        View chooseIcon1 = findViewById(R.id.iv_choose_1);
        View chooseIconCustom = findViewById(R.id.iv_choose_custom);
        chooseIcon0.setVisibility(View.VISIBLE);
        chooseIcon1.setVisibility(View.INVISIBLE);
        chooseIconCustom.setVisibility(View.INVISIBLE);
        if (shareAccessSign == 1) {
            chooseIcon0.setVisibility(View.INVISIBLE);
            chooseIcon1.setVisibility(View.VISIBLE);
            chooseIconCustom.setVisibility(View.INVISIBLE);
        } else if (shareAccessSign == 3) {
            chooseIcon0.setVisibility(View.INVISIBLE);
            chooseIcon1.setVisibility(View.INVISIBLE);
            chooseIconCustom.setVisibility(View.VISIBLE);
        }

        // onViewClicked sends presenter.state as shareAccessSign. It starts at 0 here.
        presenter.state = 0;
        MultiActionClickListener2 listener2 = new MultiActionClickListener2(this, chooseIcon0, chooseIcon1, chooseIconCustom);
        // The three options get click listeners only when shareStatus is neither "1" (shown as
        // already shared) nor "2" (shown as waiting for acceptance). A settled share gets no
        // listeners here.
        if (!TextUtils.equals("1", shareStatus) && !TextUtils.equals("2", shareStatus)) {
            findViewById(R.id.v_permission_0).setOnClickListener(listener2);
            findViewById(R.id.v_permission_1).setOnClickListener(listener2);
            findViewById(R.id.v_permission_custom).setOnClickListener(listener2);
        }

        // Long.parseLong throws NumberFormatException for a non-numeric device id. For the device
        // matching requestId that passes isUvdOrType22, only option 1 stays visible. callOnClick
        // then runs its listener as if the user had tapped it.
        for (CameraInfo device : (ArrayList<CameraInfo>) AppSession.getInstance().roomList) {
            if (presenter.requestId == Long.parseLong(device.getDeviceID()) && CameraInfoUtils.isUvdOrType22(device)) {
                findViewById(R.id.v_permission_0).setVisibility(View.GONE);
                findViewById(R.id.v_permission_1).setVisibility(View.VISIBLE);
                findViewById(R.id.v_permission_custom).setVisibility(View.GONE);
                findViewById(R.id.v_permission_1).callOnClick();
            }
        }

        TextView masterContent = findViewById(R.id.tv_set_custom);
        // Same status check as above. Only an open share gets the default permission JSON and an
        // active custom link. Otherwise the link is greyed out and no listener is set here.
        if (!TextUtils.equals("1", shareStatus) && !TextUtils.equals("2", shareStatus)) {
            ArrayList roomList = AppSession.getInstance().roomList;
            for (int index = 0; index < roomList.size(); index++) {
                CameraInfo camera = (CameraInfo) roomList.get(index);
                // The list is cleared on each match, so if several entries share the id the last
                // one wins. If none matches, permissionList keeps its earlier contents, which is
                // empty on first use.
                if (presenter.requestId == Long.parseLong(camera.getDeviceID())) {
                    permissionList.clear();
                    permissionList.addAll(buildDevicePermissions(camera));
                }
            }
            // Default custom permissions of the shared device, serialized as JSON
            SafeJsonObject permissionJson = new SafeJsonObject();
            for (int index = 0; index < permissionList.size(); index++) {
                DevicePermissionBean permissionBean = (DevicePermissionBean) permissionList.get(index);
                // Each permission name maps to its enable value. Example: speaker, videoCall and
                // setting give an object with those three keys, each set to 1.
                permissionJson.put(permissionBean.getPermission(), permissionBean.getEnable());
            }
            // Despite the field's name, userAccount holds this permission JSON. onViewClicked
            // sends it as shareCustomerAccess only when state is 3.
            presenter.userAccount = permissionJson.toString();
            masterContent.setOnClickListener(new ClickDispatcher(ContactSearchResultActivity.this, 0x11));
            // The main colour and arrow mark the custom link as active. The status branch below
            // uses grey with a different arrow.
            masterContent.setTextColor(getResources().getColor(R.color.color_main, null));
            masterContent.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_right_main_color, null), null);
            return;
        }
        masterContent.setTextColor(getResources().getColor(R.color.font_gray_trans_30, null));
        masterContent.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_account_more_info_arrow, null), null);
    }

    /**
     * Fills the screen from a search result. infoType 0 expects {ShareUserInfo, device id String},
     * 1 expects {FamilyMemberToAdd, String}, and 2 expects {FenrofenFamilyToJoin, List of homes}. A
     * wrong element type throws ClassCastException.
     */
    public final void showShareInfo(int infoType, Object... context) {
        // Clears the loading view started by the search before any type-specific filling.
        dismissLoading();
        if (infoType == 0) {
            ShareUserInfo shareUserInfo = (ShareUserInfo) context[0];
            String deviceId = (String) context[1];
            synchronized (this) {
                String shareStatus = shareUserInfo.getShareStatus();
                // A String switch throws NullPointerException when shareStatus is null. "0" and
                // any unknown value leave the request button enabled. "1" and "2" disable it.
                switch (shareStatus) {
                    case "0":
                        tvShare.setText(getString(R.string.toast_request_share));
                        tvShare.setEnabled(true);

                        break;

                    case "1":
                        tvShare.setText(getString(R.string.add_shared));
                        tvShare.setEnabled(false);
                        break;

                    case "2":
                        tvShare.setText(getString(R.string.device_share_waiting_acceptance));
                        tvShare.setEnabled(false);
                        break;

                    default:
                        tvShare.setText(getString(R.string.toast_request_share));
                        tvShare.setEnabled(true);
                        break;
                }

                loadUserIcon(shareUserInfo.getUserIcon());
                // The device id fills the placeholder of the confirm text.
                tvShareDesc.setText(String.format(getString(R.string.device_setting_share_confirm_des), deviceId));
                String userName2 = shareUserInfo.getUserName();
                String userAccount2 = shareUserInfo.getUserAccount();
                tvNickname.setText(userName2);
                tvAccount.setText(userAccount2);
                // Runs after the button state is set. It reads the same shareStatus to decide
                // whether the permission options stay clickable.
                setupPermissionViews(shareUserInfo);
                HashMap mapParmas = new HashMap();
                mapParmas.put("account", userAccount2);
                mapParmas.put("deviceid", deviceId);
                mapParmas.put("sharestatus", tvShare.getText().toString());
                com.android.billingclient.api.OooO00o_2.OooO00o().getClass();
            }
        } else if (infoType == 1) {

            FamilyMemberToAdd familyAdd = (FamilyMemberToAdd) context[0];
            String breadcrumb = (String) context[1];
            boolean hasInvited = familyAdd.isHasInvited();
            // The add button is enabled only when the contact has not been invited yet. The else
            // branch always holds when reached.
            if (!hasInvited) {
                tvShare.setText(getString(R.string.com_add));
                tvShare.setEnabled(true);
            } else if (hasInvited) {
                tvShare.setText(getString(R.string.com_added));
                tvShare.setEnabled(false);
            }

            loadUserIcon(familyAdd.getImageUrl());
            // The user name and the breadcrumb string are the two format arguments of the invite
            // text.
            Object[] familyShareIntent = new Object[]{familyAdd.getUserName(), breadcrumb};

            String context1 = familyAdd.getUserAccount();
            tvNickname.setText(familyAdd.getUserName());
            tvAccount.setText(context1);
            String shareText = String.format(
                    o00O0O_2.OooO0Oo("", getString(R.string.device_family_invite_join_family_android)),
                    familyShareIntent
            );
            tvShareDesc.setText(shareText);
            ViewStub variableWrapper2 = findViewById(R.id.view_stub_device_list_add_member);
            // Inflated only on the first call, as with the device-share stub.
            if (variableWrapper2.getParent() != null) {
                variableWrapper2.inflate();
            }

            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            DividerItemDecoration divider = new DividerItemDecoration(this, 1);
            divider.setDrawable(getDrawable(R.drawable.shape_list_divider));
            recyclerView.addItemDecoration(divider);
            List<CameraInfo> familyDevices = familyAdd.getFamilyDevices();
            // tipMode is 1 for an already invited contact and 0 otherwise.
            int painter = familyAdd.isHasInvited() ? 1 : 0;
            DeviceListPermissionAdapter adapter = new DeviceListPermissionAdapter(R.layout.item_device_list_permission, (ArrayList<CameraInfo>) familyDevices);
            adapter.tipMode = painter;
            adapter.setOnItemClickListener(new ContactItemClickListener(this, familyAdd));
            adapter.bindToRecyclerView(recyclerView);
            // For every device in the adapter, builds its default permissions as JSON. The JSON is
            // stored in presenter.pendingRequests under the device serial number. onViewClicked
            // looks these entries up by getSnNum to fill deviceAuthorityList. Devices with the
            // same serial overwrite each other's entry. shareText is reused only as a holder for
            // each JSON string.
            int calladapterFlag = 0;
            while (true) {
                int dataSize = adapter.getData().size();
                if (calladapterFlag >= dataSize) {
                    break;
                }

                CameraInfo cloudStorageIntent = (CameraInfo) adapter.getData().get(calladapterFlag);
                ArrayList loggerFlag = buildDevicePermissions(cloudStorageIntent);

                SafeJsonObject contentV2Flag = new SafeJsonObject();
                for (int index = 0; index < loggerFlag.size(); ++index) {
                    DevicePermissionBean permissionBean = (DevicePermissionBean) loggerFlag.get(index);
                    contentV2Flag.put(permissionBean.getPermission(), permissionBean.getEnable());
                }

                shareText = contentV2Flag.toString();
                presenter.pendingRequests.put(cloudStorageIntent.getSnNum(), shareText);
                ++calladapterFlag;
            }
        } else if (infoType == 2) {

            FenrofenFamilyToJoin fenrofenUser = (FenrofenFamilyToJoin) context[0];

            List group = (List) context[1];
            List<FenrofenFamily> familyList = fenrofenUser.getFamilyList();
            boolean unique;
            // unique becomes true when at least one family has joinStatus 0. A null or empty list
            // gives false. Example: join statuses 1 and 0 give true. Statuses 1 and 1 give false.
            if (familyList != null && !familyList.isEmpty()) {
                unique = false;
                for (FenrofenFamily family : familyList) {
                    if (family.getJoinStatus() == 0) {
                        unique = true;
                        break;
                    }
                }
            } else {
                unique = false;
            }

            // joinedAll is always the negation of unique, so exactly one branch below runs. The
            // button is enabled only when some family can still be joined.
            boolean joinedAll = !unique;
            tvShare.setText(R.string.device_family_request_join);
            if (unique) {
                tvShare.setEnabled(true);
            } else if (joinedAll) {
                tvShare.setEnabled(false);
            }

            loadUserIcon(fenrofenUser.getImageUrl());
            tvShareDesc.setText(R.string.device_family_share_request_join_family);
            String userNames = fenrofenUser.getUserName();
            String account = fenrofenUser.getUserAccount();
            tvNickname.setText(userNames);
            tvAccount.setText(account);
            ViewStub viewStub = findViewById(R.id.view_stub_home_list_join_member);
            if (viewStub.getParent() != null) {
                viewStub.inflate();
            }
            RecyclerView recycleView = findViewById(R.id.recycler_view);
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            // The second search-result element, a list of homes, is the adapter data shown to pick
            // from.
            HomeListJoinHomeAdapter homeAdapter = new HomeListJoinHomeAdapter(group);
            homeAdapter.setOnItemClickListener(new HomeJoinItemClickListener());
            homeAdapter.bindToRecyclerView(recycleView);
        }
    }

    public final void loadUserIcon(String userAccount) {
        // Skips the icon load once the activity is finishing or destroyed. Callers here pass an
        // icon or image URL despite the parameter name.
        if (!isFinishing() && !isDestroyed()) {
            CommonUtils3.loadPersonalHead(sdvHeadIcon, userAccount);
        }
    }

    /**
     * Shows the given text both as a message and as the disabled button label, then closes the
     * screen.
     */
    public final void showRequestSentAndFinish(String accountSet) {
        dismissLoading();
        showMessage(accountSet);
        tvShare.setText(accountSet);
        tvShare.setEnabled(false);
        finish();
    }

    /**
     * Used when the request is pending. The disabled button shows the waiting-for-acceptance label
     * before the screen closes.
     */
    public final void showWaitingAndFinish() {
        dismissLoading();
        showMessage(getString(R.string.toast_friend_wait_deal));
        tvShare.setText(getString(R.string.device_share_waiting_acceptance));
        tvShare.setEnabled(false);
        finish();
    }

    /**
     * Clears loading, shows the message and closes the screen. The network checks and the empty
     * selection case use it.
     */
    public final void showErrorAndFinish(String msg) {
        dismissLoading();
        showMessage(msg);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_search_contact);
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);
        // The controller is created before the data is read, because the type, account and ids are
        // stored in its fields.
        presenter = new FamilyShareController(this);
        intentExtras = getIntent().getExtras();
        // After recreation the saved state replaces the intent extras. onSaveInstanceState copies
        // the share type, home id and payload, so a restored screen keeps its share type.
        Bundle data = savedInstanceState == null ? intentExtras : savedInstanceState;
        // Loading and error display below go through presenter.activity rather than this.
        ContactSearchResultActivity activity = presenter.activity;
        presenter.context = this;
        presenter.searchAccount = data.getString("userAccount", "");
        // A missing share type defaults to 0, so the screen falls back to a device share.
        presenter.requestCode = data.getInt("key_share_type", 0);
        String tag = presenter.LOG_TAG;
        Log.e(tag, "initData: shareType=" + presenter.requestCode);
        int shareType = presenter.requestCode;
        if (shareType == 0) {
            // A missing deviceID becomes -1, which is also sent as the search's device id string.
            presenter.requestId = data.getLong("deviceID", -1L);
            presenter.deviceName = data.getString("deviceName", "");
            activity.setLoadingVisible(true);
            // With no network, the screen shows the error and finishes without searching. The same
            // check guards every request in this class.
            if (!CommonUtils.isNetworkConnected(presenter.context)) {
                activity.showErrorAndFinish(presenter.context.getString(R.string.toast_network_error));
            } else {
                FileLogger.logWarn(tag,
                        SettingsHelper.appendAll(new StringBuilder("account:"), presenter.searchAccount, tag, "deviceID:")
                                .append(presenter.requestId).toString());
                DeviceManager.getInstance().searchShareContactInfo(presenter.searchAccount, "" + presenter.requestId,
                        new CallbackRouter2(presenter, 17));
            }
        } else {
            FamilyMemberToAdd memberToAdd = null;
            FenrofenFamilyToJoin familyToJoin = null;
            // Type 1 uses the passed payload when it is a FamilyMemberToAdd. Otherwise, including
            // when the value is null, it searches by account and home id.
            if (shareType == 1) {
                presenter.homeId = data.getString("key_home_id");
                Serializable serializable = data.getSerializable("key_home_share_data");
                if (serializable instanceof FamilyMemberToAdd) {
                    memberToAdd = (FamilyMemberToAdd) serializable;
                }
                if (memberToAdd != null) {
                    presenter.onFamilyMemberAdd(memberToAdd);
                } else {
                    activity.setLoadingVisible(true);
                    if (!CommonUtils.isNetworkConnected(presenter.context)) {
                        activity.showErrorAndFinish(presenter.context.getString(R.string.toast_network_error));
                    } else {
                        DeviceManager.getInstance().searchHomeMember(presenter.searchAccount, presenter.homeId,
                                new CallbackDispatcher2(presenter, 0));
                    }
                }
            } else if (shareType == 2) {
                // Type 2 uses a passed FenrofenFamilyToJoin when present. Otherwise it searches by
                // account alone.
                Serializable serializable = data.getSerializable("key_home_share_data");
                if (serializable instanceof FenrofenFamilyToJoin) {
                    familyToJoin = (FenrofenFamilyToJoin) serializable;
                }
                if (familyToJoin != null) {
                    presenter.onFamilyJoinRequest(familyToJoin);
                } else {
                    activity.setLoadingVisible(true);
                    if (!CommonUtils.isNetworkConnected(presenter.context)) {
                        activity.showErrorAndFinish(presenter.context.getString(R.string.toast_network_error));
                    } else {
                        DeviceManager.getInstance().searchContactForJoinHome(presenter.searchAccount,
                                new DeviceCallbackRouter(presenter, 23));
                    }
                }
            }
        }
        // Runs last because runAfterLoad reads presenter.requestCode set above.
        runAfterLoad();
    }

    // Sends the share, add-member or join-home request for the current share type
    @OnClick
    public void onViewClicked() {
        // isFastClick filters rapid repeated taps, so a double tap sends one request.
        if (!CommonUtils3.isFastClick()) {
            ContactSearchResultActivity activity = presenter.activity;
            String tag = presenter.LOG_TAG;
            int shareType = presenter.requestCode;
            if (shareType == 0) {
                // accessSign comes from presenter.state, which setupPermissionViews set and the
                // option listeners work with.
                int accessSign = presenter.state;
                activity.setLoadingVisible(true);
                if (!CommonUtils.isNetworkConnected(presenter.context)) {
                    activity.showErrorAndFinish(presenter.context.getString(R.string.toast_network_error));
                } else {
                    FileLogger.logWarn(tag,
                            SettingsHelper.appendAll(new StringBuilder("account:"), presenter.searchAccount, tag, "deviceID:")
                                    .append(presenter.requestId).toString());
                    DeviceManager manager = DeviceManager.getInstance();
                    String account = presenter.searchAccount;
                    String deviceId = "" + presenter.requestId;
                    String customAccess = presenter.userAccount;
                    CallbackDispatcher callback = new CallbackDispatcher(presenter, 11);
                    UserRequestManager requestManager = UserRequestManager.getInstance();
                    // The account is lowercased before encryption. One timestamp feeds both
                    // encryptAccount and localTime, so the two values come from the same reading.
                    String lowerAccount = account.toLowerCase();
                    RequestParams params = OooO0o_2.OooOo0(requestManager, 5);
                    long currentTimeMillis = System.currentTimeMillis();
                    params.put("localTime", String.valueOf(currentTimeMillis));
                    params.put("shareAccount", SdkUtils.encryptAccount(currentTimeMillis, lowerAccount, "/v1/app/share/auth"));
                    params.put("deviceID", deviceId);
                    params.put("shareAccessSign", String.valueOf(accessSign));
                    // Custom permissions go out only for access sign 3. Other signs send no
                    // permission JSON.
                    if (accessSign == 3) {
                        params.put("shareCustomerAccess", customAccess);
                    }
                    String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/share/auth", new StringBuilder());
                    HttpRequest request = new HttpRequest(url);
                    // Parameters are signed with the same path that is appended to the URL.
                    request.setParams(CommonHelper.signParams("/v1/app/share/auth", request, params));
                    request.owner = manager;
                    request.execute(new StringResponseHandler(new DeviceEventCallback(28, manager, callback)));
                }
            } else if (shareType == 1) {
                String homeId = presenter.homeId;
                String memberId = presenter.userId;
                List devices = presenter.devices;
                activity.setLoadingVisible(true);
                if (!CommonUtils.isNetworkConnected(presenter.context)) {
                    activity.showErrorAndFinish(presenter.context.getString(R.string.toast_network_error));
                } else {
                    ArrayList permissions;
                    // Each device in presenter.devices becomes a DevicePermission with its id, its
                    // permission and the JSON stored under its serial. A serial with no stored
                    // entry gives null there. A null or empty list sends no deviceAuthorityList.
                    if (devices != null && !devices.isEmpty()) {
                        permissions = new ArrayList<>();
                        for (int index = 0; index < devices.size(); index++) {
                            CameraInfo info = (CameraInfo) devices.get(index);
                            permissions.add(new DevicePermission(info.getDeviceID(), info.getPermission(),
                                    (String) presenter.pendingRequests.get(info.getSnNum())));
                        }
                    } else {
                        permissions = null;
                    }
                    FileLogger.logWarn(tag,
                            o00O0O_2.OooO("homeID=", homeId, " otherID=", memberId, " devicePermissions:").append(permissions)
                                    .toString());
                    DeviceManager manager = DeviceManager.getInstance();
                    ReleaseTask callback = new ReleaseTask(presenter, 19);
                    UserRequestManager requestManager = UserRequestManager.getInstance();
                    RequestParams params = OooO0o_2.OooOo0O(requestManager, 5, "homeID", homeId);
                    params.put("memberID", memberId);
                    if (permissions != null && !permissions.isEmpty()) {
                        params.put("deviceAuthorityList", GsonUtil.toJson(permissions));
                    }
                    StringBuilder builder = new StringBuilder("--->addHomeMember--start:");
                    OooO0o_2.OooOoo(builder, AppConfig2.userId, "/v1/app/home/member/add; familyId-", homeId, "; memberId-");
                    FileLogger.logWarn("tag",
                            builder.append(memberId).append("; deviceAuthorityList-").append(GsonUtil.toJson(permissions)).toString());
                    String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/home/member/add", new StringBuilder());
                    HttpRequest2 request = new HttpRequest2(url);
                    request.setParams(OooO0o_2.OooOo00("/v1/app/home/member/add", request, params));
                    request.owner = manager;
                    request.execute(new StringResponseHandler(new ResponseHandler3(5, requestManager, callback)));
                }
            } else if (shareType == 2) {
                ArrayList homeList = presenter.joinFamilies;
                // With no homes to join, nothing is sent and the toast below is shown instead.
                if (homeList != null && !homeList.isEmpty()) {
                    ArrayList homes = presenter.joinFamilies;
                    activity.setLoadingVisible(true);
                    if (!CommonUtils.isNetworkConnected(presenter.context)) {
                        activity.showErrorAndFinish(presenter.context.getString(R.string.toast_network_error));
                    } else {
                        ArrayList idList = new ArrayList<>();
                        // Collects familyId from the selected entries only. Example: three homes
                        // with the first and third selected give a two-id list.
                        for (int index = 0; index < homes.size(); index++) {
                            BaseMultiSelectBean bean = (HomeForJoin) homes.get(index);
                            if (bean.isSelected) {
                                idList.add(((FenrofenFamily) bean.data).getFamilyId());
                            }
                        }
                        // Submitting with nothing selected shows the unselect error and closes the
                        // screen.
                        if (idList.isEmpty()) {
                            activity.showErrorAndFinish(presenter.context.getString(R.string.toast_unselect));
                        } else {
                            FileLogger.logWarn(tag, "idList:" + idList);
                            DeviceManager manager = DeviceManager.getInstance();
                            CallbackDispatcher6 callback = new CallbackDispatcher6(presenter, 16);
                            UserRequestManager requestManager = UserRequestManager.getInstance();
                            RequestParams params = OooO0o_2.OooOo0(requestManager, 5);
                            params.put("homeIDList", GsonUtil.toJson(idList));
                            FileLogger.logWarn("tag",
                                    "--->joinFamily--start:" + AppConfig2.userId + "/v1/app/home/join; homeIDList-"
                                            + GsonUtil.toJson(idList));
                            String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/home/join", new StringBuilder());
                            HttpRequest2 request = new HttpRequest2(url);
                            request.setParams(OooO0o_2.OooOo00("/v1/app/home/join", request, params));
                            request.owner = manager;
                            request.execute(new StringResponseHandler(new DeviceEventCallback(20, requestManager, callback)));
                        }
                    }
                }
            }
            // This toast shows for type 2 only when there is no home list to join.
            int currentType = presenter.requestCode;
            if (currentType == 2 && (presenter.joinFamilies == null || presenter.joinFamilies.isEmpty())) {
                showToast(R.string.toast_choose_family);
            }

        }
    }

    @Override
    public final void onDestroy() {
        // The dialog is dismissed before the superclass teardown.
        if (loadingDialog9 != null && loadingDialog9.isShowing()) {
            loadingDialog9.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

        com.android.billingclient.api.OooO00o_2.OooO00o().getClass();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Copies deviceID, userAccount, share type, home id and payload from the original intent.
        // intentExtras is null when the screen was started without extras, and this line would
        // then throw.
        long deviceId = intentExtras.getLong("deviceID", -1L);
        String account = intentExtras.getString("userAccount", "");
        // These keys match the ones onCreate reads from the saved bundle, so a restored screen
        // goes down the same share-type path.
        outState.putLong("deviceID", deviceId);
        outState.putString("userAccount", account);
        outState.putInt("key_share_type", intentExtras.getInt("key_share_type", 0));
        outState.putString("key_home_id", intentExtras.getString("key_home_id"));
        outState.putSerializable("key_home_share_data", intentExtras.getSerializable("key_home_share_data"));
        super.onSaveInstanceState(outState);
    }
}
