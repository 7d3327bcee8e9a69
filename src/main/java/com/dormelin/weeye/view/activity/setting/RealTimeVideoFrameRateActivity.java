/*
 * Offers the camera's supported frame rates as a single-choice list and marks the rate the device
 * currently uses. onBeforeLoad derives the choices from the fps min and max in the camera's
 * capability JSON and records the index of the current rate. runAfterLoad builds the adapter with
 * that item preselected, and onSettingResult re-marks the entry at selectedIndex once a change
 * request returns.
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

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RealTimeVideoFrameRateActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_des)
    TextView tv_des;

    public ItemSelectAdapter adapter;
    public final ArrayList frameRates = new ArrayList<>();
    /**
     * Index into frameRates of the item the adapter marks; stays 0 when no entry matches the
     * device's rate.
     */
    public int selectedIndex = 0;
    public final Handler handler = new Handler(new ActivityMessageHandler(this, 16));

    @Override
    public final void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public final void onBeforeLoad() {
        BaseDeviceInfo cameraInfo = DeviceManager.getInstance().cameraInfo;
        // Frame rates come from the fps range in the capability JSON; without it the list stays
        // empty and runAfterLoad shows no selection.
        if (!TextUtils.isEmpty(cameraInfo.getSbf())) {
            try {
                JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper(cameraInfo.getSbf(), 0);
                JSONObject fpsJSONObject = jsonObjectWrapper.optSafeJSONObject("fps");
                // A missing or unparsable bound falls back to 15, so with neither bound present
                // the only choice is 15 fps.
                int minVal = CommonUtils.parseIntOrDefault(fpsJSONObject.optString("min"), 15);
                int maxVal = CommonUtils.parseIntOrDefault(fpsJSONObject.optString("max"), 15);
                ArrayList<Integer> tmpFrameRates = new ArrayList();
                for (int i = minVal; i <= maxVal; i++) {
                    // Keeps multiples of 5 plus both ends; for example, min 1 and max 28 give 1,
                    // 5, 10, 15, 20, 25, 28. If max is below min, nothing is added.
                    if (i % 5 == 0 || i == minVal || i == maxVal) {
                        tmpFrameRates.add(i);
                    }
                }
                for (int i = 0; i < tmpFrameRates.size(); i++) {
                    SettingItemInfo settingItemInfo = new SettingItemInfo();
                    settingItemInfo.setValue(tmpFrameRates.get(i));
                    settingItemInfo.setName(tmpFrameRates.get(i) + " fps");
                    frameRates.add(settingItemInfo);
                    // The candidate values rise strictly, so at most one entry can match the
                    // device's current rate.
                    if (DeviceManager.getInstance().deviceParams != null
                            && tmpFrameRates.get(i) == DeviceManager.getInstance().deviceParams.getFrameRate()) {
                        selectedIndex = i;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_real_time_video_frame_rate));
        tv_des.setVisibility(View.VISIBLE);
        tv_des.setText(getString(R.string.com_real_time_video_frame_rate_des));
        // With no choices, the adapter starts with nothing selected instead of reading index 0 of
        // an empty list.
        adapter = new ItemSelectAdapter(this, frameRates.isEmpty() ? null : (SettingItemInfo) frameRates.get(selectedIndex));
        adapter.displayMode = 1;
        recyclerView.setAdapter(adapter);
        androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
        // 设置刷新数据
        adapter.setNewData(frameRates);
        adapter.setOnItemClickListener(new SettingCallbackDispatcher(this, 29));
    }

    public final void onSettingResult(boolean status) {
        dismissLoading();
        // The mark follows selectedIndex, not the tapped row, so the list shows whichever index is
        // held when the result arrives, on success and failure alike.
        adapter.selectedSetting = (SettingItemInfo) frameRates.get(selectedIndex);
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

        onBeforeLoad();
        runAfterLoad();
    }
}
