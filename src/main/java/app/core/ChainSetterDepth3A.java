package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;



import app.encoding.Encoder;

/**
 * Encoder whose descriptor has FieldTag nested three deep, tags 1 to 3.
 */
public final class ChainSetterDepth3A implements Encoder {

    public static final ChainSetterDepth3A INSTANCE = new ChainSetterDepth3A();

    static {
        Class<ExpressionMarker> c = ExpressionMarker.class;
        Class<ExpressionMarker> c1 = ExpressionMarker.class;
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(c1, StringFormatter.createStepFrom(StringFormatter.singletonMap(c, new ChainStep(1)), 2)), 3)));
    }

    /**
     * Encoding always fails, throwing whatever ErrorFactory builds from the value.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw MiscUtils.classCastForObject(value);
    }
}
