/*
 * Shows a month calendar dialog backed by a CalendarView and an AlarmPage colour set, with arrows
 * wired to CalendarNavListener. It has a darkMode flag, which setDate applies first. It never
 * enables or disables the next arrow, so forward navigation has no limit. setDate seeds the view's
 * today, rangeStartDate and currentDate, its calendar and its drawing params, which the navigation
 * listener then reads and moves.
 */
package app.guide;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;
import com.fenrofen.base.view.CalendarView;

import guide.AlarmPage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.device.FileLogger;
import app.device.SdkUtils;

public final class CalendarDialog extends Dialog {
    public final CalendarView calendarView;

    /**
     * Handed to the view as its day interface, and queried by the navigation listener after each
     * month change.
     */
    public final CalendarDataSource dataSource;
    public final Handler handler;
    public final ImageView leftButton;
    /**
     * Month display names; localizeMonth looks up month minus one, so twelve entries are needed.
     */
    public final String[] monthNames;
    public final View rootView;
    public final ImageView rightButton;

    /**
     * Last year, 1-based month and day given to setDate; all three zero means no date was
     * supplied.
     */
    public int selectedYear;

    public final TextView titleText;

    public int selectedMonth;

    public int selectedDay;
    /**
     * Read only at the start of setDate, so set it before calling setDate; the constructor starts
     * it false.
     */
    public boolean darkMode;

    public CalendarDialog(Context context, CalendarDataSource calendarDataSource, OnDateSelectListener onDateSelectListener) {
        super(context, R.style.CalendarDialog);


        // A listener with 0 steps back one month; 1 steps forward.
        final int i = 0;
        final int i2 = 1;
        CalendarNavListener listener = new CalendarNavListener(this, i);
        this.handler = new Handler(new ChimeMessageHandler(this, 12));
        CalendarNavListener listener2 = new CalendarNavListener(this, i2);
        this.darkMode = false;
        this.dataSource = calendarDataSource;
        this.monthNames = context.getResources().getStringArray(R.array.monthNum);
        new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(getContext());
        View viewInflate = layoutInflaterFrom.inflate(R.layout.layout_calendar, null);
        this.rootView = viewInflate;
        setContentView(viewInflate);
        // A transparent window background, so only the inflated layout's own background shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        CalendarView calendarView = (CalendarView) findViewById(R.id.calendar);
        this.calendarView = calendarView;
        calendarView.setCalendarDayInterface(calendarDataSource);
        calendarView.setSelectMore(false);
        this.leftButton = (ImageView) findViewById(R.id.calendarLeft);
        this.titleText = (TextView) findViewById(R.id.calendarCenter);
        this.rightButton = (ImageView) findViewById(R.id.calendarRight);
        this.leftButton.setImageResource(R.drawable.btn_calendar_previous);
        this.rightButton.setImageResource(R.drawable.btn_calendar_next);
        this.titleText.setTextColor(getContext().getColor(R.color.font_dark));
        this.leftButton.setOnClickListener(listener);
        this.rightButton.setOnClickListener(listener2);
        calendarView.setOnItemClickListener(onDateSelectListener);
    }

    /**
     * Unless the language code is "jp", a string "1" to "12" becomes the monthNames entry at that
     * number minus one, e.g. "12" gives monthNames[11]; other strings come back unchanged.
     */
    public final String localizeMonth(String name) {
        boolean langflat = SdkUtils.getLanguageCode(getContext()).equals("jp");
        String strNameString = name;
        if (!langflat) {
            for (int i = 1; i < 13; i++) {
                if (strNameString.equals(String.valueOf(i))) {
                    strNameString = this.monthNames[i - 1];
                }
            }
        }
        return strNameString;
    }

