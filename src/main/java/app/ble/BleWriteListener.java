package app.ble;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;

import app.ResultCallback;

/**
 * The emitter field must be set before a write completes; both callbacks dereference it without a
 * null check.
 */
public final class BleWriteListener extends BleWriteCallback {
    public ResultCallback emitter;

    @Override // com.clj.fastble.callback.BleWriteCallback
    public final void onWriteFailure(BleException bleException) {
        if (emitter.isCancelled()) {
            return;
        }
        // Cancelled emitters are left untouched; otherwise exactly one of fail or success is
        // followed by finish.
        emitter.fail(new Throwable(bleException.getDescription()));
        emitter.finish();
    }

    @Override // com.clj.fastble.callback.BleWriteCallback
    public final void onWriteSuccess(int i, int i2, byte[] bArr) {
        if (emitter.isCancelled()) {
            return;
        }
        emitter.success(bArr);
        emitter.finish();
    }
}
