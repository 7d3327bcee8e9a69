/*
 * Receives the server's answer for the month dots requested by onRangeSelected and merges it into
 * the date set the caller built. It then passes the whole set as a new list to the filter dialog's
 * updateMarks. Mode 0 expects a ResponseData whose JSON body holds result.msg as an array; any
 * other mode expects a List. Errors leave the marks as they were.
 */
package com.dormelin.weeye.view.fragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;

import app.callback.device.ObjectCallback;
import app.fenrofen.http.ResponseData;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

public final class ViewDotCallback implements ObjectCallback {
    /**
     * 0 for the warn-event response and 1 for the cloud-status list, chosen by the caller from
     * deviceMessageStatus.getEvt().
     */
    public final int mode;
    public final CloudPlayBackCallback owner;
    public final HashSet dateSet;

    public ViewDotCallback(CloudPlayBackCallback owner, HashSet dateSet, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dateSet = dateSet;
    }

    /**
     * Nothing is merged on failure, so the dialog keeps its earlier marks.
     */
    @Override
    public void onError2(int error, String message) {
        int mode = this.mode;
    }

    private final void onFailed(int error, String message) {
    }

    private final void onFailedMessage(int error, String message) {
    }

    @Override
    public void onData(Object data) {
        switch (this.mode) {
            case 0:
                HashSet dates = this.dateSet;
                try {
                    ResponseData response = (ResponseData) data;
                    SafeJsonObject callBackDot = new SafeJsonObject(response.body, 0);
                    SafeJsonArray messages = callBackDot.optSafeJSONObject("result").optSafeJSONArray("msg");
                    ArrayList messageList = new ArrayList();

                    // Each array item is turned into a string and collected first, so a
                    // JSONException partway through adds nothing to the set.
                    for (int index = 0; index < messages.length(); ++index) {
                        Object item = messages.get(index);
                        messageList.add(item.toString());
                    }
                    dates.addAll(messageList);
                    // Dates already present from the cache or the current dots collapse in the
                    // set. The marks get the whole set, in HashSet order.
                    this.owner.fragment.filterView.updateMarks(new ArrayList(dates));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            default:
                HashSet allDates = this.dateSet;
                allDates.addAll((List) data);
                this.owner.fragment.filterView.updateMarks(new ArrayList(allDates));
        }
    }
}
