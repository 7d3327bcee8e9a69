/*
 * Base write callback that tags each instance with a process-wide unique id from an atomic
 * counter. On success or failure it first calls onRemoveWrite with that id and then the subclass
 * hook; success always passes a null result.
 */
package com.fenrofen.sdk.ble;

import java.util.concurrent.atomic.AtomicLong;

abstract class FenrofenBleOpCallback1 implements FenrofenBleOpCallback {
    private static final AtomicLong sWriteId = new AtomicLong(0);

    protected long writeId;

    public FenrofenBleOpCallback1() {
        writeId = sWriteId.getAndIncrement();
    }

    @Override
    public void onSuccess() {
        onRemoveWrite(writeId);
        onSuccess1(null);
    }

    abstract void onRemoveWrite(long writeId);

    protected abstract void onSuccess1(String result);

    @Override
    public void onFail(int errCode, String errMsg) {
        onRemoveWrite(writeId);
        onFail1(errCode, errMsg);
    }

    protected abstract void onFail1(int errCode, String errMsg);

}
