/*
 * Runs the chime's main settings screen: it shows account, name, nickname, status and an update
 * dot, and opens the health, network, nickname, audio, SD card and firmware screens. A
 * DeviceNamePresenter holds the chime's cameraInfo plus dirty and confirmed flags and points back
 * at this activity. onResume queries device state, posts a signed HTTP request for the online
 * state, then fills the views through that back-reference. Row clicks navigate only while
 * presenter.dirty is true; otherwise they show loading and repeat the state query.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;
import java.util.List;

import app.callback11.SettingResponseHandler;
import app.callback11.AppConfig2;
import app.callback11.CallbackDispatcher;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;
import app.chime.DeviceNamePresenter;
import app.chime.OnlineStatusCallback;
import app.devicesetup.adapter.CommonHelper;
import app.core.GsonUtil;
import app.device.FileLogger;
import app.device.SdkUtils;
import com.dormelin.weeye.view.fragment.DialogDismissListener;
import app.fenrofen.http.StringResponseHandler;
import app.text2.MiscUtils;
import app.util.CommonUtils2;
import app.util.ConfigUtils;
import http.HttpRequest;
import http.HttpRequestBase;

public class ChimeSettingActivity extends BaseActivity {

    @BindView(R.id.et_device_name)
    EditText deviceNameEditText;
    @BindView(R.id.tv_account)
    TextView accountTextView;
    @BindView(R.id.status)
    TextView statusTextView;
    @BindView(R.id.iv_update_red_dot)
    ImageView redDotImage;
    @BindView(R.id.iv_set_device_name)
    ImageView setDeviceNameImageView;
    public DeviceNamePresenter presenter;
    public static final int DEFAULT_FLAG = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chimesetting_main);
        ConfigUtils.setDefaultStatusBar(this);
        DeviceNamePresenter settingPresenter = new DeviceNamePresenter();
        // Both flags start false, so row clicks query device state instead of navigating until
        // something sets dirty to true.
        settingPresenter.dirty = false;
        settingPresenter.confirmed = false;
        settingPresenter.activity = this;
        presenter = settingPresenter;
        this.presenter.initArgs(this, getIntent().getExtras());
        setTitle2(getString(R.string.com_setting));
        // The nickname view is looked up by hand; the view binding does not assign
        // nickNameTextView.
        nickNameTextView = (TextView) findViewById(R.id.nickName);
    }
    public final void setStatusText(String message){
        // Hiding the loading indicator here ends the spinner that onClick shows before its state
        // query, once any status text is written.
        dismissLoading();
        statusTextView.setText(message);
    }
    public final void setStatusColor(int colorId){
        // TextView.setTextColor takes a packed color value, so callers must pass a resolved color
        // rather than a resource id.
        statusTextView.setTextColor(colorId);
    }
    public final void setDeviceNameImage(int imageId){
        setDeviceNameImageView.setImageResource(imageId);
    }

    @OnClick
    public void onClick(View view) {
        if(presenter.dirty){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            int id = view.getId();
            if (id == R.id.rl_devivceHealth) {
                // The health screen receives the status text currently shown, under KEY_STATUS,
                // rather than querying it again.
                bundle.putString("KEY_STATUS", statusTextView.getText().toString());
                intent.setClass(this, ChimeDeviceHealthActivity.class);
                intent.putExtras(bundle);
            } else if (id == R.id.rl_network) {
                List<CameraInfo> subs = presenter.cameraInfo.getSubDevices();
                // Exactly four sub-devices blocks the network screen with an over-limit dialog:
                // with three it opens, with four the method returns before startActivity.
                if(subs != null && subs.size() == 4){
                    CommonUtils2.showSimpleDialog(this, getString(R.string.device_gateway_add_over_limit), new DialogDismissListener(14), true);
                    return;
                }
                intent.setClass(this, ChimeNetworkActivity.class);
            } else if (id == R.id.rl_nickname) {
                intent.setClass(this, ChimeNicknameActivity.class);
            } else if (id == R.id.rl_audio) {
                intent.setClass(this, ChimeAudioActivity.class);
            } else if (id == R.id.rl_sdManage) {
                intent.setClass(this, ChimeSDManageActivity.class);
            } else if (id == R.id.rl_firmware) {
                intent.setClass(this, ChimeVersionActivity.class);
            }
            startActivity(intent);
        } else {
            setLoadingVisible(true);
            // Same dispatcher class and code as in onResume, so a click while dirty is false
            // repeats the resume-time state query.
            DeviceManager.getInstance().queryDeviceState(new CallbackDispatcher(presenter, 25));
        }
    }

    @OnClick
    public void onDeleteChime(View view) {
        // Deletion goes through a confirmation dialog: OK hands this activity to
        // ChimeDialogClickListener, while Cancel only gets a DialogDismissListener.
        CommonUtils2.createMessageDialog(this,
                getString(R.string.alert_tips),
                getString(R.string.alert_chime_delete),
                getString(R.string.com_ok),
                new ChimeDialogClickListener(this, 22),
                getString(R.string.com_cancel),
                new DialogDismissListener(13), false);
    }

    public TextView nickNameTextView;

    @Override
    public final void onResume() {
        super.onResume();
        nickNameTextView.setText(presenter.getCameraInfo().getDeviceName());//设备昵称
        DeviceNamePresenter statusPresenter = this.presenter;
        DeviceManager.getInstance().queryDeviceState(new CallbackDispatcher(statusPresenter, 25));

        // Request the online state of the chime
        DeviceNamePresenter onlinePresenter = this.presenter;
        ChimeSettingActivity activity = onlinePresenter.activity;
        DeviceManager deviceManager = DeviceManager.getInstance();
        String snNum = onlinePresenter.cameraInfo.getSnNum();
        OnlineStatusCallback onlineCallback = new OnlineStatusCallback(onlinePresenter);
        HashMap map = new HashMap<>();
        UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
        // User token, ID and country code are added only for a logged-in user; the helper's return
        // value is stored under phoneCode.
        if (CommonHelper.isLoggedIn()) {
            map.put("phoneCode", CommonHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application, map,
                "lngType", "t");
        map.put("sourceApp", AppConfig2.deviceType);
        // The serial number is sent only when known; a null sn leaves the key out.
        if (snNum != null) {
            map.put("sn", snNum);
        }
        StringBuilder builder = new StringBuilder();
        // The path is appended to AppConfig2.userId to form the URL, and the same path string is
        // passed to buildSignHeaders.
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/fenrofen/app/iot/device/online", builder);
        HttpRequestBase request = new HttpRequest(url);
        request.setHeaders(SdkUtils.buildSignHeaders("/fenrofen/app/iot/device/online"));
        // Logging works on a copy with userToken removed, so the token is not written to the log
        // while the real request map keeps it.
        HashMap logMap = new HashMap<>(map);
        logMap.remove("userToken");
        FileLogger.log("\u8bf7\u6c42\u53c2\u6570:", GsonUtil.toJson(logMap));
        request.setParams(map);
        request.tag = deviceManager;
        // The response passes through StringResponseHandler into a SettingResponseHandler with
        // code 12, carrying the deviceManager and the OnlineStatusCallback built from the
        // presenter.
        request.execute(new StringResponseHandler(new SettingResponseHandler(12, deviceManager, onlineCallback)));

        String userAccount = onlinePresenter.cameraInfo.getUserAccount();
        activity.accountTextView.setText(userAccount);
        String deviceName = onlinePresenter.cameraInfo.getDeviceName();
        activity.deviceNameEditText.setText(deviceName);
        // The edit text and the image share DeviceNameClickListener, told apart by modes 0 and 1.
        activity.deviceNameEditText.setOnClickListener(new DeviceNameClickListener(activity, 0));
        activity.setDeviceNameImageView.setOnClickListener(new DeviceNameClickListener(activity, 1));
        // The red dot shows only when cameraInfo reports an update; the early return keeps it from
        // being hidden again below.
        if (onlinePresenter.cameraInfo.isUpdateVersion()) {
            activity.redDotImage.setVisibility(View.VISIBLE);
            return;
        }
        activity.redDotImage.setVisibility(View.GONE);
    }
}
