package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

/**
 * Every encode call throws the exception built from value; the static block only runs the
 * formatter chain for its side effects.
 */
public final class ThrowingSetterH implements Encoder {

    public static final ThrowingSetterH INSTANCE = new ThrowingSetterH();

    @Override
    public final void encode(Object value, Object field) {
        throw MiscUtils.classCastForObject(value);
    }

    static {
        // The chain attaches ExpressionMarker three times with indexes 2 and 3 on top of
        // ChainStep(1); the result is discarded.
        Class<ExpressionMarker> f = ExpressionMarker.class;
        Class<ExpressionMarker> f1 = ExpressionMarker.class;
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(f1, StringFormatter.createStepFrom(StringFormatter.singletonMap(f, new ChainStep(1)), 2)), 3)));
    }
}
