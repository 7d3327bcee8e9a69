package multidex;

import android.content.Context;

import java.io.File;

/**
 * Whether this VM loads an app's secondary dex files itself (ART: version 2.1 and up, as
 * MultiDex decides it); on an older VM the secondary files would have to be patched in, which
 * this build doesn't carry.
 */
public final class MultiDexInstaller {

    public static final boolean vmCapable = isVmCapable(System.getProperty("java.vm.version"));

    private MultiDexInstaller() {
    }

    static boolean isVmCapable(String versionString) {
        if (versionString == null) {
            return false;
        }
        String[] parts = versionString.split("[.+-]");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void install(Context context, File sourceApk, File dataDir) {
        throw new IllegalStateException("secondary dex files can't be installed on this VM: " + sourceApk);
    }
}
