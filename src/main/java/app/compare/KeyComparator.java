package app.compare;

import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import java.util.Comparator;

import app.cache2.CacheManager;

/**
 * One Comparator for several lists; kind picks the ordering and the element type, so elements of
 * another type throw ClassCastException.
 * Kind 5: MMKV cache keys ("millis_hash"), newest first by the time at the start of the key, the
 * order CacheEntry gives the entries read from them (CacheManager keeps the first 200 keys).
 * Kind 11: the alarm messages of an AI search result, newest first by their creation date.
 */
public final class KeyComparator implements Comparator<Object> {
    public final int kind;

    public KeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 11) {
            return ((DeviceAlarmMessage) second).getCreateDate().compareTo(((DeviceAlarmMessage) first).getCreateDate());
        }
        // Keys of another shape parse as 0, so they sort after every timestamped key.
        return Long.compare(CacheManager.parseTimestamp((String) second, false), CacheManager.parseTimestamp((String) first, false));
    }
}
