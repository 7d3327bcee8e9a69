/*
 * Declares a callback with argument-less onError and onSuccess methods for implementers to supply.
 */
package app;

public interface ResultCallback {
    void onError();
    void onSuccess();
}
