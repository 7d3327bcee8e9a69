/*
 * Glide fetcher for "device-sn:" models, which PrefixedModelLoader kind 4 builds with the prefix
 * removed, so objectKey is the bare serial. loadData hands the Glide priority and callback to a
 * ChimeSongCallback and asks UserRequestManager for the device type info under a tag built from
 * this fetcher. cancel rebuilds that tag the same way to cancel the lookup, then also cancels
 * innerFetcher if it has been set. cleanup only forwards to innerFetcher.
 */
package app.image;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.elvifen.module_add_device.view.ChimeSongCallback;

import java.io.InputStream;

import app.player.callback.PlayerCallbackHub;

import app.callback11.AppManager;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;

import com.bumptech.glide.load.data.DataFetcher.DataCallback;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.Options;

/**
 * Looks up device type info for the key, then loads the image through a nested HttpUrlFetcher held in
 * innerFetcher.
 */
public final class DeviceTypeFetcher implements DataFetcher {
    /**
     * Stays null until the device type lookup hands the download to a nested fetcher; cleanup and
     * cancel both check for null before using it.
     */
    public volatile HttpUrlFetcher innerFetcher;
    public volatile boolean cancelled;
    public final String objectKey;
    public final Options options;

    public DeviceTypeFetcher(String objectKey, Options options) {
        this.objectKey = objectKey;
        this.options = options;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void cleanup() {
        int hubType = PlayerCallbackHub.TYPE_NONE;
        Log.e("OooO00o", "DeviceTypeModelLoader cleanup: ");
        // The volatile field is read once into a local, so the null check and the call use the
        // same object even if the field is replaced in between.
        HttpUrlFetcher innerFetcher = this.innerFetcher;
        if (innerFetcher != null) {
            try {
                // Any exception from the nested cleanup is swallowed, so this cleanup never throws
                // back into Glide.
                innerFetcher.cleanup();
            } catch (Exception ignored) {}
        }
    }

    @Override
    public final void loadData(Priority priority, DataCallback dataCallback) {
        DeviceManager.getInstance();
        // Requests are tagged with this fetcher so cancel() can find them.
        String tag = this + ":noDelivery";
        ChimeSongCallback chimeCallback = new ChimeSongCallback(this, priority, dataCallback, 4);
        UserRequestManager.getInstance().getDeviceTypeInfo(tag, objectKey, chimeCallback);
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        AppManager.getInstance();
        // This tag must be built exactly as in loadData, or cancelRequests will not match the
        // pending lookup.
        String tag = this + ":noDelivery";
        AppManager.cancelRequests(tag);
        HttpUrlFetcher innerFetcher = this.innerFetcher;
        if (innerFetcher != null) {
            try {
                // Cancelling the nested fetcher also stops a download that was already handed to
                // it; exceptions are ignored so cancel always runs to its log line.
                innerFetcher.cancel();
            } catch (Exception ignored) {}
        }
        int hubType = PlayerCallbackHub.TYPE_NONE;
        Log.e("OooO00o", "DeviceTypeModelLoader cancel: ");
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
