/*
 * Helpers for recorded-video timelines: building an HLS playlist from VideoInfo items, turning
 * Base64 data into a string of '0' and '1', reading per-second digit strings into recording spans
 * and alarm points, building a day's 48 half-hour slots and splitting "#", "-" and "," strings
 * into integer lists. The methods are independent; the only shared state is halfHourRecords, which
 * buildDayHalfHourRecords clears and refills.
 */
package app.device;

import com.fenrofen.sdk.VideoInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.bean.VideoTimeRecordsWithEvents;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

public abstract class VideoPlaylistUtils {
    /**
     * Returned by reference from buildDayHalfHourRecords, so every caller holds the same list and
     * sees it refilled on the next call.
     */
    public static final ArrayList halfHourRecords;

    static {
        halfHourRecords = new ArrayList();
        // Glide's bitmap pool (the tree's BitmapCache, as TaggedHolder names BitmapPool); the
        // no-argument one keeps no bitmaps.
        new BitmapPoolAdapter();
    }

    /**
     * Example: items (6, u1) and (5, u2) give the four header lines, then "#EXTINF:6,", "u1",
     * "#EXTINF:5,", "u2" and "#EXT-X-ENDLIST" on separate lines. The target duration is fixed at
     * 7, so longer items exceed what the header declares; an empty list yields only the header,
     * with no end tag.
     */
    public static String buildM3u8Playlist(List videoInfoList) {
        StringBuilder sb = new StringBuilder();
        sb.append("#EXTM3U\n");
        sb.append("#EXT-X-TARGETDURATION:7\n");
        sb.append("#EXT-X-MEDIA-SEQUENCE:0\n");
        sb.append("#EXT-X-VERSION:3\n");
        int i = 0;
        while (i < videoInfoList.size()) {
            sb.append("#EXTINF:");
            sb.append(((VideoInfo) videoInfoList.get(i)).getDuration());
            sb.append(",\n");
            sb.append(((VideoInfo) videoInfoList.get(i)).getUrl());
            if (i == videoInfoList.size() - 1) {
                sb.append("\n#EXT-X-ENDLIST");
            } else {
                sb.append("\n");
            }
            i++;
        }
        FileLogger.logWarn("generateM3U8Content:", sb.toString());
        return sb.toString();
    }

