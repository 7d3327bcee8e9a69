package app.encoding;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;


import app.encoding.Encoder;

/**
 * The encode method always throws, and the static block binds ChainTarget directly to seed 1.
 */
public final class EncoderSingletonB implements Encoder {
    public static final EncoderSingletonB INSTANCE = new EncoderSingletonB();

    @Override
    public final void encode(Object value, Object encoderContext) {
        throw MiscUtils.classCastForObject(value);
    }

    // Chain is built once, when the class loads.
    static {
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)));
    }
}
