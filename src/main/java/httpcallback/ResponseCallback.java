/*
 * Adapts a StringResponseHandler to the ResultCallback interface. Each of the three overrides
 * passes its arguments unchanged to one handler and returns what that handler returns. The handler
 * is built in the constructor around the given client.
 */
package httpcallback;

import java.io.IOException;

import app.core.ResultCallback;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.StringResponseHandler;
import app.request.DataCallback;
import app.request.Request;

/**
 * Hands the outcome of a request to one NetworkClient as a ResponseData, as StringResponseHandler
 * does (which does the work).
 */
public class ResponseCallback extends ResultCallback {
    private final StringResponseHandler handler;

    /**
     * Each callback makes its own handler, so callbacks built on different clients never share
     * one.
     */
    public ResponseCallback(NetworkClient client) {
        handler = new StringResponseHandler(client);
    }

    @Override
    public Object load(DataCallback callback) throws IOException {
        return handler.load(callback);
    }

    @Override
    public void onFailure(Request request, DataCallback callback, Exception exception, int i) {
        handler.onFailure(request, callback, exception, i);
    }

    @Override
    public void onSuccess(Object result, Request request, DataCallback callback, int i) {
        handler.onSuccess(result, request, callback, i);
    }
}
