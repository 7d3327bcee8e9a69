/*
 * Runnable that chooses its work from a mode number, two objects and a flag. In mode 1 it takes
 * pulled customer messages and drops any whose id is already shown. It turns new text and promote
 * messages into records, sends read receipts for unread incoming ones, sorts and stores them, and
 * posts a second runnable to the handler to show them. Other new message types are converted and
 * shown one by one. Any other mode adds a record list to the activity, ends refreshing and can
 * scroll to the latest entry.
 */
package androidx.camera.camera2.internal;

import com.fenrofen.sdk.bean.CustomerMsgType;
import com.fenrofen.sdk.bean.CustomerPullResponse;
import com.fenrofen.sdk.bean.CustomerRecord;
import com.fenrofen.sdk.bean.MsgStatus;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.customer.CustomerPageHolder;
import com.fenrofen.base.util.db.CustomerDbHelper;

public final class o00O000_2 implements Runnable {

    /**
     * Mode 1 runs the merge step; every other value runs the display step.
     */
    public final int o000oOoO;
    public final Object OoooOOo;
    public final Object OoooOo0;
    /**
     * In mode 1 this flag is handed on to the display run posted later, where it decides whether
     * to scroll.
     */
    public final boolean OoooOOO;

    public o00O000_2(int i, Object obj, Object obj2, boolean z) {
        this.o000oOoO = i;
        this.OoooOOo = obj;
        this.OoooOo0 = obj2;
        this.OoooOOO = z;
    }

    public final void run() {
        int i = this.o000oOoO;
        Object obj = this.OoooOOo;
        Object obj2 = this.OoooOo0;
        boolean z = this.OoooOOO;
        // 0: apply a torch request, 1: merge pulled customer messages, other: show merged records
        switch (i) {
            case 1 /*1*/:
                CustomerPageHolder customerMessageManager = (CustomerPageHolder) obj;
                List list = (List) obj2;
                boolean z2 = z;
                // New text and promote records go here and are stored and shown as one batch.
                ArrayList arrayList = new ArrayList();
                // Every other new message type is kept here and shown separately through
                // showRecord.
                ArrayList arrayList2 = new ArrayList();
                int i2 = 0;
                while (i2 < list.size()) {
                    CustomerPullResponse customerPullResponse = (CustomerPullResponse) list.get(i2);
                    String str = customerPullResponse.msgid;
                    // Skip messages that are already shown
                    boolean z3 = true;
                    int i3 = 0;
                    // Scans the whole shown list for each pulled message and does not stop at the
                    // first match, so the work grows with messages times records.
                    while (i3 < customerMessageManager.activity.adapter.records.size()) {
                        if (((CustomerRecord) customerMessageManager.activity.adapter.records.get(i3)).getMsgId().equals(str)) {
                            z3 = false;
                        }
                        i3++;
                    }
                    if (z3) {
                        if (CustomerMsgType.fromString(customerPullResponse.type) != CustomerMsgType.text) {
                            if (CustomerMsgType.fromString(customerPullResponse.type) != CustomerMsgType.promote) {
                                arrayList2.add(customerPullResponse);
                                // The increment is done here because continue skips the shared
                                // increment at the end of the loop.
                                i2++;
                                continue;
                            }
                        }
                        String str2 = customerPullResponse.msgid;
                        String str3 = customerPullResponse.content;
                        CustomerMsgType fromString = CustomerMsgType.fromString(customerPullResponse.type);
                        // A record counts as sent when its sender equals the current user id.
                        boolean equals = customerPullResponse.from.equals(customerMessageManager.userId);
                        int i4 = customerPullResponse.status;
                        long j = customerPullResponse.t;
                        CustomerRecord customerRecord = new CustomerRecord();
                        customerRecord.setMsgId(str2);
                        customerRecord.setContent(str3);
                        customerRecord.setSend(equals);
                        customerRecord.setStatus(i4);
                        customerRecord.setType(fromString);
                        customerRecord.setTime(j);
                        // Read receipts go only for incoming messages whose status is not already
                        // read.
                        if (!(customerRecord.isSend() || MsgStatus.fromStatus(customerRecord.getStatus()) == MsgStatus.read)) {
                            customerMessageManager.pushReadStatus(customerRecord.getMsgId(), customerPullResponse.from);
                        }
                        arrayList.add(customerRecord);
                    }
                    i2++;
                }
                // Refreshing stops here only when the pull produced nothing new of any type.
                if (arrayList.size() == 0) {
                    if (arrayList2.size() == 0) {
                        customerMessageManager.activity.stopRefreshing();
                    }
                }
                if (arrayList.size() > 0) {
                    CustomerRecord[] customerRecordArr = (CustomerRecord[]) arrayList.toArray(new CustomerRecord[arrayList.size()]);
                    // Sorts by CustomerRecord's own natural ordering.
                    Arrays.sort(customerRecordArr);
                    ArrayList arrayList3 = new ArrayList(Arrays.asList(customerRecordArr));
                    // A mode 2 runnable is posted so the display step runs on the handler's
                    // thread. It shows the sorted copy, while the store below receives the
                    // unsorted list.
                    customerMessageManager.handler.post(new o00O000_2(2, customerMessageManager, arrayList3, z2));
                    CustomerDbHelper customerRecordStore = customerMessageManager.recordStore;
                    String str4 = customerMessageManager.workOrderNo;
                    // Saves the new records under the current work order number.
                    customerRecordStore.addCustomerMsg(str4, arrayList);
                }
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    CustomerPullResponse customerPullResponse2 = (CustomerPullResponse) it.next();
                    customerMessageManager.showRecord(CustomerRecord.convert(customerPullResponse2, customerMessageManager.userId));
                }
                return;
            // The display step, reached through the runnable posted in mode 1.
            default:
                CustomerPageHolder customerMessageManager2 = (CustomerPageHolder) obj;
                ArrayList arrayList4 = (ArrayList) obj2;
                boolean z4 = z;
                CustomerServiceActivity customerServiceActivity = customerMessageManager2.activity;
                customerServiceActivity.addRecords(arrayList4);
                customerServiceActivity.stopRefreshing();
                // Scrolling to the newest entry happens only when the flag is set. Otherwise the
                // list keeps its position.
                if (z4) {
                    customerServiceActivity.scrollToLatestNoAnim();
                    return;
                }
                return;
        }
    }
}
