/*
 * A read-only ListIterator over an AbstractImmutableList. The cursor sits between elements: next
 * reads at the cursor and then advances, and previous steps back and then reads. add and set
 * always throw UnsupportedOperationException. The size is taken once, at construction, and bounds
 * hasNext.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ReadOnlyIterator;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import app.encoding.IndexChecks;

public final class ListViewIterator extends ReadOnlyIterator implements ListIterator {
    public int cursor;
    public final int size;

    public final AbstractImmutableList list;

    public ListViewIterator(final AbstractImmutableList list, int cursor) {
        super(8);
        this.list = list;
        final int size = list.size();
        // The cursor may equal size, which means past the end: for size 3, starts 0 to 3 are
        // accepted, while -1 or 4 throw IndexOutOfBoundsException.
        if (cursor >= 0 && cursor <= size) {
            this.size = size;
            this.cursor = cursor;
            return;
        }
        throw new IndexOutOfBoundsException(IndexChecks.outOfBoundsMessage(cursor, size, "index"));
    }

    public final Object elementAt(final int n) {
        return this.list.get(n);
    }

    @Override
    public final void add(final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            // Post-increment: at cursor 0 this returns element 0 and leaves the cursor at 1.
            return this.elementAt(this.cursor++);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            // Pre-decrement mirrors next, so next followed by previous returns the same element.
            return this.elementAt(--this.cursor);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // At cursor 0 this gives -1, which ListIterator uses for the start.
        return this.cursor - 1;
    }

    @Override
    public final void set(final Object o) {
        throw new UnsupportedOperationException();
    }
}
