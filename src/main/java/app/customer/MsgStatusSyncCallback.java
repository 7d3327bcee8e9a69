/*
 * Reconciles a pulled batch of message statuses with the records already on the page: for each
 * pulled item it finds the record with the same message id, marks received messages read and
 * copies changed statuses into the record, notifying the holder and saving it. Ids with no
 * matching record are collected and fetched in one detail request whose result comes back to this
 * callback through a CallbackDispatcher.
 */
package app.customer;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CustomerPullMsgDetail;
import com.fenrofen.sdk.bean.CustomerPullMsgResponse;
import com.fenrofen.sdk.bean.CustomerPullResponse;
import com.fenrofen.sdk.bean.CustomerRecord;
import com.fenrofen.sdk.bean.MsgStatus;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;

import java.util.ArrayList;

import app.callback11.IotCloudManager;

import app.callback.device.ObjectCallback;

import app.dispatch6.CallbackDispatcher;

/**
 * Syncs the status of pulled messages into the local records and
 * requests the details of messages that are not known locally.
 */
public final class MsgStatusSyncCallback implements ObjectCallback {

    public final CustomerPageHolder presenter;
    /**
     * Records already shown; pulled items are matched against them by message id.
     */
    public final java.util.List records;

    public MsgStatusSyncCallback(CustomerPageHolder presenter,
                          java.util.List records) {
        this.presenter = presenter;
        this.records = records;
    }

    @Override
    public final void onError2(int code, String message) {
        CustomerPageHolder p = this.presenter;
        CustomerServiceActivity host = p.activity;
        host.showToast(R.string.device_get_data_failed);
        host.dismissLoading();
    }

    @Override
    public final void onData(Object value) {
        CustomerPullMsgResponse response = (CustomerPullMsgResponse) value;
        ArrayList<String> missing = new ArrayList<>();
        // An empty batch returns before any status change or detail request.
        if (response.params.data.size() == 0) {
            return;
        }
        for (CustomerPullResponse item : response.params.data) {
            boolean found = false;
            // Only the first record with a matching id is handled, because the loop breaks after
            // it.
            for (CustomerRecord rec : (java.util.List<CustomerRecord>) this.records) {
                if (rec.getMsgId().equals(item.msgid)) {
                    // A matching record that was not sent by this side marks the pulled item
                    // read, unless it is already read or recalled, and pushes the read status.
                    if (!rec.isSend()) {
                        MsgStatus workStatus = MsgStatus.fromStatus(item.status);
                        MsgStatus read = MsgStatus.read;
                        if (workStatus != read
                                && MsgStatus.fromStatus(item.status) != MsgStatus.recall) {
                            item.status = read.converStatus();
                            presenter.pushReadStatus(item.msgid, this.presenter.userId);
                        }
                    }
                    // A pulled status that maps to sending is never copied into the record; any
                    // other differing status is stored, reported to the holder with the message id
                    // and saved.
                    if (rec.getStatus() != item.status
                            && MsgStatus.fromStatus(item.status) != MsgStatus.sending) {
                        rec.setStatus(item.status);
                        presenter.onStatusChanged(rec.getStatus(), rec.getMsgId());
                        presenter.saveRecord(rec);
                    }
                    found = true;
                    break;
                }
            }
            if (!found) {
                missing.add(item.msgid);
            }
        }
        // For example, pulled ids A and B with only A known leave missing as [B], so one detail
        // request is sent for B under the current workOrderNo.
        if (missing.size() != 0) {
            CustomerPageHolder p = this.presenter;
            IotCloudManager iot = IotCloudManager.getInstance();
            String accountId = p.sessionId;
            String deviceId = p.brand;
            CustomerPullMsgDetail detail = CustomerPullMsgDetail.getMsgDetails(missing, p.workOrderNo);
            CallbackDispatcher callback = new CallbackDispatcher(this, 8);
            iot.pullCustomerMsgDetail(accountId, deviceId, detail, callback);
        }
    }
}
