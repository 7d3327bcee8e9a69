// Stand-in for XXPermissions' manifest service entry: a <service> node's android:permission.
package permissions;

public final class ServiceEntry {
    public String permission;
}
