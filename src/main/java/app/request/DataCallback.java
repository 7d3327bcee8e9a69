package app.request;

import java.io.Closeable;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The HTTP response handed to a ResultCallback: status code and message, headers and body, and
 * the request it answers. close releases the body.
 */
public class DataCallback implements Closeable {
    public final Request request;
    public final int code;
    /** The same status as code. */
    public final int statusCode;
    public final String message;
    public final ResponseBody body;
    /** The same body as body. */
    public final ResponseBody responseBody;
    private final Response response;

    public DataCallback(Request request, Response response) {
        this.request = request;
        this.response = response;
        this.code = response.code();
        this.statusCode = code;
        this.message = response.message();
        this.body = response.body();
        this.responseBody = body;
    }

    /** The value of the named response header, or null when it is absent. */
    public String header(String name) {
        return response.header(name);
    }

    @Override
    public void close() {
        response.close();
    }
}
