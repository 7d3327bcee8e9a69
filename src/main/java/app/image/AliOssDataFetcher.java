/*
 * Glide fetcher for "redirect-ali-user:" models, which PrefixedModelLoader kind 3 builds with the
 * prefix removed. loadData sends a signed request to the user's "/v2/app/cloud/sts/user" path. The
 * Glide callback travels inside an ApiCallback, which is wrapped by ApiResponseHandler2 and then
 * StringResponseHandler, so the result is delivered to Glide from that chain. cancel sets the flag
 * and cancels the HTTP request through its tag. cleanup closes whatever stream was handed on.
 */
package app.image;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.elvifen.module_add_device.view.ApiCallback;

import java.io.InputStream;

import app.callback11.ApiResponseHandler2;
import app.core.BitmapUtils;
import app.callback11.AppConfig2;
import app.callback11.AppManager;
import app.callback11.DeviceManager;

import app.devicesetup.adapter.CommonHelper;

import app.device.SdkUtils;

import com.bumptech.glide.load.data.DataFetcher.DataCallback;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import app.fenrofen.http.StringResponseHandler;

import com.fenrofen.sdk.http.RequestParams;

import http.HttpRequest;
import http.HttpRequestBase;

import app.text2.MiscUtils;

public final class AliOssDataFetcher implements DataFetcher {
    /**
     * Set only by cancel(). It is volatile so a write from one thread is seen by code reading it
     * on another.
     */
    public volatile boolean cancelled;
    public final PrefixedModelLoader loader;
    public final String url;
    /** The OSS object's stream handed to Glide; cleanup closes it. */
    public volatile InputStream stream;

    public AliOssDataFetcher(PrefixedModelLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void cleanup() {
        int level = PrefixedModelLoader.DEFAULT_KIND;
        Log.e("OooO0O0", "AliOSSModelLoader cleanup: ");
        // After closing, the field is cleared so a repeated cleanup passes null instead of the
        // already closed stream.
        BitmapUtils.closeQuietly(stream);
        stream = null;
    }

    @Override
    public final void loadData(Priority priority, DataCallback dataCallback) {
        DeviceManager.getInstance();
        ApiCallback apiCallback = new ApiCallback(8, this, dataCallback);
        RequestParams requestParams = CommonHelper.createParams(4);
        StringBuilder sb = new StringBuilder();
        String requestUrl = MiscUtils.appendTwo(AppConfig2.userId, "/v2/app/cloud/sts/user", sb);
        HttpRequestBase request = new HttpRequest(requestUrl);
        // The headers are built from the same path string that ends the URL, so changing the
        // endpoint means changing both strings together.
        request.setHeaders(SdkUtils.buildSignedHeaders("/v2/app/cloud/sts/user"));
        // The request is tagged with the fetcher, which cancel() passes to cancelRequests.
        request.tag = this;
        request.setParams(requestParams.build());
        request.execute(new StringResponseHandler(new ApiResponseHandler2(7, apiCallback)));
    }

    @Override
    public final void cancel() {
        // The flag is set before the pending request is cancelled.
        this.cancelled = true;
        AppManager.getInstance();
        AppManager.cancelRequests(this);
        int level = PrefixedModelLoader.DEFAULT_KIND;
        Log.e("OooO0O0", "AliOSSModelLoader cancel: ");
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
