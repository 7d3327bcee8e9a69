/*
 * Builds the pet feeding settings screen from the current camera's CameraInfo and the shared
 * DeviceParams. onCreate inflates the layout and calls runAfterLoad, which looks up every view and
 * only then calls onBeforeLoad; that order matters because onBeforeLoad writes to those views.
 * onBeforeLoad shows or hides each row by the camera's pms, pfv, pfp and pkl values and swaps some
 * texts when getPet() is 2. It also syncs both switches from DeviceParams and attaches the click
 * and checked-change listeners.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.device.CameraInfoUtils;
import app.callback11.DeviceManager;

public class ValviViaSettingActivity extends BaseActivity {
    public static final int INIT_FLAG;
    public boolean pendingUpdate = false;
    public RelativeLayout petCallLayout;
    public TextView timingFeedText;
    public RelativeLayout timingFeedLayout;
    public RelativeLayout feedSoundLayout;
    public TextView feedSoundText;
    public RelativeLayout petLockLayout;
    public SwitchButton feedSoundSwitch;
    public TextView petLockDescText;
    public SwitchButton petLockSwitch;
    /**
     * Created with a Handler.Callback only, so it binds to the looper of the thread that
     * constructs the activity. Its messages go to SettingMessageHandler with index 3.
     */
    public final Handler messageHandler = new Handler(new SettingMessageHandler(this, 3));

    static {
        INIT_FLAG = 0;
    }

    @Override
    public final void onBeforeLoad() {
        // The cached camera in the DeviceManager singleton comes first, and the intent extra
        // "cameraInfo" is only a fallback. Every line below assumes cameraInfo is non-null.
        CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo;
        if (cameraInfo == null) {
            cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        }
        if (cameraInfo.getPet() == 2) {
            setTitle2(getString(R.string.com_pet_feed_set));
        }
        updateSwitches();
        // A positive value shows a row, while zero or a negative value hides it. 0 and 8 are
        // View.VISIBLE and View.GONE.
        if (cameraInfo.getPms() > 0) {
            this.petCallLayout.setVisibility(0);
        } else {
            this.petCallLayout.setVisibility(8);
        }
        if (cameraInfo.getPfv() > 0) {
            this.feedSoundLayout.setVisibility(0);
            if (cameraInfo.getPet() == 2) {
                this.feedSoundText.setText(getString(R.string.com_set_pet_food_sound2));
            }
        } else {
            this.feedSoundLayout.setVisibility(8);
        }
        if (cameraInfo.getPfp() > 0) {
            this.timingFeedLayout.setVisibility(0);
        } else {
            this.timingFeedLayout.setVisibility(8);
        }
        if (cameraInfo.getPet() == 2) {
            this.timingFeedText.setText(getString(R.string.com_feeding_plan));
        }
        // pkl shows or hides the lock row and its description text together.
        if (cameraInfo.getPkl() > 0) {
            this.petLockLayout.setVisibility(0);
            this.petLockDescText.setVisibility(0);
        } else {
            this.petLockLayout.setVisibility(8);
            this.petLockDescText.setVisibility(8);
        }
        // Both rows share one listener class, told apart by index 0 for the pet call row and 1 for
        // the timing feed row, and both get the same cameraInfo.
        this.petCallLayout.setOnClickListener(new ValviViaSettingClickListener(this, cameraInfo, 0));
        this.timingFeedLayout.setOnClickListener(new ValviViaSettingClickListener(this, cameraInfo, 1));
        this.feedSoundSwitch.setOnCheckedChangeListener(new PetTrowSoundCallback(this, 0));
        this.petLockSwitch.setOnCheckedChangeListener(new PetTrowSoundCallback(this, 1));
        if (CameraInfoUtils.hasUvdFeature(cameraInfo)) {
            // subscribeFeatureSwitches loads the feed keys ("338" the plan for uvd); HostConfig mode 0
            // then sets pendingUpdate, which lets ValviViaSettingClickListener open the plan list.
            DeviceManager.getInstance().subscribeFeatureSwitches(new HostConfig(this, 0));
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_set_pet_food));
        this.petCallLayout = (RelativeLayout) findViewById(R.id.layout_pet_call);
        this.feedSoundLayout = (RelativeLayout) findViewById(R.id.rl_feed_sound);
        this.feedSoundSwitch = (SwitchButton) findViewById(R.id.switch_feed_sound);
        this.timingFeedLayout = (RelativeLayout) findViewById(R.id.layout_timing_feed);
        this.timingFeedText = (TextView) findViewById(R.id.tv_timing_feed);
        this.feedSoundText = (TextView) findViewById(R.id.tv_feed_sound);
        this.petLockLayout = (RelativeLayout) findViewById(R.id.rl_pet_lock);
        this.petLockSwitch = (SwitchButton) findViewById(R.id.switch_pet_lock);
        this.petLockDescText = (TextView) findViewById(R.id.tv_pet_lock_desc);
        onBeforeLoad();
    }

    /**
     * Each switch is on only when its DeviceParams value is exactly 1, so 0 or 2 both show off.
     * onBeforeLoad calls this before it attaches the checked-change listeners at the switches.
     */
    public final void updateSwitches() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        setSwitchStateSilently(this.feedSoundSwitch, deviceParams.getPetTrowSound() == 1);
        setSwitchStateSilently(this.petLockSwitch, deviceParams.getPetKeyLock() == 1);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pet_feed_setting);
        runAfterLoad();
    }
}
