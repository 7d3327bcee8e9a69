/*
 * Continues sending a customer message once an earlier step succeeds: onData publishes the
 * captured message through IotCloudManager with the holder's userId and brand, and passes it on to
 * a WorkOrderJudgeCallback for the next step.
 */
package app.customer;

import com.fenrofen.sdk.bean.CustomerPubMsg;
import com.fenrofen.sdk.bean.MsgStatus;

import app.callback11.IotCloudManager;

import app.callback.device.ObjectCallback;

/**
 * Publishes the captured {@link com.fenrofen.sdk.bean.CustomerPubMsg} on
 * success, handing the result to a {@link WorkOrderJudgeCallback}; an
 * error marks the message as {@code failed}.
 */
public final class PubMsgSendCallback implements ObjectCallback {

    public final CustomerPageHolder presenter;
    public final CustomerPubMsg pubMsg;

    public PubMsgSendCallback(CustomerPageHolder presenter, CustomerPubMsg pubMsg) {
        this.presenter = presenter;
        this.pubMsg = pubMsg;
    }

    @Override
    public final void onError2(int code, String message) {
        CustomerPageHolder presenter = this.presenter;
        // Only the first entry of params is read, so the message must carry at least one entry for
        // its id to be marked failed.
        String id = this.pubMsg.params.get(0).msgid;
        MsgStatus failed = MsgStatus.failed;
        presenter.updateStatus(id, failed);
    }

    @Override
    public final void onData(Object value) {
        IotCloudManager iot = IotCloudManager.getInstance();
        String userId = this.presenter.userId;
        String deviceId = this.presenter.brand;
        CustomerPubMsg pub = this.pubMsg;
        WorkOrderJudgeCallback judge = new WorkOrderJudgeCallback(this.presenter, pub);
        iot.publishCustomerMsg(userId, deviceId, pub, judge);
    }
}
