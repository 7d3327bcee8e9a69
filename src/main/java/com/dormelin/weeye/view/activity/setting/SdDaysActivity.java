/*
 * Lets the user choose how many days the SD card keeps recordings, from an "unlimited" entry plus
 * the counts 30 down to 1, and shows the current choice. onCreate sets the layout and calls
 * runAfterLoad directly. runAfterLoad reads the current value from DeviceManager's deviceParams,
 * builds dayItems, and picks selectedItem by matching getSdMaxDays against each item's value.
 * Click handling for the days row and the save button goes through SdDaysClickListener with
 * indices 0 and 1.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.DeviceManager;
import app.callback11.SettingsHelper;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.ArrayList;

import app.dialog2.BottomDialog;

public class SdDaysActivity extends BaseActivity {
    public TextView tvDays;
    public TextView warningText, saveButton;
    public RelativeLayout layoutDays;
    public BottomDialog dayOptionsHolder;
    public ItemSelectSecondAdapter selectAdapter;
    public ArrayList dayItems;
    public SettingItemInfo selectedItem;
    public SettingItemInfo emptyItem;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sd_days);
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        // Any call to this method ends in a NullPointerException, and nothing in this class calls
        // it.
        throw null;
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_sd_days));
        layoutDays = findViewById(R.id.layout_days);
        tvDays = findViewById(R.id.tv_days);
        warningText = findViewById(R.id.tv_warning);
        saveButton = findViewById(R.id.tv_save);
        warningText.setText(getString(R.string.com_sd_days_2));
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // Without device parameters there is nothing to show, so the screen closes. The return is
        // needed because finish does not stop the rest of this method.
        if (deviceParams == null) {
            finish();
            return;
        }
        // A blank SettingItemInfo is the fallback. If no entry matches the device's value, tvDays
        // is set to that blank item's name.
        selectedItem = new SettingItemInfo();
        dayItems = new ArrayList();
        dayItems.add(new SettingItemInfo(0, getString(R.string.com_sd_unlimited)));

        if (deviceParams.getSdMaxDays() == 0)
            selectedItem = new SettingItemInfo(0, getString(R.string.com_sd_unlimited));

        // The loop adds entries in descending order, so the list reads unlimited, 30, 29, down to
        // 1. For example, a stored value of 7 makes selectedItem whichever created entry reports
        // getValue() of 7.
        for (int i = 30; i > 0; i--) {
            SettingItemInfo settingItemInfo = SettingsHelper.createSettingItem(i);
            settingItemInfo.setName(i + "");
            dayItems.add(settingItemInfo);
            if (deviceParams.getSdMaxDays() == settingItemInfo.getValue())
                selectedItem = settingItemInfo;
        }

        layoutDays.setOnClickListener(new SdDaysClickListener(this, 0));


        saveButton.setOnClickListener(new SdDaysClickListener(this, 1));
        tvDays.setText(selectedItem.getName());
    }

    /**
     * Matches the value given to the unlimited entry in runAfterLoad.
     */
    public static final int UNLIMITED_VALUE = 0;

    /**
     * Handler(Callback) attaches to the Looper of the thread that builds the activity, so messages
     * run there through ActivityMessageHandler with index 18.
     */
    public final Handler messageHandler = new Handler(new ActivityMessageHandler(this, 18));
}
