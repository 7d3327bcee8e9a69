package app.core;

import app.schedule.TimeSlot;

import java.util.Locale;

/**
 * 时间格式化工具类。
 * 提供时间与分钟之间的转换和格式化功能。
 */
public abstract class TimeFormatter {

    /**
     * 将分钟数格式化为 "HH:mm" 格式的字符串。
     * 例如：1440分钟将被格式化为 "00:00"。
     *
     * @param minutes 一天中的总分钟数
     * @return 格式化为 "HH:mm" 的字符串。
     */
    public static String formatMinutes(int minutes) {
        // 假设一天24小时，处理跨天时间格式
        int adjustedMinutes = (minutes * 60 * 1000 + 24 * 60 * 60 * 1000) / 1000;

        // The result is seconds plus one day, so the modulo stays non-negative for minutes down to
        // -1440. For example, 1440 gives 172800 seconds, which prints "00:00". minutes * 60000
        // overflows int above about 35791.
        return String.format(Locale.CHINA, "%02d:%02d",
                (adjustedMinutes % (24 * 3600)) / 3600,
                (adjustedMinutes % 3600) / 60);
    }

    /**
     * 将分钟数格式化为 "HH:mm" 格式的字符串，并按照秒数调整分钟部分。
     *
     * @param minutes 一天中的总分钟数
     * @param seconds 要调整的秒数
     * @return 格式化为 "HH:mm" 的字符串。
     */
    public static String formatMinutesWithOffset(int minutes, int seconds) {
        // Same day-offset seconds as formatMinutes, with the same int range, plus the whole
        // minutes of the offset.
        int adjustedMinutes = (minutes * 60 * 1000 + 24 * 60 * 60 * 1000) / 1000 + seconds / 60 * 60;

        // seconds / 60 is added before splitting, so it carries into hours and the minute
        // field stays within 0-59.
        return String.format(Locale.CHINA, "%02d:%02d",
                (adjustedMinutes % (24 * 3600)) / 3600,
                (adjustedMinutes % 3600) / 60);
    }

    /**
     * 判断 [start, end] 是否落在时间段之内。
     *
     * @param timeSlot 时间段
     * @param start    范围的开始时间
     * @param end      范围的结束时间
     * @return     true 表示在时间段内，false 表示不在时间段内
     */
    public static boolean isWithinRange(app.schedule.TimeSlot timeSlot, long start, long end) {
        // Both ends are inclusive; the range must lie wholly inside the slot.
        return start >= timeSlot.getStartTimeMillis() &&
                end <= timeSlot.getEndTimeMillis();
    }

    /**
     * 判断时间戳是否在指定的时间范围内。
     *
     * @param time     要检查的时间戳。
     * @param startTime 时间范围的开始时间。
     * @param endTime   时间范围的结束时间。
     * @return 如果时间戳在范围内，则返回 true；否则返回 false。
     */
    public static boolean isBetween(long time, long startTime, long endTime) {
        // Inclusive at both ends.
        return time >= startTime && time <= endTime;
    }
}
