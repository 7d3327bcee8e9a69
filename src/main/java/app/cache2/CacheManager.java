/*
 * Buffers event strings in an MMKV store and hands them out in batches for delivery. appendData
 * prepends each event to the value under currentKey. loadEntries moves later appends to a new key,
 * reads up to 20 stored entries that are not already pending, and marks their keys pending.
 * acknowledgeEntries clears those marks and deletes the keys of entries flagged needRemove.
 * currentKey, buffer and pendingKeys are changed only inside synchronized sections, and appendData
 * needs store, currentKey and buffer set before it runs.
 */
package app.cache2;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import app.compare.KeyComparator;

import app.device.FileLogger;
import app.util.CommonUtils2;

/**
 * MMKV 缓存读取类，单例模式
 */
public final class CacheManager implements Cacheable {

    /**
     * Its next value is hashed into each new key, giving keys made in the same millisecond
     * different suffixes.
     */
    public static final AtomicLong sequence = new AtomicLong(0);

    public static volatile CacheManager instance;

    public static String appKey;
    public MMKV store;
    public String currentKey;
    /**
     * Keys handed out by loadEntries and not yet acknowledged; readEntries skips them so the same
     * data is not handed out twice while a batch is in flight.
     */
    public final HashSet pendingKeys = new HashSet();
    public final KeyComparator keyComparator = new KeyComparator(5);
    public StringBuilder buffer;
    public static boolean initialized;


    /**
     * The key is the current millis, an underscore and md5Hex of the suffix, so parseTimestamp can
     * read the millis back from its start.
     */
    public static String newKey(String suffix) {
        String data = System.currentTimeMillis() + "_" + CommonUtils2.md5Hex(suffix);
        return data;
    }


    // A 17-char MMKV id holds the time after a 4-char prefix; a 45/46-char key starts with 13 digits of millis
    public static long parseTimestamp(String mmkvKey, boolean isKeyMMKVId) {
        if (isKeyMMKVId) {
            if (mmkvKey == null || mmkvKey.length() != 17) {
                return 0L;
            }
            try {
                return Long.parseLong(mmkvKey.substring(4));
            } catch (NumberFormatException e) {
                return 0L;
            }
        } else {
            if (mmkvKey == null || (mmkvKey.length() != 46 && mmkvKey.length() != 45)) {
                return 0L;
            }
            try {
                return Long.parseLong(mmkvKey.substring(0, 13));
            } catch (NumberFormatException e2) {
                return 0L;
            }
        }
    }


    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check under the class lock stops two threads from each creating
     * one.
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    // Prepends the event to the data stored under the current key; starts a new key once it grows too large
    public final synchronized void appendData(String eventData) {
        String preData = store.decodeString(currentKey, "");
        if (preData != null) {
            int byteLen = preData.getBytes(StandardCharsets.UTF_8).length;
            FileLogger.logWarn("o0ooOOo", "appendData: curData: " + buffer.toString());
            FileLogger.logWarn("o0ooOOo", "appendData: curData-len: " + byteLen);
            // Past 29000 UTF-8 bytes the event goes under a fresh, empty key instead, and the old
            // key's data is left as is.
            if (byteLen > 29000) {
                currentKey = newKey(String.valueOf(CacheManager.sequence.getAndIncrement()));
                buffer = new StringBuilder();
                preData = "";
            }
        }
        // The new value is the event, a comma, then the old value, so the newest event comes
        // first: old "b,a" plus event "c" stores "c,b,a".
        StringBuilder stringBuilder = buffer;
        stringBuilder.delete(0, stringBuilder.length());
        buffer.append(eventData);
        if (preData.length() > 0) {
            buffer.append(',');
        }
        buffer.append(preData);
        store.encode(currentKey, buffer.toString());
        FileLogger.logWarn("o0ooOOo", "appendData: " + currentKey + "___" + buffer);
        stringBuilder.delete(0, stringBuilder.length());
    }


