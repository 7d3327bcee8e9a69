/*
 * Marks a WrappedList as RandomAccess, passing its owner, key, delegate list and ancestor entry
 * unchanged to the parent constructor.
 */
package app.encoding;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessWrappedList extends WrappedList implements RandomAccess {
    public RandomAccessWrappedList(RecordStateListener ancestor, Object key, List delegate, WrappedList ancestorEntry) {
        super(ancestor, key, delegate, ancestorEntry);
    }
}
