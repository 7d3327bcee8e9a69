/*
 * Shows a seven-day life report for the camera passed in the arguments, as four bar charts and
 * three tips that expand and collapse. The first week shown starts at local midnight six days
 * before today. The arrow buttons move it by whole weeks through shiftWeek, which clears every
 * entry list and day array, updates the range label and the right arrow, and requests the week's
 * data. The reply goes to a DelayedCheckRunnable of kind 1. refreshViews then draws whatever the
 * lists and tip fields hold at that moment.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
 * The week page of the baby monitor's life report: seven days of status counts (cry, down, move),
 * sleep (awake, light, deep), heart rate and breathing rate ranges as stacked bars, with the
 * week's interpretation. DelayedCheckRunnable (kind 1) fills the entries, refreshViews shows them.
 */
public class LifeReportWeekFragment extends BaseFragment {
    private static final long MILLIS_OF_DAY = 86400000L;

    public ImageView iv_data_left;
    public ImageView iv_data_right;
    public TextView tv_data;
    public BarChart bc_status;
    public BarChart bc_sleep;
    public BarChart bc_heartrate;
    public BarChart bc_breathe;
    public View layout_sleep;
    public View layout_heartrate;
    public View layout_breathe;
    public TextView tv_sleep_tip;
    public TextView tv_heartrate_tip;
    public TextView tv_breathe_tip;
    public TextView tv_sleep_more;
    public TextView tv_heartrate_more;
    public TextView tv_breathe_more;

    public CameraInfo cameraInfo;
    /** Start (local midnight) of the first of the seven days shown. */
    public long weekStartMillis;

