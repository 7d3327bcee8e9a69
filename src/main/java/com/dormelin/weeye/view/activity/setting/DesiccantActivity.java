package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import org.json.JSONObject;

import java.util.Calendar;
import java.util.Locale;

import app.callback11.DeviceManager;
import app.json.SafeJsonArray;
import app.util.CommonUtils;

/**
 * 干燥剂: how many of the desiccant's thirty days are left, counted from the time the device last
 * stored ("339", written by CommonUtils.formatDateTimeFull). DesiccantClickListener mode 0 sends "replaced now" (DesiccantActivityCallback
 * type 1 then redraws), mode 1 opens DesiccantGuideActivity.
 */
public class DesiccantActivity extends BaseActivity {
    /** The camera from the extras (HomeDeviceAdapter), else the current one. */
    public CameraInfo cameraInfo;
    public TextView desiccantStatusText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desiccant);
        setTitle2(getString(R.string.com_desiccant));
        if (getIntent().getExtras() != null) {
            cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        }
        if (cameraInfo == null) {
            cameraInfo = DeviceManager.getInstance().cameraInfo;
        }
        desiccantStatusText = findViewById(R.id.tv_desiccant_status);
        findViewById(R.id.tv_desiccant_replaced).setOnClickListener(new DesiccantClickListener(this, 0));
        findViewById(R.id.tv_desiccant_guide).setOnClickListener(new DesiccantClickListener(this, 1));
        updateDesiccantView();
    }

    /** The device's params were read again; shows the state they hold. */
    public final void refreshDesiccantStatus() {
        dismissLoading();
        updateDesiccantView();
    }

    /**
     * Shows the days left of the thirty from the day after the stored time (as ValviViaFragment
     * counts them), or the expired text when none are left.
     */
    public final void updateDesiccantView() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            return;
        }
        long nowTimestamp = System.currentTimeMillis();
        long bindTimestamp;
        try {
            JSONObject desiccantInfo = new SafeJsonArray(deviceParams.getDesiccantInfo(), 0).getJSONObject(0);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(CommonUtils.parseTimeMillis(desiccantInfo.optString("t", ""), "yyyy-MM-dd HH:mm:ss"));
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.add(Calendar.DATE, 1);
            bindTimestamp = calendar.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
            bindTimestamp = nowTimestamp;
        }
        int daysLeft = (int) ((30L * 24 * 60 * 60 * 1000 + bindTimestamp - nowTimestamp) / (1000L * 24 * 60 * 60));
        if (daysLeft <= 0) {
            desiccantStatusText.setText(getString(R.string.com_desiccant_expired));
        } else {
            desiccantStatusText.setText(String.format(Locale.CHINA, getString(R.string.com_desiccant_day), daysLeft));
        }
    }
}
