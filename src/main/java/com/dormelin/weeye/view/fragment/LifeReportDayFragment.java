/*
 * Shows one day of a baby monitor's life report and moves between days. onViewCreated reads the
 * camera from the arguments, sets the day to today's local midnight, hooks up the seek bars and
 * the sleep view, then calls shiftDay(0) for the first load. Each day change clears every stored
 * value, shows the dashed empty summary at once when there is no camera, and otherwise asks
 * DeviceManager for that day's overview. The date picker is one CalendarDialog kept and reused.
 * SleepFragment serves both as the sleep view's select listener and as the callback for the
 * month's marked days.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.view.widget.CalendarDialog;
import com.fenrofen.base.view.widget.ColorRingView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.chart.sleepview.SleepView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;

import app.callback11.DeviceManager;
import app.util2.CodeTriple;

/**
 * The day page of the baby monitor's life report: the sleep of one night (total, cry, down and
 * move counts, the sleep timeline and its awake/light/deep shares) and the heart and breathing
 * rates of the day. A day runs from 09:00 of the day before to 09:00 of the day shown.
 * LifeReportDataCallback fills the fields from the server's overview, refreshSummary shows them.
 */
public class LifeReportDayFragment extends BaseFragment {
    /**
     * Used only to decide whether the forward arrow is enabled; days themselves are stepped by
     * calendar, not by adding this.
     */
    private static final long MILLIS_OF_DAY = 86400000L;

    public ImageView iv_data_left;
    public ImageView iv_data_right;
    public TextView tv_data;
    public TextView tv_total_sleep;
    public TextView tv_total_cry;
    public TextView tv_total_down;
    public TextView tv_total_move;
    public TextView tv_sleep_time;
    public TextView tv_select_time;
    public SleepView sleepView;
    public SeekBar sb_sleep;
    public View layout_sleep;
    public ColorRingView ring_view;
    public TextView tv_time_awake;
    public LinearProgressIndicator lpi_awake;
    public TextView tv_time_sleep_light;
    public LinearProgressIndicator lpi_sleep_light;
    public TextView tv_time_sleep_deep;
    public LinearProgressIndicator lpi_sleep_deep;
    public TextView tv_percent_sleep_light;
    public TextView tv_tag_sleep_light;
    public TextView tv_percent_sleep_deep;
    public TextView tv_tag_sleep_deep;
    public View layout_heartrate;
    public TextView tv_heartrate_min;
    public TextView tv_heartrate_avg;
    public TextView tv_heartrate_max;
    public TextView tv_heartrate_more;
    public TextView tv_heartrate_tip;
    public View layout_breathe;
    public TextView tv_breathe_min;
    public TextView tv_breathe_avg;
    public TextView tv_breathe_max;
    public TextView tv_breathe_more;
    public TextView tv_breathe_tip;
    public LineChart lc_heartrate;
    public SeekBar sb_heartrate;
    public LineChart lc_breathe;
    public SeekBar sb_breathe;

    public CameraInfo cameraInfo;
    /** Start of the day shown (local midnight). */
    public long selectedDayMillis;
    /**
     * Created on first use in showDatePicker and reused after that; shiftDay closes it if it is
     * showing.
     */
    public CalendarDialog datePickerDialog;
    /** Days (yyyyMMdd) that have a report, marked in the date picker. */
    public final LinkedHashSet<String> selectedDates = new LinkedHashSet<>();

