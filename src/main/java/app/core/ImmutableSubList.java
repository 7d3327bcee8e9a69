/*
 * A read-only window of length elements that starts offset positions into root; reads and slices
 * go to root with offset added, and it shares root's backing array.
 */
package app.core;

import app.encoding.IndexChecks;

public final class ImmutableSubList extends AbstractImmutableList {
    public final transient int length;
    public final transient int offset;
    public final AbstractImmutableList root;

    public ImmutableSubList(final AbstractImmutableList root, final int offset, final int length) {
        this.root = root;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int getTo() {
        // The bounds are absolute positions in the shared array: if root starts at 2, offset is 3
        // and length is 4, getFrom gives 5 and getTo gives 9.
        return this.root.getFrom() + this.offset + this.length;
    }

    @Override
    public final int getFrom() {
        return this.root.getFrom() + this.offset;
    }

    @Override
    public final Object[] getBackingArray() {
        return this.root.getBackingArray();
    }

    @Override
    public final AbstractImmutableList subList(final int fromIndex, final int endIndex) {
        IndexChecks.checkFromToIndex(fromIndex, endIndex, this.length);
        final int offset = this.offset;
        // A slice goes back to root instead of nesting: subList(1, 3) with offset 3 asks root for
        // 4 to 6.
        return this.root.subList(fromIndex + offset, endIndex + offset);
    }

    @Override
    public final Object get(final int index) {
        IndexChecks.checkElementIndex(index, this.length);
        return this.root.get(index + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
