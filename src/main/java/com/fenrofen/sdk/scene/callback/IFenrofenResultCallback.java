package com.fenrofen.sdk.scene.callback;

/**
 * Result of a scene request of the SDK: the parsed result, or the server's code and message.
 */
public interface IFenrofenResultCallback<T> {
    void onSuccess(T result);

    void onError(int errorCode, String errorMessage);
}
