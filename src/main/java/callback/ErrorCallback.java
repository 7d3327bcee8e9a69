package callback;

/**
 * A request's failure as code and message; onStart tells that the request went out.
 */
public interface ErrorCallback {
    default void onStart() {
    }

    void onError(int code, String message);
}
