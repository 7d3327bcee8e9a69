/*
 * Shows and edits a camera's ONVIF settings. onCreate builds a DeviceSettingActions presenter and
 * hands it the intent extras; runAfterLoad then sets up rows from the presenter's camera info and
 * wires the listeners. updateUi reads the shared DeviceManager deviceParams to set the switch,
 * address, password and info panel, and it runs again on every resume after the first.
 * submitPassword checks the entered password and sends it through DeviceManager.setOnvif, and a
 * ReleaseTask tied to the presenter handles the reply.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;
import com.fenrofen.base.util.AppUtil;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import app.hunting.listener.ActivityMessageCallback;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback11.DeviceManager;
import app.callback11.ReleaseTask;

import app.dispatch6.DeviceSettingActions;

import app.util.CommonUtils;
import app.util.ConfigUtils;

import java.util.Locale;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/device/set/onvif/activity")
public class OnvifSettingActivity extends BaseActivity {
    @BindView(R.id.switch_onvif)
    SwitchButton switchOnvif;
    @BindView(R.id.layout_onvif_info)
    View layoutOnvifInfo;
    @BindView(R.id.rl_pwd2)
    View rl_pwd2;
    @BindView(R.id.rl_pwd)
    View rl_pwd;
    @BindView(R.id.rl_network)
    View rl_network;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.cb_show_pwd)
    CheckBox cbShowPwd;
    @BindView(R.id.iv_send_pwd)
    TextView ivSendPwd;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_des)
    TextView tv_des;
    public Dialog passwordDialog;
    public DeviceSettingActions presenter;
    /**
     * Set to true in runAfterLoad when bit mask 4 of the camera's getSvc value is present.
     */
    public boolean hasSecondPwd;
    public boolean isFirstResume;
    /**
     * Compared against getSvc() & 4, so any nonzero masked result counts as the bit being set.
     */
    public static final int DEFAULT_FLAG = 0x0;
    // 更改
    public boolean showChangePwdTip = true;
    public boolean isEnabledFlag = false;

    public OnvifSettingActivity() {
        isFirstResume = true;
    }

    @Override
    public final void onBeforeLoad() {
        this.presenter.initArgs(this, getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        // Camera info comes from initArgs in onBeforeLoad; without it nothing below can run, so
        // the screen closes.
        if (this.presenter.getCameraInfo() == null) {
            finish();
            return;
        }
        TextView tv_url = findViewById(R.id.tv_url);
        // In right-to-left locales the last character of the URL text is moved to the front, e.g.
        // "abc/" becomes "/abc".
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            String url = tv_url.getText().toString().trim();
            url = url.substring(url.length() - 1) + url.substring(0, url.length() - 1);
            tv_url.setText(url);
        }
        setToolbarTitle(getString(R.string.device_setting_onvif));
        tvDeviceName.setText(this.presenter.getCameraInfo().getDeviceName());
        // Outside this region rl_network keeps whatever visibility the layout gives it.
        if(ConfigUtils.isSouthAsiaRegion()){
            if(this.presenter.getCameraInfo().getSip()>0){
                rl_network.setVisibility(View.VISIBLE);
            }else{
                rl_network.setVisibility(View.GONE);
            }
        }
        if (OnvifSettingActivity.DEFAULT_FLAG != (this.presenter.getCameraInfo().getSvc() & 4)) {
            this.hasSecondPwd = true;
            this.rl_pwd.setVisibility(View.GONE);
            this.rl_pwd2.setVisibility(View.VISIBLE);
            this.rl_pwd2.setOnClickListener(new OnvifSettingClickListener(this, 0));
        }
        if(this.presenter.getCameraInfo().getCbc()>0){
            tv_des.setVisibility(View.VISIBLE);
        }else {
            tv_des.setVisibility(View.GONE);
        }
        updateUi();
        switchOnvif.setOnCheckedChangeListener(new OnvifSwitchListener(this, 0));
        // The checkbox is reset before its listener is attached, so this reset does not trigger
        // the listener.
        cbShowPwd.setChecked(false);
        cbShowPwd.setOnCheckedChangeListener(new OnvifSwitchListener(this, 1));
        ivSendPwd.setOnClickListener(new ClickDispatcher(this, 1));
        rl_network.setOnClickListener(new OnvifSettingClickListener(this, 1));
    }

    /**
     * Guards run in order: fast click, no network, empty password, then more than 16 characters
     * after trimming; each shows a message and sends nothing.
     */
    public final void submitPassword(EditText editText) {
        if (AppUtil.isFastClick()) {
            return;
        }
        if (!CommonUtils.isNetworkConnected(this)) {
            showToastMessage(getString(R.string.toast_network_error));
            return;
        }
        String pwd = editText.getText().toString().trim();
        if (pwd.isEmpty()) {
            showToastMessage(getString(R.string.toast_null_password));
            return;
        } else if(pwd.length()>16){
            CommonUtils2.showToastRes(R.string.toast_onvif_pwd_length);
            return;
        }
        // Focus is dropped from the field before the keyboard is hidden, so the field is not left
        // active behind the dialog.
        if (editText.hasFocus()) {
            editText.setFocusable(false);
            edtPwd.setFocusableInTouchMode(false);
        }
        CommonUtils2.hideKeyboardFromActivity(this);
        // passwordDialog must be non-null by this point; it is dismissed before the loading
        // indicator appears.
        passwordDialog.dismiss();
        setLoadingVisible(true);
        // Sends 1 with the password; the result goes to a ReleaseTask bound to the presenter with
        // code 24.
        DeviceManager.getInstance().setOnvif(1, pwd, new ReleaseTask(presenter, 24));
    }

    public final void updateUi() {
        // Does nothing while the shared deviceParams is null.
        DeviceParams deviceSettingParameter = DeviceManager.getInstance().deviceParams;
        if (deviceSettingParameter != null) {
            boolean hideParams = false;
            setSwitchStateSilently(switchOnvif, deviceSettingParameter.getOnvifEnable() == 1);
            String address = "";
            if (!TextUtils.isEmpty(deviceSettingParameter.getOnvifUrl())) {
                int start = deviceSettingParameter.getOnvifUrl().indexOf("//");
                int end = deviceSettingParameter.getOnvifUrl().indexOf(":8000");
                if (start < 0 || end < start + 2) {
                    address = deviceSettingParameter.getOnvifUrl();
                } else {
                    address = deviceSettingParameter.getOnvifUrl().substring(start + 2, end);
                }
            } else {
                // The URL is null or empty here, so the address shows that same value.
                address = deviceSettingParameter.getOnvifUrl();
            }
            tvAddress.setText(address);
            edtPwd.setText(deviceSettingParameter.getOnvifPwd());
            // hideParams becomes true only when ONVIF is enabled, and true makes the info layout
            // visible.
            if (deviceSettingParameter.getOnvifEnable() == 1) {
                hideParams = true;
            }
            if (hideParams) {
                layoutOnvifInfo.setVisibility(View.VISIBLE);
            } else {
                layoutOnvifInfo.setVisibility(View.GONE);
            }
            // Shows a one-time prompt to change the password when ONVIF is enabled and the
            // password is exactly "admin"; clearing showChangePwdTip stops it from repeating on
            // later resumes in this instance.
            if(showChangePwdTip && deviceSettingParameter.getOnvifEnable() == 1 && !TextUtils.isEmpty(deviceSettingParameter.getOnvifPwd()) && deviceSettingParameter.getOnvifPwd().equals("admin")){
                showChangePwdTip =false;
                CommonUtils2.createMessageDialog(this,getString(R.string.alert_tips),
                        getString(R.string.alert_tips_change_pwd), getString(R.string.com_ok),new SettingDialogClickListener(this, 0),
                        getString(R.string.com_cancel), new DismissDialogClickListener(8),false);
            }
        }
    }

    /**
     * The presenter must be built and given its activity before onBeforeLoad, because initArgs and
     * getCameraInfo are called on it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onvif_setting);
        ConfigUtils.setDefaultStatusBar(this);
        DeviceSettingActions deviceSettingActions = new DeviceSettingActions(5);
        // The presenter gets a main-thread Handler whose messages go to an ActivityMessageCallback
        // with code 13.
        deviceSettingActions.value = new Handler(new ActivityMessageCallback(deviceSettingActions, 13));
        deviceSettingActions.activity = this;
        this.presenter = deviceSettingActions;
        onBeforeLoad();
        runAfterLoad();
    }

    /**
     * The first resume is skipped because runAfterLoad has already called updateUi; later resumes
     * refresh from deviceParams.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (!this.isFirstResume) {
            updateUi();
        } else {
            this.isFirstResume = false;
        }
    }
}
