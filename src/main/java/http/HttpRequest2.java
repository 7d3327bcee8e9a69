package http;

/**
 * A request to the app's server (see HttpRequestBase).
 */
public class HttpRequest2 extends HttpRequestBase {
    public HttpRequest2(String url) {
        super(url);
    }
}
