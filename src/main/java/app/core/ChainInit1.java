package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Registers one unlinked ChainNode step bound to the marker, the same as ChainInit1B.
 */
public final class ChainInit1 implements Encoder {
    public static final ChainInit1 INSTANCE = new ChainInit1();

    static {
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)));
    }

    @Override // app.codec.Encoder
    public final void encode(Object obj, Object obj2) {
        throw MiscUtils.classCastForObject(obj);
    }
}
