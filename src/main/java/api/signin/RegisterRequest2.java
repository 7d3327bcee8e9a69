/*
 * Immutable registration record: an owner, a key, the Feature array it requires, an enabled flag
 * and a version number, all fixed in the constructor.
 */
package api.signin;

import androidx.camera.core.impl.o000OOo0_2;

import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.measurement.r3;

public final class RegisterRequest2 {
    public final o000OOo0_2 owner;
    public final r3 key;
    public final Feature[] features;
    public final boolean enabled;
    public final int version;

    public RegisterRequest2(o000OOo0_2 owner, r3 key, Feature[] features, boolean enabled, int version) {
        this.owner = owner;
        this.key = key;
        this.features = features;
        this.enabled = enabled;
        this.version = version;
    }
}
