/*
 * Holds three millisecond values and derives start and end bounds from them in whole days of
 * 86400000 ms.
 */
package app.schedule;

import java.util.List;

public final class TimeSlot {

    public final long endTime;

    public List hourValues;

    public int index;

    public List itemValues;

    public final long limitTime;

    public final long startTime;

    public TimeSlot(long startTime, long endTime, long limitTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.limitTime = limitTime;
    }

    public final int getFirstItem() {
        List list = this.itemValues;
        // Returns 0 for a null or empty list; otherwise returns the first element unboxed as an
        // int.
        return (list == null || list.isEmpty()) ? 0 : (Integer) this.itemValues.get(0);
    }

    // 23:59:59 when the limit lies at least one day after the start, else the limit shifted back by a day
    public final long getEndTimeMillis() {
        // 86400000 is an int literal that is widened to long in these sums, so no int overflow
        // occurs.
        return this.startTime + 86400000 <= this.limitTime ? 86399000 : this.limitTime - 86400000;
    }

    public final long getStartTimeMillis() {
        long startValue = this.startTime;
        long endValue = this.endTime;
        // Returns 0 when the start is after the end, otherwise the end less one day: an end of
        // 90000000 gives 3600000.
        return startValue > endValue ? 0 : endValue - 86400000;
    }

    @Override
    public final String toString() {
        float endSeconds;
        // Prints the same values in seconds as floats, so 86399000 ms shows as 86399.0 and 3600000
        // ms as 3600.0.
        StringBuilder sb = new StringBuilder("TimeSlot{startTime=");
        long startValue = this.startTime;
        long endValue = this.endTime;
        sb.append(startValue > endValue ? 0.0f : (((float) (endValue - 86400000)) / 1000.0f));
        sb.append(",startTimeMillis=");
        sb.append(getStartTimeMillis());
        sb.append(", endTime=");
        long startForEnd = this.startTime;
        if (startForEnd + 86400000 <= this.limitTime) {
            endSeconds = 86399.0f;
        } else {
            endSeconds = ((float) (this.limitTime - 86400000)) / 1000.0f;
        }
        sb.append(endSeconds);
        sb.append(",endTimeMillis=");
        sb.append(getEndTimeMillis());
        sb.append('}');
        return sb.toString();
    }
}
