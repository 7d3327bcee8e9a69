/*
 * Subclasses HashMap and synchronizes each overridden operation on the map itself. Because mutex
 * is the map, a caller can wrap several calls in synchronized(map) to make them one step.
 * putIfAbsent and myComputeIfPresent build check-then-write sequences from the locked get, put and
 * remove, which works because Java locks are reentrant. Methods not overridden here go to HashMap
 * without this lock.
 */
package com.dormelin.ppsplayer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class MySynchronizedHashMap<K, V> extends HashMap<K, V> implements Serializable {
    private static final long serialVersionUID = 1978198479659022715L;
    /**
     * The lock object is the map itself, so outside code that synchronizes on the map shares this
     * lock.
     */
    final Object mutex = this;

    /**
     * Local two-argument function type used by myComputeIfPresent.
     */
    public interface BiFunction<T, U, R> {
        R apply(T t, U u);
    }

    public MySynchronizedHashMap(int initialCapacity, float loadFactor) {
        super(initialCapacity, loadFactor);
    }

    public MySynchronizedHashMap(int initialCapacity) {
        super(initialCapacity);
    }

    public MySynchronizedHashMap() {
    }

    public void clear() {
        synchronized (this.mutex) {
            super.clear();
        }
    }

    public boolean containsKey(Object key) {
        boolean containsKey;
        synchronized (this.mutex) {
            containsKey = super.containsKey(key);
        }
        return containsKey;
    }

    public boolean containsValue(Object value) {
        boolean containsValue;
        synchronized (this.mutex) {
            containsValue = super.containsValue(value);
        }
        return containsValue;
    }

    public boolean equals(Object object) {
        // The identity check skips locking when comparing the map with itself.
        if (this == object) {
            return true;
        }
        boolean equals;
        synchronized (this.mutex) {
            equals = super.equals(object);
        }
        return equals;
    }

    public V get(Object key) {
        V v;
        synchronized (this.mutex) {
            v = super.get(key);
        }
        return v;
    }

    public int hashCode() {
        int hashCode;
        synchronized (this.mutex) {
            hashCode = super.hashCode();
        }
        return hashCode;
    }

    public boolean isEmpty() {
        boolean isEmpty;
        synchronized (this.mutex) {
            isEmpty = super.isEmpty();
        }
        return isEmpty;
    }

    /**
     * A key mapped to null is treated as absent, so its null value is replaced by the given value.
     */
    public V putIfAbsent(K key, V value) {
        synchronized (this.mutex) {
            V v = get(key);
            if (v != null) {
                return v;
            }
            V put = put(key, value);
            return put;
        }
    }

    /**
     * If the key is missing or maps to null, it returns null and leaves the map unchanged. If the
     * function returns null, the key is removed and null is returned; otherwise the new value is
     * stored and returned.
     */
    public V myComputeIfPresent(K key, BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
        synchronized (this.mutex) {
            Objects.requireNonNull(remappingFunction);
            V oldValue = get(key);
            if (oldValue == null) {
                return null;
            }
            V newValue = remappingFunction.apply(key, oldValue);
            if (newValue == null) {
                remove(key);
            } else {
                put(key, newValue);
            }
            return newValue;
        }
    }

    public V put(K key, V value) {
        V put;
        synchronized (this.mutex) {
            put = super.put(key, value);
        }
        return put;
    }

    public void putAll(Map<? extends K, ? extends V> interData) {
        synchronized (this.mutex) {
            super.putAll(interData);
        }
    }

    public V remove(Object key) {
        V remove;
        synchronized (this.mutex) {
            remove = super.remove(key);
        }
        return remove;
    }

    public int size() {
        int size;
        synchronized (this.mutex) {
            size = super.size();
        }
        return size;
    }

    public String toString() {
        String hashMap;
        synchronized (this.mutex) {
            hashMap = super.toString();
        }
        return hashMap;
    }
}
