/*
 * Shows firmware upgrade progress as one ring, fed by IntPairHolderB events from the EventBus such
 * as those AddDeviceVersionActivity posts. onCreate builds a ChimePresenter, passes it the intent
 * extras and then runs runAfterLoad. runAfterLoad shows the upgrade description when the presenter
 * holds one and subscribes to the bus. Each event carries a phase and a value that
 * dealUpgradeEvent maps onto the ring, and the end and failure phases close the screen. The
 * subscription stays in subscriptions until onDestroy clears it.
 */
package com.dormelin.weeye.view.activity.setting;

import functions.ObjectHelper;

import schedulers.Schedulers;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.dormelin.weeye.view.activity.device.DismissDialogClickListener;

import app.EventBus;
import app.IntPairHolderB;
import io.reactivex.internal.functions.Functions;
import app.util.CommonUtils2;
import app.util.ConfigUtils;
import app.dispatch6.ChimePresenter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import subscribers.EventSubscriber;
import app.device.FileLogger;

public class AddDeviceUpgradeActivity extends BaseActivity {
    @BindView(R.id.update_progress)
    public RoundProgressBar progressBar;
    @BindView(R.id.tv_progress)
    public TextView tvProgress;
    @BindView(R.id.tv_upgrade_des)
    public TextView tvUpgradeDes;
    @BindView(R.id.layoutUpgradeDes)
    public LinearLayout layoutUpgradeDes;
    public ChimePresenter presenter;
    public CompositeDisposable subscriptions = new CompositeDisposable();


    /**
     * Maps a phase (first) and its value (second) onto the ring: phase 1 shows value/3, phase 2
     * shows 33 + value/3 and phase 3 shows 66 + value. For example value 60 gives 20 in phase 1
     * and 53 in phase 2, with integer division dropping the remainder, and value 10 in phase 3
     * gives 76. Null events and unknown phases change nothing.
     */
    public static void dealUpgradeEvent(AddDeviceUpgradeActivity _this, IntPairHolderB upgradeEvent) {
        if (upgradeEvent != null) {
            int upgradeEventType = upgradeEvent.first;
            int progress = upgradeEvent.second;
            FileLogger.logWarn("tag", "dealUpgradeEvent--upgradeEvent: " + upgradeEventType + "---" + progress);
            if (upgradeEventType == 1) {
                int progress1 = progress / 3;
                _this.progressBar.setProgress(progress1);
                com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(progress1, _this.tvProgress, "");
            } else if (upgradeEventType == 2) {
                int progress1 = 33 + progress / 3;
                _this.progressBar.setProgress(progress1);
                com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(progress1, _this.tvProgress, "");
            } else if (upgradeEventType == 3) {
                int progress1 = 66 + progress;
                _this.progressBar.setProgress(progress1);
                com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(progress1, _this.tvProgress, "");
            } else if (upgradeEventType == 4) {
                _this.progressBar.setProgress(100);
                _this.tvProgress.setText("100");
                _this.finish();
            } else if (upgradeEventType == 5) {
                _this.progressBar.setProgress(0);
                _this.tvProgress.setText("0");
                _this.finish();
            } else if (upgradeEventType == 6) {
                _this.progressBar.setProgress(0);
                _this.tvProgress.setText("0");
                _this.finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_upgrade2);
        ConfigUtils.setDefaultStatusBar(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The presenter is created first because onBeforeLoad hands it the intent extras and
        // runAfterLoad then reads presenter.view, so these three steps keep this order; the window
        // flag above keeps the display on while this screen is shown.
        presenter = new ChimePresenter(0);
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
        ivBack.setOnClickListener(new ClickDispatcher(this, 2));
        AddDeviceUpgradeActivity _this = this;

        // presenter.view is cast to DeviceUpgradeInfo to read its description; when it is null the
        // description block is hidden.
        if (_this.presenter.view != null) {

            _this.layoutUpgradeDes.setVisibility(View.VISIBLE);
            _this.tvUpgradeDes.setText(((DeviceUpgradeInfo) _this.presenter.view).getUpgradeDescription());
        } else {
            _this.layoutUpgradeDes.setVisibility(View.GONE);
        }
        CompositeDisposable subscriptions = this.subscriptions;
        Observable stream = EventBus
                .getInstance()
                .toObservable(IntPairHolderB.class)
                .subscribeOn(Schedulers.io());
        EventSubscriber subscriber = new EventSubscriber(new SettingCallbackDispatcher(this, 3),
                Functions.ON_ERROR_MISSING,
                ObjectHelper.emptyAction);
        stream.subscribe(subscriber);
        // Adding the subscriber to subscriptions lets onDestroy dispose of it through clear, which
        // ends delivery to this screen.
        subscriptions.add(subscriber);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CompositeDisposable subscriptions = this.subscriptions;
        if (subscriptions != null) {
            subscriptions.clear();
            this.subscriptions = null;
        }
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        // While the ring is below 100 this shows the exit warning with its cancel and OK listeners
        // and returns true; at 100 it returns false and shows nothing.
        if (progressBar.getProgress() < 100) {
            CommonUtils2.showUpdateBackTip(this,
                    getString(R.string.alert_tips),
                    getString(R.string.device_prtp_exit_tip2),
                    getString(R.string.com_cancel),
                    new DismissDialogClickListener(6),
                    getString(R.string.com_ok), new DismissDialogClickListener(7));
            return true;
        }
        return false;
    }
}
