/*
 * Runs the lock calibration screen and reacts to calibration outcomes. onCreate reads three flags
 * from the launch extras and calls runAfterLoad, which wires the checkbox and next button and
 * subscribes to LockMqttMessageBean events on the bus. handleCalibrationResult takes a status
 * code: 2 ends the loading state and either moves on to LockAddUserActivity or stays and shows a
 * success toast, while 3 stops everything and shows a failure dialog. cancelSubscription and
 * cancelTimers release the bus subscription, countdownTask and timer, and onDestroy calls both.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils3;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.LockMqttMessageBean;

import com.fenrofen.base.common.RxBus;
import functions.ObjectHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import subscribers.EventSubscriber;
import tools.DeviceUtils;
import app.util.DialogUtils;
import app.util.ToastLogUploader;

import java.util.Timer;

import provider.SchedulerProvider;

@Route(path = "/app/activity/setting/LockAutoCorrectActivity")
public class LockAutoCorrectActivity extends BaseActivity {

    @BindView(R.id.cbx_lock_remind)
    CheckBox cbx_lock_remind;

    @BindView(R.id.tv_next)
    TextView tv_next;

    public static final int DEFAULT_ADMIN = 0;

    public Timer timer;
    public boolean fromAddLock;
    public boolean fromHome;
    /**
     * This is read from the "admin" extra with DEFAULT_ADMIN as the default; only a value of 1
     * changes the flow in handleCalibrationResult.
     */
    public int adminLevel;
    public Bundle args;
    public com.elvifen.module_add_device.view.DeferredActionTask countdownTask;
    public long startTime;
    public EventSubscriber calibrationSubscription;


    /**
     * Any code other than 2 or 3 is ignored. For code 2 the order of checks matters: fromAddLock
     * wins over fromHome, and a home launch with adminLevel 1 stays here, while any other level
     * moves on. For example, fromAddLock false, fromHome true and adminLevel 0 navigates and
     * finishes.
     */
    public static void handleCalibrationResult(
            LockAutoCorrectActivity activity, int i) {
        if (i == 2) {
            activity.dismissLoading();
            if (activity.fromAddLock) {
                activity.cancelSubscription();
                activity.cancelTimers();
                // The whole launch bundle is passed on unchanged to the next screen.
                CommonUtils3.navigateWithBundle(activity.args, "/app/activity/setting/LockAddUserActivity");
                activity.finish();
                return;
            }
            if (activity.fromHome) {
                if (activity.adminLevel == 1) {
                    // The bus subscription is not cancelled on this path, only the timers.
                    activity.cancelTimers();
                    ToastLogUploader.getInstance().sendToastMessage(0,
                            activity.getString(R.string.device_calibration_success));
                    return;
                }
                activity.cancelSubscription();
                activity.cancelTimers();
                CommonUtils3.navigateWithBundle(activity.args, "/app/activity/setting/LockAddUserActivity");
                activity.finish();
                return;
            }
            activity.cancelTimers();
            ToastLogUploader.getInstance().sendToastMessage(0,
                    activity.getString(R.string.device_calibration_success));
            return;
        }
        if (i == 3) {
            activity.dismissLoading();
            activity.cancelSubscription();
            activity.cancelTimers();
            DialogUtils.showSimpleDialog(activity, activity.getString(R.string.alert_tips),
                    activity.getString(R.string.device_calibration_failed), new DialogActionCallback(6));
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_lock_calibration));
        cbx_lock_remind.setOnCheckedChangeListener(new SettingToggleListener(this, 5));
        tv_next.setOnClickListener(new ClickDispatcher(this, 21));
        Observable stream = RxBus.getInstance().toObservable(LockMqttMessageBean.class)
                .subscribeOn(SchedulerProvider.DEFAULT).observeOn(AndroidSchedulers.mainThread());
        DialogAndFilterHandler callback = new DialogAndFilterHandler(5);
        EventSubscriber subscriber = new EventSubscriber(callback, ObjectHelper.ON_ERROR, ObjectHelper.ON_COMPLETE);
        stream.subscribe(subscriber);
        calibrationSubscription = subscriber;
    }

    public final void cancelSubscription() {
        EventSubscriber eventSubscriber = calibrationSubscription;
        // This returns early when there was never a subscription or it is already disposed, so
        // calls from both handleCalibrationResult and onDestroy do no repeated work.
        if (eventSubscriber == null || eventSubscriber.isDisposed()) {
            return;
        }
        DeviceUtils.dispose(calibrationSubscription);
    }

    public final void cancelTimers() {
        // Either handle may be null if it was never started. Both are cancelled but not cleared,
        // so a later call cancels them again, which Timer allows.
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_correct);
        args = getIntent().getExtras();
        if (args != null) {
            fromAddLock = args.getBoolean("from_add_lock", false);
            fromHome = args.getBoolean("from_home", false);
            adminLevel = args.getInt("admin", DEFAULT_ADMIN);
        }
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        // The subscription is disposed before super.onDestroy, and the timers are cancelled after
        // it.
        cancelSubscription();
        super.onDestroy();
        cancelTimers();
    }
}
