package com.dormelin.weeye.view.fragment;

import java.util.List;

import com.fenrofen.base.util.db.AlertMsgDb;
import app.IntHolderD;
import app.util.function.ValueConsumer;
import app.callback11.DeviceManager;

/**
 * Kind 0 saves the received alarm list for the current user; other kinds react to an integer
 * result.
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
            case 0:
                List list = (List) obj;
                MainMsgAlarmFragment_1 mainMsgAlarmFragment1 = this.fragment;
                AlertMsgDb alarmDbHelper = AlertMsgDb.getInstance(mainMsgAlarmFragment1.context);
                DeviceManager.getInstance().getClass();
                // Rows are stored under the current user's id, so lists of different accounts stay
                // apart.
                alarmDbHelper.saveList(list, DeviceManager.getUserInfo().getUserID());
                return;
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
