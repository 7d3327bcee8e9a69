package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;



import app.encoding.Encoder;

/**
 * Encoder whose descriptor nests FieldTag twice, tags 1 and 2.
 */
public final class ChainSetterDepth2 implements Encoder {

    public static final ChainSetterDepth2 INSTANCE = new ChainSetterDepth2();

    static {
        Class<ExpressionMarker> c = ExpressionMarker.class;
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, StringFormatter.createStepFrom(StringFormatter.singletonMap(c, new ChainStep(1)), 2)));
    }

    /**
     * Encoding always fails, throwing the error ErrorFactory builds from the value.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw MiscUtils.classCastForObject(value);
    }
}
