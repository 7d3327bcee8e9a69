/*
 * Shows the permission settings screen. onCreate inflates the layout and calls runAfterLoad, which
 * sets the title, looks up the views and attaches PermissionClickListener with indexes 0, 1 and 2
 * to the notice row, the background row and the specification text. Each onResume refreshes the
 * notice label from CommonUtils.areNotificationsEnabled and posts SettingActionRunnable with index
 * 9 to run one second later.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;


public class PermissionSettingActivity extends BaseActivity {
    public RelativeLayout backstageLayout;
    public TextView backstageText;
    public RelativeLayout noticeLayout;
    public TextView noticeText;
    public TextView specificationText;

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_family_permission_settings));
        this.noticeLayout = (RelativeLayout) findViewById(R.id.layout_notice);
        this.noticeText = (TextView) findViewById(R.id.tv_notice);
        this.backstageLayout = (RelativeLayout) findViewById(R.id.layout_backstage);
        this.backstageText = (TextView) findViewById(R.id.tv_backstage);
        this.specificationText = (TextView) findViewById(R.id.tv_specification);
        this.noticeLayout.setOnClickListener(new PermissionClickListener(this, 0));
        this.backstageLayout.setOnClickListener(new PermissionClickListener(this, 1));
        this.specificationText.setOnClickListener(new PermissionClickListener(this, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_permission_setting);
        runAfterLoad();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // noticeText is set only in runAfterLoad from findViewById. The check stops the refresh
        // from touching a null view.
        if (this.noticeText != null) {
            if (CommonUtils.areNotificationsEnabled(this)) {
                this.noticeText.setText(getString(R.string.com_opened));
            } else {
                this.noticeText.setText(getString(R.string.com_no_opened));
            }
        }
        // This post runs on every resume, so leaving and coming back several times queues one
        // delayed runnable per return.
        this.handler.postDelayed(new SettingActionRunnable(this, 9), 1000L);
    }
}
