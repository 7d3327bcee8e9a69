/*
 * The screen inflates its binding, builds its AiSettingViewModel through ActivityViewModelFactory
 * kind 6, and only then calls runAfterLoad, which wires the save button and observes the model's
 * updateTagData. getViewModel hands out that same model instance.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import app.util.ConfigUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.databinding.ActivityDevicePwdBinding;

/**
 * Sets the device's password: the password is typed twice and saved by ClickDispatcher 14
 * (device parameter "21"); the answer (AiSettingViewModel.updateTagData) is shown and closes the
 * screen on success through ActivityResultFunction 2.
 */
public class DevicePwdActivity extends BaseActivity {
    public static final int CLASS_INIT = 0;
    public static final int DEFAULT_FLAG = 0;

    public ActivityDevicePwdBinding binding;
    public AiSettingViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDevicePwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ConfigUtils.setDefaultStatusBar(this);
        // The model has to exist before runAfterLoad runs, because that method subscribes to the
        // model's updateTagData.
        viewModel = (AiSettingViewModel) new ActivityViewModelFactory(this, 6).invoke();
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_device_pwd));
        binding.tvSave.setOnClickListener(new ClickDispatcher(this, 14));
        ActivityResultFunction result = new ActivityResultFunction(this, 2);
        // The observer is tied to this activity's lifecycle, so answers posted while the screen is
        // stopped or destroyed are not delivered to it.
        viewModel.getUpdateTagData().observe(this, result::invoke);
    }

    public final AiSettingViewModel getViewModel() {
        return viewModel;
    }
}
