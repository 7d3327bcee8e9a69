/*
 * Shows a pet's eating report as a bar chart with a seek bar, a headline count and today/yesterday
 * labels, filled from the server's pet eat-event endpoints. Each of the four load hooks builds a
 * signed HTTP request scoped to the current device and hands the reply to an EatReportCallback
 * made with its own mode number: 3 for the overview, 0 for a day, 2 for the year and 1 for a
 * period. The inherited periodType sets the headline wording, the marker text and the empty-chart
 * axis value, so these three change together when the period changes. The shared entries list is
 * cleared before each day, year or period request, and initView draws that same list.
 */
package com.dormelin.weeye.view.fragment;

import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback11.DeviceManager;
import app.callback11.LogHelper;
import app.callback11.AppConfig2;
import app.callback11.RequestResponseHandler;
import app.callback11.ClickListener6;
import app.callback11.DeviceEventCallback;
import sdkcore.ServerConfig;
import app.callback11.UserRequestManager;
import app.fenrofen.http.StringResponseHandler;
import app.devicesetup.adapter.LogUtil;
import http.HttpRequest;
import logging.AppLogger;
import com.fenrofen.sdk.http.RequestParams;
import sign.RequestSigner;
import app.text2.MiscUtils;

public class EatReportFragment extends PetReportFragment {

    @BindView(R.id.bar_chart)
    BarChart bar_chart;
    @BindView(R.id.seek_bar)
    SeekBar     seek_bar;
    @BindView(R.id.tv_data)
    TextView    tv_data;
    @BindView(R.id.tv_today)
    TextView    tv_today;
    @BindView(R.id.tv_yesterday)
    TextView    tv_yesterday;
    /**
     * Created empty by newInstance, not by the constructor, so a fragment built directly with the
     * constructor has a null list until one is assigned.
     */
    public ArrayList entries;

