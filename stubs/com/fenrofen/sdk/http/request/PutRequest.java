/*
 * Stand-in for OkGo's PutRequest: an HTTP PUT sent through OkHttp (see BaseRequest).
 */
package com.fenrofen.sdk.http.request;

public class PutRequest<T> extends BodyRequest<T, PutRequest<T>> {
    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "PUT";
    }
}
