package http;

/**
 * A request that uploads files to the app's server; with files added it goes as a multipart POST
 * (see HttpRequestBase).
 */
public class UploadRequest extends HttpRequest {
    public UploadRequest(String url) {
        super(url);
    }
}
