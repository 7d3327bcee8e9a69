package com.dormelin.weeye.view.fragment;

import android.graphics.Color;
import android.widget.SeekBar;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.fenrofen.base.base.NewBaseFragment;
import com.fenrofen.sdk.bean.CameraInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.callback11.DeviceManager;

/**
 * Base of the pet feeder report pages of PetReportActivity (FoodReportFragment,
 * EatReportFragment): one page per period -- 0 one day (24 hourly bars), 1 the last 7 days,
 * 2 the last 30 days, 3 the last 12 months -- with a bar chart of the period's values, the
 * period's average (showAverage) and the overview totals (onReportLoaded).
 */
public abstract class PetReportFragment extends NewBaseFragment {
    public final int periodType;
    public CameraInfo cameraInfo;
    /** Start of the period shown: x = 0 of the chart (the hour, day or month counts from it). */
    public long dateMillis;
    /** The chart holds at least one entry of the loaded period. */
    public boolean hasData;
    /** Set by the chart's touch listener while a finger is on the chart. */
    public boolean chartTouched;
    /** Year page: each month's day average, by bar index (read by the bar marker). */
    public final String[] dayLabels = new String[12];

    public PetReportFragment(int periodType) {
        this.periodType = periodType;
    }

    public abstract String getMarkerLabel(float x, float y);

    public abstract void loadData(String day);

    public abstract void loadRange(String startDay, String endDay);

    public abstract void loadYearData();

    public abstract void showAverage(int value);

    public abstract void onReportLoaded();

    /** Bars of the period: 24 hours, 7 days, 30 days or 12 months. */
    public final int getBarCount() {
        switch (periodType) {
            case 0:
                return 24;
            case 1:
                return 7;
            case 2:
                return 30;
            default:
                return 12;
        }
    }

    @Override
    public void initData() {
        cameraInfo = DeviceManager.getInstance().cameraInfo;
        if (cameraInfo == null && getActivity() != null && getActivity().getIntent().getExtras() != null) {
            cameraInfo = (CameraInfo) getActivity().getIntent().getExtras().getSerializable("cameraInfo");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String today = dayFormat.format(calendar.getTime());
        if (periodType == 3) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, -11);
        } else if (periodType != 0) {
            calendar.add(Calendar.DAY_OF_MONTH, 1 - getBarCount());
        }
        dateMillis = calendar.getTimeInMillis();
        if (cameraInfo == null) {
            return;
        }
        if (periodType == 0) {
            loadData(today);
        } else if (periodType == 3) {
            loadYearData();
        } else {
            loadRange(dayFormat.format(calendar.getTime()), today);
        }
        onReportLoaded();
    }

    public void setupChart(BarChart chart, SeekBar seekBar) {
        chart.setDescription(null);
        chart.getLegend().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setDragEnabled(true);
        chart.setTouchEnabled(true);
        chart.setFitBars(true);
        // The 30-day page shows ten days at a time; the seek bar moves along the others.
        int visible = periodType == 2 ? 10 : getBarCount();
        chart.setVisibleXRangeMaximum(visible);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(dateMillis);
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        String[] labels = new String[7];
        System.arraycopy(weekdays, 1, labels, 0, 7);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularityEnabled(true);
        xAxis.setValueFormatter(new PetReportAxisFormatter(this, labels, start.get(Calendar.DAY_OF_WEEK) - 1,
                new SimpleDateFormat("MM/dd", Locale.getDefault())));
        setupAxes(chart);
        seekBar.setMax(Math.max(0, getBarCount() - visible));
        seekBar.setOnSeekBarChangeListener(new PetReportSeekListener(this, chart));
    }

    public void setupAxes(BarChart chart) {
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisRight().setAxisMinimum(0f);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setLabelCount(5, true);
    }

    public void setChartData(BarChart chart, ArrayList entries) {
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColor(Color.parseColor("#14BEB4"));
        dataSet.setDrawValues(false);
        BarData data = new BarData(dataSet);
        data.setBarWidth(0.5f);
        chart.setData(data);
        chart.notifyDataSetChanged();
    }

    /** Shows the loaded entries on the chart, and the period's average above it. */
    public void displayReport(BarChart chart, ArrayList entries) {
        if (chart == null || !isAdded()) {
            return;
        }
        hasData = !entries.isEmpty();
        setupAxes(chart);
        setChartData(chart, entries);
        // The day page shows its total; the others the average over the bars that have a value.
        float total = 0f;
        int counted = 0;
        for (Object o : entries) {
            float y = ((BarEntry) o).getY();
            total += y;
            if (y > 0f) {
                counted++;
            }
        }
        if (periodType == 0) {
            showAverage(Math.round(total));
        } else {
            showAverage(counted == 0 ? 0 : Math.round(total / counted));
        }
        chart.invalidate();
    }

    /**
     * One bar per element of the reply's list, in order: a number, or an object whose
     * "total" (else "count", else "value") is the bar's value. The year page also keeps each
     * month's day average in dayLabels.
     */
    public ArrayList parseReport(String response) {
        ArrayList entries = new ArrayList();
        try {
            JSONArray array;
            String text = response == null ? "" : response.trim();
            if (text.startsWith("[")) {
                array = new JSONArray(text);
            } else {
                JSONObject object = new JSONObject(text);
                array = object.optJSONArray("result");
                if (array == null) {
                    array = object.optJSONArray("data");
                }
            }
            if (array == null) {
                return entries;
            }
            Calendar month = Calendar.getInstance();
            month.setTimeInMillis(dateMillis);
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                float value;
                if (item instanceof JSONObject) {
                    JSONObject object = (JSONObject) item;
                    value = (float) object.optDouble("total", object.optDouble("count", object.optDouble("value", 0)));
                } else {
                    value = (float) array.optDouble(i, 0);
                }
                entries.add(new BarEntry(i, value));
                if (periodType == 3 && i < dayLabels.length) {
                    dayLabels[i] = String.valueOf(Math.round(value / month.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    month.add(Calendar.MONTH, 1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entries;
    }
}
