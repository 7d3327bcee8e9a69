/*
 * Draws a six-week month grid under a row of weekday names, marks the days a CalendarDataSource
 * lists as having data, and turns taps on those days into a selected date for an
 * OnDateSelectListener. onMeasure sizes the view from the screen. onLayout derives header and cell
 * sizes and builds the paints in the shared style. onDraw rebuilds dayNumbers, firstDayIndex and
 * nextMonthIndex on each pass, and hasDataAt and onTouch read those fields to map a touch to a
 * cell and a date, so touches rely on an earlier draw. One Calendar is shared by every method, and
 * getYear and getMonth reset it to displayDate, so its state does not survive across calls.
 */
package com.fenrofen.base.view;

import app.text2.MiscUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.DisplayUtils;

import app.guide.CalendarDataSource;
import app.guide.OnDateSelectListener;
import app.guide.CalendarStyle;

public class CalendarView2 extends View implements View.OnTouchListener {
    /**
     * Read on every draw; an adjacent-month cell gets the selection circle when its year,
     * zero-based month and day equal this date and the data source lists that day.
     */
    public Date highlightDate;
    /**
     * Holds sizes and paints; onMeasure writes width and height and onLayout derives cellWidth,
     * cellHeight, weekHeaderHeight and the paints, so it must be assigned before the view is
     * measured.
     */
    public CalendarStyle style;
    /**
     * Scratch calendar shared by all methods; any call to getYear, getMonth, getCurYearAndmonth or
     * touchedCellDate overwrites its time.
     */
    public Calendar calendar;
    /**
     * Any date inside the month being shown; only its year and month matter to the grid.
     */
    public Date displayDate;
    /**
     * In selectMore mode, true after the first tap of a pair and false again after the second.
     */
    public boolean secondSelected;
    public boolean dark;
    /**
     * Date of the last pressed or released data cell; the first draw sets it to displayDate when
     * null, and its cell gets the selection circle while it lies in the shown month.
     */
    public Date downDate;
    public OnDateSelectListener onItemClickListener;
    public CalendarDataSource calendarDataSource;
    /**
     * Day of month shown in each cell, row by row; onDraw fills indices 0 to 41, six rows of
     * seven, and leaves the later entries unwritten.
     */
    public final int[] dayNumbers;
    public final String[] weekNames;
    /**
     * Cell index of the latest touch, row times 7 plus column, written by hasDataAt and onTouch.
     */
    public int touchIndex;
    public Date selectedDate;
    public boolean selectMore;
    /**
     * Grid index of day 1 of the shown month, from 1 to 7, so at least one previous-month cell
     * always leads the grid.
     */
    public int firstDayIndex;
    /**
     * Grid index of the first next-month cell, firstDayIndex plus the month length, so between 29
     * and 38.
     */
    public int nextMonthIndex;