    /** The night's sleep timeline: runs of CodeTriple(state, start, end) per block. */
    public final ArrayList sleepBlocks = new ArrayList();
    /**
     * Chart points for the day, emptied by clearData on every day change.
     */
    public final ArrayList<Entry> heartrateEntries = new ArrayList<>();
    public final ArrayList<Entry> breatheEntries = new ArrayList<>();
    /**
     * Minutes per sleep stage; their sum is the denominator of the bars and the ring in
     * refreshSummary.
     */
    public int deepSleepMinutes;
    public int lightSleepMinutes;
    public int awakeMinutes;
    /**
     * Server text shown as it is, or "- -" when empty.
     */
    public String deepSleepPercent;
    public String lightSleepPercent;
    public String deepSleepLevel;
    public String lightSleepLevel;
    public String totalSleepMinutes;
    public String cryMinutes;
    public String downMinutes;
    public String moveMinutes;
    public boolean needBabyInfo;
    /**
     * Drives the update note under the sleep total; clearData resets it to false.
     */
    public boolean hasUpdatedTime;
    public String heartrateMinText;
    public String heartrateAvgText;
    public String heartrateMaxText;
    public String breatheMinText;
    public String breatheAvgText;
    public String breatheMaxText;
    public String heartrateTip;
    public String breatheTip;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_life_report_day, container, false);
        // The binding sets the public view fields from the layout; they stay null until it runs,
        // so nothing may touch them earlier.
        new LifeReportDayFragment_ViewBinding(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments cameraInfo stays null, and shiftDay then shows an empty summary
        // without asking the server.
        if (getArguments() != null) {
            cameraInfo = (CameraInfo) getArguments().getSerializable("cameraInfo");
        }
        // Truncated to local midnight, the start of the day, which later shifts keep.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        selectedDayMillis = today.getTimeInMillis();
        sb_heartrate.setOnSeekBarChangeListener(new LifeReportSeekBarListener(this, 0));
        sb_breathe.setOnSeekBarChangeListener(new LifeReportSeekBarListener(this, 1));
        sb_sleep.setOnSeekBarChangeListener(new LifeReportSeekBarListener(this, 2));
        // A new SleepFragment is made for each use; this one receives the taps on sleep blocks.
        sleepView.setOnSelectListener(new SleepFragment(this));
        // Loads today the same way a day change does.
        shiftDay(0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_data_left) {
            shiftDay(-1);
        } else if (id == R.id.iv_data_right) {
            shiftDay(1);
        } else if (id == R.id.tv_data) {
            showDatePicker();
        } else if (id == R.id.tv_heartrate_more) {
            // Each "more" link toggles its own tip between visible and gone.
            tv_heartrate_tip.setVisibility(tv_heartrate_tip.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.tv_breathe_more) {
            tv_breathe_tip.setVisibility(tv_breathe_tip.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /** Moves the day shown by the given number of days (0 reloads it) and asks for its report. */
    public final void shiftDay(int days) {
        // By calendar days, so a step across a daylight-saving change still lands on midnight.
        Calendar shifted = Calendar.getInstance();
        // Example of the forward check below: at today's midnight T, T + 86400000 is tomorrow's
        // midnight, later than now, so the arrow is disabled; one day back gives T <= now, so it
        // is enabled.
        shifted.setTimeInMillis(selectedDayMillis);
        shifted.add(Calendar.DAY_OF_YEAR, days);
        selectedDayMillis = shifted.getTimeInMillis();
        // Forward stops at today.
        iv_data_right.setEnabled(selectedDayMillis + MILLIS_OF_DAY <= System.currentTimeMillis());
        // Shown in the device's locale; the request below uses Locale.US so the server always gets
        // ASCII digits.
        tv_data.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date(selectedDayMillis)));
        if (datePickerDialog != null && datePickerDialog.isShowing()) {
            datePickerDialog.dismiss();
        }
        // Cleared before the request so the previous day's values are not shown for the new day.
        clearData();
        if (cameraInfo == null) {
            // With no camera the cleared values are shown, which appear as dashes and empty
            // charts.
            refreshSummary();
            return;
        }
        startProgressDialog();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(selectedDayMillis));
        // LifeReportDataCallback fills the fields and then calls refreshSummary.
        DeviceManager.getMrdaOverviewData(cameraInfo.getDeviceID(), day, this, new LifeReportDataCallback(this));
    }

    /** Asks for the days of the given month (yyyyMM) that have a report, to mark them. */
    public final void requestCalendar(String month) {
        // Without a camera no request is made and no days are marked.
        if (cameraInfo != null) {
            DeviceManager.getMrdaCalendarData(cameraInfo.getDeviceID(), month, this, new SleepFragment(this));
        }
    }

    public final void showDatePicker() {
        if (datePickerDialog == null) {
            datePickerDialog = new CalendarDialog(getContext(), false, new FragmentCalendarListener(this, 2));
        }
        Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(selectedDayMillis);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.YEAR, -1);
        // The picker allows one year back up to today; Calendar.MONTH is zero-based, hence the +
        // 1. The marked days are passed as a copy of the set.
        datePickerDialog.setupCalendar(start, Calendar.getInstance(), selected.get(Calendar.YEAR),
                selected.get(Calendar.MONTH) + 1, selected.get(Calendar.DAY_OF_MONTH), new ArrayList<>(selectedDates));
        datePickerDialog.show();
        // Requests the marks for the month of the day shown; yyyyMM gives ASCII digits in this
        // locale.
        requestCalendar(new SimpleDateFormat("yyyyMM", Locale.CHINA).format(selected.getTime()));
    }

    /**
     * Shows the time span of the sleep block tapped in the sleep view (null: none). The timeline
     * has 480 slots of three minutes from 09:00, e.g. slots 40 to 60 are 11:00 - 12:00.
     */
    public final void onBlockSelected(CodeTriple block) {
        if (block == null) {
            // A null block clears the shown span.
            tv_select_time.setText("");
            return;
        }
        tv_select_time.setText(slotTime(block.start) + " - " + slotTime(block.end));
    }

    private static String slotTime(int slot) {
        // Wraps past midnight, e.g. slot 400 is 540 + 1200 = 1740 minutes, and 1740 % 1440 = 300,
        // giving "05:00"; slot 480 is 09:00 of the next day.
        int minutes = (9 * 60 + slot * 3) % (24 * 60);
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    private void clearData() {
        sleepBlocks.clear();
        heartrateEntries.clear();
        breatheEntries.clear();
        deepSleepMinutes = 0;
        lightSleepMinutes = 0;
        awakeMinutes = 0;
        deepSleepPercent = null;
        lightSleepPercent = null;
        deepSleepLevel = null;
        lightSleepLevel = null;
        totalSleepMinutes = null;
        cryMinutes = null;
        downMinutes = null;
        moveMinutes = null;
        hasUpdatedTime = false;
        // orDefaultDash(null) is "- -", so the rate texts show dashes until the callback fills
        // them.
        heartrateMinText = orDefaultDash(null);
        heartrateAvgText = orDefaultDash(null);
        heartrateMaxText = orDefaultDash(null);
        breatheMinText = orDefaultDash(null);
        breatheAvgText = orDefaultDash(null);
        breatheMaxText = orDefaultDash(null);
    }

    /** Shows the fields that LifeReportDataCallback filled. */
    public final void refreshSummary() {
        // The server reply can arrive after the view is destroyed; the view fields would then be
        // stale, so nothing is shown.
        if (getView() == null) {
            return;
        }
        // The total comes as text and is parsed to minutes, e.g. "125" gives 125 and "2h5min";
        // null gives 0 and "- -".
        tv_total_sleep.setText(formatDuration(parseFirstNumber(totalSleepMinutes)));
        tv_total_cry.setText(orDefaultDash(cryMinutes));
        tv_total_down.setText(orDefaultDash(downMinutes));
        tv_total_move.setText(orDefaultDash(moveMinutes));
        // Before 09:00 today the night's report is not ready yet.
        tv_sleep_time.setText(hasUpdatedTime ? getString(R.string.com_today_nine_update) : "");

        // Example: awake 30, light 100, deep 70 give a total of 200 and bars of 15, 50 and 35;
        // percent truncates, so the bars can add up to less than 100.
        int total = awakeMinutes + lightSleepMinutes + deepSleepMinutes;
        tv_time_awake.setText(formatDuration(awakeMinutes));
        tv_time_sleep_light.setText(formatDuration(lightSleepMinutes));
        tv_time_sleep_deep.setText(formatDuration(deepSleepMinutes));
        lpi_awake.setProgress(percent(awakeMinutes, total));
        lpi_sleep_light.setProgress(percent(lightSleepMinutes, total));
        lpi_sleep_deep.setProgress(percent(deepSleepMinutes, total));
        tv_percent_sleep_light.setText(orDefaultDash(lightSleepPercent));
        tv_percent_sleep_deep.setText(orDefaultDash(deepSleepPercent));
        tv_tag_sleep_light.setText(orDefaultDash(lightSleepLevel));
        tv_tag_sleep_deep.setText(orDefaultDash(deepSleepLevel));
        if (total > 0) {
            // With the same numbers the sweeps are 0.15, 0.5 and 0.35, paired with the colours in
            // the same awake, light, deep order.
            ring_view.sweeps = new float[]{awakeMinutes / (float) total, lightSleepMinutes / (float) total, deepSleepMinutes / (float) total};
            ring_view.colors = new int[]{requireContext().getColor(R.color.color_baby_blue),
                    requireContext().getColor(R.color.font_new_light), requireContext().getColor(R.color.color_main)};
        } else {
            // Empty arrays when the total is 0, so the ring draws no segments and no division by
            // zero happens.
            ring_view.sweeps = new float[]{};
            ring_view.colors = new int[]{};
        }
        // The fields are assigned directly, so the ring is redrawn by hand.
        ring_view.invalidate();
        // The whole sleep timeline section is hidden when the night has no blocks.
        layout_sleep.setVisibility(sleepBlocks.isEmpty() ? View.GONE : View.VISIBLE);
        sleepView.setBlockList(sleepBlocks);

        tv_heartrate_min.setText(heartrateMinText);
        tv_heartrate_avg.setText(heartrateAvgText);
        tv_heartrate_max.setText(heartrateMaxText);
        tv_breathe_min.setText(breatheMinText);
        tv_breathe_avg.setText(breatheAvgText);
        tv_breathe_max.setText(breatheMaxText);
        // The tips are not reset by clearData and are shown empty when null.
        tv_heartrate_tip.setText(heartrateTip == null ? "" : heartrateTip);
        tv_breathe_tip.setText(breatheTip == null ? "" : breatheTip);
        showRates(lc_heartrate, sb_heartrate, heartrateEntries);
        showRates(lc_breathe, sb_breathe, breatheEntries);
    }

    private void showRates(LineChart chart, SeekBar seekBar, ArrayList<Entry> entries) {
        if (entries.isEmpty()) {
            // No entries clears the chart instead of keeping the previous day's line.
            chart.setData(null);
        } else {
            // The data set gets its own copy of the entries, so a later clearData does not empty
            // the chart while it is showing.
            LineDataSet dataSet = new LineDataSet(new ArrayList<>(entries), "");
            dataSet.setDrawValues(false);
            dataSet.setLineWidth(1.5f);
            chart.setData(new LineData(dataSet));
        }
        chart.invalidate();
        // The seek bar goes back to 0 on every refresh.
        seekBar.setProgress(0);
    }

    private static int percent(int part, int total) {
        // A total of 0 or less gives 0 instead of dividing by zero; integer division truncates.
        return total <= 0 ? 0 : part * 100 / total;
    }

    /** Minutes as hours and minutes, e.g. 125 gives "2h5min". */
    public final String formatDuration(int minutes) {
        // Zero or negative minutes give "- -"; 59 gives "59min" and 60 gives "1h0min".
        if (minutes <= 0) {
            return "- -";
        }
        return minutes >= 60 ? (minutes / 60) + "h" + (minutes % 60) + "min" : minutes + "min";
    }

    /** The first run of digits in text as a number, e.g. "125 min" gives 125; none gives 0. */
    public static int parseFirstNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        int i = 0;
        // Skips the leading non-digits; only the first run of digits counts, e.g. "1h30" gives 1
        // and "abc" gives 0.
        while (i < text.length() && !Character.isDigit(text.charAt(i))) {
            i++;
        }
        int value = 0;
        while (i < text.length() && Character.isDigit(text.charAt(i))) {
            value = value * 10 + (text.charAt(i) - '0');
            i++;
        }
        return value;
    }

    /**
     * Same result as parseFirstNumber(text); the fragment argument is not read.
     */
    public static int access$parseFirstNumber(LifeReportDayFragment fragment, String text) {
        return parseFirstNumber(text);
    }

    /**
     * Both null and "" give "- -".
     */
    public static String orDefaultDash(String text) {
        return TextUtils.isEmpty(text) ? "- -" : text;
    }

    /**
     * Same result as orDefaultDash(text).
     */
    public static String access$orDefaultDash(String text) {
        return orDefaultDash(text);
    }
}
