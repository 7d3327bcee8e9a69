package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Encoder whose encode always throws; loading the class registers a six-level marker chain.
 */
public final class ChainSetter5 implements Encoder {
    public static final ChainSetter5 INSTANCE = new ChainSetter5();

    static {
        // Chain indexes run 2 through 6 outward from the ChainStep(1) core.
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Always throws the exception built from the first argument.
        throw MiscUtils.classCastForObject(obj);
    }
}
