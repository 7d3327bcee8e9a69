/*
 * Keeps one process-wide map from URI filter keys to encoded images, where the cache holds its own
 * clone of each image it stores. put stores a clone and closes any image it replaces. get hands
 * back a fresh clone for the caller to close and drops entries that are no longer valid. remove
 * closes what it takes out.
 */
package app.cache4;

import com.facebook.imagepipeline.image.EncodedImage;

import java.util.HashMap;

import com.facebook.common.references.CloseableReference;
import logging.Log2;
import app.util5.StringUriFilter;
import app.util5.UriFilter;

public final class ImageMemoryCache {

    public static ImageMemoryCache instance;

    /**
     * Raw map; each access in this class happens while holding this object's lock.
     */
    public HashMap cache;

    /**
     * Lazily creates the single instance; the static lock keeps two first callers from building
     * separate maps.
     */
    public static synchronized ImageMemoryCache getInstance() {
        if (instance == null) {
            ImageMemoryCache imageMemoryCache = new ImageMemoryCache();
            imageMemoryCache.cache = new HashMap<>();
            instance = imageMemoryCache;
        }
        return instance;
    }

    public synchronized EncodedImage get(StringUriFilter key) {
        EncodedImage image = (EncodedImage) this.cache.get(key);
        if (image != null) {
            // Locks the image so the validity check and the clone are not split by other code
            // synchronizing on the same image.
            synchronized (image) {
                if (EncodedImage.isValid(image)) {
                    return EncodedImage.cloneOrNull(image);
                } else {
                    // A closed entry is removed so later lookups miss instead of finding it again.
                    this.cache.remove(key);
                    Log2.logWarning(ImageMemoryCache.class, "Found closed reference %d for key %s (%d)", Integer.valueOf(System.identityHashCode(image)), key.pattern, Integer.valueOf(System.identityHashCode(key)));
                }
            }
        }
        return null;
    }

    public synchronized void logCount() {
        Log2.logDebug(ImageMemoryCache.class, "Count = %d", this.cache.size());
    }

    public void remove(UriFilter key) {
        // Throws NullPointerException on a null key before any work is done.
        key.getClass();
        EncodedImage oldRef = null;
        synchronized (this) {
            oldRef = (EncodedImage) this.cache.remove(key);
        }
        // A missing key does nothing; a removed image is closed after the lock is released, which
        // keeps the locked section short.
        if (oldRef == null) {
            return;
        }
        try {
            oldRef.isValid();
        } finally {
            oldRef.close();
        }
    }

    public synchronized void put(UriFilter key, EncodedImage ref) {

        key.getClass();
        ref.getClass();
        // The caller keeps ownership of ref and the map gets its own clone; an image that is no
        // longer valid is rejected with IllegalArgumentException.
        if (!EncodedImage.isValid(ref)) {
            throw new IllegalArgumentException();
        }
        EncodedImage oldRef = (EncodedImage) this.cache.put(key, EncodedImage.cloneOrNull(ref));
        if (oldRef == null) {
            return;
        }
        CloseableReference oldBufferRef = oldRef.getByteBufferRef();
        CloseableReference newBufferRef = ref.getByteBufferRef();
        label80:
        {
            if (oldBufferRef != null && newBufferRef != null) {
                try {
                    // When the old and new images share the same underlying buffer, both refs and
                    // the old image are closed and the count is logged; differing buffers fall
                    // through to the same closes without logging.
                    if (oldBufferRef.get() != newBufferRef.get()) {
                        break label80;
                    }
                } catch (Throwable e) {
                    newBufferRef.close();
                    oldBufferRef.close();
                    EncodedImage.closeSafely(oldRef);
                    throw e;
                }
                newBufferRef.close();
                oldBufferRef.close();
                EncodedImage.closeSafely(oldRef);
                logCount();
                return;
            }
        }
        // Reached when either buffer ref is null or they hold different buffers; safe closes accept
        // the null refs.
        CloseableReference.closeSafely(newBufferRef);
        CloseableReference.closeSafely(oldBufferRef);
        EncodedImage.closeSafely(oldRef);
    }
}
