package app.callback12;

/**
 * Adds the failure callback; a failure is reported by message text alone, with no
 * numeric code.
 */
public interface FailureListener extends ApiListener {
    void onFailure(String message);
}
