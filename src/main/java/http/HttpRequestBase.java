package http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.core.ResultCallback;
import app.device.FileLogger;
import app.request.DataCallback;
import app.request.Request;

import com.fenrofen.sdk.http.RequestParams;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request to the app's server: URL, parameters, headers, files or a JSON body, and the owner
 * it is sent for. A send method (execute, enqueue, send, or one of the set...Handler forms) hands
 * it to OkHttp; the callback's load parses the response off the main thread, and onSuccess or
 * onFailure then run on the main thread with the request, the response and the HTTP status.
 * The request is a GET unless its method (under any of its names) is 1, or it carries files or a
 * JSON body; a POST sends its parameters as a form, or as a multipart form with files.
 */
public class HttpRequestBase {
    public static final int POST = 1;

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");
    private static final MediaType MEDIA_TYPE_FORM = MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public final String url;

    /* Who the request is sent for; callers set it under one of these names, the first set wins. */
    public Object tag;
    public Object owner;
    public Object requestTag;
    public Object caller;
    public Object target;
    public Object listener;
    public Object preExecuteListener;
    public Object manager;
    public Object deviceManager;
    public Object requestOwner;
    public Object client;

    /* GET (0) or POST (1); callers set it under one of these names. */
    public int method;
    public int requestMethod;
    public int requestMode;
    public int requestType;
    /* The kind and the priority of the request, kept as the caller set them. */
    public int type;
    public int priority;
    /** How many times a request that got no response is sent again. */
    public int retryCount;
    /** The HTTP status of the last response, 0 before one came back. */
    public int statusCode;
    /** A JSON text sent as the body, in place of the parameters. */
    public String bodyContent;
    /** The parameters to send; it starts empty (type 0 puts no common fields). */
    public final RequestParams requestParams = new RequestParams(0);

    private final LinkedHashMap<String, String> headerMap = new LinkedHashMap<>();
    private final LinkedHashMap<String, List<File>> fileMap = new LinkedHashMap<>();
    /** Parameters given already encoded as k=v&k2=v2. */
    private String encodedParams;

    public HttpRequestBase(String url) {
        this.url = url;
    }

    public void setParams(Map<String, ?> params) {
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    requestParams.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
    }

    public void setParams(RequestParams params) {
        requestParams.putAll(params);
    }

    public void params(Map<String, ?> params) {
        setParams(params);
    }

    public void addParams(Map<String, ?> params) {
        setParams(params);
    }

    public void setRequestParams(Map<String, ?> params) {
        setParams(params);
    }

    public void setSignedParams(Map<String, ?> params) {
        setParams(params);
    }

    public void addSignature(Map<String, ?> params) {
        setParams(params);
    }

    public void setBody(Map<String, ?> params) {
        setParams(params);
    }

    public void body(Map<String, ?> params) {
        setParams(params);
    }

    public void setRequestBody(Map<String, ?> params) {
        setParams(params);
    }

    /** Parameters already encoded as k=v&k2=v2 (the query of a GET, the form of a POST). */
    public void setBody(String encoded) {
        encodedParams = encoded;
    }

