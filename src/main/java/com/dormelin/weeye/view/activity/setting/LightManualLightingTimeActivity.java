/*
 * Shows a single-choice list of manual lighting durations for the current device. onCreate
 * inflates the layout, then calls onBeforeLoad, which reads the device's camera info and
 * parameters. onBeforeLoad builds parallel label and value lists, turns them into SettingItemInfo
 * rows, and picks the row matching the device's current duration. runAfterLoad then hands those
 * rows to an ItemSelectAdapter with that row preselected, and routes item clicks to a
 * SettingCallbackDispatcher. The two steps must run in this order, because runAfterLoad only reads
 * what onBeforeLoad produced.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.ConfigUtils;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import java.util.ArrayList;
import java.util.List;

import app.callback11.DeviceManager;

public class LightManualLightingTimeActivity extends BaseActivity {
    public ItemSelectAdapter adapter;
    public CameraInfo cameraInfo;
    /**
     * Runs parallel to labels: entry i of both lists describes row i. The values are seconds that
     * match the labels, for example "5min" pairs with 300.
     */
    public ArrayList durationValues;
    public DeviceParams deviceParams;

    @BindView(4718)
    RecyclerView recyclerView;
    /**
     * The row that is shown as checked. It stays a blank SettingItemInfo when the device's
     * duration matches none of the offered options.
     */
    public SettingItemInfo selectedItem;
    /**
     * Stays null until onBeforeLoad fills it. runAfterLoad's null test relies on this to skip the
     * adapter when onBeforeLoad returns early.
     */
    public ArrayList items = null;
    public ArrayList labels = null;
    public static final int DEFAULT_INDEX = 0;

    @Override // com.fenrofen.base.base.activity.BaseActivity
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_manual_lighting_time));
        List list = items;
        // The list is null only when onBeforeLoad stopped at its missing-device check. In that
        // case the activity is already finishing and only the title gets set.
        if (list != null) {
            ItemSelectAdapter itemSelectAdapter = new ItemSelectAdapter(this, this.selectedItem);
            this.adapter = itemSelectAdapter;
            this.recyclerView.setAdapter(itemSelectAdapter);
            androidx.core.provider.OooO0o_2.OooOoO0(this.recyclerView);
            this.adapter.setNewData(list);
            // Case 16 selects this screen's handling inside the shared dispatcher.
            this.adapter.setOnItemClickListener(new SettingCallbackDispatcher(this, 16));
            SettingItemInfo settingItemInfo = this.selectedItem;
            // The selection is reassigned after the rows are loaded and the list is redrawn, so
            // the adapter marks the row chosen in onBeforeLoad.
            if (settingItemInfo != null) {
                ItemSelectAdapter itemSelectAdapter2 = this.adapter;
                itemSelectAdapter2.selectedSetting = settingItemInfo;
                itemSelectAdapter2.notifyDataSetChanged();
            }
        }
    }

    @Override // com.fenrofen.base.base.activity.BaseActivity
    public final void onBeforeLoad() {
        CameraInfo cameraInfo = DeviceManager.getCurrentDevice().cameraInfo;
        this.cameraInfo = cameraInfo;
        DeviceParams deviceParams = DeviceManager.getCurrentDevice().deviceParams;
        this.deviceParams = deviceParams;
        // Without both objects there is nothing to list or preselect, so the screen closes. items
        // stays null, which makes runAfterLoad skip the adapter.
        if (cameraInfo == null || deviceParams == null) {
            finish();
            return;
        }
        if (this.selectedItem == null) {
            this.selectedItem = new SettingItemInfo();
        }
        if (this.items == null) {
            this.items = new ArrayList();
        }
        // Index k of strArr and of iArr describes the same option, and the numbers are durations
        // in seconds.
        String[] strArr = {"10s", "20s", "30s", "40s", "50s", "60s", "5min", "10min", "15min", "20min", "25min", "30min"};
        int[] iArr = {10, 20, 30, 40, 50, 60, 300, 600, 900, 1200, 1500, 1800};
        ArrayList arrayList = new ArrayList();
        this.labels = arrayList;
        this.durationValues = new ArrayList();
        // Row 0 is always the automatic mode with value 0, whatever the device reports, so a
        // stored duration of 0 selects it.
        arrayList.add(getResources().getString(R.string.device_setting_auto_mode));
        this.durationValues.add(0);
        // lot is treated as a mask only when the version is at least 69 and lot is positive. Bit k
        // enables option k. For example, lot = 5 (bits 0 and 2) yields Auto, 10s, 30s. Bits above
        // bit 11 are ignored.
        if (this.cameraInfo.getVer() >= 69 && this.cameraInfo.getLot() > 0) {
            // Each set bit of lot enables the matching duration option
            int lot = this.cameraInfo.getLot();
            if (1 == (lot & 1)) {
                this.labels.add(strArr[0]);
                this.durationValues.add(Integer.valueOf(iArr[0]));
            }
            if (2 == (lot & 2)) {
                this.labels.add(strArr[1]);
                this.durationValues.add(Integer.valueOf(iArr[1]));
            }
            if (4 == (lot & 4)) {
                this.labels.add(strArr[2]);
                this.durationValues.add(Integer.valueOf(iArr[2]));
            }
            if (8 == (lot & 8)) {
                this.labels.add(strArr[3]);
                this.durationValues.add(Integer.valueOf(iArr[3]));
            }
            if (16 == (lot & 16)) {
                this.labels.add(strArr[4]);
                this.durationValues.add(Integer.valueOf(iArr[4]));
            }
            if (32 == (lot & 32)) {
                this.labels.add(strArr[5]);
                this.durationValues.add(Integer.valueOf(iArr[5]));
            }
            if (64 == (lot & 64)) {
                this.labels.add(strArr[6]);
                this.durationValues.add(Integer.valueOf(iArr[6]));
            }
            if (128 == (lot & 128)) {
                this.labels.add(strArr[7]);
                this.durationValues.add(Integer.valueOf(iArr[7]));
            }
            if (256 == (lot & 256)) {
                this.labels.add(strArr[8]);
                this.durationValues.add(Integer.valueOf(iArr[8]));
            }
            if (512 == (lot & 512)) {
                this.labels.add(strArr[9]);
                this.durationValues.add(Integer.valueOf(iArr[9]));
            }
            if (1024 == (lot & 1024)) {
                this.labels.add(strArr[10]);
                this.durationValues.add(Integer.valueOf(iArr[10]));
            }
            if (2048 == (lot & 2048)) {
                this.labels.add(strArr[11]);
                this.durationValues.add(Integer.valueOf(iArr[11]));
            }
        } else {
            // With an older version, or a lot of zero or less, all twelve durations are offered
            // after Auto.
            for (int i = 0; i < 12; i++) {
                this.labels.add(strArr[i]);
                this.durationValues.add(Integer.valueOf(iArr[i]));
            }
        }
        // Walks labels and durationValues together and selects the row whose value equals the
        // device's manual lighting duration. The values are distinct, so at most one row matches.
        // For example, a stored 600 selects "10min", while a value that isn't offered leaves the
        // earlier selection in place.
        int i2 = 0;
        while (i2 < this.labels.size()) {
            SettingItemInfo settingItemInfo = new SettingItemInfo();
            settingItemInfo.setName((String) this.labels.get(i2));
            settingItemInfo.setValue(((Integer) this.durationValues.get(i2)).intValue());
            this.items.add(settingItemInfo);
            if (this.deviceParams.flightParams.getManualLightingDuration() == ((Integer) this.durationValues.get(i2)).intValue()) {
                this.selectedItem = settingItemInfo;
            }
            i2++;
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light_manual_lighting_time);
        ConfigUtils.setDefaultStatusBar(this);
        onBeforeLoad();
        runAfterLoad();
    }
}
