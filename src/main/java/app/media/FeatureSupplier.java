/*
 * Returns the Feature array given at construction, because every kind value reaches the same
 * branch.
 */
package app.media;

import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.base.zav;

import app.api.core.HasFeatures;

public final class FeatureSupplier implements HasFeatures {
    public final int kind;
    public final Feature[] features;

    public FeatureSupplier(Feature[] features, int kind) {
        this.kind = kind;
        this.features = features;
    }

    /**
     * Case 0 and default share one body, so kind never changes the result.
     */
    @Override public final Feature[] getFeatures() {
        switch (this.kind) {
            case 0:
            default:
                Feature[] featureArr = zav.zab;
                return this.features;
        }
    }
}
