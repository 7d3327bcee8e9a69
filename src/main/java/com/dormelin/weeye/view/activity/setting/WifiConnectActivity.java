package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import app.util.ConfigUtils;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.databinding.ActivityWifiConnectBinding;

/**
 * Entry of a network by hand (another network than those listed): SSID and password go back to
 * the Wi-Fi list screen as the result extras "ssid" and "pwd" (WifiConnectClickListener).
 */
public class WifiConnectActivity extends BaseActivity {
    public static final int CLASS_INIT = 0;

    public ActivityWifiConnectBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWifiConnectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ConfigUtils.setDefaultStatusBar(this);
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_other_wifi));
        // 0 opens the router help, 1 returns the entered network, 2 shows or hides the password.
        binding.tvRouter.setOnClickListener(new WifiConnectClickListener(this, 0));
        binding.btnConnect.setOnClickListener(new WifiConnectClickListener(this, 1));
        binding.tvPwdChk.setOnClickListener(new WifiConnectClickListener(this, 2));
        updateSwitchState(false);
    }

    /** Shows the password in clear when visible is true; the toggle keeps the state in its tag. */
    public final void updateSwitchState(boolean visible) {
        binding.tvPwdChk.setTag(visible);
        binding.pwdEt.setInputType(visible ? 145 : 129);
        binding.tvPwdChk.setImageResource(visible ? R.drawable.ic_add_device_set_wifi_pwd_visible : R.drawable.ic_add_device_set_wifi_pwd_gone);
        binding.pwdEt.setSelection(binding.pwdEt.getText().length());
    }
}
