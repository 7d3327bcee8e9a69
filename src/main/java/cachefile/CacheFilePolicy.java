package cachefile;

import java.io.File;

/** Marks a cached file as used now, so that the oldest files are the first to go. */
public final class CacheFilePolicy {

    public void touch(File file) {
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
        }
    }
}
