package com.dormelin.weeye.view.fragment;

import java.util.List;

import com.fenrofen.base.util.db.AlertMsgDb;
import app.IntHolderD;
import app.util.function.ValueConsumer;
import app.callback11.DeviceManager;

/**
 * Kinds react to an integer result. Kind 0 (saving a received alarm list), which no file
 * constructs, is in the second copy in src/main/java-extra.
 */
public final class MainMsgAlarmConsumer implements ValueConsumer {
    public final int kind;
    public final MainMsgAlarmFragment_1 fragment;

    public MainMsgAlarmConsumer(MainMsgAlarmFragment_1 mainMsgAlarmFragment1, int i) {
        this.kind = i;
        this.fragment = mainMsgAlarmFragment1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                int i = ((IntHolderD) obj).value;
                MainMsgAlarmFragment_1 mainMsgAlarmFragment12 = this.fragment;
                // Only a value of 0 leaves edit mode and clears select-all; other values change
                // nothing.
                if (i == 0) {
                    mainMsgAlarmFragment12.setEditMode(false, false);
                    mainMsgAlarmFragment12.setAllSelected(false, false);
                    return;
                }
                return;
        }
    }
}
