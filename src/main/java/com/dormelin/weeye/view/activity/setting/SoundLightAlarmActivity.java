/*
 * Shows and edits a camera's sound-and-light alarm settings. onCreate builds a DeviceSettingPage
 * controller and then calls onBeforeLoad and runAfterLoad in that order. runAfterLoad reads the
 * camera info and the shared DeviceManager device params, shows or hides sections according to bit
 * flags in the camera's sla, sdv and slv values, and attaches the listeners once.
 * refreshSwitchStates and onSettingResult apply the same alarm-mode rules to the switches and
 * rows. onResume reloads the alarm sound list and labels the selected sound through getAlarmName,
 * and finish returns RESULT_OK only after setChanged(true).
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.CameraInfoUtils;
import app.util.ConfigUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.VoicePetMailInfo;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import app.AudioNames;
import app.callback11.DeviceManager;
import app.dialog2.BottomDialog;
import app.hunting.listener.SettingMessageHandler;
import app.dispatch6.DeviceSettingPage;

import java.util.ArrayList;
import java.util.List;

public class SoundLightAlarmActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;


    @BindView(R.id.switch_sound_light)
    SwitchButton switchSoundLight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_alarm_type)
    View layoutAlarmType;
    @BindView(R.id.layout_volume)
    View layoutVolume;
    @BindView(R.id.layout_volume_des)
    View layout_volume_des;
    @BindView(R.id.seek_bar_volume)
    SeekBar seekBarVolume;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.tv_title_des)
    TextView tv_title_des;
    @BindView(R.id.layout_siren_alarm)
    View layout_siren_alarm;
    @BindView(R.id.layout_siren_sound)
    View layout_siren_sound;
    @BindView(R.id.layout_siren_light)
    View layout_siren_light;
    @BindView(R.id.switch_siren_sound)
    SwitchButton switch_siren_sound;
    @BindView(R.id.switch_siren_light)
    SwitchButton switch_siren_light;

    @BindView(R.id.tv_alarm_plan)
    TextView tv_alarm_plan;

    @BindView(R.id.layout_alarm_duration)
    View layout_alarm_duration;

    @BindView(R.id.tv_alarm_duration)
    TextView tv_alarm_duration;

    @BindView(R.id.layout_light_shine)
    View layout_light_shine;

    @BindView(R.id.switch_light_shine)
    SwitchButton switch_light_shine;

    @BindView(R.id.tv_light_shine_des)
    TextView tv_light_shine_des;
    @BindView(R.id.layout_alarm_plan_des)
    TextView layout_alarm_plan_des;




    /**
     * Looked up with findViewById at the start of runAfterLoad rather than bound by annotation, so
     * they are null before that; onResume checks tvAlarmDing and layoutAlarmDing for null before
     * using them.
     */
    public RelativeLayout layoutAlarmDing;
    public TextView tvAlarmDing;

    /**
     * layoutAlarmPlan is the container whose visibility changes, and layoutAlarmPlanClick is the
     * row inside it that gets the click listener.
     */
    public LinearLayout layoutAlarmPlan;
    public RelativeLayout layoutAlarmPlanClick;

    public ItemSelectAdapter soundAdapter;

    /**
     * Created in onCreate and given its handler and this activity before either load step runs;
     * its settingItem holds the current alarm mode value, and its itemList feeds soundAdapter.
     */
    public DeviceSettingPage controller;

    /**
     * Both stay false unless runAfterLoad finds a camera with ver 77 or later and a nonzero sla;
     * refreshSwitchStates and onSettingResult read them to decide whether the plan and alarm-sound
     * rows may be shown again.
     */
    public boolean sirenSoundSupported;
    public boolean sirenLightSupported;
    public static final int DEFAULT_ALARM_MODE = 0;

    /**
     * Filled in runAfterLoad only when the camera's sdv is above 0 and device params exist.
     */
    public SettingItemInfo selectedDuration;
    public ArrayList<SettingItemInfo> durationItems;
    /**
     * Parallel arrays set in onCreate, where index i is both the bit tested in sdv and the
     * device's duration code, so code 2 shows "30s".
     */
    public String[] durationNames;
    public int[] durationValues;
    /**
     * Raw list whose elements are cast to VoicePetMailInfo.VoiceMailsDTO on every read.
     */
    public List voiceMails;

    /**
     * Stays true unless runAfterLoad reaches its feature check and reads a zero upper half of slv,
     * so older devices take the getAlarmVoiceList branch in onResume.
     */
    public boolean customAudioSupported = true;
    public ItemSelectSecondAdapter secondAdapter;
    public BottomDialog settingsHelper;


    /**
     * Static so it can be called with just the activity; position must be a valid index into
     * voiceMails, and the plain url is returned only when the signed URL is null or empty.
     */
    public static String getVoiceMailUrl(SoundLightAlarmActivity activity, int position) {
        String url = ((VoicePetMailInfo.VoiceMailsDTO) activity.voiceMails.get(position)).getUrl();
        String signedUrl = ((VoicePetMailInfo.VoiceMailsDTO) activity.voiceMails.get(position)).getSignedUrl();
        if (!TextUtils.isEmpty(signedUrl)) {
            // drop the query part of the signed URL
            String[] split = signedUrl.split("\\?");
            // When there is no '?', split yields the whole string as element 0, so the signed URL
            // is returned unchanged.
            return split[0];
        } else {
            return url;
        }
    }

    @Override
    public final void onBeforeLoad() {
        // runAfterLoad reads controller.getCameraInfo() right after this, so onCreate must call
        // this first.
        controller.initArgs(this, getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        layoutAlarmDing = findViewById(R.id.layout_alarm_ding);
        tvAlarmDing = findViewById(R.id.tv_alarm_ding);
        layoutAlarmPlan = findViewById(R.id.ll_alarm_plan);
        layoutAlarmPlanClick = findViewById(R.id.layout_alarm_plan);
        // Without camera info in the controller or in DeviceManager the screen closes before any
        // listener is attached.
        if (controller.getCameraInfo() == null || DeviceManager.getInstance().cameraInfo == null) {
            finish();
        } else {

            // Devices with the sla flag get the siren layout in place of the sound-light switch
            // row and the alarm-type list.
            if (CameraInfoUtils.hasSlaFlag(controller.getCameraInfo())) {
                setTitle2(getString(R.string.com_siren_alarm_setting));
                findViewById(R.id.layout_sound_light).setVisibility(View.GONE);
                layoutAlarmType.setVisibility(View.GONE);
                layout_siren_alarm.setVisibility(View.VISIBLE);
                tv_alarm_plan.setText(getString(R.string.com_time_plan));
                // Bit 0x10 of sla decides the siren light row, so an sla of 0x12 shows it and 0x02
                // hides it.
                if ((0x10 & controller.getCameraInfo().getSla()) == 0x10) {
                    layout_siren_light.setVisibility(View.VISIBLE);
                } else {
                    layout_siren_light.setVisibility(View.GONE);
                }
                layout_alarm_plan_des.setText(getString(R.string.com_time_plan_tip));
            } else {
                setTitle2(getString(R.string.device_setting_audio_light_warning));
                layout_siren_alarm.setVisibility(View.GONE);
                tv_alarm_plan.setText(getString(R.string.com_device_alarm_plan));
            }

            // Feature bits are read only for ver 77 or later with a positive sla; otherwise both
            // optional rows are hidden and the two support flags stay false.
            if (controller.getCameraInfo() != null && controller.getCameraInfo().getVer() >= 77 && controller.getCameraInfo().getSla() > 0) {

                int sirenSupport = controller.getCameraInfo().getSla();
                if ((sirenSupport & 2) == 2) {
                    sirenSoundSupported = true;
                    layoutAlarmPlan.setVisibility(View.VISIBLE);
                } else {
                    layoutAlarmPlan.setVisibility(View.GONE);
                }
                // The unsigned shift keeps only the upper 16 bits, so slv 0x00030005 gives 3 and
                // turns custom audio on, while 0x00000005 gives 0.
                int customPos = controller.getCameraInfo().getSlv() >>> 16;
                customAudioSupported = customPos > 0 ? true : false;
                // Either sla bit 4 or custom audio enables the alarm-sound row and sets
                // sirenLightSupported.
                if ((sirenSupport & 4) == 4 || customAudioSupported) {
                    sirenLightSupported = true;
                    layoutAlarmDing.setVisibility(View.VISIBLE);
                } else {
                    layoutAlarmDing.setVisibility(View.GONE);
                }
                if (sirenSoundSupported) {
                    tv_title_des.setText(getString(R.string.com_sound_light_alarm_tip));
                }
                // Runs after the plain tip so that siren devices end up with the siren text.
                if (CameraInfoUtils.hasSlaFlag(controller.getCameraInfo())) {
                    tv_title_des.setText(getString(R.string.com_siren_alarm_tip2));
                }

            } else {
                layoutAlarmDing.setVisibility(View.GONE);
                layoutAlarmPlan.setVisibility(View.GONE);
            }
            // Runs before the listeners below are attached, so setting the initial switch states
            // cannot trigger them.
            refreshSwitchStates();
            // The same listener class is used for each switch with a different second argument: 2
            // here, 0 and 1 for the siren switches, 3 for light shine.
            switchSoundLight.setOnCheckedChangeListener(new SoundLightAlarmSwitchListener(this, 2));
            soundAdapter = new ItemSelectAdapter(this, (SettingItemInfo) controller.settingItem);
            soundAdapter.displayMode = 1;
            recyclerView.setAdapter(soundAdapter);
            androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
            soundAdapter.setNewData((List) controller.itemList);
            soundAdapter.setOnItemClickListener(new PreviewListener(this, 0));
            seekBarVolume.setOnSeekBarChangeListener(new SeekBarListener(this, 8));

            layoutAlarmPlanClick.setOnClickListener(new SoundLightAlarmClickListener(this, 0));
            layoutAlarmDing.setOnClickListener(new SoundLightAlarmClickListener(this, 1));
            switch_siren_sound.setOnCheckedChangeListener(new SoundLightAlarmSwitchListener(this, 0));
            switch_siren_light.setOnCheckedChangeListener(new SoundLightAlarmSwitchListener(this, 1));
            this.switch_light_shine.setOnCheckedChangeListener(new SoundLightAlarmSwitchListener(this, 3));
            // The duration list and its click listener exist only when the camera reports sdv
            // above 0 and device params are loaded; otherwise the duration row gets no listener.
            if (controller.getCameraInfo() != null && controller.getCameraInfo().getSdv() > 0) {
                int sdv = controller.getCameraInfo().getSdv();
                DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
                if (deviceParams != null) {
                    if (selectedDuration == null) {
                        selectedDuration = new SettingItemInfo();
                    }
                    if (durationItems == null) {
                        durationItems = new ArrayList<>();
                    }
                    // selectedDuration first holds only the device's current duration code, so the
                    // loop below can compare against it.
                    selectedDuration.setValue(deviceParams.getSoundLightDuration());
                    // sdv is a bit mask of the durations the device supports
                    for (int i = 0; i < durationNames.length; i++) {
                        // For example, sdv 0b0101 adds index 0 ("10s") and index 2 ("30s"); the
                        // loop stops at the length of durationNames, so sdv bits above 3 are never
                        // tested.
                        int value = 1 << i;
                        if (value == (value & sdv)) {
                            SettingItemInfo settingItemInfo = new SettingItemInfo();
                            settingItemInfo.setName(durationNames[i]);
                            settingItemInfo.setValue(durationValues[i]);
                            // Replaces selectedDuration with the matching list entry, so it refers
                            // to an item in durationItems; if no supported duration matches, it
                            // stays the unlisted item holding the device value.
                            if (durationValues[i] == selectedDuration.getValue()) {
                                selectedDuration = settingItemInfo;
                            }
                            durationItems.add(settingItemInfo);
                        }
                    }

                    layout_alarm_duration.setOnClickListener(new SettingItemClickListener2(this, 0));
                }
            }
        }
    }

    /**
     * Returns an empty string when index is past the end of voiceMails, except that built-in audio
     * indexes start at 1. Names are mapped to local labels only when ivr is 0 or less.
     */
    public final String getAlarmName(int index, Context context) {
        String alarmName = "";
        // An index is accepted when it lies within the list, or, with custom audio off, when it
        // equals the size; with 3 built-in entries index 3 passes and index 4 gives "".
        if (voiceMails != null && (voiceMails.size() >= index + 1 || (!customAudioSupported && index == voiceMails.size()))) {
            alarmName = index < voiceMails.size() ? ((VoicePetMailInfo.VoiceMailsDTO) voiceMails.get(index)).getName() : "";
            // controller.getCameraInfo() must be non-null here, since it is read without a check.
            if (controller.getCameraInfo().getIvr() <= 0) {
                if (!customAudioSupported) {
                    String[] audioNames = AudioNames.getAudioNames(context);
                    // Built-in indexes are 1-based, so 1 to 3 map to audioNames[0] to
                    // audioNames[2]; 0 also falls back to audioNames[0].
                    if (index <= 3 && index >= 1) {
                        return audioNames[index - 1];
                    }
                    return audioNames[0];
                }
                // The stored names global0, global1 and global2 are replaced by localized labels,
                // and any other name is returned as stored.
                if ("global0".equals(alarmName)) {
                    return context.getString(R.string.com_audio) + "1";
                } else if ("global1".equals(alarmName)) {
                    return context.getString(R.string.com_audio) + "2";
                } else if ("global2".equals(alarmName)) {
                    return context.getString(R.string.device_setting_alarm_area);
                }
            }
        }

        // Also reached with "" when voiceMails is null or the index is out of range.
        return alarmName;
    }

    /**
     * Copies DeviceManager's current device params into the switches, seek bar and row visibility,
     * and does nothing until those params exist; mode 0 turns on only switch_siren_sound, 1 only
     * switch_siren_light, 2 both, and any other value leaves both siren switches as they were.
     */
    public final void refreshSwitchStates() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            return;
        }
        setSwitchStateSilently(switchSoundLight, deviceParams.getSoundLightEnable() == 1);
        setSwitchStateSilently(switch_light_shine, deviceParams.getLightShineEnable() == 1);
        if (deviceParams.getSoundLightEnable() == 1) {
            if (((SettingItemInfo) controller.settingItem).getValue() == 0) {
                setSwitchStateSilently(switch_siren_sound, true);
                setSwitchStateSilently(switch_siren_light, false);
            } else if (((SettingItemInfo) controller.settingItem).getValue() == 1) {
                setSwitchStateSilently(switch_siren_sound, false);
                setSwitchStateSilently(switch_siren_light, true);
            } else if (((SettingItemInfo) controller.settingItem).getValue() == 2) {
                setSwitchStateSilently(switch_siren_sound, true);
                setSwitchStateSilently(switch_siren_light, true);
            }
        } else {
            setSwitchStateSilently(switch_siren_sound, false);
            setSwitchStateSilently(switch_siren_light, false);
        }
        // The same volume value drives both the seek bar and its text label.
        seekBarVolume.setProgress(deviceParams.getSpeakVolume());
        tvVolume.setText(String.valueOf(deviceParams.getSpeakVolume()));
        if (deviceParams.getSoundLightEnable() == 1) {
            if (CameraInfoUtils.hasSlaFlag(controller.getCameraInfo())) {
                layoutAlarmType.setVisibility(View.GONE);
            } else {
                layoutAlarmType.setVisibility(View.VISIBLE);
            }
            if (sirenSoundSupported) {
                // Only ever shown here, so when sound is not supported the plan row keeps the
                // state runAfterLoad gave it.
                layoutAlarmPlan.setVisibility(View.VISIBLE);
            }
            // Mode 1 has no sound, so the volume rows and the alarm-sound row are hidden.
            if (((SettingItemInfo) controller.settingItem).getValue() == 1) {
                layoutVolume.setVisibility(View.GONE);
                layout_volume_des.setVisibility(View.GONE);
                layoutAlarmDing.setVisibility(View.GONE);
            } else {
                layoutVolume.setVisibility(View.VISIBLE);
                layout_volume_des.setVisibility(View.VISIBLE);
                if (sirenLightSupported) {
                    layoutAlarmDing.setVisibility(View.VISIBLE);
                }

            }
            // A positive rbl is required for the light-shine switch and its description.
            if (controller.getCameraInfo() != null && controller.getCameraInfo().getRbl() > 0) {
                layout_light_shine.setVisibility(View.VISIBLE);
                tv_light_shine_des.setVisibility(View.VISIBLE);
            } else {
                layout_light_shine.setVisibility(View.GONE);
                tv_light_shine_des.setVisibility(View.GONE);
            }

        } else {
            // With the alarm off every dependent row is hidden, whatever the feature flags say.
            layoutAlarmType.setVisibility(View.GONE);
            layoutVolume.setVisibility(View.GONE);
            layoutAlarmDing.setVisibility(View.GONE);
            layoutAlarmPlan.setVisibility(View.GONE);
            layout_volume_des.setVisibility(View.GONE);
            layout_light_shine.setVisibility(View.GONE);
            tv_light_shine_des.setVisibility(View.GONE);
        }
        if (controller.getCameraInfo() != null && controller.getCameraInfo().getSdv() > 0) {
            if (deviceParams.getSoundLightEnable() == 1) {
                layout_alarm_duration.setVisibility(View.VISIBLE);
                // The device's duration code indexes durationNames directly, so code 3 shows the
                // keep-on label; this matches because durationValues equal their indexes.
                tv_alarm_duration.setText(durationNames[deviceParams.getSoundLightDuration()]);
            } else {
                layout_alarm_duration.setVisibility(View.GONE);
            }
        } else {
            layout_alarm_duration.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the loading indicator first in both outcomes; on success it marks the controller's
     * settingItem as selected and reapplies the volume-row and siren-switch rules that
     * refreshSwitchStates uses.
     */
    public final void onSettingResult(boolean success) {
        dismissLoading();
        if (success) {
            // selectedSetting is set before notifyDataSetChanged so that the rebind marks the new
            // item.
            soundAdapter.selectedSetting = (SettingItemInfo) controller.settingItem;
            soundAdapter.notifyDataSetChanged();
            if (((SettingItemInfo) controller.settingItem).getValue() == 1) {
                layoutVolume.setVisibility(View.GONE);
                layout_volume_des.setVisibility(View.GONE);
                layoutAlarmDing.setVisibility(View.GONE);
            } else {
                layoutVolume.setVisibility(View.VISIBLE);
                layout_volume_des.setVisibility(View.VISIBLE);
                if (sirenLightSupported) {
                    layoutAlarmDing.setVisibility(View.VISIBLE);
                }

            }

            if (((SettingItemInfo) controller.settingItem).getValue() == 0) {
                setSwitchStateSilently(switch_siren_sound, true);
                setSwitchStateSilently(switch_siren_light, false);
            } else if (((SettingItemInfo) controller.settingItem).getValue() == 1) {
                setSwitchStateSilently(switch_siren_sound, false);
                setSwitchStateSilently(switch_siren_light, true);
            } else if (((SettingItemInfo) controller.settingItem).getValue() == 2) {
                setSwitchStateSilently(switch_siren_sound, true);
                setSwitchStateSilently(switch_siren_light, true);
            }

            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_light_alarm);
        ConfigUtils.setDefaultStatusBar(this);
        // The controller is linked to this activity and a Handler before the load steps below use
        // it.
        controller = new DeviceSettingPage(4);
        controller.handler = new Handler(new SettingMessageHandler(controller, 21));
        controller.activity = this;
        // Must be filled before runAfterLoad, which indexes both arrays while building the
        // duration list.
        durationNames = new String[]{"10s", "20s", "30s", getString(R.string.device_setting_keep_on)};
        durationValues = new int[]{0, 1, 2, 3};
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The reload runs only when camera info exists in both places and the alarm row views were
        // looked up; without device params it stops.
        if (controller.getCameraInfo() != null && DeviceManager.getInstance().cameraInfo != null && tvAlarmDing != null && layoutAlarmDing != null) {
            DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
            if (deviceParams == null) {
                return;
            }
            // ivr above 0 loads the doorbell reply list, custom audio loads the alarm voice list,
            // and both hand the device params to their callbacks.
            if (controller.getCameraInfo().getIvr() > 0) {
                DeviceManager.getInstance().getDoorBellReplyListForActivity(controller.getCameraInfo().getDeviceID(), this,
                        new VoiceMailListCallback(this,
                                deviceParams));
            } else if (customAudioSupported) {
                DeviceManager.getInstance().getAlarmVoiceList(controller.getCameraInfo().getDeviceID(), this,
                        new SettingTextResultCallback(this,
                                deviceParams, 4));
            } else {
                // Otherwise the list is rebuilt on each resume from the first three built-in
                // names, marked not deletable, and the device's selected song is labeled through
                // getAlarmName, so song 2 shows audioNames[1].
                int alarmResId = deviceParams.getLightSoundSelectSong();
                voiceMails = new ArrayList<>();
                String[] audioNames = AudioNames.getAudioNames(this);
                for (int i = 0; i < 3; i++) {
                    String audioName = audioNames[i];
                    VoicePetMailInfo.VoiceMailsDTO voiceMail = new VoicePetMailInfo.VoiceMailsDTO();
                    voiceMail.setName(audioName);
                    voiceMail.setCanNotDelete("1");
                    voiceMails.add(voiceMail);
                }
                if (voiceMails != null && !voiceMails.isEmpty()) {
                    tvAlarmDing.setText(getAlarmName(alarmResId, this));
                }
            }
        }
    }

    /** Set once something was changed here, so the opener refreshes on return. */
    public boolean changed;

    public final void setChanged(boolean changed) {
        this.changed = changed;
    }

    @Override
    public void finish() {
        // Without a prior setChanged(true) no result is set, so the caller receives the default
        // RESULT_CANCELED.
        if (changed) {
            setResult(RESULT_OK);
        }
        super.finish();
    }
}
