package app.callback11;

import app.fenrofen.http.NetworkClient;

import httpcallback.ResponseCallback;

/**
 * Hands the outcome of a request to one NetworkClient (see ResponseCallback).
 */
public class RemoteCallback extends ResponseCallback {
    public RemoteCallback(NetworkClient client) {
        super(client);
    }
}
