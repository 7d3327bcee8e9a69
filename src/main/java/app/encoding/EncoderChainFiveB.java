package app.encoding;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;


import app.encoding.Encoder;

/**
 * The encode method always throws; the static block builds the chain with steps 2 to 5.
 */
public final class EncoderChainFiveB implements Encoder {
    public static final EncoderChainFiveB INSTANCE = new EncoderChainFiveB();

    @Override
    public final void encode(Object value, Object encoderContext) {
        throw MiscUtils.classCastForObject(value);
    }

    // Chain is built once, when the class loads.
    static {
        Class<ChainTarget> firstType = ChainTarget.class;
        Class<ChainTarget> secondType = ChainTarget.class;
        Class<ChainTarget> thirdType = ChainTarget.class;
        Class<ChainTarget> fourthType = ChainTarget.class;
        // Runs inside out: seed 1 is bound, then steps 2, 3, 4 and 5 each wrap a fresh bind, and
        // the outer bind is finished last.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(fourthType,
                StringFormatter.createFrom(CommonHelper.mapOfClass(thirdType,
                StringFormatter.createFrom(CommonHelper.mapOfClass(secondType, StringFormatter.createFrom(CommonHelper.mapOfClass(firstType, new ChainSeed(1)), 2)), 3)), 4)), 5)));
    }
}
