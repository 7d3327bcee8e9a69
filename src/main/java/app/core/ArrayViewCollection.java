package app.core;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

/**
 * Read-only collection view. Every mutator throws, and subclasses provide size and copyTo.
 */
public abstract class ArrayViewCollection extends AbstractCollection<Object> implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Copies the elements into objArr starting at index 0, which must have room for size() of
     * them.
     */
    public abstract int copyTo(Object[] objArr);

    /**
     * getFrom and getTo must be overridden whenever getBackingArray returns non-null, because
     * toArray calls them.
     */
    public int getTo() {
        throw new UnsupportedOperationException();
    }

    public int getFrom() {
        throw new UnsupportedOperationException();
    }

    public Object[] getBackingArray() {
        return null;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(Collection<?> objects) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection<?> objects) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection<?> objects) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Object[] toArray() {
        // Passing the shared zero-length array always forces a new array of exactly size().
        return toArray(EMPTY_ARRAY);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final <T> T[] toArray(T[] tArr) {
        // Throws NullPointerException when tArr is null, before anything is allocated.
        tArr.getClass();
        int size = size();
        int length = tArr.length;
        if (length < size) {
            Object[] backingArray = getBackingArray();
            if (backingArray != null) {
                // Copies the range [getFrom, getTo) directly. For example, from 2 and to 5 gives a
                // new array of length 3.
                return (T[]) Arrays.copyOfRange(backingArray, getFrom(), getTo(), tArr.getClass());
            }
            // The new array is created with tArr's component type, so the runtime type is kept.
            tArr = (T[]) ((Object[]) Array.newInstance(tArr.getClass().getComponentType(), size));
        } else if (length > size) {
            // Following the Collection contract, a larger array gets null just after the last
            // element. For example, size 3 in length 5 sets index 3.
            tArr[size] = null;
        }
        copyTo(tArr);
        return tArr;
    }
}
