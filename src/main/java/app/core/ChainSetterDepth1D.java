package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;



import app.encoding.Encoder;

/**
 * Encoder built on one FieldTag with tag 1.
 */
public final class ChainSetterDepth1D implements Encoder {

    public static final ChainSetterDepth1D INSTANCE = new ChainSetterDepth1D();

    static {
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)));
    }

    /**
     * Encoding always fails, throwing the error ErrorFactory builds from the value.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw MiscUtils.classCastForObject(value);
    }
}
