/*
 * Answers cache lookups for string ids through a shared CacheIndex and records which id was
 * written last. A write stores the id as the current key, builds a writer object from this store,
 * the id, the length and the callback, and runs it at once only when eagerWrite is set.
 * hasCurrentEntry then uses isCached to check that last-written key.
 */
package app.cache;

import com.google.firebase.crashlytics.ndk.OooO0O0_2;

import java.io.File;

import app.dispatch4.ActionDispatcher;

import app.dispatch.ActionDispatcher2;

import app.cache2.CacheEntry;
import app.device.control.CacheStore;

import app.storage.CacheMetadata;
import app.storage.WriteCallback;

public final class FileCacheStore implements CacheStore {
    /**
     * Index shared by every lookup; each method reads entries through its find method.
     */
    public final CacheIndex cache;
    /**
     * Chosen at construction; when false, writeEntry builds the writer but does not call it.
     */
    public final boolean eagerWrite;
    /**
     * Id from the most recent writeEntry call; null until the first write.
     */
    public String currentKey;

    public FileCacheStore(CacheIndex cache, boolean eagerWrite) {
        this.cache = cache;
        this.eagerWrite = eagerWrite;
    }

    @Override
    public final CacheEntry getEntry(String id) {
        // Wraps whatever find returns for the id together with the constant 28.
        return new ActionDispatcher2(cache.find(id), 28);
    }

    @Override
    public final boolean hasCurrentEntry() {
        // Reads the field once so the null check and the lookup use the same key.
        String key = currentKey;
        return key != null && isCached(key);
    }

    @Override
    public final synchronized void writeEntry(String id, long length, WriteCallback callback) {
        // The current key is set before the writer exists, so hasCurrentEntry reports on this id
        // even when the write is deferred.
        this.currentKey = id;
        OooO0O0_2 writer = new OooO0O0_2(this, id, length, callback);
        if (eagerWrite) writer.OooO00o();
    }

    // An entry counts as cached when its file exists or it carries metadata.
    @Override
    public final boolean isCached(String key) {
        // A missing pair means not cached; the file is checked before the metadata.
        ActionDispatcher pair = (ActionDispatcher) cache.find(key).first;
        if (pair != null) {
            File file = (File) pair.getFirst();
            if (file != null && file.exists()) return true;
            CacheMetadata meta = (CacheMetadata) pair.getSecond();
            if (meta != null) return true;
        }
        return false;
    }
}
