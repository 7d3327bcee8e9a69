package app.customer;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.CustomerMsgType;
import com.fenrofen.sdk.bean.CustomerRecord;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;

/**
 * Shows a customer-service record on the page.
 *
 * <p>With mode {@code 0} text-like records are added to the list and stored,
 * other record types are sent first; any other mode only adds the record.
 */
public final class MessageSendTask implements Runnable {

    /**
     * Only 0 takes the branch that checks the record type; every other value just adds the record
     * to the page.
     */
    public final int mode;
    public final CustomerPageHolder presenter;
    public final com.fenrofen.sdk.bean.CustomerRecord record;

    public MessageSendTask(CustomerPageHolder presenter,
                              com.fenrofen.sdk.bean.CustomerRecord record, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.record = record;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                CustomerPageHolder holder = this.presenter;
                CustomerServiceActivity host = holder.activity;
                com.fenrofen.sdk.bean.CustomerRecord rec = this.record;
                // These seven types are shown and stored right away; any other type goes through
                // sendRecord and is not added here.
                boolean promote = rec.getType() == CustomerMsgType.text
                        || rec.getType() == CustomerMsgType.promote
                        || rec.getType() == CustomerMsgType.promote_image
                        || rec.getType() == CustomerMsgType.list
                        || rec.getType() == CustomerMsgType.list_video
                        || rec.getType() == CustomerMsgType.list_web
                        || rec.getType() == CustomerMsgType.list_text;

                if (promote) {
                    // A non-empty pendingText goes out with this record once and is then cleared,
                    // so the next record is added without it.
                    if (!TextUtils.isEmpty(holder.pendingText)) {
                        host.addRecord(rec, holder.pendingText);
                        holder.pendingText = "";
                    } else {
                        host.addRecord(rec);
                    }
                    // addRecord has refreshed the list; it scrolls to the newest record before the
                    // record is saved under the current workOrderNo.
                    host.smoothScrollToLatest();
                    holder.recordStore.addCustomerMsg(holder.workOrderNo, rec);
                } else {
                    holder.sendRecord(rec, new CustomerRecordHolder(holder, 0));
                }
                return;
            }
            default: {
                this.presenter.activity.addRecord(this.record);
                return;
            }
        }
    }
}
