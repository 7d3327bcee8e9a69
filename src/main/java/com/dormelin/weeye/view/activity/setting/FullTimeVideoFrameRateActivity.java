/*
 * Builds the full-time recording frame rates from the fps range in the camera's sbf JSON, marks
 * the rate the device params hold, and shows them as a single-choice list. onCreate finds the two
 * views by hand, then onBeforeLoad fills list and selectedIndex before runAfterLoad builds the
 * adapter from them. A pick is sent by another class, and onSettingResult redraws the mark from
 * selectedIndex once the answer comes back.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils;

import app.callback11.DeviceManager;
import app.json.JsonObjectWrapper;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全时录像帧率: the full-time recording frame rate, picked from the device's fps range as
 * RealTimeVideoFrameRateActivity lists it; a pick (SettingCallbackDispatcher 10) is sent and its
 * result comes back on handler (ActivityMessageHandler 9: 1101 set, 1102 failed).
 */
public class FullTimeVideoFrameRateActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    /** Looked up in onCreate: this screen has no ButterKnife binding class. */
    RecyclerView recyclerView;
    TextView tv_des;

    public ItemSelectAdapter adapter;
    /** The rates offered; SettingCallbackDispatcher 10 sends list[position].value. */
    public final ArrayList<SettingItemInfo> list = new ArrayList<>();
    /**
     * Index into list of the marked rate. It stays 0, the lowest rate offered, when the device's
     * rate is not among those listed or its params are not loaded.
     */
    public int selectedIndex = 0;
    public final Handler handler = new Handler(new ActivityMessageHandler(this, 9));

    @Override
    public final void finish() {
        // Reports RESULT_OK on every exit, whether or not a rate was changed.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public final void onBeforeLoad() {
        BaseDeviceInfo cameraInfo = DeviceManager.getInstance().cameraInfo;
        // With no sbf, list stays empty and runAfterLoad shows no list.
        if (!TextUtils.isEmpty(cameraInfo.getSbf())) {
            try {
                JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper(cameraInfo.getSbf(), 0);
                JSONObject fpsJSONObject = jsonObjectWrapper.optSafeJSONObject("fps");
                // An end that is missing or not a number falls back to 15. Example: min 12 and max
                // 28 offer 12, 15, 20, 25 and 28; neither given offers only 15 fps; min above max
                // offers nothing.
                int minVal = CommonUtils.parseIntOrDefault(fpsJSONObject.optString("min"), 15);
                int maxVal = CommonUtils.parseIntOrDefault(fpsJSONObject.optString("max"), 15);
                for (int i = minVal; i <= maxVal; i++) {
                    // Multiples of 5 plus both ends, as the real-time rate offers them.
                    if (i % 5 == 0 || i == minVal || i == maxVal) {
                        SettingItemInfo settingItemInfo = new SettingItemInfo();
                        settingItemInfo.setValue(i);
                        settingItemInfo.setName(i + " fps");
                        list.add(settingItemInfo);
                        if (DeviceManager.getInstance().deviceParams != null
                                && i == DeviceManager.getInstance().deviceParams.getFullTimeFrameRate()) {
                            selectedIndex = list.size() - 1;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_full_time_recording_frame_rate));
        tv_des.setVisibility(View.GONE);
        if (list.isEmpty()) {
            return;
        }
        // The adapter is given the marked item first, then the full list.
        adapter = new ItemSelectAdapter(this, list.get(selectedIndex));
        adapter.displayMode = 1;
        recyclerView.setAdapter(adapter);
        androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new SettingCallbackDispatcher(this, 10));
    }

    /** The pick was sent: shows the stored index again (SettingResultCallback3 kind 4 stores the pick before 1101) and a toast. */
    public final void onSettingResult(boolean status) {
        dismissLoading();
        adapter.selectedSetting = list.get(selectedIndex);
        adapter.notifyDataSetChanged();
        if (status) {
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_h265);
        // The views must be found here, before runAfterLoad touches tv_des and recyclerView.
        recyclerView = findViewById(R.id.recycler_view);
        tv_des = findViewById(R.id.tv_des);

        onBeforeLoad();
        runAfterLoad();
    }
}
