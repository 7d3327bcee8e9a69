/*
 * Shows the speaker volume and lets the user change it. onCreate sets up a DeviceSettingActions
 * presenter with a Handler and passes the intent extras to it. runAfterLoad then fills the seek
 * bar and label from the current device parameters and attaches a SeekBarListener for user
 * changes. finish reports RESULT_OK to the opener only when changed has been set.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.ConfigUtils;

import app.callback11.DeviceManager;
import app.dispatch6.DeviceSettingActions;

import android.os.Bundle;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.DeviceParams;
import app.hunting.listener.ActivityMessageCallback;

public class BellVolumeActivity extends BaseActivity {

    @BindView(R.id.sb_volume)
    SeekBar sbVolume;

    @BindView(R.id.tv_volume)
    TextView tvVolume;

    public DeviceSettingActions presenter;

    @Override
    public final void onBeforeLoad() {
        presenter.initArgs(this, this.getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        this.setTitle2(this.getString(R.string.device_setting_speaker_volume));
        this.refreshVolume();
        // The listener is attached after refreshVolume, so the initial setProgress call is not
        // delivered to it.
        this.sbVolume.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
    }

    public final void refreshVolume() {
        DeviceParams deviceParams = DeviceManager.getDeviceState().deviceParams;
        // With no device parameters yet, the label and seek bar keep their layout defaults. For a
        // volume of 7, the label reads 7 and the bar moves to 7, with SeekBar clamping the value
        // to its own range.
        if (deviceParams == null) {
            return;
        }
        int volume = deviceParams.getSpeakVolume();
        tvVolume.setText(String.valueOf(volume));
        sbVolume.setProgress(volume);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bell_volume);
        ConfigUtils.setDefaultStatusBar(this);
        DeviceSettingActions deviceSettingActions = new DeviceSettingActions(3);
        deviceSettingActions.value = new Handler(new ActivityMessageCallback(deviceSettingActions, 6));
        deviceSettingActions.activity = this;
        presenter = deviceSettingActions;
        onBeforeLoad();
        runAfterLoad();
    }

    /** Set once something was changed here, so the opener refreshes on return. */
    public boolean changed;

    public final void setChanged(boolean changed) {
        this.changed = changed;
    }

    @Override
    public void finish() {
        // Without a change, the result stays as set elsewhere, which is RESULT_CANCELED unless
        // another call set it.
        if (changed) {
            setResult(RESULT_OK);
        }
        super.finish();
    }
}
