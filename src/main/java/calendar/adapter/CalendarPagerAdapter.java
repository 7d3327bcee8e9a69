/*
 * Builds each month page in instantiateItem by taking a recycled MonthView or creating a new one,
 * filling it from attrs and the page's year and month, and recording it in pageViews. destroyItem
 * undoes those steps and returns the view to the recycle list. All four fields must be assigned
 * before the pager first asks for pages.
 */
package calendar.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.fenrofen.base.view.widget.calendarview.widget.MonthView;

import java.util.LinkedList;

import androidx.viewpager.widget.PagerAdapter;

import app.calendar.CalendarRenderState;

import dates.DateUtils;

/**
 * Pager adapter for month pages; each page shows one month counted from attrs.rangeStart, and
 * detached MonthViews are kept for reuse.
 */
public final class CalendarPagerAdapter extends PagerAdapter {

    /**
     * destroyItem adds views to the tail and instantiateItem takes them from the head, so the
     * longest-detached view is reused first.
     */
    public LinkedList recycledViews;
    /**
     * Maps each attached position to its live MonthView, and destroyItem removes the entry.
     */
    public SparseArray pageViews;
    /**
     * Returned as is by getCount, so a value of 0 shows no pages.
     */
    public int pageCount;
    public CalendarRenderState attrs;

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        MonthView calendarView = (MonthView) obj;
        viewGroup.removeView(calendarView);
        recycledViews.addLast(calendarView);
        pageViews.remove(i);
    }

    @Override
    public final int getCount() {
        return pageCount;
    }


    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        // A reused view still holds its previous month's data until setAttrsBean and setMonthData
        // overwrite it below.
        MonthView orCreateCalendarView = !recycledViews.isEmpty() ? (MonthView) recycledViews.remove(0) : new MonthView(viewGroup.getContext(), null);
        // Position counts months from the start month, so position 0 is attrs.rangeStart
        // itself.
        int[] yearMonth = DateUtils.positionToDate(i, attrs.rangeStart[0], attrs.rangeStart[1]);
        orCreateCalendarView.setAttrsBean(attrs);
        // Passes the month's day count and its date grid, laid out with attrs.weekStart as the
        // first day of the week.
        orCreateCalendarView.setMonthData(DateUtils.getDaysInMonth(yearMonth[0], yearMonth[1]), DateUtils.getMonthDates(yearMonth[0], yearMonth[1], attrs.weekStart));
        pageViews.put(i, orCreateCalendarView);
        viewGroup.addView(orCreateCalendarView);
        return orCreateCalendarView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the MonthView itself as the page key, so identity comparison is
        // enough.
        return view == obj;
    }
}
