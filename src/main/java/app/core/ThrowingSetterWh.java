package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoder.Encoder;

/**
 * Every encode call throws the exception built from value; the static block only runs the deepest
 * formatter chain of this group.
 */
public final class ThrowingSetterWh implements Encoder {

    public static final ThrowingSetterWh INSTANCE = new ThrowingSetterWh();

    @Override
    public final void encode(Object value, Object field) {
        throw MiscUtils.classCastForObject(value);
    }

    static {
        // Five levels: ExpressionMarker attached five times with indexes 2 through 5 over
        // ChainStep(1); the built result is discarded.
        Class<ExpressionMarker> f = ExpressionMarker.class;
        Class<ExpressionMarker> f1 = ExpressionMarker.class;
        Class<ExpressionMarker> f2 = ExpressionMarker.class;
        Class<ExpressionMarker> f3 = ExpressionMarker.class;
        StringFormatter.build(StringFormatter.attach(ExpressionMarker.class,
                StringFormatter.withIndex(StringFormatter.attach(f3,
                StringFormatter.withIndex(StringFormatter.attach(f2,
                StringFormatter.withIndex(StringFormatter.attach(f1, StringFormatter.withIndex(StringFormatter.attach(f, new ChainStep(1)), 2)), 3)), 4)), 5)));
    }
}
