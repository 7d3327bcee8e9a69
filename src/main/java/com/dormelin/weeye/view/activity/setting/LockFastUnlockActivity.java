/*
 * Shows and changes the quick-unlock switch for key "5006". The state comes from the saved
 * instance state when there is one, else from the launch extras. runAfterLoad sets the switch
 * through setSwitchStateSilently before attaching a SettingToggleListener built with index 17, and
 * finish returns RESULT_OK only when resultChanged is set.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;

/**
 * 5006_快速开锁 开启 否
 */
public class LockFastUnlockActivity extends BaseActivity{

    @BindView(R.id.switch_open_fast_unlock) SwitchButton switchButton;
    public Bundle savedState;
    //0:关闭快速开锁 1：打开快速开锁
    public int lockState = -1;
    public boolean resultChanged = false;
    public static final int DEFAULT_VALUE = 0;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_fast_unlock);

        if (savedInstanceState != null) {
            this.savedState = savedInstanceState;
        } else {
            this.savedState = getIntent().getExtras();
        }
        // A missing bundle or key leaves -1, which shows the switch off just like 0, since only 1
        // turns it on.
        if (savedState != null) lockState = savedState.getInt("5006", -1);

        runAfterLoad();
    }

    @Override public void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_quick_unlock));
        setSwitchStateSilently(switchButton, lockState == 1);
        switchButton.setOnCheckedChangeListener(new SettingToggleListener(this, 17));
    }

    @Override public void finish() {
        if (resultChanged) {
            setResult(RESULT_OK);
        }
        super.finish();
    }


}
