package http;

/**
 * A POST to the app's server (see PostRequest).
 */
public class ApiRequest extends PostRequest {
    public ApiRequest(String url) {
        super(url);
    }
}
