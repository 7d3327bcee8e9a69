/*
 * An ApiCall that also reports, for a given session listener, the Feature array it needs, whether
 * missing features auto-resolve, and a version.
 */
package api.signin;

import com.google.android.gms.common.Feature;

public abstract class FeatureApiCall extends ApiCall {

    public FeatureApiCall(int callType) {
        super(callType);
    }

    public abstract Feature[] getRequiredFeatures(BleSessionListener listener);

    public abstract boolean shouldAutoResolve(BleSessionListener listener);

    public abstract int getVersion(BleSessionListener listener);
}
