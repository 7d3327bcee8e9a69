package com.fenrofen.base.view.widget;

import android.view.ViewTreeObserver;

import com.fenrofen.base.view.widget.calendarview.widget.CalendarView;

/**
 * Kind 5 (CalendarDialog.setupCalendar): once the calendar's pages are laid out, the opening
 * month page is refreshed so that the preselected day shows, and the listener removes itself.
 */
public final class CalendarViewAction implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CalendarView target;
    public final int kind;

    public CalendarViewAction(CalendarView target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        target.refreshMonth(target.currentPage);
    }
}
