/*
 * Sets red-dot badges on message screens from a FileRecord's flags, with the kind fixed at
 * construction naming the host fragment's class. Kinds 0 and 1 show a device dot from shareFlag
 * and a home dot from systemFlag on two share fragment classes. Any other kind drives the alarm
 * and share tabs of a message square fragment.
 */
package com.dormelin.weeye.view.fragment;

import android.util.SparseArray;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;

import app.dispatch.FileRecord;
import app.state.ConfigCallback;

public final class RedDotListener implements ConfigCallback {
    public final int kind;
    /**
     * onResult casts host to the class that kind selects, so host and kind must match or the cast
     * throws ClassCastException.
     */
    public final BaseFragment host;

    public RedDotListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.host = baseFragment;
    }

    @Override
    public final void onResult(FileRecord fileRecord) {
        switch (this.kind) {
            case 0:
                MainMsgShareFragment mainMsgShareFragment = (MainMsgShareFragment) this.host;
                // The flags come from EventHandler type 6: systemFlag holds the "home" key
                // (home shares), shareFlag the "share" key (device shares).
                boolean z = fileRecord.shareFlag;
                boolean z2 = fileRecord.systemFlag;
                // 0 makes a dot visible when its flag is set, and 8 hides it as gone.
                mainMsgShareFragment.deviceRedDot.setVisibility(z ? 0 : 8);
                mainMsgShareFragment.homeRedDot.setVisibility(z2 ? 0 : 8);
                return;
            case 1:
                MainMsgShareFragment_1 mainMsgShareFragment_1 = (MainMsgShareFragment_1) this.host;
                boolean z3 = fileRecord.shareFlag;
                boolean z4 = fileRecord.systemFlag;
                mainMsgShareFragment_1.deviceRedDot.setVisibility(z3 ? 0 : 8);
                mainMsgShareFragment_1.homeRedDot.setVisibility(z4 ? 0 : 8);
                return;
            default:
                MessageSquareFragment messageSquareFragment = (MessageSquareFragment) this.host;
                boolean z5 = fileRecord.alarmFlag;
                boolean z6 = fileRecord.shareFlag;
                boolean z7 = fileRecord.systemFlag;
                // views must hold both navigation ids. A missing id makes get return null, and
                // setVisibility then throws.
                SparseArray sparseArray = messageSquareFragment.views;
                ((View) sparseArray.get(R.id.navigation_alarm_msg)).setVisibility(z5 ? 0 : 8);
                // the share tab shows a dot for either device or home shares
                ((View) sparseArray.get(R.id.navigation_share_msg)).setVisibility(z6 || z7 ? 0 : 8);
                return;
        }
    }
}
