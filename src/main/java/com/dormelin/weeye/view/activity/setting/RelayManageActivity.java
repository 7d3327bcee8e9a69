/*
 * Manages the current device's wireless relay. onCreate gives a DeviceSettingActions presenter its
 * own Handler, this activity and its arguments, then runAfterLoad copies the relay state from
 * DeviceManager into the switch and attaches the listeners. Unbind and unlock send device requests
 * whose replies go to presenter callbacks, and bind asks for confirmation first. updateRelayUi
 * shows or hides the relay controls once a change succeeds. Toasts are posted to the UI thread.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;

import app.hunting.listener.ActivityMessageCallback;
import app.callback11.CallbackRouter;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.MultiCallback2;
import app.dispatch6.DeviceSettingActions;
import app.util.CommonUtils2;

@Route(path = "/app/setting/relay/manager")
public class RelayManageActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int defaultFlag4 = 0;

    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.tv_unbind)
    TextView tvUnbind;
    @BindView(R.id.tv_unlock)
    TextView tvUnlock;
    @BindView(R.id.switch_relay)
    SwitchButton switchRelay;
    @BindView(R.id.layout_relay_function)
    LinearLayout layoutRelayFunction;
    @BindView(R.id.btn_pair)
    TextView btn_pair;
    /**
     * The launch extras, kept here so finish can hand them back.
     */
    public Bundle intentExtras;
    public DeviceSettingActions presenter;

    // Lets other classes reach the base implementation of showToastMessage.
    public static void callSuperShowToastMessage(RelayManageActivity activity, String message) {
        activity.superShowToastMessage(message);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relay_manage);
        ButterKnife.bind(this);
        presenter = new DeviceSettingActions(8);
        presenter.value = new Handler(new ActivityMessageCallback(presenter, 18));
        presenter.activity = this;
        this.intentExtras = getIntent().getExtras();
        // After recreation the presenter reads the saved state bundle instead of the launch
        // extras.
        presenter.initArgs(this, savedInstanceState != null ? savedInstanceState : intentExtras);
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        title.setText(R.string.device_wireless_relay);
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // Without device parameters only the title is set: the switch keeps its layout state and
        // no listeners are attached.
        if (deviceParams == null) {
            return;
        }
        int relayEnable = deviceParams.getRelayEnable();
        // A relayEnable of 1 means on. The switch is set before its change listener is attached,
        // so this initial state never reaches SettingToggleListener.
        switchRelay.setChecked(relayEnable == 1);
        updateRelayUi(relayEnable == 1, true);
        switchRelay.setOnCheckedChangeListener(new SettingToggleListener(this, 27));
        tvBind.setOnTouchListener(new RelayButtonTouchListener(this, 0));
        tvUnbind.setOnTouchListener(new RelayButtonTouchListener(this, 1));
        tvUnlock.setOnTouchListener(new RelayButtonTouchListener(this, 2));
        btn_pair.setOnClickListener(new SettingClickHandler(this, 8));
    }

    @Override
    public final void showToastMessage(String error) {
        runOnUiThread(new SettingTask(8, this, error));
    }

    /**
     * The loading indicator is dismissed in both cases. On success, isChecked decides whether the
     * relay function rows show; on failure a setting-failed toast appears and the rows stay as
     * they are.
     */
    public final void updateRelayUi(boolean isChecked, boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            if (isChecked) {
                layoutRelayFunction.setVisibility(View.VISIBLE);
            } else {
                layoutRelayFunction.setVisibility(View.GONE);
            }
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    @OnClick({R.id.tv_bind, R.id.tv_unbind, R.id.tv_unlock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:
                // Pairing does not start here: the alert's start-pair button carries
                // SettingDialogClickListener index 24.
                CommonUtils2.showCharmAlert(
                        this,
                        getString(R.string.device_setting_relay_alert_title),
                        getString(R.string.device_setting_relay_alert_des),
                        new DismissDialogClickListener(15),
                        getString(R.string.device_setting_start_pair),
                        new SettingDialogClickListener(this, 24)
                );
                break;
            case R.id.tv_unbind:
                // On its IoT route queryDeviceStatus sends UserRequestManager.unbindWirelessChime
                // (key 812), the relay unbind.
                DeviceManager.getInstance().queryDeviceStatus(new CallbackRouter(presenter, 29));
                break;
            case R.id.tv_unlock:
                // No status value is passed, and the reply reaches the presenter through
                // MultiCallback2 index 20.
                DeviceManager.getInstance().setRelayStatus(null, new MultiCallback2(presenter, 20));
                break;
        }
    }

    @Override
    public final void finish() {
        // The caller gets back the same arguments it sent, with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtras(intentExtras);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    private void superShowToastMessage(String message) {
        super.showToastMessage(message);
    }
}
