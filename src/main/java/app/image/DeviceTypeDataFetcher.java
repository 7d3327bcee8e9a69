package app.image;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import o00O0O0O.OooO00o_2;

import app.datastore.o0000Ooo;

import app.callback11.AppManager;

import app.device.FileLogger;

import o0ooOoo.O0O0;
import o0ooOoo.a;
import o0ooOoo.oOOOoo00;
import o0ooOoo.oOo0o00;

/**
 * Loads the sourceUrl synchronously through the shared client and falls back to a model-based
 * fetcher on failure, always delivering an InputStream.
 */
public final class DeviceTypeDataFetcher implements o00O00o0.OooO_2 {

    public final o00O00Oo.OooOo_2 options;
    public final o00O0O0.OooOO0_2 model;
    public o00O00o0.OooOo_2 fetcher;
    public final String sourceUrl;

    public DeviceTypeDataFetcher(o00O00Oo.OooOo_2 options, o00O0O0.OooOO0_2 model, String sourceUrl) {
        this.options = options;
        this.model = model;
        this.sourceUrl =  sourceUrl ;
    }

    @Override
    public final Class OooO() {
        return InputStream.class;
    }

    @Override
    public final void OooO0oo() {
        Log.e("OooOO0", "DeviceTypeModelLoader cleanup: ");
        if (fetcher != null) {
            try {
                fetcher.OooO0oo();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void OooOO0(com.bumptech.glide.Priority priority, o00O00o0.OooO0o_2 callback) {
        int timeout = (Integer) options.OooO0OO(OooO00o_2.OooO0O0);
        // Created before the request so every failure path below can fall back to it with the same
        // model and timeout.
        fetcher = new o00O00o0.OooOo_2(model, timeout);
        app.logging.OooO_2 requestBuilder = new app.logging.OooO_2(21);
        requestBuilder.o000oOoO(sourceUrl);
        o0000Ooo build = requestBuilder.OooO0oo();
        oOOOoo00 client = AliOssLoaderFactory.SHARED_INSTANCE;
        oOo0o00 call = oOo0o00.OooO0o0(client, build);
        try {
            O0O0 response = call.OooO0OO();
            int code = response.OoooOOo;
            a body = response.Ooooo00;
            FileLogger.logWarn("OooOO0", "getImgFromNetSync: url=" + sourceUrl + " contentType=" + body.contentType());
            if (code == 200) {
                // A non-image content type on a 200 reply means the body is not used; the relay
                // request supplies the image instead.
                if (!body.contentType().OooO00o.startsWith("image")) {
                    // 返回的不是图片时，改用中转服务器地址再请求一次
                    String url = sourceUrl;
                    int hostStart = sourceUrl.indexOf("//") + 2;
                    String urla = url.substring(hostStart);
                    urla = urla.substring(urla.indexOf("/"));
                    String newUrl = url.substring(0, hostStart) + "oss-relay.example:19001" + urla;
                    FileLogger.logWarn("OooOO0", "getImgFromNetSync finalUrl=: " + newUrl);
                    // The retry goes through a new fetcher, so a later cleanup or cancel acts on
                    // the fetcher that is still running.
                    fetcher = new o00O00o0.OooOo_2(new o00O0O0.OooOO0_2(newUrl), timeout);
                    fetcher.OooOO0(priority, callback);
                } else {
                    InputStream stream = new ByteArrayInputStream(body.bytes());
                    callback.OooO0Oo(stream);
                }
            } else {
                FileLogger.logWarn("oss_img", "oss img download [server] error = " + code + " " + response.OoooOo0 + " url=" + sourceUrl);
                // A non-200 status falls back to the fetcher built on the model rather than on
                // sourceUrl.
                fetcher.OooOO0(priority, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.logWarn("oss_img", "oss img download [local exception] error = " + e.getMessage() + " url=" + sourceUrl);
            fetcher.OooOO0(priority, callback);
        }
    }

    @Override
    public final void cancel() {
        // Tags this instance so late results can be told apart; the fetcher flag is set afterwards
        // so a running fallback can stop.
        AppManager.getInstance().markTag(this + ":noDelivery");
        if (fetcher != null) {
            try {
                fetcher.OoooOoO = true;
            } catch (Exception e) {
            }
        }
        Log.e("OooOO0", "DeviceTypeModelLoader cancel: ");
    }

    @Override
    public final int getDataSource() {
        return 2;
    }
}
