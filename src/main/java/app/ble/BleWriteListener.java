/*
 * Bridges a FastBle write result into an RxJava emitter. A success emits the returned bytes and
 * completes; a failure emits an error carrying the exception's description.
 */
package app.ble;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;

import io.reactivex.ObservableEmitter;

public final class BleWriteListener extends BleWriteCallback {
    /**
     * Must be set before the write callback fires. Both handlers stop quietly once the emitter is
     * disposed.
     */
    public ObservableEmitter emitter;

    @Override // com.clj.fastble.callback.BleWriteCallback
    public final void onWriteFailure(BleException bleException) {
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onError(new Throwable(bleException.getDescription()));
        emitter.onComplete();
    }

    @Override // com.clj.fastble.callback.BleWriteCallback
    public final void onWriteSuccess(int i, int i2, byte[] bArr) {
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onNext(bArr);
        emitter.onComplete();
    }
}
