package app.guide;

/**
 * Reports a new selected index.
 */
public interface IndexCallback {
    void onIndexChanged(int index);
}
