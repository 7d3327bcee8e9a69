package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Registers steps linked at tags 2 through 4, the same chain as ChainInit3B.
 */
public final class ChainInit3 implements Encoder {
    public static final ChainInit3 INSTANCE = new ChainInit3();

    static {
        // Builds the nested step chain (tags 2..4) and registers it.
        ChainStep marker = new ChainStep(1);
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, marker), 2)), 3)), 4)));
    }

    @Override // app.codec.Encoder
    public final void encode(Object obj, Object obj2) {
        throw MiscUtils.classCastForObject(obj);
    }
}
