package app.encoding;

import java.util.Set;

import app.core.AbstractImmutableList;
import app.core.ArrayViewCollection;

public abstract class AbstractSetBase extends ArrayViewCollection implements Set<Object> {

    public transient AbstractImmutableList storage;

    @Override
    public final boolean equals(Object object) {
        // Identity short-circuit; the second identical check below never changes the result.
        if (object == this) {
            return true;
        }
        if (this == object) {
            return true;
        }
        if (object instanceof Set) {
            Set set = (Set)object;
            // A size mismatch returns false without scanning elements. Exceptions thrown by
            // containsAll, such as from null or incompatible elements, count as not equal rather
            // than propagating.
            try {
                int n = this.size();
                int n2 = set.size();
                if (n == n2) {
                    return this.containsAll(set);
                }
                return false;
            }
            catch (NullPointerException ignored) {
                return false;
            }
            catch (ClassCastException ignored) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Delegated so equal sets hash the same, matching equals.
        return SetUtils.hashCodeOf(this);
    }

}
