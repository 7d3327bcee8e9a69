package app.image;

import okhttp3.OkHttpClient;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
public final class AliOssLoaderFactory implements ModelLoaderFactory {

    /**
     * One client shared by the whole process; DeviceTypeDataFetcher sends its requests through it.
     */
    public static final OkHttpClient SHARED_INSTANCE = new OkHttpClient();

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return new PrefixedModelLoader(2);
    }

    @Override
    public final void teardown() {
        // The shared client lives for the whole process, so there is nothing to release here.
    }
}
