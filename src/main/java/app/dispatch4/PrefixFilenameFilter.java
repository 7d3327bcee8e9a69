/*
 * Filename filter that accepts an entry only when its name starts with the stored prefix; the
 * directory argument is ignored.
 */
package app.dispatch4;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {

    public final String prefix;

    public PrefixFilenameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.startsWith(prefix);
    }
}
