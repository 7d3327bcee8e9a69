/*
 * Pages month views in a ViewPager over the range held in minDate and maxDate as {year, month},
 * with styling kept in a CalendarRenderState that is filled with defaults and then XML attributes.
 * Months are addressed by an index counted from minDate. currentPage, lastClickDate[0] and the
 * keys of multiChooseDays all use that index, and DateUtils.positionToDate turns it back into a
 * year and month. refreshMonth rebuilds a page's selection from this stored state. lastMonth and
 * nextMonth step currentPage within 0 to pageCount - 1, and today jumps straight to the current
 * month.
 */
package com.fenrofen.base.view.widget.calendarview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velrizo.smarteye.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.attr.AttrIds;

import app.calendar.CalendarDate;
import app.calendar.CalendarRenderState;

import dates.DateUtils;

import app.markers2.ArchiveMarker;
import app.markers2.ChannelMarker;
import app.markers2.DeviceMarker;

import calendar.adapter.CalendarPagerAdapter;

/**
 * 主控件
 */
public class CalendarView extends ViewPager {

    /**
     * refreshMonth treats mode 1 as multi-select and any other mode, this one included, as
     * single-click.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Built in the constructor and exposed through getMAttrsBean; its rangeStart is the same array
     * object as minDate.
     */
    public final CalendarRenderState attrsBean;

    public ChannelMarker singleChooseListener;

    /**
     * Month indices read by getMultiDate, which looks each one up in multiChooseDays and reads its
     * size, so every key needs a set there.
     */
    public HashSet multiSelectKeys;

    /**
     * Month index to a raw HashSet of day numbers; elements are cast to Integer when read.
     */
    public SparseArray multiChooseDays;

    /**
     * When true, refreshMonth paints each refreshed page black.
     */
    public boolean blackBackground = false;

    /*
       日期最小值
     */
    public int[] minDate;

    /*
        日期最大值
     */
    public int[] maxDate;

    /**
     * Page index moved by lastMonth and nextMonth, and compared by today to decide between
     * refreshing in place and paging.
     */
    public int currentPage;
    /**
     * 总月数: the months from minDate to maxDate, one page each
     */
    public int pageCount;
    /**
     * 最后一次点击的月
     */
    public int lastClickMonth;
    /**
     * lastClickDate[0] 当前页面锁在的总月份
     * lastClickDate[1] 当前天
     */
    public final int[] lastClickDate = new int[2];


    /**
     * 翻页监听
     */
    public DeviceMarker pagerChangeListener;

    /**
     * 月份页面适配器
     */
    public CalendarPagerAdapter monthPagerAdapter;

    /**
     * Applies defaults first; each attribute present in the XML then overrides one field.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        attrsBean = new CalendarRenderState();

        attrsBean.showLunar = true;
        attrsBean.showHoliday = false;
        attrsBean.showSolarTerm = false;
        attrsBean.showDot = false;
        attrsBean.singleSelect = false;
        attrsBean.colorDark = Color.parseColor("#1F1F1F");
        attrsBean.colorGray = Color.parseColor("#ADAFB9");
        attrsBean.colorAccent = Color.parseColor("#EC9729");
        attrsBean.colorWhite = Color.WHITE;
        attrsBean.textSize = 18;
        attrsBean.dotSize = 8;
        attrsBean.selectorRes = R.drawable.btn_com_circle_fill_main;
        attrsBean.mode = DEFAULT_MODE;

        // Only indices the XML actually sets are visited, so the true fallbacks in getBoolean
        // never apply and absent attributes keep the defaults above.
        TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.styleableSet01);
        for (int i = 0; i < ta.getIndexCount(); i++) {
            int attr = ta.getIndex(i);
            if (attr == 7) {
                attrsBean.showLunar = ta.getBoolean(attr, true);
            } else if (attr == 8) {
                attrsBean.showHoliday = ta.getBoolean(attr, true);
            } else if (attr == 6) {
                attrsBean.showSolarTerm = ta.getBoolean(attr, true);
            } else if (attr == 9) {
                attrsBean.showDot = ta.getBoolean(attr, true);
            } else if (attr == 12) {
                attrsBean.singleSelect = ta.getBoolean(attr, true);
            } else if (attr == 10) {
                attrsBean.colorDark = ta.getColor(attr, attrsBean.colorDark);
            } else if (attr == 11) {
                // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so the integer
                // is used as pixels.
                attrsBean.textSize = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, ta.getInteger(attr, attrsBean.textSize), context.getResources().getDisplayMetrics()));
            } else if (attr == 4) {
                attrsBean.colorGray = ta.getColor(attr, attrsBean.colorGray);
            } else if (attr == 5) {
                attrsBean.dotSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, ta.getInt(attr, attrsBean.dotSize), context.getResources().getDisplayMetrics());
            } else if (attr == 3) {
                attrsBean.colorAccent = ta.getColor(attr, attrsBean.colorAccent);
            } else if (attr == 0) {
                attrsBean.colorWhite = ta.getColor(attr, attrsBean.colorWhite);
            } else if (attr == 2) {
                attrsBean.selectorRes = ta.getResourceId(attr, attrsBean.selectorRes);
            } else if (attr == 1) {
                attrsBean.mode = ta.getInt(attr, DEFAULT_MODE);
            }
        }
        ta.recycle();

        minDate = new int[]{1900, 1};
        maxDate = new int[]{2049, 12};
        // Shares the minDate array, so writes to its elements are seen through rangeStart too.
        attrsBean.rangeStart = minDate;
    }

    /**
     * Set by today when it has to page, as {year, month, day}.
     */
    public int[] currentDate;


