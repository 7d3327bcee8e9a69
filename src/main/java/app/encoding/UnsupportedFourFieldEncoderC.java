package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class UnsupportedFourFieldEncoderC implements Encoder {

    public static final UnsupportedFourFieldEncoderC INSTANCE = new UnsupportedFourFieldEncoderC();

    static {
        Class<ChainTarget> cT = ChainTarget.class;
        Class<ChainTarget> cF = ChainTarget.class;
        Class<ChainTarget> cN = ChainTarget.class;
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(cN, StringFormatter.createFrom(CommonHelper.mapOfClass(cF, StringFormatter.createFrom(CommonHelper.mapOfClass(cT, new ChainSeed(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object objectSink) {
        // Always throws, so this encoder rejects every object.
        throw MiscUtils.classCastForObject(obj);
    }
}
