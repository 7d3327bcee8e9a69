/*
 * Shows a device firmware upgrade's progress and guards against leaving while it runs.
 * onBeforeLoad reads optional upgrade info from the intent extras. runAfterLoad fills in the
 * description and subscribes to IntPairHolderB events from the app's EventBus. dealUpgradeEvent
 * turns an event's type and value into the bar, the percent text and a closing toast.
 * upgradeStage, set by type-7 events, decides which exit dialog the back check shows, and
 * exitToMain stops the upgrade before going to the main screen. The subscription is held in
 * disposable until onDestroy.
 */
package com.fenrofen.device.hunting.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.callback11.DeviceManager;
import app.device.callbacks.DialogDismissListener;
import app.heartbeat.DismissListener;
import app.callback9.CallbackDispatcher;
import app.EventBus;
import app.IntPairHolderB;
import app.hunting.listener.ClickDispatcher;
import app.hunting.listener.UpgradeDialogClickListener;
import app.device.FileLogger;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;

import io.reactivex.Observable;
import schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import subscribers.EventSubscriber;
import provider.SchedulerProvider;

public class HuntUpgradeActivity extends BaseActivity {
    public DeviceUpgradeInfo upgradeInfo;
    public LinearLayout upgradeDesLayout;
    public TextView upgradeDesText;
    public RoundProgressBar progressBar;
    public TextView progressDesText;
    public TextView progressText;
    public Dialog dialog;
    public CompositeDisposable disposable = new CompositeDisposable();
    public int upgradeStage = 0;

    public static final int defaultIndex = 0;

    // Stages 1-3 share one progress bar; 4 is done, 5 low power, 6 failure, 7 reports the current stage
    public static void dealUpgradeEvent(HuntUpgradeActivity huntUpgradeActivity, IntPairHolderB intPairHolderB) {
        // A null event is ignored, as is any type outside 1 to 7.
        if (intPairHolderB != null) {
            int eventType = intPairHolderB.first;
            int progress = intPairHolderB.second;
            FileLogger.logWarn("tag", "dealUpgradeEvent--upgradeEvent: " + eventType + "---" + progress);
            if (eventType == 1) {
                huntUpgradeActivity.progressDesText.setText(R.string.set_version_upgrade_process_1);
                // Integer division maps each stage's value onto a third of the bar: stage 1 with
                // 100 shows 33, and stage 2 with 60 shows 60/3 + 33 = 53.
                huntUpgradeActivity.progressBar.setProgress(progress / 3);
                OooO00o_2.OooOOOO(progress / 3, huntUpgradeActivity.progressText, "%");
            } else if (eventType == 2) {
                huntUpgradeActivity.progressDesText.setText(R.string.set_version_upgrade_process_2);
                huntUpgradeActivity.progressBar.setProgress(progress / 3 + 33);
                OooO00o_2.OooOOOO(progress / 3 + 33, huntUpgradeActivity.progressText, "%");
            } else if (eventType == 3) {
                // Stage 3 is added directly, so it is capped at 33 to keep the total at or below 99.
                if (progress >= 33) {
                    progress = 33;
                }
                huntUpgradeActivity.progressDesText.setText(R.string.set_version_upgrade_process_3);
                huntUpgradeActivity.progressBar.setProgress(progress + 66);
                OooO00o_2.OooOOOO(progress + 66, huntUpgradeActivity.progressText, "%");
            } else if (eventType == 4) {
                huntUpgradeActivity.progressBar.setProgress(100);
                huntUpgradeActivity.progressText.setText("100%");
                CommonUtils2.showToast(huntUpgradeActivity.getString(R.string.com_done), true);
                // Types 4, 5 and 6 all close the screen after the toast; only the message and
                // whether the bar reads 100 or 0 differ.
                huntUpgradeActivity.finish();
            } else if (eventType == 5) {
                huntUpgradeActivity.progressBar.setProgress(0);
                huntUpgradeActivity.progressText.setText("0%");
                CommonUtils2.showToast(huntUpgradeActivity.getString(R.string.toast_low_power_update), true);
                huntUpgradeActivity.finish();
            } else if (eventType == 6) {
                huntUpgradeActivity.progressBar.setProgress(0);
                huntUpgradeActivity.progressText.setText("0%");
                CommonUtils2.showToast(huntUpgradeActivity.getString(R.string.toast_update_device_fail), true);
                huntUpgradeActivity.finish();
            } else if (eventType == 7) {
                // This value is stored as the stage rather than shown; isCloudPaySuccessPage reads
                // it to pick which dialog to show.
                huntUpgradeActivity.upgradeStage = progress;
            }
        }
    }

