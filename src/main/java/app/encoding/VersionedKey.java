package app.encoding;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

import app.device.name.CallbackDispatcher;

/**
 * Equality and hash use only model and revision; both may be null.
 */
public final class VersionedKey {
    public final SwitchChangeListener model;
    public final Integer revision;

    public VersionedKey(CallbackDispatcher model) {
        this.model = (SwitchChangeListener) model.argument;
        this.revision = (Integer) model.target;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VersionedKey)) {
            return false;
        }
        VersionedKey other = (VersionedKey) obj;
        // The two trailing null comparisons are always true and do not affect the result.
        return Objects.equal(model, other.model)
                && Objects.equal(revision, other.revision)
                && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public int hashCode() {
        // The two null slots keep the hash in step with a four-element layout while adding nothing
        // that distinguishes keys.
        Object[] objArr = new Object[4];
        objArr[0] = model;
        objArr[1] = revision;
        objArr[2] = null;
        objArr[3] = null;
        return Arrays.hashCode(objArr);
    }
}
