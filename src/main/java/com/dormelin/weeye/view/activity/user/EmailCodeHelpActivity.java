package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.util.ConfigUtils;

/**
 * Why a verification code may not have come, and what to do: for an email account ("type" 1) or a
 * phone number (0).
 */
public class EmailCodeHelpActivity extends BaseActivity {

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_help));
        int type = getIntent().getIntExtra("type", 1);
        TextView content = findViewById(R.id.tv_help_content);
        content.setText(type == 1 ? R.string.code_help_email : R.string.code_help_phone);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_code_help);
        ConfigUtils.setDefaultStatusBar(this);
        runAfterLoad();
    }
}
