/*
 * Map view of a multimap's key-to-collection map, whose behaviour is split by kind: 0 for a
 * RecordStateListener owner, and any other value for a CallbackTask owner. size, equals, hashCode
 * and toString go straight to delegateMap. get wraps the stored list in a new collection built
 * from the owner and the key, and remove hands back a copy of the values and empties the stored
 * collection. For the non-zero kind, a whole-map clear and remove keep the owner's totalSize in
 * step. Entry-set, values and CallbackTask key-set views are built once and cached.
 */
package app.encoding;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

import collect.CallbackTask;
import collect.ConcatHelper;
import collect.MapEntryIterator;
import collect.ApnSaveCallback;
import collect.DeviceSyncManager;
import collect.ClickListener;
import collect.OpenHelperConfig;
import collect.AlarmPage;

public final class WrappedMultimapView extends AbstractMap {

    /**
     * Built on the first entrySet call and reused afterwards: a WrappedEntrySet for kind 0 and a
     * ConcatHelper otherwise.
     */
    public transient AbstractSet entrySetCache;
    /**
     * Created on the first values call and reused afterwards.
     */
    public transient AbstractCollection valuesCache;
    // 0 when the owner is a RecordStateListener, otherwise a CallbackTask.
    public final int kind;
    /**
     * The owner is cast to RecordStateListener or CallbackTask according to kind, so a mismatched
     * pair fails with ClassCastException on first use.
     */
    public final Serializable owner;
    /**
     * clear compares this map by identity with the owner's map to choose how to empty it.
     */
    public final transient Map delegateMap;

