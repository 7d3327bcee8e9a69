package cachefile;

import java.io.File;

/** Marks a cached file as used now (its last-modified time); nothing here removes cached files. */
public final class CacheFilePolicy {

    public void touch(File file) {
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
        }
    }
}
