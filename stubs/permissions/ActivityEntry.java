// Stand-in for XXPermissions' manifest activity entry: an <activity> node's
// android:supportsPictureInPicture.
package permissions;

public final class ActivityEntry {
    public boolean supportsPictureInPicture;
}