    public final ArrayList<BarEntry> statusEntries = new ArrayList<>();
    public final ArrayList<BarEntry> sleepEntries = new ArrayList<>();
    public final ArrayList<BarEntry> heartrateEntries = new ArrayList<>();
    public final ArrayList<BarEntry> breatheEntries = new ArrayList<>();
    /** Per day: awake, light sleep and deep sleep minutes (the sleep bars' marker reads them). */
    public final int[] statusValues = new int[7];
    public final int[] sleepValues = new int[7];
    public final int[] heartrateValues = new int[7];
    /** Per day: the average heart and breathing rates shown in the bars' markers. */
    public final String[] heartrateLabels = new String[7];
    public final String[] breatheLabels = new String[7];
    public boolean interpretationLocked;
    public String sleepTip;
    public String heartrateTip;
    public String breatheTip;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_life_report_week, container, false);
        // The binding is created only to fill the public view fields and attach the listeners, and
        // its reference is not stored. onViewCreated needs those fields to be set already.
        new LifeReportWeekFragment_ViewBinding(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Without a cameraInfo argument no data is ever requested, and shiftWeek only clears
            // and redraws.
            cameraInfo = (CameraInfo) getArguments().getSerializable("cameraInfo");
        }
        // Today at local midnight minus six days, so the first week ends with today. For example,
        // if today is the 10th, the week runs from the 4th through the 10th.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        start.add(Calendar.DAY_OF_MONTH, -6);
        weekStartMillis = start.getTimeInMillis();
        // One label formatter instance is shared by all four x axes.
        SimpleDateFormat axisFormat = new SimpleDateFormat("MM.dd", Locale.getDefault());
        for (BarChart chart : new BarChart[]{bc_status, bc_sleep, bc_heartrate, bc_breathe}) {
            chart.getXAxis().setValueFormatter(new DateAxisFormatter(this, axisFormat, 1));
        }
        // Shifting by zero weeks reloads the current week, which also sets the right arrow and the
        // label.
        shiftWeek(0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_data_left) {
            shiftWeek(-1);
        } else if (id == R.id.iv_data_right) {
            shiftWeek(1);
        } else if (id == R.id.tv_sleep_more) {
            toggle(tv_sleep_tip);
        } else if (id == R.id.tv_heartrate_more) {
            toggle(tv_heartrate_tip);
        } else if (id == R.id.tv_breathe_more) {
            toggle(tv_breathe_tip);
        }
    }

    private static void toggle(View tip) {
        // Anything not VISIBLE, including INVISIBLE, becomes VISIBLE.
        tip.setVisibility(tip.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Moves the week shown by the given number of weeks (0 reloads it) and asks for its data. */
    public final void shiftWeek(int weeks) {
        // Calendar day arithmetic, rather than adding multiples of MILLIS_OF_DAY, keeps the start
        // on midnight across daylight-saving changes.
        Calendar week = Calendar.getInstance();
        week.setTimeInMillis(weekStartMillis);
        week.add(Calendar.DAY_OF_MONTH, weeks * 7);
        weekStartMillis = week.getTimeInMillis();
        // Forward stops at the week that ends today.
        week.add(Calendar.DAY_OF_MONTH, 7);
        // Here week holds the next week's first midnight. For the week starting six days ago that
        // is tomorrow, later than now, so the arrow is disabled. One week back it is six days ago,
        // so the arrow is enabled.
        iv_data_right.setEnabled(week.getTimeInMillis() <= System.currentTimeMillis());
        // Going back one day gives the week's last day, the start plus six days, for the label.
        week.add(Calendar.DAY_OF_MONTH, -1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        tv_data.setText(format.format(new Date(weekStartMillis)) + " ～ " + format.format(week.getTime()));
        // Everything is cleared before the request so that an empty reply does not leave the
        // previous week's bars. The tip strings are not touched here.
        statusEntries.clear();
        sleepEntries.clear();
        heartrateEntries.clear();
        breatheEntries.clear();
        for (int i = 0; i < 7; i++) {
            statusValues[i] = 0;
            sleepValues[i] = 0;
            heartrateValues[i] = 0;
            heartrateLabels[i] = null;
            breatheLabels[i] = null;
        }
        if (cameraInfo == null) {
            refreshViews();
            return;
        }
        // refreshViews closes this dialog.
        startProgressDialog();
        // Locale.US keeps ASCII digits in the day key sent with the request, whatever the device
        // locale.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(weekStartMillis));
        DeviceManager.getMrdaOverviewWeekData(cameraInfo.getDeviceID(), day, this, new DelayedCheckRunnable(this, 1));
    }

    /** Shows the entries and tips that DelayedCheckRunnable filled. */
    public final void refreshViews() {
        // The dialog is closed before the view check, so it does not stay up when the reply
        // arrives after the view is gone.
        stopProgressDialog();
        if (getView() == null) {
            return;
        }
        showBars(bc_status, statusEntries);
        showBars(bc_sleep, sleepEntries);
        showBars(bc_heartrate, heartrateEntries);
        showBars(bc_breathe, breatheEntries);
        tv_sleep_tip.setText(sleepTip == null ? "" : sleepTip);
        tv_heartrate_tip.setText(heartrateTip == null ? "" : heartrateTip);
        tv_breathe_tip.setText(breatheTip == null ? "" : breatheTip);
    }

    private static void showBars(BarChart chart, ArrayList<BarEntry> entries) {
        // An empty list clears the chart, so it shows its no-data state instead of older bars.
        if (entries.isEmpty()) {
            chart.setData(null);
        } else {
            // A copy is used because shiftWeek clears the field lists in place while the chart
            // still holds this data set.
            BarDataSet dataSet = new BarDataSet(new ArrayList<>(entries), "");
            dataSet.setDrawValues(false);
            chart.setData(new BarData(dataSet));
        }
        chart.invalidate();
    }

    /** Minutes as hours and minutes, e.g. 125 gives "2h5min". */
    public final String formatDuration(int minutes) {
        // Zero and negative minutes both give 0min. For example, 60 gives 1h0min and 45 gives
        // 45min.
        if (minutes <= 0) {
            return "0min";
        }
        return minutes >= 60 ? (minutes / 60) + "h" + (minutes % 60) + "min" : minutes + "min";
    }

    /** The first run of digits in text as a number, e.g. "125 min" gives 125; none gives 0. */
    public static int parseFirstNumber(LifeReportWeekFragment fragment, String text) {
        // Null or empty text returns 0 here, without calling the day fragment's parser.
        return TextUtils.isEmpty(text) ? 0 : LifeReportDayFragment.parseFirstNumber(text);
    }
}
