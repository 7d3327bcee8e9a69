/*
 * Serves as one of two set views over multimap storage, chosen by the constructor and kept in
 * kind. Kind 0 wraps a WrappedMultimapView and behaves as a view of its delegate map's entries.
 * Kind 1 wraps a map whose values are collections and behaves as its key set. Each method switches
 * on kind, and removals write through to the backing storage, clearing the removed key's
 * collection.
 */
package app.encoding;

import app.text2.MiscUtils;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O00o0_2;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapViewCollection extends ImmutableSetBase {
    /**
     * Holds the WrappedMultimapView for kind 0, which each branch casts back, or the plain map for
     * kind 1.
     */
    public final Map backingMap;
    public final int kind;

    @Override
    public int hashCode() {
        // Kind 1 hashes like the map's key set, which matches its equals below.
        switch (this.kind) {
            case 1:
                return this.backingMap.keySet().hashCode();
            default:
                return super.hashCode();
        }
    }

    public MapViewCollection(WrappedMultimapView wrappedMultimapView) {
        super(0);
        this.kind = 0;
        this.backingMap = wrappedMultimapView;
    }

    public MapViewCollection(RecordStateListener recordStateListener, Map map) {
        super(0);
        // Only the map is kept; the listener argument is not stored.
        this.kind = 1;
        this.backingMap = map;
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((WrappedMultimapView) this.backingMap).clear();
                return;
            default:
                // Clears by iterating, so each removal runs through o00O00o0_2.remove; the cast
                // matches what iterator() returns for kind 1.
                Iterator it = iterator();
                while (true) {
                    o00O00o0_2 o00o000o0_2 = (o00O00o0_2) it;
                    if (o00o000o0_2.hasNext()) {
                        o00o000o0_2.next();
                        o00o000o0_2.remove();
                    } else {
                        return;
                    }
                }
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // Answers from the delegate map's entry set. An argument that makes the lookup
                // throw ClassCastException or NullPointerException counts as absent.
                Collection entries = ((WrappedMultimapView) this.backingMap).delegateMap.entrySet();
                entries.getClass();
                try {
                    return entries.contains(obj);
                } catch (ClassCastException | NullPointerException unused) {
                    return false;
                }
            default:
                return this.backingMap.containsKey(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 1:
                return this.backingMap.keySet().containsAll(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public boolean equals(Object obj) {
        switch (this.kind) {
            case 1:
                return this == obj || this.backingMap.keySet().equals(obj);
            default:
                return super.equals(obj);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return ((WrappedMultimapView) this.backingMap).isEmpty();
            default:
                return this.backingMap.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new WrappedCollectionIterator((WrappedMultimapView) this.backingMap);
            default:
                Iterator it = this.backingMap.entrySet().iterator();
                return new o00O00o0_2(this, it);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                if (!contains(obj)) {
                    return false;
                }
                // This point is reached only after contains has matched an element of the delegate
                // map's entry set.
                Map.Entry entry = (Map.Entry) obj;
                Objects.requireNonNull(entry);
                WrappedMultimapView wrappedMultimapView = (WrappedMultimapView) this.backingMap;
                Object key = entry.getKey();
                // The key is removed from the owner's map rather than from the delegate map, and a
                // failed removal is ignored. The removed collection is cleared so its values go
                // too, and true is returned once contains has matched.
                DialogClickListener3 dialogClickListener3 = ((RecordStateListener) wrappedMultimapView.owner).map;
                Object removed = null;
                try {
                    removed = dialogClickListener3.remove(key);
                } catch (ClassCastException | NullPointerException unused) {
                }
                Collection collection = (Collection) removed;
                if (collection != null) {
                    collection.size();
                    collection.clear();
                }
                return true;
            default:
                // Kind 1 removes the key and clears its collection, returning true only if the
                // collection held elements; a key mapped to an empty collection is removed but
                // still gives false.
                Collection collection3 = (Collection) this.backingMap.remove(obj);
                if (collection3 != null) {
                    int size = collection3.size();
                    collection3.clear();
                    if (size > 0) {
                        return true;
                    }
                    return false;
                }
                return false;
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        boolean z;
        switch (this.kind) {
            case 0:
                try {
                    // throw null raises a NullPointerException for a null argument before any
                    // removal.
                    if (collection == null) {
                        throw null;
                    }
                    z = SetUtils.removeAll(this, (Collection) collection);
                } catch (UnsupportedOperationException unused) {
                    // If the bulk path is unsupported, each element is removed one at a time, and
                    // any single success makes the result true.
                    Iterator it = collection.iterator();
                    z = false;
                    while (it.hasNext()) {
                        z |= remove(it.next());
                    }
                }
                return z;
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                try {
                    if (collection == null) {
                        throw null;
                    }
                    return super.retainAll((Collection) collection);
                } catch (UnsupportedOperationException unused) {
                    // Sizes the key set for the expected count: fewer than 3 adds one, below 2^30
                    // divides by the 0.75 load factor and rounds up (6 gives 8), and anything
                    // larger uses Integer.MAX_VALUE.
                    int size = collection.size();
                    if (size < 3) {
                        if (size >= 0) {
                            size++;
                        } else {
                            throw new IllegalArgumentException(MiscUtils.concatIntToString(size, "expectedSize cannot be negative but was: "));
                        }
                    } else if (size < 1073741824) {
                        double d = size;
                        size = (int) Math.ceil(d / 0.75d);
                    } else {
                        size = Integer.MAX_VALUE;
                    }
                    HashSet hashSet = new HashSet(size);
                    for (Object obj : collection) {
                        if (contains(obj) && (obj instanceof Map.Entry)) {
                            hashSet.add(((Map.Entry) obj).getKey());
                        }
                    }
                    // Retaining entries becomes retaining their keys in the owner's key set view,
                    // so the keys of non-matching entries are dropped along with all their values.
                    return ((ImmutableSetBase) ((RecordStateListener) ((WrappedMultimapView) this.backingMap).owner).keySetView()).retainAll(hashSet);
                }
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // Counts the keys of the delegate map, not individual values.
                return ((WrappedMultimapView) this.backingMap).delegateMap.size();
            default:
                return this.backingMap.size();
        }
    }
}