    /**
     * Each decoded byte becomes exactly eight characters; null input or any decoding failure
     * returns null.
     */
    public static String toBitString(String encodedData) {
        if (encodedData == null) {
            return null;
        }
        try {
            byte[] bytes = Base64Codec.decode(encodedData);
            StringBuilder sb = new StringBuilder(bytes.length * 8);
            for (byte b : bytes) {
                // OR-ing 256 gives at least nine digits so leading zeros survive, and a negative
                // byte sign-extends to 32 digits; the last eight are the byte's bits either way: 5
                // gives "100000101" then "00000101", -1 gives "11111111".
                String binaryString = Integer.toBinaryString(b | 256);
                int length = binaryString.length();
                sb.append(binaryString.substring(length - 8, length));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Index i of the string is second i, shown as i/3600 hours, (i%3600)/60 minutes and i%60
     * seconds. A non-zero digit marks a recorded second, 0 ends a span, and 2 also adds an alarm
     * point. Example "0112010": spans 0:00:01 to 0:00:04 and 0:00:05 to 0:00:06, alarm at 0:00:03.
     * A non-digit character makes parseInt throw; an empty string gives empty lists.
     */
    public static VideoTimeRecordsWithEvents parseRecordsFromDigits(String digitString) {
        VideoTimeRecordsWithEvents result = new VideoTimeRecordsWithEvents();
        int[] digits = new int[digitString.length()];
        int i = 0;
        while (i < digitString.length()) {
            int next = i + 1;
            digits[i] = Integer.parseInt(digitString.substring(i, next));
            i = next;
        }
        ArrayList records = new ArrayList();
        ArrayList alarmEvents = new ArrayList();
        boolean running = true;
        int pos = 0;
        // Ends once pos reaches the end of the input.
        while (running) {
            VideoTimeRecord record = new VideoTimeRecord();
            for (; pos < digitString.length(); pos++) {
                int digit = digits[pos];
                if (digit == 0) {
                    pos++;
                    break;
                }
                if (digit == 2) {
                    VideoTimeRecord alarmEvent = new VideoTimeRecord();
                    alarmEvent.StartHour = pos / 3600;
                    alarmEvent.StartMinute = (pos % 3600) / 60;
                    alarmEvent.StartSecond = pos % 60;
                    alarmEvents.add(alarmEvent);
                }
                if (!record.bInit) {
                    record.StartHour = pos / 3600;
                    record.StartMinute = (pos % 3600) / 60;
                    record.StartSecond = pos % 60;
                    record.bInit = true;
                }
                int nextPos = pos + 1;
                // The end is the second after the last non-zero digit; a run reaching the end of
                // an 86400-digit string ends at 24:00:00.
                if (nextPos < digitString.length() && digits[nextPos] == 0 || nextPos == digitString.length()) {
                    record.EndHour = nextPos / 3600;
                    record.EndMinute = (nextPos % 3600) / 60;
                    record.EndSecond = nextPos % 60;
                }
            }
            int endSeconds = (record.EndHour * 3600) + (record.EndMinute * 60) + record.EndSecond;
            // A record that never got an end time keeps an end of 0 and is dropped here.
            if (record.bInit && endSeconds != 0) {
                records.add(record);
            }
            if (pos >= digitString.length()) {
                running = false;
            }
        }
        result.videoTimeRecordList = records;
        result.alarmEventList = alarmEvents;
        return result;
    }

    /**
     * Slot i runs from i*30 to (i+1)*30 minutes, e.g. slot 3 is 1:30 to 2:00; the last slot's
     * 24:00 end is clamped to 23:59:59.
     */
    public static ArrayList buildDayHalfHourRecords() {
        ArrayList records = halfHourRecords;
        records.clear();
        for (int i = 0; i < 48; i++) {
            VideoTimeRecord record = new VideoTimeRecord();
            int next = i + 1;
            int endMinutes = next * 30;
            int endHour = endMinutes / 60;
            record.EndHour = endHour;
            if (endHour == 24) {
                record.EndHour = 23;
                record.EndMinute = 59;
                record.EndSecond = 59;
            } else {
                record.EndHour = endHour;
                record.EndMinute = endMinutes % 60;
            }
            int startMinutes = i * 30;
            record.StartHour = startMinutes / 60;
            record.StartMinute = startMinutes % 60;
            records.add(record);
        }
        return records;
    }

    /**
     * Each "#" group gives one list, empty when it lacks a usable second field, so indexes match
     * group order. Example "a-1,2-3#b-4,x,#c" gives [[1,2],[4],[]]; non-numbers and values past
     * int range are skipped, and split drops trailing empty groups.
     */
    public static ArrayList parseSecondFieldLists(String input) {
        ArrayList result = new ArrayList();
        if (input == null || input.isEmpty()) {
            return result;
        }
        String[] groupParts = input.split("#");
        for (String group : groupParts) {
            // The -1 limit keeps trailing empty fields, so "a-" still has an empty second field.
            String[] fields = group.split("-", -1);
            ArrayList currentGroupList = new ArrayList();
            if (fields.length >= 2) {
                String fieldSecond = fields[1];
                if (!fieldSecond.isEmpty()) {
                    String[] elements = fieldSecond.split(",");
                    for (String element : elements) {
                        if (!element.isEmpty()) {
                            try {
                                int val = Integer.parseInt(element);
                                currentGroupList.add(Integer.valueOf(val));
                            } catch (NumberFormatException e) {
                                // skip non-numeric entries
                            }
                        }
                    }
                }
            }
            result.add(currentGroupList);
        }
        return result;
    }

    /**
     * Same parsing as parseSecondFieldLists on the third "-" field: "a-1-7,8#b-2" gives
     * [[7,8],[]].
     */
    public static ArrayList parseThirdFieldLists(String input) {
        ArrayList result = new ArrayList();
        if (input == null || input.isEmpty()) {
            return result;
        }
        String[] groupParts = input.split("#");
        for (String group : groupParts) {
            String[] fields = group.split("-", -1);
            ArrayList currentGroupList = new ArrayList();
            if (fields.length >= 3) {
                String fieldThird = fields[2];
                if (!fieldThird.isEmpty()) {
                    String[] elements = fieldThird.split(",");
                    for (String element : elements) {
                        if (!element.isEmpty()) {
                            try {
                                int val = Integer.parseInt(element);
                                currentGroupList.add(Integer.valueOf(val));
                            } catch (NumberFormatException e) {
                                // skip non-numeric entries
                            }
                        }
                    }
                }
            }
            result.add(currentGroupList);
        }
        return result;
    }
}
