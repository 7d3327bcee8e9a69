/*
 * Shows a battery lock screen built around one image control. onCreate inflates the layout and
 * builds a DeviceSettingActions presenter whose value is a Handler driven by
 * ActivityMessageCallback. It then passes the intent extras to the presenter and wires the image's
 * click to a ClickDispatcher. updateLockState shows the outcome of a save: it stops bellAnimator
 * and switches text, image and toast for success or failure. onDestroy clears the presenter's
 * Handler so queued messages stop once the activity is gone.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.ConfigUtils;

import app.dispatch6.DeviceSettingActions;
import com.fenrofen.base.util.ToastUtils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.activity.device.DismissDialogClickListener;
import app.hunting.listener.ActivityMessageCallback;

public class BatteryLockActivity extends BaseActivity {
    public static final int INITIAL_MODE = 0;

    @BindView(R.id.tv_bellLock) TextView tv_bellLock;
    @BindView(R.id.iv_bellLock) ImageView iv_bellLock;

    @Override
    public final void onBeforeLoad() {
        presenter.initArgs(this, getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(this.getString(R.string.device_setting_battery_lock));
        iv_bellLock.setOnClickListener(new ClickDispatcher(this, 11));
    }

    public ObjectAnimator bellAnimator;

    /**
     * Cancels any running bellAnimator first and resets scaleX to 1 on both paths, so the image is
     * not left partway through the animation. On success it shows the unlocked image and success
     * text, then returns. On failure it restores the unlock prompt and makes the image clickable
     * again, which the success path does not do.
     */
    public final void updateLockState(boolean isSaveSuccess) {
        Animator animator = this.bellAnimator;
        if (animator != null) {
            animator.cancel();
        }
        if (isSaveSuccess) {
            iv_bellLock.setScaleX(1.0f);
            iv_bellLock.setImageResource(R.drawable.img_bell_unlock);
            tv_bellLock.setText(getString(R.string.device_unlock_battery_success));
            ToastUtils.showToast(getString(R.string.toast_set_success), true);
            return;
        }
        iv_bellLock.setScaleX(1.0f);
        iv_bellLock.setClickable(true);
        tv_bellLock.setText(getString(R.string.device_setting_battery_unlock));
        ToastUtils.showToast(getString(R.string.toast_setting_fail), true);
    }

    public final SettingDialogClickListener2 callback = new SettingDialogClickListener2(this, 0);

    public final DismissDialogClickListener deviceHolder = new DismissDialogClickListener(8);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_lock);
        ConfigUtils.setDefaultStatusBar(this);
        DeviceSettingActions deviceSettingActions = new DeviceSettingActions(2);
        // presenter.value holds this Handler, and onDestroy casts it back to Handler, so value
        // must stay a Handler for the whole life of the activity.
        deviceSettingActions.value = new Handler(new ActivityMessageCallback(deviceSettingActions, 5));
        deviceSettingActions.activity = this;
        // presenter has to be assigned before onBeforeLoad, because onBeforeLoad calls
        // presenter.initArgs.
        presenter = deviceSettingActions;
        onBeforeLoad();
        runAfterLoad();
    }

    public DeviceSettingActions presenter;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((Handler) presenter.value).removeCallbacksAndMessages(null);
    }

}
