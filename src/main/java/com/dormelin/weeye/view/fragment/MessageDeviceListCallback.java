/*
 * Collects message keys for a MessageDeviceFragment's date dialog and, after each response, passes
 * the dialog the whole accumulated set. Kind 0 reads the keys from a JSON response body; any other
 * kind receives them as a ready List. The HashSet is shared with the creator and only grows, so
 * keys from earlier calls stay marked and duplicates collapse.
 */
package com.dormelin.weeye.view.fragment;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;

import app.callback.device.ObjectCallback;
import app.fenrofen.http.ResponseData;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

public final class MessageDeviceListCallback implements ObjectCallback {
    public final int kind;
    public final FragmentCalendarListener fragment;
    public final HashSet seenMessages;

    @Override
    public final void onError2(int i, String str) {
        // Errors are ignored for every kind, and the marks stay as they were.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    private final void onLoadStart(int i, String str) {
    }

    private final void onLoadEnd(int i, String str) {
    }

    public MessageDeviceListCallback(FragmentCalendarListener fragment, HashSet seenMessages, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.seenMessages = seenMessages;
    }

    @Override
    public final void onData(Object data) {
        switch (this.kind) {
            case 0: {
                // Response body carries the keys under result.msg
                AbstractCollection keys = this.seenMessages;
                try {
                    SafeJsonObject response = new SafeJsonObject(((ResponseData) data).body, 0);
                    SafeJsonArray result = response.optSafeJSONObject("result").optSafeJSONArray("msg");
                    ArrayList arrayList = new ArrayList();
                    // Elements are added by their toString text. The set is touched only after the
                    // whole array is read, so a JSONException leaves both the set and the marks
                    // unchanged.
                    for (int i = 0; i < result.length(); i++) {
                        arrayList.add(result.get(i).toString());
                    }
                    // The dialog gets a new ArrayList copy of the set, not the set itself.
                    keys.addAll(arrayList);
                    ((MessageDeviceFragment) this.fragment.getFragment()).getDateDialog().updateMarks(new ArrayList(keys));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                // Non-zero kinds expect data to already be a List of keys; the cast fails on
                // anything else.
                List keys = (List) data;
                this.seenMessages.addAll(keys);
                ((MessageDeviceFragment) this.fragment.getFragment()).getDateDialog().updateMarks(new ArrayList(this.seenMessages));
                return;
            }
        }
    }
}
