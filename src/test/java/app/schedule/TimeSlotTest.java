package app.schedule;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** Playback (SD card, cloud): where a recording sits on the day's time ruler, and its AI icon. */
public class TimeSlotTest {
    private static final long DAY = 86400000L;

    /** As the playback screens build a slot: the day offset, then the record's start and end plus a day. */
    private static TimeSlot slot(int startH, int startM, int startS, int endH, int endM, int endS) {
        long start = DAY + (startH * 3600L + startM * 60L + startS) * 1000L;
        long end = DAY + (endH * 3600L + endM * 60L + endS) * 1000L;
        return new TimeSlot(DAY, start, end);
    }

    @Test
    public void recordWithinTheDayKeepsItsStartAndEnd() {
        TimeSlot slot = slot(1, 0, 0, 1, 5, 30);
        assertEquals(3600000L, slot.getStartTimeMillis());
        assertEquals(3930000L, slot.getEndTimeMillis());
    }

    @Test
    public void recordEndingAtMidnightStopsAt235959() {
        TimeSlot slot = slot(23, 50, 0, 24, 0, 0);
        assertEquals(86399000L, slot.getEndTimeMillis());
    }

    @Test
    public void aiIconKeyIsTheFirstAiTypeOrZero() {
        TimeSlot slot = slot(8, 0, 0, 8, 1, 0);
        assertEquals(0, slot.getFirstItem());
        slot.itemValues = new ArrayList<Integer>();
        assertEquals(0, slot.getFirstItem());
        slot.itemValues = Arrays.asList(3, 7);
        assertEquals(3, slot.getFirstItem());
    }
}
