package calendarhandler;

import app.calendar.CalendarDate;
import app.markers2.ChannelMarker;

/**
 * A month calendar's single-choice listener (CalendarView.setOnSingleChooseListener): told of the
 * day tapped, with its type (0 previous month, 1 the shown month, 2 next month).
 */
public interface SingleChooseHandler extends ChannelMarker {
    void onSingleChoose(CalendarDate date);
}
