/*
 * Settings screen for a camera's care features: it shows or hides each feature row according to
 * positive values on the CameraInfo, attaches listener objects to the switches and the sensitivity
 * seek bar, and mirrors the DeviceParams cached in the DeviceManager singleton. onCreate inflates
 * the layout, then onBeforeLoad finds the camera and builds the sensitivity levels, then
 * runAfterLoad binds the views and calls refreshSwitchStates. The two result callbacks dismiss
 * loading and either re-sync the switches from DeviceParams or move the seek bar back to the last
 * known sensitivity. finish reports RESULT_OK only when changed was set.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils3;
import com.fenrofen.base.util.AppUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback11.DeviceManager;
import app.util.ConfigUtils;
import app.util.CommonUtils2;

import java.util.ArrayList;

public class PlayCareActivity extends BaseActivity implements View.OnClickListener {

    public View layoutHumanTrack;
    public SwitchButton switchHumanTrack;
    public View layoutFollowBaby;
    public SwitchButton switchFollowBaby;

    public View layoutCryDetection;
    public SwitchButton switchCryDetection;

    public View layoutMusicSoothes;
    public SwitchButton switchMusicSoothes;

    public TextView tvFollowBabyDes;
    public View layoutSootheCry;


    public View layoutDecibel;
    public SwitchButton switchSound;
    public View layoutSensitivity;
    public SeekBar seekBarSensitivity;
    /**
     * Holds one TextView label per sensitivity level, rebuilt in runAfterLoad so the labels sit
     * evenly spaced under seekBarSensitivity.
     */
    public LinearLayout layoutLevelNumber;


    public View layoutSafeFence;

    public View layoutRoi;
    public TextView tvRoiName;
    public TextView tvGoHome;

    /************************* data *********************/
    public static final int INITIAL_PROGRESS;
    static {
        INITIAL_PROGRESS = 0;
    }

    /**
     * Created lazily by showNeedSdCardDialog and kept, so later calls reuse the same dialog.
     */
    public MessageDialog alertDialog;
    public CameraInfo cameraInfo;
    /**
     * Holds the last known sound detection enable flag and sensitivity value; its value is what
     * each level is matched against to place the seek bar.
     */
    public SettingItemInfo settingItemInfo;
    /**
     * SettingItemInfo levels, one per entry of the com_setting_name resource; stays empty when no
     * DeviceParams were cached at load time.
     */
    public ArrayList itemList;
    /**
     * Starts at 3 and is replaced with the item count once the sensitivity controls are built.
     */
    public int sensitivityLevelCount = 3;

    /**
     * Takes the activity explicitly; the null check builds the dialog only once, and the isShowing
     * check keeps a second call from showing it again while it is already up.
     */
    public static void showNeedSdCardDialog(PlayCareActivity activity) {
        if (activity.alertDialog == null) {
            activity.alertDialog = CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips),
                    activity.getString(R.string.device_play_music_need_sd), activity.getString(R.string.com_ok),
                    new SettingDialogClickListener(activity, 23), null, null, false);
        }
        if (!activity.alertDialog.isShowing()) {
            activity.alertDialog.show();
        }
    }

    @Override
    public final void onBeforeLoad() {

        // Intent extras take precedence; the DeviceManager singleton's camera is the fallback when
        // there are no extras or no cameraInfo entry.
        if (getIntent().getExtras() != null) {
            cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        }
        if (cameraInfo == null) {
            cameraInfo = DeviceManager.getInstance().cameraInfo;
        }

        // Created only when absent, so both fields are non-null from here on even when no
        // DeviceParams are cached.
        if (settingItemInfo == null) {
            settingItemInfo = new SettingItemInfo();
        }
        if (itemList == null) {
            itemList = new ArrayList();
        }

        DeviceParams mDeviceParams = DeviceManager.getInstance().deviceParams;
        if (mDeviceParams != null) {
            String[] stringArray = getResources().getStringArray(R.array.com_setting_name);
            int[] intArray = getResources().getIntArray(R.array.com_setting_value);
            // The name and value arrays are read in step by index, so com_setting_value needs at
            // least as many entries as com_setting_name. Each level copies the current sound
            // detection enable flag.
            for (int i = 0; i < stringArray.length; i++) {
                SettingItemInfo info = new SettingItemInfo();
                info.setEnable(mDeviceParams.getSoundDetEnable());
                info.setName(stringArray[i]);
                info.setValue(intArray[i]);
                itemList.add(info);
            }

            settingItemInfo.setEnable(mDeviceParams.getSoundDetEnable());
            settingItemInfo.setValue(mDeviceParams.getSoundDetSensitivity());
        }
    }



    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_play_care));

        // Without a camera the method stops after setting the title, leaving every view field null
        // and no listeners attached.
        if(cameraInfo == null){
            return;
        }

        layoutHumanTrack = findViewById(R.id.layout_human_track);
        switchHumanTrack = findViewById(R.id.switch_human_track);
        layoutFollowBaby = findViewById(R.id.layout_follow_baby);
        switchFollowBaby = findViewById(R.id.switch_follow_baby);
        tvFollowBabyDes = findViewById(R.id.tv_follow_baby_des);

        layoutCryDetection = findViewById(R.id.layout_cry_detection);
        switchCryDetection = findViewById(R.id.switch_cry_detection);
        layoutMusicSoothes = findViewById(R.id.layout_music_soothes);
        switchMusicSoothes = findViewById(R.id.switch_music_soothes);
        layoutSootheCry = findViewById(R.id.layout_soothe_cry);

        layoutDecibel = findViewById(R.id.layout_decibel);
        switchSound = findViewById(R.id.switch_sound);
        layoutSensitivity = findViewById(R.id.layout_sensitivity);
        seekBarSensitivity = findViewById(R.id.seek_bar_noise_sensitivity);
        layoutLevelNumber = findViewById(R.id.layout_level_number_sensitivity);

        layoutSafeFence = findViewById(R.id.layout_safe_fence);
        layoutRoi = findViewById(R.id.layout_roi);
        tvRoiName = findViewById(R.id.tv_roi_name);
        tvGoHome =findViewById(R.id.tv_go_home);

        // These four rows all route to onClick, which tells them apart by view id.
        layoutSafeFence.setOnClickListener(this);
        layoutRoi.setOnClickListener(this);
        tvGoHome.setOnClickListener(this);
        layoutSootheCry.setOnClickListener(this);


        // Each capability row follows the same shape: when the matching CameraInfo value is
        // positive the row is shown and its switch gets a PlayCareSwitchListener with its own
        // integer, otherwise the row is hidden. The follow-baby row's final visibility is decided
        // later in refreshSwitchStates.
        if(cameraInfo.getPtr() > 0){
            layoutHumanTrack.setVisibility(View.VISIBLE);
            switchHumanTrack.setOnCheckedChangeListener(new PlayCareSwitchListener(this, 0));
            //宝宝追踪
            if(cameraInfo.getBytk() > 0){
                switchFollowBaby.setOnCheckedChangeListener(new PlayCareSwitchListener(this, 1));
            }else{
                layoutFollowBaby.setVisibility(View.GONE);
            }
        }else{
            layoutHumanTrack.setVisibility(View.GONE);
        }

        //婴儿哭声检测
        if(cameraInfo.getBcd() > 0){
            layoutCryDetection.setVisibility(View.VISIBLE);
            switchCryDetection.setOnCheckedChangeListener(new PlayCareSwitchListener(this, 2));
            //音乐安抚
            if(cameraInfo.getMst() > 0){
                switchMusicSoothes.setOnCheckedChangeListener(new PlayCareSwitchListener(this, 3));
            }else{
                layoutMusicSoothes.setVisibility(View.GONE);
            }

            //哭声安抚
            if(cameraInfo.getCycf() > 0){
                layoutSootheCry.setVisibility(View.VISIBLE);
            }else{
                layoutSootheCry.setVisibility(View.GONE);
            }
        }else{
            layoutCryDetection.setVisibility(View.GONE);
            layoutMusicSoothes.setVisibility(View.GONE);
            layoutSootheCry.setVisibility(View.GONE);
        }

        //噪音尖锐
        if (ConfigUtils.getSoundDetectionEnable(this)==1 && cameraInfo.getDcb() > 0) { //有该功能
            layoutDecibel.setVisibility(View.VISIBLE);
            sensitivityLevelCount = itemList.size();

            // Cleared first so that building the labels again does not append a second set.
            layoutLevelNumber.removeAllViews();
            int select = 0;
            // Every label gets weight 1 so the row splits evenly; the first is start-aligned and
            // the last end-aligned to line up with the ends of the seek bar. select ends as the
            // last index whose value equals the current sensitivity, or 0 if none match.
            for (int i = 0; i < itemList.size(); i++) {
                TextView tv = new TextView(this);
                tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                if (i == 0) {
                    tv.setGravity(Gravity.START);
                } else if (i == itemList.size() - 1) {
                    tv.setGravity(Gravity.END);
                } else {
                    tv.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                tv.setText(((SettingItemInfo) itemList.get(i)).getName());
                tv.setTextColor(getResources().getColor(R.color.font_light));
                layoutLevelNumber.addView(tv);
                if (((SettingItemInfo) itemList.get(i)).getValue() == settingItemInfo.getValue()) {
                    select = i;
                }
            }

            // Levels map to evenly spaced positions on a 0 to 100 scale using integer division:
            // with 3 levels the step is 50, so index 2 gives 100; with 4 levels the step is 33, so
            // the last index gives 99.
            seekBarSensitivity.setProgress((100 / (itemList.size() - 1)) * select);
            seekBarSensitivity.setOnSeekBarChangeListener(new SeekBarListener(this, 15));
            switchSound.setOnCheckedChangeListener(new PlayCareSwitchListener(this, 4));
        }else{
            layoutDecibel.setVisibility(View.GONE);
            layoutSensitivity.setVisibility(View.GONE);

        }

        //安全围栏
        if(cameraInfo.getStf() > 0){
            layoutSafeFence.setVisibility(View.VISIBLE);
        }else{
            layoutSafeFence.setVisibility(View.GONE);
        }

        // Either value shows the area row; a positive getBde() takes precedence when choosing the
        // label.
        if(cameraInfo.getRoi() > 0 || cameraInfo.getBde() > 0){
            layoutRoi.setVisibility(View.VISIBLE);
            if(cameraInfo.getBde() > 0){
                tvRoiName.setText(getString(R.string.device_baby_danger_area));
            }else{
                tvRoiName.setText(getString(R.string.device_setting_care_area));
            }
        }else{
            layoutRoi.setVisibility(View.GONE);
        }

        // Runs last, so switch states and dependent rows reflect the cached DeviceParams after the
        // capability rows are laid out.
        refreshSwitchStates();
    }



    /**
     * Re-reads DeviceParams from the DeviceManager singleton on each call and does nothing when it
     * is null. Dependent rows appear only while their parent feature is on: follow-baby needs
     * human tracking, and music soothes and soothe cry need cry detection.
     */
    public final void refreshSwitchStates() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams != null) {
            setSwitchStateSilently(switchHumanTrack, deviceParams.getHumanTrackEnable() == 1);
            setSwitchStateSilently(switchCryDetection, deviceParams.getCryDetEnable() == 1);
            setSwitchStateSilently(switchSound, deviceParams.getSoundDetEnable() == 1);

            if(cameraInfo.getBytk() > 0){
                if(deviceParams.getHumanTrackEnable() == 1){
                    layoutFollowBaby.setVisibility(View.VISIBLE);
                    setSwitchStateSilently(switchFollowBaby, deviceParams.getFollowBabySwitch() == 1);
                    // While tracking is off, the follow-baby row is replaced by its description
                    // text.
                    tvFollowBabyDes.setVisibility(View.GONE);
                }else{
                    layoutFollowBaby.setVisibility(View.GONE);
                    tvFollowBabyDes.setVisibility(View.VISIBLE);
                }
            }

            //声音灵敏
            if(deviceParams.getSoundDetEnable() == 1){
                layoutSensitivity.setVisibility(View.VISIBLE);
            }else{
                layoutSensitivity.setVisibility(View.GONE);
            }

            //音乐安抚
            if(cameraInfo.getMst() > 0 ){
                if(deviceParams.getCryDetEnable() == 1){
                    setSwitchStateSilently(switchMusicSoothes, deviceParams.getBabyMusicSoothes() == 1);
                    layoutMusicSoothes.setVisibility(View.VISIBLE);
                }else{
                    layoutMusicSoothes.setVisibility(View.GONE);
                }
            }

            //哭声安抚
            if(cameraInfo.getCycf() > 0){
                if(deviceParams.getCryDetEnable() == 1){
                    layoutSootheCry.setVisibility(View.VISIBLE);
                }else{
                    layoutSootheCry.setVisibility(View.GONE);
                }
            }


        }
    }

    /**
     * On failure the seek bar goes back to the position of settingItemInfo's value, using the same
     * formula as runAfterLoad, which undoes the user's drag on screen; on success the bar stays
     * where the user left it.
     */
    public final void onSoundSettingResult(boolean result) {
        dismissLoading();
        if (result) {
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            int select = 0;
            for (int i = 0; i < itemList.size(); i++) {
                if (((SettingItemInfo) itemList.get(i)).getValue() == settingItemInfo.getValue()) {
                    select = i;
                }
            }
            seekBarSensitivity.setProgress((100 / (itemList.size() - 1)) * select);
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }


    /**
     * Switch states are re-synced from DeviceParams on both outcomes, so a failed write shows the
     * device's stored state again.
     */
    public final void onCareSettingResult(boolean result){
        dismissLoading();
        refreshSwitchStates();

        if(result){
            showToast(R.string.toast_set_success);
        }else{
            showToast(R.string.toast_setting_fail);
        }
    }


    /**
     * click
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        // Both area rows start their screen for result with request code 1; the fence row passes
        // polygonType 2, and the area row passes 1 when getDad() is positive.
        if(id == R.id.layout_safe_fence){
            bundle.putSerializable("cameraInfo",cameraInfo);
            bundle.putInt("polygonType",2);
            startActivityForResultWithBundle(RealTimeDisplayActivity.class,bundle, 1);

        }else if(id == R.id.layout_roi){
            bundle.putSerializable("cameraInfo",cameraInfo);
            // Editor choice: a positive getDad() opens RealTimeDisplayActivity, otherwise a
            // positive getPlg() opens PolygonRoiActivity, otherwise RoiActivity.
            if(cameraInfo.getDad() > 0){
                bundle.putInt("polygonType",1);
                startActivityForResultWithBundle(RealTimeDisplayActivity.class,bundle,1);
            }else{
                if(cameraInfo.getPlg() > 0){
                    startActivityForResultWithBundle(PolygonRoiActivity.class,bundle,1);
                }else {
                    startActivityForResultWithBundle(RoiActivity.class,bundle,1);
                }

            }

        }else if(id == R.id.tv_go_home){
            // isFastClick keeps a quick double tap from navigating twice.
            if (!AppUtil.isFastClick()) {
                CommonUtils3.navigate("/app/main/activity");
            }

        }else if(id == R.id.layout_soothe_cry){
            if (!AppUtil.isFastClick()) {
                // Starts with the bundle created above, which holds no entries on this branch.
                startActivityWithBundle(SootheCryActivity.class, bundle);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the load steps because runAfterLoad finds views by id, and
        // onBeforeLoad must fill cameraInfo and itemList before runAfterLoad reads them.
        setContentView(R.layout.activity_care_play);
        ConfigUtils.setDefaultStatusBar(this);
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
        // When changed is false no result is set, so the caller gets Android's default
        // RESULT_CANCELED.
        if (changed) {
            setResult(RESULT_OK);
        }
        super.finish();
    }
}
