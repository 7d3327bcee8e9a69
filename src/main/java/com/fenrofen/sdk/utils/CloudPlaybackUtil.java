package com.fenrofen.sdk.utils;

import com.fenrofen.sdk.bean.TimeInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.bean.VideoTimeRecordsWithEvents;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Turns the cloud's per-minute maps of a day into video periods. A day map is a string of one
 * character per minute from 00:00 ('0' no video). The last periods read are kept: the requests
 * for one period's videos look them up by position.
 */
public class CloudPlaybackUtil {
    private static ArrayList<VideoTimeRecord> videoTimeRecord = new ArrayList<>();
    private static ArrayList<VideoTimeRecord> shortVideoTimeRecord = new ArrayList<>();

    public static ArrayList<VideoTimeRecord> getVideoTimeRecord() {
        return videoTimeRecord;
    }

    public static ArrayList<VideoTimeRecord> getShortVideoTimeRecord() {
        return shortVideoTimeRecord;
    }

    /** The bits of the Base64 data, as '0'/'1' characters, most significant first; null if not Base64. */
    public static String getFromBASE64(String s) {
        if (s == null) {
            return null;
        }
        byte[] data;
        try {
            data = BaseUtils.decode(s);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (data == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(data.length * 8);
        for (byte b : data) {
            for (int i = 7; i >= 0; i--) {
                sb.append((b >> i) & 1);
            }
        }
        return sb.toString();
    }

    /** The earliest time still kept in the cloud ("firstTime"). */
    public static TimeInfo getFirstTime(JSONObject json) {
        return toTime(json.optString("firstTime", ""));
    }

    /** The day the map is of ("day"). */
    public static TimeInfo getCurrentDay(JSONObject json) {
        return toTime(json.optString("day", ""));
    }

    /** Reads the digits of a date-time, in the order year (4), month, day, hour, minute, second. */
    private static TimeInfo toTime(String text) {
        String digits = text.replaceAll("\\D", "");
        TimeInfo info = new TimeInfo();
        int[] widths = {4, 2, 2, 2, 2, 2};
        int[] values = new int[6];
        for (int i = 0, pos = 0; i < widths.length && pos + widths[i] <= digits.length(); pos += widths[i], i++) {
            values[i] = Integer.parseInt(digits.substring(pos, pos + widths[i]));
        }
        info.setYear(values[0]);
        info.setMonth(values[1]);
        info.setDay(values[2]);
        info.setHour(values[3]);
        info.setMinute(values[4]);
        info.setSecond(values[5]);
        return info;
    }

    /**
     * The video periods of the day's minute map; on the first kept day, minutes before the cloud's
     * earliest time are left out. The result is kept for getVideoTimeRecord.
     */
    public static ArrayList<VideoTimeRecord> getVideoMin(String minutes, TimeInfo firstTime, TimeInfo day) {
        int from = 0;
        if (firstTime != null && day != null && firstTime.getYear() == day.getYear()
                && firstTime.getMonth() == day.getMonth() && firstTime.getDay() == day.getDay()) {
            from = firstTime.getHour() * 60 + firstTime.getMinute();
        }
        videoTimeRecord = periods(minutes, from, false);
        return videoTimeRecord;
    }

    /**
     * The short videos of a day: its minute map, where a digit above 1 also marks an alarm event
     * of that type in that minute. The periods are kept for getShortVideoTimeRecord.
     */
    public static VideoTimeRecordsWithEvents getShortVideoMin(String minutes) {
        VideoTimeRecordsWithEvents result = new VideoTimeRecordsWithEvents();
        result.videoTimeRecordList = periods(minutes, 0, false);
        result.alarmEventList = periods(minutes, 0, true);
        shortVideoTimeRecord = result.videoTimeRecordList;
        return result;
    }

    private static ArrayList<VideoTimeRecord> periods(String minutes, int from, boolean eventsOnly) {
        ArrayList<VideoTimeRecord> list = new ArrayList<>();
        if (minutes == null) {
            return list;
        }
        int length = Math.min(minutes.length(), 24 * 60);
        for (int i = from; i < length; i++) {
            char c = minutes.charAt(i);
            if (c == '0' || !Character.isDigit(c) || (eventsOnly && c == '1')) {
                continue;
            }
            int end = i;
            while (end + 1 < length && minutes.charAt(end + 1) == c) {
                end++;
            }
            VideoTimeRecord record = new VideoTimeRecord();
            record.StartHour = i / 60;
            record.StartMinute = i % 60;
            record.EndHour = end / 60;
            record.EndMinute = end % 60;
            record.EndSecond = 59;
            record.bHasVideo = 1;
            record.recordType = c - '0';
            list.add(record);
            i = end;
        }
        return list;
    }
}
