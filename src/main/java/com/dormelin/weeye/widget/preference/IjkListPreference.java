/*
 * Extends ListPreference so it can show an optional per-entry summary text, read from XML
 * attributes, in place of the plain entry label. Each path that changes the value (initial value,
 * setValue, setValueIndex) calls the super method first and then recomputes the summary from the
 * new value.
 */
package com.dormelin.weeye.widget.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.preference.ListPreference;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.res.ResourceIds;

public class IjkListPreference extends ListPreference {
    public CharSequence[] summaries;

    public IjkListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        readByIjkPlayer(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IjkListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readByIjkPlayer(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IjkListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readByIjkPlayer(context, attrs);
    }

    public final void readByIjkPlayer(Context context, AttributeSet attrs) {
        // Index 0 of this attribute set supplies the summary array; if that attribute is absent,
        // summaries stays null and updateSummary falls back to the entry labels. The TypedArray
        // must be recycled after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.IDS, 0, 0);
        if (a == null) {
            return;
        }
        summaries = a.getTextArray(0);
        a.recycle();
    }

    /**
     * Finds the position of the current value among the entry values and shows the matching
     * summary. For example, values {"a","b"} with value "b" give index 1, so summaries[1] is used
     * when summaries has at least two items and getEntries()[1] otherwise. When the value is null
     * or not found, the summary is left unchanged.
     */
    public final void updateSummary() {
        CharSequence[] entryValues = getEntryValues();
        String value = getValue();
        int index = -1;
        if (entryValues != null && value != null) {
            int i = 0;
            while (true) {
                if (i >= entryValues.length) {
                    break;
                } else if (TextUtils.equals(value, entryValues[i])) {
                    index = i;
                    break;
                } else {
                    i++;
                }
            }
        }
        if (index >= 0) {
            CharSequence[] summaryTexts = summaries;
            if (summaryTexts != null && index < summaryTexts.length) {
                setSummary(summaryTexts[index]);
            } else {
                setSummary(getEntries()[index]);
            }
        }
    }

    @Override
    public final void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        super.onSetInitialValue(restoreValue, defaultValue);
        updateSummary();
    }

    @Override
    public final void setValue(String value) {
        super.setValue(value);
        updateSummary();
    }

    @Override
    public final void setValueIndex(int index) {
        super.setValueIndex(index);
        updateSummary();
    }
}
