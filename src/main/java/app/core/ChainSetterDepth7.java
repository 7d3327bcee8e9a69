package app.core;

import errors.ErrorFactory;

import descriptors.Descriptors;

import encoding.Encoder;

/**
 * Encoder whose descriptor nests FieldTag seven deep; tag 1 is innermost and 7 outermost.
 */
public final class ChainSetterDepth7 implements Encoder {

    public static final ChainSetterDepth7 INSTANCE = new ChainSetterDepth7();

    static {
        Class<FieldTag> c = FieldTag.class;
        Class<FieldTag> c1 = FieldTag.class;
        Class<FieldTag> c2 = FieldTag.class;
        Class<FieldTag> c3 = FieldTag.class;
        Class<FieldTag> c4 = FieldTag.class;
        Class<FieldTag> c5 = FieldTag.class;
        // Each wrap adds a FieldTag level and withTag gives it the next number, so the order of
        // nesting fixes the tags.
        Descriptors.build(Descriptors.wrap(FieldTag.class,
                Descriptors.withTag(Descriptors.wrap(c5,
                Descriptors.withTag(Descriptors.wrap(c4,
                Descriptors.withTag(Descriptors.wrap(c3,
                Descriptors.withTag(Descriptors.wrap(c2,
                Descriptors.withTag(Descriptors.wrap(c1, Descriptors.withTag(Descriptors.wrap(c, new FieldTagValue(1)), 2)), 3)), 4)), 5)),
                6)), 7)));
    }

    /**
     * Encoding always fails, throwing the error ErrorFactory builds from the value.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw ErrorFactory.create(value);
    }
}
