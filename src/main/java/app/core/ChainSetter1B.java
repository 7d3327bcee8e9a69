package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Two-level chain, registered on class load; encode always throws.
 */
public final class ChainSetter1B implements Encoder {
    public static final ChainSetter1B INSTANCE = new ChainSetter1B();

    static {
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Always throws the exception built from the first argument.
        throw MiscUtils.classCastForObject(obj);
    }
}
