/*
 * Lists the SD card options for the camera in DeviceManager's shared field. The record row appears
 * only for cameras whose ver and ren values meet a threshold. Clicks open the format screen or the
 * record screen, each started for a result with its own request code.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.BaseDeviceInfo;

import app.util.ConfigUtils;

import app.callback11.DeviceManager;

public class ChimeSDManageActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chimesetting_sd_main);
        ConfigUtils.setDefaultStatusBar(this);
        setTitle2(getString(R.string.device_setting_sd_manager));

        // The camera is read from the shared field without a null check here.
        BaseDeviceInfo deviceInfo = DeviceManager.getInstance().cameraInfo;
        int supportVideo = deviceInfo.getVer();
        int cloudPlayback = deviceInfo.getRen();

        // Example: with ver 12 and ren 1 the record row appears, while ver 11, or ren 0, leaves it
        // as the layout sets it.
        if (supportVideo >= 12 && cloudPlayback == 1) {
            findViewById(R.id.rl_record).setVisibility(View.VISIBLE);
        }
    }


    @OnClick
    public void onClick(View view) {
        Intent intent = new Intent();
        int id = view.getId();

        if (id == R.id.rl_baseinfo) {
            intent.setClass(this, ChimeSDFormatActivity.class);
            // The two screens use request codes 83 and 84, so their results can be told apart.
            startActivityForResult(intent, 83);
        } else if (id == R.id.rl_record) {
            intent.setClass(this, ChimeSDRecordActivity.class);
            startActivityForResult(intent, 84);
        }
    }
}
