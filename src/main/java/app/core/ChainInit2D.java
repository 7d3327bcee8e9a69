package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Registers steps linked at tags 2 and 3, the same chain as ChainInit2C.
 */
public final class ChainInit2D implements Encoder {
    public static final ChainInit2D INSTANCE = new ChainInit2D();

    static {
        // Builds the nested step chain (tags 2..3) and registers it.
        ChainStep marker = new ChainStep(1);
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, marker), 2)), 3)));
    }

    @Override // app.codec.Encoder
    public final void encode(Object obj, Object obj2) {
        throw MiscUtils.classCastForObject(obj);
    }
}
