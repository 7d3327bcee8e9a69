package httpcallback;

import app.fenrofen.http.NetworkClient;

/**
 * Hands the outcome of a request to one NetworkClient (see ResponseCallback).
 */
public class ResponseCallbackWrapper extends ResponseCallback {
    public ResponseCallbackWrapper(NetworkClient client) {
        super(client);
    }
}
