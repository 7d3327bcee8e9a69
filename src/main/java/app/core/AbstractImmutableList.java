package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import app.encoding.IndexChecks;

/**
 * Read-only random-access list: every mutator throws UnsupportedOperationException, and reads go
 * through size() and get(i).
 */
public abstract class AbstractImmutableList extends ArrayViewCollection implements List<Object>, RandomAccess {
    public static final ListViewIterator emptyIterator = new ListViewIterator(ImmutableArrayList.EMPTY, 0);

    @Override
    public int copyTo(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override
    public final ListViewIterator listIterator(int i) {
        int size = size();
        // size itself is a valid start position, which gives an iterator positioned at the end.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(IndexChecks.positionMessage(i, size, "index"));
        }
        // Every empty list shares one iterator over EMPTY, so no allocation happens for it.
        if (isEmpty()) {
            return emptyIterator;
        }
        return new ListViewIterator(this, i);
    }

    @Override
    public AbstractImmutableList subList(int i, int i2) {
        IndexChecks.checkRange(i, i2, size());
        int i3 = i2 - i;
        // The whole range returns this list, an empty range returns the shared EMPTY, and anything
        // else is a view starting at i with length i2 - i.
        return i3 == size() ? this : i3 == 0 ? ImmutableArrayList.EMPTY : new ImmutableSubList(this, i, i3);
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof List) {
                List list = (List) obj;
                int size = size();
                if (size == list.size()) {
                    // Random-access lists are compared by index; other lists are walked in step
                    // with iterators, and any leftover element means the lists differ.
                    if (list instanceof RandomAccess) {
                        for (int i = 0; i < size; i++) {
                            Object objRef1 = get(i);
                            Object objRef2 = list.get(i);
                            if (objRef1 != objRef2 && (objRef1 == null || !objRef1.equals(objRef2))) {
                                return false;
                            }
                        }
                        return true;
                    }
                    ListViewIterator listIterator = listIterator(0);
                    Iterator it = list.iterator();
                    while (listIterator.hasNext()) {
                        if (!it.hasNext()) {
                            return false;
                        }
                        Object objRef12 = listIterator.next();
                        Object objRef22 = it.next();
                        if (objRef12 != objRef22 && (objRef12 == null || !objRef12.equals(objRef22))) {
                            return false;
                        }
                    }
                    return !it.hasNext();
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Follows the List hash rule: h = 31*h + e.hashCode(), starting from 1; for [a] this
            // gives 31 + a.hashCode(). A null element here would throw.
            i = get(i2).hashCode() + (i * 31);
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // A null is never reported as found, so contains(null) is always false.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
