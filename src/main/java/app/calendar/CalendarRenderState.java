package app.calendar;

import java.util.List;

/**
 * The settings of a month calendar that its pager, month pages and dialog share: what a day cell
 * shows, its colours and sizes, the selection mode, the first month of the range, the preselected
 * date and the marked dates.
 */
public final class CalendarRenderState {
    public boolean showLunar;
    public boolean showHoliday;
    public boolean showSolarTerm;
    public boolean showDot;
    /**
     * Every month page highlights the last clicked day, not only the month it was clicked in.
     */
    public boolean singleSelect;
    /**
     * A tap on a day of the previous or next month also selects that day.
     */
    public boolean switchChoose = true;
    public int colorDark;
    public int colorGray;
    public int colorAccent;
    public int colorWhite;
    public int weekColor;
    public int textSize;
    public int dotSize;
    public int selectorRes;
    /**
     * 0 single choice, 1 multiple choice.
     */
    public int mode;
    /**
     * The first day of a week row (0 Sunday).
     */
    public int weekStart;
    /**
     * {year, month} of page 0.
     */
    public int[] rangeStart;
    /**
     * {year, month, day} chosen when the calendar opens, or null.
     */
    public int[] selectedDate;
    /**
     * The marked dates, as date texts that DateUtils.parseDateParts reads.
     */
    public List marks;
}
