package com.fenrofen.sdk.http;

/**
 * Receives the outcome of one SDK request, success or failure alike, as a ResponseData, with the
 * id that the request was sent with.
 */
public interface HttpRequestCallback {
    void callback(ResponseData data, int id) throws Exception;
}
