/*
 * Encoder singleton that never encodes: encode throws the exception from
 * MiscUtils.classCastForObject for whatever value it receives.
 */
package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;


import app.encoding.Encoder;

public final class ProtoSchemaDepth3A implements Encoder {
    public static final ProtoSchemaDepth3A INSTANCE = new ProtoSchemaDepth3A();

    static {
        // Three levels nest inward: ChainStep tag 1 innermost, then createStepFrom with 2 and then
        // 3, each result held in its own ExpressionMarker map.
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object output) {
        throw MiscUtils.classCastForObject(value);
    }
}
