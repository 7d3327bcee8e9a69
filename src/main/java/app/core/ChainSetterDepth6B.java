package app.core;

import errors.ErrorFactory;

import descriptors.Descriptors;

import encoding.Encoder;

/**
 * Same six-level FieldTag descriptor as ChainSetterDepth6, tags 1 to 6 from the inside out.
 */
public final class ChainSetterDepth6B implements Encoder {

    public static final ChainSetterDepth6B INSTANCE = new ChainSetterDepth6B();

    static {
        Class<FieldTag> c = FieldTag.class;
        Class<FieldTag> c1 = FieldTag.class;
        Class<FieldTag> c2 = FieldTag.class;
        Class<FieldTag> c3 = FieldTag.class;
        Class<FieldTag> c4 = FieldTag.class;
        // Each wrap and withTag pair adds one level, so removing one shifts every outer tag.
        Descriptors.build(Descriptors.wrap(FieldTag.class,
                Descriptors.withTag(Descriptors.wrap(c4,
                Descriptors.withTag(Descriptors.wrap(c3,
                Descriptors.withTag(Descriptors.wrap(c2,
                Descriptors.withTag(Descriptors.wrap(c1, Descriptors.withTag(Descriptors.wrap(c, new FieldTagValue(1)), 2)), 3)), 4)), 5)),
                6)));
    }

    /**
     * Encoding always fails, throwing the error ErrorFactory builds from the value.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw ErrorFactory.create(value);
    }
}
