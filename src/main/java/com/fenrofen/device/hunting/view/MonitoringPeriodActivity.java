/*
 * Screen that edits the list of monitoring time periods and sends it to the camera. onCreate
 * builds the RequestTask whose source field holds the period list. onBeforeLoad then makes sure
 * that list exists, and runAfterLoad binds the views, the click and switch listeners and the
 * HuntHomeTimeAdapter. A save turns the adapter's periods into JSON through buildTimeJson and
 * passes it to DeviceManager.setMonitorTime with a TaskCallback built on that RequestTask.
 * onSettingResult later shows the outcome and refreshes the adapter from the same source list, and
 * onResume asks the camera controller, when one exists, for fresh device parameters.
 */
package com.fenrofen.device.hunting.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.base.view.widget.SwitchButton;
import com.fenrofen.device.hunting.adapter.HuntHomeTimeAdapter;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SleepTimeInfo;

import java.util.ArrayList;

import app.device.callbacks.SwitchCheckedListener;
import app.device.upgrade.CallbackDispatcher;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import app.hunting.listener.MonitoringPeriodClickListener;
import app.callback11.DeviceManager;
import app.messaging.RequestTask;
import app.util.ConfigUtils;
import app.util.DisplayUtils;
import task.TaskCallback;

import org.json.JSONArray;

public class MonitoringPeriodActivity extends BaseActivity {
    public static final int defaultValue = 0;
    public View layoutTimeList;
    public TextView tvDes;
    public RecyclerView timeRecyclerView;
    public View layoutBottomView;
    public View btnDelete;
    public TextView btnAdd;
    public View emptyView;
    public SwitchButton switchMotion;

    public RequestTask timePresenter;
    public MessageDialog loadingView;
    public HuntHomeTimeAdapter adapter;
    public DeviceParams deviceParams;
    public ArrayList timeList;
    /**
     * Message handler routed through ChimeMessageHandler with code 28; it is created with the
     * activity, and onDestroy clears only this field.
     */
    public Handler handler19 = new Handler(new ChimeMessageHandler(this, 28));

    @Override
    public final void onBeforeLoad() {
        Bundle value = getIntent().getExtras();
        if (value != null) {
            boolean defaultOpen = value.getBoolean("xxx");
        }
        // Guarantees a non-null period list before onSettingResult casts and reads source; this
        // relies on onCreate having assigned timePresenter before calling this method.
        if (timePresenter.source == null) {
            timePresenter.source = new ArrayList<SleepTimeInfo>();
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_time_set));
        layoutTimeList = findViewById(R.id.layout_time_list);
        tvDes = findViewById(R.id.tv_des);
        timeRecyclerView = findViewById(R.id.time_recyclerView);
        layoutBottomView = findViewById(R.id.layout_bottom_view);
        btnDelete = findViewById(R.id.btn_delete);
        btnAdd = findViewById(R.id.btn_add);
        emptyView = findViewById(R.id.empty_view);
        switchMotion = (SwitchButton) findViewById(R.id.switch_motion);
        switchMotion.setOnCheckedChangeListener(new SwitchCheckedListener(this, 3));

        ivSubmit.setOnClickListener(new MonitoringPeriodClickListener(this, 0));
        findViewById(R.id.btn_add).setOnClickListener(new MonitoringPeriodClickListener(this, 1));
        findViewById(R.id.btn_delete).setOnClickListener(new MonitoringPeriodClickListener(this, 2));

        tvDes.setText(getString(R.string.device_setting_sleep_choose_time));
        adapter = new HuntHomeTimeAdapter(this, this);
        timeRecyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        timeRecyclerView.setLayoutManager(manager);

        updateDeleteButton();
    }

    /**
     * Resets the toolbar action icon to the delete drawable with 12dp padding on every side,
     * stores tag 0 on it and makes it visible; it runs on load, after an OK activity result and
     * when a save leaves the period list empty.
     */
    public final void updateDeleteButton() {
        ivSubmit.setImageResource(R.drawable.drawable_delete);
        int padding = DisplayUtils.dpToPxInt(12, this);
        ivSubmit.setPadding(padding, padding, padding, padding);
        ivSubmit.setTag(0);
        ivSubmit.setVisibility(View.VISIBLE);
    }

    //把时间段列表转成JSON字符串
    public final String buildTimeJson() {
        // Each period becomes an object whose start_time and stop_time are the integer values of
        // its start and end strings, so start "480" and end "600" give
        // {"start_time":480,"stop_time":600}. Entries whose delMsgFlag is 2 are built but left out
        // of the array, and a non-numeric time string makes parseInt throw NumberFormatException.
        JSONArray times = new SafeJsonArray();
        int size = adapter.getItemCount();
        for (int i = 0; i < size; i++) {
            SleepTimeInfo info = (SleepTimeInfo) adapter.getSleepTimeInfos().get(i);
            SafeJsonObject jsonObject = new SafeJsonObject();
            jsonObject.put("start_time", Integer.parseInt(info.getStartTime()));
            jsonObject.put("stop_time", Integer.parseInt(info.getEndTime()));
            if (info.getDelMsgFlag() != 2) {
                times.put(jsonObject);
            }
        }
        return times.toString();
    }

    /** A period's switch changed (HuntHomeTimeAdapter): the periods go to the device as the delete confirm sends them. */
    public final void postSleepTimeEnable() {
        setLoadingVisible(true);
        String timeJson = buildTimeJson();
        // The same JSON string is also given to the TaskCallback together with timePresenter, and
        // the loading view stays up until onSettingResult dismisses it.
        DeviceManager.getInstance().setMonitorTime(timeJson, new TaskCallback(13, timePresenter, timeJson));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that returns anything other than RESULT_OK leaves the toolbar icon as it
        // is.
        if (resultCode != RESULT_OK) {
            return;
        }
        updateDeleteButton();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitoring_period);
        ConfigUtils.setDefaultStatusBar(this);
        // The task must exist before onBeforeLoad runs, because that method reads
        // timePresenter.source and would throw NullPointerException otherwise; its handler, extra
        // and maxCount of 3 are all set before the screen loads.
        RequestTask task = new RequestTask(9);
        task.eventHandler = new Handler(new ChimeMessageHandler(task, 19));
        task.extra = this;
        timePresenter = task;
        task.maxCount = 3;
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void finish() {
        // -1 equals RESULT_OK, so the caller sees success however this screen is closed.
        setResult(-1);
        super.finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler19 != null) {
            handler19 = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Without a camera controller no parameters are requested, and the screen keeps whatever
        // it already shows.
        if (DeviceManager.getInstance().cameraController != null) {
            DeviceManager.getInstance().cameraController.getDeviceParams(new CallbackDispatcher(this, 10));
        }
    }

    /**
     * Receives the outcome of a save: it hides the loading view and shows the success or failure
     * toast. When timePresenter.source has entries it reloads the adapter from them; when the list
     * is empty it leaves edit mode and restores the delete icon.
     */
    public final void onSettingResult(boolean success) {
        dismissLoading();
        if (success) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }

        // The cast relies on source being an ArrayList, which onBeforeLoad ensures when it was
        // null.
        if (((ArrayList) timePresenter.source).size() > 0) {
            adapter.setSleepTimeInfos((ArrayList) timePresenter.source);
            adapter.changAddDataDeviceMsg(1);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setEditStatus(false);
            updateDeleteButton();
        }
    }
}
