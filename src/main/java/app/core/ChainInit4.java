package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Loading this class registers ChainNode steps linked at tags 2 through 5, the same chain as
 * ChainInit5.
 */
public final class ChainInit4 implements Encoder {
    public static final ChainInit4 INSTANCE = new ChainInit4();

    static {
        // Builds the nested step chain (tags 2..5) and registers it.
        ChainStep marker = new ChainStep(1);
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, marker), 2)), 3)), 4)), 5)));
    }

    @Override // app.codec.Encoder
    public final void encode(Object obj, Object obj2) {
        throw MiscUtils.classCastForObject(obj);
    }
}
