/*
 * Configures pet-tease options for a camera: a call entry, a schedule entry, a duration chosen
 * from a one-wheel popup picker, and two seek bars shown only when the camera reports a positive
 * lbr or psl value. onCreate sets the layout, then onBeforeLoad fills the ten duration strings,
 * then runAfterLoad wires the views, builds the picker from those strings and, when DeviceManager
 * holds device parameters, preloads each control from them. showSetResult ends the loading state
 * and toasts the outcome of a save.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.DeviceManager;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.wheelview.ArrayWheelAdapter;
import com.fenrofen.base.view.wheelview.WheelViewNew;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.pop.DatePickerPop;

import java.util.ArrayList;

import app.util.ConfigUtils;
import app.util.DisplayUtils;

public class PetTeaseSettingActivity extends BaseActivity {

    /**
     * Wheel index given to the second wheel when the saved duration is restored.
     */
    public static final int DEFAULT_INDEX = 0;
    public RelativeLayout petCallLayout;
    public RelativeLayout teaseTimeLayout;
    public RelativeLayout teaseDurationLayout;
    public TextView teaseDurationText;
    public View lbrLayout;
    public TextView lbrText;
    public SeekBar lbrSeekBar;
    public View pslLayout;
    public TextView pslText;
    public SeekBar pslSeekBar;
    /**
     * Formatted duration labels; the picker's first wheel reads from this list, and the saved
     * duration is looked up in it by string equality, so both must be built with the same format.
     */
    public ArrayList durationOptions = new ArrayList();
    public DatePickerPop timePopWindow;

    @Override
    public final void onBeforeLoad() {
        // Rebuilt here so a repeated load never appends a second set; for i from 1 to 10 each
        // entry is the minutes format filled with i, so index 0 holds 1 minute and index 9 holds
        // 10.
        durationOptions = new ArrayList();
        for (int i = 1; i <= 10; i++) {
            durationOptions.add(String.format(getString(R.string.cloud_service_minutes2), i));
        }
    }

    /**
     * Prefers the camera held by the DeviceManager singleton and falls back to the serialized
     * "cameraInfo" extra of the launching intent; runAfterLoad calls it afresh for each lbr and
     * psl check.
     */
    public final CameraInfo getCameraInfo() {
        CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo;
        if (cameraInfo != null) {
            return cameraInfo;
        }

        return (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_tease_pet_manager));
        petCallLayout = findViewById(R.id.rl_pet_call);
        teaseTimeLayout = findViewById(R.id.rl_pet_tease_time);
        teaseDurationLayout = findViewById(R.id.rl_pet_tease_duration);
        teaseDurationText = findViewById(R.id.tv_pet_tease_duration);
        lbrLayout = findViewById(R.id.ll_lbr);
        lbrSeekBar = findViewById(R.id.sb_lbr);
        lbrText = findViewById(R.id.tv_lbr);
        pslLayout = findViewById(R.id.ll_psl);
        pslSeekBar = findViewById(R.id.sb_psl);
        pslText = findViewById(R.id.tv_psl);
        // Both rows share one listener class and are told apart by the integer passed with the
        // activity.
        petCallLayout.setOnClickListener(new PetTeaseClickListener(this, 0));
        teaseTimeLayout.setOnClickListener(new PetTeaseClickListener(this, 1));

        timePopWindow = new DatePickerPop(this);
        // A size of -1 is the match-parent value, so the popup covers the whole window.
        timePopWindow.setWidth(-1);
        timePopWindow.setHeight(-1);
        timePopWindow.setBackgroundDrawable(new BitmapDrawable());
        timePopWindow.setOutsideTouchable(true);
        timePopWindow.setFocusable(true);
        timePopWindow.setAnimationStyle(R.style.timepopwindow_anim_style);
        View pickerView = LayoutInflater.from(this).inflate(R.layout.pop_time_options_new, null);
        timePopWindow.rootView = pickerView;
        timePopWindow.confirmView = pickerView.findViewById(R.id.btnSubmit);
        // Both buttons use the popup itself as their click listener, so these tags are what
        // distinguish them.
        timePopWindow.confirmView.setTag("submit");
        timePopWindow.confirmView.setOnClickListener(timePopWindow);

        timePopWindow.cancelView = pickerView.findViewById(R.id.btnCancel);
        timePopWindow.cancelView.setTag("cancel");
        timePopWindow.cancelView.setOnClickListener(timePopWindow);

        View optionspicker = pickerView.findViewById(R.id.optionspicker);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The picker is built over the inflated options container, and the popup keeps it so later
        // code can reach its wheels.
        com.google.android.material.datepicker.OooO0OO_2 dateTimePicker = new
                com.google.android.material.datepicker.OooO0OO_2(optionspicker, 2);
        timePopWindow.datePicker = dateTimePicker;
        timePopWindow.setContentView(pickerView);
        // only the first wheel gets options; the second list stays empty
        dateTimePicker.OoooOoo = durationOptions;
        dateTimePicker.Ooooo00 = null;
        dateTimePicker.Ooooo0o = null;
        View pickerRoot = (View) dateTimePicker.OoooOOO;
        WheelViewNew firstWheel = (WheelViewNew) pickerRoot.findViewById(R.id.options_hour);
        dateTimePicker.OoooOOo = firstWheel;
        firstWheel.setAdapter(new ArrayWheelAdapter((ArrayList) dateTimePicker.OoooOoo, 30));
        firstWheel.setCurrentItem(0);
        WheelViewNew secondWheel = (WheelViewNew) pickerRoot.findViewById(R.id.options_min);
        dateTimePicker.OoooOo0 = secondWheel;
        ArrayList secondOptions = (ArrayList) dateTimePicker.Ooooo00;
        if (secondOptions != null) {
            secondWheel.setAdapter(new ArrayWheelAdapter((ArrayList) secondOptions.get(0), 4));
        }
        secondWheel.setCurrentItem(firstWheel.getCurrentItem());
        // Text size is 16sp in pixels; the width is the screen width less 40dp, so 1080 px minus
        // 120 px at density 3 gives 960.
        int textSize = DisplayUtils.spToPx(pickerRoot.getContext(), 16.0F);
        int wheelWidth = pickerRoot.getContext().getResources().getDisplayMetrics().widthPixels
                - DisplayUtils.dpToPx(pickerRoot.getContext(), 40.0F);
        firstWheel.TEXT_SIZE = textSize;
        firstWheel.setSelectedItemColor(pickerRoot.getContext().getResources().getColor(R.color.color_main));
        firstWheel.setLabelTextColor(pickerRoot.getContext().getResources().getColor(R.color.color_main));
        firstWheel.setSelectedTextSize(textSize);
        firstWheel.setLabelTextSize(textSize);
        firstWheel.setLabelStart(true);
        secondWheel.TEXT_SIZE = textSize;
        secondWheel.setSelectedItemColor(pickerRoot.getContext().getResources().getColor(R.color.color_main));
        secondWheel.setLabelTextColor(pickerRoot.getContext().getResources().getColor(R.color.color_main));
        secondWheel.setSelectedTextSize(textSize);
        secondWheel.setLabelTextSize(textSize);
        secondWheel.setLabelStart(true);
        // The second list is null here, so this padding is skipped and the first wheel keeps its
        // default left padding.
        if (dateTimePicker.Ooooo00 != null) {
            firstWheel.setPaddingLeft(wheelWidth / 4);
        }
        // With the 960 px width above, the second wheel gets 120 px of left padding, although it
        // is hidden just below.
        secondWheel.setPaddingLeft(wheelWidth / 8);
        if (dateTimePicker.Ooooo00 == null) {
            secondWheel.setVisibility(View.GONE);
        }
        // Picker confirmations are routed back to this activity through the dispatcher with code
        // 23.
        timePopWindow.listener = new SettingCallbackDispatcher(this, 23);
        teaseDurationLayout.setOnClickListener(new SettingClickHandler(this, 5));
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // Without device parameters, the duration label, the wheel position and both seek bars
        // keep their layout defaults.
        if (deviceParams != null) {
            // The saved duration is formatted with the same resource as the options so indexOf can
            // find it; a duration of 3 yields the third entry, index 2.
            String sp = String.format(getString(R.string.cloud_service_minutes2), deviceParams.getTeaseDuration());
            teaseDurationText.setText(sp);
            com.google.android.material.datepicker.OooO0OO_2 durationPicker = timePopWindow.datePicker;
            ((WheelViewNew) durationPicker.OoooOOo).setCurrentItem(durationOptions.indexOf(sp));
            ((WheelViewNew) durationPicker.OoooOo0).setCurrentItem(DEFAULT_INDEX);
            lbrLayout.setVisibility(getCameraInfo().getLbr() > 0 ? View.VISIBLE : View.GONE);
            lbrSeekBar.setOnSeekBarChangeListener(new PetTeaseSeekBarListener(this, 0));
            if (getCameraInfo().getLbr() > 0) {
                int lightLev = deviceParams.getLaserBrightness();
                lbrText.setText(Integer.toString(lightLev));
                lbrSeekBar.setProgress(lightLev);
            }
            pslLayout.setVisibility(getCameraInfo().getPsl() > 0 ? View.VISIBLE : View.GONE);
            // The camera's psl value becomes the seek bar's upper bound, so a value of 5 allows
            // progress 0 to 5; the lbr bar keeps the max from its layout.
            pslSeekBar.setMax(getCameraInfo().getPsl());
            pslSeekBar.setOnSeekBarChangeListener(new PetTeaseSeekBarListener(this, 1));
            if (getCameraInfo().getPsl() > 0) {
                int psl = deviceParams.getPtzSpeedLevel();
                pslText.setText(Integer.toString(psl));
                pslSeekBar.setProgress(psl);
            }
        }
    }

    /**
     * Static so that callbacks holding the activity can end the loading indicator and report
     * whether a settings write succeeded.
     */
    public static void showSetResult(PetTeaseSettingActivity activity, boolean suc) {
        activity.dismissLoading();
        if (suc) {
            activity.showToast(R.string.toast_set_success);
        } else {
            activity.showToast(R.string.toast_setting_fail);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_tease_set);
        ConfigUtils.setDefaultStatusBar(PetTeaseSettingActivity.this);
        // The layout must be set before these calls because runAfterLoad looks up views, and
        // onBeforeLoad must run first because the picker is given durationOptions.
        onBeforeLoad();
        runAfterLoad();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 from a child screen is passed on to this screen's caller and closes
        // this screen, the same handling PetTeaseTimeActivity uses.
        if (resultCode==1){
            setResult(1);
            finish();
        }
    }
}
