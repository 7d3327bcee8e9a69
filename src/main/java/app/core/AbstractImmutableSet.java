package app.core;

import java.util.Iterator;
import java.util.Set;

public abstract class AbstractImmutableSet extends ArrayViewCollection implements Set<Object> {
    /**
     * Transient, so it is not written out when the set is serialized.
     */
    public transient AbstractImmutableList cachedList;

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    // Equal sizes plus containsAll mean equal sets. Null or type errors thrown by
                    // containsAll count as not equal.
                    if (size() == set.size()) {
                        if (!containsAll(set)) {
                            return false;
                        }
                        return true;
                    }
                } catch (NullPointerException | ClassCastException ignored) {
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sum of element hashes with null counted as 0, as the Set contract requires, so the
        // result does not depend on iteration order.
        Iterator it = iterator();
        int iHashCode = 0;
        while (it.hasNext()) {
            Object next = it.next();
            iHashCode += next != null ? next.hashCode() : 0;
        }
        return iHashCode;
    }
}
