/*
 * Shows a month calendar in a dialog, with previous and next arrows and a localized month and year
 * title. The constructor inflates the layout and hands the data source and the date-select
 * listener to the CalendarView2. It also attaches two Calendar2NavListener instances to the
 * arrows. setDate seeds the view's dates, calendar and style, then sets the title and the next
 * arrow. The navigation listeners move the view's displayDate and call back into setTitle,
 * localizeMonth and updateNextButton, which keep the next arrow off from the current month onward.
 */
package app.guide;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;
import com.fenrofen.base.view.CalendarView2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.device.FileLogger;
import app.device.SdkUtils;

public final class Calendar2Dialog extends Dialog {
    public final CalendarView2 calendarView;

    /**
     * Serves month data to the view as its day interface, and is queried again by the navigation
     * listener after each month change.
     */
    public final CalendarDataSource dataSource;
    public final Handler handler;
    public final ImageView leftButton;
    /**
     * Display names read from R.array.monthNum; localizeMonth indexes it by month minus one, so it
     * needs at least twelve entries.
     */
    public final String[] monthNames;
    public final View parentLayout;
    public final ImageView rightButton;

    /**
     * Last year, 1-based month and day passed to setDate; all three zero means no date was given
     * and the current date is used.
     */
    public int selectedYear;

    public final TextView titleText;

    public int selectedMonth;

    public int selectedDay;

    public Calendar2Dialog(Context context, CalendarDataSource calendarDataSource, OnDateSelectListener onDateSelectListener) {
        super(context, R.style.CalendarDialog);


        // A listener built with 0 steps back a month; Calendar2NavListener treats 1, or any other
        // non-zero value, as forward.
        final int i = 0;
        final int i2 = 1;
        Calendar2NavListener listener = new Calendar2NavListener(this, i);
        this.handler = new Handler(new ChimeMessageHandler(this, 13));
        Calendar2NavListener listener2 = new Calendar2NavListener(this, i2);
        this.dataSource = calendarDataSource;
        this.monthNames = context.getResources().getStringArray(R.array.monthNum);
        new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(getContext());
        View viewInflate = layoutInflaterFrom.inflate(R.layout.layout_calendar2, null);
        setContentView(viewInflate);
        // A transparent window background leaves only the inflated layout's own background visible
        // around the content.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.parentLayout = findViewById(R.id.layout_parent);
        CalendarView2 calendarView2 = (CalendarView2) findViewById(R.id.calendar);
        this.calendarView = calendarView2;
        // The view reads day data from the same source that the navigation listener later queries
        // and asks to load.
        calendarView2.setCalendarDayInterface(calendarDataSource);
        calendarView2.setSelectMore(false);
        this.leftButton = (ImageView) findViewById(R.id.calendarLeft);
        this.titleText = (TextView) findViewById(R.id.calendarCenter);
        this.rightButton = (ImageView) findViewById(R.id.calendarRight);
        this.leftButton.setImageResource(R.drawable.btn_calendar_previous);
        this.rightButton.setImageResource(R.drawable.btn_calendar_next);
        this.titleText.setTextColor(getContext().getColor(R.color.font_dark));
        this.leftButton.setOnClickListener(listener);
        this.rightButton.setOnClickListener(listener2);
        // Day taps go from the view straight to the caller's listener; this dialog does not
        // intercept them.
        calendarView2.setOnItemClickListener(onDateSelectListener);
    }

    public final String localizeMonth(String name) {
        // With a "jp" language code numbers pass through untouched, because setTitle then adds the
        // month character itself.
        boolean langflat = SdkUtils.getLanguageCode(getContext()).equals("jp");
        String strNameString = name;
        if (!langflat) {
            // Compares against "1" to "12": "3" becomes monthNames[2], while any other string,
            // such as "03", is returned as given.
            for (int i = 1; i < 13; i++) {
                if (strNameString.equals(String.valueOf(i))) {
                    strNameString = this.monthNames[i - 1];
                }
            }
        }
        return strNameString;
    }

