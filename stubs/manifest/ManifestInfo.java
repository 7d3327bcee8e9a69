// Stand-in for XXPermissions' parsed manifest: the <application> node, and the <activity>,
// <service> and <uses-permission> nodes that its request checks read.
package manifest;

import java.util.ArrayList;

import manifestapp.ApplicationEntry;
import permissions.ActivityEntry;
import permissions.PermissionEntry;
import permissions.ServiceEntry;

public final class ManifestInfo {
    public ApplicationEntry application;
    public final ArrayList<ActivityEntry> activities = new ArrayList<>();
    public final ArrayList<ServiceEntry> services = new ArrayList<>();
    public final ArrayList<PermissionEntry> permissions = new ArrayList<>();
}