    @Override
    public final void onBeforeLoad() {
        if (getIntent().getExtras() != null) {
            // Without extras upgradeInfo stays null, which runAfterLoad treats the same as an
            // empty description.
            this.upgradeInfo = (DeviceUpgradeInfo) getIntent().getExtras().getSerializable("upgrade_info");
        }
    }

    @Override
    public final void runAfterLoad() {
        TextView ppsDeviceName = findViewById(R.id.pps_device_info);
        TextView currentVersionText = findViewById(R.id.tv_current_version);
        TextView newVersionText = findViewById(R.id.tv_new_version);
        upgradeDesLayout = findViewById(R.id.layoutUpgradeDes);
        upgradeDesText = findViewById(R.id.tv_upgrade_des);
        TextView upgradeButton = findViewById(R.id.btn_upgrade);
        progressBar = findViewById(R.id.update_progress);
        progressDesText = findViewById(R.id.tv_progress_des);
        progressText = findViewById(R.id.tv_progress);
        setTitle2(getString(R.string.device_setting_verison));
        // The description block is hidden whenever there is no text to show.
        if (this.upgradeInfo == null || TextUtils.isEmpty(this.upgradeInfo.getUpgradeDescription())) {
            upgradeDesLayout.setVisibility(View.GONE);
        } else {
            upgradeDesLayout.setVisibility(View.VISIBLE);
            upgradeDesText.setText(this.upgradeInfo.getUpgradeDescription());
        }
        ivBack.setOnClickListener(new ClickDispatcher(this, 7));
        CompositeDisposable subscriptions = this.disposable;
        // The subscription runs on the io scheduler and events are delivered on the main thread,
        // so the handler can update views directly.
        Observable eventStream = EventBus.getInstance().toObservable(IntPairHolderB.class).subscribeOn(SchedulerProvider.io).observeOn(Schedulers.mainThread());
        CallbackDispatcher eventConsumer = new CallbackDispatcher(this, 4);
        // Errors go to RxJava's missing-error handler, and completion does nothing.
        EventSubscriber subscriber = new EventSubscriber(eventConsumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        eventStream.subscribe(subscriber);
        // Adding the subscriber to the composite is what lets onDestroy cancel it, so the activity
        // stops receiving events once it closes.
        subscriptions.add(subscriber);
    }

    // Asks for confirmation before leaving while the upgrade is still running
    @Override
    public final boolean isCloudPaySuccessPage() {
        // While the bar is below 100 this shows a dialog and returns true; once it reads 100 no
        // dialog is shown and it returns false. A stage below 2 uses the transfer-tip texts, and
        // any later stage uses the exit-tip texts.
        if (progressBar.getProgress() < 100) {
            if (upgradeStage < 2) {
                this.dialog = CommonUtils2.showUpdateBackTip(this, getString(R.string.device_prtp_transfer_tip), getString(R.string.device_prtp_transfer_tip1), getString(R.string.com_continue_trans), new DialogDismissListener(6), getString(R.string.com_ok), new UpgradeDialogClickListener(this, 0));
            } else {
                this.dialog = CommonUtils2.showUpdateBackTip(this, getString(R.string.device_prtp_exit_tip), getString(R.string.device_prtp_exit_tip1), getString(R.string.com_cancel), new DialogDismissListener(7), getString(R.string.com_ok), new UpgradeDialogClickListener(this, 1));
            }
            return true;
        }
        return false;
    }

    public final void exitToMain() {
        // The dialog is null if the back check never ran, so it is only dismissed when present.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        if (FenrofenUser.getInstance().getPrtpDeviceController() != null) {
            // The stop request is sent only when a controller exists, but navigation to the main
            // route happens either way.
            FenrofenUser.getInstance().getPrtpDeviceController().stopUpgrade(new DismissListener(19));
        }
        CommonUtils3.navigate("/app/main/activity");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hunt_update);
        ConfigUtils.setDefaultStatusBar(this);
        // Keep the screen on during the upgrade
        getWindow().addFlags(128);
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposing cancels the event subscription, and clearing the field makes a second call do
        // nothing.
        if (this.disposable != null) {
            this.disposable.dispose();
            this.disposable = null;
        }
    }
}
