package app.image;

import app.cache.BitmapCache;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
public final class AliOssLoaderFactory implements ModelLoaderFactory {

    /**
     * One cache shared by the whole process.
     */
    public static final BitmapCache CACHE = new BitmapCache();

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return new PrefixedModelLoader(2);
    }
}
