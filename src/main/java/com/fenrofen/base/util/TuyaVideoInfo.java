/*
 * Adds a list of VideoTimeRecord entries to a VideoTimeRecord; TimeVideoRecordManger sets each
 * instance's start and end to one 30-minute slot.
 */
package com.fenrofen.base.util;

import com.fenrofen.sdk.bean.VideoTimeRecord;

import java.util.ArrayList;

public class TuyaVideoInfo extends VideoTimeRecord {
    private int startIndex;
    private int endIndex;
    private int urlIndex;
    ArrayList<VideoTimeRecord> videoTimeRecordList = new ArrayList<>();


    public ArrayList<VideoTimeRecord> getVideoTimeRecordListList() {
        return videoTimeRecordList;
    }

}
