/*
 * Shows the lock settings menu and sends the user to one sub-screen per setting. onCreate takes
 * its extras from the saved state or the intent, requests the "5000" config from the cloud and
 * subscribes to device features. runAfterLoad hides each row the current camera's flags don't
 * allow. A row click copies the matching part of lockConfig into the shared extras and starts the
 * sub-screen with request code 103, or 104 for the locked row. onActivityResult reloads when a
 * sub-screen returns RESULT_OK.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.LockSetConfigBean;

import app.json.SafeJsonObject;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;

import java.util.Collections;

public class LockSettingActivity extends BaseActivity {

    public Bundle extras;
    /**
     * Read only in onViewClicked; while it is null, every row click is ignored.
     */
    public LockSetConfigBean lockConfig;
    /**
     * Passed as-is under "5000" to the locked screen, and stays -1 unless it is set elsewhere.
     */
    public int lockedStatus = -1;
    /**
     * Taken from the "VideoDisable" extra in onCreate.
     */
    public int videoDisable;

    @BindView(R.id.rl_lock_protect)
    RelativeLayout rl_lock_protect;
    @BindView(R.id.rl_transit_password)
    RelativeLayout rl_transit_password;
    @BindView(R.id.rl_locked)
    RelativeLayout rl_locked;
    @BindView(R.id.rl_fast_unlock)
    RelativeLayout rl_fast_unlock;
    @BindView(R.id.rl_auto_lock)
    RelativeLayout rl_auto_lock;
    @BindView(R.id.rl_unclosed_lock_reminder)
    RelativeLayout rl_unclosed_lock_reminder;
    @BindView(R.id.rl_unrecorded_when_unlocked)
    RelativeLayout rl_unrecorded_when_unlocked;
    @BindView(R.id.rl_lock_correct)
    RelativeLayout rl_lock_correct;
    @BindView(R.id.rl_lock_auto_correct)
    RelativeLayout rl_lock_auto_correct;
    @BindView(R.id.rl_lock_volume)
    RelativeLayout rl_lock_volume;

    @BindView(R.id.tv_lock_protect_status)
    TextView tv_lock_protect_status;
    @BindView(R.id.tv_transit_password_status)
    TextView tv_transit_password_status;
    @BindView(R.id.tv_locked_status)
    TextView tv_locked_status;
    @BindView(R.id.tv_fast_unlock_status)
    TextView tv_fast_unlock_status;
    @BindView(R.id.tv_auto_lock_status)
    TextView tv_auto_lock_status;
    @BindView(R.id.tv_unclosed_lock_reminder_text)
    TextView tv_unclosed_lock_reminder_text;
    @BindView(R.id.tv_unclosed_lock_reminder_status)
    TextView tv_unclosed_lock_reminder_status;
    @BindView(R.id.tv_unrecorded_when_unlocked_text)
    TextView tv_unrecorded_when_unlocked_text;
    @BindView(R.id.tv_unrecorded_when_unlocked_status)
    TextView tv_unrecorded_when_unlocked_status;
    @BindView(R.id.tv_1)
    TextView tv_1;

    public final void requestLockConfig() {
        DeviceManager deviceManager = DeviceManager.getInstance();
        // The same callback class is built with 0 here and with 1 for the lock-correct command.
        LockSettingCallback callback = new LockSettingCallback(this, 0);
        UserRequestManager.getInstance();
        // Reads the serial number from the shared camera info, so DeviceManager's cameraInfo must
        // be set before this runs.
        String snNum = deviceManager.cameraInfo.getSnNum();
        // Asks only for the "5000" key, as a one-element list, for that serial number.
        IotCloudManager.getInstance().getDormancyConfigOfCurrent(snNum, Collections.singletonList("5000"), null, callback);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Code 103 results come from sub-screens that saved a value, and the lock's settings keys
        // are asked again. Code 104 comes from the locked screen, and the "5000" query runs again
        // instead.
        if (i != 103 || i2 != RESULT_OK) {
            if (i != 104 || i2 != RESULT_OK) {
                return;
            }
            requestLockConfig();
        } else {
            // Shows loading before the subscription, as onCreate does.
            setLoadingVisible(true);
            DeviceManager.getInstance().subscribeFeatures(new SettingCallbackDispatcher2(this, 2));
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_lock_settings));
        CameraInfo currentCamera = DeviceManager.getInstance().cameraInfo;
        // Each row is shown only when its camera flag equals 1; the volume row also hides the tv_1
        // view.
        if (currentCamera.getLcv() != 1) {
            rl_lock_volume.setVisibility(View.GONE);
            tv_1.setVisibility(View.GONE);
        }
        if (currentCamera.getWap() != 1) {
            rl_lock_protect.setVisibility(View.GONE);
        }
        if (currentCamera.getPsp() != 1) {
            rl_transit_password.setVisibility(View.GONE);
        }
        // The locked row needs both a master camera and getLrc() equal to 2, not 1.
        if (!currentCamera.isMaster() || currentCamera.getLrc() != 2) {
            rl_locked.setVisibility(View.GONE);
        }
        if (currentCamera.getRuc() != 1) {
            rl_fast_unlock.setVisibility(View.GONE);
        }
        if (currentCamera.getAlc() != 1) {
            rl_auto_lock.setVisibility(View.GONE);
        }
        if (currentCamera.getLaa() != 1) {
            rl_unclosed_lock_reminder.setVisibility(View.GONE);
        }
        if (currentCamera.getUnr() != 1) {
            rl_unrecorded_when_unlocked.setVisibility(View.GONE);
        }
        if (currentCamera.getLct() != 1) {
            rl_lock_correct.setVisibility(View.GONE);
        }
        // Auto correction is likewise limited to master cameras.
        if (!currentCamera.isMaster() || currentCamera.getLac() != 1) {
            rl_lock_auto_correct.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is set before the extras are read, so runAfterLoad at the end can hide rows
        // whether or not extras exist.
        setContentView(R.layout.activity_lock_setting);
        // Saved state, when present, is reused as the extras bundle that clicks pass on to
        // sub-screens.
        if (bundle != null) {
            extras = bundle;
        } else {
            extras = getIntent().getExtras();
        }
        // Without extras, neither the config query nor the feature subscription starts.
        if (extras != null) {
            videoDisable = extras.getInt("VideoDisable");
            requestLockConfig();
            setLoadingVisible(true);
            DeviceManager.getInstance().subscribeFeatures(new SettingCallbackDispatcher2(this, 2));
        }
        runAfterLoad();
    }

    @OnClick
    public void onViewClicked(View view) {
        if (lockConfig != null) {
            int id = view.getId();
            if (id == R.id.rl_lock_protect) {
                // Each branch writes into the same extras bundle, so keys from earlier clicks
                // travel with later sub-screens too.
                extras.putSerializable("5004", lockConfig.getLockControlProtect());
                startActivityForResultWithBundle(LockProtectActivity.class, extras, 103);
            } else if (id == R.id.rl_transit_password) {
                extras.putInt("5002", lockConfig.getLockTransitPassword());
                startActivityForResultWithBundle(LockTransitPasswordActivity.class, extras, 103);
            } else if (id == R.id.rl_locked) {
                extras.putInt("5000", lockedStatus);
                // Only the locked screen uses 104, which makes onActivityResult rerun the "5000"
                // query rather than subscribe again.
                startActivityForResultWithBundle(LockLockedActivity.class, extras, 104);
            } else if (id == R.id.rl_fast_unlock) {
                extras.putInt("5006", lockConfig.getLockRequestLocation());
                startActivityForResultWithBundle(LockFastUnlockActivity.class, extras, 103);
            } else if (id == R.id.rl_auto_lock) {
                extras.putSerializable("5005", lockConfig.getAutoLock());
                startActivityForResultWithBundle(LockAutoLockActivity.class, extras, 103);
            } else if (id == R.id.rl_unclosed_lock_reminder) {
                extras.putSerializable("5012", lockConfig.getUnclosedLockReminder());
                startActivityForResultWithBundle(LockAlarmActivity.class, extras, 103);
            } else if (id == R.id.rl_unrecorded_when_unlocked) {
                extras.putSerializable("5011", lockConfig.getUnrecordedWhenUnlocked());
                startActivityForResultWithBundle(LockUnrecordedActivity.class, extras, 103);
            } else if (id == R.id.rl_lock_correct) {
                setLoadingVisible(true);
                SafeJsonObject jsonObjectWrapper = new SafeJsonObject();
                // Sends the current time in whole seconds as a string; 5,999 ms gives "5".
                jsonObjectWrapper.put("5008", String.valueOf(System.currentTimeMillis() / 1000L));
                DeviceManager.getInstance().sendCommand("5008", new LockSettingCallback(this, 1), jsonObjectWrapper);
            } else if (id == R.id.rl_lock_auto_correct) {
                // These rows pass only the shared extras, with no setting value of their own.
                startActivityForResultWithBundle(LockAutoCorrectTipActivity.class, extras, 103);
            } else if (id == R.id.rl_lock_voice) {
                startActivityForResultWithBundle(LockVoiceActivity.class, extras, 103);
            } else if (id == R.id.rl_lock_volume) {
                startActivityForResultWithBundle(LockVolumeSettingActivity.class, extras, 103);
            }
        }
    }

}
