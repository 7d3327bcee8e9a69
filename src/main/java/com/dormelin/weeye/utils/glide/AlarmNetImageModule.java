/*
 * Gives Glide a loader for String models that start with "alarm-img:", matching
 * AlarmLocalImageModule except that its AlarmDataFetcher reports the data as coming from the
 * network. The model string becomes a FitOSSGlideUrl cache key, and cancelling the fetcher marks
 * it and cancels FenrofenSdk requests tagged with that fetcher.
 */
package com.dormelin.weeye.utils.glide;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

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
    private static final String TAG = AlarmNetImageModule.class.getSimpleName();

    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
        // Builds a fresh loader each time; multiFactory is ignored.
        return new AlarmNetImageModuleLoader();
    }

    public void teardown() {
        Log.e(TAG, "AlarmNetImageModule teardown.");
    }

    public static class AlarmNetImageModuleLoader implements ModelLoader<String, InputStream> {
        private static final String TAG = AlarmNetImageModuleLoader.class.getSimpleName();

        @Override
        public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull String model, int width, int height, @NonNull Options options) {

            // The full model, including "alarm-img:", is used as the key; the fetcher is built
            // without the model.
            FitOSSGlideUrl fitOSSGlideUrl = new FitOSSGlideUrl(model);
            return new LoadData<>(fitOSSGlideUrl, new AlarmDataFetcher());
        }

        @Override
        public boolean handles(@NonNull String url) {
            // Refuses null or empty strings, then accepts only the case-sensitive "alarm-img:"
            // prefix.
            if (!TextUtils.isEmpty(url)) {
                return url.startsWith("alarm-img:");
            }
            return false;
        }

        //加载策略
        private static class AlarmDataFetcher implements DataFetcher<InputStream> {
            private boolean isCanceled;


            @Override
            public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            }

            @Override
            public void cleanup() {
                Log.e(TAG, "cleanup: ");
            }

            @Override
            public void cancel() {
                // Cancellation targets requests tagged with this fetcher object.
                isCanceled = true;
                //取消以本对象为标记的请求
                FenrofenSdk.getInstance().cancelRequestByTag(this);
                Log.e(TAG, "cancel: ");
            }

            @NonNull
            @Override
            public Class<InputStream> getDataClass() {
                //这里返回加载的数据类型，须与 buildLoadData 的数据类型一致
                return InputStream.class;
            }

            @NonNull
            @Override
            public DataSource getDataSource() {
                //数据来源，网络
                return DataSource.REMOTE;
            }
        }
    }
}
