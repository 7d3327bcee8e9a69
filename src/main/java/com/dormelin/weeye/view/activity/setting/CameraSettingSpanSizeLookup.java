/*
 * Sizes cells in the settings grid by reading the activity's settingItems on each call, so spans
 * follow the list's current length.
 */
package com.dormelin.weeye.view.activity.setting;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

public final class CameraSettingSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CameraSettingActivity activity;
    public final GridLayoutManager layoutManager;

    public CameraSettingSpanSizeLookup(CameraSettingActivity cameraSettingActivity, GridLayoutManager gridLayoutManager) {
        this.activity = cameraSettingActivity;
        this.layoutManager = gridLayoutManager;
    }

    // A lone last item in an odd-sized list spans two columns.
    @Override
    public final int getSpanSize(int i) {
        ArrayList arrayList = this.activity.settingItems;
        // Returns 2 only when the count is odd, the grid has more than one column and i is the
        // last index. For example, 5 items on 2 columns give position 4 a span of 2 and every
        // other position 1.
        if (arrayList.size() % 2 <= 0 || this.layoutManager.getSpanCount() <= 1 || i != arrayList.size() - 1) {
            return 1;
        }
        return 2;
    }
}
