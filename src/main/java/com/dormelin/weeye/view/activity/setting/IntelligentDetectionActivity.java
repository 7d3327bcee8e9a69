package com.dormelin.weeye.view.activity.setting;

import app.callback11.DeviceManager;
import app.util.ConfigUtils;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.AiModel;
import com.fenrofen.base.entity.app_bean.SettingAiItemBean;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.widget.SwitchButton;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.databinding.ActivityIntelligentDetectionBinding;
import com.dormelin.weeye.view.adapter.AiSettingAdapter;

import java.util.ArrayList;

/**
 * Smart detection of one lens ("intelligentDetectionType" 0 or 1 in the extras): the master
 * switch, the detected kinds (person, pet, vehicle, package), the detection frame, the sensitivity
 * levels, and the rows to the deployment time and the detection area. AiSettingViewModel
 * (ActivityViewModelFactory kind 8) holds the camera and the lens; the listeners send each change.
 */
public class IntelligentDetectionActivity extends BaseActivity {
    public static final int CLASS_INIT = 0;
    public static final int DEFAULT_FLAG = 0;

    public ActivityIntelligentDetectionBinding binding;
    public AiSettingViewModel viewModel;
    public final ArrayList<SettingAiItemBean> aiItemList = new ArrayList<>();
    public AiSettingAdapter aiItemAdapter;
    /** The AI switch changed last (reset when the device refuses it). */
    public SwitchButton currentSwitchButton;
    public final ArrayList<SettingItemInfo> levelList = new ArrayList<>();
    public int levelCount;
    /** The sensitivity the device holds now. */
    public int currentLevel;
    /** Something was changed: the caller reloads the settings. */
    public boolean changed;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntelligentDetectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ConfigUtils.setDefaultStatusBar(this);
        viewModel = (AiSettingViewModel) new ActivityViewModelFactory(this, 8).invoke();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            viewModel.setCameraInfo((CameraInfo) extras.getSerializable("cameraInfo"));
            viewModel.setDetectionType(extras.getInt("intelligentDetectionType", 0));
        }
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_intelligent_detection));
        String[] names = getResources().getStringArray(R.array.com_setting_name);
        int[] values = getResources().getIntArray(R.array.com_setting_value);
        for (int i = 0; i < names.length && i < values.length; i++) {
            SettingItemInfo item = new SettingItemInfo();
            item.setName(names[i]);
            item.setValue(values[i]);
            levelList.add(item);
        }
        levelCount = levelList.size();

        aiItemAdapter = new AiSettingAdapter(R.layout.intelligent_detection_item, aiItemList);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(aiItemAdapter);
        refreshSettingView();

        // Listeners go on after the first state is set, so loading sends no request.
        binding.switchIntelligentDetection.setOnCheckedChangeListener(new SwitchCheckListener(this, 2));
        binding.switchDetectionFrame.setOnCheckedChangeListener(new SwitchCheckListener(this, 3));
        binding.layoutDeploymentTime.setOnClickListener(new IntelligentDetectionClickListener(this, 0));
        binding.conProject.setOnClickListener(new IntelligentDetectionClickListener(this, 1));
    }

    /** Shows the switches, the kinds and the level as the device params hold them. */
    public final void refreshSettingView() {
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params == null) {
            return;
        }
        boolean enabled = params.getSmartDetEnable() == 1;
        setSwitchStateSilently(binding.switchIntelligentDetection, enabled);
        setSwitchStateSilently(binding.switchDetectionFrame, params.getSmartDetFrameEnable() == 1);
        binding.layoutIntelligentItem.setVisibility(enabled ? View.VISIBLE : View.GONE);
        currentLevel = params.getSmartDetSensitivity();
        aiItemList.clear();
        aiItemList.add(new SettingAiItemBean(R.mipmap.ic_message_ai_filter_person, true, params.getSmartDetPersonEnable() == 1, getString(R.string.ai_analysis_people), AiModel.PERSON));
        aiItemList.add(new SettingAiItemBean(R.mipmap.ic_message_ai_filter_pet, true, params.getSmartDetPetEnable() == 1, getString(R.string.ai_analysis_pet), AiModel.PET));
        aiItemList.add(new SettingAiItemBean(R.mipmap.ic_message_ai_filter_car, true, params.getSmartDetCarEnable() == 1, getString(R.string.ai_analysis_vehicle), AiModel.CAR));
        aiItemList.add(new SettingAiItemBean(R.mipmap.ic_message_ai_filter_package, true, params.getSmartDetPackageEnable() == 1, getString(R.string.ai_analysis_package), AiModel.PACKAGE));
        aiItemAdapter.notifyDataSetChanged();
    }

    public final AiSettingViewModel getViewModel() {
        return viewModel;
    }

    /** The view model, under the names the listeners call it by. */
    public final AiSettingViewModel getPresenter() {
        return viewModel;
    }

    public final AiSettingViewModel detectionPresenter() {
        return viewModel;
    }

    public final SwitchButton getAiSwitchButton() {
        return currentSwitchButton;
    }

    /** The sensitivity levels (name and the value sent to the device). */
    public final ArrayList<SettingItemInfo> getLevelList() {
        return levelList;
    }

    public final ArrayList<SettingItemInfo> getSensitivityList() {
        return levelList;
    }

    public final void setChanged(boolean changed) {
        this.changed = changed;
    }

    @Override
    public void finish() {
        if (changed) {
            setResult(RESULT_OK);
        }
        super.finish();
    }
}
