package app.core;

import errors.ErrorFactory;

import descriptors.Descriptors;

import encoding.Encoder;

/**
 * Encoder built on one FieldTag with tag 1.
 */
public final class ChainSetterDepth1D implements Encoder {

    public static final ChainSetterDepth1D INSTANCE = new ChainSetterDepth1D();

    static {
        Descriptors.build(Descriptors.wrap(FieldTag.class, new FieldTagValue(1)));
    }

    /**
     * Encoding always fails, throwing the error ErrorFactory builds from the value.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw ErrorFactory.create(value);
    }
}
