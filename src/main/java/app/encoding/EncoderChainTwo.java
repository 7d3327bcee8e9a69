package app.encoding;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;


import app.encoding.Encoder;

/**
 * The encode method never encodes: any value passed in ends in the exception from MiscUtils.
 */
public final class EncoderChainTwo implements Encoder {
    public static final EncoderChainTwo INSTANCE = new EncoderChainTwo();

    @Override
    public final void encode(Object value, Object encoderContext) {
        throw MiscUtils.classCastForObject(value);
    }

    // Chain is built once, when the class loads.
    static {
        Class<ChainTarget> firstType = ChainTarget.class;
        // Binds ChainTarget to a seed of 1, applies step 2, binds again, then finishes.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(firstType, new ChainSeed(1)), 2)));
    }
}
