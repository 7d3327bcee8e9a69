package app.encoding;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;


import app.encoding.Encoder;

/**
 * Like the other chain encoders, encode always throws for the given value, and the work sits in
 * the static block.
 */
public final class EncoderChainSeven implements Encoder {
    public static final EncoderChainSeven INSTANCE = new EncoderChainSeven();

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
        Class<ChainTarget> fifthType = ChainTarget.class;
        Class<ChainTarget> sixthType = ChainTarget.class;
        // Nesting runs inside out: the seed of 1 is bound first, then steps 2 through 7 alternate
        // with binds, and the outermost bind comes last. Steps must stay in this order.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(sixthType,
                StringFormatter.createFrom(CommonHelper.mapOfClass(fifthType,
                StringFormatter.createFrom(CommonHelper.mapOfClass(fourthType,
                StringFormatter.createFrom(CommonHelper.mapOfClass(thirdType,
                StringFormatter.createFrom(CommonHelper.mapOfClass(secondType, StringFormatter.createFrom(CommonHelper.mapOfClass(firstType, new ChainSeed(1)), 2)), 3)), 4)), 5)),
                6)), 7)));
    }
}
