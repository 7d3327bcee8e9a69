/*
 * Lets the user pick a chime's snooze interval on a seek bar whose steps the code maps for 0 to 6,
 * and saves it as an IoT property. onResume reads the stored interval from DeviceManager's
 * deviceParams, turns it into a step and shows it. Each progress change asks the ChimePresenter to
 * show the matching interval text. The save button turns the current step back into an interval
 * value and sends it under data point 136 through UserRequestManager.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ResultDispatcher;
import com.fenrofen.base.base.activity.BaseActivity;

import app.callback11.DeviceManager;
import app.callback11.ResultCallbackDispatcher;
import app.callback11.UserRequestManager;
import app.dispatch6.CameraSettingBase;
import app.dispatch6.ChimePresenter;
import app.util.ConfigUtils;

public class ChimeSnoozeActivity extends BaseActivity {

    @BindView(R.id.sb_volume)
    SeekBar seekBar;

    @BindView(R.id.snooze_tips)
    TextView tipTextView;

    public ChimePresenter presenter;
    @Override
    public final void onBeforeLoad() {
        presenter.initArgs(this, getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_chime_snooze));
        // The listener ignores fromUser, so programmatic setProgress calls from onResume also
        // refresh the tip text.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                presenter.showSnoozeInterval(progress);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    public final void setTipText(String interval){
        tipTextView.setText(interval);
    }

    @OnClick
    public void onClick(View view) {
        if(view.getId() == R.id.btn_save){
            int progress = seekBar.getProgress();
            CameraSettingBase settingPresenter = this.presenter;
            DeviceManager deviceManager = DeviceManager.getInstance();
            String snNum = settingPresenter.cameraInfo.getSnNum();
            // Seek bar step to snooze interval value
            int interval;
            // Steps 2 to 6 give 30, 60, 120, 180 and 240; steps 0, 1 and any other step save 0.
            // For example step 4 saves 120, and step 1 saves 0 just like step 0.
            switch (progress) {
                case 2:
                    interval = 30;
                    break;
                case 3:
                    interval = 60;
                    break;
                case 4:
                    interval = 120;
                    break;
                case 5:
                    interval = 180;
                    break;
                case 6:
                    interval = 240;
                    break;
                default:
                    interval = 0;
                    break;
            }
            ResultCallbackDispatcher resultCallback = new ResultCallbackDispatcher(settingPresenter, 18);
            UserRequestManager requestManager = UserRequestManager.getInstance();
            // The serial number is taken from the presenter's cameraInfo while the IoT type is
            // taken from DeviceManager's cameraInfo.
            int iotType = deviceManager.cameraInfo.getIotType();
            deviceManager.cameraInfo.getAwsThingName();
            // The interval goes out twice: as the property value and inside the ResultDispatcher,
            // next to the presenter's result callback.
            requestManager.setIotProperty(iotType, snNum, "136", interval, deviceManager,
                    new ResultDispatcher(deviceManager, interval, resultCallback, 4));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chimesetting_snooze);
        ConfigUtils.setDefaultStatusBar(this);
        // The presenter gets this activity as its view before onBeforeLoad reads the intent extras
        // and runAfterLoad wires the seek bar.
        ChimePresenter snoozePresenter = new ChimePresenter(3);
        snoozePresenter.view = this;
        presenter = snoozePresenter;
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ChimePresenter snoozePresenter = this.presenter;
        int snoozeInterval = DeviceManager.getInstance().deviceParams.getSnoozeInterval();
        // Snooze interval value back to seek bar step
        int step;
        // Reverse of the save table, except that 0 maps to step 1 and an unknown value maps to
        // step 0. A stored 90 shows step 0, and saving without moving the bar then writes 0.
        switch (snoozeInterval) {
            case 0:
                step = 1;
                break;
            case 30:
                step = 2;
                break;
            case 60:
                step = 3;
                break;
            case 120:
                step = 4;
                break;
            case 180:
                step = 5;
                break;
            case 240:
                step = 6;
                break;
            default:
                step = 0;
                break;
        }
        ((ChimeSnoozeActivity) snoozePresenter.view).seekBar.setProgress(step);
        // Called directly because ProgressBar.setProgress does not notify the listener when the
        // progress is unchanged, so the tip would otherwise not refresh if the step equals the
        // current progress.
        snoozePresenter.showSnoozeInterval(step);
    }
}
