package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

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
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(f3,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(f2,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(f1, StringFormatter.createStepFrom(StringFormatter.singletonMap(f, new ChainStep(1)), 2)), 3)), 4)), 5)));
    }
}
