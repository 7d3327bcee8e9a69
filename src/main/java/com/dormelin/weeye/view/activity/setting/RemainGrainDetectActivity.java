package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback11.DeviceManager;
import app.json.SafeJsonObject;

import org.json.JSONException;

/**
 * Remaining-grain detection of a feeder: the switch turns it on or off, and two rows pick its mode
 * (1 or 2). The device keeps both in one JSON value ({"enable": .., "mode": ..}).
 */
public class RemainGrainDetectActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public SwitchButton switchDetect;
    public View modeLayout;
    public ImageView modeOneIcon;
    public ImageView modeTwoIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remain_grain_detect);
        setTitle2(getString(R.string.com_remain_grain_detect));
        switchDetect = findViewById(R.id.switch_remain_grain_detect);
        modeLayout = findViewById(R.id.layout_remain_grain_mode);
        modeOneIcon = findViewById(R.id.iv_remain_grain_mode_1);
        modeTwoIcon = findViewById(R.id.iv_remain_grain_mode_2);
        findViewById(R.id.rl_remain_grain_mode_1).setOnClickListener(new RemainGrainModeClickListener(this, 0));
        findViewById(R.id.rl_remain_grain_mode_2).setOnClickListener(new RemainGrainModeClickListener(this, 1));
        refreshView();
        // The listener is attached after the first refresh, so showing the stored state sends
        // nothing back to the device.
        switchDetect.setOnCheckedChangeListener(new SettingToggleListener(this, 28));
    }

    /**
     * Shows the device's current setting: the switch, and the mode rows while detection is on.
     */
    public final void refreshView() {
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params == null) {
            return;
        }
        boolean enabled;
        int mode;
        try {
            SafeJsonObject detect = new SafeJsonObject(params.getRemainGrainDetect(), 0);
            enabled = detect.optInt("enable") == 1;
            mode = detect.optInt("mode");
        } catch (JSONException e) {
            // A value the device never set reads as detection off.
            enabled = false;
            mode = 0;
        }
        setSwitchStateSilently(switchDetect, enabled);
        modeLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        modeOneIcon.setImageResource(mode == 1 ? R.drawable.ic_mode_selected : R.drawable.ic_mode_select);
        modeTwoIcon.setImageResource(mode == 2 ? R.drawable.ic_mode_selected : R.drawable.ic_mode_select);
    }

    /**
     * Sends the detection switch and mode together; SettingResultCallback (kind 0) hides the
     * loading and refreshes the page with the result.
     */
    public final void setDetectMode(int enable, int mode) {
        setLoadingVisible(true);
        SafeJsonObject detect = new SafeJsonObject();
        detect.put("enable", enable);
        detect.put("mode", mode);
        DeviceManager.getInstance().setRemainGrainDetect(detect.toString(), new SettingResultCallback(this, 0));
    }
}
