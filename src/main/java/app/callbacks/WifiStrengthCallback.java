package app.callbacks;

/** Answer of a Wi-Fi signal strength request: done, or the failure code. */
public interface WifiStrengthCallback {
    void onComplete();

    void onError(int code);
}
