package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.dormelin.weeye.presenter.setting.DeviceVersionContract;
import com.dormelin.weeye.presenter.setting.DeviceVersionPresenter;

/**
 * The device's firmware screen: the current and the latest version, the upgrade with its progress,
 * and the auto-upgrade switch. Started with the camera (and the upgrade found) in its extras.
 */
public class DeviceVersionActivity extends BaseActivity implements DeviceVersionContract.View {
    public static final int DEFAULT_FLAG;
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_FLAG = 0;
        DEFAULT_VALUE = 0;
    }

    public TextView tvDeviceName;
    public TextView tvCurrentVersion;
    public TextView tvLatestVersion;
    public View layoutUpgradeDes;
    public TextView tvUpgradeDes;
    public TextView tvTips;
    public TextView btnUpgrade;
    public RelativeLayout layout_auto_update;
    public LinearLayout ll_update;
    public LinearLayout ll_auto_update;
    public SwitchButton switch_auto_update;
    public SwitchButton switch_auto;
    public TextView btnNoUpgrade;
    public ImageView iv_update_red_dot;
    public TextView tv_auto_upgrade_des;

    public DeviceVersionPresenter presenter;
    /** A newer firmware was found. */
    public boolean needUpdate = false;
    /** The upgrade has been sent to the device. */
    public boolean upgradeChecked = false;
    /** 0 while idle, 1 while upgrading, 2 once the upgrade has ended. */
    public int versionState = 0;
    /**
     * The auto-upgrade setting was changed here. SaveClickListener reads it to call notifyChanged
     * (RESULT_OK) before finishing, but this screen does not attach that listener yet, so for now
     * nothing reports it to the caller.
     */
    public boolean settingsChanged = false;
    /**
     * The firmware was upgraded. SettingCallback.onChoice reads it to call notifyResult
     * (RESULT_OK) before finishing, but this screen shows no dialog with that callback yet, so for
     * now nothing reports it to the caller.
     */
    public boolean shouldNotify = false;
    /** The upgrade button's own label, shown again when the progress ends without success. */
    private CharSequence upgradeLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_version);
        ButterKnife.bind(this);
        presenter = new DeviceVersionPresenter(this);
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        presenter.initData(this, getIntent().getExtras());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle2(getString(R.string.device_setting_verison));
        tvDeviceName.setText(presenter.getCameraInfo().getDeviceName());
        upgradeLabel = btnUpgrade.getText();
        btnNoUpgrade.setOnClickListener(v -> finish());
        switch_auto.setOnCheckedChangeListener(new AutoUpgradeCheckListener(this, 0));
        showLoading();
        presenter.getDeviceParams();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_upgrade) {
            // Only the master account may upgrade, as in ClickDispatcher kind 16's rule for this button.
            if (needUpdate && !upgradeChecked && versionState == 0 && presenter.getCameraInfo().isMaster()) {
                startUpgrade();
            } else {
                finish();
            }
        }
    }

    /** Sends the upgrade of the firmware found to the device. */
    public void startUpgrade() {
        showLoading();
        presenter.startDeviceUpgrade();
    }

    public void performUpgrade() {
        startUpgrade();
    }

    /** Sets the switch without its listener sending the mode (the listener acts only when enabled). */
    public void setSwitchStateSilently(SwitchButton button, boolean checked) {
        button.setEnabled(false);
        button.setChecked(checked);
        button.setEnabled(true);
    }

    public void notifyChanged() {
        setResult(RESULT_OK);
    }

    public void notifyResult() {
        setResult(RESULT_OK);
    }

    @Override
    public void showDeviceParams(boolean hasNew) {
        DeviceParams params = presenter.getCacheDeviceParams();
        // Without the device's params there is no current version to check against.
        if (params == null) {
            dismissLoading();
            return;
        }
        tvCurrentVersion.setText(params.getFirmwareCode());
        presenter.checkNewFirmware();
    }

    @Override
    public void showCheckNewFirmware(boolean hasNew) {
        dismissLoading();
        DeviceUpgradeInfo info = presenter.getDeviceUpgradeInfo();
        String latest = hasNew && info != null ? presenter.getLatestVersionName() : "";
        needUpdate = !TextUtils.isEmpty(latest);
        if (needUpdate) {
            tvLatestVersion.setText(latest);
            iv_update_red_dot.setVisibility(View.VISIBLE);
            btnUpgrade.setText(upgradeLabel);
            if (TextUtils.isEmpty(info.getUpgradeDescription())) {
                layoutUpgradeDes.setVisibility(View.GONE);
            } else {
                tvUpgradeDes.setText(info.getUpgradeDescription());
            }
        } else {
            tvLatestVersion.setText(tvCurrentVersion.getText().toString());
            iv_update_red_dot.setVisibility(View.GONE);
            layoutUpgradeDes.setVisibility(View.GONE);
            btnUpgrade.setText(getString(R.string.com_done));
        }
    }

    @Override
    public void showSwitchUpdate(boolean success) {
        dismissLoading();
        if (success) {
            settingsChanged = true;
        } else {
            setSwitchStateSilently(switch_auto, !switch_auto.checked);
            showToast(R.string.toast_setting_fail);
        }
    }

    @Override
    public void ShowStartDeviceUpgrade(int result) {
        dismissLoading();
        if (result == 1) {
            upgradeChecked = true;
            versionState = 1;
            btnUpgrade.setEnabled(false);
            tvTips.setVisibility(View.VISIBLE);
            presenter.getUpdateProgressDelay();
        } else {
            showToast(R.string.toast_fail);
        }
    }

    @Override
    public void showIsUpgrading() {
        versionState = 1;
        btnUpgrade.setEnabled(false);
        tvTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDeviceDownloadPercent(int percent) {
        btnUpgrade.setText(percent + "%");
    }

    @Override
    public void showDeviceUpgradePercent(int percent) {
        btnUpgrade.setText(percent + "%");
    }

    @Override
    public void showDeviceTotalPercent(int percent) {
        btnUpgrade.setText(percent + "%");
    }

    @Override
    public void showDeviceRebootProgress(int second) {
        btnUpgrade.setText(second + "%");
    }

    @Override
    public void showUpgradeFinished(boolean success) {
        versionState = 2;
        btnUpgrade.setEnabled(true);
        tvTips.setVisibility(View.GONE);
        if (success) {
            shouldNotify = true;
            needUpdate = false;
            tvCurrentVersion.setText(tvLatestVersion.getText().toString());
            iv_update_red_dot.setVisibility(View.GONE);
            btnUpgrade.setText(getString(R.string.com_done));
        } else {
            upgradeChecked = false;
            versionState = 0;
            btnUpgrade.setText(upgradeLabel);
            showToast(R.string.toast_upgrade_failed);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.finish();
        super.onDestroy();
    }
}
