package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;



import app.encoding.Encoder;

/**
 * Encoder whose descriptor nests FieldTag six deep, tag 1 innermost, tag 6 outermost.
 */
public final class ChainSetterDepth6 implements Encoder {

    public static final ChainSetterDepth6 INSTANCE = new ChainSetterDepth6();

    static {
        Class<ExpressionMarker> c = ExpressionMarker.class;
        Class<ExpressionMarker> c1 = ExpressionMarker.class;
        Class<ExpressionMarker> c2 = ExpressionMarker.class;
        Class<ExpressionMarker> c3 = ExpressionMarker.class;
        Class<ExpressionMarker> c4 = ExpressionMarker.class;
        // Each wrap and withTag pair adds one level, so removing one shifts every outer tag.
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(c4,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(c3,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(c2,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(c1, StringFormatter.createStepFrom(StringFormatter.singletonMap(c, new ChainStep(1)), 2)), 3)), 4)), 5)),
                6)));
    }

    /**
     * Encoding always fails, throwing the error ErrorFactory builds from the value.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw MiscUtils.classCastForObject(value);
    }
}
