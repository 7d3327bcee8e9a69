package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class UnsupportedThreeFieldEncoderA implements Encoder {

    public static final UnsupportedThreeFieldEncoderA INSTANCE = new UnsupportedThreeFieldEncoderA();

    static {
        Class<ChainTarget> cA = ChainTarget.class;
        Class<ChainTarget> cB = ChainTarget.class;
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(cB, StringFormatter.createFrom(CommonHelper.mapOfClass(cA, new ChainSeed(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object objectSink) {
        // Always throws, so this encoder rejects every object.
        throw MiscUtils.classCastForObject(obj);
    }
}
