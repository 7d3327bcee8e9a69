package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback11.DeviceManager;
import app.cloud.callback.AiSettingUtils;
import app.json.JsonObjectWrapper;
import app.json.SafeJsonObject;
import app.util.ConfigUtils;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingAiItemBean;
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.databinding.ActivitySmartAiDetectionBinding;
import ai.elvetix.AiSettingAdapter;

import java.util.ArrayList;

/**
 * The AI detection and notice screen of a camera: the picture and sound AI kinds it detects (each
 * with its switch and its push switch) and the HomeKit row. AiSettingViewModel (ActivityViewModelFactory
 * kind 10) loads the AI project (AiDetectionResultCallback 2) and saves the enable settings (1) and
 * the cloud AI kinds (0); SmartAiItemListener handles the switches.
 */
public class SmartAiDetectionActivity extends BaseActivity {
    public static final int CLASS_INIT = 0;

    public ActivitySmartAiDetectionBinding binding;
    public AiSettingViewModel presenter;
    public ActivityResultLauncher<Intent> resultLauncher;

    public final ArrayList<SettingAiItemBean> pictureItems = new ArrayList<>();
    public final ArrayList<SettingAiItemBean> soundItems = new ArrayList<>();
    public final ArrayList<SettingAiItemBean> otherItems = new ArrayList<>();
    public AiSettingAdapter pictureItemAdapter;
    public AiSettingAdapter soundItemAdapter;
    /** The account has an AI service package for this camera (packageAiType other than "0"). */
    public boolean hasAiPackage;
    /** 1 when the camera offers the HomeKit row. */
    public int homekitSupport;
    /** The push settings being edited, sent whole with updateAiJson. */
    public JsonObjectWrapper aiJson;
    /** The push settings of the camera per AI kind ("#car": 1 ...). */
    public SafeJsonObject pushConfig;
    /** The camera's serial, reported with each AI kind turned on. */
    public String deviceSn;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySmartAiDetectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ConfigUtils.setDefaultStatusBar(this);
        presenter = (AiSettingViewModel) new ActivityViewModelFactory(this, 10).invoke();
        Bundle extras = getIntent().getExtras();
        CameraInfo cameraInfo = extras != null ? (CameraInfo) extras.getSerializable("cameraInfo") : null;
        presenter.setCameraInfo(cameraInfo != null ? cameraInfo : DeviceManager.getInstance().cameraInfo);
        deviceSn = presenter.getCameraInfo() != null ? presenter.getCameraInfo().getSnNum() : null;
        // Back from buying an AI package: the AI project is loaded again.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> refreshAiSettings());
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_set_notice));
        binding.Ooooo00.setLayoutManager(new LinearLayoutManager(this));
        binding.Ooooo0o.setLayoutManager(new LinearLayoutManager(this));
        AiDetectionResultCallback tagResult = new AiDetectionResultCallback(this, 0);
        AiDetectionResultCallback switchResult = new AiDetectionResultCallback(this, 1);
        AiDetectionResultCallback projectResult = new AiDetectionResultCallback(this, 2);
        presenter.getUpdateTagData().observe(this, tagResult::invoke);
        presenter.getAiSwitchData().observe(this, switchResult::invoke);
        presenter.getTagStateData().observe(this, projectResult::invoke);
        refreshAiSettings();
    }

    /** The view model under the names the callbacks use. */
    public final AiSettingViewModel getPresenter() {
        return presenter;
    }

    public final AiSettingViewModel getDeviceController() {
        return presenter;
    }

    public final AiSettingViewModel deviceModel() {
        return presenter;
    }

    /** Loads the camera's AI project; the answer fills the lists (AiDetectionResultCallback 2). */
    public final void refreshAiSettings() {
        setLoadingVisible(true);
        presenter.requestAiInfo();
    }

    /** Fills the lists from the AI project of an account with an AI package (cloud kinds first). */
    public final void applyAiProject(AiAnalyzeProjectBean project) {
        CameraInfo info = presenter.getCurrentCameraInfo();
        pictureItems.clear();
        soundItems.clear();
        otherItems.clear();
        AiSettingUtils.INSTANCE.addAiItemsPreferCloud(hasAiPackage, this, info != null ? info.getDai() : null,
                info != null ? info.getCai() : null, DeviceManager.getInstance().deviceParams.getDeviceAiType(),
                project, pictureItems, soundItems, otherItems);
        refreshList();
    }

    /** Shows each list with its title when it has items, and redraws both. */
    public final void refreshList() {
        // Picture rows answer to SmartAiItemListener 2, sound rows to 3 (as AiDetectionResultCallback wires them).
        if (pictureItemAdapter == null) {
            pictureItemAdapter = new AiSettingAdapter(this, pictureItems, false);
            pictureItemAdapter.setSelectListener(new SmartAiItemListener(this, 2));
            binding.Ooooo00.setAdapter(pictureItemAdapter);
        }
        if (soundItemAdapter == null) {
            soundItemAdapter = new AiSettingAdapter(this, soundItems, false);
            soundItemAdapter.setSelectListener(new SmartAiItemListener(this, 3));
            binding.Ooooo0o.setAdapter(soundItemAdapter);
        }
        int picture = pictureItems.isEmpty() ? View.GONE : View.VISIBLE;
        binding.OooooOO.setVisibility(picture);
        binding.Ooooo00.setVisibility(picture);
        int sound = soundItems.isEmpty() ? View.GONE : View.VISIBLE;
        binding.OooooOo.setVisibility(sound);
        binding.Ooooo0o.setVisibility(sound);
        pictureItemAdapter.notifyDataSetChanged();
        soundItemAdapter.notifyDataSetChanged();
    }

    /** Redraws the rows after a switch or the push settings changed. */
    public static void refreshAiItems(SmartAiDetectionActivity activity) {
        activity.refreshList();
    }

    public final void refreshViews() {
        refreshList();
    }

    /** Sends the edited push settings as the camera's custom push; the answer comes to SettingCallback 20. */
    public final void updateAiJson(String json) {
        setLoadingVisible(true);
        CameraInfo info = presenter.getCameraInfo();
        DeviceManager.getInstance().closeAlarmPush(info.getDeviceID(), info.getClosePush(), json, new SettingCallback(20, this, json));
    }

    /** The AI lists take touches only while no push change is pending. */
    public final void setAiEnabled(boolean enabled) {
        binding.Ooooo00.setEnabled(enabled);
        binding.Ooooo0o.setEnabled(enabled);
    }

    /** The HomeKit switch shows whether HomeKit is on for the camera. */
    public final void initHomekitSwitch() {
        binding.OooooO0.setChecked(DeviceManager.getInstance().deviceParams.getHomekitEnable() == 1);
    }
}