    /**
     * Only the grid array, the flags and the weekday names are set here; style, calendar,
     * displayDate, highlightDate and calendarDataSource must be assigned by the caller before
     * drawing.
     */
    public CalendarView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.dayNumbers = new int[49];
        this.secondSelected = false;
        this.selectMore = false;
        // onDraw centers entry i over column i, so column 0 takes the first name.
        this.weekNames = context.getResources().getStringArray(R.array.WeekNum);
    }


    /**
     * Maps a touch point to a cell, stores it in touchIndex and reports whether that cell's day
     * has data, asking the data source about the neighbouring month for leading or trailing cells.
     * Touches on the weekday header, or any touch while the shown month has no data list, return
     * false.
     */
    public final boolean hasDataAt(float x, float y) {
        int year = getYear();
        int month = getMonth();
        ArrayList monthData = this.calendarDataSource.getMonthData(year, month);
        if (monthData != null) {
            if (y > 0.0f + this.style.weekHeaderHeight) {
                // Column and row are computed 1-based and then clamped to 1..7 and 1..6, so a
                // touch past an edge maps to the border cell.
                int floor = (int) (Math.floor(x / this.style.cellWidth) + 1.0d);
                int floor2 = (int) (Math.floor((y - (0.0f + this.style.weekHeaderHeight)) / this.style.cellHeight) + 1.0d);
                if (floor > 7) {
                    floor = 7;
                }
                if (floor < 1) {
                    floor = 1;
                }
                if (floor2 > 6) {
                    floor2 = 6;
                }
                // Example: with firstDayIndex 3, a touch in row 2, column 4 gives touchIndex 7 + 3
                // = 10, which is in the shown month as day 10 + 1 - 3 = 8.
                this.touchIndex = (((floor2 >= 1 ? floor2 : 1) - 1) * 7) + (floor - 1);
                if (this.touchIndex < this.firstDayIndex) {
                    // Leading cells belong to the previous month; January wraps to December of the
                    // year before.
                    if (getMonth() == 1) {
                        return hasDataOn(year - 1, 12, this.dayNumbers[this.touchIndex]);
                    }
                    return hasDataOn(year, month - 1, this.dayNumbers[this.touchIndex]);
                } else if (this.touchIndex >= this.nextMonthIndex) {
                    if (this.touchIndex >= this.nextMonthIndex) {
                        // Trailing cells belong to the next month; December wraps to January of
                        // the following year.
                        if (getMonth() == 12) {
                            return hasDataOn(year + 1, 1, this.dayNumbers[this.touchIndex]);
                        }
                        return hasDataOn(year, getMonth() + 1, this.dayNumbers[this.touchIndex]);
                    }
                    return false;
                } else {
                    // Linear scan of the day numbers listed for the shown month; a duplicate entry
                    // does no harm.
                    for (int i = 0; i < monthData.size(); i++) {
                        if ((this.touchIndex + 1) - this.firstDayIndex == ((Integer) monthData.get(i)).intValue()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Takes year i and 1-based month i2, and reports whether day i3 is in the data source's list;
     * a null list counts as no data.
     */
    public final boolean hasDataOn(int i, int i2, int i3) {
        ArrayList monthData = this.calendarDataSource.getMonthData(i, i2);
        if (monthData == null) {
            return false;
        }
        for (int i4 = 0; i4 < monthData.size(); i4++) {
            if (i3 == ((Integer) monthData.get(i4)).intValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the 1-based month of displayDate and, as a side effect, resets the shared calendar
     * to displayDate.
     */
    public int getMonth() {
        this.calendar.setTime(this.displayDate);
        return this.calendar.get(Calendar.MONTH) + 1;
    }

    public void getCalendatData() {
        this.calendar.getTime();
    }

    public String getYearAndmonth() {
        this.calendar.setTime(this.displayDate);
        return OooO0o_2.OooO0oO(this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH) + 1, "-");
    }

    /**
     * Formats displayDate as the year, a slash and a two-digit month, so March 2024 gives 2024/03.
     */
    public String getCurYearAndmonth() {
        this.calendar.setTime(this.displayDate);
        return String.format(Locale.CHINA, "%d/%02d", Integer.valueOf(this.calendar.get(Calendar.YEAR)), Integer.valueOf(this.calendar.get(Calendar.MONTH) + 1));
    }

    /**
     * Like getMonth, resets the shared calendar to displayDate before reading the year.
     */
    public int getYear() {
        this.calendar.setTime(this.displayDate);
        return this.calendar.get(Calendar.YEAR);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The weekday baseline sits at three quarters of the header height; each name is centered
        // by halving the gap between cellWidth and its measured width.
        float f = 0.0f + ((this.style.weekHeaderHeight * 3.0f) / 4.0f);
        int i2 = 0;
        while (true) {
            int i3 = i2;
            if (i3 < this.weekNames.length) {
                canvas.drawText(this.weekNames[i3], (this.style.cellWidth * i3) + ((this.style.cellWidth - this.style.weekPaint.measureText(this.weekNames[i3])) / 2.0f), f, this.style.weekPaint);
                i2 = i3 + 1;
            } else {
                this.calendar.setTime(this.displayDate);
                this.calendar.set(Calendar.DATE, 1);
                int i4 = this.calendar.get(Calendar.DAY_OF_WEEK);
                // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, and Sunday becomes 8, so
                // column 0 is Sunday and a month starting on Sunday begins in the second row; a
                // month starting on Wednesday (4) gets firstDayIndex 3.
                int i5 = i4 == 1 ? 8 : i4;
                this.firstDayIndex = i5 - 1;
                this.dayNumbers[this.firstDayIndex] = 1;
                if (this.firstDayIndex > 0) {
                    // Fill the leading cells with the last days of the previous month
                    this.calendar.set(Calendar.DATE, 0);
                    int i6 = this.calendar.get(Calendar.DATE);
                    for (int i7 = i5 - 2; i7 >= 0; i7--) {
                        this.dayNumbers[i7] = i6;
                        i6--;
                    }
                    this.calendar.set(Calendar.DATE, this.dayNumbers[0]);
                }
                this.calendar.getTime();
                // Going to the next month and setting day 0 gives the shown month's last day,
                // which is its length; cells after firstDayIndex get days 2 up to that length, and
                // day 1 was written above.
                this.calendar.setTime(this.displayDate);
                this.calendar.add(Calendar.MONTH, 1);
                this.calendar.set(Calendar.DATE, 0);
                int i8 = this.calendar.get(Calendar.DATE);
                for (int i9 = 1; i9 < i8; i9++) {
                    this.dayNumbers[this.firstDayIndex + i9] = i9 + 1;
                }
                // Trailing cells count up again from 1 to fill index 41; firstDayIndex 3 with a
                // 30-day month gives nextMonthIndex 33, so cells 33 to 41 hold 1 to 9.
                this.nextMonthIndex = this.firstDayIndex + i8;
                for (int i10 = this.nextMonthIndex; i10 < 42; i10++) {
                    this.dayNumbers[i10] = (i10 - this.nextMonthIndex) + 1;
                }
                if (this.nextMonthIndex < 49) {
                    this.calendar.add(Calendar.DATE, 1);
                }
                this.calendar.set(Calendar.DATE, this.dayNumbers[48]);
                this.calendar.getTime();
                // Before any press, the shown date counts as pressed, so its day gets the circle
                // on the first draw.
                if (this.downDate == null) {
                    this.downDate = this.displayDate;
                }
                this.calendar.setTime(this.downDate);
                int i11 = this.calendar.get(Calendar.DATE);
                // Cell that downDate's day would take in the shown month; it is used only when the
                // two keys below match.
                int i12 = (this.firstDayIndex + i11) - 1;
                // Keys concatenate a year and its zero-based month, for example 20240 for January
                // 2024; str is built from downDate and str2 from displayDate.
                String str = "" + this.calendar.get(Calendar.YEAR) + this.calendar.get(Calendar.MONTH);
                this.calendar.get(Calendar.MONTH);
                this.calendar.setTime(this.displayDate);
                String str2 = "" + this.calendar.get(Calendar.YEAR) + this.calendar.get(Calendar.MONTH);
                // From here the shared calendar holds highlightDate until the getMonth or getYear
                // call at the start of each branch below resets it, and that call always comes
                // before calendar.get(1), the year, is read.
                this.calendar.setTime(this.highlightDate);
                if (str2.equals("" + this.calendar.get(Calendar.YEAR) + this.calendar.get(Calendar.MONTH))) {
                    this.calendar.get(Calendar.DATE);
                }
                // Each of the 42 cells is drawn in markedColor when its day has data and in
                // normalColor otherwise; year, month and i14 keep the adjacent-month date of a
                // marked cell, with a zero-based month, for the highlightDate test.
                for (int i13 = 0; i13 < 42; i13++) {
                    int textColor = this.style.normalColor;
                    int year = 0;
                    int month = 0;
                    int i14 = 0;
                    if (i13 < this.firstDayIndex) {
                        // In January the leading cells show December of the year before, recorded
                        // as month 11.
                        if (getMonth() == 1) {
                            if (hasDataOn(this.calendar.get(1) - 1, 12, this.dayNumbers[i13])) {
                                year = this.calendar.get(1) - 1;
                                month = 11;
                                i14 = this.dayNumbers[i13];
                                textColor = this.style.markedColor;
                            }
                        } else if (hasDataOn(this.calendar.get(1), getMonth() - 1, this.dayNumbers[i13])) {
                            year = this.calendar.get(1);
                            // getMonth() - 2 turns the 1-based shown month into the zero-based
                            // previous month: May (5) gives 3, which is April.
                            month = getMonth() - 2;
                            i14 = this.dayNumbers[i13];
                            textColor = this.style.markedColor;
                        }
                    } else if (i13 >= this.nextMonthIndex) {
                        if (i13 >= this.nextMonthIndex) {
                            if (getMonth() == 12) {
                                // In December the next month is January of the next year; month
                                // stays 0, which is already January in zero-based form.
                                if (hasDataOn(this.calendar.get(1) + 1, 1, this.dayNumbers[i13])) {
                                    year = this.calendar.get(1) + 1;
                                    i14 = this.dayNumbers[i13];
                                    textColor = this.style.markedColor;
                                }
                            } else if (hasDataOn(this.calendar.get(1), getMonth() + 1, this.dayNumbers[i13])) {
                                year = this.calendar.get(1);
                                // getMonth() read as a zero-based value is the next month: May (5)
                                // gives 5, which is June.
                                month = getMonth();
                                i14 = this.dayNumbers[i13];
                                textColor = this.style.markedColor;
                            }
                        }
                    } else {
                        int year2 = getYear();
                        int month2 = getMonth();
                        // Shown-month cells compare their day, i13 + 1 - firstDayIndex, with the
                        // listed days and leave year, month and i14 at 0.
                        ArrayList monthData = this.calendarDataSource.getMonthData(year2, month2);
                        if (monthData != null) {
                            for (int i15 = 0; i15 < monthData.size(); i15++) {
                                if ((i13 + 1) - this.firstDayIndex == ((Integer) monthData.get(i15)).intValue()) {
                                    textColor = this.style.markedColor;
                                    break;
                                }
                            }
                        }
                    }
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(this.highlightDate);
                    int i16 = instance.get(Calendar.YEAR);
                    int i17 = instance.get(Calendar.MONTH);
                    int i18 = instance.get(Calendar.DATE);
                    // The circle goes on the downDate cell when downDate is in the shown month, or
                    // on a marked adjacent-month cell equal to highlightDate; a cell whose i14
                    // stays 0 never passes the second test, because Calendar.DATE is never 0. From
                    // here i4 holds the text color.
                    if (!(i12 != -1 && i13 == i12 && str2.equals(str)) && (year != i16 || month != i17 || i14 != i18)) {
                        i4 = textColor;
                    } else {
                        i4 = this.style.selectedTextColor;
                        int i19 = i13 % 7;
                        int i20 = i13 / 7;
                        this.style.dayPaint.setColor(this.style.selectedCircleColor);
                        float f2 = 0.0f + this.style.weekHeaderHeight;
                        // The circle is centered in the cell with radius 0.35 of cellWidth and
                        // drawn with dayPaint, whose color is set back to the text color below.
                        canvas.drawCircle((this.style.cellWidth * i19) + (this.style.cellWidth / 2.0f), (this.style.cellHeight / 2.0f) + (this.style.cellHeight * i20 + f2), (this.style.cellWidth / 2.0f) * 0.7f, this.style.dayPaint);
                    }
                    String dayText = MiscUtils.appendStringInt(new StringBuilder(), "", this.dayNumbers[i13]);
                    int i21 = i13 % 7;
                    int i22 = i13 / 7;
                    this.style.dayPaint.setColor(i4);
                    Paint.FontMetrics fontMetrics = this.style.dayPaint.getFontMetrics();
                    float f3 = fontMetrics.top;
                    float f4 = fontMetrics.bottom;
                    float f5 = 0.0f + this.style.weekHeaderHeight;
                    // dayPaint is center-aligned, so x is the cell center; subtracting half of top
                    // plus bottom from the cell middle centers the glyphs vertically, since top is
                    // negative.
                    canvas.drawText(dayText, (this.style.cellWidth / 2.0f) + (this.style.cellWidth * i21), (this.style.cellHeight / 2.0f) + (this.style.cellHeight * i22 + f5) - (f3 / 2.0f) - (f4 / 2.0f), this.style.dayPaint);
                }
                super.onDraw(canvas);
                return;
            }
        }
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        // Sizes are rebuilt only when the layout changed, and they rely on the style.width and
        // style.height set by onMeasure.
        if (z) {
            CalendarStyle calendarStyle = this.style;
            int i5 = calendarStyle.height;
            // The integer division happens before the float math. Height 480 gives 480 / 7 = 68,
            // then 68 * 1.3 = 88.4 and 88.4 * 0.6 = 53.04 for the header, leaving (480 - 53.04) /
            // 6 = 71.16 for each row.
            float f = i5 / 7;
            calendarStyle.weekHeaderHeight = f + (f * 0.3f);
            calendarStyle.weekHeaderHeight = (float) (calendarStyle.weekHeaderHeight * 0.6d);
            float f2 = 0.0f + calendarStyle.weekHeaderHeight;
            style.cellHeight = (i5 - 0.0f) - f2;
            style.cellHeight = style.cellHeight / 6.0f;
            CalendarStyle calendarStyle2 = this.style;
            calendarStyle2.cellWidth = calendarStyle2.width / 7.0f;
            this.style.linePaint = new Paint();
            this.style.linePaint.setColor(this.style.normalColor);
            this.style.linePaint.setStyle(Paint.Style.STROKE);
            // The grid stroke is half of lineWidth but never under one pixel.
            float f3 = (float) (this.style.lineWidth * 0.5d);
            if (f3 < 1.0f) {
                f3 = 1.0f;
            }
            this.style.linePaint.setStrokeWidth(f3);
            this.style.titlePaint = new Paint();
            this.style.titlePaint.setColor(this.style.titleColor);
            this.style.titlePaint.setAntiAlias(true);
            // Text sizes scale with the cell and header heights, so the fonts follow the view
            // size.
            this.style.titlePaint.setTextSize(0.29f * this.style.cellHeight);
            this.style.titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
            this.style.weekPaint = new Paint();
            this.style.weekPaint.setColor(Color.parseColor("#ADAFB9"));
            this.style.weekPaint.setAntiAlias(true);
            this.style.weekPaint.setTextSize(0.4f * this.style.weekHeaderHeight);
            this.style.weekPaint.setTypeface(Typeface.DEFAULT_BOLD);
            this.style.dayPaint = new Paint();
            this.style.dayPaint.setColor(this.style.dayTextColor);
            this.style.dayPaint.setAntiAlias(true);
            this.style.dayPaint.setTextAlign(Paint.Align.CENTER);
            this.style.dayPaint.setTextSize(this.style.cellHeight * 0.35f);
            // The path starts at the origin, so the first rLineTo draws the top edge; it then adds
            // the header bottom, five row separators and column separators at multiples 1 to 6 of
            // cellWidth.
            this.style.gridPath = new Path();
            this.style.gridPath.rLineTo(this.style.width, 0.0f);
            this.style.gridPath.moveTo(0.0f, 0.0f + this.style.weekHeaderHeight);
            this.style.gridPath.rLineTo(this.style.width, 0.0f);
            for (int i6 = 1; i6 < 6; i6++) {
                this.style.gridPath.moveTo(0.0f, 0.0f + this.style.weekHeaderHeight + (this.style.cellHeight * i6));
                this.style.gridPath.rLineTo(this.style.width, 0.0f);
                this.style.gridPath.moveTo(this.style.cellWidth * i6, 0.0f);
                this.style.gridPath.rLineTo(0.0f, this.style.height - 0.0f);
            }
            this.style.gridPath.moveTo(this.style.cellWidth * 6.0f, 0.0f);
            this.style.gridPath.rLineTo(0.0f, this.style.height - 0.0f);
            this.style.fillPaint = new Paint();
            this.style.fillPaint.setAntiAlias(true);
            this.style.fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.style.fillPaint.setColor(this.style.fillColor);
            this.style.backgroundPaint = new Paint();
            this.style.backgroundPaint.setAntiAlias(true);
            this.style.backgroundPaint.setStyle(Paint.Style.FILL);
            this.style.backgroundPaint.setColor(this.style.backgroundColor);
        }
        super.onLayout(z, i, i2, i3, i4);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Width is the screen width in portrait, or the screen height in landscape (orientation
        // 2), minus 56 dp; the parent's specs are ignored.
        int dpToPx = DisplayUtils.dpToPx(getContext(), 56.0f);
        int i3 = getResources().getConfiguration().orientation;
        int i4 = (i3 == 2 ? getResources().getDisplayMetrics().heightPixels : getResources().getDisplayMetrics().widthPixels) - dpToPx;
        style.width = i4;
        // Height keeps a 578:480 width-to-height ratio; a 1080 px portrait screen at density 3
        // gives 1080 - 168 = 912 wide and 912 * 480 / 578 = 757 high.
        style.height = (i4 * 480) / 578;
        // 1073741824 is MeasureSpec.EXACTLY, so the default measurement in super.onMeasure settles
        // on exactly these two sizes.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(i4, 1073741824);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(style.height, 1073741824);
        setMeasuredDimension(makeMeasureSpec, makeMeasureSpec2);
        super.onMeasure(makeMeasureSpec, makeMeasureSpec2);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Down records downDate; up records the
        // released day in downDate and commits the selection.
        if (action != 0) {
            // The release cell, just stored in touchIndex by hasDataAt, becomes downDate; downDate
            // is non-null after any draw, so a release on a data cell selects even when the press
            // landed elsewhere.
            if (action == 1 && hasDataAt(motionEvent.getX(), motionEvent.getY()) && this.downDate != null) {
                this.downDate = touchedCellDate();
                // In selectMore mode taps alternate: the first sets selectedDate only when it is
                // null or later than the tap, then notifies the listener; the second sets
                // selectedDate without notifying.
                if (this.selectMore) {
                    if (!this.secondSelected) {
                        if (this.selectedDate == null || this.downDate.before(this.selectedDate)) {
                            this.selectedDate = this.downDate;
                        }
                        this.secondSelected = true;
                        this.onItemClickListener.onDateSelected(this.downDate);
                    } else {
                        this.selectedDate = this.downDate;
                        this.secondSelected = false;
                    }
                } else {
                    // Single-selection mode stores and reports every release on a data cell.
                    this.selectedDate = this.downDate;
                    this.onItemClickListener.onDateSelected(this.selectedDate);
                }
                invalidate();
                return true;
            }
            return true;
        } else if (!hasDataAt(motionEvent.getX(), motionEvent.getY())) {
            return true;
        } else {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // Same row and column arithmetic as hasDataAt, but without its clamping.
            if (y > 0.0f + this.style.weekHeaderHeight) {
                int floor = (int) (Math.floor(x / this.style.cellWidth) + 1.0d);
                this.touchIndex = (((int) (Math.floor((y - (0.0f + this.style.weekHeaderHeight)) / this.style.cellHeight) + 1.0d)) - 1) * 7;
                this.touchIndex = (floor - 1) + this.touchIndex;
                this.downDate = touchedCellDate();
            }
            invalidate();
            return true;
        }
    }

    /** The date of the cell at touchIndex, in the month that the cell belongs to. */
    private Date touchedCellDate() {
        // Starts from displayDate and moves one month back for leading cells or forward for
        // trailing ones before setting the day; April shown with firstDayIndex 3 and touchIndex 1
        // gives March 30.
        this.calendar.setTime(this.displayDate);
        if (this.touchIndex < this.firstDayIndex) {
            this.calendar.add(Calendar.MONTH, -1);
        } else if (this.touchIndex >= this.nextMonthIndex) {
            this.calendar.add(Calendar.MONTH, 1);
        }
        this.calendar.set(Calendar.DATE, this.dayNumbers[this.touchIndex]);
        return this.calendar.getTime();
    }

    /**
     * Sets only the shared calendar and redraws; onDraw takes the month from displayDate, which
     * this leaves unchanged.
     */
    public void setCalendarData(Date date) {
        this.calendar.setTime(date);
        invalidate();
    }

    /**
     * Queried with a year and a 1-based month; it returns a list of Integer day numbers, or null
     * for no data.
     */
    public void setCalendarDayInterface(CalendarDataSource calendarDataSource) {
        this.calendarDataSource = calendarDataSource;
    }

    public void setDark(boolean z) {
        this.dark = z;
    }

    /**
     * Called on release in single mode and on the first tap of a selectMore pair, so it must be
     * set before those touches arrive.
     */
    public void setOnItemClickListener(OnDateSelectListener onDateSelectListener) {
        this.onItemClickListener = onDateSelectListener;
    }

    /**
     * Changing the mode does not reset secondSelected.
     */
    public void setSelectMore(boolean enable) {
        this.selectMore = enable;
    }
}
