package app.encoding;

import app.devicesetup.adapter.CommonHelper;
import app.text2.MiscUtils;

import app.encoding.Encoder;

/**
 * Never encodes: every call throws a class-cast error for the argument.
 */
public final class EncoderChain2B implements Encoder {

    public static final EncoderChain2B INSTANCE = new EncoderChain2B();

    static {
        // The built descriptor is not kept.
        StringFormatter.wrapUnmodifiable(
                CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)),
                2)));
    }

    @Override
    public void encode(Object obj, Object dataEncoderContext) {
        throw MiscUtils.classCastForObject(obj);
    }
}
