/*
 * Write callback tied to a request id. A successful write does not finish the request: it hands
 * this callback to onWaitCallback, then removes the write, and never calls onSuccess1. Failures
 * take the parent's path.
 */
package com.fenrofen.sdk.ble;

abstract class FenrofenBleRequestCallback1 extends FenrofenBleOpCallback1 {

    long requestId;

    public FenrofenBleRequestCallback1(long requestId) {
        this.requestId = requestId;
    }

    @Override
    public final void onSuccess() {
        onWaitCallback(requestId, this);
        onRemoveWrite(writeId);
    }

    protected abstract void onWaitCallback(long requestId, FenrofenBleRequestCallback1 callback);

    @Override
    public final void onFail(int errCode, String errMsg) {
        super.onFail(errCode, errMsg);
    }
}
