/*
 * Pairs an onError2 code-and-message failure with an untyped Object payload, which implementers
 * must cast.
 */
package app.callback.device;

public interface ObjectCallback {
    void onError2(int code, String message);

    void onData(Object obj);
}
