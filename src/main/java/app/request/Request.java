package app.request;

/**
 * One request as it was sent: its URL and the tag it was sent with.
 */
public class Request {
    public final String url;
    public final Object tag;

    public Request(String url, Object tag) {
        this.url = url;
        this.tag = tag;
    }
}
