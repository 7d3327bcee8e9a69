/*
 * Handles clicks in PairSdPlayBackFragment: mode 0 logs and runs the fragment's onTimerTick, and
 * any other mode hides the type filter and reloads the record list.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import app.playback.DeviceController2;
import app.device.FileLogger;
import app.util.CommonUtils3;

// Click listener for PairSdPlayBackFragment; mode picks the behaviour.
public final class FragmentClickListener2 implements View.OnClickListener {
    public final int mode;
    public final PairSdPlayBackFragment fragment;

    public FragmentClickListener2(PairSdPlayBackFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                FileLogger.logWarn("showMsgTypeSelectDialog---", "curEventType---" + 0);
                fragment.onTimerTick();
                break;
            default:
                // Repeated fast clicks are dropped before any view or index changes.
                if (!CommonUtils3.isFastClick()) {
                    fragment.ll_type_screen.setVisibility(View.GONE);
                    DeviceController2 playbackTypeIndex = fragment.playBackState.mainController;
                    // currentIndex2 is reset to -1 before the full recordList is passed back to
                    // onListLoaded with 0.
                    playbackTypeIndex.currentIndex2 = -1;
                    fragment.onListLoaded(0, playbackTypeIndex.recordList);
                }
                break;
        }
    }
}
