package com.dormelin.weeye.view.activity.setting;

import app.callback11.DeviceManager;
import app.json.SafeJsonObject;
import app.util.ConfigUtils;

import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.databinding.ActivityReceiveAlarmPushBinding;

/**
 * Whether the camera's alarms reach the phone: the master switch (closePush 0 = on) and, for the
 * kinds the camera reports, one switch each. The per-kind flags travel as one JSON object
 * (customePush) keyed by the kind; AlarmPushResponseCallback loads them (mode 1) and the AI package
 * that shows the AI rows (mode 0), ClosePushCallback answers each change.
 */
public class ReceiveAlarmPushActivity extends BaseActivity {
    public ActivityReceiveAlarmPushBinding binding;
    public CameraInfo cameraInfo;
    public boolean aiPackageEnabled;
    /** The per-kind push flags the server holds (null until loaded). */
    public SafeJsonObject pushSettings;

    /** The keys of the per-kind flags, after the camera capabilities they follow. */
    public final String eatKey = "eat";
    public final String mmnKey = "mmn";
    public final String outfKey = "outf";
    public final String ptdKey = "ptd";
    public final String dcbKey = "dcb";
    /** The keys of switches B..F, in the listener's order. */
    public final String pushFlag1 = eatKey;
    public final String pushFlag2 = mmnKey;
    public final String pushFlag3 = outfKey;
    public final String pushFlag4 = ptdKey;
    public final String pushFlag5 = dcbKey;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReceiveAlarmPushBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ConfigUtils.setDefaultStatusBar(this);
        Bundle extras = getIntent().getExtras();
        cameraInfo = extras != null ? (CameraInfo) extras.getSerializable("cameraInfo") : null;
        if (cameraInfo == null) {
            finish();
            return;
        }
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_receive_alarm_push));
        boolean pushOn = cameraInfo.getClosePush() == 0;
        setSwitchStateSilently(binding.switchA, pushOn);
        binding.bottomRow.setVisibility(pushOn ? View.VISIBLE : View.GONE);
        binding.switchB.setVisibility(cameraInfo.getEat() > 0 ? View.VISIBLE : View.GONE);
        binding.switchC.setVisibility(cameraInfo.getMmn() > 0 ? View.VISIBLE : View.GONE);
        binding.switchD.setVisibility(cameraInfo.getOutf() > 0 ? View.VISIBLE : View.GONE);
        binding.switchE.setVisibility(cameraInfo.getPtd() > 0 ? View.VISIBLE : View.GONE);
        binding.switchF.setVisibility(cameraInfo.getDcb() > 0 ? View.VISIBLE : View.GONE);
        binding.aRow.setVisibility(View.GONE);
        binding.dRow.setVisibility(View.GONE);

        binding.switchA.setOnCheckedChangeListener(new ReceiveAlarmPushSwitchListener(this, 0));
        binding.switchB.setOnCheckedChangeListener(new ReceiveAlarmPushSwitchListener(this, 1));
        binding.switchC.setOnCheckedChangeListener(new ReceiveAlarmPushSwitchListener(this, 2));
        binding.switchD.setOnCheckedChangeListener(new ReceiveAlarmPushSwitchListener(this, 3));
        binding.switchE.setOnCheckedChangeListener(new ReceiveAlarmPushSwitchListener(this, 4));
        binding.switchF.setOnCheckedChangeListener(new ReceiveAlarmPushSwitchListener(this, 5));

        setLoadingVisible(true);
        DeviceManager.getInstance().getAlarmPushSettings(cameraInfo.getDeviceID(), new AlarmPushResponseCallback(this, 1));
        DeviceManager.getInstance().getAiProjects(cameraInfo.getDeviceID(), new AlarmPushResponseCallback(this, 0));
    }

    /** The flags the per-kind switches edit and send (the loaded settings themselves). */
    public final SafeJsonObject getPushJson() {
        return pushSettings;
    }

    public final boolean isPageDestroyed() {
        return isFinishingOrDestroyed();
    }

    /**
     * Sends the push state: closePush 1 turns push off, 0 on; pushJson (when given) carries the
     * per-kind flags. ClosePushCallback shows the answer and resets the switch on failure.
     */
    public final void updateSwitchState(SwitchButton button, int closePush, String pushJson) {
        setLoadingVisible(true);
        DeviceManager.getInstance().closeAlarmPush(cameraInfo.getDeviceID(), closePush, pushJson, new ClosePushCallback(this, pushJson, button));
    }

    /** The confirmed "turn push off" of the master switch. */
    public final void updatePushSwitch(SwitchButton button, int closePush, String pushJson) {
        updateSwitchState(button, closePush, pushJson);
    }
}
