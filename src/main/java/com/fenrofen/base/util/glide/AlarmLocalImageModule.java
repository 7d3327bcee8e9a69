/*
 * Lets Glide accept String models that start with "alarm-img:" and load them as InputStreams. The
 * factory hands Glide a loader. For each claimed model, the loader pairs a FitOSSGlideUrl key,
 * built from the whole model string, with a new fetcher. The fetcher tells Glide its data comes
 * from the data disk cache. Its cancel raises its own flag and asks the SDK to drop any request
 * tagged with the fetcher object.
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

public class AlarmLocalImageModule implements ModelLoaderFactory<String, InputStream> {
    private static final String TAG = "AlarmLocalImageModule";

    /**
     * Each call returns a new loader, and the loader itself holds no fields.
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

        @Override
        public LoadData<InputStream> buildLoadData(String url, int width, int height, Options options) {
            FitOSSGlideUrl fitOSSGlideUrl = new FitOSSGlideUrl(url);
            return new LoadData<>(fitOSSGlideUrl, new AlarmDataFetcher());
        }

        /**
         * A null or empty model is rejected before the prefix test, so only non-empty strings
         * reach startsWith; "alarm-img:" with nothing after it is still claimed.
         */
        @Override
        public boolean handles(String model) {
            if (!TextUtils.isEmpty(model)) {
                return model.startsWith("alarm-img:");
            }
            return false;
        }

        /**
         * Logs from this nested fetcher use the enclosing loader's TAG, because the fetcher
         * declares none of its own.
         */
        private static class AlarmDataFetcher implements DataFetcher<InputStream> {
            /**
             * Written only by cancel. It is volatile because Glide may cancel from a different
             * thread than the one running the load.
             */
            private volatile boolean isCanceled;

            @Override
            public void loadData(Priority priority, DataCallback<? super InputStream> callback) {

            }

            @Override
            public void cleanup() {
                Log.e(TAG, "cleanup: ");
            }

            /**
             * The fetcher object itself is the SDK cancel tag, so only requests the SDK filed
             * under this exact instance are affected.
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
             * Glide's disk cache strategy uses this value to decide whether to write the fetched
             * data into its cache.
             */
            @Override
            public DataSource getDataSource() {
                return DataSource.DATA_DISK_CACHE;
            }
        }
    }
}
