package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import encoders.Encoder;

public final class UnsupportedFourFieldEncoderD implements Encoder {

    public static final UnsupportedFourFieldEncoderD INSTANCE = new UnsupportedFourFieldEncoderD();

    static {
        Class<ChainTarget> cA = ChainTarget.class;
        Class<ChainTarget> cB = ChainTarget.class;
        Class<ChainTarget> cC = ChainTarget.class;
        StringFormatter.finishChain(CommonHelper.mapOf(ChainTarget.class, StringFormatter.nestWithTag(CommonHelper.mapOf(cC, StringFormatter.nestWithTag(CommonHelper.mapOf(cB, StringFormatter.nestWithTag(CommonHelper.mapOf(cA, new ChainSeed(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object objectSink) {
        // Always throws; any object passed here fails encoding.
        throw MiscUtils.classCastForObject(obj);
    }
}
