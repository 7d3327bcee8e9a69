/*
 * Edits the lighting settings tied to motion detection for the current device, with work shared
 * between this activity and a LightPirDurationSettings presenter. onCreate builds the presenter
 * with type and pirDuration at 0, a Handler served by ActivityMessageCallback, and a reference
 * back to this activity. onBeforeLoad then passes the intent extras to the presenter. runAfterLoad
 * uses the presenter's pirDuration to set up one of two layouts: a switch with a time and an
 * optional detection-level seek bar, or a selectable list of durations. onSettingResult redraws
 * whichever layout applies once a change completes, and both refresh methods reread the device
 * parameters from DeviceManager.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.CameraInfoUtils;
import app.util.ConfigUtils;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;
import com.dormelin.weeye.view.pop.TimePickerPop;

import app.callback11.DeviceManager;
import app.hunting.listener.ActivityMessageCallback;
import app.dispatch6.LightPirDurationSettings;
import app.text2.MiscUtils;
import app.util.CommonUtils2;

public class LightPirActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public ItemSelectAdapter adapter;

    @BindView(5137)
    ImageView ivPlvImg;

    @BindView(4719)
    View layoutFlightCom;

    @BindView(4720)
    View layoutMultiLevelPir;

    @BindView(5049)
    LinearLayout layout_level_number;

    @BindView(5057)
    View ll_detail;

    @BindView(5505)
    RecyclerView recyclerView;

    @BindView(5559)
    SwitchButton sb_motion;

    @BindView(5581)
    SeekBar seekBarPirLevel;
    /**
     * Stays null until onCreate assigns it. Every other method reads it, so onCreate must set it
     * before calling onBeforeLoad.
     */
    public LightPirDurationSettings presenter = null;
    /**
     * The number of detection levels. It stays 3 until runAfterLoad replaces it with the camera's
     * plv, and refreshLevelLabels draws this many labels.
     */
    public int levelCount = 3;

    @BindView(5600)
    TextView tvMultiPirDes;

    @BindView(5631)
    TextView tvSeekLevel;

    @BindView(5756)
    TextView tv_time;
    public TimePickerPop popup;

    @Override // com.fenrofen.base.base.activity.BaseActivity
    public final void runAfterLoad() {
        // Without camera info the screen stays as inflated, and neither layout is set up.
        CameraInfo cameraInfo = this.presenter.getCameraInfo();
        if (cameraInfo == null) {
            return;
        }
        // A pirDuration of 1 or 4 selects the switch layout, and any other value shows the
        // duration list. Only 4 can show the multi-level seek bar, and only when the camera
        // reports plv.
        if (this.presenter.pirDuration == 1 || this.presenter.pirDuration == 4) {
            this.layoutFlightCom.setVisibility(0);
            this.recyclerView.setVisibility(8);
            setTitle2(getString(R.string.device_setting_light_motion));
            this.sb_motion.setOnCheckedChangeListener(new SettingToggleListener(this, 15));
            this.tv_time.setOnClickListener(new ClickDispatcher(this, 0));
            if (this.presenter.pirDuration != 4) {
                this.layoutMultiLevelPir.setVisibility(8);
            } else if (CameraInfoUtils.hasPlv(cameraInfo)) {
                this.layoutMultiLevelPir.setVisibility(0);
                if (CameraInfoUtils.isPlvPir8(cameraInfo)) {
                    this.ivPlvImg.setVisibility(0);
                }
                // For example, a plv of 5 gives five levels: the level text is built from a fixed
                // string and 5, and five labels are drawn.
                this.levelCount = cameraInfo.getPlv();
                StringBuilder sb = new StringBuilder();
                String levelText = MiscUtils.appendStringInt(sb, "\u6863", this.levelCount);
                this.tvSeekLevel.setText(levelText);
                // This has to come after levelCount is assigned, because the labels and the seek
                // bar step are derived from it.
                refreshLevelLabels();
                this.seekBarPirLevel.setOnSeekBarChangeListener(new SeekBarListener(this, 4));
            }
            refreshMotionView();
            return;
        }
        this.layoutFlightCom.setVisibility(8);
        this.recyclerView.setVisibility(0);
        setTitle2(getString(R.string.device_setting_light_delay));
        // In the list layout, the presenter's currentItem starts out checked, and clicks go to
        // dispatcher case 17.
        ItemSelectAdapter itemSelectAdapter = new ItemSelectAdapter(this, this.presenter.currentItem);
        this.adapter = itemSelectAdapter;
        this.recyclerView.setAdapter(itemSelectAdapter);
        androidx.core.provider.OooO0o_2.OooOoO0(this.recyclerView);
        this.adapter.setNewData(this.presenter.durationItems);
        this.adapter.setOnItemClickListener(new SettingCallbackDispatcher(this, 17));
    }

    @Override // com.fenrofen.base.base.activity.BaseActivity
    public final void onBeforeLoad() {
        // The presenter gets the extras here, before runAfterLoad reads its camera info,
        // pirDuration and item lists.
        this.presenter.initArgs(this, getIntent().getExtras());
    }

    @Override // android.app.Activity, android.content.ContextWrapper, android.content.Context
    public final void finish() {
        // -1 is RESULT_OK, and it is set before super.finish() so that the result is in place when
        // the activity closes.
        setResult(-1);
        super.finish();
    }

    /**
     * The loading indicator is dismissed first. Type 0 rereads the switch layout from the device
     * parameters; any other type moves the list's check mark to whatever item the presenter now
     * holds as current. The toast depends only on isSuccess.
     */
    public final void onSettingResult(boolean isSuccess) {
        dismissLoading();
        if (this.presenter.type == 0) {
            refreshMotionView();
        } else {
            this.adapter.selectedSetting = this.presenter.currentItem;
            this.adapter.notifyDataSetChanged();
        }
        if (isSuccess) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light_pir);
        ConfigUtils.setDefaultStatusBar(this);
        LightPirDurationSettings lightPirDurationSettings = new LightPirDurationSettings();
        lightPirDurationSettings.type = 0;
        lightPirDurationSettings.pirDuration = 0;
        // Messages posted to this Handler are handled by ActivityMessageCallback with case 11 for
        // this presenter.
        lightPirDurationSettings.handler = new Handler(new ActivityMessageCallback(lightPirDurationSettings, 11));
        lightPirDurationSettings.activity = this;
        this.presenter = lightPirDurationSettings;
        onBeforeLoad();
        runAfterLoad();
    }

    /**
     * Reads the device parameters on each call instead of caching them, so it shows the state
     * after the presenter's latest change. If the parameters are missing, no view is touched.
     */
    public final void refreshMotionView() {
        this.presenter.getClass();
        DeviceParams deviceParams = DeviceManager.getCurrentDevice().deviceParams;
        if (deviceParams == null) {
            return;
        }
        // Link lighting counts as on only when the value is exactly 1. Any other value hides both
        // the details and the multi-level block.
        boolean z = deviceParams.flightParams.getLinkLightingEnable() == 1;
        setSwitchStateSilently(this.sb_motion, z);
        if (z) {
            // This repeats runAfterLoad's condition, so turning the switch on never exposes the
            // seek bar in the other mode or on cameras without plv.
            if (this.presenter.pirDuration == 4 && CameraInfoUtils.hasPlv(this.presenter.getCameraInfo())) {
                this.layoutMultiLevelPir.setVisibility(0);
            }
            this.ll_detail.setVisibility(0);
        } else {
            this.layoutMultiLevelPir.setVisibility(8);
            this.ll_detail.setVisibility(8);
        }
        // A duration of zero or less shows the "light not on" text; a positive one is formatted
        // together with the "s" suffix.
        int pirDuration = deviceParams.flightParams.getPirDuration();
        if (pirDuration <= 0) {
            this.tv_time.setText(R.string.device_not_turn_on_light);
            return;
        }
        String durationText = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oo(pirDuration, "s");
        this.tv_time.setText(durationText);
    }

    /**
     * Rebuilds the row of level numbers from scratch, because removeAllViews runs first, so
     * repeated calls never stack labels.
     */
    public final void refreshLevelLabels() {
        this.presenter.getClass();
        DeviceParams deviceParams = DeviceManager.getCurrentDevice().deviceParams;
        if (deviceParams == null) {
            return;
        }
        int pirDetLevel = deviceParams.getPirDetLevel();
        this.layout_level_number.removeAllViews();
        // The first label is wrap-content with no weight. The remaining levelCount − 1 labels each
        // get weight 1 and Gravity.END (8388613), so each takes an equal share of the row with its
        // number at the right edge. For example, levelCount 3 gives "1" followed by "2" and "3" in
        // two equal halves.
        TextView textView = new TextView(this);
        textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        textView.setGravity(8388613);
        textView.setText("1");
        textView.setTextColor(getResources().getColor(R.color.font_light));
        this.layout_level_number.addView(textView);
        for (int i = 0; i < this.levelCount - 1; i++) {
            TextView textView2 = new TextView(this);
            textView2.setLayoutParams(new LinearLayout.LayoutParams(-2, -2, 1.0f));
            textView2.setGravity(8388613);
            textView2.setText(String.valueOf(i + 2));
            textView2.setTextColor(getResources().getColor(R.color.font_light));
            this.layout_level_number.addView(textView2);
        }
        // The step is the integer 100 / (levelCount − 1): 50 for three levels and 14 for eight. It
        // is passed with the detection level and 1 to the helper that positions the seek bar.
        com.google.android.gms.common.internal.OooOo00.OooOOO(pirDetLevel, 1, 100 / (this.levelCount - 1), this.seekBarPirLevel);
        // The level image uses the same level count and detection level as the seek bar.
        CommonUtils2.setPowerLevelImage(this.ivPlvImg, this.levelCount, pirDetLevel);
    }

    /** Set once something was changed here; finish() already hands back an OK result. */
    public boolean changed;

    /**
     * Stores the flag exactly as given, so passing false clears it again.
     */
    public final void setChanged(boolean changed) {
        this.changed = changed;
    }
}
