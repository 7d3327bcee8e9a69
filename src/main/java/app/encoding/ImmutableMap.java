/*
 * Implements a read-only Map over a two-slot array and serves every query from that array. Lookups
 * compare the argument against elements[0], while views for keys, values and entries are built on
 * first use and then reused. Each mutator throws UnsupportedOperationException, and size and
 * isEmpty report one entry without checking the array.
 */
package app.encoding;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.core.AbstractImmutableList;
import app.core.ImmutableEntrySet;
import app.core.ImmutableMapKeySet;
import app.core.StridedList;

/**
 * Read-only map holding exactly one entry: the key in elements[0] and the value in elements[1].
 * Both kinds build the same view classes and store them in the shared caches.
 */
public final class ImmutableMap implements Map, Serializable {
    /**
     * Every method switches on kind. The branches behave the same except in hashCode, where kind 0
     * hands the work to SetUtils and other kinds sum the entry hashes inline.
     */
    public final int kind;
    /**
     * The layout is the key at index 0 and the value at index 1. Key views are built from this
     * array with offset 0, and value views with offset 1.
     */
    public final Object[] elements;
    /**
     * The three view caches are transient, so after deserialization they start null and are
     * rebuilt on first use.
     */
    public transient AbstractCollection keySetCache;
    public transient AbstractCollection entrySetCache;
    public transient AbstractCollection valuesCache;

    /**
     * The array is stored as passed, not copied, so later writes to it by the caller show through
     * every method and cached view.
     */
    public ImmutableMap(Object[] array, int i) {
        this.kind = i;
        this.elements = array;
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Because get returns null unless the argument equals elements[0], this is true only for the
     * stored key.
     */
    @Override
    public final boolean containsKey(Object obj) {
        switch (this.kind) {
            case 0:
                return get(obj) != null;
            default:
                return get(obj) != null;
        }
    }

    @Override
    public final boolean containsValue(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast holds because this class only ever stores StridedList in valuesCache.
                // The values() method shares the same cached instance.
                AbstractImmutableList deviceParamsHelper = (StridedList) this.valuesCache;
                if (deviceParamsHelper == null) {
                    deviceParamsHelper = new StridedList(this.elements, 1);
                    this.valuesCache = deviceParamsHelper;
                }
                return deviceParamsHelper.contains(obj);
            default:
                AbstractImmutableList abstractImmutableList = (StridedList) this.valuesCache;
                if (abstractImmutableList == null) {
                    abstractImmutableList = new StridedList(this.elements, 1);
                    this.valuesCache = abstractImmutableList;
                }
                return abstractImmutableList.contains(obj);
        }
    }

    @Override
    public final Set entrySet() {
        switch (this.kind) {
            case 0:
                ImmutableEntrySet activityCallback3 = (ImmutableEntrySet) this.entrySetCache;
                if (activityCallback3 == null) {
                    activityCallback3 = new ImmutableEntrySet(this, this.elements);
                    this.entrySetCache = activityCallback3;
                }
                return activityCallback3;
            default:
                ImmutableEntrySet immutableEntrySet = (ImmutableEntrySet) this.entrySetCache;
                if (immutableEntrySet == null) {
                    immutableEntrySet = new ImmutableEntrySet(this, this.elements);
                    this.entrySetCache = immutableEntrySet;
                }
                return immutableEntrySet;
        }
    }

    /**
     * Any Map whose entry set equals this one's counts as equal, whatever its class.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Map)) {
                    return false;
                }
                Map map = (Map) obj;
                return entrySet().equals(map.entrySet());
            default:
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Map)) {
                    return false;
                }
                Map map2 = (Map) obj;
                return entrySet().equals(map2.entrySet());
        }
    }

    /**
     * A null argument returns null without touching the array. Otherwise matching calls
     * elements[0].equals(obj), so the stored key's equals decides. For example, with elements
     * {"a", 5}, get("a") returns 5, while get("b") and get(null) return null.
     */
    @Override
    public final Object get(Object obj) {
        switch (this.kind) {
            case 0:
                Object obj2 = null;
                if (obj != null) {
                    Object obj3 = this.elements[0];
                    // Throws NullPointerException when the stored key is null, so a null key makes
                    // every non-null lookup fail.
                    Objects.requireNonNull(obj3);
                    obj2 = null;
                    if (obj3.equals(obj)) {
                        obj2 = this.elements[1];
                        Objects.requireNonNull(obj2);
                    }
                }
                // Both arms yield obj2, so the result is the value or null.
                return obj2 != null ? obj2 : null;
            default:
                Object obj4 = null;
                if (obj != null) {
                    Object obj5 = this.elements[0];
                    // Calling getClass serves as the null check here, throwing
                    // NullPointerException for a null key just as requireNonNull does above. The
                    // same holds for the value below.
                    obj5.getClass();
                    obj4 = null;
                    if (obj5.equals(obj)) {
                        obj4 = this.elements[1];
                        obj4.getClass();
                    }
                }
                return obj4 != null ? obj4 : null;
        }
    }