    public void setHeaders(Map<String, ?> headers) {
        if (headers != null) {
            for (Map.Entry<String, ?> entry : headers.entrySet()) {
                addHeader(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
    }

    public void headers(Map<String, ?> headers) {
        setHeaders(headers);
    }

    public void setSignedHeaders(Map<String, ?> headers) {
        setHeaders(headers);
    }

    public void addHeader(String name, String value) {
        if (name != null && value != null) {
            headerMap.put(name, value);
        }
    }

    public void addFiles(String name, List<File> files) {
        if (name != null && files != null && !files.isEmpty()) {
            List<File> list = fileMap.get(name);
            if (list == null) {
                list = new ArrayList<>();
                fileMap.put(name, list);
            }
            list.addAll(files);
        }
    }

    public void addFileParams(String name, List<File> files) {
        addFiles(name, files);
    }

    public void execute(ResultCallback callback) {
        start(callback);
    }

    public void enqueue(ResultCallback callback) {
        start(callback);
    }

    public void send(ResultCallback callback) {
        start(callback);
    }

    public void setCallback(ResultCallback callback) {
        start(callback);
    }

    public void setHandler(ResultCallback callback) {
        start(callback);
    }

    public void setResponseHandler(ResultCallback callback) {
        start(callback);
    }

    public void initWithCallback(ResultCallback callback) {
        start(callback);
    }

    /** Sends the request; false when it could not be built (a bad URL), which the callback is told. */
    public boolean booleanExecute(ResultCallback callback) {
        return start(callback);
    }

    /** The owner the request was sent for: the first of its names that is set. */
    public Object currentTag() {
        Object[] names = {tag, owner, requestTag, caller, target, listener, preExecuteListener, manager, deviceManager, requestOwner, client};
        for (Object name : names) {
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    /**
     * Cancels every request sent for this owner that has not finished (what
     * AppManager.cancelRequests(owner) does); their callbacks get the failure.
     */
    public static void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : CLIENT.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : CLIENT.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** Cancels every queued and then every running request, whatever its tag. */
    public static void cancelAll() {
        CLIENT.dispatcher().cancelAll();
    }

    private boolean isPost() {
        return method == POST || requestMethod == POST || requestMode == POST || requestType == POST
                || bodyContent != null || !fileMap.isEmpty();
    }

    private okhttp3.Request build() {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        String encoded = encodedParams;
        String fromParams = requestParams.encode();
        if (encoded == null || encoded.isEmpty()) {
            encoded = fromParams;
        } else if (!fromParams.isEmpty()) {
            encoded = encoded + "&" + fromParams;
        }
        RequestBody body = null;
        if (isPost()) {
            body = postBody(encoded);
        } else if (!encoded.isEmpty()) {
            String query = httpUrl.encodedQuery();
            httpUrl = httpUrl.newBuilder().encodedQuery(query == null || query.isEmpty() ? encoded : query + "&" + encoded).build();
        }
        Headers.Builder headers = new Headers.Builder();
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            // A header without a name cannot go on the wire; it is left out.
            if (entry.getKey().isEmpty()) {
                FileLogger.logWarn("HttpRequest", "header without a name left out--url: " + url);
                continue;
            }
            headers.set(entry.getKey(), entry.getValue());
        }
        return new okhttp3.Request.Builder()
                .url(httpUrl)
                .headers(headers.build())
                .method(body == null ? "GET" : "POST", body)
                .tag(currentTag())
                .build();
    }

    private RequestBody postBody(String encoded) {
        if (bodyContent != null) {
            return RequestBody.create(MEDIA_TYPE_JSON, bodyContent);
        }
        if (!fileMap.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : decode(encoded).entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, List<File>> entry : fileMap.entrySet()) {
                for (File file : entry.getValue()) {
                    builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(MEDIA_TYPE_STREAM, file));
                }
            }
            return builder.build();
        }
        if (encoded.isEmpty()) {
            return new FormBody.Builder().build();
        }
        return RequestBody.create(MEDIA_TYPE_FORM, encoded);
    }

    private static LinkedHashMap<String, String> decode(String encoded) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        try {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(java.net.URLDecoder.decode(key, "UTF-8"), java.net.URLDecoder.decode(value, "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }

    private static Handler mainThread() {
        return new Handler(Looper.getMainLooper());
    }

    private boolean start(final ResultCallback callback) {
        final Object sentFor = currentTag();
        okhttp3.Request request;
        try {
            request = build();
        } catch (IllegalArgumentException e) {
            final Request sent = new Request(url, sentFor);
            mainThread().post(() -> callback.onFailure(sent, null, e, 0));
            return false;
        }
        final Request sent = new Request(request.url().toString(), sentFor);
        CLIENT.newCall(request).enqueue(new Callback() {
            private int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled() && retries < retryCount) {
                    retries++;
                    call.clone().enqueue(this);
                    return;
                }
                statusCode = 0;
                FileLogger.logWarn("HttpRequest", "request failed--url: " + sent.url + "; " + e.getMessage());
                mainThread().post(() -> callback.onFailure(sent, null, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final DataCallback data = new DataCallback(sent, response);
                final int status = response.code();
                statusCode = status;
                if (!response.isSuccessful()) {
                    data.close();
                    final IOException error = new IOException("HTTP " + status + " " + response.message());
                    mainThread().post(() -> callback.onFailure(sent, data, error, status));
                    return;
                }
                try {
                    final Object result = callback.load(data);
                    mainThread().post(() -> callback.onSuccess(result, sent, data, status));
                } catch (Exception e) {
                    data.close();
                    mainThread().post(() -> callback.onFailure(sent, data, e, status));
                }
            }
        });
        return true;
    }
}
