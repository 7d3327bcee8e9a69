/*
 * Groups two public ArrayLists of VideoTimeRecord, one for the timeline and one for alarm events.
 * Both start null until assigned.
 */
package com.fenrofen.sdk.bean;

import java.util.ArrayList;

public class VideoTimeRecordsWithEvents {
    public ArrayList<VideoTimeRecord> videoTimeRecordList;
    public ArrayList<VideoTimeRecord> alarmEventList;
}
