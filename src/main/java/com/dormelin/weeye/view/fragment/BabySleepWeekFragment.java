/*
 * Loads and charts seven consecutive days of sleep and movement data for a camera. onViewCreated
 * picks the camera and sets weekStartMillis to local midnight six days before today, so today is
 * the last day. It then gives both charts' x axes a date formatter and calls shiftWeek(0).
 * shiftWeek moves the window by whole weeks, resets the entry lists and totals, and sends the two
 * week requests. refreshChart waits until both load flags are true, then draws the sleep bars, the
 * paired status bars, the average sleep and the two counts.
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.callback11.DeviceManager;

/**
 * The week page of SleepMonitorActivity: seven days of sleep (each day's timeline stacked as runs
 * of its states) and of face-down and body-move counts, with the week's totals. The two requests
 * answer through SleepWeekDataCallback; the charts are drawn once both are in.
 */
public class BabySleepWeekFragment extends BaseFragment {
    private static final long MILLIS_OF_DAY = 86400000L;

    public CameraInfo cameraInfo;
    /** Start (local midnight) of the first of the seven days; weekStartTime is the same value. */
    public long weekStartMillis;
    public long weekStartTime;

    public ImageView ivDataLeft;
    public ImageView ivDataRight;
    public TextView tvData;
    public BarChart bcSleep;
    public BarChart bcStatus;
    public TextView tvSleepTip;
    public TextView tvFaceDown;
    public TextView tvMovement;

