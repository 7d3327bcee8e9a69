package com.dormelin.weeye.view.fragment;

import java.util.List;

import com.fenrofen.base.util.db.AlertMsgDb;
import app.callback11.DeviceManager;
import app.IntHolderD;
import app.util.function.ValueConsumer;

/**
 * Modes react to a status code. Mode 0 (caching fetched alarms), which no file constructs, is in
 * the second copy in src/main/java-extra.
 */
public final class MainMsgAlarmResultListener implements ValueConsumer {
    public final int mode;
    public final MainMsgAlarmFragment fragment;

    public MainMsgAlarmResultListener(MainMsgAlarmFragment main12Fragment, int i) {
        this.mode = i;
        this.fragment = main12Fragment;
    }

    @Override
    public final void accept(Object dd) {
        MainMsgAlarmFragment fragment;
        switch (this.mode) {
            default:
                // Only status 0 leaves edit mode and refreshes the edit views; other values are
                // ignored.
                if (((IntHolderD) dd).value == 0) {
                    fragment = this.fragment;
                    fragment.setEditMode(false, false);
                    fragment.updateEditVisibility();
                    return;
                }
                return;
        }
    }
}