    /**
     * Passes i unchanged to the PetReportFragment constructor and gives entries its list.
     */
    public static EatReportFragment newInstance(int i) {
        EatReportFragment fragment = new EatReportFragment(i);
        fragment.entries=new ArrayList();
        return fragment;
    }
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_pet_report_eat;
    }
    public EatReportFragment(int i) {
        super(i);
    }

    @Override
    public final void initView() {
        // A count of 0 shows the "- -" placeholder with no unit until real data arrive.
        showAverage(0);
        setupChart(bar_chart, seek_bar);
        // The chart is set up first, then the possibly empty entries list is drawn on it.
        displayReport(bar_chart,entries);
    }

    /**
     * Requests the overview for the current device; unlike the other loads it leaves entries
     * untouched.
     */
    @Override
    public final void onReportLoaded() {
        DeviceManager.getInstance();
        // The device ID from cameraInfo scopes the request: it goes into params and into the
        // logged text.
        String deviceID = cameraInfo.getDeviceID();
        EatReportCallback callback = new EatReportCallback(this, 3);
        UserRequestManager requestManager = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(requestManager, 5, "deviceID", deviceID);
        StringBuilder urlBuilder = LogHelper.appendRequestLog(new StringBuilder("--->getPetEatOverview: "),
                ServerConfig.getBaseUrl(), "/v1/app/pet/eat/event/overview---", deviceID, "UserRequestManager");
        String url = MiscUtils.appendTwo(ServerConfig.getBaseUrl(), "/v1/app/pet/eat/event/overview", urlBuilder);
        HttpRequest request = new HttpRequest(url);
        HashMap map = new HashMap<>();
        UserInfo userInfo = LogUtil.getUserInfo();
        // User fields, phoneCode among them, are added only when LogUtil.checkFlag() is true; the
        // common app fields, timestamp and sourceApp are added in every case.
        if (LogUtil.checkFlag()) {
            map.put("phoneCode", LogUtil.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
        }
        LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                map, "lngType", "t");
        OooOo00.OooOOoo(map, "sourceApp", AppConfig2.deviceType, map, "\u8bf7\u6c42\u53c2\u6570:");
        // All map and params entries are in place before signing, and the signed result becomes
        // the request's parameters.
        request.setParams(RequestSigner.sign(requestManager, map, request, params));
        request.tag = this;
        // The reply goes through StringResponseHandler into a RequestResponseHandler with code 19,
        // which is given the mode-3 callback.
        request.execute(new StringResponseHandler(new RequestResponseHandler(19, requestManager, callback)));
    }

    /**
     * Requests one day's events for the day string str through the /day endpoint.
     */
    @Override
    public final void loadData(String str) {
        // Cleared before the request is sent, so the previous period's points are gone even if
        // this request fails.
        entries.clear();
        DeviceManager.getInstance();
        String deviceID = cameraInfo.getDeviceID();
        EatReportCallback callback = new EatReportCallback(this, 0);
        UserRequestManager requestManager = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(requestManager, 5, "deviceID", deviceID);
        // str is the only day value in this request; it is passed here and also ends the logged
        // text below.
        StringBuilder logBuilder = OooO0o_2.OooOOoo(params, "day", str, "--->getPetEatDay: ");
        OooO0o_2.OooOoo(logBuilder, ServerConfig.getBaseUrl(), "/v1/app/pet/eat/event/day---", deviceID, ";day---");
        AppLogger.log("UserRequestManager", logBuilder.append(str).toString());
        StringBuilder urlBuilder = new StringBuilder();
        String url = MiscUtils.appendTwo(ServerConfig.getBaseUrl(), "/v1/app/pet/eat/event/day", urlBuilder);
        HttpRequest request = new HttpRequest(url);
        HashMap map = new HashMap<>();
        UserInfo userInfo = LogUtil.getUserInfo();
        if (LogUtil.checkFlag()) {
            map.put("phoneCode", LogUtil.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
        }
        LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                map, "lngType", "t");
        OooOo00.OooOOoo(map, "sourceApp", AppConfig2.deviceType, map, "\u8bf7\u6c42\u53c2\u6570:");
        request.setParams(RequestSigner.sign(requestManager, map, request, params));
        request.tag = this;
        // ClickListener6 with code 7 receives the day reply; loadYearData uses the same class with
        // code 6.
        request.execute(new StringResponseHandler(new ClickListener6(7, requestManager, callback)));
    }

    /**
     * Requests the yearly events with no date parameter, using mode 2.
     */
    @Override
    public final void loadYearData() {
        entries.clear();
        DeviceManager.getInstance();
        String deviceID = cameraInfo.getDeviceID();
        EatReportCallback callback = new EatReportCallback(this, 2);
        UserRequestManager requestManager = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(requestManager, 5, "deviceID", deviceID);
        StringBuilder urlBuilder = LogHelper.appendRequestLog(new StringBuilder("--->getPetEatYear: "),
                ServerConfig.getBaseUrl(), "/v1/app/pet/eat/event/year---", deviceID, "UserRequestManager");
        String url = MiscUtils.appendTwo(ServerConfig.getBaseUrl(), "/v1/app/pet/eat/event/year", urlBuilder);
        HttpRequest request = new HttpRequest(url);
        HashMap map = new HashMap<>();
        UserInfo userInfo = LogUtil.getUserInfo();
        if (LogUtil.checkFlag()) {
            map.put("phoneCode", LogUtil.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
        }
        LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                map, "lngType", "t");
        OooOo00.OooOOoo(map, "sourceApp", AppConfig2.deviceType, map, "\u8bf7\u6c42\u53c2\u6570:");
        request.setParams(RequestSigner.sign(requestManager, map, request, params));
        request.tag = this;
        request.execute(new StringResponseHandler(new ClickListener6(6, requestManager, callback)));
    }

    /**
     * Requests events from startDay str to endDay str2 through the period-day endpoint, with a
     * DeviceEventCallback reply handler using code 23.
     */
    @Override
    public final void loadRange(String str, String str2) {
        entries.clear();
        DeviceManager.getInstance();
        String deviceID = cameraInfo.getDeviceID();
        EatReportCallback callback = new EatReportCallback(this, 1);
        UserRequestManager requestManager = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(requestManager, 5, "deviceID", deviceID);
        // Both dates go into params as given, with no check of their format or that startDay comes
        // before endDay.
        params.put("startDay", str);
        params.put("endDay", str2);
        StringBuilder logBuilder = new StringBuilder("--->getPetEatPeriod: ");
        OooO0o_2.OooOoo(logBuilder, ServerConfig.getBaseUrl(), "/v1/app/pet/eat/event/period-day---", deviceID, ";startDay---");
        StringBuilder urlBuilder = LogHelper.appendRequestLog(logBuilder, str, ";endDay---", str2, "UserRequestManager");
        String url = MiscUtils.appendTwo(ServerConfig.getBaseUrl(), "/v1/app/pet/eat/event/period-day", urlBuilder);
        HttpRequest request = new HttpRequest(url);
        HashMap map = new HashMap<>();
        UserInfo userInfo = LogUtil.getUserInfo();
        if (LogUtil.checkFlag()) {
            map.put("phoneCode", LogUtil.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
        }
        LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                map, "lngType", "t");
        OooOo00.OooOOoo(map, "sourceApp", AppConfig2.deviceType, map, "\u8bf7\u6c42\u53c2\u6570:");
        request.setParams(RequestSigner.sign(requestManager, map, request, params));
        request.tag = this;
        request.execute(new StringResponseHandler(new DeviceEventCallback(23, requestManager, callback)));
    }
    /**
     * Builds the chart marker text from an x value f and a bar value f2.
     */
    @Override
    public final String getMarkerLabel(float f, float f2) {
        StringBuilder stringBuilder2 = new StringBuilder();
        // Math.round turns the bar value into a whole count, e.g. 2.6 becomes 3, followed by the
        // com_times string.
        stringBuilder2.append(Math.round(f2));
        stringBuilder2.append(getString(R.string.com_times));
        String stringBuilder = stringBuilder2.toString();
        // Only for periodType 3 is a second line added, using the label at index (int) f of
        // dayLabels; f = 4.0 picks dayLabels[4], so f must be a valid index.
        if (this.periodType == 3) {
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append(stringBuilder);
            stringBuilder3.append("\n");
            stringBuilder3.append(getString(R.string.com_day_about));
            stringBuilder3.append(" ");
            stringBuilder3.append(this.dayLabels[(int) f]);
            stringBuilder3.append(" ");
            stringBuilder3.append(getString(R.string.com_times));
            stringBuilder = stringBuilder3.toString();
        }
        return stringBuilder;
    }

    /**
     * Writes the headline to tv_data as a prefix, a number and a unit, where i is the count or
     * average to show.
     */
    @Override
    public final void showAverage(int i) {
        String stringBuilder;
        StringBuilder stringBuilder2;
        String valueOf;
        String stringBuilder3;
        // periodType 0 uses the plain count label, 1 and 2 the per-day average label and 3 the
        // per-month average label; any other value leaves no prefix.
        int i2 = this.periodType;
        if (i2 == 0) {
            stringBuilder2 = new StringBuilder();
            stringBuilder2.append(getString(R.string.com_eat_count));
            stringBuilder2.append(" ");
            stringBuilder = stringBuilder2.toString();
        } else if (i2 == 1 || i2 == 2) {
            stringBuilder2 = new StringBuilder();
            stringBuilder2.append(getString(R.string.com_eat_count_avg_day));
            stringBuilder2.append(" ");
            stringBuilder = stringBuilder2.toString();
        } else if (i2 == 3) {
            stringBuilder2 = new StringBuilder();
            stringBuilder2.append(getString(R.string.com_eat_count_avg_month));
            stringBuilder2.append(" ");
            stringBuilder = stringBuilder2.toString();
        } else {
            stringBuilder = "";
        }
        // A value of 0 or below shows "- -" and drops the unit, so negative input is shown the
        // same as no data.
        if (i > 0) {
            valueOf = Integer.toString(i);
        } else {
            valueOf = "- -";
        }
        if (i > 0) {
            StringBuilder unitString = new StringBuilder();
            unitString.append(" ");
            unitString.append(getString(R.string.com_times));
            stringBuilder3 = unitString.toString();
        } else {
            stringBuilder3 = "";
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(MiscUtils.concat3(stringBuilder, valueOf, stringBuilder3));
        // Only the number is enlarged, to 36 dip: with a 10-character prefix and the value "12",
        // the span covers characters 10 to 12, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
        // inserted at either edge is not enlarged.
        spannable.setSpan(new AbsoluteSizeSpan(36, true), stringBuilder.length(), stringBuilder.length() + valueOf.length(), 33);
        tv_data.setText(spannable);
    }

    /**
     * Adjusts both axes around the base class's data update.
     */
    @Override
    public final void setChartData(BarChart barChart, ArrayList arrayList) {
        // For an empty list both axes get a fixed value through OooO0oO chosen by period: 8 for 0,
        // 20 for 1 or 2 and 400 for 3; other periods leave the axes unchanged.
        if (arrayList.isEmpty()) {
            int i = this.periodType;
            if (i == 0) {
                barChart.getAxisLeft().OooO0oO(8f);
                barChart.getAxisRight().OooO0oO(8f);
            } else if (i == 1 || i == 2) {
                barChart.getAxisLeft().OooO0oO(20f);
                barChart.getAxisRight().OooO0oO(20f);
            } else if (i == 3) {
                barChart.getAxisLeft().OooO0oO(400f);
                barChart.getAxisRight().OooO0oO(400f);
            }
        } else {
            // With data, the OooOoOO flag on both axes is set to false before the base class
            // applies the list.
            barChart.getAxisLeft().OooOoOO = false;
            barChart.getAxisRight().OooOoOO = false;
        }
        super.setChartData(barChart, arrayList);
        // This runs after super.setChartData so it sees the chart's computed maximum; with entries
        // present, a top value below 4 is lifted to 4, so a single meal of 1 still gets four steps of axis height.
        if (!arrayList.isEmpty() && barChart.getYMax() < 4f) {
            barChart.getAxisLeft().OooO0oO(4f);
            barChart.getAxisRight().OooO0oO(4f);
        }
    }
}