    public WrappedMultimapView(Serializable owner, Map map, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.delegateMap = map;
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0: {
                RecordStateListener recordStateListener = (RecordStateListener) this.owner;
                // When the view covers the owner's whole map, every value collection is emptied
                // and the map is cleared in bulk. Otherwise entries are removed one at a time
                // through the iterator, whose remove empties each collection, so only entries of
                // delegateMap are affected.
                if (this.delegateMap == recordStateListener.backingMap) {
                    BackingMap backingMap = recordStateListener.backingMap;
                    // Collections are emptied before the map is cleared, so anyone still holding
                    // one of them sees it empty.
                    for (Collection collection : (Collection<Collection>) backingMap.values()) {
                        collection.clear();
                    }
                    backingMap.clear();
                } else {
                    WrappedCollectionIterator iterator = new WrappedCollectionIterator(this);
                    while (iterator.hasNext()) {
                        iterator.next();
                        iterator.remove();
                    }
                }
                return;
            }
            default: {
                DeviceSyncManager multimap = (CallbackTask) this.owner;
                AlarmPage map = multimap.map;
                if (this.delegateMap == map) {
                    for (Collection collection : (Collection<Collection>) map.values()) {
                        collection.clear();
                    }
                    multimap.map.clear();
                    // The whole multimap is now empty, so its running element count is reset to 0.
                    multimap.totalSize = 0;
                } else {
                    MapEntryIterator iterator = new MapEntryIterator(this);
                    while (iterator.hasNext()) {
                        iterator.next();
                        iterator.remove();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        // Keys the backing map rejects count as absent.
        switch (this.kind) {
            case 0: {
                Map map = this.delegateMap;
                boolean contains = false;
                try {
                    contains = map.containsKey(key);
                } catch (ClassCastException | NullPointerException e) {
                }
                return contains;
            }
            default: {
                Map map = this.delegateMap;
                boolean contains = false;
                try {
                    contains = map.containsKey(key);
                } catch (ClassCastException | NullPointerException e) {
                }
                return contains;
            }
        }
    }

    @Override
    public final Set entrySet() {
        switch (this.kind) {
            case 0: {
                WrappedEntrySet entrySet = (WrappedEntrySet) this.entrySetCache;
                if (entrySet == null) {
                    entrySet = new WrappedEntrySet(this);
                    this.entrySetCache = entrySet;
                }
                return entrySet;
            }
            default: {
                ConcatHelper entrySet = (ConcatHelper) this.entrySetCache;
                if (entrySet == null) {
                    entrySet = new ConcatHelper(this);
                    this.entrySetCache = entrySet;
                }
                return entrySet;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        switch (this.kind) {
            case 0:
                // Equality and hash code come from delegateMap, so the view equals any map that
                // delegate considers equal.
                return this == other || this.delegateMap.equals(other);
            default:
                return this == other || this.delegateMap.equals(other);
        }
    }

    @Override
    public final Object get(Object key) {
        switch (this.kind) {
            case 0: {
                Map map = this.delegateMap;
                WrappedCollection wrapped = null;
                Object value = null;
                try {
                    // A ClassCastException or NullPointerException from the lookup counts as a
                    // missing key, so get returns null.
                    value = map.get(key);
                } catch (ClassCastException | NullPointerException e) {
                }
                Collection collection = (Collection) value;
                if (collection != null) {
                    RecordStateListener recordStateListener = (RecordStateListener) this.owner;
                    // Stored values must be Lists. An ArrayList, which is RandomAccess, becomes a
                    // RandomAccessWrappedCollection, while a LinkedList gets a plain
                    // WrappedCollection, and every call builds a new wrapper.
                    List list = (List) collection;
                    wrapped = list instanceof RandomAccess ? new RandomAccessWrappedCollection(recordStateListener, key, list, null)
                            : new WrappedCollection(recordStateListener, key, list, null);
                }
                return wrapped;
            }
            default: {
                Map map = this.delegateMap;
                WrappedCollection wrapped = null;
                Object value = null;
                try {
                    value = map.get(key);
                } catch (ClassCastException | NullPointerException e) {
                }
                Collection collection = (Collection) value;
                if (collection != null) {
                    CallbackTask multimap = (CallbackTask) this.owner;
                    List list = (List) collection;
                    // Follows the same rule, except that random-access lists are wrapped in
                    // OpenHelperConfig.
                    wrapped = list instanceof RandomAccess ? new OpenHelperConfig(multimap, key, list, null)
                            : new WrappedCollection(multimap, key, list, null);
                }
                return wrapped;
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return this.delegateMap.hashCode();
            default:
                return this.delegateMap.hashCode();
        }
    }

    @Override
    public final Set keySet() {
        switch (this.kind) {
            case 0:
                // Kind 0 asks the owner for its key set. The other kind builds an ApnSaveCallback
                // over the owner's map once and stores it in the owner's keySetCache, so later
                // calls share it.
                return ((RecordStateListener) this.owner).keySet();
            default: {
                CallbackTask multimap = (CallbackTask) this.owner;
                ApnSaveCallback keys = multimap.keySetCache;
                if (keys == null) {
                    keys = new ApnSaveCallback(multimap, multimap.map);
                    multimap.keySetCache = keys;
                }
                return keys;
            }
        }
    }

    @Override
    public final Object remove(Object key) {
        switch (this.kind) {
            case 0: {
                // Returns a new ArrayList copy of the removed values and then empties the
                // original, so the caller keeps the values while other holders of that collection
                // see it empty. An absent key yields null.
                Collection collection = (Collection) this.delegateMap.remove(key);
                ArrayList list;
                if (collection == null) {
                    list = null;
                } else {
                    list = new ArrayList<>(3);
                    list.addAll(collection);
                    collection.size();
                    collection.clear();
                }
                return list;
            }
            default: {
                DeviceSyncManager multimap = (CallbackTask) this.owner;
                Collection collection = (Collection) this.delegateMap.remove(key);
                ArrayList list;
                if (collection == null) {
                    list = null;
                } else {
                    ClickListener listMultimap = (ClickListener) multimap;
                    // The copy is sized from the owner's initialCapacity rather than the fixed 3
                    // used for kind 0.
                    list = new ArrayList<>(listMultimap.initialCapacity);
                    list.addAll(collection);
                    int size = collection.size();
                    // totalSize drops by the removed count, so removing a key with 4 values from a
                    // total of 10 leaves 6.
                    multimap.totalSize -= size;
                    collection.clear();
                }
                return list;
            }
        }
    }

    @Override
    public final int size() {
        // Counts keys, not the values stored under them.
        switch (this.kind) {
            case 0:
                return this.delegateMap.size();
            default:
                return this.delegateMap.size();
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return this.delegateMap.toString();
            default:
                return this.delegateMap.toString();
        }
    }

    @Override
    public final Collection values() {
        switch (this.kind) {
            case 0: {
                MapValuesView values = (MapValuesView) this.valuesCache;
                if (values == null) {
                    // The values view is created once, with mode 1 for kind 0 and mode 3 for the
                    // other kind, then kept in valuesCache.
                    values = new MapValuesView(this, 1, false);
                    this.valuesCache = values;
                }
                return values;
            }
            default: {
                MapValuesView values = (MapValuesView) this.valuesCache;
                if (values == null) {
                    values = new MapValuesView(this, 3, false);
                    this.valuesCache = values;
                }
                return values;
            }
        }
    }
}
