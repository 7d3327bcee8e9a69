// Stand-in for XXPermissions' manifest application entry: the <application> node's
// android:requestLegacyExternalStorage.
package manifestapp;

public final class ApplicationEntry {
    public boolean requestLegacyExternalStorage;
}
