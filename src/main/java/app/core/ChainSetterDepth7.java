package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;



import app.encoding.Encoder;

/**
 * Encoder whose descriptor nests FieldTag seven deep; tag 1 is innermost and 7 outermost.
 */
public final class ChainSetterDepth7 implements Encoder {

    public static final ChainSetterDepth7 INSTANCE = new ChainSetterDepth7();

    static {
        Class<ExpressionMarker> c = ExpressionMarker.class;
        Class<ExpressionMarker> c1 = ExpressionMarker.class;
        Class<ExpressionMarker> c2 = ExpressionMarker.class;
        Class<ExpressionMarker> c3 = ExpressionMarker.class;
        Class<ExpressionMarker> c4 = ExpressionMarker.class;
        Class<ExpressionMarker> c5 = ExpressionMarker.class;
        // Each wrap adds a FieldTag level and withTag gives it the next number, so the order of
        // nesting fixes the tags.
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(c5,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(c4,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(c3,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(c2,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(c1, StringFormatter.createStepFrom(StringFormatter.singletonMap(c, new ChainStep(1)), 2)), 3)), 4)), 5)),
                6)), 7)));
    }

    /**
     * Encoding always fails, throwing the error ErrorFactory builds from the value.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw MiscUtils.classCastForObject(value);
    }
}
