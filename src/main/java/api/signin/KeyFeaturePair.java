/*
 * Value pair of a client key and a feature, used as a map key or in logs. equals and hashCode both
 * cover the two fields and treat nulls safely, and toString prints both under their names.
 */
package api.signin;

import com.google.android.gms.common.Feature;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;

public final class KeyFeaturePair {

    public final ClientKey key;
    public final Feature feature;

    public KeyFeaturePair(ClientKey clientKey, Feature feature) {
        this.key = clientKey;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof KeyFeaturePair) {
            KeyFeaturePair keyFeaturePair = (KeyFeaturePair) obj;
            if (Objects.equal(this.key, keyFeaturePair.key) && Objects.equal(this.feature, keyFeaturePair.feature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Recomputed on every call; it agrees with equals because it hashes exactly the two fields
        // that equals compares.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper multiTypeHandler = Objects.toStringHelper(this);
        multiTypeHandler.add("key", this.key);
        multiTypeHandler.add("feature", this.feature);
        return multiTypeHandler.toString();
    }
}
