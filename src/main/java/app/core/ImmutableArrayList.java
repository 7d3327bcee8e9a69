package app.core;

import app.encoding.IndexChecks;

/**
 * Immutable list backed by the first length slots of elements; the array is held as given, so
 * callers must not change it after handing it over.
 */
public final class ImmutableArrayList extends AbstractImmutableList {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableArrayList(Object[] objArr, int i) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final int copyTo(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.length;
        // Copies exactly length elements; the target must hold at least that many, or arraycopy
        // throws.
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override // java.util.Collection
    public final int size() {
        return this.length;
    }

    @Override
    public final int getTo() {
        return this.length;
    }

    @Override
    public final int getFrom() {
        return 0;
    }

    @Override
    public final Object[] getBackingArray() {
        return this.elements;
    }

    @Override // java.util.List
    public final Object get(int i) {
        // Bounds are checked against length, not elements.length, so slots past length stay
        // unreachable.
        IndexChecks.checkIndex(i, this.length);
        Object obj = this.elements[i];
        // Dereferences the element so a null slot fails here with a NullPointerException.
        obj.getClass();
        return obj;
    }
}
