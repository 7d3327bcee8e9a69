/*
 * Shows the day and night mode choices for the current camera and, for one mode, the start and end
 * times of a timing schedule. onCreate builds a DayNightModeSettings with a Handler and a back
 * reference to this activity, stops early when DeviceManager has no camera, then runs onBeforeLoad
 * for arguments and clock format and runAfterLoad for the views. The list adapter and
 * refreshTimingTimes both read the view model's currentModeItem. onModeSet and onSetTimingResult
 * redraw from it after a setting attempt. Schedule times come from DeviceManager's device params,
 * not from the view model.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.ConfigUtils;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.callback11.DeviceManager;
import app.hunting.listener.ActivityMessageCallback;
import app.util.CommonUtils;
import app.util.SettingsStore;
import app.dispatch6.DayNightModeSettings;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.dormelin.weeye.view.adapter.ItemSelectTwoAdapter;

import java.util.List;
import java.util.Objects;

public class DayNightActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_des)
    TextView tv_des;
    public ItemSelectTwoAdapter adapter;
    public long lastRequestTime = 0;

    public String startTime;
    public String endTime;
    public LinearLayout timingModeLayout;
    public RelativeLayout startTimeLayout;
    public RelativeLayout endTimeLayout;
    public TextView startTimeTv, endTimeTv, startAmPmTv, endAmPmTv;
    public DayNightModeSettings viewModel;
    /**
     * Set in onBeforeLoad; when true, refreshTimingTimes shows the times as stored, otherwise it
     * converts them to 12-hour text with AM/PM labels.
     */
    public boolean is24Hour = false;

    @Override
    public final void finish() {
        // Every close, including the early exit in onCreate, returns RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public final void onBeforeLoad() {
        // Passes the intent extras to the view model before runAfterLoad reads its camera info and
        // mode items.
        viewModel.initArgs(this, getIntent().getExtras());
        SettingsStore.getCacheInstance();
        // The store is initialised with this context before the format setting is read from it.
        SettingsStore.init(this);
        int is12H = SettingsStore.get12HourFormat();
        // Only the value 1 selects 12-hour display; any other value, including 0, gives 24-hour.
        is24Hour = is12H != 1;
    }

    @Override
    public final void runAfterLoad() {
        timingModeLayout = findViewById(R.id.ll_timing_mode);
        startTimeLayout = findViewById(R.id.start_time);
        startTimeTv = findViewById(R.id.tv_start_time);
        endTimeLayout = findViewById(R.id.end_time);
        endTimeTv = findViewById(R.id.tv_end_time);
        startAmPmTv = findViewById(R.id.tv_start_time2);
        endAmPmTv = findViewById(R.id.tv_end_time2);
        // when present, the dnm2 bit mask decides the mode instead of dnm
        BaseDeviceInfo deviceInfo = viewModel.getCameraInfo();
        int dnm2 = deviceInfo.getDnm2();
        int dnm = deviceInfo.getDnm();
        // The bits are tested in rising order and each match overwrites dnm, so the highest set
        // bit wins: dnm2 = 3 gives 2, and dnm2 = 20 (bits 4 and 16) gives 5. A dnm2 of 0 or less
        // keeps the device's dnm.
        if (dnm2 > 0) {
            if (1 == (dnm2 & 1)) {
                dnm = 1;
            }
            if (2 == (dnm2 & 2)) {
                dnm = 2;
            }
            if (4 == (dnm2 & 4)) {
                dnm = 3;
            }
            if (16 == (dnm2 & 16)) {
                dnm = 5;
            }
        }
        // dnm 1 gets the day and night title and 2 to 5 the full colour title; any other value
        // leaves the title unset here.
        if (dnm == 1) {
            setTitle2(getString(R.string.device_setting_day_night_mode));
        } else if (dnm == 2) {
            setTitle2(getString(R.string.com_device_full_color_mode));
        } else if (dnm == 3 || dnm == 4 || dnm == 5) {
            setTitle2(getString(R.string.com_device_full_color_mode));
        }
        // Called before the adapter exists; it only touches the timing views.
        refreshTimingTimes();
        // The adapter is given the view model's currentModeItem as its selected item, so the shown
        // selection follows that same object.
        adapter = new ItemSelectTwoAdapter(this, viewModel.currentModeItem);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = getDrawable(R.drawable.shape_divider_vertical);
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
        adapter.setNewData((List) viewModel.modeItems);
        viewModel.currentModeItem.getValue();
        // Item clicks go to a SettingCallbackDispatcher numbered 6, and the two time rows go to
        // DayNightTimeClickListener numbered 0 for start and 1 for end.
        adapter.setOnItemClickListener(new SettingCallbackDispatcher(this, 6));
        startTimeLayout.setOnClickListener(new DayNightTimeClickListener(this, 0));
        endTimeLayout.setOnClickListener(new DayNightTimeClickListener(this, 1));
    }

    /**
     * Result callback for a mode change: on success it reselects the adapter's item from
     * currentModeItem and redraws the timing rows; on failure it only shows a toast and leaves the
     * list as it was.
     */
    public final void onModeSet(boolean result) {
        dismissLoading();
        if (result) {
            this.adapter.selectedItem = viewModel.currentModeItem;
            this.adapter.notifyDataSetChanged();
            showToast(R.string.toast_set_success);
            refreshTimingTimes();
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    public final void refreshTimingTimes() {
        int currentModeItem = viewModel.currentModeItem.getValue();
        Objects.requireNonNull(viewModel);
        // The schedule rows show only for mode value 4; for any other value they are hidden and
        // the stored times are not read.
        if (currentModeItem != 4) {
            timingModeLayout.setVisibility(View.GONE);
        } else {
            timingModeLayout.setVisibility(View.VISIBLE);
            startTime = DeviceManager.getInstance().deviceParams.getTimingModeTimeInfo().getFrom();
            endTime = DeviceManager.getInstance().deviceParams.getTimingModeTimeInfo().getTo();
            // In 24-hour display the stored strings are shown unchanged and the AM/PM labels are
            // hidden.
            if (is24Hour) {
                startTimeTv.setText(startTime);
                endTimeTv.setText(endTime);
                startAmPmTv.setVisibility(View.GONE);
                endAmPmTv.setVisibility(View.GONE);
            } else {
                startAmPmTv.setVisibility(View.VISIBLE);
                endAmPmTv.setVisibility(View.VISIBLE);
                String[] starttimes = startTime.split(":");
                String[] endtimes = endTime.split(":");
                int starthours = -1, endhours = -1;
                // If either time does not split into exactly two parts, both hours stay -1 and both
                // are labelled AM with the raw text.
                if (starttimes.length == 2 && endtimes.length == 2) {
                    starthours = CommonUtils.parseIntOrMinusOne(starttimes[0]);
                    endhours = CommonUtils.parseIntOrMinusOne(endtimes[0]);
                }
                // Hour 12 is labelled PM and hour 0 is shown as 12 AM. For example, "13:30" becomes
                // "1:30" PM, "12:30" stays "12:30" PM, and "00:30" becomes "12:30" AM.
                if (starthours >= 12) {
                    startTimeTv.setText((starthours > 12 ? starthours - 12 : 12) + ":" + starttimes[1]);
                    startAmPmTv.setText("PM");
                } else if (starthours == 0) {
                    startTimeTv.setText("12:" + starttimes[1]);
                    startAmPmTv.setText("AM");
                } else {
                    // Hours 1 to 11 keep the stored text, leading zero included; for example,
                    // "07:15" shows as "07:15" AM.
                    startTimeTv.setText(startTime);
                    startAmPmTv.setText("AM");
                }
                // The end time follows the same rules as the start time.
                if (endhours >= 12) {
                    endTimeTv.setText((endhours > 12 ? endhours - 12 : 12) + ":" + endtimes[1]);
                    endAmPmTv.setText("PM");
                } else if (endhours == 0) {
                    endTimeTv.setText("12:" + endtimes[1]);
                    endAmPmTv.setText("AM");
                } else {
                    endTimeTv.setText(endTime);
                    endAmPmTv.setText("AM");
                }
            }
        }
    }

    /**
     * Unlike onModeSet, this redraws the timing rows even on failure, re-reading the times from
     * the device params.
     */
    public final void onSetTimingResult(boolean result) {
        dismissLoading();
        if (result) {
            this.adapter.selectedItem = viewModel.currentModeItem;
            this.adapter.notifyDataSetChanged();
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        refreshTimingTimes();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_night);
        ConfigUtils.setDefaultStatusBar(this);
        // The view model is created here because both load steps and its handler use it.
        viewModel = new DayNightModeSettings();
        viewModel.handler = new Handler(new ActivityMessageCallback(viewModel, 7));
        viewModel.activity = this;
        // Returns before onBeforeLoad and runAfterLoad, which read the camera info through the
        // view model.
        if (DeviceManager.getInstance().cameraInfo == null) {
            finish();
            return;
        }
        onBeforeLoad();
        runAfterLoad();
    }
}
