/*
 * Value key whose equality and hash depend only on its int, so equal ints find the same hash
 * bucket.
 */
package app.lifecycle;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class IntKey {
    public final int value;

    public IntKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof IntKey)) {
                return false;
            }
            IntKey intKey = (IntKey) obj;
            // Both Objects.equal(null, null) checks are true, so only value can make this return
            // false.
            if (this.value != intKey.value || !Objects.equal(null, null) || !Objects.equal(null, null)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed FALSE and two nulls add the same amount for every key, so the hash varies only
        // with value.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.value), Boolean.FALSE, null, null});
    }
}
