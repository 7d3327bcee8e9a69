/*
 * Supplies a view from a TimeZoneSelectActivity when invoked: mode 0 returns the region list
 * RecyclerView and any other mode returns the region search field. Each call looks the view up
 * again with findViewById, so a call made before the layout is set returns null.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;

import kotlin.jvm.functions.Function0;

public final class TimeZoneViewProvider implements Function0 {
    /**
     * 0 for the list, any other value for the search field.
     */
    public final int mode;
    public final TimeZoneSelectActivity activity;

    public TimeZoneViewProvider(TimeZoneSelectActivity timeZoneSelectActivity, int mode) {
        this.mode = mode;
        this.activity = timeZoneSelectActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                int defaultValue = TimeZoneSelectActivity.DEFAULT_VALUE;
                return (RecyclerView) this.activity.findViewById(R.id.recycler_region);
            }
            default: {
                int defaultValue = TimeZoneSelectActivity.DEFAULT_VALUE;
                return (EditText) this.activity.findViewById(R.id.et_region_search);
            }
        }
    }
}
