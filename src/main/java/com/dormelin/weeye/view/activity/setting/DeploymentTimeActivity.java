/*
 * Reads the camera and detection type from the extras into an AiSettingViewModel. It builds two
 * hour/minute pickers and fills the start and end texts from the period stored in the device's
 * params. Picker choices go to DeploymentTimeSelectListener, with 0 for start and 1 for end. Taps
 * on the two rows and on OK go to DeploymentTimeClickListener 0, 1 and 2. The sleep-time LiveData
 * is observed with this activity as owner, so answers arrive only while it is started.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.DeviceManager;
import app.util.ConfigUtils;

import android.os.Bundle;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.dormelin.weeye.databinding.ActivityDeploymentTimeBinding;
import com.dormelin.weeye.view.pop.TimePickerPop;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The daily period in which smart detection of one lens ("intelligentDetectionType") is armed:
 * start and end picked on hour/minute wheels, saved by DeploymentTimeClickListener; the answer
 * (AiSettingViewModel.sleepTimeData) closes the screen through ActivityResultFunction 0.
 */
public class DeploymentTimeActivity extends BaseActivity {
    public static final int CLASS_INIT = 0;
    public static final int DEFAULT_FLAG = 0;

    public ActivityDeploymentTimeBinding binding;
    public AiSettingViewModel viewModel;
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
        // The factory result is cast directly, so it throws if the factory returns a different
        // view model type.
        viewModel = (AiSettingViewModel) new ActivityViewModelFactory(this, 4).invoke();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            viewModel.setCameraInfo((CameraInfo) extras.getSerializable("cameraInfo"));
            // A missing detection type falls back to 0.
            viewModel.setDetectionType(extras.getInt("intelligentDetectionType", 0));
        }
        // runAfterLoad comes after the extras, so the view model already has its camera when the
        // stored period is parsed.
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_deployment_time));
        // Builds 24 hour labels and, for each one, its own 60 minute labels. For example, hour 7
        // gives "07" and its list runs "00".."59". Locale.US keeps ASCII digits whatever the
        // device locale is.
        for (int hour = 0; hour < 24; hour++) {
            firstLevelItems.add(String.format(Locale.US, "%02d", hour));
            ArrayList<String> minutes = new ArrayList<>();
            for (int minute = 0; minute < 60; minute++) {
                minutes.add(String.format(Locale.US, "%02d", minute));
            }
            secondLevelItems.add(minutes);
        }
        mStartTimePop = new TimePickerPop(this);
        // Both pickers share the same two lists built above.
        mStartTimePop.setLinkedOptions(firstLevelItems, secondLevelItems);
        mStartTimePop.listener = new DeploymentTimeSelectListener(this, 0);
        mEndTimePop = new TimePickerPop(this);
        mEndTimePop.setLinkedOptions(firstLevelItems, secondLevelItems);
        mEndTimePop.listener = new DeploymentTimeSelectListener(this, 1);

        // deviceParams is null until the params are loaded; then no period is parsed and the texts
        // keep their layout values.
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        SleepTimeInfo period = params != null ? viewModel.parseSleepTime(params.getSmartDetDeploymentTime()) : null;
        if (period != null) {
            binding.tvStartTime.setText(period.getStartTime());
            binding.tvEndTime.setText(period.getEndTime());
        }
        // Runs after the stored period is shown, so OK starts enabled only when both ends came
        // from the device.
        refreshSummary();

        binding.layoutStartTime.setOnClickListener(new DeploymentTimeClickListener(this, 0));
        binding.layoutEndTime.setOnClickListener(new DeploymentTimeClickListener(this, 1));
        binding.tvOk.setOnClickListener(new DeploymentTimeClickListener(this, 2));
        ActivityResultFunction result = new ActivityResultFunction(this, 0);
        viewModel.getSleepTimeData().observe(this, result::invoke);
    }

    /** Saving is offered once both ends of the period are set. */
    public final void refreshSummary() {
        // TextUtils.isEmpty counts both null and "" as empty, so either end missing disables OK.
        binding.tvOk.setEnabled(!TextUtils.isEmpty(binding.tvStartTime.getText())
                && !TextUtils.isEmpty(binding.tvEndTime.getText()));
    }

    public final AiSettingViewModel getViewModel() {
        return viewModel;
    }
}
