package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Registers one unlinked ChainNode step bound to the marker, the same as ChainInit1.
 */
public final class ChainInit1B implements Encoder {
    public static final ChainInit1B INSTANCE = new ChainInit1B();

    static {
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)));
    }

    @Override // app.codec.Encoder
    public final void encode(Object obj, Object obj2) {
        throw MiscUtils.classCastForObject(obj);
    }
}
