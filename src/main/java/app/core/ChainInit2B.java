package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Registers a single ChainNode step linked at tag 2 when the class loads. Its body matches
 * ChainInit2A.
 */
public final class ChainInit2B implements Encoder {
    public static final ChainInit2B INSTANCE = new ChainInit2B();

    static {
        // Builds the nested step chain (tag 2) and registers it.
        ChainStep marker = new ChainStep(1);
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, marker), 2)));
    }

    @Override // app.codec.Encoder
    public final void encode(Object obj, Object obj2) {
        throw MiscUtils.classCastForObject(obj);
    }
}
