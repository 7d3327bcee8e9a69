/*
 * Turns one week of baby data received as text into chart entries on the fragment. Mode 0 parses
 * sleep records, and any other mode parses body-move and down-sleep counts. Each JSON item is
 * matched to a day of the week by its day label, and its values are added to the fragment's totals
 * and entry lists. On success, failure or a broken JSON, the mode's loaded flag is set and
 * refreshChart is called.
 */
package com.dormelin.weeye.view.fragment;

import android.text.TextUtils;

import com.github.mikephil.charting.data.BarEntry;

import java.io.IOException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import app.callback.device.TextCallback;
import app.core.GzipUtils;
import app.json.SafeJsonArray;

import org.json.JSONException;

/**
 * Implementation of the sleep week data callback for
 * {@link BabySleepWeekFragment}.
 */
public final class SleepWeekDataCallback implements TextCallback {

    /**
     * 0 selects the sleep parser and sleepDataLoaded; any other value selects the movement parser
     * and moveDataLoaded.
     */
    public final int mode;
    public final BabySleepWeekFragment fragment;
    /**
     * Formats the seven day start times into the labels compared with each item's day field, so it
     * must produce the same text as that field.
     */
    public final SimpleDateFormat format;

    public SleepWeekDataCallback(BabySleepWeekFragment fragment, SimpleDateFormat format, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.format = format;
    }

    @Override
    public final void onError(int code, String error) {
        switch (mode) {
            case 0: {
                // An error still sets the flag, so refreshChart runs with no entries added for
                // this mode.
                fragment.sleepDataLoaded = true;
                fragment.refreshChart();
                break;
            }
            default: {
                fragment.moveDataLoaded = true;
                fragment.refreshChart();
                break;
            }
        }
    }

    @Override
    public final void onSuccess(String data) {
        int mode = this.mode;
        Format format = this.format;
        BabySleepWeekFragment owner = fragment;
        switch (mode) {
            case 0: {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        SafeJsonArray sdLists = new SafeJsonArray(data, 0);
                        if (sdLists.length() > 0) {
                            // Day label -> index within the week
                            HashMap<String, Integer> map = new HashMap<>();
                            // Labels for days 0 to 6 start at weekStartTime and step by 86400000
                            // ms, which is one day; an item whose day is not among them is
                            // skipped.
                            for (int i = 0; i < 7; i++) {
                                String date = format.format(Long.valueOf(i * 86400000L + owner.weekStartTime));
                                map.put(date, i);
                            }
                            for (int i2 = 0; i2 < sdLists.length(); i2++) {
                                String date2 = sdLists.getJSONObject(i2).optString("day");
                                if (map.get(date2) != null) {
                                    int deepSleep = sdLists.getJSONObject(i2).optInt("deepSleep");
                                    // Totals are added onto the fragment's fields and are not
                                    // reset here, so they sum every matched item across calls.
                                    owner.totalDeepSleep += deepSleep;
                                    int lightSleep = sdLists.getJSONObject(i2).optInt("lightSleep");
                                    owner.totalLightSleep += lightSleep;
                                    int awake = sdLists.getJSONObject(i2).optInt("awake");
                                    owner.totalAwake += awake;
                                    int sumSleep = sdLists.getJSONObject(i2).optInt("sumSleep");
                                    owner.totalSumSleep += sumSleep;
                                    // A day counts as a sleep day when deep, light or awake is
                                    // above zero; sumSleep plays no part.
                                    if (deepSleep > 0 || lightSleep > 0 || awake > 0) {
                                        owner.sleepDays++;
                                    }
                                    String sleepTimeLineStr = sdLists.getJSONObject(i2).optString("sleepTimeLine");

                                    try {
                                        // If decompression throws IOException, the raw field is
                                        // kept and parsed as it is.
                                        sleepTimeLineStr = GzipUtils.decompress(sleepTimeLineStr);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                    if (!TextUtils.isEmpty(sleepTimeLineStr)) {
                                        ArrayList<Float> yValueList = new ArrayList<>();
                                        ArrayList<Integer> sleepList = new ArrayList<>();
                                        char lastCh = sleepTimeLineStr.charAt(sleepTimeLineStr.length() - 1);

                                        // Each character counts as one unit of time, and the last
                                        // character starts the first run.
                                        float duration = 1.0F;

                                        // Walk the timeline backwards, collapsing runs of the same state
                                        for (int k = sleepTimeLineStr.length() - 2; k >= 0; k--) {
                                            // For example, "AAB" yields a run of B with length 1,
                                            // then A with length 2, so yVals is [1, 2] and the
                                            // states follow the same order, latest first.
                                            if (sleepTimeLineStr.charAt(k) == lastCh) {
                                                duration += 1.0F;
                                            } else {
                                                yValueList.add(Float.valueOf(duration));
                                                sleepList.add(Integer.valueOf(BabySleepWeekFragment.sleepStateOf(owner, lastCh)));
                                                lastCh = sleepTimeLineStr.charAt(k);
                                                duration = 1.0F;
                                            }
                                        }
                                        // The loop ends with the final run still held in duration
                                        // and lastCh, so it is added here.
                                        yValueList.add(Float.valueOf(duration));
                                        sleepList.add(Integer.valueOf(BabySleepWeekFragment.sleepStateOf(owner, lastCh)));

                                        float[] yVals = new float[yValueList.size()];
                                        for (int i3 = 0; i3 < yValueList.size(); i3++) {
                                            yVals[i3] = yValueList.get(i3);
                                        }
                                        // x is the day index 0 to 6 and the stacked values are run
                                        // lengths; one state per value is appended to sleepStates
                                        // in the same order, so the two stay aligned across days.
                                        owner.sleepEntries.add(new BarEntry((float) map.get(date2).intValue(), yVals));
                                        owner.sleepStates.addAll(sleepList);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e2) {
                    }
                }
                // Also reached after a JSON error, keeping whatever items were handled before it.
                owner.sleepDataLoaded = true;
                owner.refreshChart();
                break;
            }
            default: {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        SafeJsonArray sdLists = new SafeJsonArray(data, 0);
                        if (sdLists.length() > 0) {
                            HashMap<String, Integer> map = new HashMap<>();
                            for (int i = 0; i < 7; i++) {
                                String date = format.format(Long.valueOf(i * 86400000L + owner.weekStartTime));
                                map.put(date, i);
                            }
                            for (int i2 = 0; i2 < sdLists.length(); i2++) {
                                String date2 = sdLists.getJSONObject(i2).optString("day");
                                // Only days in the week with a non-zero allDayCount add to the
                                // totals; each such day gets one single-value bar for body moves
                                // and one for down-sleep count, both at its day index.
                                if (map.get(date2) != null && sdLists.getJSONObject(i2).optInt("allDayCount") != 0) {
                                    int downSleepCount = sdLists.getJSONObject(i2).optInt("downSleepCount");
                                    owner.totalDownSleepCount += downSleepCount;
                                    int bodyMoveCount = sdLists.getJSONObject(i2).optInt("bodyMoveCount");
                                    owner.totalBodyMoveCount += bodyMoveCount;
                                    owner.bodyMoveEntries.add(new BarEntry((float) map.get(date2).intValue(), new float[]{(float) bodyMoveCount}));
                                    owner.downSleepEntries.add(new BarEntry((float) map.get(date2).intValue(), new float[]{(float) downSleepCount}));
                                }
                            }
                        }
                    } catch (JSONException e3) {
                    }
                }
                owner.moveDataLoaded = true;
                owner.refreshChart();
                break;
            }
        }
    }
}
