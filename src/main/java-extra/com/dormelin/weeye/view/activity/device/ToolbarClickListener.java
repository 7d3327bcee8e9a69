package com.dormelin.weeye.view.activity.device;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.fenrofen.device.nvr.NvrMainActivity;
import com.dormelin.weeye.view.activity.setting.UiSwitchActivity;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager2;
import app.cloud.callback.CloudPackageUtils;
import app.device.CloudTracker;
import app.heartbeat.DismissListener;
import app.util.CommonUtils3;

/**
 * The actions of {@code ToolbarClickListener} (src/main/java) that no file of the program
 * constructs: 6 (record toggle) and 10 (screenshot) through PlayVideoControlMode members that it
 * lacks (toggleRecording, takeScreenshot); kept here, outside the build. Same fields and action
 * switch as the class in src/main/java.
 */
public final class ToolbarClickListener {

    public final SingleVideoPlayActivity activity;
    public final int action;

    public ToolbarClickListener(SingleVideoPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View v) {
        switch (action) {
            case 6:
                activity.playController.toggleRecording(activity.playState);
                break;
            case 10:
                activity.playController.takeScreenshot(activity.playState);
                break;
        }
    }
}
