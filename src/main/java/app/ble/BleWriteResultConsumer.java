/*
 * Turns the outcome of an Rx subscription into BleSuccessCallback calls; the kind fixed at
 * construction decides whether accept casts its value to the collected result list or to a
 * Throwable.
 */
package app.ble;

import app.core.BleLogger;

import app.util.function.ValueConsumer;

import java.util.List;

/**
 * Kind 0 handles the success list, any other kind handles a Throwable (also the failed notify
 * setup of BleSessionManager.sendDeviceToken).
 */
public final class BleWriteResultConsumer implements ValueConsumer {
    public final int kind;
    public final BleSuccessCallback callback;


    public BleWriteResultConsumer(BleSuccessCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public final void accept(Object value) {
        switch(this.kind) {
            case 0:
                // The list's contents are never read; reaching this branch is itself the success
                // signal.
                List list = (List)value;
                BleLogger.log("write: all ok! ");
                this.callback.onSuccess();
                break;
            default:
                Throwable error = (Throwable)value;
                BleLogger.log("write: ERROR. " + error.getMessage());
                // Failures always use code -1, and the message is null when the Throwable carries
                // none.
                String message = error.getMessage();
                this.callback.onFail(-1, message);
                break;
        }

    }
}
