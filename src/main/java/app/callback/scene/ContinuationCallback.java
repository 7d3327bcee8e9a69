/*
 * Bridges a text callback to a suspended Kotlin coroutine. Both outcomes log a warning and then
 * resume the continuation with a plain Boolean, TRUE on success and FALSE on error, so the caller
 * that is waiting gets false rather than an exception from this path. The index only chooses which
 * numbered modify-device-from-room step the log line names.
 */
package app.callback.scene;

import kotlin.Result;

import app.callback.device.TextCallback;

import app.device.FileLogger;

import kotlin.coroutines.Continuation;

public final class ContinuationCallback implements TextCallback {
    public final int index;
    /**
     * Each callback method resumes this continuation exactly once, and a continuation must not be
     * resumed twice.
     */
    public final Continuation continuation;

    public ContinuationCallback(Continuation continuation2, int index) {
        this.index = index;
        this.continuation = continuation2;
    }

    @Override
    public final void onError(int code, String message) {
        int idx = index;
        Continuation cont = continuation;
        // Index 0 logs step 2, index 1 logs step 3, and any other index logs step 1; every case
        // resumes with FALSE.
        switch (idx) {
            case 0:
                FileLogger.logWarn("tag", "modifyDeviceFromRoom--2失败");
                Result.Companion companion2 = Result.Companion;
                cont.resumeWith(Boolean.FALSE);
                return;
            case 1:
                FileLogger.logWarn("tag", "modifyDeviceFromRoom--3失败");
                Result.Companion companion3 = Result.Companion;
                cont.resumeWith(Boolean.FALSE);
                return;
            default:
                FileLogger.logWarn("tag", "modifyDeviceFromRoom--1失败");
                Result.Companion companion = Result.Companion;
                cont.resumeWith(Boolean.FALSE);
                return;
        }
    }

    @Override
    public final void onSuccess(String message) {
        int idx = index;
        Continuation cont = continuation;
        // Uses the same mapping as onError (0 to step 2, 1 to step 3, otherwise step 1), with
        // every case resuming with TRUE.
        switch (idx) {
            case 0:
                FileLogger.logWarn("tag", "modifyDeviceFromRoom--2成功");
                Result.Companion companion2 = Result.Companion;
                cont.resumeWith(Boolean.TRUE);
                return;
            case 1:
                FileLogger.logWarn("tag", "modifyDeviceFromRoom--3成功");
                Result.Companion companion3 = Result.Companion;
                cont.resumeWith(Boolean.TRUE);
                return;
            default:
                FileLogger.logWarn("tag", "modifyDeviceFromRoom--1成功");
                Result.Companion companion = Result.Companion;
                cont.resumeWith(Boolean.TRUE);
                return;
        }
    }
}
