package api;

import com.fenrofen.sdk.http.RequestParams;

/**
 * Builds a request's parameters from two key/value pairs on top of the fields that the
 * signature type fills in (see RequestParams(int)).
 */
public final class ParamsBuilder {
    private ParamsBuilder() {
    }

    public static RequestParams of(String key1, String value1, int signatureType, String key2, String value2) {
        RequestParams params = new RequestParams(signatureType);
        params.put(key1, value1);
        params.put(key2, value2);
        return params;
    }
}
