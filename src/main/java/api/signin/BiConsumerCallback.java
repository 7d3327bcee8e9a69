/*
 * Callback that receives two untyped values together, which the receiver casts.
 */
package api.signin;

public interface BiConsumerCallback {
    void accept(Object obj, Object obj2);
}