    public final void setDate(int selectedYear, int selectedMonth, int selectedDay) {
        // Dark mode swaps the root background, whitens the title and uses white arrow icons. It
        // also sets showMarks, which later selects the dark palette.
        if (this.darkMode) {
            this.rootView.setBackgroundResource(R.drawable.shape_bg_calendar_dark);
            int color = getContext().getColor(R.color.white);
            this.titleText.setTextColor(color);
            this.leftButton.setImageResource(R.drawable.ic_calendar_previous_white);
            this.rightButton.setImageResource(R.drawable.ic_calendar_next_white);
            this.calendarView.showMarks = true;
        }
        this.selectedYear = selectedYear;
        this.selectedMonth = selectedMonth;
        this.selectedDay = selectedDay;
        CalendarView calendarView = this.calendarView;
        calendarView.getClass();
        Date date = null;
        try {
            Locale locale = Locale.CHINA;
            // Midnight of the given day in a fixed locale, e.g. (7, 12, 1) gives "0007-12-01
            // 00:00:00".
            String string = String.format(locale, "%04d-%02d-%02d %02d:%02d:%02d", Integer.valueOf(selectedYear), Integer.valueOf(selectedMonth), Integer.valueOf(selectedDay), 0, 0, 0);
            // All zero skips parsing; a parse error is logged and also leaves date null, so both
            // cases fall back to the current time.
            date = (selectedYear == 0 && selectedMonth == 0 && selectedDay == 0) ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).parse(string);
        } catch (ParseException e) {
            FileLogger.logError(calendarView.getClass().getName(), e.getMessage());
        }
        if (date != null) {
            // today, rangeStartDate and currentDate start equal; the navigation listener later
            // moves only currentDate.
            calendarView.today = date;
            calendarView.rangeStartDate = date;
            calendarView.currentDate = date;
        } else {
            Date now = new Date();
            calendarView.today = now;
            calendarView.rangeStartDate = now;
            calendarView.currentDate = now;
        }
        // The navigation listener resyncs this calendar from currentDate on each click.
        calendarView.calendar = Calendar.getInstance();
        calendarView.calendar.setTime(calendarView.currentDate);
        // The light palette comes first: a white background with dark week and title text, which
        // the dark overrides below partly replace.
        AlarmPage alarmPage = new AlarmPage();
        int white = calendarView.getContext().getColor(R.color.white);
        alarmPage.backgroundColor = white;

        int dark = calendarView.getContext().getColor(R.color.font_dark);
        alarmPage.weekTextColor = dark;
        alarmPage.titleTextColor = dark;
        alarmPage.lineColor = calendarView.getContext().getColor(R.color.color_line);
        alarmPage.textColor = calendarView.getContext().getColor(R.color.white);
        alarmPage.disabledTextColor = calendarView.getContext().getColor(R.color.white_cc);
        alarmPage.headerTextColor = calendarView.getContext().getColor(R.color.white);
        alarmPage.dayTextColor = calendarView.getContext().getColor(R.color.font_dark);
        alarmPage.todayColor = calendarView.getContext().getColor(R.color.color_main);
        // The days with recordings in the app's main colour, which reads on the white ground
        alarmPage.markedTextColor = calendarView.getContext().getColor(R.color.color_main);
        int colorPress = calendarView.getContext().getColor(R.color.cell_press);
        alarmPage.selectedColor = calendarView.getContext().getColor(R.color.cell_select);
        // Attached before the overrides, which write through drawParams to this same object.
        calendarView.drawParams = alarmPage;
        // showMarks is set by dark mode above; it switches to a dark background, with white title,
        // day and marked text.
        if (calendarView.showMarks) {
            alarmPage.backgroundColor = calendarView.getContext().getColor(R.color.dark);
            calendarView.drawParams.titleTextColor = calendarView.getContext().getColor(R.color.white);
            calendarView.drawParams.weekTextColor = calendarView.getContext().getColor(R.color.color_white_alpha_60);
            calendarView.drawParams.disabledTextColor = calendarView.getContext().getColor(R.color.dark);
            calendarView.drawParams.dayTextColor = calendarView.getContext().getColor(R.color.white);
            calendarView.drawParams.markedTextColor = calendarView.getContext().getColor(R.color.white);
        }
        alarmPage.density = calendarView.getResources().getDisplayMetrics().density;
        // Paints the view background from the final palette, so it reflects any dark override.
        calendarView.setBackgroundColor(calendarView.drawParams.backgroundColor);
        calendarView.setOnTouchListener(calendarView);
        int i = this.selectedYear;
        int i2 = this.selectedMonth;
        int i3 = this.selectedDay;
        CalendarView calendarView2 = this.calendarView;
        calendarView2.getClass();
        // When a date was given, selectedDate is rebuilt with a 0-based month.
        // Calendar.getInstance keeps the current time of day, so it differs from the midnight
        // value in today.
        if (i != 0 || i2 != 0 || i3 != 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(i, i2 - 1, i3);
            calendarView2.selectedDate = calendar.getTime();
        }
        // The title comes from getYearAndmonth split on "-", year first and month second; the next
        // arrow is not refreshed here.
        String[] strArrSplit = this.calendarView.getYearAndmonth().split("-");
        setTitle(strArrSplit[0], localizeMonth(strArrSplit[1]));
    }

    public final void setTitle(String year, String month) {

        String text;
        // With language code "jp" the text is year, 年, month, 月; otherwise it is the month, a
        // space and the year.
        boolean langflat = SdkUtils.getLanguageCode(getContext()).equals("jp");
        if (langflat) {
            text = year + "年 " + month + "月";
        } else {
            text = month + " " + year;
        }
        this.titleText.setText(text);
    }
}
