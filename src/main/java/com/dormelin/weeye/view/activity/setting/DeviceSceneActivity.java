package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dormelin.weeye.databinding.ActivityDeviceSceneBinding;
import com.dormelin.weeye.view.adapter.SceneItemAdapter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;
import com.velrizo.smarteye.R;

import java.util.ArrayList;

import app.callback11.DeviceManager;
import app.util.CommonUtils2;

/**
 * The scene a camera watches over (kitchen, living room, pet care, ...), from the device setting
 * and device info screens. The scenes come from the device's parameters ("423"); picking one
 * (ChimeClickHandler kind 16) enables the save button, and saving (SettingClickListener kind 8)
 * sends the picked scene to the device, SceneSaveCallback closing the screen on success.
 */
public class DeviceSceneActivity extends BaseActivity {
    public ActivityDeviceSceneBinding binding;
    /** Set once the device has taken the picked scene. */
    public boolean sceneSaved;
    /** The name of the picked scene. */
    public String sceneName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceSceneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle2(getString(R.string.device_scene_name));
        ArrayList<BaseItemInfo> items = CommonUtils2.getSceneItems(DeviceManager.getInstance().deviceParams);
        for (BaseItemInfo item : items) {
            if (item.isCheck()) {
                sceneName = item.getName();
            }
        }
        SceneItemAdapter adapter = new SceneItemAdapter(this, items);
        adapter.settingsHelper = new SceneSaveCallback(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);
        binding.confirmButton.setEnabled(sceneName != null);
        binding.confirmButton.setOnClickListener(new SettingClickListener(8, this, adapter));
    }
}
