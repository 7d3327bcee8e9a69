/*
 * Turns each OkHttp outcome into a ResponseData and passes it, with the request id, to the wrapped
 * HttpRequestCallback. convertResponse supplies the text that onSuccess wraps, and the
 * ResponseData constructor then reads resultCode from it. onError instead builds a failure
 * ResponseData whose code is the HTTP status. Both paths end in deliver.
 */
package com.fenrofen.sdk.http;

import com.fenrofen.sdk.http.callback.AbsCallback;
import com.fenrofen.sdk.utils.Logger;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the body as text and hands every outcome, success or failure, to one
 * HttpRequestCallback as a ResponseData.
 */
public class StringCallback extends AbsCallback<String> {
    private final HttpRequestCallback callback;

    public StringCallback(HttpRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public String convertResponse(Response response) throws Exception {
        ResponseBody body = response.body();
        // A missing body becomes "", which ResponseData parses as no JSON, so resultCode stays 0.
        return body != null ? body.string() : "";
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        String url = call.request().url().toString();
        Logger.i("StringCallback", "请求--onSuccess--url地址: " + url + "; 返回结果: " + result);
        deliver(new ResponseData(url, result), id);
    }

    @Override
    public void onError(Call call, Response response, Exception e, int id) {
        // Any of call, response and e may be null here: status 0 means no response arrived, and
        // the message falls back from the exception text to the HTTP reason phrase to "".
        String url = call != null ? call.request().url().toString() : "";
        int status = response != null ? response.code() : 0;
        String message = e != null ? e.getMessage() : (response != null ? response.message() : "");
        Logger.w("StringCallback", "请求返回异常--url: " + url + "; result code: " + status + "; Exception: " + message);
        deliver(new ResponseData(url, status, message), id);
    }

    private void deliver(ResponseData data, int id) {
        // Exceptions from the callback are logged and not passed back to the HTTP layer.
        try {
            callback.callback(data, id);
        } catch (Exception e) {
            Logger.e("StringCallback", "callback of " + data.getUrl() + " failed: " + e);
        }
    }
}
