/*
 * Monitoring-period screen with three start/end time pairs, each set with a two-wheel hour and
 * minute picker, plus a motion switch. initData builds 24 hour labels "00" to "23" and, for each
 * hour, a column of 60 minute labels. Those lists must exist before initView hands them to the
 * pickers. onResume asks the device controller for fresh params through CallbackDispatcher kind
 * 12. buildTimeJson turns the six displayed times into a JSON array that setMonitorTime sends to
 * the device.
 */
package com.fenrofen.device.hunting.view;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.core.GsonUtil;

import maps.delegate.CallbackDispatcher;


import app.util.CommonUtils2;

import app.popup.TimePickerPopup;

import app.device.callbacks.SwitchCheckedListener;

import app.hunting.listener.MonitorTimeTextSetter;
import app.hunting.listener.MonitorTimePickerClickListener;

import app.callback11.DeviceManager;

public class MonitorTimeActivity extends BaseActivity {

    public TextView startTime1Text;
    public TextView endTime1Text;
    public TextView startTime2Text;
    public TextView endTime2Text;
    public TextView startTime3Text;
    public TextView endTime3Text;
    public SwitchButton motionSwitch;
    public TimePickerPopup startPicker1, startPicker2, startPicker3;
    public TimePickerPopup endPicker1, endPicker2, endPicker3;
    public ArrayList periodList;
    public DeviceParams deviceParams;
    public final static int defaultValue = 0;
    /**
     * hours1 and minutes1 are parallel: minutes1.get(h) is the minute column shown once hour h is
     * on the wheel, which is how setLinkedPickerData pairs them.
     */
    public final ArrayList hours1 = new ArrayList();
    public final ArrayList hours2 = new ArrayList();
    public final ArrayList hours3 = new ArrayList();
    public final ArrayList minutes1 = new ArrayList();
    public final ArrayList minutes2 = new ArrayList();
    public final ArrayList minutes3 = new ArrayList();
    /**
     * ChimeMessageHandler with kind 27, bound to this activity, handles this handler's messages.
     */
    public Handler handler = new Handler(new ChimeMessageHandler(this,27));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_time);
        // initData must run before initView, because the pickers are given the hour and minute
        // lists when they are created.
        initData();
        initView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The refresh is skipped when no camera controller is attached yet.
        if (DeviceManager.getInstance().cameraController != null) {
            DeviceManager.getInstance().cameraController.getDeviceParams(new CallbackDispatcher(this,12));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the field is cleared; messages already queued on the Handler are not removed by
        // this.
        if (handler != null){
            handler = null;
        }
    }

    @Override
    public final void initData() {
        ArrayList minutesList = new ArrayList<>();
        // i runs 0 to 59 inclusive, giving 60 labels; %02d pads single digits, so 7 becomes "07".
        for (int i = 0; i <= 59; i++) {
            minutesList.add(String.format(Locale.CHINA,"%02d",i));
        }

        for (int a = 0; a < 24; a++) {
            String cycle = String.format(Locale.CHINA,"%02d",a);
            hours1.add(cycle);
            // The same list object is added for every hour, so all 24 hours share one minute
            // column.
            minutes1.add(minutesList);
        }

        ArrayList minutesList2 = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            minutesList2.add(String.format(Locale.CHINA,"%02d",i));
        }
        for (int a = 0; a < 24; a++) {
            String cycle = String.format(Locale.CHINA,"%02d",a);
            hours2.add(cycle);
            minutes2.add(minutesList);
        }

        ArrayList minutesList3 = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            minutesList3.add(String.format(Locale.CHINA,"%02d",i));
        }
        for (int a = 0; a < 24; a++) {
            String cycle = String.format(Locale.CHINA,"%02d",a);
            hours3.add(cycle);
            minutes3.add(minutesList);
        }
    }


    @Override
    public final void initView() {
        setTitle2(getString(R.string.device_setting_monitoring_period));
        endTime1Text = findViewById(R.id.text_end_time1);
        endTime2Text = findViewById(R.id.text_end_time2);
        endTime3Text = findViewById(R.id.text_end_time3);
        startTime1Text = findViewById(R.id.text_start_time1);
        startTime2Text = findViewById(R.id.text_start_time2);
        startTime3Text = findViewById(R.id.text_start_time3);
        // The click-listener index does not follow row order: start 1 uses 5, end 1 uses 0, start
        // 2 uses 3, end 2 uses 4, start 3 uses 1, end 3 uses 2.
        findViewById(R.id.rl_start_1).setOnClickListener(new MonitorTimePickerClickListener(this,5));
        findViewById(R.id.rl_end_1).setOnClickListener(new MonitorTimePickerClickListener(this,0));

        // Start pickers get no setCurrentPosition call, while each end picker is put at position
        // (0, 0), which is "00" hours and "00" minutes.
        startPicker1 = new TimePickerPopup(this);
        startPicker1.setLinkedPickerData(hours1, minutes1);
        startPicker1.setLabels(getString(R.string.com_hour), getString(R.string.com_minute));
        // The wheel-listener indices are 0 and 1 for period 1, 4 and 5 for period 2, and 2 and 3
        // for period 3.
        startPicker1.twoWheelListener = new MonitorTimeTextSetter(this,0);

        // 初始化结束时间选择器
        endPicker1 = new TimePickerPopup(this);
        endPicker1.setLinkedPickerData(hours1, minutes1);
        endPicker1.setLabels(getString(R.string.com_hour), getString(R.string.com_minute));
        endPicker1.setCurrentPosition(0, 0);
        endPicker1.twoWheelListener = new MonitorTimeTextSetter(this,1);


        // Time Period 2
        findViewById(R.id.rl_start_2).setOnClickListener(new MonitorTimePickerClickListener(this,3));
        findViewById(R.id.rl_end_2).setOnClickListener(new MonitorTimePickerClickListener(this,4));

        startPicker2 = new TimePickerPopup(this);
        startPicker2.setLinkedPickerData(hours2, minutes2);
        startPicker2.setLabels(getString(R.string.com_hour), getString(R.string.com_minute));
        startPicker2.twoWheelListener = new MonitorTimeTextSetter(this,4);

        endPicker2 = new TimePickerPopup(this);
        endPicker2.setLinkedPickerData(hours2, minutes2);
        endPicker2.setLabels(getString(R.string.com_hour), getString(R.string.com_minute));
        endPicker2.setCurrentPosition(0, 0);
        endPicker2.twoWheelListener = new MonitorTimeTextSetter(this,5);


        // Time Period 3
        findViewById(R.id.rl_start_3).setOnClickListener(new MonitorTimePickerClickListener(this,1));
        findViewById(R.id.rl_end_3).setOnClickListener(new MonitorTimePickerClickListener(this,2));

        startPicker3 = new TimePickerPopup(this);
        startPicker3.setLinkedPickerData(hours3, minutes3);
        startPicker3.setLabels(getString(R.string.com_hour), getString(R.string.com_minute));
        startPicker3.twoWheelListener = new MonitorTimeTextSetter(this,2);

        endPicker3 = new TimePickerPopup(this);
        endPicker3.setLinkedPickerData(hours3, minutes3);
        endPicker3.setLabels(getString(R.string.com_hour), getString(R.string.com_minute));
        endPicker3.setCurrentPosition(0, 0);
        endPicker3.twoWheelListener = new MonitorTimeTextSetter(this,3);

        motionSwitch = findViewById(R.id.switch_motion);
        motionSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this,2));
    }

    /**
     * The device's answer comes back through app.camera.dispatch.CallbackDispatcher kind 9, a
     * different class from the maps.delegate CallbackDispatcher used in onResume.
     */
    public final void setMonitorTime(String timeJson) {
        DeviceManager.getInstance().setMonitorTime(timeJson,new app.camera.dispatch.CallbackDispatcher(this,9));
    }


    /**
     * Reads the six time labels as they are shown, not picker positions. Each becomes whatever
     * CommonUtils2.parseTimeToSeconds returns for that text, so a label the parser cannot read
     * flows straight into the JSON.
     */
    public final String buildTimeJson() {
        // 创建主数组
        ArrayList<HashMap<String, Integer>> timeSegments = new ArrayList<>();

        // 添加第一个时间段
        HashMap<String, Integer> segment1 = new HashMap<>();
        segment1.put("start_time", CommonUtils2.parseTimeToSeconds(startTime1Text.getText().toString()));
        segment1.put("stop_time", CommonUtils2.parseTimeToSeconds(endTime1Text.getText().toString()));
        timeSegments.add(segment1);

        // 添加第二个时间段
        HashMap<String, Integer> segment2 = new HashMap<>();
        segment2.put("start_time", CommonUtils2.parseTimeToSeconds(startTime2Text.getText().toString()));
        segment2.put("stop_time", CommonUtils2.parseTimeToSeconds(endTime2Text.getText().toString()));
        timeSegments.add(segment2);

        // 添加第三个时间段
        HashMap<String, Integer> segment3 = new HashMap<>();
        segment3.put("start_time", CommonUtils2.parseTimeToSeconds(startTime3Text.getText().toString()));
        segment3.put("stop_time", CommonUtils2.parseTimeToSeconds(endTime3Text.getText().toString()));
        timeSegments.add(segment3);

        // 转换为JSON字符串
        return GsonUtil.toJson(timeSegments);
    }
}
