package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Encoder whose encode always throws; loading the class registers one unnested chain.
 */
public final class ChainSetter0 implements Encoder {
    public static final ChainSetter0 INSTANCE = new ChainSetter0();

    static {
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Always throws the exception built from the first argument.
        throw MiscUtils.classCastForObject(obj);
    }
}
