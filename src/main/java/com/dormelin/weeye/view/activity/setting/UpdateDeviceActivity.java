/*
 * Runs the device firmware screen. onCreate sets up a DeviceUpgradePresenter2, which holds the
 * shared state: upgrade info, handler, countdown timer and progress animator. runAfterLoad fills
 * in the device icon and name, then asks DeviceManager for the device state. loadCurrentVersion,
 * showUpgradeInfo, onUpgradeResult and startUpgrade each take a boolean or status result and
 * update the view. Along the way they start the version query, requestUpgrade(0) and
 * requestUpgrade(1) in turn. The update button's label also serves as state: when it reads the
 * com_done string, a click closes the screen and finish reports closePreview as true.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;
import com.fenrofen.base.util.CustomUiManager;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback11.DeviceManager;
import app.callback11.CallbackDispatcher;
import app.dispatch6.DeviceUpgradePresenter2;
import app.dispatch6.ChimeRingCallback;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.lock.CollectCountDownTimer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.facebook.drawee.generic.RoundingParams;
import app.hunting.listener.ActivityMessageCallback;

public class UpdateDeviceActivity extends BaseActivity {

    @BindView(R.id.tv_update_des)
    TextView tvUpdateDes;

    @BindView(R.id.update_progress)
    public RoundProgressBar mProgressBar;
    @BindView(R.id.btn_update)
    public TextView btnUpdate;
    @BindView(R.id.tv_current_version)
    public TextView tvCurrentVersion;
    @BindView(R.id.tv_new_version)
    public TextView tvNewVersion;
    @BindView(R.id.pps_device_info)
    public TextView ppsDeviceInfo;
    /**
     * Holds the upgrade info, handler, timer and animator that the methods below and onDestroy
     * share.
     */
    public DeviceUpgradePresenter2 presenter;
    /**
     * Built on the first update click and kept, so later clicks reuse the same dialog.
     */
    public MessageDialog confirmDialog;

    /**
     * Upgrade status compared in showUpgradeInfo: a status equal to this leaves the update button
     * as it was.
     */
    public static final int DEFAULT_STATUS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_device);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Keeps the screen on for as long as this page is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The presenter must be configured before onBeforeLoad and runAfterLoad, because both read
        // from it; onDestroy later clears the handler created here.
        presenter = new DeviceUpgradePresenter2();
        presenter.retryCount = 100;
        presenter.progress = 60;
        presenter.isUpgrading = false;
        presenter.handler = new Handler(new ActivityMessageCallback(presenter, 23));
        presenter.activity = this;
        // initArgs fills the presenter from the extras first, since runAfterLoad reads
        // getCameraInfo from it.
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
        ivBack.setOnClickListener(new SettingItemClickListener2(this, 3));
        // The progress ring stays hidden and at zero until onUpgradeResult shows it for an
        // upgrade.
        mProgressBar.setVisibility(View.GONE);
        mProgressBar.setProgress(0);

        RoundingParams options = new RoundingParams();
        options.setRoundAsCircle(true);

        SimpleDraweeView iconImg = findViewById(R.id.img_camera);
        iconImg.setImageURI(presenter.getCameraInfo().getDeviceIcon());
        iconImg.getHierarchy().setRoundingParams(options);
        iconImg.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_ipc);
        String deviceInfo = presenter.getCameraInfo().getDeviceName() + " (" + presenter.getCameraInfo().getSnNum() + ")";
        ppsDeviceInfo.setText(deviceInfo);
        // The loading view stays up until onUpgradeResult, showUpgradeInfo or a failed
        // loadCurrentVersion dismisses it.
        setLoadingVisible(true);
        DeviceManager.getInstance().queryDeviceState(new CallbackDispatcher(presenter, 20));
    }

    /**
     * Returns true and shows the confirm dialog only when device params and upgrade info exist and
     * the progress ring is visible, that is, while this screen shows an upgrade running; otherwise
     * it returns false and shows nothing.
     */
    @Override
    public final boolean isCloudPaySuccessPage() {
        if (DeviceManager.getInstance().deviceParams != null && presenter.upgradeInfo != null && mProgressBar.getVisibility() == View.VISIBLE) {
            CommonUtils2.createMessageDialog(this, getString(R.string.com_setting_alert),
                getString(R.string.device_setting_upgrade_under_process_back_tip), getString(R.string.com_ok),
                new DialogButtonClickListener(this, 0), getString(R.string.com_cancel), new DismissDialogClickListener(25), false);
            return true;
        }
        return false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Handler handler = presenter.handler;
        if (handler != null) {
            // Passing null removes every pending message and runnable on the presenter's handler.
            handler.removeCallbacksAndMessages(null);
        }
        CountDownTimer timer = presenter.countDownTimer;
        if (timer != null) {
            timer.cancel();
            // Fields are nulled after cancelling, so later null checks treat the timer and
            // animator as gone.
            presenter.countDownTimer = null;
        }
        ValueAnimator animator = presenter.progressAnimator;
        if (animator != null) {
            animator.cancel();
            presenter.progressAnimator = null;
        }
    }

    /**
     * Requires presenter.upgradeInfo to be set, because the new version is read before result is
     * checked.
     */
    public final void startUpgrade(boolean result) {
        String newVersion = presenter.upgradeInfo.getNewVersion();
        if (result) {
            if (newVersion != null) {
                // Keeps the text after the last dash, so "abc-2.0.1" shows "2.0.1"; a string with
                // no dash stays whole, and length is 0 only when the string is made of dashes
                // alone.
                String[] current = newVersion.split("-");
                if (current.length == 0) {
                    this.tvCurrentVersion.setText(getString(R.string.toast_fail));
                } else {
                    this.tvCurrentVersion.setText(current[current.length - 1]);
                }

            }
            presenter.isUpgrading = false;
            // Any earlier timer is cancelled first, so only one CollectCountDownTimer runs at a
            // time.
            if (this.presenter.countDownTimer != null) {
                this.presenter.countDownTimer.cancel();
                this.presenter.countDownTimer = null;
            }

            this.presenter.countDownTimer = new CollectCountDownTimer(this.presenter).start();
        } else {
            this.showUpdateFailed();
        }
    }

    /**
     * Returns the view to its pre-upgrade state, with the update button enabled again so the user
     * can retry.
     */
    public final void showUpdateFailed() {
        mProgressBar.setProgress(0);
        mProgressBar.setVisibility(View.GONE);
        btnUpdate.setEnabled(true);
        btnUpdate.setVisibility(View.VISIBLE);
        btnUpdate.setText(R.string.device_update);
        CommonUtils2.showToastRes(R.string.toast_update_device_fail);
    }

    /**
     * Does nothing when DeviceManager has no device params. Status 1 and status 3 both hide the
     * button, show the progress ring and call requestUpgrade(1), but status 1 first applies the
     * firmware check below. Status 0 and status 2 only show a toast, and any other value changes
     * nothing.
     */
    public final void onUpgradeResult(int upgradeStatus) {
        dismissLoading();
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if(deviceParams != null){
            if(upgradeStatus == 1){
                String currentFirmwareCode = deviceParams.getFirmwareCode();
                // on firmware 1.8.4 no upgrade is started; the button switches to "done"
                if(currentFirmwareCode.contains("1.8.4")){
                    if (!TextUtils.isEmpty(currentFirmwareCode)) {
                        String[] current = currentFirmwareCode.split("-");
                        if (current.length == 0) {
                            this.tvCurrentVersion.setText(getString(R.string.toast_fail));
                        } else {
                            this.tvCurrentVersion.setText(current[current.length - 1]);
                        }
                    }
                    // The com_done label makes the next button click close the screen, and finish
                    // then sends closePreview as true.
                    btnUpdate.setEnabled(true);
                    btnUpdate.setVisibility(View.VISIBLE);
                    btnUpdate.setText(getString(R.string.com_done));
                    mProgressBar.setVisibility(View.GONE);
                    showToastMessage(this.getString(R.string.toast_updating));
                    return;
                }
                btnUpdate.setEnabled(true);
                btnUpdate.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                presenter.requestUpgrade(1);
            }else if(upgradeStatus == 0){
                showToast(R.string.toast_update_device_fail);
            }else if(upgradeStatus == 2){
                showToast(R.string.toast_low_power_update);
            }else if(upgradeStatus == 3){
                btnUpdate.setEnabled(true);
                btnUpdate.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                presenter.requestUpgrade(1);
            }
        }
    }

    /**
     * On failure it only shows a toast. On success it shows the new version and the description,
     * sets up the button, and then calls requestUpgrade(0) whatever the status.
     */
    public final void showUpgradeInfo(boolean result) {
        dismissLoading();
        if (result) {
            DeviceUpgradeInfo upgradeInfo = presenter.upgradeInfo;
            String updateDes = upgradeInfo.getUpgradeDescription();
            int upgradeStatus = upgradeInfo.getUpgradeStatus();

            String currentVersion = "";
            String nextVersion = upgradeInfo.getNewVersion();
            if(nextVersion != null){
                // Takes the last dash-separated part, so "abc-2.0.1" becomes "2.0.1".
                String[] split = nextVersion.split("-");
                if(split.length != 0){
                    currentVersion = split[split.length - 1];
                }
            }

            if (!TextUtils.isEmpty(currentVersion)) {
                tvNewVersion.setText(currentVersion);
            } else {
                // When no new version can be parsed, the current version text is shown in its
                // place.
                tvNewVersion.setText(tvCurrentVersion.getText().toString());
            }

            if (!TextUtils.isEmpty(updateDes)) {
                tvUpdateDes.setVisibility(View.VISIBLE);
                tvUpdateDes.setText(updateDes);
            } else {
                tvUpdateDes.setVisibility(View.GONE);
            }

            if (upgradeStatus != DEFAULT_STATUS) {
                btnUpdate.setEnabled(true);
                btnUpdate.setVisibility(View.VISIBLE);
                btnUpdate.setText(getString(R.string.device_update));
            }
            presenter.requestUpgrade(0);
        } else {
            showToast(R.string.toast_fail);
        }
    }

    /**
     * On success it shows the current version and starts the version query, leaving the loading
     * view up for a later result; on failure it dismisses the loading view and shows a toast.
     */
    public final void loadCurrentVersion(boolean result) {
        if (result) {
            DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
            if (deviceParams != null) {
                String curVersion = deviceParams.getFirmwareCode();
                // The last dash-separated part of the firmware code is the version shown.
                String[] current = curVersion.split("-");
                this.tvCurrentVersion.setText(current[current.length - 1]);
                DeviceParams latestParams = DeviceManager.getInstance().deviceParams;
                if (latestParams != null) {
                    String firmwareCode = latestParams.getFirmwareCode();
                    // Sends the firmware code, the serial number and the tp value from the
                    // presenter's camera info, with the ChimeRingCallback tagged 1 to receive the
                    // reply.
                    DeviceManager.getInstance().getDeviceVersion(firmwareCode, presenter.cameraInfo.getSnNum(),
                            presenter.cameraInfo.getTp(), new ChimeRingCallback(presenter, 1));
                }
            }
        } else {
            dismissLoading();
            showToast(R.string.toast_fail);
        }
    }

    @OnClick(R.id.btn_update)
    public void onViewClicked(View view) {
        // The com_done label means the firmware screen is finished, so the click closes it instead
        // of asking to upgrade.
        if (btnUpdate.getText().toString().equals(getString(R.string.com_done))) {
            finish();
            return;
        }
        if (confirmDialog == null) {
            confirmDialog = CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips),
                    getString(R.string.device_upgraging_tip), getString(R.string.com_ok),
                    okListener, getString(R.string.com_cancel), cancelListener, true);
        } else {
            confirmDialog.show();
        }
    }

    /**
     * Field initialisers, so both listeners exist before the first click builds the dialog.
     */
    public final DismissDialogClickListener cancelListener = new DismissDialogClickListener(24);
    public final SettingDialogClickListener2 okListener = new SettingDialogClickListener2(this,6);

    /**
     * Every way out through finish returns RESULT_OK; closePreview is true only when the button
     * reads the com_done string.
     */
    @Override
    public final void finish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        String versionText = btnUpdate.getText().toString();
        bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
        bundle.putBoolean("closePreview", getString(R.string.com_done).equals(versionText));
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }
}
