/*
 * Ignores both the write outcome and the reply, and only removes its disposable from the manager's
 * pendingRequests under its id.
 */
package app.ble;

public final class NoOpWriteCallback extends CallbackBase {
    public final BleSessionManager manager;

    public NoOpWriteCallback(BleSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onError(int code, String msg) {
    }

    @Override
    public final void removePending(long id) {
        manager.pendingRequests.remove(id);
    }

    @Override
    public final void handleSuccess(String response) {
    }
}