    /**
     * Cleared together with sleepStates by shiftWeek; showBars draws a copy of it.
     */
    public final ArrayList<BarEntry> sleepEntries = new ArrayList<>();
    /** The state of each stacked run of sleepEntries, in order. */
    public final ArrayList<Integer> sleepStates = new ArrayList<>();
    public final ArrayList<BarEntry> bodyMoveEntries = new ArrayList<>();
    public final ArrayList<BarEntry> downSleepEntries = new ArrayList<>();
    /**
     * Week totals, reset to 0 by each shiftWeek. sleepDays is the divisor of the average in
     * refreshChart, so days without sleep do not lower it.
     */
    public int totalDeepSleep;
    public int totalLightSleep;
    public int totalAwake;
    public int totalSumSleep;
    public int sleepDays;
    public int totalDownSleepCount;
    public int totalBodyMoveCount;
    /**
     * Each flag is false while its request is pending. With no camera both are set true together,
     * so refreshChart still draws an empty week.
     */
    public boolean sleepDataLoaded;
    public boolean moveDataLoaded;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_baby_sleep_week, container, false);
        ivDataLeft = view.findViewById(R.id.iv_data_left);
        ivDataRight = view.findViewById(R.id.iv_data_right);
        tvData = view.findViewById(R.id.tv_data);
        bcSleep = view.findViewById(R.id.bc_sleep);
        bcStatus = view.findViewById(R.id.bc_status);
        tvSleepTip = view.findViewById(R.id.tv_sleep_tip);
        tvFaceDown = view.findViewById(R.id.tv_total_down);
        tvMovement = view.findViewById(R.id.tv_total_move);
        ivDataLeft.setOnClickListener(new BabySleepWeekClickListener(this, 0));
        ivDataRight.setOnClickListener(new BabySleepWeekClickListener(this, 1));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cameraInfo = DeviceManager.getInstance().cameraInfo;
        if (cameraInfo == null && requireActivity().getIntent().getExtras() != null) {
            cameraInfo = (CameraInfo) requireActivity().getIntent().getExtras().getSerializable("cameraInfo");
        }
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // With today as day N, the window starts at midnight of day N−6 and holds days N−6 through
        // N.
        start.add(Calendar.DAY_OF_MONTH, -6);
        weekStartMillis = start.getTimeInMillis();
        SimpleDateFormat axisFormat = new SimpleDateFormat("MM.dd", Locale.getDefault());
        // Both axes get their own DateAxisFormatter over this fragment and the same MM.dd format.
        bcSleep.getXAxis().setValueFormatter(new DateAxisFormatter(this, axisFormat, 0));
        bcStatus.getXAxis().setValueFormatter(new DateAxisFormatter(this, axisFormat, 0));
        shiftWeek(0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_data_left) {
            shiftWeek(-1);
        } else if (view.getId() == R.id.iv_data_right) {
            shiftWeek(1);
        }
    }

    /** Moves the week shown (0 reloads it) and asks for its sleep and movement data. */
    public final void shiftWeek(int weeks) {
        Calendar week = Calendar.getInstance();
        week.setTimeInMillis(weekStartMillis);
        // weeks * 7 moves the window by whole weeks; a shift of 0 keeps it.
        week.add(Calendar.DAY_OF_MONTH, weeks * 7);
        weekStartMillis = week.getTimeInMillis();
        weekStartTime = weekStartMillis;
        // Seven days on is the midnight after the window's last day. The forward arrow is enabled
        // only once that has passed. From the first window this is tomorrow's midnight, so the
        // arrow starts disabled.
        week.add(Calendar.DAY_OF_MONTH, 7);
        ivDataRight.setEnabled(week.getTimeInMillis() <= System.currentTimeMillis());
        // Back one day to the window's last day, so the label names the first and last day, both
        // inclusive.
        week.add(Calendar.DAY_OF_MONTH, -1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        tvData.setText(format.format(new Date(weekStartMillis)) + " ～ " + format.format(week.getTime()));
        sleepEntries.clear();
        sleepStates.clear();
        bodyMoveEntries.clear();
        downSleepEntries.clear();
        totalDeepSleep = 0;
        totalLightSleep = 0;
        totalAwake = 0;
        totalSumSleep = 0;
        sleepDays = 0;
        totalDownSleepCount = 0;
        totalBodyMoveCount = 0;
        if (cameraInfo == null) {
            sleepDataLoaded = true;
            moveDataLoaded = true;
            refreshChart();
            return;
        }
        sleepDataLoaded = false;
        moveDataLoaded = false;
        // Stopped in refreshChart once both flags are true.
        startProgressDialog();
        // The replies name their days as yyyyMMdd, like the day requests.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String day = dayFormat.format(new Date(weekStartMillis));
        DeviceManager.getMrdaSleepWeekData(cameraInfo.getDeviceID(), day, this, new SleepWeekDataCallback(this, dayFormat, 0));
        DeviceManager.getMrdaMovementWeekData(cameraInfo.getDeviceID(), day, this, new SleepWeekDataCallback(this, dayFormat, 1));
    }

    /** Draws the charts and totals once both requests have answered. */
    public final void refreshChart() {
        if (!sleepDataLoaded || !moveDataLoaded) {
            return;
        }
        stopProgressDialog();
        // Returns without touching the charts once the view is destroyed; the dialog has already
        // been stopped.
        if (getView() == null) {
            return;
        }
        showBars(bcSleep, sleepEntries);
        // The chart is cleared only when both lists are empty. If only one is empty, its data set
        // is still added and simply has no bars.
        if (bodyMoveEntries.isEmpty() && downSleepEntries.isEmpty()) {
            bcStatus.setData(null);
        } else {
            // Body moves and face-down counts side by side, one data set each.
            BarDataSet moveSet = new BarDataSet(new ArrayList<>(bodyMoveEntries), "");
            moveSet.setDrawValues(false);
            BarDataSet downSet = new BarDataSet(new ArrayList<>(downSleepEntries), "");
            downSet.setDrawValues(false);
            bcStatus.setData(new BarData(moveSet, downSet));
        }
        bcStatus.invalidate();
        // The average sleep of the days that had any.
        tvSleepTip.setText(sleepDays > 0 ? (totalSumSleep / sleepDays) + "min" : "- -");
        tvFaceDown.setText(String.valueOf(totalDownSleepCount));
        tvMovement.setText(String.valueOf(totalBodyMoveCount));
    }

    /**
     * Clears the chart when there are no entries; otherwise it draws one bar data set without
     * value labels. invalidate redraws the chart in both cases.
     */
    private static void showBars(BarChart chart, ArrayList<BarEntry> entries) {
        if (entries.isEmpty()) {
            chart.setData(null);
        } else {
            BarDataSet dataSet = new BarDataSet(new ArrayList<>(entries), "");
            dataSet.setDrawValues(false);
            chart.setData(new BarData(dataSet));
        }
        chart.invalidate();
    }

    /** A timeline character as its sleep state, e.g. '2' gives 2; anything else gives 0. */
    public static int sleepStateOf(BabySleepWeekFragment fragment, char state) {
        return Character.isDigit(state) ? state - '0' : 0;
    }
}
