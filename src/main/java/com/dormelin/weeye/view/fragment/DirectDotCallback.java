/*
 * Receives the server's answer for the month dots requested by loadMonth and merges it into the
 * date set the caller built. It then stores the whole set as a new list in
 * fragment.videoRecordList, where getMonthData reads it. Mode 0 expects a ResponseData whose JSON
 * body holds result.msg as an array; any other mode expects a List. Errors leave videoRecordList
 * unchanged.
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

public final class DirectDotCallback implements ObjectCallback {
    /**
     * 0 for the warn-event response and 1 for the cloud-status list, chosen by the caller from
     * deviceMessageStatus.getEvt().
     */
    public final int mode;
    public final CloudPlayBackCallback owner;
    public final HashSet dateSet;

    public DirectDotCallback(CloudPlayBackCallback owner, HashSet dateSet, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dateSet = dateSet;
    }

    /**
     * Nothing is merged on failure, so the earlier videoRecordList stays.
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
                        String text = item.toString();
                        messageList.add(text);
                    }

                    dates.addAll(messageList);
                    // Dates already present from the cache collapse in the set. The list is
                    // replaced rather than appended to, and its order follows the HashSet.
                    this.owner.fragment.videoRecordList = new ArrayList(dates);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            default:
                HashSet allDates = this.dateSet;
                allDates.addAll((List) data);
                this.owner.fragment.videoRecordList = new ArrayList(allDates);
        }
    }
}
