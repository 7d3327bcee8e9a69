package httpcallback;

import app.fenrofen.http.NetworkClient;

/**
 * Hands the outcome of a request to one NetworkClient (see ResponseCallback).
 */
public class HttpResponseCallback extends ResponseCallback {
    public HttpResponseCallback(NetworkClient client) {
        super(client);
    }
}
