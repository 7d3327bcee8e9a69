package http;

/**
 * A request to the app's server (see HttpRequestBase); it can stand wherever an HttpRequest2 is
 * taken.
 */
public class HttpRequest extends HttpRequest2 {
    public HttpRequest(String url) {
        super(url);
    }
}
