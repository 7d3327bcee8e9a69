/*
 * Draws one month as a header row of weekday names over a 7 x 6 grid of day numbers, and lets the
 * user pick dates by touch. Leading and trailing cells hold days of the adjacent months. Days
 * listed by the CalendarDataSource are coloured as marked, and only marked days react to touch.
 * onMeasure sizes the view from the screen, onLayout derives cell geometry and paints into
 * drawParams, and onDraw fills dayNumbers, firstDayOffset and monthEndIndex, which the touch code
 * later reads. One Calendar instance is shared as scratch space by nearly every method, and each
 * method resets it to the date it needs.
 */
package com.fenrofen.base.view;

import guide.AlarmPage;
import app.guide.CalendarDataSource;
import app.guide.OnDateSelectListener;
import app.text2.MiscUtils;

import android.content.Context;
import android.graphics.Canvas;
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

public class CalendarView extends View implements View.OnTouchListener {

    // Day number shown in each cell of the 7 x 6 grid
    public final int[] dayNumbers = new int[49];
    /**
     * Weekday labels drawn one per column, starting at column 0, so a column's entry must name the
     * weekday that the day layout in onDraw places there.
     */
    public final String[] weekNames;
    /**
     * Shared scratch Calendar: getMonth, getYear and most other methods call setTime on it, so its
     * state after any call is whatever that call last set. The constructor does not assign it.
     */
    public Calendar calendar;
    /**
     * Geometry, paints and colours. onMeasure dereferences it, so it must be set before the first
     * measure pass.
     */
    public AlarmPage drawParams;
    public OnDateSelectListener onItemClickListener;
    /**
     * Supplies the marked day numbers for a year and a 1-based month; a null list means no marks.
     */
    public CalendarDataSource dayCallback;
    /**
     * Date that receives the selection circle; onDraw falls back to currentDate when it is null.
     */
    public Date selectedDate;
    /**
     * Any date in the month being displayed; only its year and month matter to the grid.
     */
    public Date currentDate;
    /**
     * In select-more mode it holds the earlier bound of a pending range; otherwise it holds the
     * last picked date.
     */
    public Date rangeStartDate;
    /**
     * Compared against adjacent-month cells to decide whether they get the circle; read in every
     * onDraw pass.
     */
    public Date today;
    /**
     * Grid index of day 1 of the displayed month, set by onDraw; always 1..7 because a Sunday
     * start pushes the month to the second row.
     */
    public int firstDayOffset;
    /**
     * First grid index after the displayed month's last day, set by onDraw; touch code uses the
     * value from the last draw.
     */
    public int monthEndIndex;
    /**
     * Cell index from 0 to 41 of the last touch, written by isTouchInGrid and by the down branch
     * of onTouch, and read by clickedCellDate.
     */
    public int clickedIndex;
    /**
     * True after the first tap of a two-tap range in select-more mode.
     */
    public boolean rangeStartPending = false;
    public boolean selectMore = false;
    /**
     * When true, onDraw greys adjacent-month days and puts a dot under marked days of the current
     * month.
     */
    public boolean showMarks = false;

    /**
     * Only the weekday labels are loaded here; calendar, drawParams, the dates and both callbacks
     * must be assigned by the owner before the view is measured, drawn or touched.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.weekNames = context.getResources().getStringArray(R.array.WeekNum);
    }

    /**
     * Converts a grid index into a current-month day number, index + 1 - firstDayOffset, and looks
     * it up in the data for the displayed month. With offset 3, index 5 is day 3.
     */
    public final boolean hasMarkedDay(int index) {
        int year = this.getYear();
        int month = this.getMonth();
        ArrayList days = this.dayCallback.getMonthData(year, month);
        if (days == null) {
            return false;
        }
        for (int i = 0; i < days.size(); i++) {
            // The list is raw, so each element must be a non-null Integer for the cast and
            // unboxing to succeed.
            if (index + 1 - this.firstDayOffset == (Integer) days.get(i)) {
                return true;
            }
        }
        return false;
    }