    public final void setDate(int selectedYear, int selectedMonth, int selectedDay) {
        this.selectedYear = selectedYear;
        this.selectedMonth = selectedMonth;
        this.selectedDay = selectedDay;
        CalendarView2 calendarView2 = this.calendarView;
        calendarView2.getClass();
        Date date = null;
        try {
            Locale locale = Locale.CHINA;
            // Formats the inputs at midnight, e.g. (7, 3, 5) gives "0007-03-05 00:00:00"; the
            // fixed locale keeps ASCII digits whatever the device locale.
            String string = String.format(locale, "%04d-%02d-%02d %02d:%02d:%02d", Integer.valueOf(selectedYear), Integer.valueOf(selectedMonth), Integer.valueOf(selectedDay), 0, 0, 0);
            // All zeros skips parsing and leaves date null; SimpleDateFormat is lenient by
            // default, so an out-of-range month such as 13 rolls into the next year instead of
            // throwing.
            date = (selectedYear == 0 && selectedMonth == 0 && selectedDay == 0) ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).parse(string);
        } catch (ParseException e) {
            // On a parse failure date stays null, and the current time is used below.
            FileLogger.logError(calendarView2.getClass().getName(), e.getMessage());
        }
        // highlightDate, selectedDate and displayDate all start on the same day; the arrows later
        // move only displayDate.
        if (date != null) {
            calendarView2.highlightDate = date;
            calendarView2.selectedDate = date;
            calendarView2.displayDate = date;
        } else {
            Date now = new Date();
            calendarView2.highlightDate = now;
            calendarView2.selectedDate = now;
            calendarView2.displayDate = now;
        }
        // The navigation listener resyncs this calendar from displayDate before each step.
        calendarView2.calendar = Calendar.getInstance();
        calendarView2.calendar.setTime(calendarView2.displayDate);
        // A fresh style is built on each call and attached before density is filled in, which
        // works because the view holds this same object.
        CalendarStyle calendarStyle = new CalendarStyle();
        calendarStyle.backgroundColor = calendarView2.getContext().getColor(R.color.font_dark);
        calendarStyle.lineColor = calendarView2.getContext().getColor(R.color.color_line);
        calendarStyle.textColor = calendarView2.getContext().getColor(R.color.white);
        calendarStyle.disabledTextColor = calendarView2.getContext().getColor(R.color.white_cc);
        calendarStyle.headerTextColor = calendarView2.getContext().getColor(R.color.white);
        calendarStyle.dayTextColor = calendarView2.getContext().getColor(R.color.font_dark);
        calendarStyle.selectedCircleColor = calendarView2.getContext().getColor(R.color.color_main);
        int colorPress = calendarView2.getContext().getColor(R.color.cell_press);
        calendarStyle.selectedColor = calendarView2.getContext().getColor(R.color.cell_select);
        calendarView2.style = calendarStyle;
        // -1 is opaque white as an ARGB int, and it replaces the dark day text colour when the
        // view's dark field is set.
        if (calendarView2.dark) {
            calendarStyle.dayTextColor = -1;
        }
        calendarStyle.density = calendarView2.getResources().getDisplayMetrics().density;
        calendarView2.setOnTouchListener(calendarView2);
        int i = this.selectedYear;
        int i2 = this.selectedMonth;
        int i3 = this.selectedDay;
        CalendarView2 calendarView22 = this.calendarView;
        calendarView22.getClass();
        // When a date was given, selectedDate is rebuilt with the month minus one, since Calendar
        // months are 0-based. Calendar.getInstance keeps the current time of day, unlike the
        // midnight value set above.
        if (i != 0 || i2 != 0 || i3 != 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(i, i2 - 1, i3);
            calendarView22.selectedDate = calendar.getTime();
        }
        // getYearAndmonth is split on "-": the first part is used as the year and the second as
        // the month of the title.
        String[] strArrSplit = this.calendarView.getYearAndmonth().split("-");
        setTitle(strArrSplit[0], localizeMonth(strArrSplit[1]));
        // Runs after displayDate is set, so the next arrow reflects the month now shown.
        updateNextButton();
    }

    /**
     * Switches the header to a dark background and white title, and marks the view dark; setDate
     * consults the view's dark field each time it builds a style.
     */
    public final void applyDarkTheme(Context context) {
        Drawable drawableDrawable = context.getResources().getDrawable(R.drawable.bg_solid_dark_bottom_10);
        this.parentLayout.setBackground(drawableDrawable);
        this.titleText.setTextColor(-1);
        this.leftButton.setImageResource(R.drawable.btn_calendar_previous);
        this.rightButton.setImageResource(R.drawable.btn_calendar_next);
        this.calendarView.setDark(true);
    }

    public final void setTitle(String year, String month) {

        String text;
        // With language code "jp" the title reads year, 年, month, 月; otherwise it is the month, a
        // space, then the year.
        boolean langflat = SdkUtils.getLanguageCode(getContext()).equals("jp");
        if (langflat) {
            text = year + "年 " + month + "月";
        } else {
            text = month + " " + year;
        }
        this.titleText.setText(text);
    }

    // The next button is only enabled while the shown month lies before the current month.
    public final void updateNextButton() {

        // Returns quietly if the views are not bound yet.
        if (this.calendarView == null || this.rightButton == null) {
            return;
        }
        try {
            int year = this.calendarView.getYear();
            int month = this.calendarView.getMonth();
            Calendar calendar = Calendar.getInstance();
            // Calendar field 1 is YEAR and field 2 is MONTH, which is 0-based, hence the plus one.
            // In the same year, a shown month 5 against current month 6 enables the arrow; 6
            // against 6 disables it at alpha 0.4.
            int i = calendar.get(1);
            int i2 = calendar.get(2) + 1;
            if (year < i || (year == i && month < i2)) {
                this.rightButton.setEnabled(true);
                this.rightButton.setAlpha(1.0f);
            } else {
                this.rightButton.setEnabled(false);
                this.rightButton.setAlpha(0.4f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
