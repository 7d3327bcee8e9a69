package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import encoders.Encoder;

public final class UnsupportedThreeFieldEncoderB implements Encoder {

    public static final UnsupportedThreeFieldEncoderB INSTANCE = new UnsupportedThreeFieldEncoderB();

    static {
        Class profileClass = ChainTarget.class;
        Class profileClass1 = ChainTarget.class;
        StringFormatter.finishChain(CommonHelper.mapOf(ChainTarget.class, StringFormatter.nestWithTag(CommonHelper.mapOf(profileClass1, StringFormatter.nestWithTag(CommonHelper.mapOf(profileClass, new ChainSeed(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object objectSink) {
        // Always throws; no input is ever encoded.
        throw MiscUtils.classCastForObject(obj);
    }
}
