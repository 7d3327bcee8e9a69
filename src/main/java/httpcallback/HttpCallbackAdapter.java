package httpcallback;

import app.fenrofen.http.NetworkClient;

/**
 * Hands the outcome of a request to one NetworkClient (see ResponseCallback).
 */
public class HttpCallbackAdapter extends ResponseCallback {
    public HttpCallbackAdapter(NetworkClient client) {
        super(client);
    }
}
