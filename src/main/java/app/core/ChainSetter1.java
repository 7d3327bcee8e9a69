package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Encoder whose encode always throws; loading the class registers a two-level marker chain.
 */
public final class ChainSetter1 implements Encoder {
    public static final ChainSetter1 INSTANCE = new ChainSetter1();

    static {
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Always throws the exception built from the first argument.
        throw MiscUtils.classCastForObject(obj);
    }
}
