/*
 * Handles replies for a report screen whose chart and totals labels live on the fragment. The
 * chart kinds each parse their reply and add it to the fragment's shared entries list, then redraw
 * the chart with everything gathered so far. Successive replies therefore build up one chart, and
 * on error the chart is redrawn with what earlier replies added. The totals kind writes today's
 * and yesterday's counts and ignores errors.
 */
package com.dormelin.weeye.view.fragment;

import com.velrizo.smarteye.R;

import app.callback.device.TextCallback;
import app.json.SafeJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/* Kinds 0 to 2 append report entries to the chart; any other kind shows today's and yesterday's totals. */
public final class EatReportCallback implements TextCallback {
    public final int kind;
    public final EatReportFragment fragment;

    private void showTotals(String result) {
        try {
            JSONObject jsonObject = new SafeJsonObject(result, 0);
            int todayTotal = jsonObject.optInt("todayTotal");
            // The count is followed directly by the times string, so 5 gives "5" followed by that
            // text.
            this.fragment.tv_today.setText(todayTotal + this.fragment.getString(R.string.com_times));
            int yesterdayTotal = jsonObject.optInt("yesterdayTotal");
            this.fragment.tv_yesterday.setText(yesterdayTotal + this.fragment.getString(R.string.com_times));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void appendReport(String result) {
        // Entries are appended and never cleared here, so the fragment must reset the list before
        // a new set of requests.
        this.fragment.entries.addAll(this.fragment.parseReport(result));
        this.fragment.displayReport(this.fragment.bar_chart, this.fragment.entries);
    }

    /**
     * Used on error so that a failed request still shows the entries from the other requests.
     */
    private void showReport() {
        this.fragment.displayReport(this.fragment.bar_chart, this.fragment.entries);
    }

    private void onTotalsError(int errorCode, String err) {
    }

    public EatReportCallback(EatReportFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String err) {
        switch (this.kind) {
            case 0:
                showReport();
                return;
            case 1:
                showReport();
                return;
            case 2:
                showReport();
                return;
            default:
                return;
        }
    }

    @Override
    public void onSuccess(String result) {
        switch (this.kind) {
            case 0:
                appendReport(result);
                return;
            case 1:
                appendReport(result);
                return;
            case 2:
                appendReport(result);
                return;
            default:
                showTotals(result);
                return;
        }
    }
}
