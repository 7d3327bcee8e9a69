/*
 * Stand-in for OkGo's callback base as the SDK uses it: convertResponse turns the OkHttp response
 * into the result (on OkHttp's thread); onSuccess and onError run on the main thread and carry the
 * request id.
 */
package com.fenrofen.sdk.http.callback;

import android.util.Log;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    public abstract T convertResponse(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response, int id);

    /** Reports a failed request: no response at all (response null), an HTTP error, or a parse error. */
    public void onError(Call call, Response response, Exception e, int id) {
        Log.w("OkGo", "request " + (call != null ? call.request().url() : "") + " failed: " + (e != null ? e.getMessage() : ""));
    }

    /** Download progress: bytes so far, total bytes (-1 when unknown), fraction done, bytes per second. */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
