/*
 * Fragment that shows a device's battery, signal, recharge and wake/power statistics for either
 * today or the past week. The index argument picks the period: 0 for today, anything else for the
 * week. The type argument picks recharge (1) or battery/signal content. onCreateView reads the bit
 * mask from the current CameraInfo and shows only the sections whose bits are set. It then calls
 * requestData, which sends a cloud history query whose answer goes to BatteryDataCallback. Wake
 * and power figures are instead read at once from the wake-alert JSON in DeviceParams and summed
 * for today or the week. The chart helpers style a LineChart, set its axis ranges from dataIndex
 * and chartType, and load one data set with a 500 ms reveal animation.
 */
package com.dormelin.weeye.view.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrizo.smarteye.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.sdk.bean.BatteryManagerDpstiBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.util.ArrayList;

import api.config.ApiConfig;
import app.util.CommonUtils;
import app.device.FileLogger;
import app.device.SdkUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import app.core.GsonUtil;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;

public class BatteryManagerFragment extends BaseFragment {

    /**
     * Period selector taken from the "index" argument: 0 means today, and any other value means
     * the last seven days.
     */
    public int dataIndex = 0;
    public String serialNumber = "";
    /**
     * Taken from the "type" argument: 1 picks the recharge section and the 0..10 Y scale, and
     * other values pick battery/signal and 0..100.
     */
    public int chartType = 0;
    public LineChart batteryChart, wifiChart,rechargeChart;
    public LinearLayout batteryLayout,wifiLayout,timeLayout,timesLayout,acLayout,mcLayout,rechargeLayout;
    public TextView wakeTimeText,powerTimeText,acText,mcText,wifiTitleText;
    public View rootView;
    public DeviceParams deviceParams;
    /**
     * Page number sent with each history request; it starts at 1.
     */
    public int page = 1;
    public CameraInfo cameraInfo;
    /**
     * One list per time bucket, built in onCreateView: 25 for today, 7 for the week.
     */
    public final ArrayList dataLists = new ArrayList();

