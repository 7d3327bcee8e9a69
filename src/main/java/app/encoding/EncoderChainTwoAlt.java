package app.encoding;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;


import app.encoding.Encoder;

/**
 * The encode method always throws, and the static block builds a chain of seed 1 followed by step
 * 2.
 */
public final class EncoderChainTwoAlt implements Encoder {
    public static final EncoderChainTwoAlt INSTANCE = new EncoderChainTwoAlt();

    @Override
    public final void encode(Object value, Object encoderContext) {
        throw MiscUtils.classCastForObject(value);
    }

    // Chain is built once, when the class loads.
    static {
        Class<ChainTarget> firstType = ChainTarget.class;
        // Same shape as EncoderChainTwo: bind with seed 1, step 2, bind, finish.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(firstType, new ChainSeed(1)), 2)));
    }
}