    /**
     * A missing key and a present key both go through get, so the default comes back only when get
     * yields null. With elements {"a", 5}, getOrDefault("b", 0) returns 0.
     */
    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Object obj3 = get(obj);
                return obj3 != null ? obj3 : obj2;
            default:
                Object obj4 = get(obj);
                return obj4 != null ? obj4 : obj2;
        }
    }

    @Override
    public final int hashCode() {
        int i2;
        switch (this.kind) {
            case 0:
                ImmutableEntrySet activityCallback3 = (ImmutableEntrySet) this.entrySetCache;
                if (activityCallback3 == null) {
                    activityCallback3 = new ImmutableEntrySet(this, this.elements);
                    this.entrySetCache = activityCallback3;
                }
                return SetUtils.hashCodeOf(activityCallback3);
            default:
                ImmutableEntrySet immutableEntrySet = (ImmutableEntrySet) this.entrySetCache;
                if (immutableEntrySet == null) {
                    immutableEntrySet = new ImmutableEntrySet(this, this.elements);
                    this.entrySetCache = immutableEntrySet;
                }
                // Sums the entry hash codes, counting a null entry as 0. With one entry the result
                // is that entry's own hash code.
                Iterator it = immutableEntrySet.iterator();
                int i3 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        return i3;
                    }
                    Object next = it.next();
                    if (next != null) {
                        i2 = next.hashCode();
                    } else {
                        i2 = 0;
                    }
                    i3 += i2;
                }
        }
    }

    /**
     * The answer is fixed and never reads elements, so the map always reports itself as non-empty.
     */
    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    /**
     * The key set wraps this map plus a key view at offset 0, built once and cached.
     */
    @Override
    public final Set keySet() {
        switch (this.kind) {
            case 0:
                ImmutableMapKeySet lastState = (ImmutableMapKeySet) this.keySetCache;
                if (lastState == null) {
                    StridedList deviceParamsHelper = new StridedList(this.elements, 0);
                    lastState = new ImmutableMapKeySet(this, deviceParamsHelper);
                    this.keySetCache = lastState;
                }
                return lastState;
            default:
                ImmutableMapKeySet immutableMapKeySet = (ImmutableMapKeySet) this.keySetCache;
                if (immutableMapKeySet == null) {
                    StridedList stridedList = new StridedList(this.elements, 0);
                    immutableMapKeySet = new ImmutableMapKeySet(this, stridedList);
                    this.keySetCache = immutableMapKeySet;
                }
                return immutableMapKeySet;
        }
    }

    /**
     * Every mutator throws for both kinds, which keeps the array and cached views consistent.
     */
    @Override
    public final Object put(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void putAll(Map map) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Object remove(Object obj) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Always reports 1, matching the single key/value pair.
     */
    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                boolean z = true;
                // Initial capacity is min(size × 8, 2^30), which gives 8 here.
                StringBuilder sb = new StringBuilder((int) Math.min(size() * 8, 1073741824));
                sb.append('{');
                for (Map.Entry entry : (Iterable<Map.Entry>) entrySet()) {
                    // The flag keeps the separator from coming before the first entry. With
                    // elements {"a", 5} the result is "{a=5}".
                    if (!z) {
                        sb.append(", ");
                    }
                    z = false;
                    sb.append(entry.getKey());
                    sb.append('=');
                    sb.append(entry.getValue());
                }
                sb.append('}');
                return sb.toString();
            default:
                boolean z2 = true;
                StringBuilder sb2 = new StringBuilder((int) Math.min(size() * 8, 1073741824));
                sb2.append('{');
                for (Map.Entry entry2 : (Iterable<Map.Entry>) entrySet()) {
                    if (!z2) {
                        sb2.append(", ");
                    }
                    z2 = false;
                    sb2.append(entry2.getKey());
                    sb2.append('=');
                    sb2.append(entry2.getValue());
                }
                sb2.append('}');
                return sb2.toString();
        }
    }

    /**
     * Returns the same cached instance that containsValue uses, built from the array at offset 1.
     */
    @Override
    public final Collection values() {
        switch (this.kind) {
            case 0:
                StridedList deviceParamsHelper = (StridedList) this.valuesCache;
                if (deviceParamsHelper == null) {
                    deviceParamsHelper = new StridedList(this.elements, 1);
                    this.valuesCache = deviceParamsHelper;
                }
                return deviceParamsHelper;
            default:
                StridedList stridedList = (StridedList) this.valuesCache;
                if (stridedList == null) {
                    stridedList = new StridedList(this.elements, 1);
                    this.valuesCache = stridedList;
                }
                return stridedList;
        }
    }
}
