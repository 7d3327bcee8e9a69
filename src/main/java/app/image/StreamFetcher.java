/*
 * Glide fetcher created by PrefixedModelLoader for kinds 0 and 1, with the variant equal to the
 * kind. cancel asks AppManager to cancel any request tagged with this instance. cleanup only logs,
 * and loadData does nothing with its arguments.
 */
package app.image;

import android.util.Log;

import com.bumptech.glide.Priority;

import java.io.InputStream;

import app.callback11.AppManager;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
/**
 * Returns InputStream for every variant; only the data source differs, DATA_DISK_CACHE for variant 0 and
 * REMOTE otherwise.
 */
public final class StreamFetcher implements DataFetcher {
    public final int variant;

    public StreamFetcher(int variant) {
        this.variant = variant;
    }

    @Override
    public final Class getDataClass() {
        switch (variant) {
            case 0: return InputStream.class;
            default: return InputStream.class;
        }
    }

    @Override
    public final void cleanup() {
        int current = variant;
        Log.e("OooO0o", "cleanup: ");
    }

    @Override
    public final void loadData(Priority priority, DataCallback dataCallback) {
        int current = variant;
    }

    @Override
    public final void cancel() {
        int current = variant;
        AppManager.getInstance();
        // Cancellation is keyed on this instance as the request tag.
        AppManager.cancelRequests(this);
        Log.e("OooO0o", "cancel: ");
    }

    @Override
    public final DataSource getDataSource() {
        switch (variant) {
            // Glide uses the reported source when it decides whether to write the fetched data to
            // its disk cache, so variant 0 is reported as already coming from that cache.
            case 0: return DataSource.DATA_DISK_CACHE;
            default: return DataSource.REMOTE;
        }
    }
}