    /**
     * Packs the period, chart type and serial into the arguments bundle that onCreateView reads
     * back; the Bundle keys must match those used there.
     */
    public static BatteryManagerFragment newInstance(int index,int type,String serialNumber) {
        BatteryManagerFragment test1Fragment = new BatteryManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("sn",serialNumber);
        bundle.putInt("type",type);
        test1Fragment.setArguments(bundle);
        return test1Fragment;
    }
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_battery_manager,container,false);
        batteryChart = rootView.findViewById(R.id.lcv_battery);
        wifiChart = rootView.findViewById(R.id.lcv_wifi);

        batteryLayout = rootView.findViewById(R.id.ll_battery);
        wifiLayout = rootView.findViewById(R.id.ll_wifi);
        timeLayout = rootView.findViewById(R.id.ll_time);
        LinearLayout wakeTimeLayout = rootView.findViewById(R.id.ll_wt);
        wakeTimeText = rootView.findViewById(R.id.tv_wt);
        LinearLayout powerTimeLayout = rootView.findViewById(R.id.ll_pt);
        powerTimeText = rootView.findViewById(R.id.tv_pt);
        timesLayout = rootView.findViewById(R.id.ll_times);
        acLayout = rootView.findViewById(R.id.ll_ac);
        acText = rootView.findViewById(R.id.tv_ac);
        mcLayout = rootView.findViewById(R.id.ll_mc);
        mcText = rootView.findViewById(R.id.tv_mc);
        wifiTitleText = rootView.findViewById(R.id.tv_wifi_title);

        rechargeLayout = rootView.findViewById(R.id.ll_rechange);
        rechargeChart = rootView.findViewById(R.id.lcv_rechange);

        // Reading the arguments here assumes the fragment was made through newInstance; without
        // arguments getArguments would return null.
        dataIndex = getArguments().getInt("index");
        chartType = getArguments().getInt("type");
        serialNumber = getArguments().getString("sn");

        dataLists.clear();
        // Today gets buckets 0..24 (25 lists), the same 0..24 range as setupXAxis; the week gets
        // 0..6, matching its 0..6 axis.
        if(dataIndex == 0){
            for (int i = 0 ; i <= 24 ; i++){
                dataLists.add(i,new ArrayList());
            }
        }else {
            for (int i = 0 ; i < 7 ; i++){
                dataLists.add(i,new ArrayList());
            }
        }

        // The section mask comes from the shared DeviceManager camera info; with no camera info,
        // no section is shown and no request is made.
        cameraInfo = DeviceManager.getInstance().cameraInfo;
        if(cameraInfo != null){
            // Bit flags choose the sections: 0x08 recharge (type 1 only), 0x01 battery and signal,
            // 0x02 time and count rows, 0x04 a compact count layout. For example, sti = 0x03 with
            // type 0 shows battery, signal and time, and requests data once.
            int sti = cameraInfo.getSti();
            if(sti > 0){
                // In the recharge type only the 0x08 bit is checked, so the other bits change
                // nothing here.
                if(chartType == 1){
                    if(8 == (sti & 0x08)){
                        rechargeLayout.setVisibility(View.VISIBLE);
                        requestData();
                    }
                }else {
                    // requestData may be called here and no second time, because the 0x02 branch
                    // below reads local DeviceParams and does not query the cloud.
                    if(1 == (sti & 0x01)){
                        batteryLayout.setVisibility(View.VISIBLE);
                        wifiLayout.setVisibility(View.VISIBLE);
                        requestData();
                    }
                    if(2 == (sti & 0x02)){
                        timeLayout.setVisibility(View.VISIBLE);
                        timesLayout.setVisibility(View.VISIBLE);
                        deviceParams = DeviceManager.getInstance().deviceParams;
                        FileLogger.debug("TAG","wake---"+deviceParams.getWakeAlertTime());
                        // An empty wake-alert string skips parsing and shows zero for all four
                        // figures, as in the else branch below.
                        if(!TextUtils.isEmpty(deviceParams.getWakeAlertTime())){
                            BatteryManagerDpstiBean batteryManagerDpstiBean = (BatteryManagerDpstiBean) GsonUtil.fromJson(BatteryManagerDpstiBean.class,deviceParams.getWakeAlertTime());
                            // Today's view picks the single day that matches the current weekday;
                            // days missing from the JSON leave all four values at 0.
                            if(dataIndex == 0){
                                if(batteryManagerDpstiBean != null){
                                    Time time = new Time();
                                    time.setToNow();
                                    // Time.weekDay counts from Sunday as 0, so 3 selects the
                                    // Wednesday record, for example.
                                    int day = time.weekDay;
                                    int wt = 0, pt = 0, ac = 0, mc = 0;
                                    if(day == 0){
                                        BatteryManagerDpstiBean.DataDTO.SunDTO sunDTO = batteryManagerDpstiBean.getData().getSun();
                                        if(sunDTO != null){
                                            wt = sunDTO.getWt();
                                            pt = sunDTO.getPt();
                                            ac = sunDTO.getAc();
                                            mc = sunDTO.getMc();
                                        }
                                    }else if(day == 1){
                                        BatteryManagerDpstiBean.DataDTO.MonDTO monDTO = batteryManagerDpstiBean.getData().getMon();
                                        if(monDTO != null){
                                            wt = monDTO.getWt();
                                            pt = monDTO.getPt();
                                            ac = monDTO.getAc();
                                            mc = monDTO.getMc();
                                        }
                                    }else if(day == 2){
                                        BatteryManagerDpstiBean.DataDTO.TueDTO tueDTO = batteryManagerDpstiBean.getData().getTue();
                                        if(tueDTO != null){
                                            wt = tueDTO.getWt();
                                            pt = tueDTO.getPt();
                                            ac = tueDTO.getAc();
                                            mc = tueDTO.getMc();
                                        }
                                    }else if(day == 3){
                                        BatteryManagerDpstiBean.DataDTO.WedDTO wedDTO = batteryManagerDpstiBean.getData().getWed();
                                        if(wedDTO != null){
                                            wt = wedDTO.getWt();
                                            pt = wedDTO.getPt();
                                            ac = wedDTO.getAc();
                                            mc = wedDTO.getMc();
                                        }
                                    }
                                    else if(day == 4){
                                        BatteryManagerDpstiBean.DataDTO.ThuDTO thuDTO = batteryManagerDpstiBean.getData().getThu();
                                        if(thuDTO != null){
                                            wt = thuDTO.getWt();
                                            pt = thuDTO.getPt();
                                            ac = thuDTO.getAc();
                                            mc = thuDTO.getMc();
                                        }
                                    }
                                    else if(day == 5){
                                        BatteryManagerDpstiBean.DataDTO.FriDTO friDTO = batteryManagerDpstiBean.getData().getFri();
                                        if(friDTO != null){
                                            wt = friDTO.getWt();
                                            pt = friDTO.getPt();
                                            ac = friDTO.getAc();
                                            mc = friDTO.getMc();
                                        }
                                    }
                                    else if(day == 6){
                                        BatteryManagerDpstiBean.DataDTO.SatDTO satDTO = batteryManagerDpstiBean.getData().getSat();
                                        if(satDTO != null){
                                            wt = satDTO.getWt();
                                            pt = satDTO.getPt();
                                            ac = satDTO.getAc();
                                            mc = satDTO.getMc();
                                        }
                                    }
                                    // The wt and pt durations are turned into text by CommonUtils,
                                    // and the ac count is shown as a plain number.
                                    wakeTimeText.setText(CommonUtils.formatDurationText(wt,getContext()));
                                    powerTimeText.setText(CommonUtils.formatDurationText(pt,getContext()));
                                    acText.setText(ac+"");
                                    // The mc text is set by the OooO00o_2 call only when ac + mc
                                    // is positive; a zero total shows "0". For example, ac = 2 and
                                    // mc = 3 pass 5 to that call.
                                    int total = ac+mc;
                                    if(total > 0){
                                        OooO00o_2.OooOOOO(total, mcText, "");
                                    }else {
                                        mcText.setText("0");
                                    }
                                }
                            }else if(batteryManagerDpstiBean != null){
                                // Week view: the seven days are summed, and missing days add
                                // nothing. As in the today branch, a null parse result is
                                // skipped and the texts are left unset.
                                int aco = 0, mco = 0,pto = 0,wto = 0;
                                // Sunday assigns rather than adds; this is correct only because it
                                // is the first day handled and the sums start at 0.
                                if(batteryManagerDpstiBean.getData().getSun() != null){
                                    BatteryManagerDpstiBean.DataDTO.SunDTO sunDTO = batteryManagerDpstiBean.getData().getSun();
                                    if(sunDTO != null){
                                        wto = sunDTO.getWt();
                                        pto = sunDTO.getPt();
                                        aco = sunDTO.getAc();
                                        mco = sunDTO.getMc();
                                    }
                                }
                                if(batteryManagerDpstiBean.getData().getMon() != null){
                                    BatteryManagerDpstiBean.DataDTO.MonDTO monDTO = batteryManagerDpstiBean.getData().getMon();
                                    if(monDTO != null){
                                        wto += monDTO.getWt();
                                        pto += monDTO.getPt();
                                        aco += monDTO.getAc();
                                        mco += monDTO.getMc();
                                    }
                                }
                                if(batteryManagerDpstiBean.getData().getTue() != null){
                                    BatteryManagerDpstiBean.DataDTO.TueDTO tueDTO = batteryManagerDpstiBean.getData().getTue();
                                    if(tueDTO != null){
                                        wto += tueDTO.getWt();
                                        pto += tueDTO.getPt();
                                        aco += tueDTO.getAc();
                                        mco += tueDTO.getMc();
                                    }
                                }
                                if(batteryManagerDpstiBean.getData().getWed() != null){
                                    BatteryManagerDpstiBean.DataDTO.WedDTO wedDTO = batteryManagerDpstiBean.getData().getWed();
                                    if(wedDTO != null){
                                        wto += wedDTO.getWt();
                                        pto += wedDTO.getPt();
                                        aco += wedDTO.getAc();
                                        mco += wedDTO.getMc();
                                    }
                                }
                                if(batteryManagerDpstiBean.getData().getThu() != null){
                                    BatteryManagerDpstiBean.DataDTO.ThuDTO thuDTO = batteryManagerDpstiBean.getData().getThu();
                                    if(thuDTO != null){
                                        wto += thuDTO.getWt();
                                        pto += thuDTO.getPt();
                                        aco += thuDTO.getAc();
                                        mco += thuDTO.getMc();
                                    }
                                }
                                if(batteryManagerDpstiBean.getData().getFri() != null){
                                    BatteryManagerDpstiBean.DataDTO.FriDTO friDTO = batteryManagerDpstiBean.getData().getFri();
                                    if(friDTO != null){
                                        wto += friDTO.getWt();
                                        pto += friDTO.getPt();
                                        aco += friDTO.getAc();
                                        mco += friDTO.getMc();
                                    }
                                }
                                if(batteryManagerDpstiBean.getData().getSat() != null){
                                    BatteryManagerDpstiBean.DataDTO.SatDTO satDTO = batteryManagerDpstiBean.getData().getSat();
                                    if(satDTO != null){
                                        wto += satDTO.getWt();
                                        pto += satDTO.getPt();
                                        aco += satDTO.getAc();
                                        mco += satDTO.getMc();
                                    }
                                }
                                wakeTimeText.setText(CommonUtils.formatDurationText(wto,getContext()));
                                powerTimeText.setText(CommonUtils.formatDurationText(pto,getContext()));
                                acText.setText(aco+"");
                                int total = aco+mco;
                                if(total > 0){
                                    OooO00o_2.OooOOOO(total, mcText, "");
                                }else {
                                    mcText.setText("0");
                                }
                            }
                        }else {
                            // With no wake-alert data the durations are formatted from 0 rather
                            // than left blank.
                            wakeTimeText.setText(CommonUtils.formatDurationText(0,getContext()));
                            powerTimeText.setText(CommonUtils.formatDurationText(0,getContext()));
                            acText.setText("0");
                            mcText.setText("0");
                        }
                    }
                    // With the 0x04 bit set, the mc row is hidden and the ac row takes a long
                    // background.
                    if(4 == (sti & 0x04)){
                        mcLayout.setVisibility(View.GONE);
                        acLayout.setBackgroundResource(R.drawable.ic_ac_long);
                    }
                }

            }
            // For the special device types that ApiConfig reports, the signal section title
            // becomes the 4G signal strength text.
            if(ApiConfig.isSpecialDeviceType(cameraInfo.getDevTypeID())){
                wifiTitleText.setText(getString(R.string.device_setting_4g_signal_strength));
            }
        }


        return rootView;
    }
    /**
     * Sets the look of a chart: no borders, no zooming, no description, no grid background, and a
     * bottom-left horizontal legend.
     */
    public final void styleChart(LineChart chart){
        //设置基本属性
        chart.setDrawBorders(false);  //是否在折线图上添加边框
        chart.setScaleEnabled(false); // 是否可以缩放,设置为false，则x,y轴不能分别缩放
        chart.setBorderColor(getResources().getColor(R.color.color_main_disable));
        Description description = new Description();
       description.setEnabled(false);
        chart.setDescription(description);

        chart.setDrawGridBackground(false); //是否显示表格颜色


        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(12f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // The legend form is set to NONE at the end, after LINE, so legend entries are drawn
        // without a form shape.
        l.setForm(Legend.LegendForm.NONE);


    }
    /**
     * Builds the history query for the period in dataIndex and sends it through IotCloudManager;
     * the reply is handled by BatteryDataCallback.
     */
    public final void requestData(){
        long startSec,endSec;
        if(dataIndex == 0){
            // Today's window runs from one hour before local midnight to now: with midnight at T,
            // start = T - 3600 and end = the current epoch second.
            long todaySec = CommonUtils.getTodayStartEpochSeconds();
            endSec = System.currentTimeMillis()/1000;
            startSec = todaySec - 60 * 60;
        }else {
            long todaySec = CommonUtils.getTodayStartEpochSeconds();
            endSec = todaySec;
            // The week window covers the seven full days before today: start = T - 604800 and end
            // = T, with no part of today included.
            startSec = todaySec - 7 * 24 * 60 * 60;
        }
        SafeJsonObject safeJsonObject = new SafeJsonObject();
        SafeJsonArray dps = new SafeJsonArray();
        // The dps array holds the single value 204, which selects what history the cloud returns.
        dps.put(0, 204);
        safeJsonObject.put("dps", dps);
        safeJsonObject.put("deviceid", SdkUtils.normalizeSerial(serialNumber));
        safeJsonObject.put("start", startSec);
        safeJsonObject.put("end", endSec);
        safeJsonObject.put("page", page);
        // The page field comes from the page member, and each page asks for up to 256 records.
        safeJsonObject.put("size", 256);
        // The callback is given the window start, so it receives the same startSec that was sent
        // in the query.
        IotCloudManager.getInstance().getDeviceHistory(safeJsonObject, new BatteryDataCallback(BatteryManagerFragment.this,startSec));
    }

    /**
     * Loads dataList as the chart's only data set and styles it by type: 1 and 3 use the main
     * color, and 3 adds a fill; any other type uses a blue line with a fill.
     */
    public final void setupLineChart(LineChart lineChart,ArrayList dataList,int type){
        // An empty list gets one entry at x = -1, y = 0, left of the 0 minimum that setupXAxis
        // sets, so the chart still has data. This changes the caller's list.
        if (dataList.size() == 0) {
            dataList.add(new Entry(-1, 0));
        }
        // 设置数据
        LineDataSet set1;
        if(type == 1 || type == 3){
             set1 = new LineDataSet ("", dataList);
            set1.setDrawValues(false);
            set1.setColor(getResources().getColor(R.color.color_main));
            set1.setCircleColor(getResources().getColor(R.color.color_main));
            if(type == 3){
                set1.setFillDrawable(getResources().getDrawable(R.drawable.bg_mix_line_main_color_charts));
                set1.setDrawFilled(true);
            }
        }else {
            set1 = new LineDataSet ("", dataList);
            set1.setDrawValues(false);
            set1.setColor(Color.parseColor("#438AE6"));
            set1.setCircleColor(Color.parseColor("#438AE6"));
            set1.setFillDrawable(getResources().getDrawable(R.drawable.bg_mix_line_charts));
            set1.setDrawFilled(true);
        }
        // For type 3 this fill replaces the one set in the branch above, so
        // bg_mix_line_charts_main is the fill that is used.
        if(type == 3){
            set1.setFillDrawable(getResources().getDrawable(R.drawable.bg_mix_line_charts_main));
            set1.setDrawFilled(true);
        }
        set1.setLineWidth(1f);
        set1.setCircleRadius(2f);
        set1.OooOoo = 1;
        set1.setHighlightEnabled(false);
        // Points are not drawn and tapping does not highlight them, so only the line and its fill
        // are shown.
        set1.setDrawCircles(false);
        LineData data = new LineData(new LineDataSet[]{set1});
        lineChart.setData(data);

        // animate the line in along the X axis over 500 ms
        ChartAnimator chartAnimator = lineChart.getAnimator();
        // ObjectAnimator drives ChartAnimator's phaseX property from 0 to 1 through its setter,
        // and chartAnimator.updateListener is called on each frame.
        ObjectAnimator animator = ObjectAnimator.ofFloat(chartAnimator, "phaseX", 0f, 1f);
        animator.setInterpolator(Easing.Linear);
        animator.setDuration(500);
        animator.addUpdateListener(chartAnimator.updateListener);
        animator.start();
    }

    /**
     * Sets the Y scale from chartType. Only the right axis is shown, with labels from
     * AiTypeHolder, and the left axis gets the same range so both stay aligned.
     */
    public final void setupAxes(LineChart chart) {
        YAxis yAxisRight = chart.getAxisRight();
        YAxis yAxisLeft = chart.getAxisLeft();
        yAxisRight.setValueFormatter(new AiTypeHolder(this));
        // Forced label counts give even steps: 11 labels on 0..10 fall at 0, 1, 2 ... 10, and 5
        // labels on 0..100 fall at 0, 25, 50, 75, 100.
        if(chartType == 1){
            yAxisLeft.setLabelCount(11, true);
            yAxisRight.setLabelCount(11, true);
        }else {
            yAxisLeft.setLabelCount(5, true);
            yAxisRight.setLabelCount(5, true);
        }


        yAxisLeft.setEnabled(false);

        if(chartType == 1){
            yAxisLeft.setAxisMaximum(10.0F);
            yAxisLeft.setAxisMinimum(0.0F);
            yAxisRight.setAxisMaximum(10.0F);
            yAxisRight.setAxisMinimum(0.0F);
        }else {
            yAxisLeft.setAxisMaximum(100.0F);
            yAxisLeft.setAxisMinimum(0.0F);
            yAxisRight.setAxisMaximum(100.0F);
            yAxisRight.setAxisMinimum(0.0F);
        }

    }
    /**
     * Sets the X range from dataIndex: 0..24 for today's 25 buckets, and 0..6 for the week's 7
     * buckets.
     */
    public final void setupXAxis(LineChart chart) {
        XAxis xAxis = chart.getXAxis();
        // Only the week view gets the custom label formatter; today's view keeps the chart's
        // default number labels.
        if (dataIndex == 1) {
            xAxis.setValueFormatter(new ChartAxisFormatter(4));
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);

        if (dataIndex == 0) {
            xAxis.setAxisMaximum(24f);

            // Label counts are not forced here, so the chart may place fewer than the 12 (today)
            // or 6 (week) labels requested.
            xAxis.setLabelCount(12, false);
        } else {
            xAxis.setAxisMaximum(6f);
            xAxis.setLabelCount(6, false);
        }
        xAxis.setGridColor(getResources().getColor(R.color.color_main_disable));
        xAxis.setTextColor(getResources().getColor(R.color.font_light));
    }
}