    /**
     * month is a page index into pageViews. In multi mode the stored days are reapplied; otherwise
     * the old highlight is cleared and the stored click is redrawn.
     */
    public void refreshMonth(int month) {
        MonthView monthView = (MonthView) monthPagerAdapter.pageViews.get(month);
        if (blackBackground) {
            monthView.setBackgroundColor(Color.BLACK);
        }
        if (attrsBean.mode == 1) {
            // 多选模式：恢复该月所有已选中的日期
            if (multiChooseDays.get(month) != null) {
                HashSet days = (HashSet) multiChooseDays.get(month);
                for (Integer day : (HashSet<Integer>) days) {
                    monthView.setDayState(1, monthView.findDayView(day));
                    monthView.selectedDays.add(day);
                }
                monthView.invalidate();
            }
            return;
        }

        // With singleSelect on, every page highlights lastClickDate[1]; otherwise only the page
        // whose index equals lastClickDate[0] does. For {14, 9}, page 14 highlights day 9 and page
        // 15 only clears.
        boolean isClickedMonth = (!attrsBean.singleSelect && lastClickDate[0] == month) || attrsBean.singleSelect;
        int clickedDay = lastClickDate[1];
        // The previous selection goes back to state 2 if marked, else 0, before any new highlight,
        // so at most one day ends in state 1.
        View lastView = monthView.lastClickView;
        if (lastView != null) {
            if (monthView.isMarkedDay(lastView)) {
                monthView.setDayState(2, monthView.lastClickView);
            } else {
                monthView.setDayState(0, monthView.lastClickView);
            }
        }
        if (isClickedMonth) {
            View dayView = monthView.findDayView(clickedDay);
            // When no view matches clickedDay, the page keeps no highlight and lastClickView still
            // points at the old view.
            if (dayView != null) {
                monthView.setDayState(1, dayView);
                monthView.lastClickView = dayView;
                monthView.invalidate();
            }
        }
    }

    public ChannelMarker getSingleChooseListener() {
        return singleChooseListener;
    }

    public void setOnSingleChooseListener(ChannelMarker singleChooseListener) {
        this.singleChooseListener = singleChooseListener;
    }

    public ArchiveMarker getMultiChooseListener() {
        return null;
    }

    public void setOnMultiChooseListener(ArchiveMarker archiveMarker) {
    }

    /**
     * The listener runs once the pages are laid out (it removes itself when done).
     */
    public void setOnLayoutReadyListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
        // Registered on the view tree observer, the listener runs on every global layout until it
        // unregisters itself.
        getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public void setOnPagerChangeListener(DeviceMarker pagerChangeListener) {
        this.pagerChangeListener = pagerChangeListener;
    }

    public CalendarRenderState getMAttrsBean() {
        return attrsBean;
    }

    /**
     * Sets the pager's height to the measured height of the child at position 0, so the pager
     * wraps a month page instead of using the parent's height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        PagerAdapter adapter = getAdapter();
        if (adapter != null) {
            MonthView monthView = (MonthView) getChildAt(0);
            if (monthView != null) {
                setMeasuredDimension(getMeasuredWidth(), monthView.getMeasuredHeight());
            }
        }
    }

    /**
     * 多选的日期
     */
    public List<CalendarDate> getMultiDate() {
        List<CalendarDate> dates = new ArrayList<>();
        HashSet days;
        CalendarDate calendarDate;
        for (Object key : multiSelectKeys) {
            days = ((HashSet) multiChooseDays.get(((int) key)));
            if (days.size() > 0) {
                int[] dateArr = DateUtils.positionToDate(((int) key), minDate[0], minDate[1]);
                for (Object day : days) {
                    calendarDate = DateUtils.buildDate(dateArr[0], dateArr[1], (int) day, 1, null);
                    dates.add(calendarDate);
                }
            }
        }
        return dates;
    }

    /**
     * 单选的日期
     */
    public CalendarDate getSingleDate() {
        // Reads both entries of lastClickDate; before any click or call to today they are both 0.
        int[] dateArr = DateUtils.positionToDate(lastClickDate[0], minDate[0], minDate[1]);
        return DateUtils.buildDate(dateArr[0], dateArr[1], lastClickDate[1], 1, null);
    }

    public void setLastClickDay(int day) {
        // The month is kept as a page index (as lastClickDate[0] is everywhere): the page shown.
        this.lastClickDate[0] = currentPage;
        this.lastClickDate[1] = day;
    }

    /**
     * Shows the previous month; stops at the first month.
     */
    public void lastMonth() {
        int position = currentPage;
        if (position > 0) {
            currentPage = position - 1;
            setCurrentItem(position - 1, false);
        }
    }

    /**
     * Shows the next month; stops at the last month, index pageCount - 1.
     */
    public void nextMonth() {
        int position = currentPage;
        if (position < pageCount - 1) {
            currentPage = position + 1;
            setCurrentItem(position + 1, false);
        }
    }

    /**
     * Selects today: its month is refreshed in place when shown, else the pager moves to it. The
     * month index counts from minDate: with a first month of 2022-03, 2023-05 is 1×12+5-3 = 14.
     */
    public void today() {
        int[] todayDate = DateUtils.getTodayDate();
        int index = (todayDate[0] - minDate[0]) * 12 + todayDate[1] - minDate[1];
        lastClickDate[0] = index;
        lastClickDate[1] = todayDate[2];
        if (index == currentPage) {
            refreshMonth(index);
        } else {
            currentDate = new int[]{todayDate[0], todayDate[1], todayDate[2]};
            setCurrentItem(index, false);
        }
    }


}
