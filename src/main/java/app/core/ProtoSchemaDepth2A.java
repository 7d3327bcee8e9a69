/*
 * Encoder singleton that throws on every encode call, with the exception supplied by
 * MiscUtils.classCastForObject.
 */
package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;


import app.encoding.Encoder;

public final class ProtoSchemaDepth2A implements Encoder {
    public static final ProtoSchemaDepth2A INSTANCE = new ProtoSchemaDepth2A();

    static {
        // Two levels: ChainStep tag 1 goes into an inner map, which createStepFrom takes with 2,
        // and the result fills the outer map.
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object output) {
        throw MiscUtils.classCastForObject(value);
    }
}
