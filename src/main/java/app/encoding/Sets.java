package app.encoding;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class Sets {
    public static int computeHashCode(Set<?> set) {
        Iterator<?> it = set.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            // The double complement cancels, so this is a plain sum that wraps on overflow; a null
            // element adds 0 and an empty set gives 0.
            i = ~(~((next != null ? next.hashCode() : 0) + i));
        }
        return i;
    }

    public static HashSet newHashSetWithExpectedSize(int i) {
        // Negative sizes are rejected by the check; sizes 0 to 2 get a capacity of one more, for
        // example 2 gives 3.
        if (i < 3) {
            SizeChecks.checkNonNegative(i, "expectedSize");
            i++;
        } else if (i < 1073741824) {
            // Sizes the set so it holds i entries under the 0.75 load factor without resizing, for
            // example 12 gives 17.
            i = (int) (((float) i) / 0.75f + 1.0f);
        } else {
            // Above 2^30 the division could overflow the int range, so the capacity is capped at
            // the maximum.
            i = Integer.MAX_VALUE;
        }
        return new HashSet(i);
    }
}
