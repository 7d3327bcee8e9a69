/*
 * Passes state changes on to a ConnectionManager by posting message 1, carrying the boolean, to
 * its handler, so the manager handles the change on its handler thread and not on the caller's
 * thread.
 */
package api.signin;

import android.os.Message;

public final class ConnectionNotifier implements StateListener {
    public final ConnectionManager manager;

    public ConnectionNotifier(ConnectionManager connectionManager) {
        this.manager = connectionManager;
    }

    @Override
    public final void onStateChanged(boolean z) {
        ConnectionManager connectionManager = this.manager;
        Message obtainMessage = connectionManager.handler.obtainMessage(1, Boolean.valueOf(z));
        connectionManager.handler.sendMessage(obtainMessage);
    }
}
