/*
 * Stand-in for OkGo's PostRequest: an HTTP POST sent through OkHttp (see BaseRequest).
 */
package com.fenrofen.sdk.http.request;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "POST";
    }
}
