package com.dormelin.weeye.view.activity.setting;

import app.util.ConfigUtils;

import android.os.Bundle;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.databinding.ActivityDeploymentTimeBinding;
import com.dormelin.weeye.view.pop.TimePickerPop;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The daily period in which smart detection of one lens of a paired (multi-lens) device is armed:
 * start and end picked on hour/minute wheels, saved into the device's pair config by
 * SetMusicClickListener 2; the answer (SetMultiViewModel.loadingLiveData) closes the screen
 * through ActivityResultFunction 1. The launch extras (cameraInfo, currentDeviceParams, position,
 * removableId, fixedId) go to the view model.
 */
public class DeploymentTimeForMultiActivity extends BaseActivity {
    public static final int CLASS_INIT = 0;
    public static final int DEFAULT_FLAG = 0;

    public ActivityDeploymentTimeBinding binding;
    public SetMultiViewModel viewModel;
    public TimePickerPop mStartTimePop;
    public TimePickerPop mEndTimePop;
    /** The hours "00".."23". */
    public final ArrayList<String> firstLevelItems = new ArrayList<>();
    /** For each hour, the minutes "00".."59". */
    public final ArrayList<ArrayList<String>> secondLevelItems = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeploymentTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ConfigUtils.setDefaultStatusBar(this);
        viewModel = (SetMultiViewModel) new ActivityViewModelFactory(this, 5).invoke();
        // The launch extras are read even on recreation: this screen saves no state of its own.
        viewModel.restoreState(getIntent().getExtras());
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_deployment_time));
        for (int hour = 0; hour < 24; hour++) {
            firstLevelItems.add(String.format(Locale.US, "%02d", hour));
            ArrayList<String> minutes = new ArrayList<>();
            for (int minute = 0; minute < 60; minute++) {
                minutes.add(String.format(Locale.US, "%02d", minute));
            }
            secondLevelItems.add(minutes);
        }
        mStartTimePop = new TimePickerPop(this);
        mStartTimePop.setLinkedOptions(firstLevelItems, secondLevelItems);
        mStartTimePop.listener = new DeploymentTimeForMultiSelectListener(this, 0);
        mEndTimePop = new TimePickerPop(this);
        mEndTimePop.setLinkedOptions(firstLevelItems, secondLevelItems);
        mEndTimePop.listener = new DeploymentTimeForMultiSelectListener(this, 1);
        refreshSummary();

        binding.layoutStartTime.setOnClickListener(new SetMusicClickListener(this, 0));
        binding.layoutEndTime.setOnClickListener(new SetMusicClickListener(this, 1));
        binding.tvOk.setOnClickListener(new SetMusicClickListener(this, 2));
        ActivityResultFunction result = new ActivityResultFunction(this, 1);
        viewModel.getLoadingLiveData().observe(this, result::invoke);
    }

    /** Saving is offered once both ends of the period are set. */
    public final void refreshSummary() {
        binding.tvOk.setEnabled(!TextUtils.isEmpty(binding.tvStartTime.getText())
                && !TextUtils.isEmpty(binding.tvEndTime.getText()));
    }
}
