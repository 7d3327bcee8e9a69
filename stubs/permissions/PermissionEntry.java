// Stand-in for XXPermissions' manifest permission entry: one <uses-permission> node of the
// manifest (its name, android:maxSdkVersion and android:usesPermissionFlags).
package permissions;

public final class PermissionEntry {
    public String name;
    /** Integer.MAX_VALUE when the node sets no maxSdkVersion. */
    public int maxSdkVersion = Integer.MAX_VALUE;
    public int usesPermissionFlags;
}