    public final ArrayList loadEntries() {
        ArrayList readEntries;
        // TextUtils.isEmpty treats null as empty, so nothing is read until appKey holds a
        // non-empty value.
        boolean contains = TextUtils.isEmpty(appKey);
        if (contains) {
            return null;
        }
        synchronized (this) {
            if (store == null) {
                return null;
            }
            // Moving appends to a fresh key first means no key returned in this batch is written
            // to afterwards; the new key has no value yet, so readEntries does not see it.
            currentKey = newKey(String.valueOf(CacheManager.sequence.getAndIncrement()));
            StringBuilder stringBuilder = buffer;
            stringBuilder.delete(0, stringBuilder.length());
            readEntries = readEntries(store);
            if (readEntries != null) {
                Iterator it = readEntries.iterator();
                while (it.hasNext()) {
                    CacheEntry entry = (CacheEntry) it.next();
                    pendingKeys.add(entry.key);
                }
            }
        }
        return readEntries;
    }


    // Keeps at most 200 keys and reads up to 20 entries that are not already pending
    public final ArrayList readEntries(MMKV mmkv) {
        ArrayList entries;
        if (mmkv == null) {
            return null;
        }
        String[] allKeys = mmkv.allKeys();
        if (allKeys == null || allKeys.length == 0) {
            return null;
        }
        // Which keys count as excess depends on this comparator's order: everything from index 200
        // on is deleted from the store.
        Arrays.sort(allKeys,keyComparator);
        int i = 0;
        if (allKeys.length > 200) {
            int length = allKeys.length - 200;
            String[] excessKeys = new String[length];
            System.arraycopy(allKeys, 200, excessKeys, 0, length);
            mmkv.removeValuesForKeys(excessKeys);
            FileLogger.logWarn("o0ooOOo", "getOneMMKVAllData: prune excess keys, count=" + length);

            allKeys = mmkv.allKeys();
            if (allKeys == null || allKeys.length == 0) {
                return null;
            }

            Arrays.sort(allKeys,keyComparator);
        }
        entries = new ArrayList();
        while (true) {
            if (i < allKeys.length) {
                // Pending keys are skipped without counting toward the 20, so a batch can reach
                // further down the sorted list.
                if (!pendingKeys.contains(allKeys[i])) {
                    try {
                        String value = mmkv.decodeString(allKeys[i]);
                        entries.add(new CacheEntry(allKeys[i], value));
                        if (entries.size() >= 20) {
                            break;
                        }
                        i++;
                    } catch (OutOfMemoryError e) {
                        FileLogger.logError("o0ooOOo", "getOneMMKVAllData: OOM when decoding key: " + allKeys[i]);
                        break;
                    }
                } else {
                    i++;
                }
            } else {
                break;
            }
        }
        FileLogger.logWarn("o0ooOOo", "getOneMMKVAllData: " + entries);
        // Re-sorted with CacheEntry.compareTo, so the batch comes back newest first by key
        // timestamp. An empty store yields null, but a store whose keys are all pending yields an
        // empty list.
        Collections.sort(entries);
        return entries;
    }

    /**
     * anObj must be a List of CacheEntry. Every listed key leaves pendingKeys, so entries without
     * needRemove become readable again by the next loadEntries; only needRemove entries are
     * deleted, and nothing is deleted while store is null.
     */
    public final void acknowledgeEntries(Object anObj) {

        List<CacheEntry> anEntries = (List<CacheEntry>) anObj;
        if (anEntries.isEmpty()) {
            return;
        }
        synchronized (this) {
            int removalCount = 0;
            for (CacheEntry entry : anEntries) {
                pendingKeys.remove(entry.key);
                if (entry.needRemove) {
                    removalCount++;
                }
            }
            if (removalCount > 0 && store != null) {
                String[] keysToRemove = new String[removalCount];
                int idx = 0;
                for (int i = 0; i < anEntries.size(); i++) {
                    CacheEntry entry = anEntries.get(i);
                    if (entry.needRemove) {
                        keysToRemove[idx++] = entry.key;
                    }
                }
                store.removeValuesForKeys(keysToRemove);
            }
        }
    }


}
