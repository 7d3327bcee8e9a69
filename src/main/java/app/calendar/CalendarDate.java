/*
 * Holds the fields of one calendar day: solar date parts, lunar text parts, solar and lunar
 * holiday names, a type code, a term and a flag for showing a dot.
 */
package app.calendar;

import java.util.Arrays;

public final class CalendarDate {
    public int[] solar;
    public String[] lunar;
    public String solarHoliday;
    public String lunarHoliday;
    public int type;
    public String term;
    public boolean isShowDot;

    @Override
    public final String toString() {
        // Arrays.toString prints a null array as "null", so this works before solar or lunar is
        // set.
        return "DateBean{solar=" + Arrays.toString(this.solar) + ", lunar=" + Arrays.toString(this.lunar) + ", solarHoliday='" + this.solarHoliday + "', lunarHoliday='" + this.lunarHoliday + "', type=" + this.type + ", term='" + this.term + "', isShowDot=" + this.isShowDot + "}";
    }
}
