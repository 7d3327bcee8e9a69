/*
 * Helpers for a compact hash table. A bucket table of byte, short or int cells holds 1-based entry
 * numbers, and a parallel int array packs each entry's high hash bits with its next entry number
 * below a mask. findEntry walks a bucket's chain and unlinks the match.
 */
package app.encoding;

public abstract class CompactHashing {
    public static Object newTable(int size) {
        // Sizes up to 256 get byte cells, up to 65536 short cells, and anything larger int cells;
        // e.g. 512 yields a short[512].
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException(new StringBuilder(52).append("must be power of 2 between 2^1 and 2^30: ")
                    .append(size).toString());
        } else if (size <= 256) {
            return new byte[size];
        } else {
            if (size <= 65536) {
                return new short[size];
            }
            return new int[size];
        }
    }

    public static int mergeBits(int oldBits, int newBits, int mask) {
        // Keeps oldBits outside the mask and takes newBits inside it: old 0xF0, new 0x0F and mask
        // 0x0F give 0xFF.
        return (oldBits & (~mask)) | (newBits & mask);
    }

    public static int findEntry(Object obj, Object obj2, int i, Object hashTable, int[] nextMap, Object[] keys, Object[] values) {
        int hash = HashUtils.hashOf(obj);
        int slot = hash & i;
        int entry = readEntry(slot, hashTable);
        if (entry == 0) {
            return -1;
        }
        // The high hash bits are checked first because that test is cheaper than equals on the
        // key.
        int hashPrefix = hash & (~i);
        int prevEntry = -1;
        do {
            int index = entry - 1;
            int entryHash = nextMap[index];
            int nextEntry = entryHash & i;
            if ((entryHash & (~i)) != hashPrefix || !java.util.Objects.equals(obj, keys[index]) || (values != null && !java.util.Objects.equals(obj2, values[index]))) {
                prevEntry = index;
                entry = nextEntry;
                continue;
            } else if (prevEntry == -1) {
                writeEntry(slot, nextEntry, hashTable);
            } else {
                nextMap[prevEntry] = mergeBits(nextMap[prevEntry], nextEntry, i);
            }
            return index;
        } while (entry != 0);
        return -1;
    }

    public static int readEntry(int readValue, Object writer) {
        if (writer instanceof byte[]) {
            return ((byte[]) writer)[readValue] & 255;
        }
        if (writer instanceof short[]) {
            return ((short[]) writer)[readValue] & 65535;
        }
        return ((int[]) writer)[readValue];
    }

    public static void writeEntry(int idx, int val, Object writer) {
        if (writer instanceof byte[]) {
            ((byte[]) writer)[idx] = (byte) val;
        } else if (writer instanceof short[]) {
            ((short[]) writer)[idx] = (short) val;
        } else {
            ((int[]) writer)[idx] = val;
        }
    }
}
