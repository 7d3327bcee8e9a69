package com.dormelin.weeye.view.fragment;

/**
 * The filter of an alarm message query: the event, sub-event, push and service types, the message
 * types and ids, the date and time filters, the read state and the new-person flag. The
 * type lists are kept as the arrays the filter screens build (int[] or String[]); a null list
 * means no filter on it.
 */
public final class AlarmQueryParams {
    public int[] eventTypes;
    public int[] subEventTypes;
    public String[] serviceTypes;
    public int[] pushTypes;
    public Object msgTypeArr;
    public Object msgTypeIds;
    public Object dateFilter;
    public Object timeFilter;
    /** 0 for unread messages only, 1 for read ones. */
    public int readFilter;
    /** 1 when only messages of new (unknown) persons are asked for. */
    public int newPerson;

    public AlarmQueryParams(boolean newPerson) {
        this.newPerson = newPerson ? 1 : 0;
    }

    public AlarmQueryParams(int[] eventTypes) {
        this.eventTypes = eventTypes;
    }
}
