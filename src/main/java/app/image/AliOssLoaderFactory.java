package app.image;

import app.cache.BitmapCache;

import app.model.ModelLoader;
import app.model.ModelLoaderFactory;
import app.model.MultiModelLoaderFactory;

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
