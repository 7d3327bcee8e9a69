package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.databinding.ActivityFastInstructionBinding;
import com.dormelin.weeye.view.adapter.FastInstructionAdapter;
import com.fenrofen.base.base.activity.BaseActivity;

import app.util.ConfigUtils;

/**
 * The quick guide list that the home screen's empty state opens (HomeDeviceClickListener mode 1):
 * one card per guide item (FastInstructionAdapter), in a vertical list under the tool bar.
 */
public class FastInstructionActivity extends BaseActivity {

    public ActivityFastInstructionBinding binding;

    /** The guide cards; each item shows its first text on top and its second below. */
    public final FastInstructionAdapter adapter = new FastInstructionAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFastInstructionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ConfigUtils.setDefaultStatusBar(this);
        runAfterLoad();
    }

    @Override
    public void runAfterLoad() {
        setTitle2(getString(R.string.fast_instruction_title));
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(adapter);
    }
}
