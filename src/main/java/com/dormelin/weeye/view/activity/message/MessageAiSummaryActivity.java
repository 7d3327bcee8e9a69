/*
 * Shows AI summaries for one camera on a chosen day, with a horizontal strip of days and month
 * arrows. onCreate calls runAfterLoad, which reads cameraInfo, a yyyyMMdd date and a from value
 * out of the intent extras, builds the views, fixes the selected date and requests that month's
 * calendar. onBeforeLoad then starts an AlarmLoader for the selected date, and a page event is
 * submitted last. The selected date is kept twice, in selectedCalendar and in selectedYear,
 * selectedMonth and selectedDay, along with the isToday and isCurrentMonth flags. The date
 * listeners and callbacks get this activity, so all of that state is shared with them.
 */
package com.dormelin.weeye.view.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.GridHeaderItemDecoration;
import com.fenrofen.base.view.widget.SpeechVolumeDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.adapter.CalendarDayAdapter;
import com.dormelin.weeye.view.fragment.AlarmLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.util.ConfigUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;

import app.callback11.DeviceManager;

import app.cache2.EventRecord;
import app.cache2.EventReporter;

import app.devicesetup.adapter.CommonHelper;

public class MessageAiSummaryActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public boolean isToday = false;
    public boolean isCurrentMonth = false;
    public Calendar selectedCalendar;
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    public TextView aiSummaryText;
    public TextView lineText;
    public TextView keyEventText;
    public TextView emptyText;
    public View emptyLayout;
    public TextView generatedByAiText;
    public int todayYear, todayMonth, todayDay;
    public ImageView prevButton;
    public ImageView nextButton;
    public TextView monthTitle;
    public RecyclerView dateRecyclerView;
    public CalendarDayAdapter calendarAdapter;
    public RecyclerView messageRecyclerView;
    public AiSummaryAdapter summaryAdapter;
    public SpeechVolumeDialog dateWidget;
    public String dateString;
    public int from = 1;


    public CameraInfo cameraInfo;
    public AlarmLoader aiSummaryFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_ai_summary);
        ConfigUtils.setDefaultStatusBar(MessageAiSummaryActivity.this);
        runAfterLoad();
        onBeforeLoad();
        // The page event carries the device id and the from value, set on a copy of
        // EventReporter.aiSummaryPage.
        String deviceID = cameraInfo.getDeviceID();
        EventRecord event = EventReporter.aiSummaryPage.copy();
        CommonHelper.setParams(event, "devid", deviceID, from, "from");
        EventReporter.submitEvent(event);
    }

    @Override
    public final void onBeforeLoad() {
        setLoadingVisible(true);
        // 初始化 AI 内容
        if (cameraInfo == null) return;

        // The loader gets the camera's event value, device id and NVR channel, and reports back
        // through AiSummaryLoadCallback.
        aiSummaryFragment = new AlarmLoader(cameraInfo.getEvt(), cameraInfo.getDeviceID(), cameraInfo.getNvrChannelId(), new AiSummaryLoadCallback(this));
        aiSummaryFragment.setCameraInfo(cameraInfo);
        // selectedCalendar must already be set by runAfterLoad; this is why onCreate runs
        // runAfterLoad first.
        aiSummaryFragment.setSelectedDate(selectedCalendar.getTime());
        aiSummaryFragment.requestAiSummary();
    }


    @Override
    public final void runAfterLoad() {

        // 从 intent 获取 cameraInfo
        Bundle bundle = getIntent().getExtras();
        // Without extras, cameraInfo stays null, dateString stays null and from stays 1; a missing
        // key gives an empty date and a from value of 1.
        if (bundle != null) {
            cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
            dateString = bundle.getString("date", "");
            from = bundle.getInt("from", 1);
        }

        if (title != null) {
            title.setText(getString(R.string.com_splendid_moment));
        }
        // 初始化日期选择器相关 UI

        prevButton = findViewById(R.id.ivLeft);
        // The month arrows and the month title share the date-picker header.
        monthTitle = findViewById(R.id.tvDate);
        nextButton = findViewById(R.id.ivRight);

        // 初始化内容区 UI
        aiSummaryText = findViewById(R.id.tvAiSummary);
        lineText = findViewById(R.id.tvLine);
        keyEventText = findViewById(R.id.tvKeyEvent);
        emptyLayout = findViewById(R.id.layoutEmpty);
        emptyText = findViewById(R.id.tvEmpty);
        generatedByAiText = findViewById(R.id.tvGeneratedByAi);

        dateRecyclerView = findViewById(R.id.recyclerViewDate);

        // The "generated by AI" label is shown only when CommonUtils2.isChinaUser is true.
        if (CommonUtils2.isChinaUser()) {
            generatedByAiText.setVisibility(View.VISIBLE);
        } else {
            generatedByAiText.setVisibility(View.GONE);
        }
        // 初始化日历
        selectedCalendar = Calendar.getInstance();
        // Today's year, month and day are taken once here; updateTodayFlags compares against these
        // stored values.
        Calendar cur = Calendar.getInstance();
        todayYear = cur.get(Calendar.YEAR);
        todayMonth = cur.get(Calendar.MONTH);
        todayDay = cur.get(Calendar.DAY_OF_MONTH);

        // 解析 dateString 并设置预选日期
        if (!CommonUtils3.isInvalidString(dateString)) {
            // dateString is read as yyyyMMdd, and the month is turned into Calendar's 0-based
            // value by subtracting one: "03" becomes 2. A non-numeric part throws
            // NumberFormatException, which is caught, so selectedCalendar stays at now and both
            // flags stay false.
            try {
                int year = Integer.valueOf(dateString.substring(0, 4));
                int month = Integer.valueOf(dateString.substring(4, 6));
                int day = Integer.valueOf(dateString.substring(6, 8));

                // Both branches set the same date; the branch only decides whether isToday is set.
                if (year == todayYear && month - 1 == todayMonth && day == todayDay) {
                    selectedCalendar.set(year, month - 1, day);
                    isToday = true;
                } else {
                    selectedCalendar.set(year, month - 1, day);
                }
                // 判断是否是当月（相对于今天，包括今天）
                if (year == todayYear && month - 1 == todayMonth) {
                    // isCurrentMonth checks only year and month, so any day of today's month
                    // counts.
                    isCurrentMonth = true;
                }
            } catch (NumberFormatException e) {
                // 解析失败，使用当前日期
            }

        }
        // These values are copied from selectedCalendar; getDaysInMonth reads the copies, so they
        // must be refreshed whenever the selection changes.
        selectedYear = selectedCalendar.get(Calendar.YEAR);
        selectedMonth = selectedCalendar.get(Calendar.MONTH);
        selectedDay = selectedCalendar.get(Calendar.DAY_OF_MONTH);

        // 设置日期选择器监听
        prevButton.setOnClickListener(new DateArrowClickListener(this, 0));
        // 根据 isCurrentMonth 动态设置 nextButton 的图标
        if (isCurrentMonth) {
            // 如果是当前月，使用 light 版本图标
            nextButton.setImageResource(R.mipmap.icon_ai_summary_arrow_right_l);
        } else {
            // 如果不是当前月，使用正常图标
            nextButton.setImageResource(R.mipmap.icon_ai_summary_arrow_right);
        }
        // Both arrows use DateArrowClickListener and differ only in the second argument. Before
        // this, the next arrow got its light icon when the selected month is the current month and
        // its normal icon otherwise.
        nextButton.setOnClickListener(new DateArrowClickListener(this, 1));
        // 初始化请求日历
        requestCalendar();


        // RecyclerView 横向日历
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The date strip scrolls horizontally.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dateRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the same selectedCalendar object, not a copy taken here.
        calendarAdapter = new CalendarDayAdapter(selectedCalendar, this, new MessageAiSummaryCallback(this));
        dateRecyclerView.setAdapter(calendarAdapter);

        // This needs calendarAdapter, so it can only run after the adapter is created.
        scrollToToday();

        // 初始化月份
        showMonthTitle(selectedCalendar);


        // 初始化 RecyclerViewMsg
        messageRecyclerView = findViewById(R.id.recyclerViewMsg);
        // summaryAdapter is set up with the camera before the grid layout manager is built.
        summaryAdapter = new AiSummaryAdapter(this);
        // 设置 cameraInfo
        summaryAdapter.setCameraInfo(cameraInfo);
        // Two columns; the grouped manager is given the adapter so it can ask about group headers
        // when sizing spans.
        GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(this, 2, summaryAdapter);
        messageRecyclerView.setLayoutManager(gridLayoutManager);
        messageRecyclerView.addItemDecoration(new GridHeaderItemDecoration());

        messageRecyclerView.setAdapter(summaryAdapter);

        // The list starts with no data until the AI summary is loaded.
        summaryAdapter.setData(null);

    }

    /**
     * 获取当前月份的天数
     */
    public final int getDaysInMonth() {
        // The month is 0-based, so Calendar.FEBRUARY is 1. A year divisible by 4 but not by 100 is
        // a leap year, as is one divisible by 400: 2024 and 2000 give 29 days, while 1900 gives
        // 28.
        int year = selectedYear;
        int month = selectedMonth;

        if (month == Calendar.FEBRUARY) { // 注意month从0开始
            // 判断是否是闰年
            return ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0) ? 29 : 28;
        }
        // Months 0, 2, 4, 6, 7, 9 and 11 are January, March, May, July, August, October and
        // December, which have 31 days; the rest have 30.
        return (month == 0 || month == 2 || month == 4 || month == 6 ||
                month == 7 || month == 9 || month == 11) ? 31 : 30;
    }

    /**
     * 调用接口获取当月的 AI 摘要日历
     */
    public final void requestCalendar() {
        // 获取当前选中的年月 (yyyyMM)
        if (cameraInfo == null) return;
        // The yyyyMM pattern writes the month 1-based, so Calendar month 2 becomes "03". If
        // cameraInfo is null, the method returns before any request is made.
        String yearMonth = new SimpleDateFormat("yyyyMM", Locale.getDefault()).format(selectedCalendar.getTime());
        DeviceManager.getInstance().getAiSummaryCalendar(cameraInfo.getDeviceID(), yearMonth, new AiSummaryLoadCallback(this));
    }

    /**
     * 滚动日历到选中的日期
     */
    public final void scrollToToday() {
        // Scrolls to the selected day, which is not always today. This assumes one adapter item
        // per day starting with day 1, so day 1 is position 0 and day 15 is position 14.
        int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        int todayPosition = day - 1; // 因为RecyclerView位置从0开始
        calendarAdapter.setSelectedPosition(todayPosition);

        // 滚动到指定位置
        dateRecyclerView.smoothScrollToPosition(todayPosition);

    }

    /**
     * 更新月份显示
     */
    public final void showMonthTitle(Calendar monthCalendar) {
        // Locale.CHINA is fixed, so the month title is formatted the same way whatever the device
        // locale is.
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.com_format_ym), Locale.CHINA);
        String month = sdf.format(monthCalendar.getTime());
        monthTitle.setText(month);
    }

    /**
     * 判断当前选择的日期是否为今天，并更新 isToday 和 isCurrentMonth 标志
     */
    public final void updateTodayFlags(Calendar calendar) {
        // The given calendar is compared with the today values stored in runAfterLoad.
        isToday = (calendar.get(Calendar.YEAR) == todayYear) &&
                (calendar.get(Calendar.MONTH) == todayMonth) &&
                (calendar.get(Calendar.DAY_OF_MONTH) == todayDay);

        // Only year and month are compared here, so this can be true when isToday is false.
        isCurrentMonth = (calendar.get(Calendar.YEAR) == todayYear) &&
                (calendar.get(Calendar.MONTH) == todayMonth);
    }
}
