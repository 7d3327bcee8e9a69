/*
 * Shows or hides the red dot inside a view according to a FileRecord. The view with id v_red_dot
 * is VISIBLE when any of alarmFlag, systemFlag or shareFlag is set, and INVISIBLE otherwise, so it
 * keeps its layout space. Both branches of the type switch do the same.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.velrizo.smarteye.R;

import app.dispatch.FileRecord;
import app.state.ConfigCallback;

public final class RedDotVisibilityListener implements ConfigCallback {
    public final int type;
    public final View redDotView;

    public RedDotVisibilityListener(View view, int i) {
        this.type = i;
        this.redDotView = view;
    }

    @Override
    public final void onResult(FileRecord fileRecord) {
        View view;
        switch (this.type) {
            case 0: {
                boolean isShow = fileRecord.alarmFlag || fileRecord.systemFlag || fileRecord.shareFlag;
                view = this.redDotView;
                int areaDotId = R.id.v_red_dot;
                // findViewById searches only redDotView's own hierarchy; if no v_red_dot is there
                // it returns null and setVisibility throws.
                view.findViewById(areaDotId).setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);

                break;
            }
            default:
                boolean isShow2 = fileRecord.alarmFlag || fileRecord.systemFlag || fileRecord.shareFlag;
                view = this.redDotView;
                int areaDotId = R.id.v_red_dot;
                view.findViewById(areaDotId).setVisibility(isShow2 ? View.VISIBLE : View.INVISIBLE);
                break;
        }
    }
}
