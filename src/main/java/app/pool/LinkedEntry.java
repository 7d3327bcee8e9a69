package app.pool;

import java.util.List;

/**
 * One group of app.dispatch6.CallbackAdapter's type-21 pool: the key, the values pooled under it
 * (last in, first out) and its neighbours in the ring of groups ordered by last use. A new entry
 * is a ring of its own (prev and next point at itself).
 */
public final class LinkedEntry {
    public final Object key;
    public List<Object> values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
