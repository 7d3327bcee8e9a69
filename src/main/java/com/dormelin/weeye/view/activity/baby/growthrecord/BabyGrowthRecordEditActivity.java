package com.dormelin.weeye.view.activity.baby.growthrecord;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.BabyGrowthRecord;
import com.fenrofen.sdk.bean.BabyInfo;
import com.dormelin.weeye.databinding.ActivityBabyGrowthRecordEditBinding;

import app.baby.BabyRecordClickListener;
import app.baby.GrowthInputWatcher;
import app.baby.NumericInputFilter;
import app.util.CommonUtils;

/**
 * Adds a growth record to the baby passed as "babyInfo", or edits the record passed as
 * "growthRecord": the date (picked through BabyRecordClickListener mode 0), height and weight.
 * Saving goes through BabyRecordClickListener (mode 1 new, mode 2 edit).
 */
public class BabyGrowthRecordEditActivity extends BaseActivity {
    /** The numeric input of the screen shown last; NumericInputFilter filters its text. */
    public static EditText modeView;

    public ActivityBabyGrowthRecordEditBinding binding;
    public BabyInfo babyInfo;
    public BabyGrowthRecord growthRecord;
    /** The record's date in epoch millis. */
    public long recordTime = System.currentTimeMillis();
    /** The height and weight as typed. */
    public String height = "";
    public String weight = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBabyGrowthRecordEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        babyInfo = (BabyInfo) getIntent().getSerializableExtra("babyInfo");
        growthRecord = (BabyGrowthRecord) getIntent().getSerializableExtra("growthRecord");
        modeView = binding.heightInput;
        binding.heightInput.setFilters(new InputFilter[]{new NumericInputFilter()});
        binding.weightInput.setFilters(new InputFilter[]{new NumericInputFilter()});
        binding.heightInput.addTextChangedListener(new GrowthInputWatcher(this, 0));
        binding.weightInput.addTextChangedListener(new GrowthInputWatcher(this, 1));
        if (growthRecord != null) {
            String time = growthRecord.getTime();
            try {
                recordTime = Long.parseLong(time);
            } catch (NumberFormatException e) {
                recordTime = CommonUtils.parseDateMillis(time);
            }
            binding.heightInput.setText(growthRecord.getHeight());
            binding.weightInput.setText(growthRecord.getWeight());
        }
        binding.nameView.setText(CommonUtils.formatEpochMillis(recordTime, "yyyy-MM-dd"));
        // Submit stays inactive until both height and weight are typed (GrowthInputWatcher).
        boolean filled = !height.isEmpty() && !weight.isEmpty();
        binding.submitButton.setAlpha(filled ? 1f : 0.6f);
        binding.submitButton.setEnabled(filled);
        binding.nameView.setOnClickListener(new BabyRecordClickListener(this, 0));
        binding.submitButton.setOnClickListener(
                new BabyRecordClickListener(this, growthRecord == null ? 1 : 2));
    }

    public String getHeightText() {
        return height;
    }

    public void setHeightText(String text) {
        height = text;
    }

    public String getWeightText() {
        return weight;
    }

    public void setWeightText(String text) {
        weight = text;
    }

    public long getDateMillis() {
        return recordTime;
    }

    public void setDateMillis(long millis) {
        recordTime = millis;
    }

    @Override
    protected void onDestroy() {
        if (binding != null && modeView == binding.heightInput) {
            modeView = null;
        }
        super.onDestroy();
    }
}
