package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import encoders.Encoder;

public final class UnsupportedFourFieldEncoderC implements Encoder {

    public static final UnsupportedFourFieldEncoderC INSTANCE = new UnsupportedFourFieldEncoderC();

    static {
        Class<ChainTarget> cT = ChainTarget.class;
        Class<ChainTarget> cF = ChainTarget.class;
        Class<ChainTarget> cN = ChainTarget.class;
        StringFormatter.finishChain(CommonHelper.mapOf(ChainTarget.class, StringFormatter.nestWithTag(CommonHelper.mapOf(cN, StringFormatter.nestWithTag(CommonHelper.mapOf(cF, StringFormatter.nestWithTag(CommonHelper.mapOf(cT, new ChainSeed(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object objectSink) {
        // Always throws, so this encoder rejects every object.
        throw MiscUtils.classCastForObject(obj);
    }
}
