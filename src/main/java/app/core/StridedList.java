package app.core;

import java.util.Objects;

import app.encoding.IndexChecks;

/**
 * Reads every second array slot from offset; the constructor fixes length at 1, so only
 * elements[offset] is reachable.
 */
public final class StridedList extends AbstractImmutableList {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public StridedList(Object[] elements, int offset) {
        this.elements = elements;
        this.offset = offset;
        this.length = 1;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.length);
        Object value = this.elements[0 + index + index + this.offset];
        // A null slot throws NullPointerException instead of being returned.
        Objects.requireNonNull(value);
        return value;
    }

    @Override
    public final int size() {
        return this.length;
    }

}
