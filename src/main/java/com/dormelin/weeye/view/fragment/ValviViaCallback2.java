/*
 * Gathers calendar marks from one of two answer shapes into a HashSet shared through the
 * constructor. Mode 0 expects a ResponseData whose JSON body holds result.msg, an array whose
 * items are turned into strings. Any other mode expects a ready List. After merging, if the
 * calendar dialog exists, all marks so far are pushed to it as an immutable copy. Errors in either
 * mode are dropped.
 */
package com.dormelin.weeye.view.fragment;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import app.callback.device.ObjectCallback;
import com.google.common.collect.ImmutableList;
import app.fenrofen.http.ResponseData;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import com.fenrofen.base.view.widget.CalendarDialog;

import org.json.JSONException;

public final class ValviViaCallback2 implements ObjectCallback {
    public final int mode;
    public final ValviViaFragment fragment;
    /**
     * Shared set, so repeated answers accumulate and duplicates collapse; for example, adding [a,
     * b] and then [b, c] leaves three marks.
     */
    public final HashSet collection;

    public ValviViaCallback2(ValviViaFragment fragment, HashSet collection, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.collection = collection;
    }

    private final void logFailure(int code, String msg) {
        // Failures are ignored
    }

    private final void logError(int code, String msg) {
        // Errors are ignored
    }

    /**
     * Both helpers have empty bodies, so an error in any mode leaves the set and the dialog
     * untouched.
     */
    @Override
    public final void onError2(int code, String msg) {
        switch (mode) {
            case 1:
                logError(code, msg);
                break;
            case 0:
            default:
                logFailure(code, msg);
                break;
        }
    }

    @Override
    public final void onData(Object data) {
        AbstractCollection targetCollection = collection;
        ValviViaFragment f = fragment;
        switch (mode) {
            default: {
                List list = (List) data;
                // The answer is ignored once the fragment is gone or when the list is null.
                if (!f.isFragmentGone() && list != null) {
                    targetCollection.addAll((Collection) list);
                    CalendarDialog dialog = f.getCalendarDialog();
                    if (dialog != null) {
                        // The copy is taken from the whole set, so the dialog receives every mark
                        // gathered so far, in the set's iteration order, not only the new ones.
                        List markedList = ImmutableList.copyOf(targetCollection);
                        dialog.updateMarks(markedList);
                    }
                }
                break;
            }
            case 0: {
                ResponseData response = (ResponseData) data;
                if (!f.isFragmentGone() && response != null) {
                    try {
                        // If parsing throws a JSONException, the trace is printed and the set
                        // keeps its earlier contents, because addAll runs only after the whole
                        // array has been read.
                        SafeJsonObject json = new SafeJsonObject(response.body, 0);
                        SafeJsonObject result = json.optSafeJSONObject("result");
                        SafeJsonArray msgArray = result.optSafeJSONArray("msg");
                        ArrayList parsedDays = new ArrayList();
                        int size = msgArray.length();
                        // Each array item becomes text through toString, so every mark added here
                        // is a String.
                        for (int i = 0; i < size; i++) {
                            Object item = msgArray.get(i);
                            String dayStr = item.toString();
                            parsedDays.add(dayStr);
                        }
                        targetCollection.addAll(parsedDays);
                        CalendarDialog dialog2 = f.getCalendarDialog();
                        if (dialog2 != null) {
                            List marks = ImmutableList.copyOf(targetCollection);
                            dialog2.updateMarks(marks);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }
}
