package analytics.upload;

/**
 * One remote-configurable flag of Flags: its key, its typed default and the supplier of its
 * current value (null when nothing is wired to it). get(override) answers the override when the
 * caller has one (a value read from the app's config), else the supplier's value, else the default.
 */
public final class FeatureFlag {
    public final String name;
    public final Object defaultValue;
    public final Supplier supplier;

    public FeatureFlag(String name, Object defaultValue, Supplier supplier) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.supplier = supplier;
    }

    public final Object get(Object override) {
        if (override != null) {
            return override;
        }
        if (supplier != null) {
            Object value = supplier.getValue();
            if (value != null) {
                return value;
            }
        }
        return defaultValue;
    }
}
