/*
 * Shows the lock's locked and deadlock control. When a bundle is present, onCreate shows the
 * loading state and subscribes a LockLockedListener to device status through DeviceManager.
 * runAfterLoad attaches another LockLockedListener to the progress bar and subscribes to
 * LockMqttMessageBean events from the event bus, delivering them on the main thread to a
 * SettingCallbackDispatcher with index 1. finish sets RESULT_OK when resultChanged is set and
 * disposes that event subscription if it is still live.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.LockMqttMessageBean;
import com.fenrofen.base.view.widget.LockSwitchProgressBar;

import app.callback11.DeviceManager;
import app.EventBus;
import tools.DeviceUtils;
import helpers.ObjectHelper;
import provider.SchedulerProvider;
import schedulers.Schedulers;
import io.reactivex.Observable;
import subscribers.EventSubscriber;

public class LockLockedActivity extends BaseActivity {

    @BindView(R.id.lock_switch_progressBar) LockSwitchProgressBar lockSwitchProgressBar;
    @BindView(R.id.tv_lock_switch_status) TextView tv_lock_switch_status;
    public Bundle savedState;
    public boolean resultChanged = false;

    public EventSubscriber statusSubscription;

    public static final int DEFAULT_VALUE = 0;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_locked);

        if (savedInstanceState != null) {
            this.savedState = savedInstanceState;
        } else {
            this.savedState = getIntent().getExtras();
        }

        // Without a bundle neither the loading state nor the device status subscription starts.
        if (savedState != null) {
            savedState.getInt("5000", -1);
            setLoadingVisible(true);
            DeviceManager.getInstance().subscribeStatus(new LockLockedListener(this));
        }

        runAfterLoad();
    }

    @Override public void runAfterLoad() {
        setTitle2(getString(R.string.device_status_lockin));
        lockSwitchProgressBar.setLockStatusChangeListener(new LockLockedListener(this));

        // listen for lock messages and handle them on the main thread
        Observable lockMessages = EventBus.getInstance().bus
                .ofType(LockMqttMessageBean.class);
        // Subscription work runs on the I/O scheduler, while observeOn moves each delivered
        // message to the main thread so the handler can update views.
        Observable emptyRemappedTask = lockMessages.subscribeOn(SchedulerProvider.ioScheduler);
        Observable observedTask = emptyRemappedTask.observeOn(Schedulers.mainThread());
        EventSubscriber subscriber = new EventSubscriber(
                new SettingCallbackDispatcher(this, 1),
                ObjectHelper.DEFAULT_ERROR_HANDLER, ObjectHelper.EMPTY_ACTION);
        observedTask.subscribe(subscriber);
        // Kept so finish can dispose it and stop the bus from delivering messages to this screen
        // after it closes.
        statusSubscription = subscriber;
    }

    /**
     * Status 3 gives the hold-to-unlock-deadlock hint; any other value gives the hold-to-deadlock
     * hint.
     */
    public String getHoldHintText(int status) {
        String text = getString(R.string.device_hold_2s_deadlock);
        if (status == 3) {
            text = getString(R.string.device_hold_2s_unlock_deadlock);
        }
        return text;
    }

    @Override public void finish() {
        if (resultChanged) {
            setResult(RESULT_OK);
        }
        // The null check covers a finish before runAfterLoad has subscribed, and the isDisposed
        // check skips disposing twice.
        if (statusSubscription != null && !statusSubscription.isDisposed()) {
            DeviceUtils.dispose(statusSubscription);
        }
        super.finish();
    }
}
