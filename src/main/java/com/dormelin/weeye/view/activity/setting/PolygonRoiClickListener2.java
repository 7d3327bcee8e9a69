/*
 * Forwards a click to PolygonRoiActivity.onAreaClicked with an area index fixed at construction.
 * The mode selects one of six helpers. Every mode except 3 passes the index unchanged, and mode 3
 * shifts it down by two.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

public final class PolygonRoiClickListener2 implements View.OnClickListener {
    
    public final int mode;
    public final PolygonRoiActivity activity;
    public final int index;
    
    public PolygonRoiClickListener2(PolygonRoiActivity activity, int index, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.index = index;
    }
    
    @Override
    public final void onClick(View v) {
        // Modes 0, 1, 2 and 4, and any value outside 0..4 including negatives, reach helpers that
        // pass the index through; only mode 3 differs.
        switch (mode) {
            case 0:
                onClickImplCase1(v, index, activity);
                break;
            case 1:
                onClickImplCase2(v, index, activity);
                break;
            case 2:
                onClickImplCase3(v, index, activity);
                break;
            case 3:
                onClickImplCase4(v, index, activity);
                break;
            case 4:
                onClickImplCase5(v, index, activity);
                break;
            default:
                onClickImplCase6(v, index, activity);
                break;
        }
    }
    
    private static void onClickImplCase1(View v, int index, PolygonRoiActivity activity) {
        activity.onAreaClicked(index);
    }
    
    private static void onClickImplCase2(View v, int index, PolygonRoiActivity activity) {
        activity.onAreaClicked(index);
    }
    
    private static void onClickImplCase3(View v, int index, PolygonRoiActivity activity) {
        activity.onAreaClicked(index);
    }
    
    private static void onClickImplCase4(View v, int index, PolygonRoiActivity activity) {
        // Mode 3 subtracts 2 before forwarding, so index 5 selects area 3 and an index below 2
        // yields a negative area.
        int n2 = index - 2;
        activity.onAreaClicked(n2);
    }
    
    private static void onClickImplCase5(View v, int index, PolygonRoiActivity activity) {
        activity.onAreaClicked(index);
    }
    
    private static void onClickImplCase6(View v, int index, PolygonRoiActivity activity) {
        activity.onAreaClicked(index);
    }
}
