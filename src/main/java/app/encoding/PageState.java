/*
 * Snapshots the three fields of an EncoderRegistryBuilder, casting each one, which throws
 * ClassCastException if a field holds another type.
 */
package app.encoding;

public final class PageState {
    public final EncodedConfig config;
    public final Integer count;
    public final LongValuesHolder option;

    public PageState(EncoderRegistryBuilder encoderRegistryBuilder) {
        this.config = (EncodedConfig) encoderRegistryBuilder.encoderMap;
        this.count = (Integer) encoderRegistryBuilder.fallbackRegistry;
        this.option = (LongValuesHolder) encoderRegistryBuilder.instanceRegistry;
    }
}
