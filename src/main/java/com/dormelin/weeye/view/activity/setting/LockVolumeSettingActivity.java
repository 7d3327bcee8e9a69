/*
 * Configures the door-lock volume screen: runAfterLoad shows or hides the indoor controls by a
 * device flag and attaches value listeners to both step seek bars. onBeforeLoad then shows a
 * loading state and asks the cloud for the current settings of the active device. The reply goes
 * through ResultCallbackDispatcher to LockVolumeResultCallback.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.ResultCallbackDispatcher;
import app.callback11.UserRequestManager;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.StepVolumeSeekBar;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.LockSetConfigBean;

import java.util.ArrayList;

public class LockVolumeSettingActivity extends BaseActivity {
    public static final int DEFAULT_VOLUME = 0;
    @BindView(R.id.ll_indoor_volume)
    LinearLayout llIndoorVolume;
    public LockSetConfigBean configBean;
    @BindView(R.id.step_indoor)
    StepVolumeSeekBar stepIndoor;
    @BindView(R.id.step_outdoor)
    StepVolumeSeekBar stepOutdoor;
    @BindView(R.id.tv_indoor_des)
    TextView tvIndoorDes;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_lock_volume_setting);
        // The views are set up before the request is sent, so listeners and visibility exist by
        // the time results arrive.
        runAfterLoad();
        onBeforeLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_door_lock_volume_settings));
        // The same getLiv() == 1 test decides in onBeforeLoad whether the indoor key is requested,
        // keeping the visible controls and the queried keys in step.
        if (DeviceManager.getInstance().cameraInfo.getLiv() == 1) {
            this.llIndoorVolume.setVisibility(View.VISIBLE);
            this.tvIndoorDes.setVisibility(View.VISIBLE);
        } else {
            this.llIndoorVolume.setVisibility(View.GONE);
            this.tvIndoorDes.setVisibility(View.GONE);
        }
        // Listener index 0 is the outdoor bar and 1 the indoor bar.
        this.stepOutdoor.setOnValueChangeListener(new VolumeChangeListener(this, 0));
        this.stepIndoor.setOnValueChangeListener(new VolumeChangeListener(this, 1));
    }

    @Override
    public final void onBeforeLoad() {
        setLoadingVisible(true);
        DeviceManager deviceManager = DeviceManager.getInstance();
        LockVolumeResultCallback callback = new LockVolumeResultCallback(this, 3);
        UserRequestManager.getInstance();
        String snNum = deviceManager.cameraInfo.getSnNum();
        CameraInfo info = DeviceManager.getInstance().cameraInfo;
        // The outdoor key "5007" is always requested; "5013" is added only for devices that show
        // indoor volume.
        ArrayList list = app.devicesetup.adapter.CommonHelper.wrapInList("5007");
        // devices with an indoor volume also query the indoor setting
        if (info.getLiv() == 1) {
            list.add("5013");
        }
        // The snNum of the current device selects which device is queried; the dispatcher index 5
        // and the callback index 3 route the reply.
        IotCloudManager.getInstance().getDormancyConfigOfCurrent(snNum, list, null, new ResultCallbackDispatcher(callback, 5));
    }
}
