/*
 * Encoder singleton whose encode always throws the exception built by
 * MiscUtils.classCastForObject, so every call fails. Class setup builds a four-level marker chain.
 */
package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;


import app.encoding.Encoder;

public final class ProtoSchemaDepth4 implements Encoder {
    public static final ProtoSchemaDepth4 INSTANCE = new ProtoSchemaDepth4();

    static {
        // From the inside out: ChainStep tag 1 in a singleton map, then createStepFrom with 2, 3
        // and 4 in turn, each result placed in a new ExpressionMarker map before wrapUnmodifiable.
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object output) {
        throw MiscUtils.classCastForObject(value);
    }
}
