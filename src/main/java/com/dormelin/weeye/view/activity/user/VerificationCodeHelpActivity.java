package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.util.ConfigUtils;

/**
 * Help page for verification codes. It fills two text lines with a support email address.
 */
public class VerificationCodeHelpActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_help_ver_code);
        ConfigUtils.setDefaultStatusBar(this);
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        String title = getString(R.string.user_verification_help_title);
        this.setTitle2(title);
        String supportEmail;
        // The configured support email is used when it is non-empty. Otherwise the email from app
        // resources is used.
        if (!TextUtils.isEmpty(ConfigUtils.getSupportEmail(VerificationCodeHelpActivity.this))) {
            supportEmail = ConfigUtils.getSupportEmail(VerificationCodeHelpActivity.this);
        } else {
            supportEmail = getString(R.string.real_more_support_email);
        }
        TextView text3 = findViewById(R.id.text3);
        TextView text4 = findViewById(R.id.text4);
        // Each format string takes the email as its argument.
        text3.setText(String.format(getString(R.string.user_verification_help_title_3), supportEmail));
        text4.setText(String.format(getString(R.string.user_verification_help_title_4), supportEmail));
    }
}
