package com.dormelin.weeye.view.fragment;

import java.util.List;

import com.fenrofen.base.util.db.AlertMsgDb;
import app.callback11.DeviceManager;

/**
 * The mode of {@code MainMsgAlarmResultListener} (src/main/java) that no file constructs: 0, which
 * caches fetched alarms in AlertMsgDb (a saveAlarms that AlertMsgDb doesn't have); kept here,
 * outside the build. Same fields and mode switch as the class in src/main/java.
 */
public final class MainMsgAlarmResultListener {
    public final int mode;
    public final MainMsgAlarmFragment fragment;

    public MainMsgAlarmResultListener(MainMsgAlarmFragment main12Fragment, int i) {
        this.mode = i;
        this.fragment = main12Fragment;
    }

    public final void accept(Object dd) {
        switch (this.mode) {
            case 0:
                List list = (List) dd;
                AlertMsgDb instance = AlertMsgDb.getInstance(this.fragment.context);
                DeviceManager.getInstance().getClass();
                // Alarms are saved under the current user id so cached data stays per account.
                instance.saveAlarms(list, DeviceManager.getUserInfo().getUserID());
                return;
        }
    }
}
