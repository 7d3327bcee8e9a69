package app.duration;

/**
 * A duration request's result; callers: app.callback11.SessionTimer (kind 19).
 */
public interface DurationCallback {
    void onResult(int duration);

    void onError(int code, String message);
}
