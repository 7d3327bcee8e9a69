/*
 * Splits a day into fixed 30-minute slots and turns a per-second recording string into time
 * ranges. The constructor builds the 48 TuyaVideoInfo slots once, and getUrlsList exposes them.
 * getVideoMin reads a string with one digit per second and collects each run of '1' as a
 * VideoTimeRecord with a start and an end. The scan starts at the stored time of day instead of
 * midnight only when setTimeInfo and setScaleTimeViewImplement have both been called and the
 * stored TimeInfo falls on the callback's current day.
 */
package com.fenrofen.base.util;

import com.fenrofen.sdk.bean.TimeInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;

import java.util.ArrayList;

public class TimeVideoRecordManger {
    /**
     * Used as the number of minutes per slot, which gives 24 * 60 / 30 = 48 slots.
     */
    private static final int HALF_SECOND_COUNT = 30;
    /**
     * Seconds in a day, one past the last index of a full per-second string.
     */
    private static final int CONSTANT_DAY_LENGTH = 24 * 3600;
    /**
     * 包含一天的所有URL
     */
    private ArrayList<TuyaVideoInfo> mUrlsList;
    private VideoTimeUtilsCallback callback;
    private TimeInfo mTimeInfo;

    public TimeVideoRecordManger() {
        mUrlsList = new ArrayList<>();
        initUrlList();
    }

    /**
     * 初始化URL列表，每半小时一段
     */
    private void initUrlList() {
        for (int index = 0;index < (24 * 60 / HALF_SECOND_COUNT);index++){
            TuyaVideoInfo tuyaVideoInfo = new TuyaVideoInfo();
            // Slot 0 runs from 00:00 to 00:30. Slot 47 would end at 24:00, so its end is clamped
            // to 23:59:59 to stay inside the day.
            tuyaVideoInfo.EndHour = ((index + 1) * HALF_SECOND_COUNT) / 60;
            if (tuyaVideoInfo.EndHour == 24){
                tuyaVideoInfo.EndHour = 23;
                tuyaVideoInfo.EndMinute = 59;
                tuyaVideoInfo.EndSecond = 59;
            } else {
                tuyaVideoInfo.EndMinute = ((index + 1) * HALF_SECOND_COUNT) % 60;
            }
            tuyaVideoInfo.StartHour = (index * HALF_SECOND_COUNT) / 60;
            tuyaVideoInfo.StartMinute = ((index) * HALF_SECOND_COUNT) % 60;
            mUrlsList.add(tuyaVideoInfo);
        }
    }

    /**
     * Each pass of the outer loop scans one run. Example: "0110" skips index 0 and then records a
     * start of 00:00:01 and an end of 00:00:03, which is index 2 plus 1. The scan stops at the end
     * of the data.
     */
    public ArrayList<VideoTimeRecord> getVideoMin(String demoTimeData, int day, int h, int m) {

        int[] hourArray1 = stringToInts(demoTimeData);

        ArrayList<VideoTimeRecord> mTuyaVideoMinsList = new ArrayList<>();
        boolean hasNext = true;

        int pos = 0;
        if(isFirstVideoDay() && mTimeInfo != null){
            int seconds = mTimeInfo.getHour()*3600+mTimeInfo.getMinute()*60+mTimeInfo.getSecond();
            pos = seconds;
        }
        while (hasNext) {
            VideoTimeRecord tuyaVideoMins = new VideoTimeRecord();
            int lastest = hourArray1.length;
            int index;
            for (index = pos; index < hourArray1.length; index++) {
                if (hourArray1[index] == 1) {
                    // The first 1 of a run sets only the start. The end is written at the last 1
                    // of the run, one second past it.
                    if (!tuyaVideoMins.bInit) {
                        tuyaVideoMins.bInit = true;
                        tuyaVideoMins.StartHour = index / 3600;
                        tuyaVideoMins.StartMinute = (index%3600) / 60;
                        tuyaVideoMins.StartSecond = index % 60;
                        continue;
                    }
                    if (((index+1 < lastest) && (hourArray1[index+1] == 0)) || ((index+1) == lastest)) {
                        tuyaVideoMins.EndHour = (index+1) / 3600;
                        tuyaVideoMins.EndMinute = ((index+1)%3600) / 60;
                        tuyaVideoMins.EndSecond = (index+1) % 60;
                    }

                } else {
                    // Any digit other than 1 ends the run. break skips the loop's own increment,
                    // so incrementing here makes pos land just past that digit.
                    index++;
                    break;
                }
            }
            // 继续从空白位置之后查找，或在数据末尾结束
            pos = index;

            // A run of a single '1' never reaches the end branch, so its end stays 0 and the run
            // is dropped. A pass that met no 1 is dropped the same way.
            int end = tuyaVideoMins.EndHour * 3600 + tuyaVideoMins.EndMinute * 60 + tuyaVideoMins.EndSecond;
            if (tuyaVideoMins.bInit && (end != 0)) {
                mTuyaVideoMinsList.add(tuyaVideoMins);
            }

            // The loop ends when pos lands on 86400 or reaches or passes the end of the data.
            if (pos == CONSTANT_DAY_LENGTH || pos >= hourArray1.length) hasNext = false;
        }
        return mTuyaVideoMinsList;
    }


    /**
     * Makes one int per character, and any non-digit character throws NumberFormatException. An
     * empty string gives an empty array, so getVideoMin returns an empty list.
     */
    public static int[] stringToInts(String intsString) {
        int[] ints = new int[intsString.length()];
        for (int i = 0; i < intsString.length(); i++) {
            ints[i] = Integer.parseInt(intsString.substring(i, i + 1));
        }
        return ints;
    }

    public ArrayList<TuyaVideoInfo> getUrlsList() {
        return mUrlsList;
    }

    /**
     * time is seconds into the day, split into hour, minute and second. When day is 0 and the hour
     * is 23, the start is reset to 00:00:00.
     */
    public VideoTimeRecord getVideoMinByTime(int day, long time) {
        VideoTimeRecord tuyaVideoMins = new VideoTimeRecord();
        int h = (int) (time / 3600);
        int m = (int) ((time - h * 3600) / 60);
        int s = (int) (time % 60);
        tuyaVideoMins.StartHour = h;
        tuyaVideoMins.StartMinute = m;
        tuyaVideoMins.StartSecond = s;
        if (day==0&&tuyaVideoMins.StartHour == 23) {
            tuyaVideoMins.StartHour = 0;
            tuyaVideoMins.StartMinute = 0;
            tuyaVideoMins.StartSecond = 0;
        }
        return tuyaVideoMins;
    }

    public void setTimeInfo(TimeInfo timeInfo) {
        mTimeInfo = timeInfo;
    }

    /**
     * True only when a callback is set, both TimeInfo values are non-null, and they match on year,
     * month and day.
     */
    public boolean isFirstVideoDay(){
        if(callback==null)return false;
        TimeInfo currentTimeInfo = callback.getCurTimeInfo();
        return  mTimeInfo != null&&currentTimeInfo!=null&&(mTimeInfo.getDay() == currentTimeInfo.getDay()&&mTimeInfo.getYear()==currentTimeInfo.getYear()&&mTimeInfo.getMonth()==currentTimeInfo.getMonth());
    }

    public void setScaleTimeViewImplement(VideoTimeUtilsCallback videoTimeUtilsCallback) {
        callback = videoTimeUtilsCallback;
    }

    public interface VideoTimeUtilsCallback{
        TimeInfo getCurTimeInfo();
    }
}
