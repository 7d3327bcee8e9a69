/*
 * Callback that receives one untyped value, which the receiver casts.
 */
package api.signin;

public interface ValueCallback {
    void onValue(Object obj);
}
