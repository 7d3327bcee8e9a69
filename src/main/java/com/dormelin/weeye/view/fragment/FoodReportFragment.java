/*
 * Shows a pet feeding report for one period type as a bar chart with a seek bar and a line of text
 * giving the average, using figures from the food-delivery event endpoints. PetReportFragment
 * drives it through the overridden hooks. initView draws the placeholder average and the current
 * chart entries. loadData, loadRange, loadYearData and onReportLoaded each build a request for one
 * endpoint, run its parameters through RequestSigner.sign, and pass the reply to a
 * FoodReportCallback of kind 0, 1, 2 or 3. periodType picks wording, units, axis formatter and
 * empty-chart values, and chartData is cleared before each chart request.
 */
package com.dormelin.weeye.view.fragment;

import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.github.mikephil.charting.charts.BarChart;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.callback11.DeviceManager;
import app.callback11.LogHelper;
import app.callback11.AppConfig2;
import app.callback11.UserRequestManager;
import app.callback11.RequestResponseHandler;
import app.callback11.ResponseHandler3;
import app.callback11.ApiResponseHandler2;
import app.callback11.ResponseDispatcher;
import sdkcore.ServerConfig;
import app.fenrofen.http.StringResponseHandler;
import app.callback11.RequestHelper;
import http.HttpRequest;
import logging.Logger;
import com.fenrofen.sdk.http.RequestParams;
import sign.RequestSigner;
import app.text2.MiscUtils;

/**
 * @desc 喂食报告的子界面
 */

