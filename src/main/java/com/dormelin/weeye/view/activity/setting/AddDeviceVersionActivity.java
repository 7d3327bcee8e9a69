/*
 * Lets the user check and install firmware for a device, showing its icon, name, current and
 * latest version, and a main button whose label and action follow upgradeState.
 * DeviceUpgradePresenter does the device work and reports back through the DeviceControlListener
 * methods here, which set upgradeState and call refreshButtons. Upgrade progress is forwarded as
 * IntPairHolderB events on the EventBus. There AddDeviceUpgradeActivity, opened from
 * onViewClicked, draws it on its ring. finish returns the camera info and success flag as the
 * activity result and can start CheckUpgradeService.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.dormelin.weeye.service.CheckUpgradeService;

import app.EventBus;
import app.IntPairHolderB;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.callback11.DeviceManager;
import app.callback11.CallbackRouter;
import com.facebook.drawee.generic.RoundingParams;
import app.dispatch6.DeviceControlListener;
import app.dispatch6.DeviceUpgradePresenter;
import app.device.CameraInfoUtils;
import app.device.FileLogger;

@Route(path = "/app/add_device/update/activity")
public class AddDeviceVersionActivity extends BaseActivity implements DeviceControlListener {
    @BindView(R.id.tv_device_name)
    public TextView tvDeviceName;
    @BindView(R.id.btn_upgrade)
    public TextView btnUpgrade;
    @BindView(R.id.tv_current_version)
    public TextView tvCurrentVersion;
    @BindView(R.id.tv_latest_version)
    public TextView tvLatestVersion;
    @BindView(R.id.tv_upgrade_des)
    public TextView tvUpgradeDes;
    @BindView(R.id.layoutUpgradeDes)
    public View layoutUpgradeDes;
    @BindView(R.id.btn_no_upgrade)
    public TextView btnNoUpgrade;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.tv_tips2)
    public TextView tvTips2;
    public DeviceUpgradePresenter presenter;
    /**
     * Set only by onConfirm; finish reports it as isSuccess and, when true, also adds
     * closePreview.
     */
    public boolean upgradeSuccess = false;

    /**
     * Set by onRefresh; once true, the upgrade click still opens the progress screen but no longer
     * calls startUpgrade or moves to state 3.
     */
    public boolean upgradeBlocked = false;
    /**
     * Read by refreshButtons and onViewClicked: 0 back home, 1 app protocol version empty or above
     * 17 (second tip shown, button hidden), 2 update available and forced, 3 upgrade started
     * (button hidden), 4 confirmed, 5 update available and not forced (skip button shown).
     */
    public int upgradeState = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_version_3);
        ConfigUtils.setDefaultStatusBar(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The presenter takes this activity as its listener, and must get the extras in
        // onBeforeLoad before runAfterLoad reads its CameraInfo.
        presenter = new DeviceUpgradePresenter(this);
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        presenter.initArgs(this, getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_verison));
        ivBack.setOnClickListener(new ClickDispatcher(this, 3));
        CameraInfo cameraInfo = presenter.getCameraInfo();
        RoundingParams options = new RoundingParams();
        options.setRoundAsCircle(true);
        SimpleDraweeView draweeView = findViewById(R.id.img_camera);
        // The NVR-channel picture and placeholder are used only when the region test and the
        // channel check both pass; any other device shows its own icon URI over the default IPC
        // placeholder, and both get the circular rounding below.
        if (ConfigUtils.isRegionTest() && CameraInfoUtils.isNvrChannel(cameraInfo)) {
            draweeView.setImageURI(Uri.parse("res://" + getPackageName() + "/2131232654"));
            draweeView.getHierarchy().setPlaceholderImage(R.drawable.ic_default_nvr_channel);
        } else {
            draweeView.setImageURI(presenter.getCameraInfo().getDeviceIcon());
            draweeView.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_ipc);
        }
        draweeView.getHierarchy().setRoundingParams(options);
        AddDeviceVersionActivity _this = this;
        // NVR channels take their name from getDeviceDisplayName; other devices show the raw
        // device name.
        if (CameraInfoUtils.isNvrChannel(_this.presenter.getCameraInfo())) {
            String deviceDisplayName = CommonUtils2.getDeviceDisplayName(this, _this.presenter.getCameraInfo());
            _this.tvDeviceName.setText(deviceDisplayName);
        } else {
            _this.tvDeviceName.setText(_this.presenter.getCameraInfo().getDeviceName());
        }
        _this.btnNoUpgrade.setOnClickListener(new BackToMainClickListener(this, 0));
        // Kind 24 sends 2001 (params loaded) or 2002 to the presenter's handler, which calls
        // onSwitchChecked(true/false) here.
        DeviceManager.getInstance().queryDeviceState(new CallbackRouter(presenter, 24));
    }

    /**
     * With isEnabled false the state becomes 0. Otherwise an app protocol version that parses to
     * 17 or less shows the new version and description; a non-zero upgrade status then gives state
     * 2 if forced or 5 if not and calls requestDeviceUpgrade(0), while status 0 gives state 0. An
     * empty version, or one above 17 such as "18", gives state 1. A non-numeric version parses to
     * -1 and so counts as 17 or less.
     */
    @Override
    public final void onEnabledChanged(boolean isEnabled) {
        dismissLoading();
        if (isEnabled) {
            tvLatestVersion.setText(tvCurrentVersion.getText().toString());
            DeviceUpgradeInfo info = presenter.upgradeInfo;
            if (!TextUtils.isEmpty(info.getAppProtocolVer())
                    && CommonUtils.parseIntOrMinusOne(info.getAppProtocolVer()) <= 17) {
                String newVersion = presenter.getNewVersionSuffix();
                FileLogger.logInfo("--->getDeviceVersion:", newVersion + "--");
                int upgradeStatus = info.getUpgradeStatus();
                if (!TextUtils.isEmpty(newVersion)) {
                    tvLatestVersion.setText(newVersion);
                } else {
                    tvLatestVersion.setText(tvCurrentVersion.getText().toString());
                }
                String upgradeDescription = info.getUpgradeDescription();
                if (!TextUtils.isEmpty(upgradeDescription)) {
                    tvUpgradeDes.setText(upgradeDescription);
                } else {
                    layoutUpgradeDes.setVisibility(View.GONE);
                }
                if (upgradeStatus != 0) {
                    upgradeState = 2;
                    if (!info.isForceUpgrade()) {
                        upgradeState = 5;
                    }
                    btnUpgrade.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(upgradeDescription)) {
                        layoutUpgradeDes.setVisibility(View.VISIBLE);
                    } else {
                        layoutUpgradeDes.setVisibility(View.GONE);
                    }
                    presenter.requestDeviceUpgrade(0);
                } else {
                    upgradeState = 0;
                    layoutUpgradeDes.setVisibility(View.GONE);
                    tvTips.setVisibility(View.GONE);
                }
            } else {
                upgradeState = 1;
                refreshButtons();
                FileLogger.logInfo("--->getDeviceVersion:", "--2");
                tvLatestVersion.setText(tvCurrentVersion.getText().toString());
                layoutUpgradeDes.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
            }
        } else {

            upgradeState = 0;
        }
        refreshButtons();
    }

    /**
     * Does nothing without device params; otherwise 1 and 3 show the tip and call
     * requestDeviceUpgrade(1), 0 shows the failure toast and 2 the low-power toast.
     */
    @Override
    public final void onVolumeChanged(int volume) {
        dismissLoading();
        if (DeviceManager.getInstance().deviceParams == null) {
            return;
        }
        if (volume == 1) {
            tvTips.setVisibility(View.VISIBLE);
            presenter.requestDeviceUpgrade(1);
        } else if (volume == 0) {
            showToast(R.string.toast_update_device_fail);
        } else if (volume == 2) {
            showToast(R.string.toast_low_power_update);
        } else if (volume == 3) {
            tvTips.setVisibility(View.VISIBLE);
            presenter.requestDeviceUpgrade(1);
        }
    }

    /**
     * Reports the outcome as a toast and redraws the buttons for the unchanged state.
     */
    @Override
    public final void onStateChanged(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        refreshButtons();
    }

    /**
     * Resets the main button, the second tip and the skip button first, so each call draws the
     * current state from scratch; state 3 ends with no main button.
     */
    public final void refreshButtons() {
        btnUpgrade.setVisibility(View.VISIBLE);
        tvTips2.setVisibility(View.GONE);
        tvTips2.setVisibility(View.GONE);
        btnNoUpgrade.setVisibility(View.GONE);
        if (upgradeState == 0) {
            btnUpgrade.setText(getString(R.string.com_back_to_home));
        } else if (upgradeState == 1) {
            tvTips2.setVisibility(View.VISIBLE);
            btnUpgrade.setVisibility(View.GONE);
            btnUpgrade.setText(getString(R.string.com_back_to_home));
        } else if (upgradeState == 2) {
            btnUpgrade.setText(getString(R.string.user_firmware_update));
        } else if (upgradeState == 3) {
            btnUpgrade.setVisibility(View.GONE);
        } else if (upgradeState == 4) {
            btnUpgrade.setText(getString(R.string.com_done));
        } else if (upgradeState == 5) {
            btnUpgrade.setText(getString(R.string.user_firmware_update));
            btnNoUpgrade.setVisibility(View.VISIBLE);
        }
    }

    /**
     * States 0, 1 and 4 return to the main screen and finish, which also sets the result. States 2
     * and 5 show a low-battery dialog and stop when the OTA upgrade status is 6. Otherwise they
     * open AddDeviceUpgradeActivity with request code 88 and, unless upgradeBlocked, move to state
     * 3 and start the upgrade. State 3 does nothing.
     */
    @OnClick
    public void onViewClicked(View view) {
        AddDeviceVersionActivity _this = this;
        if (_this.upgradeState == 0 || _this.upgradeState == 1 || _this.upgradeState == 4) {
            CommonUtils3.navigate("/app/main/activity");
            _this.finish();
        } else if (_this.upgradeState == 2 || _this.upgradeState == 5) {
            DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
            if (deviceParams != null && deviceParams.getOTAUpgradeStatus() == 6) {
                new MessageDialog(_this, _this.getString(R.string.alert_tips), _this.getString(R.string.device_low_battery_no_update),
                        _this.getString(R.string.device_to_battery),
                        new BackToMainClickListener(_this, 1)).show();
                return;
            }
            Intent intent = new Intent(_this, AddDeviceUpgradeActivity.class);
            Bundle bundle = new Bundle();
            DeviceUpgradeInfo upgradeInfo = _this.presenter.upgradeInfo;
            if (upgradeInfo != null) {
                bundle.putSerializable("upgrade_info", upgradeInfo);
            }
            intent.putExtras(bundle);
            startActivityForResult(intent, 88);
            if (!_this.upgradeBlocked) {
                _this.upgradeState = 3;
                _this.refreshButtons();
                _this.presenter.startUpgrade();
            }
        }
    }

    @Override
    public final void onSwitchChecked(boolean isChecked) {
        if (isChecked) {
            DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
            if (deviceParams == null) {
                return;
            }
            // The last hyphen-separated part is shown as the current version, so "X-1-2.0.5" shows
            // "2.0.5"; a code without hyphens is shown whole.
            String[] split = deviceParams.getFirmwareCode().split("-");
            String lastVersion = split[split.length - 1];
            tvCurrentVersion.setText(lastVersion);
            presenter.fetchFirmwareInfo();
        } else {
            // When isChecked is false the screen falls back to state 0 and the loading indicator
            // is closed.
            upgradeState = 0;
            refreshButtons();
            dismissLoading();
        }
    }

    /**
     * Forwards progress as a phase 1 event on the EventBus and asks the presenter for another
     * status check.
     */
    @Override
    public final void onRingSelected(int progress) {
        EventBus.getInstance().post(new IntPairHolderB(1, progress));
        presenter.postStatusCheck();
    }

    /** The upgrade's progress (the presenter's 1003/1004; 0 after a failure), shown as phase 1. */
    @Override
    public final void onUpgradeProgress(int progress) {
        EventBus.getInstance().post(new IntPairHolderB(1, progress));
    }

    /** The device's answer to the upgrade start (4001/4002); a refusal is reported and the buttons reset. */
    @Override
    public final void onStartUpgradeResult(boolean accepted) {
        if (!accepted) {
            showToast(R.string.toast_update_device_fail);
            upgradeState = presenter.upgradeInfo.isForceUpgrade() ? 2 : 5;
            refreshButtons();
        }
    }

    /**
     * Phase 3 events become 66 + progress on the progress ring.
     */
    @Override
    public final void onIntervalSelected(int progress) {
        EventBus.getInstance().post(new IntPairHolderB(3, progress));
    }

    /**
     * A duration of 100 starts the presenter's countdown instead of posting; any other value goes
     * out as phase 2 (33 + value/3 on the ring) followed by a status check.
     */
    @Override
    public final void onDurationChanged(int duration) {
        if (duration == 100) {
            presenter.startCountdown();
        } else {
            EventBus.getInstance().post(new IntPairHolderB(2, duration));
            presenter.postStatusCheck();
        }
    }

    /**
     * Marks the upgrade as blocked, so later upgrade clicks skip startUpgrade, then shows the tip
     * and asks for a status check.
     */
    @Override
    public final void onRefresh() {
        upgradeBlocked = true;
        tvTips.setVisibility(View.VISIBLE);
        presenter.postStatusCheck();
    }

    /**
     * Phase 4 with 100 fills and closes the progress screen; this screen then shows the new
     * version as current, moves to state 4 and records the success that finish reports.
     */
    @Override
    public final void onConfirm() {
        EventBus.getInstance().post(new IntPairHolderB(4, 100));
        String newVersionSuffix = presenter.getNewVersionSuffix();
        if (!TextUtils.isEmpty(newVersionSuffix)) {
            tvCurrentVersion.setText(newVersionSuffix);
        }
        tvTips.setVisibility(View.GONE);
        upgradeState = 4;
        refreshButtons();
        presenter.getCameraInfo().setUpdateVersion(false);
        upgradeSuccess = true;
    }

    /**
     * Always sets RESULT_OK with the camera info and success flag; when the presenter is cancelled
     * and not paused it also starts CheckUpgradeService with the device id and new version before
     * closing.
     */
    @Override
    public final void finish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
        bundle.putBoolean("isSuccess", upgradeSuccess);
        if (upgradeSuccess) {
            bundle.putBoolean("closePreview", true);
        }
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        if (presenter.cancelled && !presenter.paused) {
            Intent checkUpgradeServiceIntent = new Intent(this, CheckUpgradeService.class);
            checkUpgradeServiceIntent.putExtra("deviceId",
                    presenter.getCameraInfo().getDeviceID());
            checkUpgradeServiceIntent.putExtra("deviceVersion",
                    presenter.upgradeInfo.getNewVersion());
            startService(checkUpgradeServiceIntent);
        }
        super.finish();
    }
}
