package app.encoding;

import app.pet.feed.MultiStateHolder;

/**
 * Unpacks a holder whose slots are fixed by position: E config, A metadata, D and B options, C
 * key.
 */
public final class ModelBundle {
    public final ModelConfig config;

    public final ModelOptions primaryOptions;
    public final VersionedKey key;
    public final ModelOptions secondaryOptions;
    public final ModelMetadata metadata;

    /**
     * Each cast fails with ClassCastException if a slot holds the wrong type.
     */
    public ModelBundle(MultiStateHolder multiStateHolder) {
        this.config = (ModelConfig) multiStateHolder.valueE;
        this.metadata = (ModelMetadata) multiStateHolder.valueA;
        this.primaryOptions = (ModelOptions) multiStateHolder.valueD;
        this.secondaryOptions = (ModelOptions) multiStateHolder.valueB;
        this.key = (VersionedKey) multiStateHolder.valueC;
    }
}
