/*
 * Collects message strings into a set that the caller supplies; the mode chosen at construction
 * decides how the incoming data is read. In mode 0 the response body is parsed as JSON, and each
 * entry of result.msg is added as a string. Any other mode treats the data as a ready list and
 * adds all of it. Both error paths go to empty handlers, so an error leaves the set unchanged.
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

public final class MessageListCallback implements ObjectCallback {

    public final int mode;
    public final HashSet results;

    public MessageListCallback(HashSet results, int mode) {
        this.mode = mode;
        this.results = results;
    }

    private void handleError(int code, String message) {
    }

    private void handleWarning(int code, String message) {
    }

    @Override
    public void onError2(int code, String message) {
        switch(this.mode) {
            case 0:
                this.handleError(code, message);
                return;
            default:
                this.handleWarning(code, message);
        }
    }

    @Override
    public void onData(Object data) {
        switch(this.mode) {
            case 0:
                try {
                    // Parses the raw response body and walks result, then msg; a JSONException is
                    // caught below, printed, and nothing is added.
                    SafeJsonArray result = new SafeJsonObject(((ResponseData) data).body, 0).optSafeJSONObject("result").optSafeJSONArray("msg");
                    ArrayList<String> messages = new ArrayList<>();

                    for(int i = 0; i < result.length(); ++i) {
                        messages.add(result.get(i).toString());
                    }

                    // The strings go into a temporary list first and are added in one call, so the
                    // set only grows once the whole array has been read. The set collapses
                    // duplicates, e.g. msg entries "a", "a", "b" add two elements.
                    this.results.addAll(messages);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                this.results.addAll((List) data);
                return;
        }
    }
}
