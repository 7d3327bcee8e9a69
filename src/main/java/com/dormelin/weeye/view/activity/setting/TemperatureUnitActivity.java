package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.device.PreferenceStore;
import app.devicesetup.adapter.CommonHelper;
import app.util.ConfigUtils;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.databinding.ActivityTemperatureUnitBinding;
import com.dormelin.weeye.view.adapter.ItemSelectTwoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the unit (Celsius or Fahrenheit) in which a device's temperatures are shown. The choice is
 * kept per user and device under storeKey (user id + serial + "TempUnit", the key the
 * temperature alarm screen reads); TemperatureUnitItemClickListener stores the tapped position.
 */
public class TemperatureUnitActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    public ActivityTemperatureUnitBinding binding;
    public ItemSelectTwoAdapter adapter;
    public final ArrayList<SettingItemInfo> items = new ArrayList<>();
    public String storeKey;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTemperatureUnitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ConfigUtils.setDefaultStatusBar(this);
        Bundle extras = getIntent().getExtras();
        CameraInfo cameraInfo = extras != null ? (CameraInfo) extras.getSerializable("cameraInfo") : null;
        StringBuilder sb = new StringBuilder();
        CommonHelper.appendUserId(sb);
        sb.append(cameraInfo != null ? cameraInfo.getSnNum() : extras != null ? extras.getString("snNum") : null);
        sb.append("TempUnit");
        storeKey = sb.toString();
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        // Position 0 is Celsius and 1 Fahrenheit, as the stored value is the list position.
        items.add(new SettingItemInfo(0, "\u2103"));
        items.add(new SettingItemInfo(1, "\u2109"));
        int unit = PreferenceStore.defaultStore.decodeInt(storeKey, DEFAULT_STATE);
        adapter = new ItemSelectTwoAdapter(this, items.get(unit == 1 ? 1 : 0));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setNewData(items);
        adapter.setOnItemClickListener(new TemperatureUnitItemClickListener(this));
    }

    public final ItemSelectTwoAdapter getAdapter() {
        return adapter;
    }

    public final List<SettingItemInfo> getItems() {
        return items;
    }
}
