/*
 * Time-settings screen. onBeforeLoad builds the date-format options from paired resource arrays.
 * runAfterLoad binds the views, starts timeUpdater on handler29 and wires the date-format row and
 * the time-watermark switch. Each onResume requests the device parameters through the camera
 * controller when one exists.
 */
package com.fenrofen.device.hunting.view;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.KeyValue;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.ArrayList;

import app.device.callbacks.SwitchCheckedListener;
import app.hunting.listener.ActivityMessageCallback;
import app.hunting.listener.ClickDispatcher;
import app.hunting.listener.TaskRunnable;
import app.callback11.DeviceManager;
import app.callback8.CallbackAdapter;

//时间设置
public class TimeSettingActivity extends BaseActivity {
    public static final int defaultValue = 0;
    public SwitchButton switchTimeWaterLog;
    public TextView tvCurrentTime;
    public TextView tvDateFormat;
    public TextView tvTimeZone;
    public ArrayList dateFormatOptions;
    public DeviceParams deviceParams;
    /**
     * Runnable with code 0, created together with the activity and posted to handler29 by
     * runAfterLoad.
     */
    public final TaskRunnable timeUpdater = new TaskRunnable(this, 0);
    /**
     * Handler routed through ActivityMessageCallback with code 1; onDestroy clears only this
     * field.
     */
    public Handler handler29 = new Handler(new ActivityMessageCallback(this, 1));

    @Override
    public final void onBeforeLoad() {
        String[] keyArray = getResources().getStringArray(R.array.hunt_date_format);
        // Label i is paired with index i, and the loop follows the label array, so the index array
        // must be at least as long.
        int[] indexArray = getResources().getIntArray(R.array.hunt_date_format_index);
        dateFormatOptions = new ArrayList();

        for (int i = 0; i < keyArray.length; i++) {
            KeyValue keyValue = new KeyValue();
            keyValue.setKey(keyArray[i]);
            keyValue.setValue(indexArray[i]);
            dateFormatOptions.add(keyValue);
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_time));
        switchTimeWaterLog = (SwitchButton) findViewById(R.id.switch_time_water_log);
        tvCurrentTime = (TextView) findViewById(R.id.tv_current_time);
        tvDateFormat = (TextView) findViewById(R.id.tv_date_format);
        tvTimeZone = (TextView) findViewById(R.id.tv_time_zone);

        // Removing any queued copy before posting leaves at most one pending timeUpdater on
        // handler29, even if runAfterLoad runs again.
        handler29.removeCallbacks(timeUpdater);
        handler29.post(timeUpdater);

        findViewById(R.id.ll_date_format).setOnClickListener(new ClickDispatcher(this, 8));

        switchTimeWaterLog.setOnCheckedChangeListener(new SwitchCheckedListener(this, 5));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hunting_time_setting);
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The device params are not fetched when the device manager has no camera controller.
        if (DeviceManager.getInstance().cameraController == null) {
            return;
        }
        // CallbackAdapter with code 7 receives this activity and gets the parameters that come
        // back.
        DeviceManager.getInstance().cameraController.getDeviceParams(new CallbackAdapter(this, 7));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler29 != null) {
            handler29 = null;
        }
    }
}
