/*
 * Builds the pan-tilt settings screen from resource arrays of names and values, marks the entries
 * that match the device params held by DeviceManager, and only then attaches the listeners.
 * onCreate must find the views before it calls runAfterLoad, since runAfterLoad fills them
 * straight away. The AI tracking list loads separately: loadAiTrackList asks the cloud for the
 * camera's AI projects. The static loaders take the activity as an argument and fill its two AI
 * lists through showAiItems, which also refreshes aiTrackAdapter.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.DeviceManager;
import app.cloud.callback.AiSettingUtils;
import app.dialog2.BottomDialog;
import app.util.ConfigUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingAiItemBean;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.adapter.ItemSelectTwoAdapter;
import com.dormelin.weeye.view.adapter.SettingMultiItemAdapter;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The pan-tilt settings of the current camera: the PTZ mode list, human tracking (with its auto
 * mode and the AI types it follows), linkage, the battery limit and the zoom multiple. Each change
 * goes to the device through the listeners and callbacks named after this screen; they read and
 * update the state kept here.
 */
public class PtzSettingActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public CameraInfo cameraInfo;

    /**
     * The switches and text views below are found in onCreate before runAfterLoad runs;
     * runAfterLoad writes to them, so it cannot be called earlier.
     */
    public SwitchButton humanTrackSwitch;
    public SwitchButton autoTrackSwitch;
    public SwitchButton linkageSwitch;
    public TextView batteryLimitText;
    public TextView multipleText;

    public ItemSelectTwoAdapter ptzModeAdapter;
    /**
     * The selected PTZ mode, handed to ptzModeAdapter when it is built. It stays null only when
     * the device params are missing or the mode array is empty.
     */
    public SettingItemInfo ptzModeItem;

    public BottomDialog batteryLimitSelector;
    public ItemSelectSecondAdapter batteryLimitAdapter;
    /**
     * The selected battery limit, whose name updateBatteryLimitText shows; an empty text is shown
     * while this is null.
     */
    public SettingItemInfo batteryLimitItem;
    /**
     * Replaced in runAfterLoad by the list built from the resource arrays, so the initial empty
     * list is only used before then.
     */
    public ArrayList<SettingItemInfo> batteryLimitList = new ArrayList<>();

    public BottomDialog multipleSelector;
    public ItemSelectSecondAdapter multipleAdapter;
    public SettingItemInfo multipleItem;
    public ArrayList<SettingItemInfo> multipleList = new ArrayList<>();

    /** The AI result of the cloud project: which detections the device has enabled. */
    public AiAnalyzeProjectBean aiAnalyzeProject;
    /** The AI types tracking can follow, checked when tracking follows them. */
    public ArrayList aiTrackItems = new ArrayList();
    /** The same types, checked when their detection is enabled. */
    public ArrayList combinedItemList = new ArrayList();
    public SettingMultiItemAdapter aiTrackAdapter;
    public boolean ptzFlag;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptz_setting);
        ConfigUtils.setDefaultStatusBar(this);
        // May be null; loadAiTrackList then returns early and the AI tracking list stays empty.
        cameraInfo = DeviceManager.getInstance().cameraInfo;
        humanTrackSwitch = findViewById(R.id.switch_human_track);
        autoTrackSwitch = findViewById(R.id.switch_auto_track);
        linkageSwitch = findViewById(R.id.switch_linkage);
        batteryLimitText = findViewById(R.id.tv_battery_limit);
        multipleText = findViewById(R.id.tv_multiple);
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_ptz_setting));
        // Without params the selected items stay null, so both value texts show blank and the
        // auto-track and linkage switches keep their layout state.
        DeviceParams params = DeviceManager.getInstance().deviceParams;

        // The modes are kept only in the adapter's data, while battery limit and multiple are
        // stored in fields for their click handlers.
        ArrayList<SettingItemInfo> modes = items(R.array.ptz_mode_names, R.array.ptz_mode_values);
        batteryLimitList = items(R.array.ptz_battery_limit_names, R.array.ptz_battery_limit_values);
        multipleList = items(R.array.ptz_multiple_names, R.array.ptz_multiple_values);
        if (params != null) {
            ptzModeItem = find(modes, params.getPtzMode());
            batteryLimitItem = find(batteryLimitList, params.getPtzBatteryLimit());
            multipleItem = find(multipleList, params.getPtzMultiple());
            // Human tracking is set through updateHumanTrackState instead, which is public and can
            // be called again to re-read the params.
            setSwitchStateSilently(autoTrackSwitch, params.getHumanTrackAutoEnable() == 1);
            setSwitchStateSilently(linkageSwitch, params.getPtzLinkage() == 1);
        }
        updateHumanTrackState();
        updateBatteryLimitText();
        updateMultipleText();

        RecyclerView modeList = findViewById(R.id.rv_ptz_mode);
        modeList.setLayoutManager(new LinearLayoutManager(this));
        ptzModeAdapter = new ItemSelectTwoAdapter(this, ptzModeItem);
        modeList.setAdapter(ptzModeAdapter);
        ptzModeAdapter.setNewData(modes);
        // Mode taps go to SettingCallbackDispatcher with kind 28.
        ptzModeAdapter.setOnItemClickListener(new SettingCallbackDispatcher(this, 28));

        RecyclerView aiList = findViewById(R.id.rv_ai_track);
        aiList.setLayoutManager(new LinearLayoutManager(this));
        // showAiItems clears and refills this same aiTrackItems object and then notifies
        // aiTrackAdapter, so the field should keep pointing at the list given here.
        aiTrackAdapter = new SettingMultiItemAdapter(R.layout.intelligent_detection_item, 4, aiTrackItems);
        aiList.setAdapter(aiTrackAdapter);

        // Listeners go on after the first state is set, so loading sends no request.
        humanTrackSwitch.setOnCheckedChangeListener(new PtzCheckChangeListener(this, 0));
        autoTrackSwitch.setOnCheckedChangeListener(new PtzCheckChangeListener(this, 1));
        linkageSwitch.setOnCheckedChangeListener(new PtzCheckChangeListener(this, 2));
        // Kind 0 opens the battery limit row and kind 1 the multiple row.
        findViewById(R.id.layout_battery_limit).setOnClickListener(new PtzSettingClickListener(this, 0));
        findViewById(R.id.layout_multiple).setOnClickListener(new PtzSettingClickListener(this, 1));
        // Runs after aiTrackAdapter exists, because the result path ends in showAiItems, which
        // notifies that adapter.
        loadAiTrackList();
    }

    /**
     * Names and values are paired by index and the loop stops at the shorter array; e.g. three
     * names with two values give two items, and the third name is dropped.
     */
    private ArrayList<SettingItemInfo> items(int namesRes, int valuesRes) {
        String[] names = getResources().getStringArray(namesRes);
        int[] values = getResources().getIntArray(valuesRes);
        ArrayList<SettingItemInfo> list = new ArrayList<>();
        for (int i = 0; i < names.length && i < values.length; i++) {
            list.add(new SettingItemInfo(values[i], names[i]));
        }
        return list;
    }

    /**
     * Returns the item whose value matches, otherwise the first item as a fallback. For example,
     * values {0,1,2} with a device value of 5 select the item for 0. Only an empty list gives
     * null.
     */
    private static SettingItemInfo find(ArrayList<SettingItemInfo> list, int value) {
        for (SettingItemInfo item : list) {
            if (item.getValue() == value) {
                return item;
            }
        }
        return list.isEmpty() ? null : list.get(0);
    }

    public void showLoading(boolean cancelable) {
        setLoadingVisible(cancelable);
    }

    public final void setLoading(boolean cancelable) {
        setLoadingVisible(cancelable);
    }

    public final boolean isActivityDestroyed() {
        return isFinishingOrDestroyed();
    }

    public final void launchActivity(Class<?> target, Bundle extras) {
        startActivityWithBundle(target, extras);
    }

    /** Shows the human-tracking switch as the device params hold it. */
    public final void updateHumanTrackState() {
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params != null) {
            setSwitchStateSilently(humanTrackSwitch, params.getHumanTrackEnable() == 1);
        }
    }

    public final void updateBatteryLimitText() {
        // Blank rather than a stale name when nothing is selected.
        batteryLimitText.setText(batteryLimitItem != null ? batteryLimitItem.getName() : "");
    }

    public final void updateMultipleText() {
        multipleText.setText(multipleItem != null ? multipleItem.getName() : "");
    }

    /** Asks the cloud which AI detections the camera has; PtzSettingCallback3 builds the list. */
    public final void loadAiTrackList() {
        if (cameraInfo == null) {
            return;
        }
        // The answer arrives asynchronously through PtzSettingCallback3, so the AI list appears
        // after the rest of the screen.
        DeviceManager.getInstance().getAiProjects(cameraInfo.getDeviceID(), new PtzSettingCallback3(this, 1));
    }

    /** The AI types that the camera reports itself (its "dai" list). */
    public static void loadAiItems(PtzSettingActivity activity, AiAnalyzeProjectBean project) {
        ArrayList<SettingAiItemBean> items = new ArrayList<>();
        // Builds the items from the camera's own dai list and the cloud project, then shows them.
        AiSettingUtils.INSTANCE.collectAiItems(activity, activity.cameraInfo.getDai(), true, project, items);
        showAiItems(activity, items);
    }

    /** The default picture AI types, for a camera that reports none or a cloud AI package. */
    public static void loadAiItemsWithCamera(PtzSettingActivity activity, AiAnalyzeProjectBean project) {
        ArrayList<SettingAiItemBean> picture = new ArrayList<>();
        AiSettingUtils.INSTANCE.addDefaultAiItems(activity, true, false, project, picture, new ArrayList<>(), new ArrayList<>());
        showAiItems(activity, picture);
    }

    /**
     * combinedItemList keeps each type checked as its detection is enabled; aiTrackItems shows it
     * checked when the device's PTZ AI trace list holds its type.
     */
    private static void showAiItems(PtzSettingActivity activity, ArrayList<SettingAiItemBean> items) {
        // The trace is a JSON array of AI types; e.g. "[1,3]" gives traced {1,3}, so items of type
        // 1 and 3 show as tracked. An entry that is not a number is read as 0 by optInt. Malformed
        // JSON clears whatever was parsed, so nothing shows as tracked.
        ArrayList<Integer> traced = new ArrayList<>();
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        String trace = params != null ? params.getPtzAiTrace() : null;
        if (!TextUtils.isEmpty(trace)) {
            try {
                JSONArray array = new JSONArray(trace);
                for (int i = 0; i < array.length(); i++) {
                    traced.add(array.optInt(i));
                }
            } catch (JSONException e) {
                traced.clear();
            }
        }
        // Both lists are rebuilt from scratch on each call, so a repeated load never adds
        // duplicates.
        activity.combinedItemList.clear();
        activity.aiTrackItems.clear();
        for (SettingAiItemBean item : items) {
            activity.combinedItemList.add(item);
            // The original item goes into combinedItemList, and the result of item.copy() gets the
            // tracking check before it goes into aiTrackItems.
            SettingAiItemBean tracked = item.copy();
            tracked.setCheck(traced.contains(item.getAiType()));
            activity.aiTrackItems.add(tracked);
        }
        // Notified once, after both lists are rebuilt.
        activity.aiTrackAdapter.notifyDataSetChanged();
    }
}
