package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Three-level chain, registered on class load; encode always throws.
 */
public final class ChainSetter2C implements Encoder {
    public static final ChainSetter2C INSTANCE = new ChainSetter2C();

    static {
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Always throws the exception built from the first argument.
        throw MiscUtils.classCastForObject(obj);
    }
}
