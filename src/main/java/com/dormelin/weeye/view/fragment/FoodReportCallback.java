/*
 * Receives text responses for a food report screen and writes the results into the owning
 * fragment. Modes 0 to 2 parse the response into report entries, append them to the fragment's
 * chartData list and redraw the bar chart, and on error they redraw with what the list already
 * holds. Any other mode reads week, month and year totals from a JSON object into three text views
 * and ignores errors.
 */
package com.dormelin.weeye.view.fragment;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.device.TextCallback;
import app.json.SafeJsonObject;

public final class FoodReportCallback implements TextCallback {
    public final int mode;
    public final FoodReportFragment fragment;

    public FoodReportCallback(FoodReportFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String response) {
        switch (mode) {
            case 0: {
                // Entries are appended rather than replacing the list, so several responses add up
                // in the same chartData.
                fragment.chartData.addAll(fragment.parseReport(response));
                fragment.displayReport(fragment.bar_chart, fragment.chartData);
                break;
            }
            case 1: {
                fragment.chartData.addAll(fragment.parseReport(response));
                fragment.displayReport(fragment.bar_chart, fragment.chartData);
                break;
            }
            case 2: {
                fragment.chartData.addAll(fragment.parseReport(response));
                fragment.displayReport(fragment.bar_chart, fragment.chartData);
                break;
            }
            default: {
                try {
                    JSONObject jsonObject = new SafeJsonObject(response, 0);
                    int weekTotal = jsonObject.optInt("weekTotal");
                    // The week total is shown in grams as received; month and year totals are
                    // divided by 1000 and shown with one decimal in kilograms, so 12345 becomes
                    // "12.3Kg". optInt reads a missing key as 0.
                    fragment.tv_week.setText(FoodReportFragment.createAboutText(fragment, weekTotal + "g"));
                    int monthTotal = jsonObject.optInt("monthTotal");
                    fragment.tv_month.setText(FoodReportFragment.createAboutText(fragment, String.format(Locale.CHINA, "%.1fKg", monthTotal / 1000f)));
                    int yearTotal = jsonObject.optInt("yearTotal");
                    fragment.tv_year.setText(FoodReportFragment.createAboutText(fragment, String.format(Locale.CHINA, "%.1fKg", yearTotal / 1000f)));
                } catch (JSONException e) {
                    // A parse failure in the constructor happens before any setText, so all three
                    // views keep their previous text.
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    private final void onResultReceived(int code, String message) {
    }

    /**
     * Modes 0 to 2 still redraw the chart from existing data so it renders after a failed request;
     * other modes do nothing.
     */
    @Override
    public final void onError(int code, String message) {
        switch (mode) {
            case 0: {
                fragment.displayReport(fragment.bar_chart, fragment.chartData);
                break;
            }
            case 1: {
                fragment.displayReport(fragment.bar_chart, fragment.chartData);
                break;
            }
            case 2: {
                fragment.displayReport(fragment.bar_chart, fragment.chartData);
                break;
            }
            default: {
                break;
            }
        }
    }
}
