/*
 * Help screen whose layout depends on a device type ID: types 4 and 5 get one layout and every
 * other value gets the camera layout. The ID is read from saved state when the activity is
 * recreated and from the launch intent otherwise, defaulting to 2 if the key is absent, and
 * onSaveInstanceState stores it under the same key so a recreated screen picks the same layout.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;

/******************************************************************************
 * * 描述:设备状态帮助页面
 ******************************************************************************/
public class DeviceStatusHelpActivity extends BaseActivity {
    private int deviceTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            deviceTypeId = savedInstanceState.getInt("deviceTypeID", 2);
        } else {
            deviceTypeId = getIntent().getExtras().getInt("deviceTypeID", 2);
        }
        // A missing key yields 2, which takes the camera layout.
        if (deviceTypeId == 4 || deviceTypeId == 5) {
            setContentView(R.layout.activity_devicehelp);
        } else {
            setContentView(R.layout.activity_device_help_camera);
        }
        CustomUiManager.initStatusBar(this, toolbarLayout);
        initView();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.com_help));
        TextView tv_view_help = findViewById(R.id.tv_view_help);
        // The help link stays hidden on this screen.
        tv_view_help.setVisibility(View.GONE);
        tv_view_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("deviceTypeID", deviceTypeId);
        super.onSaveInstanceState(outState);
    }
}
