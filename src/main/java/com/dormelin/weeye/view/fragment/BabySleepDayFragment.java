/*
 * Loads and shows one calendar day of sleep and movement data for a camera. onViewCreated picks
 * the camera and sets dayMillis to today's local midnight. shiftDay moves that day, resets the
 * result fields, and sends two DeviceManager requests that can answer in either order.
 * refreshViews returns early until both load flags are true, then fills the timeline and the five
 * text views from the fields.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.chart.sleepview.SleepView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.callback11.DeviceManager;

/**
 * The day page of SleepMonitorActivity: one night's sleep timeline with its awake, light and deep
 * sleep times, and the face-down and body-move counts with their moments. The two requests
 * (sleep, movement) answer through BabySleepDataCallback; the page is drawn once both are in.
 */
public class BabySleepDayFragment extends BaseFragment {
    private static final long MILLIS_OF_DAY = 86400000L;

    public CameraInfo cameraInfo;
    /**
     * Local midnight at the start of the shown day. shiftDay moves it by calendar days through
     * Calendar.add rather than by fixed millisecond steps.
     */
    public long dayMillis;

    public ImageView ivDataLeft;
    public ImageView ivDataRight;
    public TextView tvData;
    public SleepView sleepView;
    public TextView tvAwake;
    public TextView tvLightSleep;
    public TextView tvDeepSleep;
    public TextView tvFaceDown;
    public TextView tvMovement;

    /** The sleep timeline: runs of CodeTriple(state, start, end) per block. */
    public final ArrayList sleepBlockList = new ArrayList();
    /**
     * Each of these stays null until a reply sets it, and refreshViews passes each one through
     * LifeReportDayFragment.orDefaultDash.
     */
    public String deepSleepMinutes;
    public String lightSleepMinutes;
    public String awakeMinutes;
    public String faceDownCount;
    public String movementCount;
    /** The moments (BabyMovementData.Date) of the face-down and body-move events. */
    public final ArrayList movementList = new ArrayList();
    /**
     * Each flag is false while its request is pending. With no camera, shiftDay sets both to true
     * at once, so refreshViews still runs and shows an empty page.
     */
    public boolean sleepLoaded;
    public boolean movementLoaded;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_baby_sleep_day, container, false);
        ivDataLeft = view.findViewById(R.id.iv_data_left);
        ivDataRight = view.findViewById(R.id.iv_data_right);
        tvData = view.findViewById(R.id.tv_data);
        sleepView = view.findViewById(R.id.sleep_view);
        tvAwake = view.findViewById(R.id.tv_time_awake);
        tvLightSleep = view.findViewById(R.id.tv_time_sleep_light);
        tvDeepSleep = view.findViewById(R.id.tv_time_sleep_deep);
        tvFaceDown = view.findViewById(R.id.tv_total_down);
        tvMovement = view.findViewById(R.id.tv_total_move);
        ivDataLeft.setOnClickListener(new SleepDayClickListener(this, 0));
        ivDataRight.setOnClickListener(new SleepDayClickListener(this, 1));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shared camera first, else the screen's "cameraInfo" extra.
        cameraInfo = DeviceManager.getInstance().cameraInfo;
        // getExtras can return null, so it is checked before the serializable extra is read.
        if (cameraInfo == null && requireActivity().getIntent().getExtras() != null) {
            cameraInfo = (CameraInfo) requireActivity().getIntent().getExtras().getSerializable("cameraInfo");
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // For example, at 14:30 dayMillis becomes 00:00:00.000 of the same day in the default time
        // zone.
        dayMillis = today.getTimeInMillis();
        // A shift of 0 keeps the day and only loads it.
        shiftDay(0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_data_left) {
            shiftDay(-1);
        } else if (view.getId() == R.id.iv_data_right) {
            shiftDay(1);
        }
    }

    /** Moves the day shown (0 reloads it) and asks for its sleep and movement data. */
    public final void shiftDay(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dayMillis);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        dayMillis = calendar.getTimeInMillis();
        // The calendar now holds the midnight ending the shown day. The forward arrow is enabled
        // only once that moment has passed. On yesterday it is enabled; on today it is disabled,
        // so the page cannot move into the future.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        ivDataRight.setEnabled(calendar.getTimeInMillis() <= System.currentTimeMillis());
        tvData.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date(dayMillis)));
        // The previous day's results are cleared before the new requests, so nothing of that day
        // is drawn if a reply leaves a field unset.
        sleepBlockList.clear();
        movementList.clear();
        deepSleepMinutes = null;
        lightSleepMinutes = null;
        awakeMinutes = null;
        faceDownCount = null;
        movementCount = null;
        if (cameraInfo == null) {
            sleepLoaded = true;
            movementLoaded = true;
            refreshViews();
            return;
        }
        sleepLoaded = false;
        movementLoaded = false;
        // Stopped in refreshViews once both flags are true.
        startProgressDialog();
        // Locale.US keeps the request key in ASCII digits whatever the device locale, while the
        // label above uses the default locale.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(dayMillis));
        DeviceManager.getMrdaMonitorData(cameraInfo.getDeviceID(), day, "sleep", this, new BabySleepDataCallback(this, 0));
        DeviceManager.getMrdaMovementData(cameraInfo.getDeviceID(), day, this, new BabySleepDataCallback(this, 1));
    }

    /** Draws the page once both requests have answered. */
    public final void refreshViews() {
        if (!sleepLoaded || !movementLoaded) {
            return;
        }
        // The dialog is dismissed before the view check, so it closes even when the view is
        // already gone.
        stopProgressDialog();
        // getView is null once the view is destroyed, and then no view is touched.
        if (getView() == null) {
            return;
        }
        sleepView.setBlockList(sleepBlockList);
        tvAwake.setText(LifeReportDayFragment.orDefaultDash(awakeMinutes));
        tvLightSleep.setText(LifeReportDayFragment.orDefaultDash(lightSleepMinutes));
        tvDeepSleep.setText(LifeReportDayFragment.orDefaultDash(deepSleepMinutes));
        tvFaceDown.setText(LifeReportDayFragment.orDefaultDash(faceDownCount));
        tvMovement.setText(LifeReportDayFragment.orDefaultDash(movementCount));
    }
}
