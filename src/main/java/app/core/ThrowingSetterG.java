package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Every encode call throws the exception built from value; the static block only runs the
 * formatter chain.
 */
public final class ThrowingSetterG implements Encoder {

    public static final ThrowingSetterG INSTANCE = new ThrowingSetterG();

    @Override
    public final void encode(Object value, Object field) {
        throw MiscUtils.classCastForObject(value);
    }

    static {
        // A two-level chain: ExpressionMarker attached twice with index 2 over ChainStep(1); the
        // result is discarded.
        Class<ExpressionMarker> f = ExpressionMarker.class;
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(f, new ChainStep(1)), 2)));
    }
}
