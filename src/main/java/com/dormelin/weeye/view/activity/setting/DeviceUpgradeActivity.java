/*
 * Shows firmware upgrade progress for a camera and reacts to phase events. onCreate keeps the
 * screen on and builds a ChimePresenter. onBeforeLoad hands the presenter the intent extras, and
 * runAfterLoad shows the upgrade description and subscribes to IntPairHolderB events from RxBus.
 * handleUpgradeEvent reads an event's first value as the phase and its second as the amount, and
 * turns them into a 0-100 progress reading, a finish, or an error dialog. The subscription lives
 * in a CompositeDisposable that onDestroy disposes.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import schedulers.Schedulers;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.AddCameraSuccessActivity;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.dormelin.weeye.view.activity.device.DismissDialogClickListener;

import api.config.ApiConfig;
import com.fenrofen.base.common.RxBus;
import app.util.DialogUtils;
import app.IntPairHolderB;
import io.reactivex.Observable;
import functions.ObjectHelper;
import app.device.FileLogger;
import app.dispatch6.ChimePresenter;
import subscribers.EventSubscriber;
import io.reactivex.disposables.CompositeDisposable;
import provider.SchedulerProvider;

public class DeviceUpgradeActivity extends BaseActivity {
    @BindView(R.id.tv_update_des)
    TextView tvUpdateDes;
    @BindView(R.id.progress_bar)
    public RoundProgressBar mProgressBar;
    @BindView(R.id.tv_progress)
    public TextView tv_progress;
    @BindView(R.id.tv_current_version)
    public TextView tvCurrentVersion;
    @BindView(R.id.tv_upgrade_des)
    public TextView tvUpgradeDes;
    @BindView(R.id.tv_new_version)
    public TextView tvNewVersion;
    @BindView(R.id.tv_progress_des)
    public TextView tvProgressDes;
    @BindView(R.id.btn_update)
    public TextView btnUpdate;
    @BindView(R.id.layout_upgrade_des)
    public LinearLayout layoutUpgradeDes;
    @BindView(R.id.pps_device_info)
    public TextView ppsDeviceInfo;
    public static final int defaultFlag3 =  0;
    public ChimePresenter upgradePresenter;
    /**
     * Set only in onBeforeLoad, from the addCameraStatus extra; navigateAfterDismiss uses it to
     * decide whether a follow-up screen opens before finishing.
     */
    public boolean fromAddCamera = false;
    public CompositeDisposable subscription = new CompositeDisposable();

    /**
     * Dismisses the dialog and always finishes; when the screen was opened from the add-camera
     * flow, it first picks the next screen. The success page is chosen only for SCAN_CODE 1 with a
     * non-empty SCAN_CODE_RESULT. That choice is cancelled when INPUT_SN_CODE is 1 and the device
     * type is not special. Example: SCAN_CODE 1, a non-empty result and INPUT_SN_CODE 0 open
     * AddCameraSuccessActivity with the original extras, while SCAN_CODE 0 goes to the main route
     * instead.
     */
    public static void navigateAfterDismiss(DeviceUpgradeActivity deviceUpgradeActivity, DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        if (deviceUpgradeActivity.fromAddCamera) {
            Bundle bundle = deviceUpgradeActivity.getIntent().getExtras();
            boolean showSuccess = false;
            int i = bundle.getInt("SCAN_CODE", 0);
            String string = bundle.getString("SCAN_CODE_RESULT", "");
            if (1 == i && !CommonUtils.isEmptyOrNullString(string)) {
                showSuccess = true;
            }
            if (deviceUpgradeActivity.getIntent().getExtras().getInt("INPUT_SN_CODE", 0) == 1 && !ApiConfig.isSpecialDeviceType(deviceUpgradeActivity.upgradePresenter.getCameraInfo().getDevTypeID())) {
                showSuccess = false;
            }
            if (showSuccess) {
                deviceUpgradeActivity.startActivityWithBundle(AddCameraSuccessActivity.class, bundle);
            } else {
                CommonUtils3.navigate("/app/main/activity");
            }
        }
        deviceUpgradeActivity.finish();
    }

    /**
     * A null event is ignored, and phases other than 1 to 6 change nothing.
     */
    public static void handleUpgradeEvent(DeviceUpgradeActivity deviceUpgradeActivity, IntPairHolderB event) {
        if (event != null) {
            int i = event.first;
            int i2 = event.second;
            FileLogger.logWarn("tag", "dealUpgradeEvent--upgradeEvent: " + i + "---" + i2);
            // Phases 1-3 each fill a third of the progress bar
            if (i == 1) {
                deviceUpgradeActivity.tvProgressDes.setText(R.string.set_version_upgrade_process_1);
                // A small nonzero amount is raised to 3 so that dividing by 3 still shows 1 rather
                // than 0. Example: 2 becomes 3 and shows 1%, while 60 shows 20%.
                if (i2 > 0 && i2 < 3) {
                    i2 = 3;
                }
                RoundProgressBar roundProgressBar = deviceUpgradeActivity.mProgressBar;
                int i3 = i2 / 3;
                roundProgressBar.setProgress(i3);
                com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(i3, deviceUpgradeActivity.tv_progress, "%");
            } else if (i == 2) {
                deviceUpgradeActivity.tvProgressDes.setText(R.string.set_version_upgrade_process_2);
                RoundProgressBar roundProgressBar2 = deviceUpgradeActivity.mProgressBar;
                // Phase 2 starts from 33; an amount of 99 gives 33 + 33 = 66.
                int i4 = (i2 / 3) + 33;
                roundProgressBar2.setProgress(i4);
                com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(i4, deviceUpgradeActivity.tv_progress, "%");
            } else if (i == 3) {
                // Capping at 33 keeps phase 3 at or below 99, leaving 100 for the completion
                // phase. An amount of 50 is cut to 33 and shows 99.
                if (i2 >= 33) {
                    i2 = 33;
                }
                deviceUpgradeActivity.tvProgressDes.setText(R.string.set_version_upgrade_process_3);
                RoundProgressBar roundProgressBar3 = deviceUpgradeActivity.mProgressBar;
                int i6 = i2 + 66;
                roundProgressBar3.setProgress(i6);
                com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(i6, deviceUpgradeActivity.tv_progress, "%");
            } else if (i == 4) {
                deviceUpgradeActivity.mProgressBar.setProgress(100);
                deviceUpgradeActivity.tv_progress.setText("100%");
                CommonUtils2.showToast(deviceUpgradeActivity.getString(R.string.com_done), true);
                deviceUpgradeActivity.finish();
            } else if (i == 5) {
                // Phases 5 and 6 both reset the bar to 0. Phase 5 shows the
                // device_low_battery_no_update message, whose OK button uses listener variant 1,
                // while phase 6 also turns the description red.
                deviceUpgradeActivity.mProgressBar.setProgress(0);
                deviceUpgradeActivity.tv_progress.setText("0%");
                CommonUtils2.createMessageDialog(deviceUpgradeActivity, deviceUpgradeActivity.getString(R.string.alert_tips), deviceUpgradeActivity.getString(R.string.device_low_battery_no_update), deviceUpgradeActivity.getString(R.string.com_ok), new UpgradeDialogClickListener(deviceUpgradeActivity, 1), null, null, false);
            } else if (i == 6) {
                deviceUpgradeActivity.mProgressBar.setProgress(0);
                deviceUpgradeActivity.tv_progress.setText("0%");
                deviceUpgradeActivity.tvProgressDes.setText(R.string.toast_update_device_fail);
                deviceUpgradeActivity.tvProgressDes.setTextColor(deviceUpgradeActivity.getResources().getColor(R.color.color_red));
                DialogUtils.showSimpleDialog(deviceUpgradeActivity, deviceUpgradeActivity.getString(R.string.alert_tips), deviceUpgradeActivity.getString(R.string.device_update_fail_please_try), new UpgradeDialogCallback(deviceUpgradeActivity));
            }
        }
    }

    public static void finishOnDialogDismiss(DeviceUpgradeActivity deviceUpgradeActivity, DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        deviceUpgradeActivity.finish();
    }

    public static void finishActivity(DeviceUpgradeActivity deviceUpgradeActivity) {
        deviceUpgradeActivity.finish();
    }

    @Override
    public final void onBeforeLoad() {
        // Arguments go to the presenter before runAfterLoad reads its view field. onCreate must
        // create the presenter before this call, or this line fails.
        upgradePresenter.initArgs(this, getIntent().getExtras());
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean("addCameraStatus", false)) {
            fromAddCamera = true;
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_verison));
        ivBack.setOnClickListener(new ClickDispatcher(this, 15));
        DeviceUpgradeInfo deviceUpgradeInfo = (DeviceUpgradeInfo) upgradePresenter.view;
        // The description block is revealed only when the presenter's view, read as
        // DeviceUpgradeInfo, exists and has non-empty text; otherwise it keeps its layout default.
        if (deviceUpgradeInfo != null && !TextUtils.isEmpty(deviceUpgradeInfo.getUpgradeDescription())) {
            layoutUpgradeDes.setVisibility(0);
            tvUpgradeDes.setText(((DeviceUpgradeInfo) upgradePresenter.view).getUpgradeDescription());
        }
        // Listen for upgrade progress events and handle them on the main thread
        CompositeDisposable subscriptionGroup = this.subscription;
        // subscribeOn moves the subscription work to the background scheduler, while observeOn
        // delivers events on the main thread so the callback may touch views.
        Observable eventFlow = RxBus.getInstance().toObservable(IntPairHolderB.class).subscribeOn(SchedulerProvider.background).observeOn(Schedulers.mainThread());
        UpgradeDialogCallback callback = new UpgradeDialogCallback(this);
        EventSubscriber subscriber = new EventSubscriber(callback, ObjectHelper.DEFAULT_ERROR_HANDLER, ObjectHelper.EMPTY_ACTION);
        eventFlow.subscribe(subscriber);
        // Adding the subscriber to the group ties its lifetime to this activity; without it,
        // events would keep arriving after onDestroy.
        subscriptionGroup.add(subscriber);
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        // At 100 or more nothing is intercepted and false is returned. Otherwise an upgrading
        // notice with OK and cancel buttons is shown, and true is returned.
        if (mProgressBar.getProgress() >= 100) {
            return false;
        }
        CommonUtils2.createMessageDialog(this, "", getString(R.string.alert_device_upgrading), getString(R.string.com_ok), new UpgradeDialogClickListener(this, 0), getString(R.string.com_cancel), new DismissDialogClickListener(20), false);
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_device_upgrade);
        ConfigUtils.setDefaultStatusBar(this);
        // Flag 128 is FLAG_KEEP_SCREEN_ON, which keeps the display awake while this screen is
        // showing.
        getWindow().addFlags(128);
        upgradePresenter = new ChimePresenter(0);
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CompositeDisposable subscriptionGroup = this.subscription;
        if (subscriptionGroup != null) {
            subscriptionGroup.dispose();
            // Clearing the field makes a repeat call skip the dispose.
            this.subscription = null;
        }
    }

}
