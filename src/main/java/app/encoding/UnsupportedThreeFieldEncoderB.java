package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class UnsupportedThreeFieldEncoderB implements Encoder {

    public static final UnsupportedThreeFieldEncoderB INSTANCE = new UnsupportedThreeFieldEncoderB();

    static {
        Class profileClass = ChainTarget.class;
        Class profileClass1 = ChainTarget.class;
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(profileClass1, StringFormatter.createFrom(CommonHelper.mapOfClass(profileClass, new ChainSeed(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object objectSink) {
        // Always throws; no input is ever encoded.
        throw MiscUtils.classCastForObject(obj);
    }
}
