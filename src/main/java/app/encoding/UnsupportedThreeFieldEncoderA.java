package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import encoders.Encoder;

public final class UnsupportedThreeFieldEncoderA implements Encoder {

    public static final UnsupportedThreeFieldEncoderA INSTANCE = new UnsupportedThreeFieldEncoderA();

    static {
        Class<ChainTarget> cA = ChainTarget.class;
        Class<ChainTarget> cB = ChainTarget.class;
        StringFormatter.finishChain(CommonHelper.mapOf(ChainTarget.class, StringFormatter.nestWithTag(CommonHelper.mapOf(cB, StringFormatter.nestWithTag(CommonHelper.mapOf(cA, new ChainSeed(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object objectSink) {
        // Always throws, so this encoder rejects every object.
        throw MiscUtils.classCastForObject(obj);
    }
}
