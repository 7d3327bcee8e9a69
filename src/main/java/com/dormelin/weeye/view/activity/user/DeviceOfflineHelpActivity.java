/*
 * Sets the help layout and title, then makes the feedback text clickable through a ClickHandler
 * with index 3. runAfterLoad uses findViewById directly, so it must run after setContentView,
 * which onCreate ensures.
 */
package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.util.ConfigUtils;

public class DeviceOfflineHelpActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_help));
        TextView tvFeedback = (TextView) this.findViewById(R.id.tv_feedback);
        tvFeedback.setOnClickListener(new ClickHandler(this,3));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_offline_help);
        ConfigUtils.setDefaultStatusBar(this);
        runAfterLoad();
    }
}
