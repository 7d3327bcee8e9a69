package app.core;

import errors.ErrorFactory;

import descriptors.Descriptors;

import encoding.Encoder;

/**
 * Encoder whose descriptor has FieldTag nested three deep, tags 1 to 3.
 */
public final class ChainSetterDepth3A implements Encoder {

    public static final ChainSetterDepth3A INSTANCE = new ChainSetterDepth3A();

    static {
        Class<FieldTag> c = FieldTag.class;
        Class<FieldTag> c1 = FieldTag.class;
        Descriptors.build(Descriptors.wrap(FieldTag.class,
                Descriptors.withTag(Descriptors.wrap(c1, Descriptors.withTag(Descriptors.wrap(c, new FieldTagValue(1)), 2)), 3)));
    }

    /**
     * Encoding always fails, throwing whatever ErrorFactory builds from the value.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw ErrorFactory.create(value);
    }
}
