/*
 * Adds start and end hour, minute and second, a video flag and a record type to VideoTimeRecord as
 * public int fields.
 */
package com.fenrofen.sdk.bean;

public class AlarmMessageTime extends VideoTimeRecord {

    public int StartHour;
    public int StartMinute;
    public int StartSecond;
    public int EndHour;
    public int EndMinute;
    public int EndSecond;
    public int bHasVideo;
    public int recordType;

    @Override
    public String toString() {
        // Prints only the eight fields declared here, without super.toString(), under the
        // VideoTimeRecord label.
        return "VideoTimeRecord{" +
                "StartHour=" + StartHour +
                ", StartMinute=" + StartMinute +
                ", StartSecond=" + StartSecond +
                ", EndHour=" + EndHour +
                ", EndMinute=" + EndMinute +
                ", EndSecond=" + EndSecond +
                ", bHasVideo=" + bHasVideo +
                ", recordType=" + recordType +
                '}';
    }
}
