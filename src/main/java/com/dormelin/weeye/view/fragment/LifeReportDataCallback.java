/*
 * Parses the day-report text for LifeReportDayFragment and copies its values into the fragment's
 * fields, then refreshes the summary and stops the progress dialog on both success and error. The
 * text is read as BabyOverviewData JSON. When it parses, sleep minutes, percentages and levels are
 * copied, and a gzip-compressed sleep timeline is split into blocks of sleep-state runs appended
 * to sleepBlocks. Heart and breathing chart entries and their min/avg/max texts are filled, unless
 * the selected day is today and the clock is before 9. When isNoBabayTag is false, the age type
 * picks a localized heart and breathing range tip.
 */
package com.dormelin.weeye.view.fragment;

import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.github.mikephil.charting.data.Entry;
import com.fenrofen.sdk.bean.BabyMonitorData;
import com.fenrofen.sdk.bean.BabyOverviewData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.callback.device.TextCallback;
import app.core.GzipUtils;
import app.util2.CodeTriple;
import app.util.CommonUtils;

public final class LifeReportDataCallback implements TextCallback {
    public final LifeReportDayFragment fragment;

    public LifeReportDataCallback(LifeReportDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.callback.device.TextCallback
    public final void onError(int code, String text) {
        // Nothing is parsed on error; the summary is redrawn from whatever the fields already
        // hold.
        LifeReportDayFragment lifeReportDayFragment = this.fragment;
        lifeReportDayFragment.refreshSummary();
        lifeReportDayFragment.stopProgressDialog();
    }

    @Override // app.callback.device.TextCallback
    public final void onSuccess(String text) {
        LifeReportDayFragment lifeReportDayFragment = this.fragment;
        // sleepBlocks is appended to here, not cleared. Each element is a list of CodeTriple runs.
        ArrayList sleepBlocks = lifeReportDayFragment.sleepBlocks;
        // Empty text, or a null parse result, leaves every field untouched, but the summary is
        // still refreshed and the dialog stopped at the end.
        if (!TextUtils.isEmpty(text)) {
            BabyOverviewData info = (BabyOverviewData) CommonUtils.fromJsonSafe(BabyOverviewData.class, text);
            if (info != null) {
                lifeReportDayFragment.deepSleepMinutes = LifeReportDayFragment.access$parseFirstNumber(lifeReportDayFragment, info.getDeepSleep());
                lifeReportDayFragment.lightSleepMinutes = LifeReportDayFragment.access$parseFirstNumber(lifeReportDayFragment, info.getLightSleep());
                lifeReportDayFragment.awakeMinutes = LifeReportDayFragment.access$parseFirstNumber(lifeReportDayFragment, info.getAwake());
                lifeReportDayFragment.deepSleepPercent = info.getDeepSleepPercent();
                lifeReportDayFragment.lightSleepPercent = info.getLightSleepPercent();
                lifeReportDayFragment.deepSleepLevel = info.getDeepTag();
                lifeReportDayFragment.lightSleepLevel = info.getLightTag();
                if (!TextUtils.isEmpty(info.getSleepTimeLine())) {
                    String remove;
                    try {
                        // If decompression fails, the timeline is replaced by an empty string, and
                        // no blocks are then built from it.
                        remove = GzipUtils.decompress(info.getSleepTimeLine());
                    } catch (IOException e) {
                        e.printStackTrace();
                        remove = "";
                    }
                    // group runs of states '1', '2' and '4' into blocks split by any other state
                    ArrayList dayList = new ArrayList();
                    // An empty timeline starts from '0', which is outside states 1, 2 and 4, so
                    // neither the loop nor the final check adds anything.
                    char priv = remove.isEmpty() ? '0' : remove.charAt(0);
                    int currentDuration = 1;
                    // Each change of character closes the previous run. A run of 1, 2 or 4 becomes
                    // CodeTriple(state, start, end) with an exclusive end. Any other state closes
                    // the current block if it holds runs. For "1200", ('1',0,1) and ('2',1,2) are
                    // added during the loop and form one block, which is added after the loop.
                    for (int i = 1; i < remove.length(); i++) {
                        if (remove.charAt(i) == priv) {
                            currentDuration++;
                        } else {
                            if (priv == '1' || priv == '2' || priv == '4') {
                                dayList.add(new CodeTriple(priv, i - currentDuration, i));
                            } else if (!dayList.isEmpty()) {
                                sleepBlocks.add(dayList);
                                dayList = new ArrayList();
                            }
                            priv = remove.charAt(i);
                            currentDuration = 1;
                        }
                    }
                    if (priv == '1' || priv == '2' || priv == '4') {
                        // The final run is recorded like interior runs, ending at the length.
                        // For "112", the last run becomes ('2',2,3).
                        dayList.add(new CodeTriple(priv, remove.length() - currentDuration, remove.length()));
                    }
                    // This adds the last open block, whether it ended with a sleep run or was
                    // followed by a trailing non-sleep run.
                    if (!dayList.isEmpty()) {
                        sleepBlocks.add(dayList);
                    }
                }
                lifeReportDayFragment.totalSleepMinutes = info.getSleepTotal();
                lifeReportDayFragment.cryMinutes = info.getCryCount();
                lifeReportDayFragment.downMinutes = info.getDownSleepCount();
                lifeReportDayFragment.moveMinutes = info.getBodyMoveCount();
                lifeReportDayFragment.needBabyInfo = info.isNoBabayTag();
                // The numeric Calendar fields below are HOUR_OF_DAY (11), ERA (0), YEAR (1) and
                // DAY_OF_YEAR (6). "Same day" therefore compares selectedDayMillis with the
                // current local date.
                Calendar currentCal = Calendar.getInstance();
                Calendar dataCal = Calendar.getInstance();
                dataCal.setTimeInMillis(lifeReportDayFragment.selectedDayMillis);
                // before 9 o'clock on the same day only the raw-data flag is taken
                if (currentCal.get(11) < 9 && currentCal.get(0) == dataCal.get(0) && currentCal.get(1) == dataCal.get(1) && currentCal.get(6) == dataCal.get(6)) {
                    // In this branch the chart entries and the min/avg/max texts keep their
                    // previous values.
                    lifeReportDayFragment.hasUpdatedTime = info.isHasRawData();
                } else {
                    if (!TextUtils.isEmpty(info.getAvgDataList())) {
                        for (BabyMonitorData.MinuteData data : (List<BabyMonitorData.MinuteData>) CommonUtils.fromJsonTyped(info.getAvgDataList(), new MinuteDataListType())) {
                            // Only points with an index from 0 to 288 inclusive and a non-negative
                            // heart value are plotted. The breathing value comes from the same
                            // point without its own check, so both series share x positions.
                            if (data.getIndex() >= 0 && data.getIndex() <= 288 && data.getHav() >= 0) {
                                lifeReportDayFragment.heartrateEntries.add(new Entry(data.getIndex(), data.getHav()));
                                lifeReportDayFragment.breatheEntries.add(new Entry(data.getIndex(), data.getBav()));
                            }
                        }
                    }
                    lifeReportDayFragment.heartrateMinText = LifeReportDayFragment.access$orDefaultDash(info.getHeartMin());
                    lifeReportDayFragment.heartrateAvgText = LifeReportDayFragment.access$orDefaultDash(info.getAvgHeartRate());
                    lifeReportDayFragment.heartrateMaxText = LifeReportDayFragment.access$orDefaultDash(info.getHeartMax());
                    lifeReportDayFragment.breatheMinText = LifeReportDayFragment.access$orDefaultDash(info.getBreatheMin());
                    lifeReportDayFragment.breatheAvgText = LifeReportDayFragment.access$orDefaultDash(info.getAvgBreathe());
                    lifeReportDayFragment.breatheMaxText = LifeReportDayFragment.access$orDefaultDash(info.getBreatheMax());
                }
                // needBabyInfo is set from isNoBabayTag again, and tips are built only when it is
                // false. An age type outside 0 to 7 leaves heartrateTip and breatheTip unchanged.
                if (!(lifeReportDayFragment.needBabyInfo = info.isNoBabayTag())) {
                    switch (LifeReportDayFragment.parseFirstNumber(info.getAgeType())) {
                        case 0:
                            // Each case inserts a "min～max" range, joined by a fullwidth tilde,
                            // into the age-specific string resource. For example, tag values 100
                            // and 160 give "100～160".
                            lifeReportDayFragment.heartrateTip = String.format(lifeReportDayFragment.getString(R.string.com_newborn_heart_rate_desc), info.getHeartTagMin() + "\uff5e" + info.getHeartTagMax());
                            lifeReportDayFragment.breatheTip = String.format(lifeReportDayFragment.getString(R.string.com_newborn_respiratory_rate_desc), info.getBreatheTagMin() + "\uff5e" + info.getBreatheTagMax());
                            break;
                        case 1:
                            lifeReportDayFragment.heartrateTip = String.format(lifeReportDayFragment.getString(R.string.com_infant_heart_rate_desc), info.getHeartTagMin() + "\uff5e" + info.getHeartTagMax());
                            lifeReportDayFragment.breatheTip = String.format(lifeReportDayFragment.getString(R.string.com_infant_respiratory_rate_desc), info.getBreatheTagMin() + "\uff5e" + info.getBreatheTagMax());
                            break;
                        case 2:
                            lifeReportDayFragment.heartrateTip = String.format(lifeReportDayFragment.getString(R.string.com_toddler_heart_rate_desc), info.getHeartTagMin() + "\uff5e" + info.getHeartTagMax());
                            lifeReportDayFragment.breatheTip = String.format(lifeReportDayFragment.getString(R.string.com_toddler_respiratory_rate_desc), info.getBreatheTagMin() + "\uff5e" + info.getBreatheTagMax());
                            break;
                        case 3:
                            lifeReportDayFragment.heartrateTip = String.format(lifeReportDayFragment.getString(R.string.com_preschooler_heart_rate_desc), info.getHeartTagMin() + "\uff5e" + info.getHeartTagMax());
                            lifeReportDayFragment.breatheTip = String.format(lifeReportDayFragment.getString(R.string.com_preschooler_respiratory_rate_desc), info.getBreatheTagMin() + "\uff5e" + info.getBreatheTagMax());
                            break;
                        case 4:
                            lifeReportDayFragment.heartrateTip = String.format(lifeReportDayFragment.getString(R.string.com_school_age_heart_rate_desc), info.getHeartTagMin() + "\uff5e" + info.getHeartTagMax());
                            lifeReportDayFragment.breatheTip = String.format(lifeReportDayFragment.getString(R.string.com_school_age_respiratory_rate_desc), info.getBreatheTagMin() + "\uff5e" + info.getBreatheTagMax());
                            break;
                        case 5:
                            lifeReportDayFragment.heartrateTip = String.format(lifeReportDayFragment.getString(R.string.com_teenager_heart_rate_desc), info.getHeartTagMin() + "\uff5e" + info.getHeartTagMax());
                            lifeReportDayFragment.breatheTip = String.format(lifeReportDayFragment.getString(R.string.com_teenager_respiratory_rate_desc), info.getBreatheTagMin() + "\uff5e" + info.getBreatheTagMax());
                            break;
                        case 6:
                            lifeReportDayFragment.heartrateTip = String.format(lifeReportDayFragment.getString(R.string.com_adult_heart_rate_desc), info.getHeartTagMin() + "\uff5e" + info.getHeartTagMax());
                            lifeReportDayFragment.breatheTip = String.format(lifeReportDayFragment.getString(R.string.com_adult_respiratory_rate_desc), info.getBreatheTagMin() + "\uff5e" + info.getBreatheTagMax());
                            break;
                        case 7:
                            lifeReportDayFragment.heartrateTip = String.format(lifeReportDayFragment.getString(R.string.com_elderly_heart_rate_desc), info.getHeartTagMin() + "\uff5e" + info.getHeartTagMax());
                            lifeReportDayFragment.breatheTip = String.format(lifeReportDayFragment.getString(R.string.com_elderly_respiratory_rate_desc), info.getBreatheTagMin() + "\uff5e" + info.getBreatheTagMax());
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // This runs whether or not the text parsed, so the view redraws and the dialog closes
        // after every successful response.
        lifeReportDayFragment.refreshSummary();
        lifeReportDayFragment.stopProgressDialog();
    }
}
