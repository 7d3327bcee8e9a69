package nativeload;

import com.facebook.soloader.nativeloader.NativeLoader;
import com.facebook.soloader.nativeloader.NativeLoaderDelegate;

/** The native library loader that the image library uses, once one is set. */
public final class NativeLoaderState {

    public static NativeLoaderDelegate delegate;

    private NativeLoaderState() {
    }

    public static synchronized void init(NativeLoaderDelegate loader) {
        delegate = loader;
        NativeLoader.initIfUninitialized(loader);
    }
}
