/*
 * Fetches an image for Glide as an InputStream. loadData requests sourceUrl synchronously through
 * a shared OkHttp client and passes the whole body on when the reply is 200 with an image content
 * type. A 200 reply of another type is requested again at a relay host with the same path. Any
 * other status, or any exception, falls back to Glide's HttpUrlFetcher for model. The fetcher and
 * currentCall fields let cancel and cleanup reach whichever request loadData started last.
 */
package app.image;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import app.callback11.AppManager;

import app.device.FileLogger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DeviceTypeDataFetcher implements DataFetcher<InputStream> {

    public final Options options;
    public final GlideUrl model;
    /**
     * Created anew by each loadData call and replaced by the relay fetcher on a non-image reply;
     * null until loadData runs.
     */
    public HttpUrlFetcher fetcher;
    public final String sourceUrl;
    /**
     * Volatile because cancel can run on another thread while execute blocks in loadData.
     */
    private volatile Call currentCall;

    public DeviceTypeDataFetcher(Options options, GlideUrl model, String sourceUrl) {
        this.options = options;
        this.model = model;
        this.sourceUrl =  sourceUrl ;
    }

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void cleanup() {
        Log.e("OooOO0", "DeviceTypeModelLoader cleanup: ");
        if (fetcher != null) {
            try {
                fetcher.cleanup();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void loadData(com.bumptech.glide.Priority priority, DataCallback<? super InputStream> callback) {
        // The timeout only reaches the HttpUrlFetcher fallbacks; the OkHttp call uses the shared
        // client's settings.
        int timeout = options.get(HttpGlideUrlLoader.TIMEOUT);
        fetcher = new HttpUrlFetcher(model, timeout);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(sourceUrl);
        Request build = requestBuilder.build();
        OkHttpClient client = AliOssLoaderFactory.SHARED_INSTANCE;
        Call call = client.newCall(build);
        // Stored before execute so that a cancel during the blocking request can abort it.
        currentCall = call;
        try {
            Response response = call.execute();
            int code = response.code();
            ResponseBody body = response.body();
            FileLogger.logWarn("OooOO0", "getImgFromNetSync: url=" + sourceUrl + " contentType=" + body.contentType());
            if (code == 200) {
                if (!body.contentType().toString().startsWith("image")) {
                    body.close();
                    // 返回的不是图片时，改用中转服务器地址再请求一次
                    String url = sourceUrl;
                    int hostStart = sourceUrl.indexOf("//") + 2;
                    String urla = url.substring(hostStart);
                    urla = urla.substring(urla.indexOf("/"));
                    String newUrl = url.substring(0, hostStart) + "oss-relay.example:19001" + urla;
                    FileLogger.logWarn("OooOO0", "getImgFromNetSync finalUrl=: " + newUrl);
                    fetcher = new HttpUrlFetcher(new GlideUrl(newUrl), timeout);
                    fetcher.loadData(priority, callback);
                } else {
                    // bytes() reads the whole reply into memory before the callback runs.
                    InputStream stream = new ByteArrayInputStream(body.bytes());
                    callback.onDataReady(stream);
                }
            } else {
                FileLogger.logWarn("oss_img", "oss img download [server] error = " + code + " " + response.message() + " url=" + sourceUrl);
                response.close();
                // Retries with the fetcher built for model, not for sourceUrl.
                fetcher.loadData(priority, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.logWarn("oss_img", "oss img download [local exception] error = " + e.getMessage() + " url=" + sourceUrl);
            fetcher.loadData(priority, callback);
        }
    }

    @Override
    public final void cancel() {
        // Cancels the running OkHttp call and the requests tagged with this instance; the fetcher is
        // cancelled afterwards so a running fallback can stop.
        Call call = currentCall;
        if (call != null) {
            call.cancel();
        }
        AppManager.cancelRequests(this + ":noDelivery");
        if (fetcher != null) {
            try {
                fetcher.cancel();
            } catch (Exception e) {
            }
        }
        Log.e("OooOO0", "DeviceTypeModelLoader cancel: ");
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
