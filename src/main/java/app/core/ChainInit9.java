package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Loading this class runs the static block once, which registers a chain of ChainNode steps linked
 * at tags 2 through 9. INSTANCE is the only reference held here.
 */
public final class ChainInit9 implements Encoder {
    public static final ChainInit9 INSTANCE = new ChainInit9();

    static {
        // Builds the nested step chain (tags 2..9) and registers it.
        ChainStep marker = new ChainStep(1);
        // Each linkAt wraps the step built inside it, so the innermost step holds the marker and
        // tag 9 is the outermost link.
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, marker), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)));
    }

    @Override // app.codec.Encoder
    public final void encode(Object obj, Object obj2) {
        throw MiscUtils.classCastForObject(obj);
    }
}
