/*
 * Stand-in for OkGo's GetRequest: an HTTP GET sent through OkHttp (see BaseRequest).
 */
package com.fenrofen.sdk.http.request;

import okhttp3.RequestBody;

public class GetRequest<T> extends BaseRequest<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "GET";
    }

    /** The parameters go into the query string. */
    @Override
    protected RequestBody generateRequestBody() {
        return null;
    }
}
