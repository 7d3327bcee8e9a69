/*
 * Lets Glide accept String models prefixed "alarm-img:" and deliver them as InputStreams. The
 * factory builds the loader. The loader accepts a model by its prefix and keys each load with a
 * FitOSSGlideUrl made from the unmodified model, paired with a fresh fetcher. The fetcher reports
 * its data as REMOTE. Cancelling sets a volatile flag and passes the fetcher instance to the SDK
 * as the tag of the requests to drop.
 */
package com.fenrofen.base.util.glide;

import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.fenrofen.sdk.FenrofenSdk;

import java.io.InputStream;

public class AlarmNetImageModule implements ModelLoaderFactory<String, InputStream> {
    private static final String TAG = "AlarmNetImageModule";

    /**
     * A new loader per call; it carries no state, so separate instances behave the same.
     */
    @Override
    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return new AlarmNetImageModuleLoader();
    }

    @Override
    public void teardown() {
        Log.e(TAG, "AlarmNetImageModule teardown.");
    }

    public static class AlarmNetImageModuleLoader implements ModelLoader<String, InputStream> {
        private static final String TAG = "AlarmNetImageModuleLoader";

        /**
         * The "alarm-img:" prefix is not stripped before building the key. Every load gets its own
         * fetcher, so a fetcher's cancel flag never leaks into another load.
         */
        @Override
        public LoadData<InputStream> buildLoadData(String url, int width, int height, Options options) {
            FitOSSGlideUrl fitOSSGlideUrl = new FitOSSGlideUrl(url);
            return new LoadData<>(fitOSSGlideUrl, new AlarmDataFetcher());
        }

        /**
         * TextUtils.isEmpty covers both null and "", so either returns false before startsWith is
         * reached.
         */
        @Override
        public boolean handles(String model) {
            if (!TextUtils.isEmpty(model)) {
                return model.startsWith("alarm-img:");
            }
            return false;
        }

        private static class AlarmDataFetcher implements DataFetcher<InputStream> {
            private volatile boolean isCanceled;

            @Override
            public void loadData(Priority priority, DataCallback<? super InputStream> callback) {

            }

            @Override
            public void cleanup() {
                Log.e(TAG, "cleanup: ");
            }

            /**
             * Glide can call this from another thread. The SDK receives the fetcher instance as
             * the tag to cancel.
             */
            @Override
            public void cancel() {
                isCanceled = true;
                FenrofenSdk.getInstance().cancelRequestByTag(AlarmDataFetcher.this);
                Log.e(TAG, "cancel: ");
            }

            @Override
            public Class<InputStream> getDataClass() {
                return InputStream.class;
            }

            /**
             * Reporting REMOTE marks the result as fetched from the network for Glide's cache
             * decisions.
             */
            @Override
            public DataSource getDataSource() {
                return DataSource.REMOTE;
            }
        }
    }
}
