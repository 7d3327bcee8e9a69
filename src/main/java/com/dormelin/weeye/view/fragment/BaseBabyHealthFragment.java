/*
 * Shows one day's heart-rate curve for a camera device on a line chart, with arrows that step the
 * shown day back and forward. The shown day lives in dayMillis and is shared with the host
 * HealthMonitorActivity through its todayStartMillis, which onResume reads and shiftDay writes
 * back. shiftDay labels the 09:00-to-09:00 window, empties rateEntries and requests that day's
 * data with this fragment and a HealthDataCallback. updateChartView turns whatever rateEntries
 * holds into the chart or the no-data text and closes the progress dialog that shiftDay opened.
 */
package com.dormelin.weeye.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.device.HealthMonitorActivity;
import app.callback11.DeviceManager;
import app.chart.renderer.GradientLineRenderer;
import app.util.ConfigUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BaseBabyHealthFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Fixed day length, 24 × 60 × 60 × 1000 ms, used for the label's previous date and the
     * right-arrow check; moving between days goes through Calendar instead.
     */
    private static final long MILLIS_OF_DAY = 86400000L;

    @BindView(R.id.line_chart)
    LineChart line_chart;
    @BindView(R.id.seek_bar)
    SeekBar seek_bar;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.tv_rate_avg)
    TextView tv_rate_avg;
    @BindView(R.id.tv_rate_avg_rate)
    TextView tv_rate_avg_rate;
    @BindView(R.id.tv_rate_range)
    TextView tv_rate_range;
    @BindView(R.id.tv_rate_range_rate)
    TextView tv_rate_range_rate;
    @BindView(R.id.baby_rate_avg)
    TextView baby_rate_avg;
    @BindView(R.id.baby_rate_range)
    TextView baby_rate_range;
    @BindView(R.id.iv_data_left)
    ImageView iv_data_left;
    @BindView(R.id.iv_data_right)
    ImageView iv_data_right;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_tip_heart_rate)
    TextView tv_tip_heart_rate;
    @BindView(R.id.iv_rate)
    ImageView iv_rate;

    /**
     * Type string sent with every monitor-data request made in shiftDay.
     */
    public String dataType = "hav";
    /**
     * Start of the shown day; each shiftDay reads it, rewrites it and copies it into the host
     * activity.
     */
    public long dayMillis;

    /**
     * Top of both Y axes, applied once in initView; with five forced labels the default axes read
     * 0, 40, 80, 120 and 160.
     */
    public float maxRate = 160f;
    /**
     * Points of the shown day's curve; shiftDay empties it before each request, and
     * updateChartView treats an empty list as no data.
     */
    public final ArrayList rateEntries = new ArrayList<>();
    public CameraInfo cameraInfo;

    /**
     * When true, the before-09:00 case in updateChartView swaps the no-data text for the
     * today-update tip.
     */
    public boolean showTodayUpdateTip = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_baby_base_health, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // cameraInfo must be set before onResume calls shiftDay, which reads its device ID; the
        // fragment lifecycle runs onViewCreated first.
        loadCameraInfo();
        initView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Takes the day from the host activity on every resume; shiftDay(0) keeps that day and
        // just reloads its label and data.
        dayMillis = ((HealthMonitorActivity) getActivity()).todayStartMillis;
        shiftDay(0);
    }

    @SuppressLint("SetTextI18n")
    public void initView() {
        if (ConfigUtils.isRegionTest()) {
            tv_tip_heart_rate.setTextColor(getActivity().getColor(R.color.color_main));
        }
        tv_rate_avg_rate.setText(getString(R.string.com_times) + "/" + getString(R.string.com_minute));
        tv_rate_range_rate.setText(getString(R.string.com_times) + "/" + getString(R.string.com_minute));
        iv_data_left.setOnClickListener(this);
        iv_data_right.setOnClickListener(this);

        line_chart.setDrawBorders(false);
        line_chart.setDragEnabled(false);
        line_chart.setScaleEnabled(false);
        line_chart.setDescription(null);//不展示图表的说明
        line_chart.setDrawGridBackground(false);//不显示格网
        line_chart.setTouchEnabled(true);//可点击
        line_chart.getLegend().setEnabled(false);

        line_chart.setExtraOffsets(3, 1, 0, 0);

        line_chart.setOnChartValueSelectedListener(new AiSummaryListCallback(this, 0));
        GradientLineRenderer render = new GradientLineRenderer(line_chart, line_chart.getAnimator(), line_chart.getViewPortHandler());
        line_chart.setRenderer(render);

        XAxis xAxis = line_chart.getXAxis();   //对X轴进行设置
        xAxis.Oooo00O = 2;
        // The X axis spans 0 to 288, that is 24 × 12 units; 25 forced labels put one every 12
        // units, at 0, 12, 24 … 288.
        xAxis.setAxisMaximum(24 * 12);
        xAxis.setAxisMinimum(0);
        xAxis.setLabelCount(25, true);
        xAxis.setValueFormatter(new ChartAxisFormatter(2));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(getResources().getColor(R.color.color_baby_text_gray));
        xAxis.setTextSize(11f);

        YAxis axisLeft = line_chart.getAxisLeft();
        YAxis axisRight = line_chart.getAxisRight();

        // Forced label counts over 0..maxRate space the Y labels in quarters of maxRate on both
        // sides.
        axisLeft.setLabelCount(5, true);
        axisRight.setLabelCount(5, true);
        axisLeft.setAxisMaximum(maxRate);
        axisLeft.setAxisMinimum(0);
        axisRight.setAxisMaximum(maxRate);
        axisRight.setAxisMinimum(0);

        axisLeft.setAxisLineColor(getResources().getColor(R.color.color_baby_text_gray));
        axisRight.setAxisLineColor(getResources().getColor(R.color.color_baby_text_gray));

        axisLeft.OooO0OO();
        axisRight.OooO0OO();
        axisLeft.setGridColor(getResources().getColor(R.color.color_baby_text_gray));
        axisRight.setGridColor(getResources().getColor(R.color.color_baby_text_gray));

        axisLeft.setValueFormatter(new ChartAxisFormatter(3));

        axisLeft.setTextColor(getResources().getColor(R.color.color_baby_text_gray));
        axisLeft.setTextSize(11f);
        axisRight.setTextColor(getResources().getColor(R.color.color_baby_text_gray));
        axisRight.setTextSize(11f);

        // Max is 16; updateChartView sets progress 8, the midpoint, together with highlighting the
        // X midpoint.
        seek_bar.setMax(12 * 2 - 8);
        seek_bar.setOnSeekBarChangeListener(new ChartSeekBarListener(this, 0));
    }

    /**
     * Load CameraInfo
     **/
    public void loadCameraInfo() {
        // Prefers the device held by DeviceManager and falls back to the "cameraInfo" extra of the
        // launching intent.
        cameraInfo = DeviceManager.getInstance().cameraInfo;
        if (cameraInfo == null) {
            cameraInfo = (CameraInfo) getActivity().getIntent().getExtras().getSerializable("cameraInfo");
        }
    }

    @Override
    @OnClick({R.id.iv_data_left, R.id.iv_data_right})
    public void onClick(View v) {
        super.onClick(v);
        // The left arrow steps one day back, the right arrow one day forward; other ids get only
        // super.onClick.
        switch (v.getId()) {
            case R.id.iv_data_left: {
                shiftDay(-1);
            }
            break;
            case R.id.iv_data_right: {
                shiftDay(1);
            }
            break;
        }
    }

    /**
     * Moves the shown day by shift days, with 0 reloading it; Calendar.add rolls over month and
     * year ends, so the first of a month with -1 gives the last day of the previous month. The
     * progress dialog opened here stays up until updateChartView closes it.
     */
    public final void shiftDay(int shift) {
        startProgressDialog();
        Calendar shifted = Calendar.getInstance();
        shifted.setTimeInMillis(dayMillis);
        shifted.add(Calendar.DAY_OF_MONTH, shift);
        dayMillis = shifted.getTimeInMillis();
        ((HealthMonitorActivity) getActivity()).todayStartMillis = dayMillis;
        // The right arrow is off while the shown day has not fully passed: with dayMillis at
        // today's 00:00, adding one day gives tomorrow's 00:00, later than now; for yesterday it
        // gives today's 00:00, which is not later, so the arrow is on.
        if (dayMillis + MILLIS_OF_DAY > System.currentTimeMillis()) {
            iv_data_right.setEnabled(false);
        } else {
            iv_data_right.setEnabled(true);
        }

        // The label runs from the previous day's 09:00 to the shown day's 09:00, so for a shown
        // day D it reads "D-1 09:00 ～ D 09:00" in MM/dd form.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd", Locale.getDefault());
        String left = format.format(new Date(dayMillis - MILLIS_OF_DAY));
        left += " 09:00 ～ ";
        left += format.format(new Date(dayMillis));
        left += " 09:00";
        tv_data.setText(left);

        rateEntries.clear();
        // Locale.US keeps the eight-digit yyyyMMdd request date in ASCII digits whatever the
        // device locale.
        format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String dataString = format.format(Long.valueOf(dayMillis));
        DeviceManager.getMrdaMonitorData(cameraInfo.getDeviceID(), dataString, dataType, this, new HealthDataCallback(this));
    }

    public final void updateChartView() {
        Calendar currentCalendar = Calendar.getInstance();
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTimeInMillis(dayMillis);

        // True when any entry is present; the before-09:00 case below forces it back to false.
        boolean firstEntries = rateEntries.size() > 0;

        // Matching era, year and day of year means the shown day is today's calendar date; before
        // 09:00 the window ending at today's 09:00 has not closed, so the chart stays hidden even
        // when entries exist.
        if (currentCalendar.get(Calendar.HOUR_OF_DAY) < 9
                && currentCalendar.get(Calendar.ERA) == todayCalendar.get(Calendar.ERA)
                && currentCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)
                && currentCalendar.get(Calendar.DAY_OF_YEAR) == todayCalendar.get(Calendar.DAY_OF_YEAR)) {

            if (showTodayUpdateTip) {
                tv_nodata.setText(getString(R.string.com_today_nine_update));
                tv_nodata.setTextColor(getResources().getColor(R.color.font_new_light));
                tv_nodata.setTextSize(16f);
            }
            firstEntries = false;
        }

        // Exactly one of the no-data text and the data layout is visible.
        tv_nodata.setVisibility(firstEntries ? View.GONE : View.VISIBLE);
        ll_data.setVisibility(firstEntries ? View.VISIBLE : View.GONE);
        if (firstEntries) {
            LineData sourceData;
            final LineDataSet rateDataSet;

            // One dataset over rateEntries, drawn in the baby blue color with circle radius 1 and
            // line width 2.
            final LineDataSet lineDataSet = new LineDataSet("", rateEntries); //心率
            lineDataSet.OooOO0 = false;
            lineDataSet.Oooo0O0 = true;
            lineDataSet.setCircleRadius(1f);
            lineDataSet.setCircleColor(getResources().getColor(R.color.color_baby_blue));
            lineDataSet.Oooo0OO = false;
            lineDataSet.OooOo0 = true;
            lineDataSet.OooOo0O = false;
            lineDataSet.setHighlightLineWidth(1.5f);
            lineDataSet.setLineWidth(2f);
            lineDataSet.setColor(getResources().getColor(R.color.color_baby_blue));
            lineDataSet.OooOoO0 = getResources().getDrawable(R.drawable.bg_mix_line_chart_baby);
            lineDataSet.OooOoo0 = true;
            lineDataSet.OooOoo = 3;
            rateDataSet = lineDataSet;

            // 创建一个数据集的数据对象
            sourceData = new LineData(new LineDataSet[]{rateDataSet});

            // 设置数据对象
            line_chart.setData(sourceData);
            line_chart.invalidate();
            // Seek bar to 8 of 16, its midpoint.
            seek_bar.setProgress(8);

            // The highlight sits at x = 12 × 12 = 144, the middle of the 0..288 axis, with y left
            // as NaN on dataset 0; true passes it on to the value-selected listener set in
            // initView.
            if (line_chart.getData().getEntryCount() <= 0) {
                line_chart.highlightValue(null, true);
            } else {
                Highlight holder = new Highlight(12f * 12f, Float.NaN, 0);
                line_chart.highlightValue(holder, true);
            }
        }
        // Runs on every path, so the dialog started by shiftDay is closed whether or not data is
        // shown.
        stopProgressDialog();
    }

}
