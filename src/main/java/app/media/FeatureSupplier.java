package app.media;

import com.google.android.gms.common.Feature;

import app.api.core.HasFeatures;

public final class FeatureSupplier implements HasFeatures {
    public final int kind;
    public final Feature[] features;

    public FeatureSupplier(Feature[] features, int kind) {
        this.kind = kind;
        this.features = features;
    }

    @Override public final Feature[] getFeatures() {
        switch (this.kind) {
            case 0:
            default:
                Feature[] featureArr = ModuleFeatures.FEATURES;
                return this.features;
        }
    }
}
