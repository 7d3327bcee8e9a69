package com.fenrofen.base.view.widget;

/**
 * Marker interface without members.
 */
public interface CalendarEventSource {
}
