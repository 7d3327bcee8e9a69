package com.fenrofen.scene.view.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.fenrofen.base.common.RxEvent;
import com.fenrofen.scene.R;
import com.fenrofen.scene.databinding.ActivityTimingWeekdayBinding;

import java.util.Arrays;
import java.util.List;

import app.EventBus;
import app.playback.ui.BaseAnimActivity;

/**
 * The weekdays a scene's timer or valid time repeats on (SceneRepeatLauncher, the "LOOPS" extra:
 * a seven-character mask, Sunday first). Each check (SceneRepeatCheckListener) updates the mask
 * and posts it as RxEvent.Loops for the screen that opened this one.
 */
public class SceneRepeatActivity extends BaseAnimActivity {
    public ActivityTimingWeekdayBinding binding;
    /** The weekdays mask, Sunday first; all zero for a one-off. */
    public String loops = "0000000";
    /** The day check boxes in mask order, Sunday first. */
    public List<CompoundButton> dayChecks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTimingWeekdayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.tvTitle.setText(getString(R.string.device_tuya_setting_repeat));
        binding.toolbar.ivBack.setOnClickListener(v -> finish());
        String given = getIntent().getStringExtra("LOOPS");
        if (given != null && given.length() == 7) {
            loops = given;
        }
        dayChecks = Arrays.asList(binding.textSunCheck, binding.textMonCheck, binding.textTueCheck,
                binding.textWenCheck, binding.textThuCheck, binding.textFriCheck, binding.textSatCheck);
        for (int i = 0; i < dayChecks.size(); i++) {
            CompoundButton check = dayChecks.get(i);
            check.setChecked(loops.charAt(i) == '1');
            check.setOnCheckedChangeListener(new SceneRepeatCheckListener(this, i));
        }
    }

    /** Sets the checked day in the mask and posts the new mask. */
    public final void onRepeatDayChecked(CompoundButton button, boolean checked) {
        int index = dayChecks.indexOf(button);
        if (index < 0) {
            return;
        }
        StringBuilder days = new StringBuilder(loops);
        days.setCharAt(index, checked ? '1' : '0');
        loops = days.toString();
        EventBus.getInstance().post(new RxEvent.Loops(loops));
    }
}
