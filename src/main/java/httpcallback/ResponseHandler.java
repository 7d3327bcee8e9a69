package httpcallback;

import app.fenrofen.http.NetworkClient;

/**
 * Hands the outcome of a request to one NetworkClient (see ResponseCallback).
 */
public class ResponseHandler extends ResponseCallback {
    public ResponseHandler(NetworkClient client) {
        super(client);
    }
}
