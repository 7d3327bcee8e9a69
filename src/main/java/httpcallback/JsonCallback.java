package httpcallback;

import app.fenrofen.http.NetworkClient;

/**
 * Hands the outcome of a request to one NetworkClient (see ResponseCallback).
 */
public class JsonCallback extends ResponseCallback {
    public JsonCallback(NetworkClient client) {
        super(client);
    }
}