    // Returns whether the touched cell holds a marked day, remembering the touched cell index
    public final boolean isTouchInGrid(float x, float y) {
        int year = this.getYear();
        int month = this.getMonth();
        ArrayList days = this.dayCallback.getMonthData(year, month);
        // A month with no data rejects every touch, including touches on adjacent-month cells.
        if (days != null) {
            AlarmPage params = this.drawParams;
            // Touches on the weekday header never select anything.
            if (y > params.headerHeight + 0.0F) {
                // Columns and rows are 1-based here and clamped into 1..7 and 1..6. For example,
                // with cellWidth 100, headerHeight 78 and cellHeight 103.67, a touch at (250, 300)
                // gives column 3, row floor(222 / 103.67) + 1 = 3, and index 2 * 7 + 3 - 1 = 16.
                int column = (int) (Math.floor(x / params.cellWidth) + 1.0);
                int row = (int) (Math.floor((y - (0.0F + params.headerHeight)) / params.cellHeight) + 1.0);
                if (column > 7) {
                    column = 7;
                }
                if (column < 1) {
                    column = 1;
                }
                if (row > 6) {
                    row = 6;
                }
                // A row below 1 cannot occur after the header check, but it is still clamped so
                // the index stays within 0..41.
                int index = ((row < 1 ? 1 : row) - 1) * 7 + column - 1;
                this.clickedIndex = index;
                int[] numbers = this.dayNumbers;
                // Leading cells belong to the previous month, so January wraps to December of the
                // previous year.
                if (index < this.firstDayOffset) {
                    if (this.getMonth() == 1) {
                        return this.hasMarkedDate(year - 1, 12, numbers[this.clickedIndex]);
                    }
                    return this.hasMarkedDate(year, month - 1, numbers[this.clickedIndex]);
                }
                // Trailing cells are checked against the following month, with December wrapping
                // to January of the next year.
                if (this.isNextMonthCell(index)) {
                    if (this.isNextMonthCell(this.clickedIndex)) {
                        if (this.getMonth() == 12) {
                            return this.hasMarkedDate(year + 1, 1, numbers[this.clickedIndex]);
                        }
                        return this.hasMarkedDate(year, this.getMonth() + 1, numbers[this.clickedIndex]);
                    }
                } else {
                    // Current-month cells compare the day number derived from the index with the
                    // month's marked days, as in hasMarkedDay.
                    for (int i = 0; i < days.size(); i++) {
                        if (this.clickedIndex + 1 - this.firstDayOffset == (Integer) days.get(i)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * month is 1-based, matching what getMonth returns and what getMonthData receives elsewhere.
     */
    public final boolean hasMarkedDate(int year, int month, int day) {
        ArrayList days = this.dayCallback.getMonthData(year, month);
        if (days == null) {
            return false;
        }
        for (int i = 0; i < days.size(); i++) {
            if (day == (Integer) days.get(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depends on monthEndIndex from the most recent onDraw, so it gives no useful answer before
     * the first draw.
     */
    public final boolean isNextMonthCell(int index) {
        return index >= this.monthEndIndex;
    }

    public void getCalendatData() {
        this.calendar.getTime();
    }

    public String getCurYearAndmonth() {
        this.calendar.setTime(this.currentDate);
        int year = this.calendar.get(1);
        int month = this.calendar.get(2) + 1;
        // Year, a slash and a zero-padded 1-based month, so month 3 becomes "03".
        return String.format(Locale.CHINA, "%d/%02d", year, month);
    }

    /**
     * Resets the shared calendar to currentDate as a side effect; the day loop in onDraw relies on
     * this before it reads calendar.get(1).
     */
    public int getMonth() {
        this.calendar.setTime(this.currentDate);
        return this.calendar.get(2) + 1;
    }

    public int getYear() {
        this.calendar.setTime(this.currentDate);
        return this.calendar.get(1);
    }

    /**
     * Passes the year, the 1-based month and the separator "-" to OooO0o_2.OooO0oO and returns its
     * result.
     */
    public String getYearAndmonth() {
        this.calendar.setTime(this.currentDate);
        return OooO0o_2.OooO0oO(this.calendar.get(1), this.calendar.get(2) + 1, "-");
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The weekday baseline sits three quarters of the way down the header, and each name is
        // centred horizontally in its column.
        float weekTextY = this.drawParams.headerHeight * 3.0F / 4.0F + 0.0F;
        for (int i = 0; i < this.weekNames.length; i++) {
            AlarmPage params = this.drawParams;
            float cellWidth = params.cellWidth;
            float x = (cellWidth - params.headerPaint.measureText(this.weekNames[i])) / 2.0F + i * cellWidth;
            canvas.drawText(this.weekNames[i], x, weekTextY, this.drawParams.headerPaint);
        }

        // Fill the cells of the previous month before the first day
        this.calendar.setTime(this.currentDate);
        this.calendar.set(5, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Sunday is mapped to 8 so that a month
        // starting on Sunday gets a full leading row of previous-month days. Monday gives offset
        // 1, so column 0 is Sunday.
        int firstWeekDay = this.calendar.get(7);
        if (firstWeekDay == 1) {
            firstWeekDay = 8;
        }
        int offset = firstWeekDay - 1;
        this.firstDayOffset = offset;
        int[] numbers = this.dayNumbers;
        numbers[offset] = 1;
        if (offset > 0) {
            // Day 0 rolls back to the last day of the previous month. For a 30-day previous month
            // and offset 3, cells 2, 1 and 0 get 30, 29 and 28.
            this.calendar.set(5, 0);
            int previousDay = this.calendar.get(5);
            for (int index = firstWeekDay - 2; index >= 0; index--) {
                numbers[index] = previousDay;
                previousDay--;
            }
            this.calendar.set(5, numbers[0]);
        }
        this.calendar.getTime();

        // Fill the days of the current month, then the following month
        this.calendar.setTime(this.currentDate);
        // Next month's day 0 is this month's last day, which gives the month length without a
        // lookup table.
        this.calendar.add(2, 1);
        this.calendar.set(5, 0);
        int daysInMonth = this.calendar.get(5);
        // Starts at day 1 because cell offset already holds 1; cell offset + d - 1 gets day d.
        for (int day = 1; day < daysInMonth; day++) {
            numbers[offset + day] = day + 1;
        }
        // At most 7 + 31 = 38, so at least four trailing cells always exist, and they are numbered
        // 1, 2, 3 and so on up to index 41.
        int endIndex = offset + daysInMonth;
        this.monthEndIndex = endIndex;
        for (int index = endIndex; index < 42; index++) {
            numbers[index] = index - endIndex + 1;
        }
        if (this.monthEndIndex < 49) {
            this.calendar.add(5, 1);
        }
        this.calendar.set(5, numbers[48]);
        this.calendar.getTime();

        if (this.selectedDate == null) {
            this.selectedDate = this.currentDate;
        }
        this.calendar.setTime(this.selectedDate);
        int selectedDay = this.calendar.get(5);
        // Cell of the selected day, used only when the selected date falls in the displayed month.
        int selectedIndex = this.firstDayOffset + selectedDay - 1;
        // Keys join the year with the 0-based month, so two dates in the same month give equal
        // strings.
        String selectedMonthKey = "" + this.calendar.get(1) + this.calendar.get(2);
        this.calendar.get(2);
        this.calendar.setTime(this.currentDate);
        String currentMonthKey = "" + this.calendar.get(1) + this.calendar.get(2);
        // The calendar is left at today here, but the first getMonth call in the loop below moves
        // it back to currentDate before the year is read.
        this.calendar.setTime(this.today);
        if (currentMonthKey.equals("" + this.calendar.get(1) + this.calendar.get(2))) {
            this.calendar.get(5);
        }

        for (int index = 0; index < 42; index++) {
            int textColor = this.drawParams.defaultTextColor;
            int markYear;
            int markDay;
            int markMonth;
            if (index < this.firstDayOffset) {
                // The mark variables record the real date of a marked adjacent-month cell, using a
                // 0-based month as Calendar does. Cells that are not marked keep year 0, so they
                // never match today.
                if (this.getMonth() == 1) {
                    if (this.hasMarkedDate(this.calendar.get(1) - 1, 12, numbers[index])) {
                        markYear = this.calendar.get(1) - 1;
                        markDay = numbers[index];
                        textColor = this.drawParams.markedTextColor;
                        markMonth = 11;
                    } else {
                        markYear = 0;
                        markDay = 0;
                        markMonth = 0;
                    }
                } else if (this.hasMarkedDate(this.calendar.get(1), this.getMonth() - 1, numbers[index])) {
                    markYear = this.calendar.get(1);
                    // getMonth is 1-based, so getMonth() - 2 is the previous month in 0-based
                    // form; for example, March gives 1, which is February.
                    markMonth = this.getMonth() - 2;
                    markDay = numbers[index];
                    textColor = this.drawParams.markedTextColor;
                } else {
                    markYear = 0;
                    markDay = 0;
                    markMonth = 0;
                }
            } else if (this.isNextMonthCell(index)) {
                textColor = this.drawParams.defaultTextColor;
                if (this.isNextMonthCell(index)) {
                    textColor = this.drawParams.defaultTextColor;
                    if (this.getMonth() == 12) {
                        if (this.hasMarkedDate(this.calendar.get(1) + 1, 1, numbers[index])) {
                            markYear = this.calendar.get(1) + 1;
                            markDay = numbers[index];
                            textColor = this.drawParams.markedTextColor;
                        } else {
                            markYear = 0;
                            markDay = 0;
                        }
                        markMonth = 0;
                    } else if (this.hasMarkedDate(this.calendar.get(1), this.getMonth() + 1, numbers[index])) {
                        markYear = this.calendar.get(1);
                        // A 1-based current month equals the next month in 0-based form; for
                        // example, March gives 3, which is April.
                        markMonth = this.getMonth();
                        markDay = numbers[index];
                        textColor = this.drawParams.markedTextColor;
                    } else {
                        markYear = 0;
                        markDay = 0;
                        markMonth = 0;
                    }
                } else {
                    markYear = 0;
                    markDay = 0;
                    markMonth = 0;
                }
            } else {
                if (this.hasMarkedDay(index)) {
                    textColor = this.drawParams.markedTextColor;
                }
                markYear = 0;
                markDay = 0;
                markMonth = 0;
            }

            // In mark mode only days of the current month are highlighted, with a dot under marked ones
            if (this.showMarks) {
                textColor = this.drawParams.disabledTextColor;
                if (index >= this.firstDayOffset && !this.isNextMonthCell(index)) {
                    if (this.hasMarkedDay(index)) {
                        AlarmPage params = this.drawParams;
                        textColor = params.markedTextColor;
                        int column = index % 7;
                        int row = index / 7;
                        // The dot is drawn before the day text so that the number stays on top. It
                        // sits at 90% of the cell height, with a radius of 10% of half the cell
                        // width.
                        params.dayPaint.setColor(params.circleColor);
                        float gridTop = 0.0F + params.headerHeight;
                        float cellHeight = params.cellHeight;
                        float cellWidth = params.cellWidth;
                        float radius = cellWidth / 2.0F;
                        canvas.drawCircle(column * cellWidth + radius, cellHeight * 0.9F + (row * cellHeight + gridTop),
                                radius * 0.1F, params.dayPaint);
                    } else {
                        textColor = this.drawParams.titleTextColor;
                    }
                }
            }

            // Uses its own Calendar instance, so reading today does not disturb the shared
            // calendar that the loop depends on.
            Calendar todayCalendar = Calendar.getInstance();
            todayCalendar.setTime(this.today);
            int todayYear = todayCalendar.get(1);
            int todayMonth = todayCalendar.get(2);
            int todayDay = todayCalendar.get(5);
            // Circle behind the selected cell
            if (selectedIndex != -1 && index == selectedIndex && currentMonthKey.equals(selectedMonthKey)
                    || markYear == todayYear && markMonth == todayMonth && markDay == todayDay) {
                // The circle is drawn before the text, centred in the cell, with a radius of 70%
                // of half the cell width, and it switches the number to the selected text colour.
                AlarmPage params = this.drawParams;
                textColor = params.selectedTextColor;
                int column = index % 7;
                int row = index / 7;
                params.dayPaint.setColor(params.todayColor);
                float gridTop = 0.0F + params.headerHeight;
                float cellHeight = params.cellHeight;
                float cellWidth = params.cellWidth;
                float radius = cellWidth / 2.0F;
                canvas.drawCircle(column * cellWidth + radius, cellHeight / 2.0F + (row * cellHeight + gridTop),
                        radius * 0.7F, params.dayPaint);
            }

            String dayText = MiscUtils.appendStringInt(new StringBuilder(), "", numbers[index]);
            int column = index % 7;
            int row = index / 7;
            this.drawParams.dayPaint.setColor(textColor);
            // dayPaint is centre-aligned by onLayout. Subtracting (top + bottom) / 2 from the cell
            // centre centres the glyph box vertically; for example, top -30 and bottom 8 move the
            // baseline down by 11.
            Paint.FontMetrics fontMetrics = this.drawParams.dayPaint.getFontMetrics();
            float top = fontMetrics.top;
            float bottom = fontMetrics.bottom;
            AlarmPage params = this.drawParams;
            float gridTop = 0.0F + params.headerHeight;
            float cellHeight = params.cellHeight;
            float cellWidth = params.cellWidth;
            canvas.drawText(dayText, cellWidth / 2.0F + column * cellWidth,
                    cellHeight / 2.0F + (row * cellHeight + gridTop) - top / 2.0F - bottom / 2.0F, params.dayPaint);
        }

        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Geometry and paints are rebuilt only when the bounds change. onDraw needs headerPaint
        // and dayPaint from here, so layout must run before the first draw.
        if (changed) {
            AlarmPage params = this.drawParams;
            int gridHeight = params.gridHeight;
            // gridHeight / 7 is integer division. For gridHeight 700 this gives a rowHeight of
            // 100, a header of 100 * 1.3 * 0.6 = 78, and 6 rows of (700 - 78) / 6 ≈ 103.67.
            float rowHeight = gridHeight / 7;
            params.headerHeight = (float) ((0.3F * rowHeight + rowHeight) * 0.6);
            params.cellHeight = (gridHeight - 0.0F - params.headerHeight) / 6.0F;
            params.cellWidth = params.gridWidth / 7.0F;
            params.gridPaint = new Paint();
            params.gridPaint.setColor(params.defaultTextColor);
            params.gridPaint.setStyle(Paint.Style.STROKE);
            // The grid stroke is half of strokeSize, but never thinner than one pixel.
            float strokeWidth = (float) (params.strokeSize * 0.5);
            if (strokeWidth < 1.0F) {
                strokeWidth = 1.0F;
            }
            params.gridPaint.setStrokeWidth(strokeWidth);
            params.titlePaint = new Paint();
            params.titlePaint.setColor(params.titleTextColor);
            params.titlePaint.setAntiAlias(true);
            params.titlePaint.setTextSize(params.cellHeight * 0.29F);
            params.titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
            params.headerPaint = new Paint();
            params.headerPaint.setColor(params.weekTextColor);
            params.headerPaint.setAntiAlias(true);
            params.headerPaint.setTextSize(params.headerHeight * 0.4F);
            params.headerPaint.setTypeface(Typeface.DEFAULT_BOLD);
            params.dayPaint = new Paint();
            params.dayPaint.setColor(params.dayTextColor);
            params.dayPaint.setAntiAlias(true);
            params.dayPaint.setTextAlign(Paint.Align.CENTER);
            params.dayPaint.setTextSize(params.cellHeight * 0.35F);
            params.gridPath = new Path();
            // A new Path starts at the origin, so this first segment is the top edge of the view.
            params.gridPath.rLineTo(params.gridWidth, 0.0F);
            params.gridPath.moveTo(0.0F, params.headerHeight + 0.0F);
            params.gridPath.rLineTo(params.gridWidth, 0.0F);

            // Adds the five inner row lines and the vertical lines at columns 1 to 5; the line at
            // column 6 is added after the loop.
            for (int i = 1; i < 6; i++) {
                params.gridPath.moveTo(0.0F, params.cellHeight * i + (params.headerHeight + 0.0F));
                params.gridPath.rLineTo(params.gridWidth, 0.0F);
                params.gridPath.moveTo(i * params.cellWidth, 0.0F);
                params.gridPath.rLineTo(0.0F, params.gridHeight - 0.0F);
            }

            params.gridPath.moveTo(params.cellWidth * 6.0F, 0.0F);
            params.gridPath.rLineTo(0.0F, params.gridHeight - 0.0F);
            params.linePaint = new Paint();
            params.linePaint.setAntiAlias(true);
            params.linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            params.linePaint.setColor(params.lineColor);
            params.fillPaint = new Paint();
            params.fillPaint.setAntiAlias(true);
            params.fillPaint.setStyle(Paint.Style.FILL);
            params.fillPaint.setColor(params.fillColor);
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size;
        // Orientation 2 is landscape, where the screen height is used instead of the width, so the
        // calendar is square to the screen's shorter side.
        if (this.getResources().getConfiguration().orientation == 2) {
            size = this.getResources().getDisplayMetrics().heightPixels;
        } else {
            size = this.getResources().getDisplayMetrics().widthPixels;
        }

        AlarmPage params = this.drawParams;
        params.gridWidth = size;
        // Integer arithmetic keeps a 480:578 aspect ratio; a size of 1080 gives a height of 896.
        params.gridHeight = size * 480 / 578;
        int widthSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(this.drawParams.gridHeight, MeasureSpec.EXACTLY);
        this.setMeasuredDimension(widthSpec, heightSpec);
        // View.onMeasure sets the measured size again from these EXACTLY specs, so the final size
        // is size by gridHeight.
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. The down event picks selectedDate, and the
        // up event sets it to the released cell and reports it.
        if (action != 0) {
            if (action == 1 && this.isTouchInGrid(event.getX(), event.getY())) {
                this.selectedDate = this.clickedCellDate();
                Date date = this.selectedDate;
                if (date != null) {
                    if (this.selectMore) {
                        // The first tap of a range reports the date and keeps rangeStartDate at
                        // the earliest date seen. The second tap only replaces it and reports
                        // nothing.
                        if (!this.rangeStartPending) {
                            if (this.rangeStartDate == null || date.before(this.rangeStartDate)) {
                                this.rangeStartDate = this.selectedDate;
                            }
                            this.rangeStartPending = true;
                            this.onItemClickListener.onDateSelected(this.selectedDate);
                        } else {
                            this.rangeStartDate = date;
                            this.rangeStartPending = false;
                        }
                    } else {
                        // In single-selection mode every accepted tap is reported at once.
                        this.rangeStartDate = date;
                        this.onItemClickListener.onDateSelected(date);
                    }
                    this.invalidate();
                    return true;
                }
            }
        } else if (this.isTouchInGrid(event.getX(), event.getY())) {
            // Recomputes the index without the clamping done in isTouchInGrid, which has already
            // accepted this touch as a marked cell.
            float x = event.getX();
            float y = event.getY();
            AlarmPage params = this.drawParams;
            if (y > params.headerHeight + 0.0F) {
                int column = (int) (Math.floor(x / params.cellWidth) + 1.0);
                this.clickedIndex = ((int) (Math.floor((y - (0.0F + params.headerHeight)) / params.cellHeight) + 1.0) - 1) * 7
                        + column - 1;
                this.selectedDate = this.clickedCellDate();
            }
            this.invalidate();
            return true;
        }
        // Every event is consumed, including those outside marked cells, so the view keeps
        // receiving the rest of the gesture.
        return true;
    }

    /** The date of the cell at clickedIndex, in the month that the cell belongs to. */
    private Date clickedCellDate() {
        // Starts from the displayed month and moves one month back or forward for adjacent-month
        // cells. Calendar.add clamps the day, so setting the day afterwards yields that month's
        // date. For example, from the 31st, a leading cell showing 28 becomes the 28th of the
        // previous month.
        this.calendar.setTime(this.currentDate);
        int index = this.clickedIndex;
        if (index < this.firstDayOffset) {
            this.calendar.add(2, -1);
        } else if (this.isNextMonthCell(index)) {
            this.calendar.add(2, 1);
        }
        this.calendar.set(5, this.dayNumbers[this.clickedIndex]);
        return this.calendar.getTime();
    }

    public void setCalendarData(Date date) {
        // Only the shared calendar changes here; onDraw rebuilds the grid from currentDate.
        this.calendar.setTime(date);
        this.invalidate();
    }

    public void setCalendarDayInterface(CalendarDataSource dataSource) {
        this.dayCallback = dataSource;
    }

    public void setOnItemClickListener(OnDateSelectListener listener) {
        this.onItemClickListener = listener;
    }

    public void setSelectMore(boolean selectMore) {
        // Switches onTouch between reporting every tap and the two-tap range handling.
        this.selectMore = selectMore;
    }
}
