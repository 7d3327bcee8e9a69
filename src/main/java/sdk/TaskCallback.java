package sdk;

import java.util.ArrayList;
import java.util.List;

import app.callback.device.StringListResultCallback;

/**
 * Where a ParseTask delivers the decoded day. Kind 15 (the cloud-day query of
 * UserRequestManager.getTimeRecordInDayAli): records already held for that day, when there are
 * any, are added to the decoded ones, and the day and the list go to the query's
 * StringListResultCallback.
 */
public final class TaskCallback {
    public final int kind;
    public final Object records;
    public final Object listener;

    /** flag: its one caller passes false; nothing in the tree says what true would change. */
    public TaskCallback(int kind, Object records, Object listener, boolean flag) {
        this.kind = kind;
        this.records = records;
        this.listener = listener;
    }

    public final void onParsed(String yearMonthDay, ArrayList list) {
        switch (this.kind) {
            case 15:
                if (this.records != null) {
                    list.addAll((List) this.records);
                }
                ((StringListResultCallback) this.listener).onStringList(yearMonthDay, list);
                return;
        }
    }
}
