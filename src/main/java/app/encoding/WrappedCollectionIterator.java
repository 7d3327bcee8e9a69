/*
 * One Iterator class with two modes chosen by the constructor. Over a WrappedMultimapView it walks
 * the delegate map's entries and returns each as a PickerCallback of the key and a wrapped list;
 * its remove deletes the entry and empties that entry's collection. Over a WrappedCollection it
 * walks the delegate, and before each hasNext or next it refreshes the owner and fails if the
 * owner's delegate is no longer the one captured at construction. In that mode remove then
 * notifies the owner through afterRemove.
 */
package app.encoding;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.RandomAccess;

public class WrappedCollectionIterator implements Iterator {
    public final Iterator delegate;
    /**
     * In kind 1 this is the delegate captured at construction and compared by identity. In kind 0
     * it is the value of the last entry returned, and null after remove.
     */
    public Collection collection;
    // 0 walks the entries of a WrappedMultimapView, 1 walks a WrappedCollection.
    public final int kind;
    public final Object owner;

    public WrappedCollectionIterator(WrappedMultimapView wrappedMultimapView) {
        this.kind = 0;
        this.owner = wrappedMultimapView;
        this.delegate = wrappedMultimapView.delegateMap.entrySet().iterator();
    }

    public WrappedCollectionIterator(WrappedCollection wrappedCollection) {
        this.kind = 1;
        this.owner = wrappedCollection;
        this.collection = wrappedCollection.delegate;
        this.delegate = wrappedCollection.delegate instanceof List ? ((List) wrappedCollection.delegate).listIterator() : wrappedCollection.delegate.iterator();
    }

    public WrappedCollectionIterator(WrappedCollection wrappedCollection, ListIterator listIterator) {
        this.kind = 1;
        this.owner = wrappedCollection;
        this.collection = wrappedCollection.delegate;
        this.delegate = listIterator;
    }

    /**
     * If refresh leaves a different delegate object, even one with the same elements, iteration
     * stops with ConcurrentModificationException.
     */
    public void checkForComodification() {
        ((WrappedCollection) this.owner).refresh();
        if (((WrappedCollection) this.owner).delegate != this.collection) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.delegate.hasNext();
            default:
                checkForComodification();
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) this.delegate.next();
                // Keeps the entry's collection so that remove can empty it afterwards.
                this.collection = (Collection) entry.getValue();
                Object key = entry.getKey();
                Collection collection = (Collection) entry.getValue();
                RecordStateListener recordStateListener = (RecordStateListener) ((WrappedMultimapView) this.owner).owner;
                List list = (List) collection;
                // An entry whose list is RandomAccess, such as an ArrayList, gets a
                // RandomAccessWrappedCollection, and any other list gets a plain
                // WrappedCollection.
                return new PickerCallback(key, list instanceof RandomAccess ? new RandomAccessWrappedCollection(recordStateListener, key, list, null) : new WrappedCollection(recordStateListener, key, list, null));
            default:
                checkForComodification();
                return this.delegate.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                // Guava's checkState throws IllegalStateException when remove comes before any
                // next, or twice in a row.
                com.google.common.base.Preconditions.checkState(this.collection != null, "no calls to next() since the last call to remove()");
                this.delegate.remove();
                this.collection.size();
                // Empties the removed value collection, so anything still holding it sees no
                // elements.
                this.collection.clear();
                this.collection = null;
                return;
            default:
                this.delegate.remove();
                ((WrappedCollection) this.owner).afterRemove();
                return;
        }
    }
}
