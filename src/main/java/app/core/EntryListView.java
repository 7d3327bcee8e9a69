package app.core;

import java.util.AbstractMap;

import app.encoding.IndexChecks;

/**
 * List view of a table's entries, stored flat as key, value, key, value.
 */
public final class EntryListView extends AbstractImmutableList {
    public final ImmutableEntrySet table;

    public EntryListView(ImmutableEntrySet immutableEntrySet) {
        this.table = immutableEntrySet;
    }

    @Override // java.util.List
    public final Object get(int i) {
        ImmutableEntrySet immutableEntrySet = this.table;
        IndexChecks.checkIndex(i, immutableEntrySet.size);
        Object[] entries = immutableEntrySet.entries;
        // Entry i takes slots 2i and 2i+1; e.g. i=3 reads slots 6 and 7.
        int keyIndex = i + i;
        Object obj = entries[keyIndex];
        // A null key or value fails here with a NullPointerException.
        obj.getClass();
        Object obj2 = entries[keyIndex + 1];
        obj2.getClass();
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override // java.util.Collection
    public final int size() {
        return this.table.size;
    }
}
