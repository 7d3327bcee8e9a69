/*
 * Provides set helpers: a sum of element hashes, and a bulk remove that picks its loop by size.
 */
package app.encoding;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class SetUtils {
    public static int hashCodeOf(Set<?> set) {
        int i;
        Iterator<?> it = set.iterator();
        int i2 = 0;
        while (true) {
            i = i2;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // A null element adds 0 and the int sum wraps on overflow; an empty set gives 0.
            i2 = i + (next != null ? next.hashCode() : 0);
        }
        return i;
    }

    public static boolean removeAll(ImmutableSetBase set, Collection collection) {
        // A null collection throws NullPointerException here, before anything is removed.
        collection.getClass();
        if (collection instanceof com.google.common.collect.Multiset) {
            collection = ((com.google.common.collect.Multiset) collection).elementSet();
        }
        // The code loops over the collection unless it is a Set larger than set. In that case it
        // scans set and queries the collection, so the smaller side drives the loop.
        if (!(collection instanceof Set) || collection.size() <= set.size()) {
            boolean z = false;
            for (Object remove : collection) {
                z |= set.remove(remove);
            }
            return z;
        }
        Iterator it = set.iterator();
        boolean z2 = false;
        while (it.hasNext()) {
            if (collection.contains(it.next())) {
                it.remove();
                z2 = true;
            }
        }
        return z2;
    }
}
