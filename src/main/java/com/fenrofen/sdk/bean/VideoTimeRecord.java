/*
 * Timeline entry whose start and end clock times are split into hour, minute and second ints, plus
 * a recordType, a video flag and lists of event and AI codes. compareTo orders records by start
 * time in seconds of the day. equals and hashCode also add recordType, so two records with the
 * same start but different types compare as 0 yet are not equal. A TreeSet would keep only one of
 * them, while a HashSet keeps both.
 */
package com.fenrofen.sdk.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 音视频时间轴
 */
public class VideoTimeRecord implements Comparable<VideoTimeRecord> {

    /**
     * TYPE_PIR through TYPE_FACE are not final. They can be reassigned at runtime and cannot serve
     * as case labels in a switch, unlike the final constants below.
     */
    public static int TYPE_PIR = 0x01;
    public static int TYPE_MOVE = 0x02;
    public static int TYPE_VISIT = 0x03;
    public static int TYPE_NOISE = 0x06;
    public static int TYPE_CRY = 0x07;
    public static int TYPE_CALL = 0x09;
    public static int TYPE_TEAR = 0x0a;
    public static int TYPE_PET_BARK = 0x0e;
    public static int TYPE_FACE = 0x0c;
    /**
     * From here on the codes are final compile-time constants. Their values skip some numbers, and
     * this class defines no code for the gaps.
     */
    public static final int TYPE_SMART_CAT = 17;
    public static final int TYPE_SMART_PET = 18;
    public static final int TYPE_SMART_PACKAGE = 19;
    public static final int TYPE_SMART_PERSON = 20;
    public static final int TYPE_PERSON = 21;
    public static final int TYPE_COVER_FACE = 28;
    public static final int TYPE_LIE_DOWN = 29;
    public static final int TYPE_NO_FACE = 38;

    public static final int TYPE_FIRE = 39;

    public static final int  TYPE_BABY_DANGER_AREA = 40;

    public static final int TYPE_PET_MEOW = 41;

    public static final int  TYPE_FOOD_SHORTAGE_ALARM = 42;

    public static final int  TYPE_FOOD_DELIVERY_SUCCESS = 43;

    public static final int  TYPE_FOOD_DELIVERY_FAIL = 44;

    public static final int  TYPE_FOOD_DELIVERY_CANCEL = 45;

    public static final int  TYPE_FOOD_DELIVERY_STUCK = 46;

    public static final int  TYPE_PET_FOOD_EAT = 47;

    public static final int  TYPE_SOLAR_PANEL_DISCONNECTED = 48;

    public static final int  TYPE_OVER_HORIZON_PEOPLE = 49;
    public static final int  TYPE_OVER_HORIZON_CAR = 50;
    public static final int  TYPE_OVER_HORIZON_PET = 51;
    public static final int  TYPE_OVER_HORIZON_PACKAGE = 52;
    public static final int  TYPE_OVER_HORIZON_FIRE = 53;
    public static final int  TYPE_OVER_HORIZON_ANIMAL = 54;
    public static final int  TYPE_ANIMAL = 55;
    public static final int  TYPE_BICYCLE = 56;
    public static final int  TYPE_PET_FOOD_NO_EAT = 57;
    public static final int  TYPE_BABY_BEYOUND_SAFETY_FENCE = 58;
    public static final int  TYPE_BABY_FALL_ASLEEP = 59;
    public static final int  TYPE_BABY_WAKE_UP = 60;
    public static final int  TYPE_BABY_AI_SMART_DETECTION = 61;
    public static final int  TYPE_PET_FOOD_REMAIN = 62;
    public static final int TYPE_BABY_SMILE = 63;
    public static final int TYPE_BABY_VOMIT = 64;
    public static final int TYPE_BREATHE_MONITOR = 66;
    public static final int TYPE_HEART_MONITOR = 67;
    /**
     * All time and data fields are public and mutable. Changing a start field or recordType after
     * the record is in a HashSet or HashMap moves its hash, and lookups then miss it.
     */
    public int StartHour;
    public int StartMinute;
    public int StartSecond;
    public int EndHour;
    public int EndMinute;
    public int EndSecond;
    public int bHasVideo;
    public int recordType;
    public List<Integer> eventList;
    public List<Integer> aiList;
    public boolean bInit;
    /**
     * Creating both lists here means a new record never has null lists, unless code later assigns
     * null to the public fields.
     */
    public VideoTimeRecord() {
        aiList = new ArrayList<>();
        eventList = new ArrayList<>();
    }

    /**
     * Equality uses only the start time and recordType; the end time and both lists are ignored.
     * hashCode uses the same fields, so equal records land in the same hash bucket.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoTimeRecord)) return false;
        VideoTimeRecord that = (VideoTimeRecord) o;
        return StartHour == that.StartHour && StartMinute == that.StartMinute && StartSecond == that.StartSecond
                && recordType == that.recordType;
    }

    /**
     * Folds the same four fields that equals compares. Example: start 1:02:03 with type 2 gives 1,
     * then 31*1+2=33, then 31*33+3=1026, then 31*1026+2=31808.
     */
    @Override public int hashCode() {
        int result = StartHour;
        result = 31 * result + StartMinute;
        result = 31 * result + StartSecond;
        result = 31 * result + recordType;
        return result;
    }

    /**
     * The output leaves out eventList and aiList.
     */
    @Override public String toString() {
        return "VideoTimeRecord{" + "StartHour=" + StartHour + ", StartMinute=" + StartMinute
                + ", StartSecond=" + StartSecond + ", EndHour=" + EndHour + ", EndMinute=" + EndMinute
                + ", EndSecond=" + EndSecond + ", bHasVideo=" + bHasVideo + ", bInit=" + bInit + ", recordType="
                + recordType + '}';
    }

    /**
     * Returns the difference in seconds of the day. Example: 10:00:00 against 09:59:30 gives
     * 36000-35970=30, which is positive, so the first record sorts after. Hours 0 to 23 keep
     * values far from int overflow.
     */
    @Override public int compareTo(VideoTimeRecord o) {
        return StartHour * 3600 + StartMinute * 60 + StartSecond - (o.StartHour * 3600 + o.StartMinute * 60 + o.StartSecond);
    }
}
