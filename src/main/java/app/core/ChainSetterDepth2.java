package app.core;

import errors.ErrorFactory;

import descriptors.Descriptors;

import encoding.Encoder;

/**
 * Encoder whose descriptor nests FieldTag twice, tags 1 and 2.
 */
public final class ChainSetterDepth2 implements Encoder {

    public static final ChainSetterDepth2 INSTANCE = new ChainSetterDepth2();

    static {
        Class<FieldTag> c = FieldTag.class;
        Descriptors.build(Descriptors.wrap(FieldTag.class, Descriptors.withTag(Descriptors.wrap(c, new FieldTagValue(1)), 2)));
    }

    /**
     * Encoding always fails, throwing the error ErrorFactory builds from the value.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw ErrorFactory.create(value);
    }
}