public class FoodReportFragment extends PetReportFragment {
    /**
     * Filled by FoodReportFragment_ViewBinding from the layout named in getLayoutId; these are
     * null before binding and after unbind.
     */
    @BindView(R.id.bar_chart)
    BarChart bar_chart;
    @BindView(R.id.seek_bar)
    SeekBar seek_bar;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_year)
    TextView tv_year;
    /**
     * Bar chart entries passed to displayReport in initView and cleared by each chart request.
     * Only newInstance creates the list, so a fragment built with the constructor alone has it
     * null and fails at the first clear.
     */
    public ArrayList chartData;

    /**
     * periodType is read by every branch below: 0 uses the today wording, 1 or 2 the per-day
     * average, 3 the per-month average with kilograms in the marker. Other values leave the
     * average prefix empty and skip the empty-chart axis setup.
     */
    public FoodReportFragment(int periodType) {
        super(periodType);
    }

    /**
     * Create fragments through this factory rather than the constructor, because it sets up
     * chartData before any loader calls clear on it.
     */
    public static FoodReportFragment newInstance(int periodType) {
        FoodReportFragment reportFragment = new FoodReportFragment(periodType);
        reportFragment.chartData = new ArrayList();
        return reportFragment;
    }

    /**
     * Builds the about text, a space and str, with only the about prefix drawn at 12dp. Flag 33 is
     * Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at the span edges doesn't take the
     * size.
     */
    public static SpannableStringBuilder createAboutText(FoodReportFragment foodReportFragment, String str) {
        String string = foodReportFragment.getString(R.string.com_about);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(MiscUtils.concat3(string, " ", str));
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(12, true), 0, string.length(), 33);
        return spannableStringBuilder;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_pet_report_food;
    }

    @Override
    public final void initView() {
        // Zero shows the "- -" placeholder until a report arrives.
        showAverage(0);
        setupChart(bar_chart, seek_bar);
        displayReport(bar_chart, chartData);
    }

    /**
     * Builds the marker text for the bar at x index f with value f2 in grams. For periodType 3 the
     * value is shown in kilograms with one decimal, so f2 = 12345 gives "12.3Kg". It is followed
     * by the dayLabels entry at index f with a g suffix, so f must be a valid index there. Other
     * periods round to whole grams, so 249.6 gives "250g".
     */
    @Override
    public final String getMarkerLabel(float f, float f2) {
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.com_about));
        sb.append(" ");
        if (periodType == 3) {
            sb.append(String.format(Locale.CHINA, "%.1fKg", new Object[]{Float.valueOf(f2 / 1000.0f)}));
            sb.append("\n");
            sb.append(getString(R.string.com_day_about));
            sb.append(" ");
            sb.append(this.dayLabels[(int) f]);
            sb.append("g");
        } else {
            sb.append(Math.round(f2));
            sb.append("g");
        }
        return sb.toString();
    }

    /**
     * Requests per-day feeding data between startDay str and endDay str2 from period-day. Both
     * strings are sent as given, and the reply goes through RequestResponseHandler to a callback
     * of kind 1.
     */
    @Override
    public final void loadRange(String str, String str2) {
        // Cleared before sending so that entries from the previous period don't mix with the new
        // reply.
        chartData.clear();
        DeviceManager.getInstance();
        String deviceID = this.cameraInfo.getDeviceID();
        FoodReportCallback callback = new FoodReportCallback(this, 1);
        UserRequestManager client = UserRequestManager.getInstance();
        // Starts the parameter set with deviceID through OooO0o_2.OooOo0O; startDay and endDay are
        // added to it next.
        RequestParams params = androidx.core.provider.OooO0o_2.OooOo0O(client, 5, "deviceID", deviceID);
        params.put("startDay", str);
        params.put("endDay", str2);
        StringBuilder logBuilder = new StringBuilder("--->getPetFoodDeliveryPeriod: ");
        androidx.core.provider.OooO0o_2.OooOoo(logBuilder, ServerConfig.getBaseUrl(),
                "/v1/app/pet/food-delivery/event/period-day---", deviceID, ";startDay---");
        // The builder returned after logging is passed to MiscUtils.appendTwo together with the
        // base URL and path to form the request URL.
        StringBuilder urlBuilder = LogHelper.appendRequestLog(logBuilder, str, ";endDay---", str2, "UserRequestManager");
        String url = MiscUtils.appendTwo(ServerConfig.getBaseUrl(), "/v1/app/pet/food-delivery/event/period-day",
                urlBuilder);
        HttpRequest request = new HttpRequest(url);
        HashMap map = new HashMap<>();
        UserInfo info = RequestHelper.getUserInfo();
        // Token, user id, country code and phone code go into the map only for a logged-in user.
        // Phone type, app version, language and sourceApp are added in both cases.
        if (RequestHelper.isLoggedIn()) {
            map.put("phoneCode", RequestHelper.fillUserParams(info, map, "userToken", "userID", "countryCode"));
        }
        RequestHelper.putLanguage((FenrofenApplication) RequestHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                map, "lngType", "t");
        com.google.android.gms.common.internal.OooOo00.OooOOoo(map, "sourceApp", AppConfig2.deviceType, map,
                "\u8bf7\u6c42\u53c2\u6570:");
        // RequestSigner.sign takes the map, the request and params together, so every field must
        // be in place before this line.
        request.setParams(RequestSigner.sign(client, map, request, params));
        request.tag = this;
        request.execute(new StringResponseHandler(new RequestResponseHandler(0, client, callback)));
    }

    /**
     * Fetches yearly feeding data from the year endpoint, sending only deviceID. The reply goes
     * through ResponseDispatcher to a callback of kind 2.
     */
    @Override
    public final void loadYearData() {
        chartData.clear();
        DeviceManager.getInstance();
        String deviceID = this.cameraInfo.getDeviceID();
        FoodReportCallback callback = new FoodReportCallback(this, 2);
        UserRequestManager client = UserRequestManager.getInstance();
        RequestParams params = androidx.core.provider.OooO0o_2.OooOo0O(client, 5, "deviceID", deviceID);
        StringBuilder urlBuilder = LogHelper.appendRequestLog(new StringBuilder("--->getPetFoodDeliveryYear: "),
                ServerConfig.getBaseUrl(), "/v1/app/pet/food-delivery/event/year---", deviceID, "UserRequestManager");
        String url = MiscUtils.appendTwo(ServerConfig.getBaseUrl(), "/v1/app/pet/food-delivery/event/year", urlBuilder);
        HttpRequest request = new HttpRequest(url);
        HashMap map = new HashMap<>();
        UserInfo info = RequestHelper.getUserInfo();
        if (RequestHelper.isLoggedIn()) {
            map.put("phoneCode", RequestHelper.fillUserParams(info, map, "userToken", "userID", "countryCode"));
        }
        RequestHelper.putLanguage((FenrofenApplication) RequestHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                map, "lngType", "t");
        com.google.android.gms.common.internal.OooOo00.OooOOoo(map, "sourceApp", AppConfig2.deviceType, map,
                "\u8bf7\u6c42\u53c2\u6570:");
        request.setParams(RequestSigner.sign(client, map, request, params));
        request.tag = this;
        request.execute(new StringResponseHandler(new ResponseDispatcher(client, callback, 17)));
    }

    /**
     * Writes a period prefix, the number and a unit into tv_data. With periodType 1 and i = 250,
     * the output is the avg-day text, a space, "250" and " g". A zero or negative i shows "- -"
     * with no unit.
     */
    @Override
    public final void showAverage(int i) {
        String str;
        String str2 = "";
        if (this.periodType == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.com_food_delivery_today_about));
            sb.append(" ");
            str2 = sb.toString();
        } else {
            int i2 = this.periodType;
            if (i2 == 1 || i2 == 2) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(getString(R.string.com_food_delivery_avg_day));
                sb2.append(" ");
                str2 = sb2.toString();
            } else if (this.periodType == 3) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(getString(R.string.com_food_delivery_avg_month));
                sb3.append(" ");
                str2 = sb3.toString();
            }
        }
        if (i > 0) {
            str = Integer.toString(i);
        } else {
            str = "- -";
        }
        String str3 = i > 0 ? " g" : "";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(MiscUtils.concat3(str2, str, str3));
        // The 36dp span starts right after the prefix and covers only the number or the
        // placeholder, never the unit.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(36, true), str2.length(), str2.length() + str.length(), 33);
        tv_data.setText(spannableStringBuilder);
    }

    /**
     * Fetches one day's feeding data from the day endpoint, with the day given by str. The reply
     * goes through ApiResponseHandler2 to a callback of kind 0.
     */
    @Override
    public final void loadData(String str) {
        chartData.clear();
        DeviceManager.getInstance();
        String deviceID = this.cameraInfo.getDeviceID();
        FoodReportCallback callback = new FoodReportCallback(this, 0);
        UserRequestManager client = UserRequestManager.getInstance();
        RequestParams params = androidx.core.provider.OooO0o_2.OooOo0O(client, 5, "deviceID", deviceID);
        // The day string goes to OooOOoo together with params and the log prefix, and the returned
        // builder carries on as the log text.
        StringBuilder logBuilder = androidx.core.provider.OooO0o_2.OooOOoo(params, "day", str, "--->getPetFoodDeliveryDay: ");
        androidx.core.provider.OooO0o_2.OooOoo(logBuilder, ServerConfig.getBaseUrl(),
                "/v1/app/pet/food-delivery/event/day---", deviceID, ";day---");
        Logger.debug("UserRequestManager", logBuilder.append(str).toString());
        // Here the URL is formed from the base URL and path with a new empty builder, not from the
        // log text.
        StringBuilder urlBuilder = new StringBuilder();
        String url = MiscUtils.appendTwo(ServerConfig.getBaseUrl(), "/v1/app/pet/food-delivery/event/day", urlBuilder);
        HttpRequest request = new HttpRequest(url);
        HashMap map = new HashMap<>();
        UserInfo info = RequestHelper.getUserInfo();
        if (RequestHelper.isLoggedIn()) {
            map.put("phoneCode", RequestHelper.fillUserParams(info, map, "userToken", "userID", "countryCode"));
        }
        RequestHelper.putLanguage((FenrofenApplication) RequestHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                map, "lngType", "t");
        com.google.android.gms.common.internal.OooOo00.OooOOoo(map, "sourceApp", AppConfig2.deviceType, map,
                "\u8bf7\u6c42\u53c2\u6570:");
        request.setParams(RequestSigner.sign(client, map, request, params));
        request.tag = this;
        request.execute(new StringResponseHandler(new ApiResponseHandler2(14, client, callback)));
    }

    /**
     * After the base setup, the right axis's OooO0o field gets ChartAxisFormatter variant 5 for
     * periodType 3 and variant 6 for every other period.
     */
    @Override
    public final void setupAxes(BarChart barChart) {
        super.setupAxes(barChart);
        if (this.periodType == 3) {
            barChart.getAxisRight().OooO0o = new ChartAxisFormatter(5);
        } else {
            barChart.getAxisRight().OooO0o = new ChartAxisFormatter(6);
        }
    }

    /**
     * With no entries, both axes get a fixed value through OooO0oO: 40 for periodType 0, 400 for 1
     * or 2, and 40000 for 3. With entries, both axes get OooOoOO set to false instead. Either way,
     * super.setChartData does the drawing afterwards.
     */
    @Override
    public final void setChartData(BarChart barChart, ArrayList arrayList) {
        if (arrayList.isEmpty()) {
            int i = this.periodType;
            if (i == 0) {
                barChart.getAxisLeft().OooO0oO(40.0f);
                barChart.getAxisRight().OooO0oO(40.0f);
            } else if (i == 1 || i == 2) {
                barChart.getAxisLeft().OooO0oO(400.0f);
                barChart.getAxisRight().OooO0oO(400.0f);
            } else if (i == 3) {
                barChart.getAxisLeft().OooO0oO(40000.0f);
                barChart.getAxisRight().OooO0oO(40000.0f);
            }
        } else {
            barChart.getAxisLeft().OooOoOO = false;
            barChart.getAxisRight().OooOoOO = false;
        }
        super.setChartData(barChart, arrayList);
    }

    /**
     * Requests the device's overview figures from the overview endpoint and passes the reply
     * through ResponseHandler3 to a callback of kind 3. Unlike the chart loaders, it leaves
     * chartData untouched.
     */
    @Override
    public final void onReportLoaded() {
        DeviceManager.getInstance();
        String deviceID = this.cameraInfo.getDeviceID();
        FoodReportCallback callback = new FoodReportCallback(this, 3);
        UserRequestManager client = UserRequestManager.getInstance();
        RequestParams params = androidx.core.provider.OooO0o_2.OooOo0O(client, 5, "deviceID", deviceID);
        StringBuilder urlBuilder = LogHelper.appendRequestLog(new StringBuilder("--->getPetFoodDeliveryOverview: "),
                ServerConfig.getBaseUrl(), "/v1/app/pet/food-delivery/event/overview---", deviceID,
                "UserRequestManager");
        String url = MiscUtils.appendTwo(ServerConfig.getBaseUrl(), "/v1/app/pet/food-delivery/event/overview",
                urlBuilder);
        HttpRequest request = new HttpRequest(url);
        HashMap map = new HashMap<>();
        UserInfo info = RequestHelper.getUserInfo();
        if (RequestHelper.isLoggedIn()) {
            map.put("phoneCode", RequestHelper.fillUserParams(info, map, "userToken", "userID", "countryCode"));
        }
        RequestHelper.putLanguage((FenrofenApplication) RequestHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                map, "lngType", "t");
        com.google.android.gms.common.internal.OooOo00.OooOOoo(map, "sourceApp", AppConfig2.deviceType, map,
                "\u8bf7\u6c42\u53c2\u6570:");
        request.setParams(RequestSigner.sign(client, map, request, params));
        request.tag = this;
        request.execute(new StringResponseHandler(new ResponseHandler3(1, client, callback)));
    }
}
