/*
 * Encoder singleton that rejects every value: encode always throws whatever
 * MiscUtils.classCastForObject builds from it.
 */
package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;


import app.encoding.Encoder;

public final class ProtoSchemaDepth1A implements Encoder {
    public static final ProtoSchemaDepth1A INSTANCE = new ProtoSchemaDepth1A();

    static {
        // Wraps a one-entry ExpressionMarker map holding ChainStep tag 1 with wrapUnmodifiable.
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)));
    }

    @Override
    public final void encode(Object value, Object output) {
        throw MiscUtils.classCastForObject(value);
    }
}
