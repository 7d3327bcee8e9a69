/*
 * Shows one switch for the lock's scramble passcode setting. The starting state is the int under
 * key "5002", read from the saved state if there is one and otherwise from the launching intent's
 * extras; only the value 1 shows the switch on. Later toggles go to a SettingToggleListener with
 * index 19, and finishing reports RESULT_OK only when hasChanged is set.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;

/**
 * 门锁 - 设置 - 操作码传输
 */
public class LockTransitPasswordActivity extends BaseActivity {

    public boolean hasChanged = false;

    public static final int DEFAULT_CODE = 0;

    /**
     * -1 means no value was received; it stays -1 when extras are null or lack the key.
     */
    public int transitPasswordState = -1;

    public Bundle extras;

    @BindView(R.id.switch_open_transit_password)
    SwitchButton switchButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_transit_password);
        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            extras = this.getIntent().getExtras();
        }
        if (extras != null) {
            transitPasswordState = extras.getInt("5002", -1);
        }
        this.runAfterLoad();
    }

    @Override
    public final void finish() {
        if (hasChanged) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_scramble_passcode));
        // The state is set before the listener is attached, so the initial value never reaches
        // that listener.
        setSwitchStateSilently(switchButton, transitPasswordState == 1);
        switchButton.setOnCheckedChangeListener(new SettingToggleListener(this, 19));
    }
}
