package app.encoding;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;


import app.encoding.Encoder;

/**
 * The encode method always throws; the static block builds the chain with steps 2 and 3.
 */
public final class EncoderChainThree implements Encoder {
    public static final EncoderChainThree INSTANCE = new EncoderChainThree();

    @Override
    public final void encode(Object value, Object encoderContext) {
        throw MiscUtils.classCastForObject(value);
    }

    // Chain is built once, when the class loads.
    static {
        Class<ChainTarget> firstType = ChainTarget.class;
        Class<ChainTarget> secondType = ChainTarget.class;
        // Inside out: bind with seed 1, step 2, bind, step 3, then the outer bind is finished.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(secondType, StringFormatter.createFrom(CommonHelper.mapOfClass(firstType, new ChainSeed(1)), 2)), 3)));
    }
}
