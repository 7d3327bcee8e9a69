/*
 * Turns a BabyMonitorData JSON reply into the header values and chart points of a
 * BaseBabyHealthFragment. The fragment's dataType picks either heart-rate ("hav") or breathing
 * ("bav") fields, and the per-minute values are appended to its rateEntries. updateChartView runs
 * at the end of both success and error, so the chart is redrawn even when nothing was added.
 */
package com.dormelin.weeye.view.fragment;

import android.text.TextUtils;

import com.github.mikephil.charting.data.Entry;
import com.fenrofen.sdk.bean.BabyMonitorData;

import java.util.List;

import app.callback.device.TextCallback;
import app.util.CommonUtils;

public final class HealthDataCallback implements TextCallback {
    public final BaseBabyHealthFragment fragment;

    public HealthDataCallback(BaseBabyHealthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String data) {
        if (!TextUtils.isEmpty(data)) {
            BabyMonitorData monitorData = (BabyMonitorData) CommonUtils.fromJsonSafe(BabyMonitorData.class, data);

            // Only a true hasRawData is written, so a reply without raw data never clears a tip
            // that was already set.
            if (monitorData != null && monitorData.isHasRawData()) {
                fragment.showTodayUpdateTip = monitorData.isHasRawData();
            }
            if (monitorData != null && monitorData.getMinuteData() != null && monitorData.getMinuteData().size() > 0) {
                List<BabyMonitorData.MinuteData> minutes = monitorData.getMinuteData();
                // Any dataType other than the two cases below adds no entries and leaves the text
                // views unchanged.
                switch (fragment.dataType) {
                    case "hav": {
                        BaseBabyHealthFragment f = fragment;
                        f.tv_rate_avg.setText(String.valueOf(monitorData.getAvgHeartRate()));
                        f.tv_rate_range.setText(monitorData.getHeartRange());
                        for (BabyMonitorData.MinuteData minuteData : minutes) {
                            // Points are kept only if the index is 0 to 288 inclusive and the
                            // value is non-negative; an index of 289 or a value of -1 is dropped.
                            // rateEntries is appended to here, never cleared.
                            if (minuteData.getIndex() >= 0 && minuteData.getIndex() <= 288 && minuteData.getHav() >= 0) {
                                Entry entry = new Entry(minuteData.getIndex(), minuteData.getHav());
                                f.rateEntries.add(entry);
                            }
                        }
                        break;
                    }
                    case "bav": {
                        BaseBabyHealthFragment f = fragment;
                        f.tv_rate_avg.setText(String.valueOf(monitorData.getAvgBreathe()));
                        f.tv_rate_range.setText(monitorData.getBreatheRange());
                        for (BabyMonitorData.MinuteData minuteData : minutes) {
                            if (minuteData.getIndex() >= 0 && minuteData.getIndex() <= 288 && minuteData.getBav() >= 0) {
                                Entry entry = new Entry(minuteData.getIndex(), minuteData.getBav());
                                f.rateEntries.add(entry);
                            }
                        }
                        break;
                    }
                }
            }
        }
        // This is also reached when the reply is empty or does not parse.
        fragment.updateChartView();
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        fragment.updateChartView();
    }
}
