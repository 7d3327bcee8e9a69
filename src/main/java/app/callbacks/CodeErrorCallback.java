package app.callbacks;

/** Failure of a request, with the server's result code and message. */
public interface CodeErrorCallback {
    void onError(int code, String message);
}
