package http;

/**
 * A POST of device properties to the app's server (see PostRequest).
 */
public class IotHttpRequest extends ApiRequest {
    public IotHttpRequest(String url) {
        super(url);
    }
}
