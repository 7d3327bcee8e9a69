package callback;

/**
 * Routes a device click of the add-device kind grid back to its group: DeviceGroupAdapter gives
 * one (kind 24) to each nested DeviceKindAdapter, and the kind adapter's item click reads
 * groupAdapter back to tell the group's DeviceSelectListener which device was picked.
 */
public final class DeviceCallback {
    /** The object this callback routes to; for kind 24 the DeviceGroupAdapter. */
    public final Object groupAdapter;
    public final int kind;

    public DeviceCallback(Object groupAdapter, int kind) {
        this.groupAdapter = groupAdapter;
        this.kind = kind;
    }
}
