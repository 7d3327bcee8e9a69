package com.dormelin.weeye.view.fragment;

import java.util.List;

import com.fenrofen.base.util.db.AlertMsgDb;
import app.callback11.DeviceManager;

/**
 * The kind of {@code MainMsgAlarmConsumer} (src/main/java) that no file constructs: 0, which
 * saves a received alarm list in AlertMsgDb (a saveList that AlertMsgDb doesn't have); kept here,
 * outside the build. Same fields and kind switch as the class in src/main/java.
 */
public final class MainMsgAlarmConsumer {
    public final int kind;
    public final MainMsgAlarmFragment_1 fragment;

    public MainMsgAlarmConsumer(MainMsgAlarmFragment_1 mainMsgAlarmFragment1, int i) {
        this.kind = i;
        this.fragment = mainMsgAlarmFragment1;
    }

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
        }
    }
}
