package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dormelin.weeye.databinding.ActivitySootheCryBinding;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CrySootheSetting;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.ArrayList;

import app.callback11.DeviceManager;
import app.callback11.DeviceManager2;

/**
 * Cry soothe: the switch, the period (from/to) in which a crying baby is soothed, and the
 * soothing voice, which is chosen on the music screen.
 */
public class SootheCryActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    public ActivitySootheCryBinding binding;
    public CameraInfo cameraInfo;
    public ArrayList soothingModes;
    // The chosen music comes back here; the voice name is then looked up again.
    public final ActivityResultLauncher<Intent> musicLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> loadVoiceMailList());

    /**
     * The URL of the soothing voice that the device plays now, or null before params are loaded.
     */
    public static String getVoiceMailUrl() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        return deviceParams == null ? null : deviceParams.getCurrentSootheMusic();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySootheCryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        binding.layoutFrom.setOnClickListener(new SootheCryClickListener(this, 0));
        binding.layoutTo.setOnClickListener(new SootheCryClickListener(this, 1));
        binding.layoutVoice.setOnClickListener(new SootheCryClickListener(this, 2));
        binding.switchSoothe.setOnCheckedChangeListener(new HomekitCheckListener(this, 3));
        refreshUi();
        loadVoiceMailList();
    }

    /**
     * Shows the current setting of the device params; the switch is set without firing its
     * listener.
     */
    public void refreshUi() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null || deviceParams.getCrySootheSetting() == null) {
            return;
        }
        CrySootheSetting setting = deviceParams.getCrySootheSetting();
        setSwitchStateSilently(binding.switchSoothe, setting.getEnable() == 1);
        binding.fromText.setText(setting.getFrom());
        binding.toText.setText(setting.getTo());
    }

    public void loadVoiceMailList() {
        DeviceManager2.getVoicePetMailList(cameraInfo.getDevTypeID(), this, cameraInfo.getSnNum(),
                new VoiceMailResponseCallback(this));
    }

    /**
     * Sends the whole setting to the device; the result comes back to SootheCryCallback mode 1,
     * which refreshes the screen.
     */
    public void saveSetting(CrySootheSetting setting) {
        setLoadingVisible(true);
        DeviceManager.getInstance().setCrySootheSetting(setting, new SootheCryCallback(this, 1));
    }

    public void updateCrySoothe(CrySootheSetting setting) {
        saveSetting(setting);
    }
}
