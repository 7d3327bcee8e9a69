package app.core;

import java.util.Iterator;

import app.encoding.ImmutableMap;

/**
 * Key view backed by an ImmutableMap, with its iteration order taken from the list.
 */
public final class ImmutableMapKeySet extends AbstractImmutableSet {
    public final transient ImmutableMap map;
    public final transient StridedList list;

    public ImmutableMapKeySet(ImmutableMap immutableMap, StridedList stridedList) {
        this.map = immutableMap;
        this.list = stridedList;
    }

    @Override
    public final int copyTo(Object[] objArr) {
        return this.list.copyTo(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        // A key mapped to a null value would count as absent.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        // Null-checks the map; the reported size is always 1 whatever the list holds.
        this.map.getClass();
        return 1;
    }
}
