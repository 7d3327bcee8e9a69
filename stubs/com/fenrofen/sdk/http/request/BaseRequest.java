/*
 * Stand-in for OkGo's request base as the SDK uses it: the URL, query or form parameters, files,
 * headers, tag and id of one request. execute hands it to OkHttp (asynchronously) and reports the
 * parsed response or the error to the callback on the main thread.
 */
package com.fenrofen.sdk.http.request;

import android.util.Log;

import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.callback.AbsCallback;
import com.fenrofen.sdk.http.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {
    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, List<File>> fileParams = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected Object tag;
    protected int id;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        if (httpParams != null) {
            params(httpParams.urlParamsMap);
        }
        return (R) this;
    }

    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R headers(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                headers(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** The id is handed back to the callback with the result. */
    public R id(int id) {
        this.id = id;
        return (R) this;
    }

    public R addFileParams(String key, List<File> files) {
        if (key != null && files != null && !files.isEmpty()) {
            List<File> list = fileParams.get(key);
            if (list == null) {
                list = new ArrayList<>();
                fileParams.put(key, list);
            }
            list.addAll(files);
        }
        return (R) this;
    }

    /** The body of this request, or null for a request without one. */
    protected abstract RequestBody generateRequestBody();

    /** The HTTP method name: GET, POST, PUT. */
    protected abstract String method();

    protected Request generateRequest() {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        RequestBody body = generateRequestBody();
        if (body == null && !params.isEmpty()) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            httpUrl = urlBuilder.build();
        }
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // A header without a name cannot go on the wire; it is left out.
            if (entry.getKey().isEmpty()) {
                Log.w("OkGo", "header without a name left out: " + url);
                continue;
            }
            headerBuilder.set(entry.getKey(), entry.getValue());
        }
        return new Request.Builder()
                .url(httpUrl)
                .headers(headerBuilder.build())
                .method(method(), body)
                .tag(tag)
                .build();
    }

    public void execute(AbsCallback<?> callback) {
        deliver(callback);
    }

    private <C> void deliver(final AbsCallback<C> callback) {
        final OkGo okGo = OkGo.getInstance();
        final int requestId = id;
        final Request request;
        try {
            request = generateRequest();
        } catch (final IllegalArgumentException e) {
            okGo.getDelivery().post(() -> callback.onError(null, null, e, requestId));
            return;
        }
        final Call call = okGo.getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                okGo.getDelivery().post(() -> callback.onError(call, null, e, requestId));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    final Exception error = new IOException("HTTP " + response.code() + " " + response.message());
                    final Response failed = response;
                    response.close();
                    okGo.getDelivery().post(() -> callback.onError(call, failed, error, requestId));
                    return;
                }
                try {
                    final C result = callback.convertResponse(response);
                    okGo.getDelivery().post(() -> callback.onSuccess(result, call, response, requestId));
                } catch (final Exception e) {
                    okGo.getDelivery().post(() -> callback.onError(call, response, e, requestId));
                } finally {
                    response.close();
                }
            }
        });
    }
}
