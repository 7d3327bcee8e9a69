package com.dormelin.weeye.view.fragment;

import java.util.List;

import com.fenrofen.base.util.db.AlertMsgDb;
import app.callback11.DeviceManager;
import app.IntHolderD;
import app.util.function.ValueConsumer;

/**
 * Mode 0 caches fetched alarms; other modes react to a status code.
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
            case 0:
                List list = (List) dd;
                AlertMsgDb instance = AlertMsgDb.getInstance(this.fragment.context);
                DeviceManager.getInstance().getClass();
                // Alarms are saved under the current user id so cached data stays per account.
                instance.saveAlarms(list, DeviceManager.getUserInfo().getUserID());
                return;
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
