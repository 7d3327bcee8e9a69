package http;

/**
 * A request that is always sent as a POST.
 */
public class PostRequest extends HttpRequest {
    public PostRequest(String url) {
        super(url);
        method = POST;
    }
}
